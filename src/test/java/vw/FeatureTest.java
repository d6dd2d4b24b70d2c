/*
 * Puts vector features on a map loaded under Robolectric against a local map-data server, and
 * checks each result only by asking the engine which object lies under a point's screen position.
 * setUp starts the server and loads the map at 480x800. It also writes a small PNG to a temp file
 * and builds a shared style whose marker icon reads that file. Each test then places features with
 * show and compares drawnAt with on. The metres, perimeter and area helpers work out expected
 * lengths and areas independently, so geometry measurements are checked within a tolerance.
 */
package vw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.evrevik.internal.InternalBase;
import com.evrevik.internal.InternalMap;
import com.evrevik.libvworld.XDWORLDAPI;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import mapstub.MapDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vw.geom.CircleXY;
import vw.geom.LineStringXY;
import vw.geom.MultiLineStringXY;
import vw.geom.MultiPointXY;
import vw.geom.MultiPolygonXY;
import vw.geom.PointXY;
import vw.geom.PolygonXY;
import vw.geom.SpecialShapeZ;
import vw.layer.VectorLayer;
import vw.renderer.SimpleRenderer;
import vw.style.Fill;
import vw.style.Icon;
import vw.style.Stroke;
import vw.style.StyleGroup;

@RunWith(RobolectricTestRunner.class)
public class FeatureTest
{
	/**
	 * Started in setUp and stopped in stopServer, so every test gets its own server.
	 */
	MapDataServer server;
	Map map;
	/**
	 * Bytes of a 4x4 ARGB PNG, written to the marker file and served by the local icon servers, so
	 * a downloaded icon's cached size can be compared with it.
	 */
	byte[] png;
	/**
	 * Icon marker, red stroke and yellow fill together, so points, lines and polygons all have
	 * something to draw with.
	 */
	StyleGroup style = new StyleGroup();

	@Before
	public void setUp() throws Exception
	{
		server = MapDataServer.start();
		map = new Map(new FrameLayout(Robolectric.setupActivity(Activity.class)), new MapOption());
		map.setServiceKey("K");
		// Features reach the engine only on a loaded map; load returns false once its ten-second
		// wait runs out.
		assertTrue(MapHost.load(map, 480, 800));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		png = out.toByteArray();
		// The marker is given as a file path, so the PNG bytes go to a temp file that is removed
		// when the JVM exits.
		File file = File.createTempFile("pin", ".png");
		file.deleteOnExit();
		try (FileOutputStream icon = new FileOutputStream(file))
		{
			icon.write(png);
		}
		style.setMarker(new Icon());
		((Icon) style.getMarker()).setSrc(file.getPath());
		style.setStroke(new Stroke(Color.RED));
		style.setFill(new Fill(Color.YELLOW));
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	/** A selectable vector layer holding the features, added to the loaded map. */
	VectorLayer show(Feature... features)
	{
		VectorLayer layer = new VectorLayer(new vw.source.Vector());
		layer.setSelectable(true);
		// The features are in the source before the layer reaches the map, so this covers drawing
		// on add; tests that add to a shown layer cover drawing on item events.
		for (Feature feature : features)
			features(layer).add(feature);
		map.getLayers().add(layer);
		return layer;
	}

	/**
	 * Only for layers built on a vw.source.Vector; any other source fails the cast with
	 * ClassCastException.
	 */
	static Features features(VectorLayer layer)
	{
		return ((vw.source.Vector) layer.getSource()).getFeatures();
	}

	/** The engine's object at a map point: "1,layer#key", or null. */
	static String drawnAt(double x, double y)
	{
		// The engine answers with "x,y" text, rounded to the nearest pixel before the hit test, so
		// "240.6,400.2" probes pixel (241, 400).
		String[] p = XDWORLDAPI.XDELongLatToScreen(x, y, 0).split(",");
		return XDWORLDAPI.XDEGetSelectedObject((int) Math.round(Double.parseDouble(p[0])), (int) Math.round(Double.parseDouble(p[1])));
	}

	/** The engine's answer for the feature's object on the layer. */
	static String on(VectorLayer layer, Feature feature)
	{
		// Builds the same "1,layer#key" form from the layer's engine name and the feature id, so
		// one assertEquals checks both the layer and the object.
		return "1," + InternalBase.event.realName(layer) + "#" + feature.getFeatureId();
	}

	Feature point(double x, double y)
	{
		return new Feature(new PointXY(new Coord(x, y)), style);
	}

	static ArrayList<Coord> coords(double... xy)
	{
		ArrayList<Coord> list = new ArrayList<Coord>();
		// Reads the arguments as x, y pairs, so coords(128, 36, 128.01, 36) gives two Coords; an
		// odd count throws ArrayIndexOutOfBoundsException on the last x.
		for (int i = 0; i < xy.length; i += 2)
			list.add(new Coord(xy[i], xy[i + 1]));
		return list;
	}

	/** A polygon of one ring: the 0.01 degree square with its lower left corner at x, y. */
	static PolygonXY square(double x, double y)
	{
		// Corners run counter-clockwise from (x, y), and the ring is not closed by repeating the
		// first corner.
		return new PolygonXY(new ArrayList<ArrayList<Coord>>(Arrays.asList(coords(x, y, x + 0.01, y, x + 0.01, y + 0.01, x, y + 0.01))));
	}

	/** Great-circle metres on the mean earth radius, as the engine measures. */
	static double metres(double x0, double y0, double x1, double y1)
	{
		// Haversine: a and b are the sines of half the latitude and longitude differences. Along a
		// meridian b is 0, so 0.01 degrees gives R times 0.01 degrees in radians, about 1112 m.
		double a = Math.sin(Math.toRadians(y1 - y0) / 2), b = Math.sin(Math.toRadians(x1 - x0) / 2);
		return 2 * 6371008.8 * Math.asin(Math.sqrt(a * a + Math.cos(Math.toRadians(y0)) * Math.cos(Math.toRadians(y1)) * b * b));
	}

	static double perimeter(double x, double y)
	{
		// The bottom and top edges are measured at their own latitudes, since a degree of
		// longitude shrinks towards the pole; the two sides are equal meridian arcs, hence the
		// factor 2.
		return metres(x, y, x + 0.01, y) + metres(x, y + 0.01, x + 0.01, y + 0.01) + 2 * metres(x, y, x, y + 0.01);
	}

	/** Square metres of the 0.01 degree square at latitude y, in local metres as the engine projects it. */
	static double area(double y)
	{
		// About 1112 m of arc; the east-west side is scaled by the cosine of the middle latitude y
		// + 0.005, so at y = 36 the area is about 1112 squared times 0.809, roughly 1.0 million
		// square metres.
		double side = Math.toRadians(0.01) * 6371008.8;
		return side * side * Math.cos(Math.toRadians(y + 0.005));
	}

	@Test
	public void linesAndPolygonsFromCoordinateListsAreDrawnThereAndMeasured()
	{
		Feature line = new Feature(new LineStringXY(coords(128, 36, 128.01, 36, 128.01, 36.01)), style);
		Feature polygon = new Feature(square(129, 36), style);
		MultiLineStringXY lines = new MultiLineStringXY(new ArrayList<LineStringXY>(Arrays.asList(
				new LineStringXY(coords(130, 36, 130.01, 36)), new LineStringXY(coords(130, 36.01, 130, 36.02)))));
		MultiPolygonXY polygons = new MultiPolygonXY(new ArrayList<PolygonXY>(Arrays.asList(square(131, 36), square(131, 37))));
		VectorLayer layer = show(line, polygon, new Feature(lines, style), new Feature(polygons, style));

		// Only the line's first vertex and the polygon's corner are probed, which checks that each
		// object is drawn at its coordinates.
		assertEquals(on(layer, line), drawnAt(128, 36));
		assertEquals(on(layer, polygon), drawnAt(129, 36));
		assertEquals(metres(128, 36, 128.01, 36) + metres(128.01, 36, 128.01, 36.01), ((LineStringXY) line.getGeometry()).getLength(), 0.01);
		assertEquals(area(36), ((PolygonXY) polygon.getGeometry()).getArea(), 1);
		assertEquals(perimeter(129, 36), ((PolygonXY) polygon.getGeometry()).getLength(), 0.01);
		assertEquals(metres(130, 36, 130.01, 36) + metres(130, 36.01, 130, 36.02), lines.getLength(), 0.01);
		// A multi-polygon's area and length are the sums over its members, each at its own
		// latitude; the area tolerance grows to two square metres for two squares.
		assertEquals(area(36) + area(37), polygons.getArea(), 2);
		assertEquals(perimeter(131, 36) + perimeter(131, 37), polygons.getLength(), 0.01);
	}

	@Test
	public void featuresAreDrawnOnceOnTheirOwnLayer()
	{
		Feature a = point(126, 33), b = point(126, 34);
		VectorLayer first = show(a, b);
		Feature c = point(126, 35), d = point(126, 36);
		VectorLayer second = show(c);
		// d joins the first layer after the second is shown, so it must be drawn on the first
		// layer only.
		features(first).add(d);

		Feature[] drawn = { a, b, c, d };
		VectorLayer[] layers = { first, first, second, first };
		for (int i = 0; i < drawn.length; i++)
		{
			// Feature i sits at latitude 33 + i. Deleting its object straight from the engine and
			// then finding nothing there shows that exactly one object was drawn at that point.
			assertEquals(on(layers[i], drawn[i]), drawnAt(126, 33 + i));
			assertTrue(XDWORLDAPI.XDEDeleteObject(InternalBase.event.realName(layers[i]), drawn[i].getFeatureId()));
			assertNull(drawnAt(126, 33 + i));
		}
	}

	@Test
	public void editsOfAShownLayerDrawAndDeleteTheirObjects()
	{
		Feature a = point(125, 33), b = point(125, 34), c = point(125, 35);
		b.setId("b");
		VectorLayer layer = show(a);
		Features features = features(layer);

		features.insert(1, b);
		assertEquals(on(layer, b), drawnAt(125, 34));
		assertSame(b, features.getFeature("b"));
		// update replaces index 0, so a's object must go and c's must be drawn.
		features.update(0, c);
		assertNull(drawnAt(125, 33));
		assertEquals(on(layer, c), drawnAt(125, 35));
		// After the update the list is c, b, so index 1 is b.
		features.removeAt(1);
		assertNull(drawnAt(125, 34));
		assertEquals(on(layer, c), drawnAt(125, 35));
		features.clear();
		assertNull(drawnAt(125, 35));
	}

	@Test
	public void aDrawnFeatureIsDrawnAgainWhenItsStyleOrGeometryChanges()
	{
		Feature a = point(124, 33);
		VectorLayer layer = show(a);
		String key = a.getFeatureId();

		a.setStyle(style);
		// The delete under the key read before setStyle fails, while the feature is still found
		// under its current id. So restyling redraws it under a new key and leaves no old object
		// behind.
		assertFalse(XDWORLDAPI.XDEDeleteObject(InternalBase.event.realName(layer), key));
		assertEquals(on(layer, a), drawnAt(124, 33));
		PointXY moved = new PointXY(new Coord(124, 34));
		a.setGeometry(moved);
		assertEquals(on(layer, a), drawnAt(124, 34));
		assertNull(drawnAt(124, 33));
		features(layer).add(point(124, 36));
		// The PointXY is changed in place, not replaced, so the feature must follow its own
		// geometry's coordinate changes, even with another feature added in between.
		moved.setCoord(new Coord(124, 35));
		assertEquals(on(layer, a), drawnAt(124, 35));
		assertNull(drawnAt(124, 34));

		// A star of size 100; moving its centre must redraw it, just as the point was redrawn.
		SpecialShapeZ star = new SpecialShapeZ(new CoordZ(124, 37, 0), 100, Enum.SpecialShapeType.STAR);
		Feature shape = new Feature(star, style);
		features(layer).add(shape);
		assertEquals(on(layer, shape), drawnAt(124, 37));
		star.setCenter(new CoordZ(124, 38, 0));
		assertEquals(on(layer, shape), drawnAt(124, 38));
		assertNull(drawnAt(124, 37));
	}

	@Test
	public void labelIconFileAndDownloadedIconPointsAreDrawnButNotOutsideTheWorld() throws Exception
	{
		StyleGroup web = new StyleGroup();
		web.setMarker(new Icon());
		((Icon) web.getMarker()).setSrc("http://icons.test/pins/pin.png");
		// label and price get an empty style group, so only the "name" label field set below can
		// draw them; outside lies at longitude 200, beyond the world's range.
		Feature label = new Feature(new PointXY(new Coord(123, 33)), new StyleGroup()), icon = point(123, 34);
		Feature downloaded = new Feature(new PointXY(new Coord(123, 35)), web), outside = point(200, 33);
		Feature price = new Feature(new PointXY(new Coord(123, 36)), new StyleGroup());
		label.setAttributes(new NamedSet());
		label.getAttributes().set("name", "A");
		price.setAttributes(new NamedSet());
		// A number rather than text, so labels from non-text attributes are covered too.
		price.getAttributes().set("name", 1200);
		// The downloaded icon is cached under a name built from its URL; deleting it first means
		// the length check below sees only this run's download.
		File cached = new File(InternalMap.getInstance().doucumentPath(), "NetUserIcon/user-http:icons.testpins-pin.png");
		cached.delete();
		// Port 0 lets the system pick a free port.
		HttpServer icons = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		icons.createContext("/pins/pin.png", exchange -> {
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png);
			exchange.close();
		});
		icons.start();
		String proxyPort = System.getProperty("http.proxyPort");
		// Routes the download through this server as its HTTP proxy, so the icons.test address is
		// answered locally. The old value is put back, and the server stopped, once show has
		// returned.
		System.setProperty("http.proxyPort", String.valueOf(icons.getAddress().getPort()));
		VectorLayer layer;
		try
		{
			layer = show(icon, downloaded, outside);
		}
		finally
		{
			System.setProperty("http.proxyPort", proxyPort);
			icons.stop(0);
		}
		// Set before label and price are added, so they are drawn with the name field.
		layer.getLabelRender().setField("name");
		features(layer).add(label);
		features(layer).add(price);

		assertEquals(on(layer, label), drawnAt(123, 33));
		assertEquals(on(layer, price), drawnAt(123, 36));
		assertEquals(on(layer, icon), drawnAt(123, 34));
		// The cached file holds exactly the bytes served.
		assertEquals(png.length, cached.length());
		assertEquals(on(layer, downloaded), drawnAt(123, 35));
		assertNull(drawnAt(200, 33));
	}

	@Test
	public void aStalledIconDownloadEndsInTimeAndLeavesNoPartialIcon() throws Exception
	{
		StyleGroup web = new StyleGroup();
		web.setMarker(new Icon());
		((Icon) web.getMarker()).setSrc("http://icons.test/pins/slow.png");
		File cached = new File(InternalMap.getInstance().doucumentPath(), "NetUserIcon/user-http:icons.testpins-slow.png");
		cached.delete();
		final CountDownLatch release = new CountDownLatch(1);
		HttpServer icons = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		icons.createContext("/pins/slow.png", exchange -> {
			// Promises the full PNG length but writes only its first 10 bytes. It then holds the
			// exchange open until released or for 15 seconds, so the client sees a stalled body.
			exchange.sendResponseHeaders(200, png.length);
			exchange.getResponseBody().write(png, 0, 10);
			exchange.getResponseBody().flush();
			try
			{
				release.await(15, TimeUnit.SECONDS);
			}
			catch (InterruptedException e)
			{
			}
			exchange.close();
		});
		icons.start();
		String proxyPort = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", String.valueOf(icons.getAddress().getPort()));
		long start = System.currentTimeMillis();
		try
		{
			show(new Feature(new PointXY(new Coord(122, 33)), web));
		}
		finally
		{
			System.setProperty("http.proxyPort", proxyPort);
			// Releasing the latch lets the handler finish, so stop(0) is not held up by it.
			release.countDown();
			icons.stop(0);
		}

		// The download must give up within 10 seconds, well before the handler's 15-second hold
		// ends.
		assertTrue(System.currentTimeMillis() - start < 10000);
		// Nothing is kept from the partial body, and the point is not drawn without its icon.
		assertFalse(cached.exists());
		assertNull(drawnAt(122, 33));
	}

	@Test
	public void aFillOnlyStyleDrawsPolygonsCirclesAndTheBallsOfMultiPoints()
	{
		StyleGroup fill = new StyleGroup();
		// A style with a fill but no stroke and no marker.
		fill.setFill(new Fill(Color.YELLOW));
		Feature polygon = new Feature(square(121, 33), fill), circle = new Feature(new CircleXY(new Coord(121, 34), 100), fill);
		Feature points = new Feature(new MultiPointXY(new ArrayList<PointXY>(Arrays.asList(new PointXY(new Coord(121, 35))))), fill);
		VectorLayer layer = new VectorLayer(new vw.source.Vector());
		SimpleRenderer unstyled = new SimpleRenderer();
		// With the renderer's style cleared, each feature is drawn only with its own fill-only
		// group.
		unstyled.setStyle(null);
		layer.setRenderer(unstyled);
		layer.setSelectable(true);
		// Added before its features, so each one below is drawn through item events on a shown
		// layer.
		map.getLayers().add(layer);
		features(layer).add(polygon);
		features(layer).add(circle);
		features(layer).add(points);

		assertEquals(on(layer, polygon), drawnAt(121, 33));
		assertEquals(on(layer, circle), drawnAt(121, 34));
		// The multi-point is drawn as a ball even without a marker, and is picked at its one
		// point.
		assertEquals(on(layer, points), drawnAt(121, 35));
	}
}
