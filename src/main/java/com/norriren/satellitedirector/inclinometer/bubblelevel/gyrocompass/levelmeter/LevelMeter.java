/*
 * Shows a bubble level driven by accelerometer readings from a TiltSensor. onCreate loads
 * calibration offsets and a launch counter from private preferences. It then schedules
 * LayoutAdjuster once after 200 ms to size the views from the frame width, and TiltUpdater after
 * 210 ms, which repeats every 50 ms. Each tick subtracts the stored offsets, clamps the readings,
 * turns them into angles for the label, and moves the two axis markers and the bubble. The
 * calibrate button's click and long-click listeners rewrite the shared offsets that the next tick
 * reads, and onDestroy removes both pending runnables.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.levelmeter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.BaseActivity;

import ads.AdHelper;

import sensors.TiltSensor;

public class LevelMeter extends BaseActivity implements View.OnClickListener {

    public ImageView bubble;
    public ImageView frame;
    public ImageView outerFrame;
    public ImageView centerRing;

    public ImageView xMarker;
    public ImageView yMarker;

    public ImageView sideMarker;
    public ImageView topMarker;

    public ImageButton calibrateButton;
    public TiltSensor sensor;

    public Handler tiltHandler;
    public TiltUpdater tiltRunnable;

    public Handler layoutHandler;
    public LayoutAdjuster layoutRunnable;

    public SharedPreferences prefs;

    public float offsetX; //Offsets set by the Calibration
    public float offsetY;

    /**
     * Calibrated acceleration from the last tick: the raw sensor value minus the offset. After
     * clamping, X and Y lie within ±9.8, while Z is neither offset nor clamped.
     */
    public float tiltX;
    public float tiltY;
    public float tiltZ;

    /**
     * Set by LayoutAdjuster to 15% of the frame width and used there as the thickness of both
     * marker strips.
     */
    public int bubbleSize;

    /**
     * Half the width and height of centerRing, recomputed on every tick and used as the origin for
     * the bubble position.
     */
    public int centerX = 0;
    public int centerY = 0;

    /**
     * Counts how many times onCreate has run, persisted under viewCounter.
     */
    public int viewCount;

    public TextView angleLabel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bubble_lime);

        prefs = getPreferences(Context.MODE_PRIVATE);
        sensor = new TiltSensor(this);

        getApplicationContext().getPackageName();


        bubble = findViewById(R.id.mainBubble);
        xMarker = findViewById(R.id.markerX);
        frame = findViewById(R.id.mainFrame);
        yMarker = findViewById(R.id.markerY);
        outerFrame = findViewById(R.id.outerFrame);
        centerRing = findViewById(R.id.centerRing);
        sideMarker = findViewById(R.id.sideMarker);
        topMarker = findViewById(R.id.topMarker);
        RelativeLayout mainLayout = findViewById(R.id.mainMeterLayout);
        calibrateButton = findViewById(R.id.buttonCalibrate);
        ImageButton buttonClose = findViewById(R.id.buttonClose);
        angleLabel = findViewById(R.id.angleLabel);

        //Start the layout updater
        layoutHandler = new Handler();
        layoutRunnable = new LayoutAdjuster();
        // The 200 ms delay gives the views time to be measured, because LayoutAdjuster reads
        // frame.getWidth(). The 210 ms start for the tilt loop puts its first tick after that
        // sizing pass.
        layoutHandler.postDelayed(layoutRunnable, 200);

        //start the tilt listener
        tiltHandler = new Handler();
        tiltRunnable = new TiltUpdater();
        tiltHandler.postDelayed(tiltRunnable, 210);

        // Set up the calibration button behavior
        calibrateButton.setOnLongClickListener(new ResetCalibrationListener());
        calibrateButton.setOnClickListener(new CalibrateClickListener());

        //get the Calibration data
        offsetX = prefs.getFloat("calibrateOffsetX", 0);
        // Both offsets default to 0 when no calibration has been saved, so raw readings are used
        // directly.
        offsetY = prefs.getFloat("calibrateOffsetY", 0);

        viewCount = prefs.getInt("viewCounter", 0) + 1;

        SharedPreferences.Editor prefsEdit;

        prefsEdit = prefs.edit();
        prefsEdit.putInt("viewCounter", viewCount);
        // commit writes synchronously, so the incremented counter is on disk before onCreate
        // returns.
        prefsEdit.commit();
    }

    /**
     * Runs on the main thread through tiltHandler and reposts itself at the end of run, giving a
     * roughly 50 ms refresh loop until onDestroy removes it.
     */
    public final class TiltUpdater implements Runnable {


        @Override
        public final void run() {

            tiltX = sensor.accelX - offsetX;
            tiltY = sensor.accelY - offsetY;
            tiltZ = sensor.accelZ;

            //Calculate the absolute tilt
            float absX = Math.abs(tiltX);
            float absY = Math.abs(tiltY);
            // The absolute values are taken before clamping, so they can exceed 9.8 and feed the
            // marker and colour thresholds below.
            float absZ = Math.abs(tiltZ);

            //Cap the Vector at 9.8m/s^2
            if (tiltX > 9.8) {
                tiltX = 9.8f;
            }
            if (tiltX < -9.8) {
                tiltX = -9.8f;
            }
            if (tiltY > 9.8) {
                tiltY = 9.8f;
            }
            if (tiltY < -9.8) {
                tiltY = -9.8f;
            }

            double degreesX = 0.0;
            double degreesY = 0.0;

            // Clamping to 9.8 keeps the asin argument below 1 and avoids NaN. For example, 9.8 /
            // 9.82 is about 0.998, which gives about 86 degrees.
            degreesX = Math.toDegrees(Math.asin(tiltX / 9.82));
            degreesY = Math.toDegrees(Math.asin(tiltY / 9.82));

            // Small negative angles are snapped to 0 so that %.0f prints 0 instead of -0. For
            // example, -0.3 would otherwise show as -0°.
            if ((degreesX > -0.5f) && (degreesX < 0.0f)) {
                degreesX = 0.0;
            }
            if ((degreesY > -0.5f) && (degreesY < 0.0f)) {
                degreesY = 0.0;
            }

            // Beyond 55 degrees on one axis, only the other axis is shown, because the device is
            // nearly on its edge.
            if (Math.abs(degreesX) > 55) {
                angleLabel.setText(String.format("y: %.0f°\n", degreesY));
            } else if (Math.abs(degreesY) > 55) {
                angleLabel.setText(String.format("x: %.0f°\n", degreesX));
            } else {
                angleLabel.setText(String.format("x: %.0f°\ny: %.0f°", degreesX, degreesY));
            }
            // Calculate the position of the markers

            //Actual Position Calculations on the Y axis
            if (tiltY > 9.0f) {
                // case Y axis positive:
                yMarker.setY(outerFrame.getY());
                yMarker.setImageResource(R.drawable.markerhoriz);
                yMarker.setRotation(90);
                angleLabel.setRotation(0);
            } else if (tiltY < -9.0f) {
                // case Y axis negative:
                yMarker.setY(outerFrame.getY() + outerFrame.getHeight() - yMarker.getHeight() - 4);
                yMarker.setImageResource(R.drawable.markerhoriz);
                yMarker.setRotation(270);
                angleLabel.setRotation(180);
            } else {
                // case outside of local peaks
                yMarker.setY(outerFrame.getY() + (outerFrame.getHeight() / 2) - (yMarker.getHeight() / 2) - (tiltY * outerFrame.getHeight()) / 23);
                yMarker.setImageResource(R.drawable.markervert);
                yMarker.setRotation(0);
            }

            //Calculate the actual Position of the X axis
            if (tiltX > 9.0f) {
                xMarker.setX(frame.getX() + frame.getWidth() - xMarker.getWidth() - 4);
                xMarker.setImageResource(R.drawable.markerarrow);
                xMarker.setRotation(90);
                angleLabel.setRotation(90);
            } else if (tiltX < -9.0f) {
                xMarker.setX(frame.getX());
                xMarker.setImageResource(R.drawable.markerarrow);
                xMarker.setRotation(270);
                angleLabel.setRotation(270);
            } else {
                // This mirrors the Y case, but positive tilt moves the marker right. For a 600 px
                // frame and tiltX 2.3, it moves 60 px right of centre.
                xMarker.setX(frame.getX() + (frame.getWidth() / 2) - (xMarker.getWidth() / 2) + (tiltX * frame.getWidth()) / 23);
                xMarker.setImageResource(R.drawable.markervert);
                xMarker.setRotation(90);
            }

            //Set the marker images if they are close together
            if (((tiltX > 7.0) || (tiltX > 3.0 && absY > 4)) && (absY < 9)) {
                yMarker.setImageResource(R.drawable.markerhoriz);
                yMarker.setRotation(180);
            } else if (((tiltX < -7.0) || (tiltX < -3.0 && absY > 4)) && (absY < 9)) {
                yMarker.setImageResource(R.drawable.markerhoriz);
                yMarker.setRotation(0);
            }
            if (((tiltY > 7.0) || (tiltY > 3.0 && absX > 4)) && (absX < 9)) {
                xMarker.setImageResource(R.drawable.markerarrow);
                xMarker.setRotation(0);
            } else if (((tiltY < -7.0) || (tiltY < -3.0 && absX > 4)) && (absX < 9)) {
                xMarker.setImageResource(R.drawable.markerarrow);
                xMarker.setRotation(180);
            }

            //====================================================================================================================
            //==============Bubble Rendering Part
            //====================================================================================================================


            //here we calculate the actual physical position of the ball

            centerX = centerRing.getWidth() / 2;
            centerY = centerRing.getHeight() / 2;

            // both axes are scaled by the horizontal radius
            int xoffset = (int) (tiltX * (centerX / 14));
            // With integer division, a centerRing narrower than 28 px gives centerX / 14 = 0, so
            // the bubble stays at centre. For centerX 300, the scale is 21 px per m/s², so tilt
            // 9.8 moves the bubble 205 px.
            int yoffset = (int) (tiltY * (centerX / 14));

            bubble.setX(centerX + xoffset - (bubble.getWidth() / 2));
            // Y is subtracted, so positive tiltY moves the bubble up, matching the yMarker
            // direction.
            bubble.setY(centerY - yoffset - (bubble.getHeight() / 2));

            // Highlight the label when the device is level on one or both axes
            if ((absX >= 0.06) || (absY >= 0.06)) {
                if ((absX >= 0.06) || (absY <= 8)) {
                    if ((absY >= 0.06) || (absX <= 8)) {
                        angleLabel.setTextColor(Color.rgb(180, 180, 180));
                    } else {
                        angleLabel.setTextColor(Color.rgb(32, 255, 32));
                    }
                } else {
                    angleLabel.setTextColor(Color.rgb(32, 255, 32));
                }
            } else {
                angleLabel.setTextColor(Color.rgb(32, 255, 32));
            }

            tiltHandler.postDelayed(tiltRunnable, 50);
        }
    }

    /**
     * Runs once and is never reposted. If the frame is 100 px wide or less at that moment, no
     * sizes are changed.
     */
    public final class LayoutAdjuster implements Runnable {

        @Override
        public final void run() {
            int fwidth = frame.getWidth();

            if (fwidth > 100) {
                bubbleSize = (int) (0.15 * frame.getWidth());

                // outerFrame becomes a vertical strip as tall as the frame is wide, and frame
                // becomes a horizontal strip bubbleSize high. For a width of 600, both strips are
                // 90 px thick.
                outerFrame.getLayoutParams().height = frame.getWidth();

                outerFrame.getLayoutParams().width = bubbleSize;

                frame.getLayoutParams().height = bubbleSize;
                yMarker.getLayoutParams().height = bubbleSize;
                yMarker.getLayoutParams().width = bubbleSize;
                xMarker.getLayoutParams().height = bubbleSize;
                xMarker.getLayoutParams().width = bubbleSize;

                sideMarker.getLayoutParams().height = bubbleSize;
                sideMarker.getLayoutParams().width = bubbleSize;
                sideMarker.setRotation(90);
                // The side and top markers are centred on the vertical and horizontal strips
                // respectively.
                sideMarker.setY(outerFrame.getY() + frame.getWidth() / 2 - bubbleSize / 2);

                topMarker.getLayoutParams().height = bubbleSize;
                topMarker.getLayoutParams().width = bubbleSize;


                topMarker.setX(frame.getX() + frame.getWidth() / 2 - bubbleSize / 2);

                centerRing.getLayoutParams().width = frame.getWidth() - bubbleSize;
                centerRing.getLayoutParams().height = frame.getWidth() - bubbleSize;

                // centerRing fills the frame width minus one strip, and the bubble is that size
                // divided by 5.75. For width 600, the ring is 510 px and the bubble 88 px.
                bubble.getLayoutParams().width = (int) ((frame.getWidth() - bubbleSize) / 5.75);
                bubble.getLayoutParams().height = (int) ((frame.getWidth() - bubbleSize) / 5.75);

                // requestLayout is needed because changing LayoutParams fields in place does not
                // trigger a new layout pass.
                centerRing.requestLayout();
                bubble.requestLayout();
            }
        }
    }

    /**
     * Stores the current raw readings as the zero point, so later ticks measure tilt relative to
     * this pose.
     */
    public final class CalibrateClickListener implements View.OnClickListener {

        @Override
        @SuppressLint("WrongConstant")
        public void onClick(View v) {
            //Calibrate only if tiltX and tiltY are low enough. (1m/s^2 per axis tolerated)
            if (!(Math.abs(sensor.accelX) >= 1.0f) && !(Math.abs(sensor.accelY) >= 1.0f)) {
                offsetX = sensor.accelX;
                offsetY = sensor.accelY;

                SharedPreferences.Editor prefsEdit;

                prefsEdit = prefs.edit();
                prefsEdit.putFloat("calibrateOffsetX", offsetX);
                prefsEdit.putFloat("calibrateOffsetY", offsetY);
                prefsEdit.commit();

                Toast toast = Toast.makeText(getApplicationContext(), R.string.calibrateDone, Toast.LENGTH_LONG);
                toast.show();
            } else {
                Toast toast = Toast.makeText(getApplicationContext(), R.string.calibrateError, Toast.LENGTH_LONG);
                toast.show();
            }

        }
    }

    /**
     * Clears the offsets in memory and in preferences, so the next tick uses raw readings.
     */
    public final class ResetCalibrationListener implements View.OnLongClickListener {
        @Override
        @SuppressLint("WrongConstant")
        public final boolean onLongClick(View v) {
            offsetX = 0;
            offsetY = 0;

            SharedPreferences.Editor prefsEdit;

            prefsEdit = prefs.edit();
            prefsEdit.putFloat("calibrateOffsetX", offsetX);
            prefsEdit.putFloat("calibrateOffsetY", offsetY);
            prefsEdit.commit();

            Toast toast = Toast.makeText(getApplicationContext(), R.string.calibrateReseted, Toast.LENGTH_SHORT);
            toast.show();

            // Returning true consumes the long press, so the short-click calibration does not also
            // run.
            return true;
        }
    }

    @Override
    public final void onDestroy() {
        // Removing the pending callbacks stops the self-reposting tilt loop from touching views
        // after the activity is destroyed.
        tiltHandler.removeCallbacks(tiltRunnable);
        layoutHandler.removeCallbacks(layoutRunnable);
        super.onDestroy();
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onClick(View v) {
        switch (v.getId()) {


        }
    }

    /**
     * Runs the ad helper's exit hook before finishing this activity.
     */
    @Override
    public final void exit() {
        AdHelper.onExit(LevelMeter.this);
        finish();
    }

}
