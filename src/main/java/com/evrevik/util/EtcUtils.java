/*
 * Converts between density-independent pixels and physical pixels, scaling by the device's
 * densityDpi against the 160 dpi baseline.
 */
package com.evrevik.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class EtcUtils
{
	private static Resources resources;
	
	// dp to px
	public static float convertDpToPixel(float dp, Context context)
	{
		resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		// Dividing by 160f keeps this in float arithmetic. For example, densityDpi 480 gives a
		// factor of 3, so 10 dp becomes 30 px and convertPixelToDp turns 30 back into 10.
		float px = dp * (metrics.densityDpi / 160f);
		
		return px;
	}
	
	// px to dp
	public static float convertPixelToDp(float px, Context context)
	{
		resources = context.getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		float dp = px / (metrics.densityDpi / 160f);
		
	    return dp;
	}
}
