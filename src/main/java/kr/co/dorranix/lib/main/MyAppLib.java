/*
 * Application object. It holds the server name, read from resources at startup, the member and
 * corp ids, which other code assigns, and string preferences kept in a private SharedPreferences
 * file named after the package.
 */
package kr.co.dorranix.lib.main;

import android.app.Application;
import android.content.SharedPreferences;

import kr.co.dorranix.commonlibcjs02.R;

/**
 * Application object: the app server address, the member and corp ids, and the app's prefs.
 */
public class MyAppLib extends Application
{
    public String DnBn_Servername;
    public String mem_id_in_app = "";
    public String p_corp_id_in_app = "";

    @Override
    public void onCreate()
    {
        super.onCreate();
        DnBn_Servername = getString(R.string.dnbn_servername);
    }

    public void Set_Pref(String key, String value)
    {
        SharedPreferences.Editor editor = getSharedPreferences(getPackageName(), MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply writes to disk in the background. A Get_Pref call made right after still sees the
        // new value, because it reads the in-memory copy.
        editor.apply();
    }

    public String Get_Pref(String key)
    {
        // Returns "" for a key that was never set, so callers cannot tell an unset key from one
        // set to empty.
        return getSharedPreferences(getPackageName(), MODE_PRIVATE).getString(key, "");
    }
}
