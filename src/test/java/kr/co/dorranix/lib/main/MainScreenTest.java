/*
 * Tests the main screen against a local map-data server. MapHost.load plays the GL setup for the
 * Activity's map, after which the layers, the camera and the key request are checked. A second
 * test checks that pausing the screen stops a running camera action from moving the view. The
 * layer catalogue is shared static state, so it is cleared before each test.
 */
package kr.co.dorranix.lib.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evrevik.libvworld.XDWORLDAPI;

import java.util.ArrayList;

import mapstub.MapDataServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import vw.MapHost;
import vw.cameraAction.Drive;
import vw.layer.Base;
import vw.layer.NamedLayerFactory;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
    MapDataServer server;

    @Before
    public void startServer() throws Exception
    {
        server = MapDataServer.start();
        // catalogue() can be null before any map has loaded, hence the check.
        if (MapHost.catalogue() != null) MapHost.catalogue().clear();
    }

    @After
    public void stopServer()
    {
        server.stop();
    }

    @Test
    public void mapLoadsWithTheCatalogue() throws Exception
    {
        DnBn_Main_20171104 activity = Robolectric.setupActivity(DnBn_Main_20171104.class);
        assertTrue(MapHost.load(activity.m_Map, 480, 800));

        assertNotNull(activity.m_Map.getCamera());
        // The building layer is expected to be the map's model layer.
        assertEquals(NamedLayerFactory.getLayer("facility_build_mo"), activity.m_Map.getLayers().getModel());
        assertNotNull(activity.m_Map.getLayers().getModel());
        assertFalse(NamedLayerFactory.getLayer("hybrid_rail_mo").getVisible());
        assertTrue(NamedLayerFactory.getLayer("hybrid_road_mo").getVisible());
        ArrayList<Base> catalogue = MapHost.catalogue();
        int subLayers = 0;
        // poi_road_mo must appear exactly once in the catalogue of six layers.
        for (Base layer : catalogue)
            if (layer == NamedLayerFactory.getLayer("poi_road_mo")) subLayers++;
        assertEquals(1, subLayers);
        assertEquals(6, catalogue.size());

        String key = activity.getString(kr.co.dorranix.commonlibcjs02.R.string.vworld_api_key);
        // The key request is made off the test thread. The test polls up to 200 times at 20 ms,
        // about 4 seconds, for the first hit, then checks that there was exactly one.
        for (int i = 0; i < 200 && server.hits(key) == 0; i++) Thread.sleep(20);
        assertEquals(1, server.hits(key));
        assertTrue(XDWORLDAPI.XDEGetDataPath().contains(activity.getPackageName()));
    }

    @Test
    public void mapPausesAndResumesWithTheScreen() throws Exception
    {
        ActivityController<DnBn_Main_20171104> screen = Robolectric.buildActivity(DnBn_Main_20171104.class).setup();
        assertTrue(MapHost.load(screen.get().m_Map, 480, 800));
        Drive drive = new Drive();
        // A running drive moves the look-at on every frame, which makes a frame's effect visible.
        drive.setSpeed(100);
        screen.get().m_Map.getCamera().setAction(drive);
        drive.start();

        screen.pause();
        // While paused, a drawn frame must leave the look-at where it was. After resume, the next
        // frame must move it.
        String before = XDWORLDAPI.XDECamGetLookatPos();
        MapHost.drawFrame(screen.get().m_Map);
        assertEquals(before, XDWORLDAPI.XDECamGetLookatPos());
        screen.resume();
        MapHost.drawFrame(screen.get().m_Map);
        assertNotEquals(before, XDWORLDAPI.XDECamGetLookatPos());
        drive.stop();
    }
}
