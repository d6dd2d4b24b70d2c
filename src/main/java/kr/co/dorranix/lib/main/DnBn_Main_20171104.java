package kr.co.dorranix.lib.main;

import android.app.Activity;
import android.os.Bundle;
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
}
