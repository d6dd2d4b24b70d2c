/*
 * Tests LastGreeting's click handler. A view tagged "close" finishes the activity without a toast,
 * and the tag match ignores case. A view without a tag leaves the activity open and shows an error
 * toast.
 */
package kr.co.dorranix.lib.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LastGreetingTest
{
    @Test
    public void closeButtonFinishes()
    {
        LastGreeting activity = Robolectric.setupActivity(LastGreeting.class);
        // Found by tag in the inflated layout, so the layout's button must carry the tag "close".
        View button = activity.getWindow().getDecorView().findViewWithTag("close");
        assertTrue(button.performClick());
        assertTrue(activity.isFinishing());
        // The normal close path must not show any toast at all.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void upperCaseTagFinishesAndUntaggedViewShowsToast()
    {
        LastGreeting activity = Robolectric.setupActivity(LastGreeting.class);
        // A new View has no tag, which is the case that produces the error toast.
        activity.onClick_goToPage(new View(activity));
        assertFalse(activity.isFinishing());
        assertEquals("onClick_goToPage(View v) is something wrong.", ShadowToast.getTextOfLatestToast());

        View upper = new View(activity);
        upper.setTag("CLOSE");
        activity.onClick_goToPage(upper);
        assertTrue(activity.isFinishing());
    }
}
