/*
 * Stand-in for Firebase Cloud Messaging's RemoteMessage (Google's push service, not served here).
 * Made, like the real one, from the Bundle a push arrives in: "from" is the sender, "gcm.n.e" = "1"
 * marks a notification message whose body is "gcm.n.body", the other string keys (not "google." or
 * "gcm.") are the data.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage
{
    private final Bundle m_Bundle;
    private Map<String, String> m_Data;

    public RemoteMessage(Bundle bundle)
    {
        m_Bundle = bundle;
    }

    public String getFrom()
    {
        return m_Bundle.getString("from");
    }

    public Map<String, String> getData()
    {
        if (m_Data == null)
        {
            m_Data = new HashMap<>();
            for (String key : m_Bundle.keySet())
            {
                Object value = m_Bundle.get(key);
                // Keeps collapse_key and message_type in the data, which the library's getData
                // leaves out.
                if (value instanceof String && !key.equals("from") && !key.startsWith("google.") && !key.startsWith("gcm."))
                    m_Data.put(key, (String) value);
            }
        }
        return m_Data;
    }

    public Notification getNotification()
    {
        return "1".equals(m_Bundle.getString("gcm.n.e")) ? new Notification(m_Bundle.getString("gcm.n.body")) : null;
    }

    public static class Notification
    {
        private final String m_Body;

        Notification(String body)
        {
            m_Body = body;
        }

        public String getBody()
        {
            return m_Body;
        }
    }
}
