/*
 * Edits display and location settings kept in one SharedPreferences file, and writes each change
 * back as soon as it happens. onCreate first loads the stored values into the widgets and only
 * then attaches the listeners, so filling the form writes nothing back. Manual coordinates are
 * stored as four strings, the whole and fractional parts of latitude and longitude. exit() joins
 * them into the float keys manual_lat and manual_long when the user leaves through the up arrow.
 * The auto-GPS switch stores a change only after a touch, which is signalled through the static
 * userToggledSwitch flag.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import app.ui.BaseActivity;

import java.util.ArrayList;

import data.SatelliteInfo;

public class PreferenceActivity extends BaseActivity {
    // Set when the user touches the switch, so only user-made changes are stored
    public static Boolean userToggledSwitch = false;
    public RadioGroup displayTypeGroup;
    public ImageView satNameColorView;
    public ImageView orbitColorView;
    public EditText latInput;
    public EditText longInput;
    public EditText decimalLatInput;
    public EditText decimalLongInput;
    /**
     * Opened in onCreate; every listener below writes through it with a synchronous commit.
     */
    public SharedPreferences prefs;
    /**
     * Read only once, in onCreate; later switch changes go to the store, not to this field.
     */
    public Boolean autoGps;
    public SwitchCompat autoGpsSwitch;
    public CheckBox horizonCheck;
    public CheckBox orbitCheck;
    public ImageView horizonColorView;
    public LinearLayout manualInputLayout;

    @Override
    public final void exit() {
        // Joins the whole and fractional strings with a dot, so "45" and "30" give 45.3f, "-12"
        // and "5" give -12.5f, and "45" with "05" gives 45.05f; the "00" defaults apply only to
        // keys never written, giving 0.0.
        try {
            prefs.edit().putFloat("manual_lat", Float.parseFloat(prefs.getString("lat_input", "00") + "." + prefs.getString("decimal_lat_input", "00"))).commit();
            prefs.edit().putFloat("manual_long", Float.parseFloat(prefs.getString("long_input", "00") + "." + prefs.getString("decimal_long_input", "00"))).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Closes the screen whether or not the coordinates were saved.
        this.finish();
    }

    @Override
    @SuppressLint("WrongConstant")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preference);
        // Coordinates, colours, toggles and display type all live in this file; the satellite
        // check flags use the separate "pref" file.
        prefs = getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        autoGps = prefs.getBoolean("autogps", false);

        // The up arrow reports android.R.id.home, which onOptionsItemSelected sends to exit() so
        // that the coordinates get saved.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);


        // Loads a banner ad with a default request; nothing else on this screen depends on it.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest request = adRequestBuilder.build();

        mAdView.loadAd(request);


        autoGpsSwitch = findViewById(R.id.fuck_toggle);
        manualInputLayout = findViewById(R.id.manual_input_layout);

        final int px5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics());
        final int px30 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, this.getResources().getDisplayMetrics());
        RelativeLayout satColorLayout = findViewById(R.id.sat_name_color_layout);
        RelativeLayout orbitColorLayout = findViewById(R.id.orbit_color_layout);
        RelativeLayout horizonColorLayout = findViewById(R.id.horizon_color_layout);
        satNameColorView = findViewById(R.id.sat_name_color_sample);
        orbitColorView = findViewById(R.id.orbit_color_sample);
        horizonColorView = findViewById(R.id.horizon_color_sample);
        latInput = findViewById(R.id.manual_latitude);
        decimalLatInput = findViewById(R.id.decimal_manual_latitude);
        longInput = findViewById(R.id.manual_longitude);
        decimalLongInput = findViewById(R.id.decimal_manual_longitude);
        displayTypeGroup = findViewById(R.id.display_type);
        horizonCheck = findViewById(R.id.horizon_checkBox);
        orbitCheck = findViewById(R.id.orbit_checkBox);

        // Hints show the stored text, or "00" when the key was never written; once a field has
        // been cleared, the stored "" makes the hint blank as well.
        latInput.setHint(prefs.getString("lat_input", "00"));
        longInput.setHint(prefs.getString("long_input", "00"));
        decimalLatInput.setHint(prefs.getString("decimal_lat_input", "00"));
        decimalLongInput.setHint(prefs.getString("decimal_long_input", "00"));
        satNameColorView.setBackgroundColor(prefs.getInt("satnamecolor", Color.BLUE));
        orbitColorView.setBackgroundColor(prefs.getInt("orbitcolor", Color.RED));
        // The default horizon colour has alpha 0x80, so it is white at about half opacity.
        horizonColorView.setBackgroundColor(prefs.getInt("horizoncolor", 0x80FFFFFF));

        // In automatic mode the manual fields are hidden and left unfilled; in manual mode they
        // get the stored strings. Both happen before the watchers and the switch listener exist,
        // so neither setChecked nor setText writes back.
        if (autoGps) {
            manualInputLayout.setVisibility(View.GONE);
            autoGpsSwitch.setChecked(true);
        } else {
            manualInputLayout.setVisibility(View.VISIBLE);
            autoGpsSwitch.setChecked(false);
            latInput.setText(prefs.getString("lat_input", ""));
            decimalLatInput.setText(prefs.getString("decimal_lat_input", ""));
            longInput.setText(prefs.getString("long_input", ""));
            decimalLongInput.setText(prefs.getString("decimal_long_input", ""));
        }

        // The stored value is the view id of the checked button; when absent, the normal button is
        // chosen.
        displayTypeGroup.check(prefs.getInt("display_type", R.id.normal_radioButton));

        // Both checkboxes default to checked when never stored.
        if (prefs.getBoolean("horizon_check", true))
            horizonCheck.setChecked(true);
        else
            horizonCheck.setChecked(false);

        if (prefs.getBoolean("orbit_check", true))
            orbitCheck.setChecked(true);
        else
            orbitCheck.setChecked(false);

        // Listeners are attached only now, after every widget already shows its stored state.
        displayTypeGroup.setOnCheckedChangeListener(new DisplayTypeListener());

        // A touch event reaches this listener before the switch toggles on the same gesture, so
        // the flag is already set when the change listener runs.
        autoGpsSwitch.setOnTouchListener(new SwitchTouchListener());

        latInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and stores the whole current text, so each keystroke
                // commits; the four watchers differ only in their key.
                prefs.edit().putString("lat_input", s.toString()).commit();
            }
        });

        decimalLatInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                prefs.edit().putString("decimal_lat_input", s.toString()).commit();
            }
        });

        longInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                prefs.edit().putString("long_input", s.toString()).commit();
            }
        });

        decimalLongInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                prefs.edit().putString("decimal_long_input", s.toString()).commit();
            }
        });

        ArrayList<SatelliteInfo> satellites = SatellitesActivity.satellites;
        getSharedPreferences("pref", MODE_PRIVATE);

        autoGpsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Ignores changes not preceded by a touch and clears the flag, so one touch lets
                // one change through to the store.
                if (userToggledSwitch) {
                    userToggledSwitch = false;
                    if (isChecked) {
                        manualInputLayout.setVisibility(View.GONE);
                        // The label is set only after a user toggle; onCreate leaves the layout's
                        // own text.
                        autoGpsSwitch.setText("Automatic");
                        prefs.edit().putBoolean("autogps", true).commit();
                    } else {
                        manualInputLayout.setVisibility(View.VISIBLE);
                        autoGpsSwitch.setText("Manual");
                        prefs.edit().putBoolean("autogps", false).commit();
                    }
                }
            }
        });

        // Each checkbox change commits its new state at once, whatever caused the change.
        horizonCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    prefs.edit().putBoolean("horizon_check", true).commit();
                } else {
                    prefs.edit().putBoolean("horizon_check", false).commit();
                }
            }
        });

        orbitCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    prefs.edit().putBoolean("orbit_check", true).commit();
                } else {
                    prefs.edit().putBoolean("orbit_check", false).commit();
                }
            }
        });
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        switch (id) {
            // Only the up arrow is handled here, and it saves the joined coordinates through
            // exit() before finishing.
            case android.R.id.home:
                exit();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sets the shared flag on every touch event of the switch and returns false, so the switch
     * still handles the touch and toggles.
     */
    public final class SwitchTouchListener implements View.OnTouchListener {
        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            userToggledSwitch = true;
            return false;
        }
    }

    /**
     * Stores the id of the newly checked radio button each time the selection changes.
     */
    public final class DisplayTypeListener implements RadioGroup.OnCheckedChangeListener {
        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
            // checkedId is the checked button's view id, or -1 when the group is cleared.
            prefs.edit().putInt("display_type", checkedId).commit();
        }
    }
}
