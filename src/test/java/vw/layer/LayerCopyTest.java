/*
 * Layer tests run on a map that MapHost.loaded brings up against the local MapDataServer. A vector
 * layer's clone is shown to steer the original's engine layer, because hiding the clone removes
 * the original's pick result. A cloned WFS layer is shown to make an engine layer named after its
 * type name. BasemapLayer is shown to report GRAPHIC as the old type when changed.
 */
package vw.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.evrevik.libvworld.XDWORLDAPI;

import java.util.ArrayList;

import mapstub.MapDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vw.ChangedEventArgs;
import vw.Coord;
import vw.Enum;
import vw.Event;
import vw.Feature;
import vw.Map;
import vw.MapHost;
import vw.Size;
import vw.geom.PointXY;
import vw.source.Vector;
import vw.source.WFS;
import vw.style.Icon;
import vw.style.StyleGroup;

/** Copies of layers and a base map layer of a given type, on a loaded map; the engine is read only through its natives. */
@RunWith(RobolectricTestRunner.class)
public class LayerCopyTest
{
	MapDataServer server;
	Map map;

	@Before
	public void setUp() throws Exception
	{
		server = MapDataServer.start();
		Activity activity = Robolectric.setupActivity(Activity.class);
		FrameLayout parent = new FrameLayout(activity);
		// The parent is made the content view, so it sits in the activity's window before the map
		// is loaded into it.
		activity.setContentView(parent);
		map = MapHost.loaded(parent);
	}

	@After
	public void stopServer()
	{
		server.stop();
	}

	@Test
	public void aCopyDrivesTheEngineLayerOfACreatedLayerAndCreatesItsOwnOtherwise() throws Exception
	{
		StyleGroup style = new StyleGroup();
		Icon icon = new Icon();
		icon.setSrc("/icons/pin.png");
		icon.setSize(new Size(20, 20));
		style.setMarker(icon);
		VectorLayer layer = new VectorLayer(new Vector());
		// Selectable, so the engine's hit test at the feature's position can report it.
		layer.setSelectable(true);
		Feature point = new Feature(new PointXY(new Coord(127.9, 38.1)), style);
		((Vector) layer.getSource()).getFeatures().add(point);
		map.getLayers().add(layer);
		// The pick answer starts with 1, then the layer's realName and '#', so the feature is
		// found under that engine layer name.
		assertTrue(pick(127.9, 38.1).startsWith("1," + layer.realName() + "#"));
		((VectorLayer) layer.clone()).setVisible(false);
		assertNull(pick(127.9, 38.1));

		WFS source = new WFS("http://wfs.example.com/wfs", "");
		source.setTypeName("copied_wfs");
		map.getLayers().add((VectorLayer) new VectorLayer(source).clone()); // its label field is read
		// The probe POI is put into layer copied_wfs, the source's type name. Its deletion
		// returning true is taken as proof that the added clone made that engine layer.
		XDWORLDAPI.XDECreatePOI("copied_wfs", "probe", 127, 38, 0, "", "", "", 0, 0, 0, 0, 0, 0, 0, 0, 0);
		assertTrue(XDWORLDAPI.XDEDeleteObject("copied_wfs", "probe"));
	}

	@Test
	public void aBasemapLayerStartsAsTheGivenType()
	{
		final ArrayList<ChangedEventArgs> heard = new ArrayList<ChangedEventArgs>();
		BasemapLayer basemap = new BasemapLayer(Enum.BasemapType.GRAPHIC);
		// Created before the listener is set, so the only event heard comes from setType.
		basemap.create();
		basemap.setBasemapLayerEvent(new Event.BasemapLayerEvent()
		{
			@Override
			public void basemapTypeChanged(BasemapLayer sender, ChangedEventArgs args)
			{
				heard.add(args);
			}
		});
		basemap.setType(Enum.BasemapType.PHOTO);
		// The first event's old value must be GRAPHIC, the type given to the constructor.
		assertEquals(Enum.BasemapType.GRAPHIC, heard.get(0).getOld());
	}

	/**
	 * XDELongLatToScreen answers an "x,y" string. Both parts are parsed as doubles and truncated
	 * to whole pixels for XDEGetSelectedObject, which the tests expect to give null where nothing
	 * is hit.
	 */
	static String pick(double x, double y)
	{
		String[] at = XDWORLDAPI.XDELongLatToScreen(x, y, 0).split(",");
		return XDWORLDAPI.XDEGetSelectedObject((int) Double.parseDouble(at[0]), (int) Double.parseDouble(at[1]));
	}
}
