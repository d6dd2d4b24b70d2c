/*
 * Checks that GoogleADFull does not finish on its way to resumed. Once the queued main-looper work
 * runs, it must show an "Ad" toast and finish.
 */
package kr.co.dorranix.lib.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GoogleADFullTest
{
    @Test
    public void showsAdOnceLoadedThenFinishes()
    {
        GoogleADFull activity = Robolectric.buildActivity(GoogleADFull.class).create().start().resume().get();
        assertFalse(activity.isFinishing());

        // Robolectric holds tasks posted to the main looper until idle runs them, so the toast and
        // the finish can only happen after this call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
