/*
 * Each test runs on a map placed in an activity's content view and loaded by MapHost against a
 * local map-data server. It changes layers, the base map, selection and popups through the public
 * API. Outcomes are checked through the engine: exists probes whether a layer is present, and pick
 * asks which object lies at a point's screen position. tap feeds touch events to the GL view and
 * advances the main looper. Popup tests read the tooltip views in the map's popup layout and
 * capture the window to see whether the popup is drawn.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.evrevik.internal.InternalBase;
import com.evrevik.libvworld.XDWORLDAPI;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import mapstub.MapDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vw.geom.PointXY;
import vw.layer.Base;
import vw.layer.FeatureLayer;
import vw.layer.GroupLayer;
import vw.layer.PopupLayer;
import vw.layer.Selection;
import vw.layer.TileLayer;
import vw.layer.VectorLayer;
import vw.popup.Popup;
import vw.source.TileImage;
import vw.source.TileWMS;
import vw.source.WFS;
import vw.source.WMS;
import vw.style.Icon;
import vw.style.StyleGroup;

/** Layers, base map, selection and popups on a loaded map; the engine is read only through its natives. */
@RunWith(RobolectricTestRunner.class)
public class MapLayersTest
{
	MapDataServer server;
	Activity activity;
	Map map;

	@Before
	public void setUp() throws Exception
	{
		server = MapDataServer.start();
		activity = Robolectric.setupActivity(Activity.class);
		FrameLayout parent = new FrameLayout(activity);
		activity.setContentView(parent);
		// The map sits in the activity's content view, so drawing the window's decor view in
		// screenDrawsPopup includes it.
		map = MapHost.loaded(parent);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void eachLayerKindIsCreatedInTheEngineAndDeletedWhenRemoved()
	{
		Layers layers = map.getLayers();
		TileImage tiles = new TileImage();
		tiles.setUrl("http://tiles.example.com:8081/xyz");
		TileLayer xyz = new TileLayer(tiles);
		xyz.setName("xyz");
		TileWMS tileWmsSource = new TileWMS("http://wms.example.com/geoserver/wms", "crs=EPSG:4326");
		tileWmsSource.setLayers("test_tilewms");
		TileLayer tileWms = new TileLayer(tileWmsSource);
		// Built without a source and given a WMS source afterwards, so a source set later must
		// still reach the engine.
		TileLayer wms = new TileLayer((vw.source.Tile) null);
		WMS wmsSource = new WMS("http://wms.example.com/wms", "");
		wmsSource.setLayers("test_wms");
		wms.setSource(wmsSource);
		WFS wfsSource = new WFS("http://wfs.example.com/wfs", "");
		wfsSource.setTypeName("test_wfs");
		VectorLayer wfs = new VectorLayer(wfsSource);
		PopupLayer popups = new PopupLayer();
		Feature point = new Feature(new PointXY(new Coord(127.6, 38.2)), null);
		FeatureLayer features = pointLayer(point);

		for (Base layer : Arrays.asList(xyz, tileWms, wms, wfs, popups, features))
			layers.add(layer);
		// The tile WMS, WMS and WFS layers are probed by their layer or type names, the rest by
		// their engine names; the model layer must exist too.
		assertTrue(exists(name(xyz)) && exists("test_tilewms") && exists("test_wms") && exists("test_wfs"));
		assertTrue(exists(name(wfs)) && exists(name(popups)) && exists(name(layers.getModel())));
		assertSame(xyz, layers.getLayers("xyz"));
		// the feature layer's point is drawn with the layer's style group (its icon)
		assertEquals("1," + name(features) + "#" + point.getFeatureId(), pick(point.getGeometry()));
		Popup popup = new Popup();
		popups.setSingle(popup);
		// A Popup is also a Feature, and gets a feature id once a PopupLayer takes it.
		assertNotNull(((Feature) popup).getFeatureId());

		TileImage otherTiles = new TileImage();
		otherTiles.setUrl("http://tiles.example.com/other");
		TileLayer other = new TileLayer(otherTiles);
		// Index 0 holds xyz, the first layer added; its engine layer must go and the replacement's
		// appear.
		layers.update(0, other);
		assertFalse(exists(name(xyz)));
		assertTrue(exists(name(other)));
		layers.remove(wms); // sources and popups with unset fields compare without throwing
		layers.remove(tileWms);
		layers.remove(popups);
		// Removal by position, found through the backing array, as well as by object above.
		layers.removeAt(layers.getArray().indexOf(wfs));
		assertFalse(exists(name(wfs)) || exists(name(popups)));
		layers.clear();
		// clear deletes every remaining engine layer and leaves the count at zero.
		assertFalse(exists(name(other)) || exists(name(features)));
		assertEquals(0, layers.count());
	}

	@Test
	public void groupChildrenAreCreatedAndDeletedWithTheGroup()
	{
		TileImage tiles = new TileImage();
		tiles.setUrl("http://tiles.example.com/a");
		TileLayer a = new TileLayer(tiles);
		TileLayer b = new TileLayer(tiles);
		b.setName("b");
		// Both children share one TileImage source; only b has a name, which getLayer uses for
		// lookup.
		GroupLayer group = new GroupLayer(new ArrayList<Base>(Arrays.asList(a, b)));
		map.getLayers().add(group);
		assertTrue(exists(name(a)) && exists(name(b)));
		assertSame(b, group.getLayer("b"));
		group.getLayers().update(0, new GroupLayer(null)); // a nested group, which is not created
		// Replacing a child deletes the old child's engine layer, and removing the group later
		// deletes the child that remains.
		assertFalse(exists(name(a)));
		map.getLayers().remove(group);
		assertFalse(exists(name(b)));
	}

	@Test
	public void visibilityZoomRangeAndSelectabilityReachTheEngine()
	{
		Feature point = new Feature(new PointXY(new Coord(127.3, 38.4)), null);
		FeatureLayer layer = pointLayer(point);
		layer.setMinZoom(7); // the map starts at level 6
		map.getLayers().add(layer);
		String picked = "1," + name(layer) + "#" + point.getFeatureId();
		// With a minimum zoom above the start level, the layer is not shown, so the pick misses
		// the point; each later step changes one setting and checks the pick again.
		assertNotEquals(picked, pick(point.getGeometry()));
		layer.setMinZoom(0);
		assertEquals(picked, pick(point.getGeometry()));
		layer.setSelectable(false);
		assertNotEquals(picked, pick(point.getGeometry()));
		layer.setSelectable(true);
		// Hiding the whole Layers collection hides this layer too; showing it again brings the
		// pick back.
		map.getLayers().setVisible(false);
		assertNotEquals(picked, pick(point.getGeometry()));
		map.getLayers().setVisible(true);
		assertEquals(picked, pick(point.getGeometry()));
		map.getLayers().remove(layer);
	}

	@Test
	public void basemapSwitchTellsTheListenerOldAndNewType()
	{
		final ArrayList<ChangedEventArgs> heard = new ArrayList<ChangedEventArgs>();
		map.getLayers().getBasemap().setBasemapLayerEvent(new Event.BasemapLayerEvent()
		{
			@Override
			public void basemapTypeChanged(vw.layer.BasemapLayer sender, ChangedEventArgs args)
			{
				heard.add(args);
			}
		});
		// The base map starts as GRAPHIC, so switching to PHOTO fires exactly one event carrying
		// both types.
		map.getLayers().getBasemap().setType(Enum.BasemapType.PHOTO);
		assertEquals(1, heard.size());
		assertEquals(Enum.BasemapType.GRAPHIC, heard.get(0).getOld());
		assertEquals(Enum.BasemapType.PHOTO, heard.get(0).getNew());
	}

	@Test
	public void tapOnADrawnPointSelectsItAndTapOnEmptyMapClearsAndHidesThePopup()
	{
		final ArrayList<String> heard = new ArrayList<String>();
		// A one-slot array, so the anonymous listener can store the selected feature.
		final Feature[] selected = new Feature[1];
		Selection selection = new Selection();
		selection.setSelectionEvent(new Event.SelectionEvent()
		{
			@Override
			public void onSelectionClear(SelectionEventArgs args)
			{
				heard.add("clear");
			}

			@Override
			public void onSelectionChanged(SelectionEventArgs args)
			{
				heard.add("changed");
				selected[0] = args.getFeature();
			}
		});
		// Shown only after the selection, so the second tap must both clear the selection and hide
		// the popup.
		Popup popup = new Popup();
		VectorLayer layer = new VectorLayer(new vw.source.Vector());
		layer.setSelectable(true);
		Feature point = new Feature(new PointXY(new Coord(127.9, 38.1)), iconStyle());
		((vw.source.Vector) layer.getSource()).getFeatures().add(point);
		map.getLayers().add(layer);

		double[] at = screen(point.getGeometry());
		// A tap on the point's screen position selects it, firing only onSelectionChanged.
		tap((float) at[0], (float) at[1]);
		assertEquals(Arrays.asList("changed"), heard);
		assertSame(point, selected[0]);

		popup.show("C", new Coord(127.9, 38.1));
		idle(0);
		// Pixel (2, 2) is far from the point, so the tap hits nothing and clears the selection.
		tap(2, 2);
		assertEquals(Arrays.asList("changed", "clear"), heard);
		assertEquals(View.GONE, map.popupLayout.getChildAt(0).getVisibility());
		map.getLayers().remove(layer);
	}

	@Test
	public void popupShowsAtItsPointFollowsTheMapClosesShowsAgainAndIsDrawnOverTheMap()
	{
		final int[] touched = new int[1];
		Popup popup = new Popup();
		popup.setTitle("Title");
		popup.onTouchEvent(new Event.OverlayEvent()
		{
			@Override
			public void onTouchEvent()
			{
				touched[0]++;
			}
		});
		Coord coord = new Coord(127.4, 38.1);
		popup.show("Content", coord);
		idle(0);
		ViewGroup tooltip = (ViewGroup) map.popupLayout.getChildAt(0);
		assertShownAt(tooltip, coord);

		float x = tooltip.getX(), y = tooltip.getY();
		Map.GLView view = MapHost.view(map.mapContainer);
		// A drag from (100, 100) to (130, 160) pans the map by 30 and 60 pixels. The tooltip must
		// stay over the same coordinate, so it moves by the same amount.
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 130, 160, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 130, 160, 0));
		idle(600);
		assertShownAt(tooltip, coord);
		assertEquals(x + 30, tooltip.getX(), 1);
		assertEquals(y + 60, tooltip.getY(), 1);

		popup.close();
		assertEquals(View.GONE, tooltip.getVisibility());
		// After close, the window capture no longer draws the popup's pointer paths; showing it
		// again at a new coordinate must draw them again.
		assertFalse(screenDrawsPopup());
		Coord again = new Coord(127.6, 37.9);
		popup.show("Again", again);
		idle(0);
		assertShownAt(tooltip, again);
		assertTrue(screenDrawsPopup());

		// The first row of the list inside the tooltip body; clicking it must fire the popup's
		// touch listener exactly once.
		ListView rows = (ListView) ((ViewGroup) tooltip.getChildAt(0)).getChildAt(0);
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		assertEquals(1, touched[0]);
	}

	/** Whether a capture of the screen, as the start command takes it, draws the popup (its pointer's paths). */
	boolean screenDrawsPopup()
	{
		View screen = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's size; Robolectric's shadow canvas records that a
		// path was drawn, so no pixels are compared.
		Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
		screen.draw(canvas);
		return shadowOf(canvas).hasDrawnPath();
	}

	static void assertShownAt(ViewGroup tooltip, Coord coord)
	{
		View body = tooltip.getChildAt(0);
		double[] at = screen(new PointXY(coord));
		assertEquals(View.VISIBLE, tooltip.getVisibility());
		assertTrue(body.getWidth() > 0 && body.getHeight() > 0);
		// The tooltip is centred on the point, and its body's bottom sits 50 pixels above it. For
		// example, a 200x100 body over screen point (240, 400) gives x = 140 and y = 250; (int)
		// truncates the point first.
		assertEquals((int) at[0] - body.getWidth() / 2, tooltip.getX(), 0);
		assertEquals((int) at[1] - body.getHeight() - 50, tooltip.getY(), 0);
	}

	static StyleGroup iconStyle()
	{
		StyleGroup style = new StyleGroup();
		Icon icon = new Icon();
		icon.setSrc("/icons/pin.png");
		icon.setSize(new Size(20, 20));
		style.setMarker(icon);
		return style;
	}

	/** A selectable feature layer that draws the point with its style group's icon. */
	static FeatureLayer pointLayer(Feature point)
	{
		FeatureLayer layer = new FeatureLayer();
		layer.setStyle(iconStyle());
		Features list = new Features();
		list.getArray().add(point); // no item events: no other layer's listener draws it
		layer.setFeatures(list);
		layer.setSelectable(true);
		return layer;
	}

	static String name(Base layer)
	{
		return InternalBase.event.realName(layer);
	}

	/** Whether the engine has the layer: it takes an object only into a layer it has. */
	static boolean exists(String layer)
	{
		// The engine accepts an object only into a layer it has, so the delete's result is the
		// answer. A successful delete also removes the probe POI, leaving nothing behind.
		XDWORLDAPI.XDECreatePOI(layer, "probe", 127, 38, 0, "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0);
		return XDWORLDAPI.XDEDeleteObject(layer, "probe");
	}

	static double[] screen(vw.geom.Geometry point)
	{
		Coord c = ((PointXY) point).getCoord();
		String[] xy = XDWORLDAPI.XDELongLatToScreen(c.X, c.Y, 0).split(",");
		return new double[] { Double.parseDouble(xy[0]), Double.parseDouble(xy[1]) };
	}

	static String pick(vw.geom.Geometry point)
	{
		double[] at = screen(point);
		// Screen coordinates are truncated to whole pixels before the hit test.
		return XDWORLDAPI.XDEGetSelectedObject((int) at[0], (int) at[1]);
	}

	void tap(float x, float y)
	{
		Map.GLView view = MapHost.view(map.mapContainer);
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
		idle(600); // past the double-tap guard and the popup's move timer
	}

	static void idle(long ms)
	{
		// Advances Robolectric's main-looper clock by ms and runs whatever falls due; idle(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
