/*
 * Stand-in for the support library's NotificationCompat (com.android.support:support-compat), which
 * is served only as an AAR. Only the Builder members the app calls; it builds a real Notification
 * through android.app.Notification.Builder on the given channel.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;

public class NotificationCompat
{
    public static class Builder
    {
        private final Notification.Builder m_Builder;

        public Builder(Context context, String channelId)
        {
            m_Builder = new Notification.Builder(context, channelId);
        }

        public Builder setSmallIcon(int icon)
        {
            m_Builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title)
        {
            m_Builder.setContentTitle(title);
            return this;
        }

        public Builder setContentText(CharSequence text)
        {
            m_Builder.setContentText(text);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel)
        {
            m_Builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setSound(Uri sound)
        {
            m_Builder.setSound(sound);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent)
        {
            m_Builder.setContentIntent(intent);
            return this;
        }

        public Notification build()
        {
            return m_Builder.build();
        }
    }
}
