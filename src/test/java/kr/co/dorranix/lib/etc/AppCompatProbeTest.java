package kr.co.dorranix.lib.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatDelegate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kr.co.dorranix.commonlibcjs02.R;

/** Scratch probe: the real appcompat-v7 / support-compat 28.0.0 run under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AppCompatProbeTest
{
    @Test
    public void lastGreetingClosesWithRealAppCompat()
    {
        LastGreeting activity = Robolectric.buildActivity(LastGreeting.class).setup().get();
        assertTrue(activity.getDelegate() instanceof AppCompatDelegate);
        assertTrue(activity.getWindow().getDecorView().findViewWithTag("close").performClick());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void googleAdFullRunsWithRealAppCompat()
    {
        GoogleADFull activity = Robolectric.buildActivity(GoogleADFull.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void notificationCompatBuilds()
    {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("ch", "ch", NotificationManager.IMPORTANCE_DEFAULT));
        PendingIntent pending = PendingIntent.getActivity(context, 0, new Intent(context, LastGreeting.class), PendingIntent.FLAG_IMMUTABLE);
        Notification n = new NotificationCompat.Builder(context, "ch")
                .setSmallIcon(R.drawable.message_icon)
                .setContentTitle("title")
                .setContentText("text")
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pending)
                .build();
        manager.notify(7, n);

        Notification back = shadowOf(manager).getNotification(7);
        assertEquals("title", shadowOf(back).getContentTitle());
        assertEquals("text", shadowOf(back).getContentText());
        assertEquals("ch", back.getChannelId());
        assertTrue((back.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(pending, back.contentIntent);
        assertEquals(R.drawable.message_icon, back.getSmallIcon().getResId());
    }
}
