/*
 * Stand-in for Firebase JobDispatcher's FirebaseJobDispatcher (it schedules jobs through Google Play
 * services, not served here). Hands each job to its driver at once, without constraints or retries.
 */
package com.firebase.jobdispatcher;

public class FirebaseJobDispatcher
{
    private final GooglePlayDriver m_Driver;

    public FirebaseJobDispatcher(GooglePlayDriver driver)
    {
        m_Driver = driver;
    }

    public Job.Builder newJobBuilder()
    {
        return new Job.Builder();
    }

    /**
     * Void here; the library's schedule returns a result code.
     */
    public void schedule(Job job)
    {
        m_Driver.schedule(job);
    }
}
