/*
 * Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (Google's push service, not
 * served here). A Service whose two callbacks the app overrides; the host (or a test) calls them.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service
{
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
    }

    public void onNewToken(String token)
    {
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        return null;
    }
}
