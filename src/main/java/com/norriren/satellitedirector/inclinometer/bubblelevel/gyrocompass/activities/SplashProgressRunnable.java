/*
 * Runnable for a worker thread that loops until the activity's counter reaches the bar's maximum.
 * Each step raises the counter by one through Splash_Activity's accessors, posts the new value to
 * the activity's handler and then sleeps.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.activities;

/**
 * Worker of the splash screen: raises the progress one step at a time until the progress bar is
 * full, and posts each step to the bar through the activity's handler.
 */
public final class SplashProgressRunnable implements Runnable {
    /** Pause between two steps; a hundred steps fill the bar before the splash closes at 5 s. */
    private static final long STEP_MILLIS = 45L;

    public final Splash_Activity activity;

    public SplashProgressRunnable(Splash_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int max = activity.progressBar.getMax();
        while (Splash_Activity.getProgress(activity) < max) {
            // Copied into a final local so each posted task sets the step it was created for, even
            // if the counter moves on before it runs.
            final int progress = Splash_Activity.setProgress(activity, Splash_Activity.getProgress(activity) + 1);
            Splash_Activity.getHandler(activity).post(() -> activity.progressBar.setProgress(progress));
            try {
                // Thread.sleep blocks, so this runnable has to run off the main thread or the
                // splash would freeze.
                Thread.sleep(STEP_MILLIS);
            } catch (InterruptedException e) {
                // Interruption ends the loop early and leaves the bar at its last posted step.
                return;
            }
        }
    }
}
