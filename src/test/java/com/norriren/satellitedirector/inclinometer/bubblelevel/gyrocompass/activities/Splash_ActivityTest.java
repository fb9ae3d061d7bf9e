/*
 * Checks the splash timing. A worker fills the progress bar, then exactly 5 s of main-looper time
 * later Home_Activity starts, one interstitial is shown and the splash finishes. The test
 * alternates real sleeps with looper idles, because the bar moves in real time while the
 * navigation waits on the paused looper clock.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class Splash_ActivityTest {
    @Test
    public void opensHomeAfterFiveSecondsWithTheProgressBarFull() throws InterruptedException {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // The worker fills the bar in real time while the main looper's clock stands still; starting
        // the splash moved that clock by a few milliseconds, hence the margin below.
        long deadline = System.currentTimeMillis() + 20000;
        // A 20 s real-time deadline bounds the wait. A bar that never fills then fails at the
        // assertion below instead of hanging the test.
        while (splash.progressBar.getProgress() < splash.progressBar.getMax() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // idle() runs messages already due, such as progress posted by the worker, without
            // moving the clock forward.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(splash.progressBar.getMax(), splash.progressBar.getProgress());

        // 4900 ms plus the few milliseconds already passed stays short of 5 s, so nothing may have
        // started yet.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The next 100 ms crosses the 5 s mark, and the delayed start must happen within it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Home_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, splash.interstitialAd.shows);
        assertTrue(splash.isFinishing());
    }
}
