/*
 * Launches the app the way the home screen would, then waits until the splash starts another
 * activity. While waiting it advances both real time and Robolectric's paused main-looper clock.
 * This lets the splash move on whether it relies on another thread or on delayed messages. The
 * next screen is then built from the intent the splash started, and its view tree is walked depth
 * first to print tiles.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app in its host here, Robolectric: README's start command runs this class; the plain
 * test command does not. It launches the manifest's launcher activity, lets the splash's 5 s pass,
 * follows the splash to the next screen and prints that screen and its tile texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's launcher activity. launch() then
        // builds that activity from the class named in the intent's component.
        Activity splash = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // Each 50 ms round sleeps in real time for work on other threads. It then moves the main
        // looper clock by the same 50 ms for posted delayed work. The loop stops at the first
        // started intent.
        for (int waited = 0; next == null; waited += 50) {
            // After about 10 s on both clocks, the run fails with the splash's class name instead
            // of looping forever.
            if (waited > 10000) {
                throw new AssertionError(splash.getClass().getSimpleName() + " opened no screen");
            }
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        Activity shown = launch(next);
        System.out.println("Shown: " + shown.getClass().getSimpleName());
        printTiles(shown.findViewById(android.R.id.content));
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, because getComponent() is dereferenced. asSubclass
        // rejects any class that is not an Activity.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** Prints the texts of each view that reacts to a click. */
    private static void printTiles(View view) {
        // A view with a click listener counts as one tile, and its subtree is not searched for
        // more tiles. Clickable children inside a tile show up only through their texts.
        if (view.hasOnClickListeners()) {
            StringBuilder texts = new StringBuilder();
            collectTexts(view, texts);
            System.out.println("  tile:" + texts);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTiles(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            // Each text gets a leading space. A tile holding "Compass" and "Find north" therefore
            // prints as "  tile: Compass Find north".
            texts.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
