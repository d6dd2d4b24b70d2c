package kr.co.dorranix.lib.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import appstub.AppServer;
import kr.co.dorranix.lib.main.DnBn_Main_20171104;
import kr.co.dorranix.lib.main.MyAppLib;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest
{
    private MyAppLib m_App;
    private ShadowApplication m_ShadowApp;
    private MyFirebaseMessagingService m_Service;
    private AppServer m_Server;

    @Before
    public void setUp()
    {
        m_App = (MyAppLib) RuntimeEnvironment.getApplication();
        m_ShadowApp = shadowOf(m_App);
        m_Service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    private static RemoteMessage message(String... keyValues)
    {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        for (int i = 0; i < keyValues.length; i += 2)
            bundle.putString(keyValues[i], keyValues[i + 1]);
        return new RemoteMessage(bundle);
    }

    private NotificationManager notifications()
    {
        return (NotificationManager) m_App.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void assertJobStarted(String tag)
    {
        Intent started = m_ShadowApp.getNextStartedService();
        assertEquals(MyJobService.class.getName(), started.getComponent().getClassName());
        assertEquals(tag, started.getStringExtra("tag"));
    }

    @Test
    public void messageWithTitleAndBodyShowsNotificationOpeningMainScreen()
    {
        m_Service.onMessageReceived(message("msg", "Title/_/Body"));

        assertEquals(1, shadowOf(notifications()).size());
        Notification n = shadowOf(notifications()).getNotification(0);
        assertEquals("upso_default_channel", n.getChannelId());
        assertEquals("Title", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Body", n.extras.getString(Notification.EXTRA_TEXT));
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DnBn_Main_20171104.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void dataAndNotificationMessagesScheduleJobWithoutNotification()
    {
        m_Service.onMessageReceived(message("msg", "no separator"));
        assertJobStarted("my-job-tag");
        m_Service.onMessageReceived(message("gcm.n.e", "1", "gcm.n.body", "hello"));
        assertJobStarted("test-cjsss");

        assertNull(m_ShadowApp.getNextStartedService());
        assertEquals(0, shadowOf(notifications()).size());
    }

    @After
    public void tearDown()
    {
        if (m_Server != null)
        {
            m_Server.stop();
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            System.clearProperty("http.nonProxyHosts");
        }
    }

    private void runJob(Intent intent) throws InterruptedException
    {
        Robolectric.buildService(MyJobService.class, intent).create().startCommand(0, 1);
        // Volley answers from its own threads onto the main looper
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null
                && ShadowLog.getLogsForTag("MyJobService").stream().noneMatch(l -> l.msg.startsWith("onErrorResponse")); i++)
        {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void newTokenIsStoredAndPostedByTheJob() throws Exception
    {
        m_Server = new AppServer();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(m_Server.port()));
        System.setProperty("http.nonProxyHosts", "");
        m_App.mem_id_in_app = "member1";
        m_App.p_corp_id_in_app = "corp1";

        m_Service.onNewToken("token-1");
        assertEquals("token-1", m_App.Get_Pref("token"));
        Intent job = m_ShadowApp.getNextStartedService();
        assertEquals("token", job.getStringExtra("tag"));

        runJob(job);
        assertEquals(1, m_Server.registrations().size());
        JSONObject reg = m_Server.registrations().get(0);
        assertEquals("member1", reg.getString("FROM_WHO"));
        assertEquals("corp1", reg.getString("P_CORP_ID"));
        assertEquals("token-1", reg.getString("reg_id"));
        assertEquals("Response :{\"result\":\"ok\"}", ShadowToast.getTextOfLatestToast());

        // a server error is only logged
        ShadowToast.reset();
        m_Server.setFailing(true);
        runJob(job);
        assertTrue(ShadowLog.getLogsForTag("MyJobService").stream().anyMatch(l -> l.msg.startsWith("onErrorResponse")));
        assertNull(ShadowToast.getLatestToast());
        assertEquals(1, m_Server.registrations().size());
    }
}
