/*
 * Opens the compass screen locked to portrait and shows its pages only when the device has both an
 * accelerometer and a magnetic field sensor. Otherwise a dialog shows the no_compass_sensors
 * message and the pager gets no adapter. A cancelable ProgressDialog is built in onCreate and
 * dismissed on each onResume.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss;

import android.app.ProgressDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import app.ui.BaseActivity;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss.view.CustomViewPager;

import pages.CompassPagerAdapter;

import ads.AdHelper;
import android.content.pm.ActivityInfo;

public class MainActivityCompass extends BaseActivity {
    /**
     * Set to 0 in the static block below.
     */
    public static final int INITIAL_PAGE;
    public ProgressDialog progressDialog;

    static {
        INITIAL_PAGE = 0;
    }

    @Override
    public final void exit() {
        AdHelper.onExit(this);
        finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main_activity_compass);
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setCancelable(true);
        // The compass needs both an accelerometer and a magnetometer
        boolean hasSensors = !((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ACCELEROMETER).isEmpty()
                && !((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getSensorList(Sensor.TYPE_MAGNETIC_FIELD).isEmpty();
        if (hasSensors) {
            ViewPager pager = findViewById(R.id.viewpager);
            pager.setAdapter(new CompassPagerAdapter(getSupportFragmentManager()));
            // The pager opens on the second page, index 1.
            pager.setCurrentItem(1);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.no_compass_sensors);
            // The OK button only dismisses the dialog; the activity stays open with a pager that
            // has no adapter.
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss()).create().show();
        }
    }

    @Override
    public final void onResume() {
        // Dismissed on every resume, before the superclass onResume runs.
        this.progressDialog.dismiss();
        super.onResume();
    }

    public MainActivityCompass() {
    }
}
