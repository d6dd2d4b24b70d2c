/*
 * Tests MyFirebaseMessagingService by starting it with the intents Android uses for a push message
 * and for a new token. It then checks the notifications posted, the services started and the token
 * stored. A msg value containing "/_/" becomes a notification that opens the main screen. Other
 * data messages, and messages carrying the gcm.n keys, start MyJobService with a tag instead. The
 * token test sends the app's HTTP traffic through a local AppServer by way of the proxy
 * properties, so the job's registration post can be inspected. It then makes the server fail to
 * check the error path.
 */
package kr.co.dorranix.lib.fb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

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
    private AppServer m_Server;

    @Before
    public void setUp()
    {
        m_App = (MyAppLib) RuntimeEnvironment.getApplication();
        m_ShadowApp = shadowOf(m_App);
    }

    /** Starts the messaging service the way Android delivers a push message or a new token. */
    private static void deliver(String action, String... keyValues)
    {
        Intent intent = new Intent(action).putExtra("from", "sender");
        // keyValues must come as key, value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < keyValues.length; i += 2)
            intent.putExtra(keyValues[i], keyValues[i + 1]);
        // create followed by startCommand takes the service through the same lifecycle calls
        // Android makes when the intent arrives.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    private static void message(String... keyValues)
    {
        deliver("com.google.firebase.MESSAGING_EVENT", keyValues);
    }

    private NotificationManager notifications()
    {
        return (NotificationManager) m_App.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void assertJobStarted(String tag)
    {
        // Each call takes the next start from the shadow's queue, so consecutive calls check the
        // starts in order.
        Intent started = m_ShadowApp.getNextStartedService();
        assertEquals(MyJobService.class.getName(), started.getComponent().getClassName());
        assertEquals(tag, started.getStringExtra("tag"));
        // the action that the manifest declares for the job's service
        Intent declared = new Intent(started.getAction()).setPackage(m_App.getPackageName());
        assertEquals(MyJobService.class.getName(), m_App.getPackageManager().resolveService(declared, 0).serviceInfo.name);
    }

    @Test
    public void messageWithTitleAndBodyShowsNotificationOpeningMainScreen()
    {
        // msg is split at "/_/", giving the title before the separator and the body after it.
        message("msg", "Title/_/Body");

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
        // Without the separator no notification is posted, and the data message starts the job
        // tagged my-job-tag.
        message("msg", "no separator");
        assertJobStarted("my-job-tag");
        // A message with gcm.n.e set to 1 starts a different job, tagged test-cjsss.
        message("gcm.n.e", "1", "gcm.n.body", "hello");
        assertJobStarted("test-cjsss");

        // Exactly two starts are expected, and no notification for either message.
        assertNull(m_ShadowApp.getNextStartedService());
        assertEquals(0, shadowOf(notifications()).size());
    }

    @After
    public void tearDown()
    {
        // Only the token test creates a server and sets the proxy properties, so they are cleared
        // only in that case.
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
            // The sleep gives Volley's threads time to answer, and idle then runs the callbacks
            // they posted to the main looper. The loop stops at the first toast or onErrorResponse
            // log, or after 200 rounds of 25 ms, which is about 5 seconds.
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
        // The job is expected to send these values as FROM_WHO and P_CORP_ID.
        m_App.mem_id_in_app = "member1";
        m_App.p_corp_id_in_app = "corp1";

        deliver("com.google.firebase.messaging.NEW_TOKEN", "token", "token-1");
        // The token is stored in the prefs right away, before any job runs.
        assertEquals("token-1", m_App.Get_Pref("token"));
        Intent job = m_ShadowApp.getNextStartedService();
        assertEquals("token", job.getStringExtra("tag"));

        runJob(job);
        assertEquals(1, m_Server.registrations().size());
        JSONObject reg = m_Server.registrations().get(0);
        assertEquals("member1", reg.getString("FROM_WHO"));
        assertEquals("corp1", reg.getString("P_CORP_ID"));
        assertEquals("token-1", reg.getString("reg_id"));
        // On success the job shows the server's raw reply in a toast.
        assertEquals("Response :{\"result\":\"ok\"}", ShadowToast.getTextOfLatestToast());

        // a server error is only logged
        ShadowToast.reset();
        // The same job intent runs again, this time against a failing server.
        m_Server.setFailing(true);
        runJob(job);
        // The failure must produce only an onErrorResponse log: no toast, and no new registration
        // on the server.
        assertTrue(ShadowLog.getLogsForTag("MyJobService").stream().anyMatch(l -> l.msg.startsWith("onErrorResponse")));
        assertNull(ShadowToast.getLatestToast());
        assertEquals(1, m_Server.registrations().size());
    }
}
