/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service, not rebuilt). Only what the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest
{
    private AdRequest()
    {
    }

    public static class Builder
    {
        public AdRequest build()
        {
            return new AdRequest();
        }
    }
}
