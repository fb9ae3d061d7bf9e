/*
 * Opens SatSelectActivity under Robolectric with a fixed observer position passed as intent
 * extras, then checks the list it builds, the search filter and both ways of leaving the screen.
 * Each test gets a fresh activity from open(), which runs the full lifecycle, so the list is
 * filled before any assertion. The expected list is rebuilt independently from Satellite.ALL and
 * SatelliteLookAngles at the same position. The tests therefore follow changes to the satellite
 * table, as long as more than 50 satellites stay above the horizon from this place.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.oblanex.ValuePair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import orbit.Satellite;
import orbit.SatelliteLookAngles;

@RunWith(RobolectricTestRunner.class)
public class SatSelectActivityTest {
    /**
     * Observer position in degrees. The activity receives these two values through the extras
     * below, and the test rebuilds look angles from the same values.
     */
    private static final double LATITUDE = 48.1;
    private static final double LONGITUDE = 11.6;

    private SatSelectActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SatSelectActivity.class);
        // The keys must match the names the activity reads, because an extra stored under any
        // other key is not found.
        intent.putExtra("MESSAGE_LATITUDE", LATITUDE);
        intent.putExtra("MESSAGE_LONGITUDE", LONGITUDE);
        ActivityController<SatSelectActivity> controller = Robolectric.buildActivity(SatSelectActivity.class, intent);
        // setup() runs create, start, postCreate, resume and visible, so the views and the adapter
        // exist when it returns.
        return controller.setup().get();
    }

    @Test
    public void listsSatellitesAboveTheHorizonSortedByNameWithTheirLookAngles() {
        SatSelectActivity activity = open();
        ListView list = activity.findViewById(R.id.listView);
        int count = list.getAdapter().getCount();
        // Requires a substantial list, so the equality check below cannot pass on an empty or
        // near-empty adapter.
        assertTrue(count > 50);
        int visible = 0;
        for (Satellite satellite : Satellite.ALL) {
            // ValuePair takes longitude first and latitude second here. Only an elevation strictly
            // above zero counts, so a satellite exactly on the horizon is expected to be left out.
            if (new SatelliteLookAngles(satellite, new ValuePair(LONGITUDE, LATITUDE)).getElevation() > 0) {
                visible++;
            }
        }
        // Every visible satellite must appear once, with none dropped and none added.
        assertEquals(visible, count);
        // The empty string orders before any name, so the first comparison always passes.
        String previous = "";
        for (int i = 0; i < count; i++) {
            SatelliteLookAngles item = (SatelliteLookAngles) list.getAdapter().getItem(i);
            // Recomputes the angles from item.site, so exact assertEquals can check that each row
            // carries angles for this position.
            SatelliteLookAngles expected = new SatelliteLookAngles(item.site, new ValuePair(LONGITUDE, LATITUDE));
            assertTrue(item.getElevation() > 0);
            assertEquals(expected.getAzimuth(), item.getAzimuth());
            assertEquals(expected.getElevation(), item.getElevation());
            // Names must be in non-decreasing String.compareTo order, which is case-sensitive.
            // Equal neighbouring names are allowed.
            assertTrue(previous.compareTo(item.site.name) <= 0);
            previous = item.site.name;
        }
        // Passing a null convertView makes the adapter build a fresh row for position 0.
        android.view.View row = list.getAdapter().getView(0, null, list);
        SatelliteLookAngles first = (SatelliteLookAngles) list.getAdapter().getItem(0);
        assertEquals(first.site.name, ((TextView) row.findViewById(R.id.satName)).getText().toString());
        // The row shows the plain string conversion of getAzimuth() followed by a degree sign,
        // with no further formatting.
        assertEquals(first.getAzimuth() + "°", ((TextView) row.findViewById(R.id.aszimuth)).getText().toString());
    }

    @Test
    public void searchKeepsNamesWithThePrefixAndTapReturnsTheSatellite() {
        SatSelectActivity activity = open();
        // The query is lower case while names are checked against "Astra", so the filter must
        // ignore case.
        activity.onQueryTextChange("astra");
        ListView list = activity.findViewById(R.id.listView);
        assertTrue(list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            assertTrue(((SatelliteLookAngles) list.getAdapter().getItem(i)).site.name.startsWith("Astra"));
        }
        // Records the item at position 1 before the click, so the returned satellite can be
        // matched. This relies on at least two Astra entries remaining.
        SatelliteLookAngles tapped = (SatelliteLookAngles) list.getAdapter().getItem(1);
        // With a null view and id 0, this calls the list's item click listener for position 1
        // directly.
        list.performItemClick(null, 1, 0);

        ShadowActivity shadow = Shadows.shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result carries the Satellite as a Serializable extra, and the test compares it by
        // name.
        Satellite returned = (Satellite) shadow.getResultIntent().getSerializableExtra("MESSAGE_SELECTED_SATELLITE");
        assertEquals(tapped.site.name, returned.name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelReturnsNothing() {
        SatSelectActivity activity = open();
        // onCancelClick is called with a null view, so the cancel path must not use its argument.
        activity.onCancelClick(null);
        assertEquals(Activity.RESULT_CANCELED, Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
