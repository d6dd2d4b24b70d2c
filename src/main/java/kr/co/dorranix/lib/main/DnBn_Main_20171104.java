package kr.co.dorranix.lib.main;

import android.app.Activity;
import android.os.Bundle;

import kr.co.dorranix.commonlibcjs02.R;

/**
 * The main screen.
 */
public class DnBn_Main_20171104 extends Activity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
