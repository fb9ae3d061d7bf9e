/*
 * Checks that the gotit control closes each help screen. Both layouts must use the same gotit id,
 * because one helper looks it up on either activity.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpScreensTest {
    /**
     * Builds the screen through the full lifecycle before clicking, so listeners attached during
     * creation are in place.
     */
    private static void assertGotItCloses(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.gotit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void gotItClosesTheLevelHelp() {
        assertGotItCloses(Help_Activtylevel.class);
    }

    @Test
    public void gotItClosesTheSatelliteHelp() {
        assertGotItCloses(Help_Activtysat.class);
    }
}
