/*
 * Runs the main screen through create, start, resume and visible with native graphics. It loads
 * the map at the container's laid-out size and prints each catalogued layer, marking the hidden
 * ones. It then draws the whole window into a bitmap and writes it to target/main-screen.png. It
 * asserts nothing and only reports what the screen shows.
 */
package kr.co.dorranix.lib.main;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import mapstub.MapDataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import vw.MapHost;
import vw.layer.Base;

/**
 * The app's start under its host (README): launches the main screen through create/start/resume and saves a PNG
 * of what the screen shows. The map-data server stand-in serves the map, and the GL thread's calls are played
 * (MapHost). Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
    @Test
    public void start() throws Exception
    {
        MapDataServer server = MapDataServer.start();
        // visible() attaches and lays out the window, so the container has a real width and height
        // for the load below.
        DnBn_Main_20171104 activity = Robolectric.buildActivity(DnBn_Main_20171104.class).create().start().resume().visible().get();
        View container = activity.findViewById(kr.co.dorranix.commonlibcjs02.R.id.map_container);
        System.out.println("Map loaded: " + MapHost.load(activity.m_Map, container.getWidth(), container.getHeight()));
        for (Base layer : MapHost.catalogue())
            System.out.println("Layer: " + layer.getName() + (layer.getVisible() ? "" : " (hidden)"));
        View screen = activity.getWindow().getDecorView();
        // ARGB_8888 keeps full colour and alpha for the PNG.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png))
        {
            // PNG is lossless, so Android ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + png);
        server.stop();
    }
}
