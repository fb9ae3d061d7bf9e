/*
 * Hosts the clinometer screen by linking an OrientationSensor and the clinometer view to each
 * other in onCreate. loadPreferences then pushes warning and alarm levels, colours, a smoothing
 * factor and a radial edge shade onto the view. It runs again on resume, pause and destroy, and on
 * return from the request coded prefsRequestCode, but it changes nothing unless both the view and
 * the sensor field are set. The options menu either lets the screen follow rotation or locks it to
 * its current orientation. Each time the menu is prepared, the action bar is made visible and a
 * delayed message to ClinometerHandler is armed again.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.clinometer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import app.ui.BaseActivity;

import ads.AdHelper;

import sensors.OrientationSensor;

public class ClinometerActivity extends BaseActivity {
    /**
     * Delay in milliseconds before message 0 reaches ClinometerHandler; onPrepareOptionsMenu uses
     * the same delay each time it runs.
     */
    public int hideDelayMs = 5000;
    /**
     * True while the screen follows the device rotation; false once onOptionsItemSelected has
     * locked the current orientation.
     */
    public boolean autoRotate = true;
    public clinometer clinometerView = null;
    public OrientationSensor orientationSensor;
    public ClinometerHandler handler;

    /**
     * Request code that onActivityResult compares against to decide whether to reload the
     * preferences.
     */
    public int prefsRequestCode = 1;
    /**
     * Starting values only: loadPreferences overwrites all four with stored values or its own
     * defaults, so with nothing stored the pitch alarm becomes 50, not 35.
     */
    public int pitchAlarmLevel = 35;
    public int pitchWarnLevel = 20;
    public int rollAlarmLevel = 30;
    public int rollWarnLevel = 20;
    /**
     * Candidate smoothing factor; loadPreferences clamps it into 0.95 to 0.99 before it reaches
     * the sensor.
     */
    public float sensitivity;

    public final void loadPreferences() {

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Missing keys fall back to 20, 40, 30 and 50 for roll warn, pitch warn, roll alarm and
        // pitch alarm.
        rollWarnLevel = prefs.getInt("pref_roll_warn_level", 20);
        pitchWarnLevel = prefs.getInt("pref_pitch_warn_level", 40);
        rollAlarmLevel = prefs.getInt("pref_roll_alarm_level", 30);
        pitchAlarmLevel = prefs.getInt("pref_pitch_alarm_level", 50);

        // The value is parsed from a fixed string, so sensitivity is 0.95; if parsing ever failed,
        // the catch would set the same value.
        try {
            String sString = "0.95f";
            sensitivity = Float.parseFloat(sString);
        } catch (Exception ex) {
            Log.e("InclinometerFree", "Pref: bad sensitivity");
            sensitivity = 0.95f;
        }

        Log.d("InclinometerFree", "Prefs: Sensitivity " + sensitivity);

        // Both references are needed: the sensor receives the smoothing value and the view
        // receives the levels, paints and shader.
        if (clinometerView != null && orientationSensor != null) {

            float min = 0.95f;
            float max = 0.99f;
            // Values below 0.95 are raised to 0.95, values of 1 or more become 0.99, and the rest
            // pass through; the parsed 0.95 is not below min, so it takes the last branch
            // unchanged.
            if (sensitivity < min)
                orientationSensor.smoothing = min;
            else if (sensitivity >= 1) {
                orientationSensor.smoothing = max;
            } else {
                orientationSensor.smoothing = sensitivity;
            }

            clinometerView.rollWarnLevel = rollWarnLevel;
            clinometerView.pitchWarnLevel = pitchWarnLevel;
            clinometerView.rollAlarmLevel = rollAlarmLevel;
            clinometerView.pitchAlarmLevel = pitchAlarmLevel;

            clinometerView.rollLevelColor = 0xFFECD637;
            clinometerView.pitchLevelColor = 0xFFECD637;
            clinometerView.rollTextColor = 0xFFF14028;
            clinometerView.pitchTextColor = 0xFFF14028;
            clinometerView.scaleColor = 0xFFF14028;
            clinometerView.markerColor = 0xFFF14028;
            clinometerView.fillColor = 0xBDA09576;
            clinometerView.secondFillColor = 0xBDDD5798;
            clinometerView.rollNormalColor = 0xFFB89CCA;
            clinometerView.rollAlarmColor = 0xFFFF0898;
            clinometerView.pitchNormalColor = 0xFFB89CCA;
            clinometerView.pitchAlarmColor = 0xFFFF0898;
            // Assigning the colour fields above does not touch the paints, so each paint gets its
            // colour set here.
            clinometerView.rollLevelPaint.setColor(0xFFECD637);
            clinometerView.pitchLevelPaint.setColor(clinometerView.pitchLevelColor);
            clinometerView.rollTextPaint.setColor(clinometerView.rollTextColor);
            clinometerView.pitchTextPaint.setColor(clinometerView.pitchTextColor);
            clinometerView.scalePaint.setColor(clinometerView.scaleColor);
            clinometerView.markerPaint.setColor(clinometerView.markerColor);
            clinometerView.markerFillPaint.setColor(clinometerView.markerColor);

            // Dark radial fade towards the edge of the dial
            float center = clinometerView.viewSize * 0.5F;
            float radius = clinometerView.bounds.width() / 2.0F;
            // From the centre outwards the fill is fully transparent, mostly opaque black at 98
            // percent of the radius, and solid black from 99 percent to the edge; CLAMP keeps
            // solid black beyond the radius.
            int[] colors = {0x00000000, 0xCF000000, 0xFF000000, 0xFF000000};
            float[] positions = {0.0F, 0.98F, 0.99F, 1.0F};
            clinometerView.gradientPaint.setShader(new RadialGradient(center, center, radius, colors, positions, Shader.TileMode.CLAMP));
            // The background rebuild and redraw wait for sizeReady; before that, only the fields,
            // paints and shader change.
            if (clinometerView.sizeReady) {
                clinometerView.buildBackground();
                clinometerView.invalidate();
                clinometerView.updateDisplay();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request made with prefsRequestCode reloads the preferences.
        if (requestCode == prefsRequestCode) {
            loadPreferences();
        }
    }

    @SuppressLint("NewApi")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new ClinometerHandler();
        // Queued before the layout exists; ClinometerHandler receives it after hideDelayMs, 5000
        // ms by default.
        handler.sendEmptyMessageDelayed(0, hideDelayMs);

        setContentView(R.layout.clinometer_layout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The view must be found and linked to the sensor before loadPreferences runs, because
        // that method skips all its work while either one is null.
        clinometerView = findViewById(R.id.clinometer_view);
        int rotate = 0;
        clinometerView.rotationMode = rotate;
        orientationSensor = new OrientationSensor(getBaseContext());
        clinometerView.orientationSensor = orientationSensor;
        // The sensor and the view now hold references to each other.
        orientationSensor.view = clinometerView;
        loadPreferences();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        loadPreferences();
        if (orientationSensor != null) {
            orientationSensor = null;
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_auto_rotate:
                // Turning auto-rotate off locks whatever orientation the screen has right now.
                autoRotate = !autoRotate;
                if (autoRotate) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else {
                    int orientation = getResources().getConfiguration().orientation;
                    int rotation = getWindowManager().getDefaultDisplay().getOrientation();
                    // Rotation 0 or 90 maps to the plain portrait or landscape lock, and 180 or
                    // 270 to the reverse one; a phone held upside down reports rotation 180 with
                    // portrait, so it locks to reverse portrait.
                    if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90)
                    {
                        if (orientation == Configuration.ORIENTATION_PORTRAIT)
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    }
                    else if (rotation == Surface.ROTATION_270 || rotation == Surface.ROTATION_180)
                    {
                        if (orientation == Configuration.ORIENTATION_PORTRAIT)
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT);
                        else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                    }
                }
                // Makes onPrepareOptionsMenu run again, so the item title matches the new
                // autoRotate value.
                invalidateOptionsMenu();

                break;

            case R.id.menu_show_back:
                showDialog(1);
                break;
            case R.id.menu_show_front:

                showDialog(0);
                break;

            default:
                break;
        }
        // Returns false for every item, including the ones handled above.
        return false;
    }

    @SuppressLint("NewApi")
    @Override
    public final void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed(menu);

        android.app.ActionBar actionBar = getActionBar();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Preferences are applied once more while the sensor field may still be set, and then the
        // field is cleared.
        loadPreferences();
        if (orientationSensor != null) {
            orientationSensor = null;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        ActionBar actionBar = getSupportActionBar();
        // If the bar is already visible, pending messages are dropped first so the countdown
        // restarts; otherwise the bar is shown and a new countdown is queued.
        if (actionBar.isShowing()) {
            handler.removeCallbacksAndMessages(null);
            handler.sendEmptyMessageDelayed(0, hideDelayMs);
        } else {
            actionBar.show();
            handler.sendEmptyMessageDelayed(0, hideDelayMs);
        }

        super.onPrepareOptionsMenu(menu);
        MenuItem item;
        item = menu.findItem(R.id.menu_auto_rotate);
        // The title names the action the item will take, so while autoRotate is on it offers
        // menu_rotate_none.
        if (autoRotate) {
            item.setTitle(R.string.menu_rotate_none);
        } else {
            item.setTitle(R.string.menu_rotate_auto);
        }

        {
            menu.setGroupEnabled(R.id.group_about, true);
            menu.setGroupVisible(R.id.group_about, true);
        }
        // The settings group stays hidden, while the about group is enabled and visible.
        menu.setGroupVisible(R.id.group_settings, false);

        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Takes the sensor back from the view, so loadPreferences can reach it even after onPause
        // cleared the field.
        orientationSensor = clinometerView.orientationSensor;
        loadPreferences();
        if (orientationSensor != null) {
            orientationSensor = null;
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_clinometer, menu);
        return true;

    }

    @SuppressLint("NewApi")
    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Consumes every touch that the views pass up to the activity.
        return true;
    }

    @Override
    public final void exit() {
        // The ad helper gets the activity before finish runs.
        AdHelper.onExit(this);
        finish();
    }

    /**
     * Created in onCreate without a looper argument, so it is bound to the main thread and
     * handleMessage runs there when the message queued with hideDelayMs arrives.
     */
    public final class ClinometerHandler extends Handler {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            android.app.ActionBar actionBar = getActionBar();
        }
    }
}
