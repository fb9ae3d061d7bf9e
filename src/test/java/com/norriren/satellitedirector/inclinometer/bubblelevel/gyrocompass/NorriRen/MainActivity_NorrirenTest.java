/*
 * Tests MainActivity_Norriren, the screen that compares the phone's heading with the azimuth to a
 * chosen satellite. setUp grants fine location and adds an accelerometer and a magnetometer before
 * any activity is built. The tests feed positions and sensor events through Robolectric shadows,
 * answer the satellite selection screen with a result intent, and read views and some of the
 * activity's fields. Each helper idles the main looper, so posted updates land before the
 * assertions run. Several tests destroy the activity and start a new one to check what survives a
 * restart.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen.views.FinderMapView;

import app.location2.PositionTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;

import orbit.Satellite;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_NorrirenTest {
    /**
     * JUnit creates a new instance for each test method, so these sensors are new each time and
     * are added fresh in setUp.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private final Sensor magnetometer = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
    private ActivityController<MainActivity_Norriren> controller;

    @Before
    public void setUp() {
        // The permission must be granted before start(), so the activity can request location
        // updates during setup.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(sensorManager).addSensor(accelerometer);
        shadowOf(sensorManager).addSensor(magnetometer);
    }

    private MainActivity_Norriren start() {
        // The controller is kept so tests can later drive pause, stop and destroy.
        controller = Robolectric.buildActivity(MainActivity_Norriren.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Sets both time fields to now, because a Location without them counts as incomplete on
        // the platform.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(location);
        idle();
    }

    /** Lays the phone flat with its top toward the heading, long enough for the smoothing to settle. */
    private void turnTo(int heading) {
        // Gravity along z lays the phone flat, and the horizontal field of 30 points along +y at
        // heading 0 and along -x at heading 90. The extra half degree makes the shown whole degree
        // equal the requested heading, for example 350.5 shows as "350°". Eighty pairs of events
        // let the smoothing settle.
        double angle = Math.toRadians(heading + 0.5);
        float[] field = {(float) (-30 * Math.sin(angle)), (float) (30 * Math.cos(angle)), -40F};
        for (int i = 0; i < 80; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[] {0F, 0F, 9.81F}).build(), accelerometer);
            shadowOf(sensorManager).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(magnetometer, field).build(), magnetometer);
        }
        idle();
    }

    private static Satellite satellite(String name) {
        // Matches the exact name in Satellite.ALL, and an unknown name fails with that name as the
        // message.
        for (Satellite satellite : Satellite.ALL) {
            if (satellite.name.equals(name)) {
                return satellite;
            }
        }
        throw new AssertionError(name);
    }

    /** Taps the satellite button and answers the selection screen it opened. */
    private static void select(MainActivity_Norriren activity, int resultCode, Satellite satellite) {
        activity.findViewById(R.id.actionButton).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(SatSelectActivity.class.getName(), request.getComponent().getClassName());
        // receiveResult delivers the intent to onActivityResult. The Satellite travels as an
        // extra, so the selection screen's answer is the object itself, not an id.
        shadowOf(activity).receiveResult(request, resultCode,
                new Intent().putExtra("MESSAGE_SELECTED_SATELLITE", satellite));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int azimuth(MainActivity_Norriren activity) {
        // intValue drops the fraction of the azimuth computed from the current position and
        // satellite.
        return activity.locationState.lookAngles.getAzimuth().intValue();
    }

    @Test
    public void headingShowsTheDeviationFromTheSatelliteAndAligningVibratesOnce() {
        MainActivity_Norriren activity = start();
        fix(48.1, 11.6);
        turnTo(0);
        select(activity, Activity.RESULT_OK, satellite("Astra 1KR"));
        int azimuth = azimuth(activity);
        Vibrator vibrator = activity.vibrator;

        // Turned 30° past the satellite, the heading and a "30°" difference show, and nothing
        // vibrates.
        turnTo(azimuth + 30);
        assertEquals((azimuth + 30) + "°", text(activity, R.id.headingText));
        assertEquals("30°", text(activity, R.id.differenceText));
        assertEquals(0L, shadowOf(vibrator).getMilliseconds());

        // Reaching the azimuth shows aligned with an empty difference text and vibrates for 100
        // ms.
        turnTo(azimuth);
        assertEquals(activity.getString(R.string.fn_aligned), text(activity, R.id.directionText));
        assertEquals("", text(activity, R.id.differenceText));
        assertEquals(100L, shadowOf(vibrator).getMilliseconds());

        // After the reset, moving 1° stays inside the aligned band and does not vibrate again.
        // Only leaving the band (here by 20°) and coming back vibrates once more.
        ShadowVibrator.reset();
        turnTo(azimuth - 1);
        assertEquals(activity.getString(R.string.fn_aligned), text(activity, R.id.directionText));
        assertEquals(0L, shadowOf(vibrator).getMilliseconds());
        turnTo(azimuth - 20);
        turnTo(azimuth);
        assertEquals(100L, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void deviationBandsGiveDirectionAndColour() {
        MainActivity_Norriren activity = start();
        fix(48.1, 11.6);
        select(activity, Activity.RESULT_OK, satellite("Astra 1KR"));
        int azimuth = azimuth(activity);
        TextView difference = activity.findViewById(R.id.differenceText);
        // Each row holds a deviation, the expected direction string and the expected colour. Up to
        // 1° either way is aligned and black, 2° to 10° is right or left in blue, and 11° or more
        // is far right or far left in red. Positive deviations, where the heading is past the
        // azimuth, read as right.
        int[][] bands = {
                {11, R.string.fn_far_right, Color.RED}, {10, R.string.fn_right, Color.BLUE},
                {2, R.string.fn_right, Color.BLUE}, {1, R.string.fn_aligned, Color.BLACK},
                {-1, R.string.fn_aligned, Color.BLACK}, {-2, R.string.fn_left, Color.BLUE},
                {-10, R.string.fn_left, Color.BLUE}, {-11, R.string.fn_far_left, Color.RED}};
        for (int[] band : bands) {
            turnTo(azimuth + band[0]);
            assertEquals("deviation " + band[0], activity.getString(band[1]), text(activity, R.id.directionText));
            assertEquals("deviation " + band[0], band[2], difference.getCurrentTextColor());
            // Aligned shows an empty difference text; every other band shows the absolute
            // deviation, so -10 shows "10°".
            String shown = band[1] == R.string.fn_aligned ? "" : Math.abs(band[0]) + "°";
            assertEquals("deviation " + band[0], shown, difference.getText().toString());
        }
    }

    @Test
    public void runningAngleCrossesNorthWithoutAJump() {
        MainActivity_Norriren activity = start();
        turnTo(10);
        // calculatedAngle is a running angle. Turning from 10 to 350 makes it -10, so crossing
        // north changes it by 20 rather than 340, and turning to 20 makes it 20 again.
        assertEquals(Integer.valueOf(10), activity.calculatedAngle);
        turnTo(350);
        assertEquals("350°", text(activity, R.id.headingText));
        assertEquals(Integer.valueOf(-10), activity.calculatedAngle);
        turnTo(20);
        assertEquals(Integer.valueOf(20), activity.calculatedAngle);
        // A quick half turn east jumps by more than 40° between updates without crossing north.
        turnTo(180);
        // The change from 20 to 180 is large but does not cross north, so the value is 180, not
        // -180.
        assertEquals(Integer.valueOf(180), activity.calculatedAngle);
    }

    @Test
    public void aTrackerMadeWithASatelliteAndAPositionTracksIt() {
        Location berlin = new Location(LocationManager.GPS_PROVIDER);
        berlin.setLatitude(52.52);
        berlin.setLongitude(13.4);
        // PositionTracker on its own gives 172 for this position and satellite, the value the
        // azimuth test later expects on screen.
        assertEquals(Integer.valueOf(172), new PositionTracker(berlin, satellite("Astra 1KR")).getSatelliteAzimuth());
    }

    @Test
    public void selectionResultSetsTheSatelliteAndTheSavedOneComesBack() {
        MainActivity_Norriren activity = start();
        fix(48.1, 11.6);
        activity.findViewById(R.id.actionButton).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        // The selection request carries the current latitude and longitude as double extras.
        assertEquals(48.1, request.getDoubleExtra("MESSAGE_LATITUDE", 0), 1e-9);
        assertEquals(11.6, request.getDoubleExtra("MESSAGE_LONGITUDE", 0), 1e-9);

        select(activity, Activity.RESULT_OK, satellite("Hot Bird 13E"));
        // The button shows the selected name. The satellite text is the known_sat_count string, a
        // space, and the truncated azimuth with a degree sign.
        assertEquals("Hot Bird 13E", text(activity, R.id.actionButton));
        assertEquals(activity.getString(R.string.known_sat_count) + " " + azimuth(activity) + "°",
                text(activity, R.id.satelliteText));
        // A canceled result is ignored even though it carries a satellite extra.
        select(activity, Activity.RESULT_CANCELED, satellite("Astra 1KR"));
        assertEquals("Hot Bird 13E", activity.locationState.satellite.name);
        // After a full destroy, a new instance restores the same satellite, so the choice is
        // stored outside the instance.
        controller.pause().stop().destroy();

        MainActivity_Norriren next = start();
        assertEquals("Hot Bird 13E", next.locationState.satellite.name);
        assertEquals("Hot Bird 13E", text(next, R.id.actionButton));
    }

    @Test
    public void theAzimuthTextAndArrowFollowEachNewPositionAndAreRightAfterARestart() {
        MainActivity_Norriren activity = start();
        select(activity, Activity.RESULT_OK, satellite("Astra 1KR"));
        String label = activity.getString(R.string.known_sat_count) + " ";

        fix(52.52, 13.4);
        assertEquals(label + "172°", text(activity, R.id.satelliteText));
        // The arrow's rotation equals the azimuth in degrees.
        assertEquals(172f, activity.findViewById(R.id.sat_azimuth).getRotation(), 0);
        // Fixes come at most every 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        fix(-33.92, 18.42);
        int capeTown = azimuth(activity);
        // From this southern position the azimuth lies within 10° of north, so both the text and
        // the arrow have to change from 172.
        assertTrue(capeTown < 10 || capeTown > 350);
        assertEquals(label + capeTown + "°", text(activity, R.id.satelliteText));
        assertEquals(capeTown, activity.findViewById(R.id.sat_azimuth).getRotation(), 0);
        controller.pause().stop().destroy();

        MainActivity_Norriren next = start();
        fix(52.52, 13.4);
        // After a restart, the same first position gives 172 again, showing that nothing stale is
        // carried over.
        assertEquals(label + "172°", text(next, R.id.satelliteText));
        assertEquals(172f, next.findViewById(R.id.sat_azimuth).getRotation(), 0);
    }

    @Test
    public void mapCameraFollowsThePosition() {
        MainActivity_Norriren activity = start();
        FinderMapView map = activity.findViewById(R.id.map);
        assertNotNull(map.map);
        turnTo(100);
        fix(48.1, 11.6);
        // The camera centres on the position at zoom 18, and the coordinates are shown with three
        // decimals.
        CameraPosition camera = map.map.getCameraPosition();
        assertEquals(48.1, camera.target.latitude, 1e-9);
        assertEquals(11.6, camera.target.longitude, 1e-9);
        assertEquals(18F, camera.zoom, 0F);
        assertEquals("48.100", text(activity, R.id.latitudeText));
        assertEquals("11.600", text(activity, R.id.longitudeText));

        // Waiting a second before the next position lets it through, and the camera then recentres
        // on it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fix(52.5, 13.4);
        camera = map.map.getCameraPosition();
        assertEquals(52.5, camera.target.latitude, 1e-9);
        assertEquals(13.4, camera.target.longitude, 1e-9);
    }

    @Test
    public void lowAccuracyOpensCalibrationOnceAndATouchOpensItAtOnce() {
        MainActivity_Norriren activity = start();
        for (SensorEventListener listener : shadowOf(sensorManager).getListeners()) {
            listener.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // High accuracy opens nothing, even two seconds later.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Two low-accuracy reports in a row start nothing immediately. CalibrateActivity starts
        // within the next second, and no second start follows within two more seconds, so it opens
        // once.
        for (int i = 0; i < 2; i++) {
            for (SensorEventListener listener : shadowOf(sensorManager).getListeners()) {
                listener.onAccuracyChanged(magnetometer, SensorManager.SENSOR_STATUS_ACCURACY_LOW);
            }
        }
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(CalibrateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A down-move-up gesture on touchText opens calibration as soon as the looper idles,
        // without the delay, and starts exactly one screen.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            activity.findViewById(R.id.touchText).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1F, 1F, 0));
        }
        idle();
        assertEquals(CalibrateActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
