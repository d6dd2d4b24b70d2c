/*
 * Stand-in for Google Mobile Ads' InterstitialAd (an ad service, not rebuilt). Like the real one it
 * loads asynchronously: the listener is told onAdLoaded on the main looper after loadAd. show()
 * puts up a plain placeholder (a toast reading "Ad") instead of a served ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd
{
    private final Context m_Context;
    private String m_AdUnitId;
    private AdListener m_Listener;
    private boolean m_bLoaded;

    public InterstitialAd(Context context)
    {
        m_Context = context;
    }

    public void setAdUnitId(String adUnitId)
    {
        m_AdUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener)
    {
        m_Listener = listener;
    }

    /**
     * Ignores the request and the unit ID; the library throws when no ID is set.
     */
    public void loadAd(AdRequest request)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                m_bLoaded = true;
                if (m_Listener != null)
                    m_Listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded()
    {
        return m_bLoaded;
    }

    /**
     * Stays loaded after show, unlike the library.
     */
    public void show()
    {
        if (m_bLoaded)
            Toast.makeText(m_Context, "Ad", Toast.LENGTH_LONG).show();
    }
}
