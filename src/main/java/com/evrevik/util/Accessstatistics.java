/*
 * Sends one GET request to a fixed statistics address, with an API key formatted into the query,
 * and reports the outcome only on standard output. getInstance lazily creates one shared instance.
 * execute builds the address and starts a fresh HttpUtil task, whose background work connects
 * while holding the instance's monitor, so requests made through the shared instance run one after
 * another. Connect or read timeouts are retried up to a limit, while every other error ends the
 * attempt.
 */
package com.evrevik.util;

import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class Accessstatistics
{
	/**
	 * String.format puts authKey into the %s as given, with no URL encoding.
	 */
	private static final String ACCESS_STATISTICS_URL = "http://www.vworld.kr/mo/mo_apiConStt_i001.do?apiCde=A32&apiKey=%s";
    
    private static final String SUCCESS = "Access statistics is Success";    
    private static final String FAIL = "Access statistics is Failure";
    
    private static final String EXCEPTION = "Access statistics is Exception\n";
    private static final String EXCEPTION_MALFORMEDURL = "Access statistics is MalformedURLException\n";
    private static final String EXCEPTION_SOCKETTIMEOUT = "Access statistics is SocketTimeoutException\n";
    private static final String EXCEPTION_IO = "Access statistics is IOException\n";    
    /**
     * Created on first getInstance call and never reset, so every caller shares this instance and
     * its connection field.
     */
    private static Accessstatistics mServer = null;
    /**
     * mLock guards lazy creation only. The request loop holds the instance's own lock, so at most one
     * request runs at a time while getInstance never waits for the network.
     */
    private static Object mLock = new Object();
    
    /**
     * Shared by all HttpUtil tasks of the instance, but only read or written inside
     * synchronized(Accessstatistics.this), and each loop pass replaces it.
     */
    private HttpURLConnection mConnection;
    
    public static Accessstatistics getInstance()
    {
        synchronized (mLock) 
        {
            if (mServer == null)
            {
            	mServer = new Accessstatistics();
            }
        }
        
        return mServer;
    }
    
    public void execute(String authKey)
    {
    	// A null key returns without any request or output, but an empty key is still sent.
    	if( authKey == null ) return;
    	
    	String url = String.format(ACCESS_STATISTICS_URL, authKey);
    	
    	// A new task is needed on each call because an AsyncTask instance can be executed only
    	// once, and AsyncTask.execute must be called from the main thread.
    	new HttpUtil().execute(url);
    }   

    private class HttpUtil extends AsyncTask<String, Void, Void> 
    {
    	@Override
    	protected Void doInBackground(String... params)
    	{
    		String url = params[0]; 
    		insertServer(url);
    		return null;
    	}
    	
    	private void insertServer(String url)
        {
            synchronized (Accessstatistics.this)
            {
                try
                {
                    // Counts only socket timeouts, so at most three attempts are made in total.
                    int retryConnect = 0;
                    
                    while(true)
                    {
                        try
                        {
                            URL setURL = new URL(url);
                            mConnection = (HttpURLConnection) setURL.openConnection();
                            mConnection.setConnectTimeout(5000);
                            mConnection.setReadTimeout(4000);
                            mConnection.setUseCaches(false);
                            mConnection.connect();
                             
                            // Any status other than 200 counts as failure and is not retried. The
                            // response body is never read; the connection is released below.
                            if( mConnection.getResponseCode() == HttpURLConnection.HTTP_OK)
                            {
                            	System.out.println(SUCCESS);
                            }
                            else
                            {
                            	System.out.println(FAIL);
                            }
                            
                            break;
                        }
                        catch(MalformedURLException e)
                        {
                            System.out.println(EXCEPTION_MALFORMEDURL);
                            System.out.println(FAIL);
                            break;
                        }
                        catch(SocketTimeoutException e)
                        {
                            System.out.println(EXCEPTION_SOCKETTIMEOUT);
                            System.out.println(FAIL);
                            
                            retryConnect++;
                            // For example, the first and second timeouts raise the count to 1 and
                            // 2 and loop again, and the third reaches 3 and leaves the loop.
                            if( retryConnect >= 3 ) break;
                        }
                        catch(IOException e)
                        {
                            System.out.println(EXCEPTION_IO);
                            System.out.println(FAIL);
                            break;
                        }
                        catch(Exception e)
                        {
                        	System.out.println(EXCEPTION);
                        	System.out.println(FAIL);
                        	break;
                        }
                        finally
                        {
                        	// Runs on every pass, including retried timeouts and every break, so
                        	// each attempt's connection is released before the next one opens.
                        	if( mConnection != null ) mConnection.disconnect();
                        }
                    }
                    
                } // end of try
                catch(Exception e)
                {
                   System.out.println(EXCEPTION + FAIL);
                }
            } // end of sync
        }        
    }    
}
