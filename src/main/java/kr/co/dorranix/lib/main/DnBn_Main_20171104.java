/*
 * Main Activity. onCreate builds a vw.Map inside map_container and gives it the API key from the
 * string resources. onResume and onPause search that container for the GLSurfaceView that the map
 * placed there and forward the lifecycle to it. GL rendering therefore stops while the screen is
 * in the background.
 */
package kr.co.dorranix.lib.main;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kr.co.dorranix.commonlibcjs02.R;
import vw.Map;
import vw.MapOption;

/**
 * The main screen: a 3D map.
 */
public class DnBn_Main_20171104 extends Activity
{
    Map m_Map;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        m_Map = new Map((ViewGroup) findViewById(R.id.map_container), new MapOption());
        m_Map.setServiceKey(getString(R.string.vworld_api_key));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The view is looked up on every call rather than stored, because it may be absent; when
        // it is, the forwarding is skipped.
        GLSurfaceView mapView = findMapView(findViewById(R.id.map_container));
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause()
    {
        GLSurfaceView mapView = findMapView(findViewById(R.id.map_container));
        // The GL view is paused before super.onPause, which is the reverse of the order used in
        // onResume.
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    /** The map's GL view inside the layout (none when the map got no key): the map pauses and resumes with it. */
    private static GLSurfaceView findMapView(View view)
    {
        // The search is depth-first, so the first GLSurfaceView found in child order is the one
        // returned.
        if (view instanceof GLSurfaceView) return (GLSurfaceView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
            {
                GLSurfaceView found = findMapView(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
