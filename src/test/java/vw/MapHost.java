/*
 * Stands in for Android's GL thread and for hooks the public API does not reach. By reflection it
 * reads the renderer inside the map's GLView, the layer catalogue and the popup statics. load
 * wraps the map's event listener only until the load completes, then puts it back. loaded adds the
 * popup reset and the service key in the order the map needs.
 */
package vw;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Plays the host's part for a map under Robolectric: the GL thread's renderer calls, which Android makes once the
 * map's GLSurfaceView has a surface, and the wait for the load that they start.
 */
public final class MapHost
{
	/** Calls onSurfaceCreated and onSurfaceChanged on the map view's renderer and waits for the map to load. */
	public static boolean load(Map map, int width, int height) throws Exception
	{
		final CountDownLatch loaded = new CountDownLatch(1);
		final Event.MapEvent appEvent = map.getMapEvent();
		// The wrapper forwards to the listener the app already had, if any, so that listener still
		// hears the load.
		map.setMapEvent(new Event.MapEvent()
		{
			@Override
			public void mapLoadCompleted(Map sender)
			{
				if (appEvent != null) appEvent.mapLoadCompleted(sender);
				loaded.countDown();
			}
		});
		GLSurfaceView.Renderer renderer = renderer(map);
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, width, height);
		// Work the load posts to the main thread runs only when the looper is idled, so the latch
		// is polled every 20 ms with an idle between polls. After ten seconds the loop stops and
		// load reports false.
		long end = System.currentTimeMillis() + 10000;
		while (!loaded.await(20, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < end)
			shadowOf(Looper.getMainLooper()).idle();
		map.setMapEvent(appEvent);
		// One more idle runs anything posted by the completion handler before the caller goes on.
		shadowOf(Looper.getMainLooper()).idle();
		return loaded.getCount() == 0;
	}

	/** A map in the parent, serving the popups, given a key and loaded at 480x800. */
	public static Map loaded(ViewGroup parent) throws Exception
	{
		Map map = new Map(parent, new MapOption());
		// Cleared before the key is set, since the popup layout is taken when a map gets its
		// service key.
		forgetPopupLayout();
		map.setServiceKey("K");
		if (!load(map, 480, 800)) throw new AssertionError("the map did not load");
		return map;
	}

	/** One frame, as the GL thread draws it. */
	public static void drawFrame(Map map) throws Exception
	{
		renderer(map).onDrawFrame(null);
	}

	/** The layer catalogue loaded from the map-data server (NamedLayerFactory's list), null before the first load. */
	@SuppressWarnings("unchecked")
	public static ArrayList<vw.layer.Base> catalogue() throws Exception
	{
		Field field = vw.layer.NamedLayerFactory.class.getDeclaredField("s_lstVworldLayers");
		field.setAccessible(true);
		return (ArrayList<vw.layer.Base>) field.get(null);
	}

	/**
	 * InternalMap keeps the first map's popup layout and context for the whole process (here: the test run); forgets
	 * them, so the next map to get its service key serves the popups.
	 */
	public static void forgetPopupLayout() throws Exception
	{
		for (String name : new String[] { "_popupLayout", "_context" })
		{
			Field field = com.evrevik.internal.InternalMap.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
	}

	static GLSurfaceView.Renderer renderer(Map map) throws Exception
	{
		Field field = Map.GLView.class.getDeclaredField("glRenderer");
		field.setAccessible(true);
		return (GLSurfaceView.Renderer) field.get(view(map.mapContainer));
	}

	static Map.GLView view(View view)
	{
		// Depth-first search of the view tree: returns the first GLView found, or null if there is
		// none.
		if (view instanceof Map.GLView) return (Map.GLView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				Map.GLView found = view(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		return null;
	}
}
