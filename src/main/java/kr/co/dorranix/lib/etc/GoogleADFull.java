/*
 * Activity that requests an interstitial ad as soon as it is created. When the ad reports that it
 * has loaded, it shows the ad and finishes itself.
 */
package kr.co.dorranix.lib.etc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kr.co.dorranix.commonlibcjs02.R;

public class GoogleADFull extends AppCompatActivity {

    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        // The listener is attached after loadAd has been called, and onAdLoaded runs only on a
        // successful load, so after a failed load this activity stays open.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
                if(mInterstitialAd.isLoaded())
                    mInterstitialAd.show();

                // Runs whether or not the show branch was taken, so the activity closes right
                // after the ad is shown.
                GoogleADFull.this.finish();
            }
        });

    }
}
