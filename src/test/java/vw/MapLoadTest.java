/*
 * Robolectric tests of how a Map gets loaded against the local MapDataServer. Each test gets a
 * fresh server and a Map on a plain FrameLayout. It drives the map through setServiceKey,
 * MapHost.load and the renderer's surface callback, then reads back the container view, layers,
 * camera and the server's per-key hit count. The last test checks the PNG that
 * XDCanvas.CreateHeatMap builds, pixel by pixel.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.FrameLayout;

import com.evrevik.libvworld.XDCanvas;

import mapstub.MapDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapLoadTest
{
	MapDataServer server;
	Map map;

	@Before
	public void setUp() throws Exception
	{
		server = MapDataServer.start();
		FrameLayout parent = new FrameLayout(Robolectric.setupActivity(Activity.class));
		// The map is built before any key is set, so each test decides whether, and with which
		// key, it loads.
		map = new Map(parent, new MapOption());
	}

	@After
	public void stopServer()
	{
		// Stopped after every test so the next setUp starts its own server.
		server.stop();
	}

	@Test
	public void emptyKeyLeavesTheMapUnloaded()
	{
		map.setServiceKey("");
		// The container gets no map view, and layers and camera stay null.
		assertNull(MapHost.view(map.mapContainer));
		assertNull(map.getLayers());
		assertNull(map.getCamera());
	}

	@Test
	public void emptyOrMissingCatalogueLeavesTheMapUnloaded() throws Exception
	{
		map.setServiceKey("K");
		server.setCatalogue("{\"LIST\":[]}");
		// An empty LIST and then a missing catalogue both make load return false. The hit count of
		// 0 shows that neither attempt sent a request under key K.
		assertFalse(MapHost.load(map, 480, 800));
		server.setCatalogue(null);
		assertFalse(MapHost.load(map, 480, 800));
		assertNull(map.getLayers());
		assertEquals(0, server.hits("K"));
	}

	@Test
	public void aSecondServiceKeyOnlyReplacesTheKey()
	{
		map.setServiceKey("K");
		map.setServiceKey("K2");
		assertEquals("K2", map.getServiceKey());
		// The container holds exactly two children after both calls, so the second key added no
		// further views.
		assertEquals(2, map.mapContainer.getChildCount());
	}

	@Test
	public void aMapWithoutInitialPositionLoadsOnceThoughItsSurfaceChangesSize() throws Exception
	{
		MapOption option = new MapOption();
		option.initPosition = null;
		map = new Map(new FrameLayout(Robolectric.setupActivity(Activity.class)), option);
		map.setServiceKey("K");
		// Loads at 480x800; the Layers object is kept so the test can check later that it was not
		// replaced.
		assertTrue(MapHost.load(map, 480, 800));
		Layers layers = map.getLayers();
		final int[] loads = new int[1];
		map.setMapEvent(new Event.MapEvent()
		{
			@Override
			public void mapLoadCompleted(Map sender)
			{
				loads[0]++;
			}
		});

		// Rotating the surface to 800x480 must not start a second load, fire mapLoadCompleted or
		// fetch again under key K.
		MapHost.renderer(map).onSurfaceChanged(null, 800, 480);
		// Runs the main looper's queued tasks every 20 ms for two seconds, so any reload posted
		// after the size change would have run before the counts are read.
		for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end; Thread.sleep(20))
			shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, loads[0]);
		assertSame(layers, map.getLayers());
		assertEquals(1, server.hits("K"));
	}

	@Test
	public void heatMapIsAPngOfTheGivenPixels()
	{
		// Two pixels in RGBA byte order: opaque 0x102030, then pure red at alpha 0x80.
		byte[] rgba = { 0x10, 0x20, 0x30, (byte) 0xFF, (byte) 0xFF, 0, 0, (byte) 0x80 };
		byte[] png = XDCanvas.CreateHeatMap(2, 1, rgba);
		Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
		assertEquals(2, image.getWidth());
		// getPixel answers ARGB, so the alpha byte moves to the front: bytes 0x10, 0x20, 0x30,
		// 0xFF read back as 0xFF102030.
		assertEquals(0xFF102030, image.getPixel(0, 0));
		assertEquals(0x80FF0000, image.getPixel(1, 0));
	}
}
