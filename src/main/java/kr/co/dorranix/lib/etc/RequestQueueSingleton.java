/*
 * Builds one Volley request queue the first time getInstance is called, and returns that same
 * instance on every later call.
 */
package kr.co.dorranix.lib.etc;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue.
 */
public class RequestQueueSingleton
{
    private static RequestQueueSingleton m_Instance;
    private final RequestQueue m_RequestQueue;

    private RequestQueueSingleton(Context context)
    {
        // Uses the application context, so the queue never holds on to the Activity or Service
        // that first asked for it.
        m_RequestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized RequestQueueSingleton getInstance(Context context)
    {
        // The method is synchronized, so the null check and the creation happen together and two
        // threads cannot each build a queue. Later calls ignore the context they pass.
        if (m_Instance == null)
            m_Instance = new RequestQueueSingleton(context);
        return m_Instance;
    }

    public RequestQueue getRequestQueue()
    {
        return m_RequestQueue;
    }
}
