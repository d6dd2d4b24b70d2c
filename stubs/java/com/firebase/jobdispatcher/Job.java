/*
 * Stand-in for Firebase JobDispatcher's Job and Job.Builder: only the service, tag and extras the
 * app sets.
 */
package com.firebase.jobdispatcher;

import android.os.Bundle;

public class Job
{
    final Class<? extends JobService> m_Service;
    final String m_Tag;
    final Bundle m_Extras;

    private Job(Builder builder)
    {
        m_Service = builder.m_Service;
        m_Tag = builder.m_Tag;
        m_Extras = builder.m_Extras;
    }

    public static class Builder
    {
        private Class<? extends JobService> m_Service;
        private String m_Tag;
        private Bundle m_Extras;

        Builder()
        {
        }

        public Builder setService(Class<? extends JobService> service)
        {
            m_Service = service;
            return this;
        }

        public Builder setTag(String tag)
        {
            m_Tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras)
        {
            m_Extras = extras;
            return this;
        }

        /**
         * No validation here; the library's build throws when the service or tag is missing.
         */
        public Job build()
        {
            return new Job(this);
        }
    }
}
