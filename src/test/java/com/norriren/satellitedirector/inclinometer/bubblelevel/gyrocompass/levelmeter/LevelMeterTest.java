/*
 * Robolectric tests for the level screen. The setup registers a shadow accelerometer and builds
 * LevelMeter, and each tilt sends one reading and then advances the main looper so the screen's
 * queued work applies it. The checks read the angle label's text and colour, the positions of the
 * bubble and marker, the calibrate button's click and long click, and the offsets the activity
 * keeps in its own preferences and fields. Readings are raw accelerometer values in m/s², so each
 * expected angle follows from the direction of its vector.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.levelmeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LevelMeterTest {
    /**
     * Text colour expected when every angle the label shows rounds to 0; GREY below is expected
     * for any other reading.
     */
    private static final int GREEN = Color.rgb(32, 255, 32);
    private static final int GREY = Color.rgb(180, 180, 180);

    private final SensorManager sensorManager =
            (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    private LevelMeter activity;

    @Before
    public void open() {
        // Only the accelerometer is registered, and it is registered before the activity is built,
        // so the activity's listener can be registered for it and the tilt readings reach that
        // listener.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = Robolectric.buildActivity(LevelMeter.class).setup().get();
    }

    /** Sends an accelerometer reading and lets the tilt updater run. */
    private void tilt(float x, float y, float z) {
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(sensor, new float[] {x, y, z}).build(), sensor);
        // Advances the looper clock by 300 ms and runs what falls due, so the label and views
        // reflect the reading; the assertions assume the updater runs within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private TextView label() {
        return activity.findViewById(R.id.angleLabel);
    }

    @Test
    public void tiltMovesBubbleAndMarkerAndSetsTheAngleTextAndItsColour() {
        // A nearly flat reading, tilted well under half a degree on each axis, rounds to 0 on both
        // and shows in green; its bubble and marker positions become the baseline.
        tilt(0.02f, -0.03f, 9.81f);
        assertEquals("x: 0°\ny: 0°", label().getText().toString());
        assertEquals(GREEN, label().getCurrentTextColor());
        View bubble = activity.findViewById(R.id.mainBubble);
        View marker = activity.findViewById(R.id.markerX);
        float levelX = bubble.getX();
        float levelY = bubble.getY();
        float markerX = marker.getX();

        // The vector (4.91, -2.5, 8.1) has a length of about 9.80. Its x part is about half of
        // that, 30°, and its y part about a quarter, -15°, so the label shows both angles and
        // turns grey. The bubble must move right and down, and the marker right.
        tilt(4.91f, -2.5f, 8.1f);
        assertEquals("x: 30°\ny: -15°", label().getText().toString());
        assertEquals(GREY, label().getCurrentTextColor());
        assertTrue(bubble.getX() > levelX);
        assertTrue(bubble.getY() > levelY);
        assertTrue(marker.getX() > markerX);
    }

    @Test
    public void pastFiftyFiveDegreesOnlyTheOtherAxisShowsAndStandingOnAnEdgeReadsLevel() {
        // Here the x part, 9.5 of a length near 9.62, is a tilt past 80°, beyond 55°, so the x
        // line is dropped and only y shows. The y part, 0.02, rounds to 0, so the label is green
        // and ends with a newline.
        tilt(9.5f, 0.02f, 1.5f);
        assertEquals("y: 0°\n", label().getText().toString());
        assertEquals(GREEN, label().getCurrentTextColor());

        // The same case with the axes swapped: y, at about -81°, is dropped, and x's 0.5 of about
        // 9.73 is near 2.9°, shown as 3° in grey.
        tilt(0.5f, -9.6f, 1.5f);
        assertEquals("x: 3°\n", label().getText().toString());
        assertEquals(GREY, label().getCurrentTextColor());
    }

    @Test
    public void calibrateNearLevelStoresTheOffsetsAndRefusesAwayFromLevel() {
        tilt(0.5f, -0.3f, 9.8f);
        // At this reading, about 2.9° on x and -1.7° on y, calibration is accepted and confirmed
        // with the calibrateDone toast.
        activity.findViewById(R.id.buttonCalibrate).performClick();
        assertEquals(activity.getString(R.string.calibrateDone), ShadowToast.getTextOfLatestToast());
        // No new reading is sent; the looper run alone must redraw the label from the last reading
        // with the offsets applied, turning 3 and -2 into 0 and 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("x: 0°\ny: 0°", label().getText().toString());
        // getPreferences names its file after the activity class, so a fresh LevelMeter loads the
        // same stored offsets. These are the raw x and y readings 0.5 and -0.3, not angles.
        LevelMeter reopened = Robolectric.buildActivity(LevelMeter.class).setup().get();
        assertEquals(0.5f, reopened.offsetX, 0f);
        assertEquals(-0.3f, reopened.offsetY, 0f);

        // 1.2 on x is about a 7° tilt. It must be refused with calibrateError and leave the stored
        // offsets as they were, so the limit lies between this reading and the one accepted above.
        tilt(1.2f, 0f, 9.7f);
        activity.findViewById(R.id.buttonCalibrate).performClick();
        assertEquals(activity.getString(R.string.calibrateError), ShadowToast.getTextOfLatestToast());
        assertEquals(0.5f, activity.getPreferences(Context.MODE_PRIVATE).getFloat("calibrateOffsetX", 0), 0f);
    }

    @Test
    public void longPressResetsTheOffsets() {
        tilt(0.5f, -0.3f, 9.8f);
        activity.findViewById(R.id.buttonCalibrate).performClick();
        activity.findViewById(R.id.buttonCalibrate).performLongClick();
        assertEquals(activity.getString(R.string.calibrateReseted), ShadowToast.getTextOfLatestToast());
        // The default of 1 passed here makes the check fail if the key were missing, so the reset
        // must store 0 rather than remove the keys.
        assertEquals(0f, activity.getPreferences(Context.MODE_PRIVATE).getFloat("calibrateOffsetX", 1), 0f);
        assertEquals(0f, activity.getPreferences(Context.MODE_PRIVATE).getFloat("calibrateOffsetY", 1), 0f);
        tilt(0.5f, -0.3f, 9.8f);
        // With the offsets back at 0, the same reading shows its uncorrected angles again, 3° and
        // -2°.
        assertEquals("x: 3°\ny: -2°", label().getText().toString());
    }
}
