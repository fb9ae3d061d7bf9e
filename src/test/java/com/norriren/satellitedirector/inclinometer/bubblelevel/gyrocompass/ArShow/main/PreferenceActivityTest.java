/*
 * Checks that PreferenceActivity stores its controls in a SharedPreferences file and restores them
 * when a new instance opens. Each test opens the activity and drives its views the way a user
 * would, through touch events, clicks, or text entry followed by a back press. It then reads the
 * stored values through prefs(), and in some tests opens a second instance to check that the
 * values come back. All instances in one test share the same file, so a second instance only sees
 * what the first one wrote.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {
    /**
     * setup() runs create, start and resume, so the views exist and their listeners are attached
     * before any test touches them.
     */
    private static PreferenceActivity open() {
        return Robolectric.buildActivity(PreferenceActivity.class).setup().get();
    }

    /**
     * This must be the file name the activity writes to. With any other name, every read returns
     * its default and the assertions test nothing.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.example.android.location.SHARED_PREFERENCES", Context.MODE_PRIVATE);
    }

    /**
     * Sends a real down/up pair instead of calling setChecked, because the tests tell a user touch
     * apart from a change made in code. The up event posts the click, so the main looper is idled
     * to run it.
     */
    private static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills the integer and decimal field of each coordinate and then goes back. Stored values are
     * read only after the activity is finishing, which is when they are written.
     */
    private static void leave(PreferenceActivity activity, String lat, String decimalLat, String lon, String decimalLon) {
        ((EditText) activity.findViewById(R.id.manual_latitude)).setText(lat);
        ((EditText) activity.findViewById(R.id.decimal_manual_latitude)).setText(decimalLat);
        ((EditText) activity.findViewById(R.id.manual_longitude)).setText(lon);
        ((EditText) activity.findViewById(R.id.decimal_manual_longitude)).setText(decimalLon);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSwitchStoresOnlyATouchedToggle() {
        // Touching the toggle on stores autogps as true and hides the manual layout. A later
        // setChecked(false) from code changes neither the stored flag nor the layout.
        PreferenceActivity activity = open();
        SwitchCompat toggle = activity.findViewById(R.id.fuck_toggle);
        View manual = activity.findViewById(R.id.manual_input_layout);
        assertEquals(View.VISIBLE, manual.getVisibility());

        touch(toggle);
        assertTrue(toggle.isChecked());
        assertTrue(prefs().getBoolean("autogps", false));
        assertEquals(View.GONE, manual.getVisibility());

        toggle.setChecked(false);
        assertTrue(prefs().getBoolean("autogps", false));
        assertEquals(View.GONE, manual.getVisibility());
    }

    @Test
    public void leavingStoresTheManualCoordinatesAsFloatsAndKeepsThemWhenAFieldPairIsEmpty() {
        leave(open(), "48", "85", "-3", "5");
        assertEquals("48", prefs().getString("lat_input", null));
        assertEquals("5", prefs().getString("decimal_long_input", null));
        // The integer and decimal texts are combined into one float. For example, "48" and "85"
        // give 48.85, and "-3" and "5" give -3.5.
        assertEquals(48.85f, prefs().getFloat("manual_lat", 0), 0);
        assertEquals(-3.5f, prefs().getFloat("manual_long", 0), 0);

        // A new instance fills the fields back from the stored strings such as lat_input.
        PreferenceActivity again = open();
        assertEquals("48", ((EditText) again.findViewById(R.id.manual_latitude)).getText().toString());
        // The latitude pair is left empty here, and both stored floats stay as they were. The new
        // longitude "7" and "25" is not stored either, so one empty pair blocks the whole
        // coordinate update.
        leave(again, "", "", "7", "25");
        assertEquals(48.85f, prefs().getFloat("manual_lat", 0), 0);
        assertEquals(-3.5f, prefs().getFloat("manual_long", 0), 0);
    }

    @Test
    public void displayTypeAndChecksAreStoredAndRestored() {
        PreferenceActivity activity = open();
        RadioGroup displayType = activity.findViewById(R.id.display_type);
        // The AR finder's default display, by name, is the one first shown checked.
        assertEquals(0x7f0a03a0, R.id.normal_radioButton);
        assertEquals(R.id.normal_radioButton, displayType.getCheckedRadioButtonId());
        activity.findViewById(R.id.by_position_radioButton).performClick();
        activity.findViewById(R.id.horizon_checkBox).performClick();
        // display_type stores the checked radio button's resource id itself, not an index.
        assertEquals(R.id.by_position_radioButton, prefs().getInt("display_type", 0));
        assertFalse(prefs().getBoolean("horizon_check", true));

        PreferenceActivity again = open();
        assertEquals(R.id.by_position_radioButton, ((RadioGroup) again.findViewById(R.id.display_type)).getCheckedRadioButtonId());
        assertFalse(((CheckBox) again.findViewById(R.id.horizon_checkBox)).isChecked());
        // The orbit box was never clicked and restores as checked, so an untouched check keeps its
        // default.
        assertTrue(((CheckBox) again.findViewById(R.id.orbit_checkBox)).isChecked());
    }
}
