package kr.co.dorranix.lib.fb;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kr.co.dorranix.commonlibcjs02.R;
import kr.co.dorranix.lib.main.DnBn_Main_20171104;
import kr.co.dorranix.lib.main.MyAppLib;

/**
 * Handles FCM messages and token refreshes. Each one schedules a MyJobService job, which posts the
 * stored token to the app server.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    public MyAppLib MyCtx;
    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    // [START receive_message]
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("MyFirebaseMsgService", "From: " +  remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() >  0) {
            Log.d("MyFirebaseMsgService", "Message data payload: " + remoteMessage.getData());
                Bundle extras = new Bundle();
                extras.putString("tag", "my-job-tag");
                // schedule the job with the extras attached
                scheduleJob(extras);
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseMsgService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

            Bundle extras = new Bundle();
            extras.putString("tag", "test-cjsss");
            // schedule the job with the extras attached
            scheduleJob(extras);
        }

        //Calling method to generate notification
        Map<String, String> map = remoteMessage.getData();

        // "msg" holds title and message separated by "/_/"
        String msg = map.get("msg");
        if (msg == null) {
            return;
        }
        String[] parts = msg.split("/_/");
        if (parts.length < 2) {
            return;
        }

        // sendNotification reads these two keys.
        map.put("title", parts[0]);
        map.put("message", parts[1]);

        sendNotification(map);
    }
    // [END receive_message]

    /**
     * Called if InstanceID token is updated. This may occur if the security of
     * the previous token had been compromised. Note that this is called when the InstanceID token
     * is initially generated so this is where you would retrieve the token.
     */
    // [START refresh_token]
    @Override
    public void onNewToken(String token) {
        Log.d("MyFirebaseMsgService", "Refreshed token: " + token);

        // The application object must be MyAppLib or the cast throws. The token is saved before
        // scheduling because MyJobService reads it from the prefs, not from the job extras.
        MyCtx = (MyAppLib) getApplicationContext();
        MyCtx.Set_Pref("token", token);     // 메모리에 기억 후  job-Started 에서 보낸다.
        // If you want to send messages to this application instance or
        // manage this apps subscriptions on the server side, send the
        // Instance ID token to your app server.
        sendRegistrationToServer(token);
    }
    // [END refresh_token]

    /**
     * Schedules a job that sends the token to the app server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        Log.d("MyFirebaseMsgService", "token: " + token);

        Bundle extras = new Bundle();
        extras.putString("tag", "token");
        // schedule the job with the extras attached
        scheduleJob(extras);
    }

    /**
     * All jobs run MyJobService. The tag becomes both the job tag and the value that the service
     * logs. Every path posts the same stored token.
     */
    private void scheduleJob(Bundle param) {
        // [START dispatch_job]
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag(param.getString("tag"))
                .setExtras(param)
                .build();

        dispatcher.schedule(myJob);
        // [END dispatch_job]
    }

    private void handleNow() {
        Log.d("MyFirebaseMsgService", "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param map FCM message data with "title" and "message" entries.
     */
    private void sendNotification(Map<String, String> map) {
        Log.d("MyFirebaseMsgService", "sendNotification: " + map.get("message"));

        Intent intent = new Intent(this, DnBn_Main_20171104.class); //Activity
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_ONE_SHOT means the PendingIntent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.message_icon)
                        .setContentTitle(map.get("title"))
                        .setContentText(map.get("message"))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
