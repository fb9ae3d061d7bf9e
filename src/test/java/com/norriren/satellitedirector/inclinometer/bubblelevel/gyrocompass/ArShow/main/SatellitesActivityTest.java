/*
 * Tests SatellitesActivity, which lists SatelliteInfo.catalog with one checkbox per satellite.
 * Each flag is stored in the "pref" file under "check" followed by the satellite id. Tests seed or
 * read those flags directly, open the activity, and then drive the list, the search view and the
 * select-all menu item. open() keeps the activity and its list in fields, so calling it again
 * replaces both with a fresh instance that reads the stored flags anew.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import data.SatelliteInfo;

@RunWith(RobolectricTestRunner.class)
public class SatellitesActivityTest {
    private SatellitesActivity activity;
    private ListView list;

    private void open() {
        activity = Robolectric.buildActivity(SatellitesActivity.class).setup().get();
        // Idling after setup finishes work posted during creation, so the list is filled before
        // the test reads it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.satlist);
    }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("pref", Context.MODE_PRIVATE);
    }

    /**
     * Calls onPrepareOptionsMenu directly so that menu titles set there, such as the select-all
     * label, match the current flags.
     */
    private Menu menu() {
        Menu menu = Shadows.shadowOf(activity).getOptionsMenu();
        activity.onPrepareOptionsMenu(menu);
        return menu;
    }

    @Test
    public void showsTheWholeCatalogInOrbitalOrderWithEachStoredFlag() {
        // commit writes synchronously, so this flag is in place before the activity reads it.
        // catalog[0] has no stored flag and still shows checked, so a missing flag counts as
        // checked.
        prefs().edit().putBoolean("check" + SatelliteInfo.catalog[1].id, false).commit();
        open();
        assertEquals(157, SatelliteInfo.catalog.length);
        assertEquals(157, list.getAdapter().getCount());
        // West longitudes are shown with one decimal, a degree sign and " W", for example "177.0°
        // W".
        String[] positions = {"177.0° W", "129.0° W"};
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(SatelliteInfo.catalog[i].name, ((TextView) row.findViewById(R.id.sat_row_name)).getText().toString());
            assertEquals(positions[i], ((TextView) row.findViewById(R.id.sat_row_position)).getText().toString());
            assertEquals(i == 0, ((CheckBox) row.findViewById(R.id.sat_row_check)).isChecked());
        }
        // Each item's id equals its list position, and longitudes never decrease. The adapter
        // therefore keeps catalog order, and that order is sorted by longitude.
        for (int i = 0; i < 157; i++) {
            SatelliteInfo satellite = (SatelliteInfo) list.getAdapter().getItem(i);
            assertEquals(i, satellite.id);
            assertTrue(i == 0 || SatelliteInfo.catalog[i - 1].longitude <= satellite.longitude);
        }
        // Read with a default of false, this still returns true, so opening the activity writes
        // the flag for a satellite that had none.
        assertTrue(prefs().getBoolean("check" + SatelliteInfo.catalog[0].id, false));
    }

    @Test
    public void tapFlipsTheStoredFlagAndReopeningWithOneUncheckedOffersSelectAll() {
        open();
        String key = "check" + SatelliteInfo.catalog[3].id;
        View row = list.getAdapter().getView(3, null, list);
        // Clicking position 3 turns off that satellite's flag and also clears the "all" flag.
        list.performItemClick(row, 3, 3);
        assertFalse(prefs().getBoolean(key, true));
        assertFalse(prefs().getBoolean("all", true));
        open();
        // With one flag off, the reopened menu offers "Select All". A second click on the same row
        // then stores the flag as true again.
        assertEquals("Select All", menu().findItem(R.id.menu_select_all).getTitle().toString());
        row = list.getAdapter().getView(3, null, list);
        list.performItemClick(row, 3, 3);
        assertTrue(prefs().getBoolean(key, false));
    }

    @Test
    public void searchNarrowsTheListAndSelectAllSetsOnlyTheShownFlags() {
        open();
        SearchView searchView = (SearchView) menu().findItem(R.id.action_search).getActionView();
        // Filtering happens without submitting the query and ignores case, so the upper-case query
        // matches names that start in mixed case.
        searchView.setQuery("ASTRA 2", false);
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(((SatelliteInfo) list.getAdapter().getItem(i)).name.startsWith("Astra 2"));
        }

        MenuItem selectAll = menu().findItem(R.id.menu_select_all);
        // When every shown flag is set, the item reads "Unselect All". Choosing it clears only the
        // three shown satellites and leaves every hidden one true.
        assertEquals("Unselect All", selectAll.getTitle().toString());
        activity.onOptionsItemSelected(selectAll);
        for (SatelliteInfo satellite : SatellitesActivity.satellites) {
            // The satellite's name is the assertion message, so a failure names the flag that was
            // wrong.
            assertEquals(satellite.name, !satellite.name.startsWith("Astra 2"), prefs().getBoolean("check" + satellite.id, true));
        }
        assertEquals("Select All", selectAll.getTitle().toString());

        // The same item, now titled "Select All", sets every flag back to true.
        activity.onOptionsItemSelected(selectAll);
        for (SatelliteInfo satellite : SatellitesActivity.satellites) {
            assertTrue(prefs().getBoolean("check" + satellite.id, false));
        }
    }
}
