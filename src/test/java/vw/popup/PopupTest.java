/*
 * Robolectric test that a cloned Popup shows its own tooltip on a map loaded by MapHost.loaded.
 * After show and one idle of the main looper, the map view's second child, which holds the popups,
 * must contain exactly one visible view.
 */
package vw.popup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import mapstub.MapDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vw.Coord;
import vw.MapHost;

@RunWith(RobolectricTestRunner.class)
public class PopupTest
{
	MapDataServer server;
	FrameLayout parent;

	@Before
	public void setUp() throws Exception
	{
		server = MapDataServer.start();
		Activity activity = Robolectric.setupActivity(Activity.class);
		parent = new FrameLayout(activity);
		// Attached as the content view, so the map and its popup views live in the activity's
		// window.
		activity.setContentView(parent);
		MapHost.loaded(parent);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void aClonedPopupShowsItsOwnTooltip() throws Exception
	{
		Popup popup = new Popup();
		popup.setTitle("Title");
		// Cloned after the title is set, and only the copy is shown.
		Popup copy = (Popup) popup.clone();

		copy.show("Content", new Coord(127.4, 38.1));
		// Idled so that any view work posted by show has run before the hierarchy is read.
		shadowOf(Looper.getMainLooper()).idle();
		// Child 0 of the parent is the map's own view group, and its child 1 holds the popups.
		ViewGroup popups = (ViewGroup) ((ViewGroup) parent.getChildAt(0)).getChildAt(1);
		assertEquals(1, popups.getChildCount());
		assertEquals(View.VISIBLE, popups.getChildAt(0).getVisibility());
	}
}
