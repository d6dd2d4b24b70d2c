/*
 * Stand-in for Firebase JobDispatcher's GooglePlayDriver (Google Play services' scheduler, not served
 * here). Starts the job's service the way Android starts a service: an Intent for the service class
 * with the action ACTION_EXECUTE and the job's tag and extras, through context.startService.
 */
package com.firebase.jobdispatcher;

import android.content.Context;
import android.content.Intent;

public class GooglePlayDriver
{
    private final Context m_Context;

    public GooglePlayDriver(Context context)
    {
        m_Context = context;
    }

    void schedule(Job job)
    {
        Intent intent = new Intent("com.firebase.jobdispatcher.ACTION_EXECUTE").setClass(m_Context, job.m_Service);
        intent.putExtra("tag", job.m_Tag);
        intent.putExtra("extras", job.m_Extras);
        m_Context.startService(intent);
    }
}
