/*
 * Stand-in for Firebase JobDispatcher's JobService. A Service: each start (see GooglePlayDriver)
 * becomes JobParameters from the intent's extras and a call of onStartJob.
 */
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class JobService extends Service
{
    public abstract boolean onStartJob(JobParameters job);

    public abstract boolean onStopJob(JobParameters job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // Ignores onStartJob's result and never calls onStopJob, unlike the library.
        onStartJob(new JobParameters(intent.getBundleExtra("extras")));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
