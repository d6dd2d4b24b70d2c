/*
 * Fetches a URL with a blocking GET on the calling thread and returns the response body as text.
 * It returns an empty string on a non-200 status, on any exception, and after three socket
 * timeouts.
 */
package com.evrevik.util;

import android.os.Build;
import android.os.StrictMode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * @detail 네트워크 헬퍼(Helper) 클래스
 */
public class NetworkHelper
{
	/**
	 * @fn httpRequest
	 * @param URI (URL)
	 */
	public static String httpRequest(String url)
	{
		// On SDK levels above 9, replaces the calling thread's StrictMode policy with permitAll so
		// that network use on that thread is not flagged. The change stays in effect after the
		// method returns.
		if (android.os.Build.VERSION.SDK_INT > 9) 
		{
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}

		String result = "";
		HttpURLConnection connection = null;
		
		try
		{
			int retryConnect = 0;

			// Loops again only after a SocketTimeoutException, and every other path breaks out.
			while (true)
			{
				try
				{
					URL setURL = new URL(url);
					connection = (HttpURLConnection) setURL.openConnection();
					connection.setConnectTimeout(5000);
					connection.setReadTimeout(4000);
					connection.setUseCaches(false);
					connection.connect();

					if (connection.getResponseCode() == HttpURLConnection.HTTP_OK)
					{
						InputStream is = connection.getInputStream();
						InputStreamReader isr = new InputStreamReader(is, "utf-8");
						BufferedReader br = new BufferedReader(isr, 1024);
						StringBuilder buffer = new StringBuilder();

						while (true)
						{
							String line = br.readLine();

							if (line == null)
							{
								break;
							}

							// readLine drops line terminators, so each line is given a "\n". For
							// example, a body of "a\r\nb" comes back as "a\nb\n".
							buffer.append(line + "\n");
						}

						br.close();
						result = buffer.toString();
					}

					// A status other than 200 also breaks here, which leaves result empty.
					break;
				}
				catch (MalformedURLException e)
				{
					System.out.println("request layerlist MalformedURLException");
					break;
				}
				catch (SocketTimeoutException e)
				{
					System.out.println("request layerlist SocketTimeoutException");

					retryConnect++;
					// The third timeout ends the retries, and result stays empty.
					if (retryConnect >= 3)
						break;
				}
				catch (IOException e)
				{
					System.out.println("request layerlist IOException");
					break;
				}
				catch (Exception e)
				{
					System.out.println("request layerlist Exception");
					break;
				}
				finally
				{
					// Also closes the reader's stream when a read failed or the status was not 200.
					if (connection != null)
						connection.disconnect();
				}
			}
		} 
		catch (Exception e)
		{
			System.out.println("request layerlist is Exception");
		}

		return result;
	}
}
