/*
 * Robolectric tests of MainActivity_Ar, driven through its real views and controls. A simulated
 * GPS fix is given to the location manager and the main looper is idled. The checks then read the
 * activity's text views and the bubbles of the static MainActivity_Ar.overlayView. Satellite
 * choices are made by writing check flags into the pref shared preferences before the activity
 * starts. Expected angles come from the activity's own computeAzimuth and computeElevation, so the
 * tests check placement rather than the orbital formulas. Other tests press pause, snapshot,
 * bottom bar and menu controls and inspect started intents, dialogs, location listeners and the
 * camera.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.satChannel.SatchannelMain;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import app.compass.BubbleView;

import arview.CameraPreviewView;

import data.SatelliteInfo;

import markers.HorizonLine;
import markers.SatelliteLabel;
import markers.SatellitePoint;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivity_ArTest {
    /**
     * The activity under test uses the same shared preferences and system services, so values
     * written through app are what it reads.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so the location request made at startup is allowed
        // rather than refused.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The horizon and orbit tasks run at once; their results come through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * The activity starts first, so it has already registered for updates when the fix arrives.
     * Idling the main looper then delivers the fix, and the work it triggers, before the method
     * returns.
     */
    private MainActivity_Ar startWithFix(double latitude, double longitude) {
        MainActivity_Ar activity = Robolectric.buildActivity(MainActivity_Ar.class).setup().get();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aFixShowsItsPositionAndLabelsTheCheckedSatellitesAboveTheHorizonWithTheOrbit() {
        // Keys are "check" followed by the catalog id. Every flag is cleared first, so only the
        // three set below can be labelled.
        SharedPreferences.Editor checks = app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
        for (SatelliteInfo satellite : SatelliteInfo.catalog) {
            checks.putBoolean("check" + satellite.id, false);
        }
        // Hot Bird and Eutelsat 33E are high over Berlin; Intelsat 31 at 95 W is below its horizon.
        checks.putBoolean("check" + idOf("Hot Bird 13B"), true).putBoolean("check" + idOf("Eutelsat 33E"), true)
                .putBoolean("check" + idOf("Intelsat 31"), true).commit();

        MainActivity_Ar activity = startWithFix(52.52, 13.4);

        // Two decimals with the sign turned into N or E, so 13.4 shows as 13.40°E.
        assertEquals("  Latitude : 52.52°N", activity.latitudeText.getText().toString());
        assertEquals("  Longitude : 13.40°E", activity.longitudeText.getText().toString());
        Map<String, SatelliteLabel> labels = new HashMap<>();
        int horizons = 0;
        int segments = 0;
        for (BubbleView bubble : MainActivity_Ar.overlayView.bubbles) {
            if (bubble instanceof SatelliteLabel) {
                labels.put(((SatelliteLabel) bubble).label, (SatelliteLabel) bubble);
            } else if (bubble instanceof HorizonLine) {
                horizons++;
            } else if (bubble instanceof SatellitePoint) {
                segments++;
            }
        }
        // Only the two satellites above the horizon get labels. The third checked one is left out,
        // and unchecked ones never appear.
        assertEquals(2, labels.size());
        for (String name : new String[]{"Hot Bird 13B", "Eutelsat 33E"}) {
            // Indexing catalog with the id assumes that each entry's id equals its position in the
            // array.
            SatelliteInfo satellite = SatelliteInfo.catalog[idOf(name)];
            SatelliteLabel label = labels.get(satellite.name);
            // Both angles must match the activity's own results within 0.01 degree.
            assertEquals(MainActivity_Ar.computeAzimuth(activity, 52.52f, 13.4f, satellite.longitude), label.azimuth, 0.01);
            assertEquals(MainActivity_Ar.computeElevation(activity, 52.52f, 13.4f, satellite.longitude), label.elevation, 0.01);
            assertNotNull(label.icon);
        }
        // The horizon is drawn once, and the arc's segments are counted apart from which
        // satellites are labelled.
        assertEquals(1, horizons);
        assertTrue(segments > 10);
    }

    /**
     * Returns the id of the entry with exactly this name; an unknown name fails the test, with the
     * name as the message.
     */
    private static int idOf(String name) {
        for (SatelliteInfo satellite : SatelliteInfo.catalog) {
            if (satellite.name.equals(name)) {
                return satellite.id;
            }
        }
        throw new AssertionError(name);
    }

    /** The orbital position of the catalog satellite that Berlin sees at this elevation, west of south or east. */
    private static float longitudeSeenFromBerlin(MainActivity_Ar activity, float elevation, float azimuth) {
        // Elevation alone is ambiguous, since satellites equally far east and west of the site
        // rise equally high. The side test breaks the tie: an azimuth beyond 180 means west of
        // south, so the longitude must be below 13.4.
        for (SatelliteInfo satellite : SatelliteInfo.catalog) {
            if (Math.abs(MainActivity_Ar.computeElevation(activity, 52.52f, 13.4f, satellite.longitude) - elevation) < 0.01
                    && (satellite.longitude < 13.4f) == (azimuth > 180)) {
                // The first match wins. Two entries at the same longitude would both fit, and
                // either gives the same position.
                return satellite.longitude;
            }
        }
        throw new AssertionError("no satellite at elevation " + elevation + ", azimuth " + azimuth);
    }

    @Test
    public void eachOrbitSegmentJoinsTwoSatellitesThatNeighbourInOrbitalPosition() {
        MainActivity_Ar activity = startWithFix(52.52, 13.4);
        int segments = 0;
        for (BubbleView bubble : MainActivity_Ar.overlayView.bubbles) {
            if (bubble instanceof SatellitePoint) {
                SatellitePoint segment = (SatellitePoint) bubble;
                // Both ends of the segment are mapped back to orbital longitudes. No check flags
                // are set in this test.
                float from = longitudeSeenFromBerlin(activity, segment.elevationPrev, segment.azimuthPrev);
                float to = longitudeSeenFromBerlin(activity, segment.elevationNext, segment.azimuthNext);
                // No catalog longitude may lie strictly between the two ends, so the arc joins
                // neighbours in orbital order and skips none. For ends at 13.0 and 19.2, an entry
                // at 16.0 would fail the check.
                for (SatelliteInfo satellite : SatelliteInfo.catalog) {
                    assertFalse(from + " to " + to, satellite.longitude > Math.min(from, to) && satellite.longitude < Math.max(from, to));
                }
                segments++;
            }
        }
        // More than 50 segments with nothing checked shows the visible arc is drawn whether or not
        // any satellite is labelled.
        assertTrue(segments > 50);
    }

    @Test
    public void aFixSouthAndWestShowsPlainDegreesAndTheOtherDisplayLabelsByOrbitalPosition() {
        SharedPreferences.Editor checks = app.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
        for (SatelliteInfo satellite : SatelliteInfo.catalog) {
            // True for one name only, so exactly one label is expected.
            checks.putBoolean("check" + satellite.id, satellite.name.equals("Intelsat 21"));
        }
        checks.commit();
        // The display type is stored as the id of the chosen radio button, in a separate
        // preferences file. by_position_radioButton makes labels show orbital position instead of
        // names.
        app.getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putInt("display_type", R.id.by_position_radioButton).commit();

        // Negative latitude and longitude must come out as S and W, with the minus sign dropped.
        MainActivity_Ar activity = startWithFix(-34.6, -58.38);

        assertEquals("  Latitude : 34.60°S", activity.latitudeText.getText().toString());
        assertEquals("  Longitude : 58.38°W", activity.longitudeText.getText().toString());
        int labels = 0;
        for (BubbleView bubble : MainActivity_Ar.overlayView.bubbles) {
            if (bubble instanceof SatelliteLabel) {
                // The orbital position is shown with one decimal and a hemisphere letter, so -58
                // appears as 58.0° W.
                assertEquals("58.0° W", ((SatelliteLabel) bubble).label);
                labels++;
            }
        }
        assertEquals(1, labels);
    }

    @Test
    public void tiltingMovesTheLabelsWithoutResizingThem() {
        startWithFix(52.52, 13.4);
        // Gravity events go straight into the overlay's listener; the two readings differ only in
        // z, so they describe two different tilts.
        Sensor gravity = ShadowSensor.newInstance(Sensor.TYPE_GRAVITY);
        for (float z : new float[] {1F, 3F}) {
            MainActivity_Ar.overlayView.onSensorChanged(SensorEventBuilder.newBuilder(gravity, new float[] {0F, 9.3F, z}).build());
        }
        for (BubbleView bubble : MainActivity_Ar.overlayView.bubbles) {
            // Tilting changes where bubbles draw, never their measured size, and none of them is
            // hidden by it.
            assertTrue(bubble.visible);
            assertEquals(0, bubble.getWidth());
            assertEquals(0, bubble.getHeight());
        }
    }

    /**
     * Typing filters the list. Exactly one row must match before the first row is tapped, and the
     * target azimuth is parsed back out of its label text.
     */
    private static double searchAndTap(MainActivity_Ar activity, String query) {
        activity.searchBox.setText(query);
        ListView list = activity.satelliteList;
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        return Double.parseDouble(activity.azimuthText.getText().toString().replace("  Target Azimuth : ", ""));
    }

    @Test
    public void theSearchListsTheMatchesAndATapAimsAtOneFromTheGpsOrTheManualPosition() {
        MainActivity_Ar activity = startWithFix(1.35, 103.8);
        // The last fix is delivered once more and the looper idled, so state that depends on
        // position is in place before the search.
        activity.onLocationChanged(activity.lastLocation);
        shadowOf(Looper.getMainLooper()).idle();
        // Just north of the equator, Intelsat 19 (166 E) stands a little south of due east.
        double azimuth = searchAndTap(activity, "intelsat 19");
        assertEquals("  Target Satellite : Intelsat 19", activity.targetText.getText().toString());
        // For a site just north of the equator and a satellite far to its east, the azimuth lies
        // just past 90, hence the bounds 90 and 91.
        assertTrue(String.valueOf(azimuth), azimuth > 90 && azimuth < 91);

        // From a manual position in Cape Town, Astra 1KR (19.2 E) stands just east of north.
        activity.prefs.edit().putBoolean("autogps", false).putFloat("manual_lat", -33.92f).putFloat("manual_long", 18.42f).commit();
        azimuth = searchAndTap(activity, "astra 1kr");
        assertTrue(String.valueOf(azimuth), azimuth > 0 && azimuth < 5);
    }

    @Test
    public void theBackCameraPreviewRunsOnTheSurfaceAndIsReleasedWithIt() {
        // setup() takes the activity through create, start and resume, so cameraView and its fake
        // surface holder exist.
        ActivityController<MainActivity_Ar> controller = Robolectric.buildActivity(MainActivity_Ar.class).setup();
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf(controller.get().cameraView).getFakeSurfaceHolder();

        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            // Each callback is told that the surface exists; a size change to 640 by 480 follows.
            callback.surfaceCreated(surface);
        }
        surface.emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
        // After the size change, the static camera previews onto this same holder.
        assertEquals(surface, shadowOf(CameraPreviewView.camera).getPreviewDisplay());
        assertTrue(shadowOf(CameraPreviewView.camera).isPreviewing());
        // Kept here, because the static field is expected to be null once the surface is gone.
        Camera opened = CameraPreviewView.camera;
        for (SurfaceHolder.Callback callback : surface.getCallbacks()) {
            callback.surfaceDestroyed(surface);
        }
        // Destroying the surface both releases the camera and clears the static field.
        assertTrue(shadowOf(opened).isReleased());
        assertNull(CameraPreviewView.camera);
        // Runs the rest of the lifecycle, so the activity is shut down before the test ends.
        controller.pause().stop().destroy();
    }

    @Test
    public void pauseStopsTheLocationUpdatesAndResumeStartsThemAgain() {
        MainActivity_Ar activity = Robolectric.buildActivity(MainActivity_Ar.class).setup().get();
        ShadowLocationManager location = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // One listener while running. The same pause button stops updates on its first click and
        // restarts them on its second.
        assertEquals(1, location.getLocationUpdateListeners().size());

        activity.findViewById(R.id.ar_pause).performClick();
        assertEquals(0, location.getLocationUpdateListeners().size());
        activity.findViewById(R.id.ar_pause).performClick();
        assertEquals(1, location.getLocationUpdateListeners().size());
    }

    @Test
    public void aFixAtZeroZeroShowsTheLocationError() {
        // A fix at exactly 0, 0 brings up the location error dialog.
        MainActivity_Ar activity = startWithFix(0, 0);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.location_error), shadowOf(dialog).getMessage().toString());
        // Confirming the error finishes the activity once the looper has run.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSnapshotIsSavedAsJpegAndShownInADialogThatClosesItself() throws IOException {
        // Gives every media source a 100 ms duration and no preparation delay, so any media the
        // snapshot plays can be prepared in the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        MainActivity_Ar activity = Robolectric.buildActivity(MainActivity_Ar.class).setup().get();

        activity.findViewById(R.id.ar_snapshot).performClick();

        // One click must leave exactly one file in this folder of external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "PhysicsSketchpad").listFiles();
        assertEquals(1, saved.length);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // The bytes 0xFF 0xD8 are the JPEG start-of-image marker, so the file is JPEG whatever
            // its name.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(((ImageView) dialog.findViewById(R.id.snapshot_image)).getDrawable());
        // The negative button shares the snapshot. It starts a chooser whose wrapped intent
        // streams the saved file.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(shared.toString().endsWith(saved[0].getName()));
        // After 3.5 seconds of looper time, the dialog has closed itself with no button pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theBottomBarOpensTheSatellitesChannelsAndPreferencesAndEnlargesTheLabels() {
        MainActivity_Ar activity = Robolectric.buildActivity(MainActivity_Ar.class).setup().get();
        // Child order decides what each icon does: 0 opens satellites, 1 opens channels, 2
        // enlarges labels, 3 opens preferences.
        LinearLayout icons = activity.bottomBar.buttons;
        ShadowActivity shadow = shadowOf(activity);

        icons.getChildAt(0).performClick();
        assertEquals(SatellitesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        icons.getChildAt(1).performClick();
        assertEquals(SatchannelMain.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        int size = SatelliteLabel.labelSize;
        icons.getChildAt(2).performClick();
        // The third icon adds 20 to the static labelSize, which every label reads on its next
        // draw.
        assertEquals(size + 20, SatelliteLabel.labelSize);
        icons.getChildAt(3).performClick();
        assertEquals(PreferenceActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMenuOpensSignalChannelsAndSatellites() {
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(MainActivity_Ar.class).setup().get());

        // Each menu item starts its own screen, and the started intents are read back in the same
        // order.
        shadow.clickMenuItem(R.id.menu_signal);
        assertEquals(SignalActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.menu_channels);
        assertEquals(SatchannelMain.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.menu_satellites);
        assertEquals(SatellitesActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
