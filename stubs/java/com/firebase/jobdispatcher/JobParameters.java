/*
 * Stand-in for Firebase JobDispatcher's JobParameters: only the job's extras.
 */
package com.firebase.jobdispatcher;

import android.os.Bundle;

/**
 * The library's JobParameters is an interface.
 */
public class JobParameters
{
    private final Bundle m_Extras;

    JobParameters(Bundle extras)
    {
        m_Extras = extras;
    }

    public Bundle getExtras()
    {
        return m_Extras;
    }
}
