/*
 * Checks Exit_Activity's three behaviours on a freshly set-up screen. The loaded native ad must
 * appear in its placeholder. The exit control must finish the screen and move the task to the
 * back. The rate control must start a view intent for this package's store page.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class Exit_ActivityTest {
    private Exit_Activity open() {
        return Robolectric.buildActivity(Exit_Activity.class).setup().get();
    }

    @Test
    public void showsTheLoadedNativeAdInTheAdPlaceholder() {
        Exit_Activity activity = open();
        // Requires the ad to be available straight after setup, with no looper idling in between.
        assertNotNull(Exit_Activity.getNativeAd(activity));
        TextView headline = activity.adPlaceholder.findViewById(R.id.ad_headline);
        // Compares the placeholder's ad_headline text with e() of the same object getNativeAd
        // returns, so the placeholder must show that ad.
        assertEquals(Exit_Activity.getNativeAd(activity).e(), headline.getText().toString());
    }

    @Test
    public void exitFinishesTheScreenAndSendsTheTaskBack() {
        Exit_Activity activity = open();
        activity.findViewById(R.id.exitapp).performClick();
        assertTrue(activity.isFinishing());
        // The shadow records the call to moveTaskToBack, so this confirms the task went to the
        // back and not only that the activity finished.
        assertTrue(Shadows.shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void rateOpensTheStorePageOfThisPackage() {
        Exit_Activity activity = open();
        activity.findViewById(R.id.rate).performClick();
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The URI is built from the runtime package name, so it follows the installed
        // applicationId.
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
    }
}
