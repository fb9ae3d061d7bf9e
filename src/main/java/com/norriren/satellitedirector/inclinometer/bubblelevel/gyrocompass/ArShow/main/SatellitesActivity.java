/*
 * Lists a fixed catalog of satellites, each with a check flag stored under "check"+id in the
 * "pref" SharedPreferences file, along with the select-all state kept in "select" and "all".
 * onCreate empties the static lists, points SatelliteAdapter.prefs at that file and then calls
 * loadSatellites(), which fills both lists and writes an explicit flag for each entry. The adapter
 * shows filteredSatellites, and the search listener refills that same list in place. The
 * select-all item and row clicks change flags in the store and then ask the adapter to redraw.
 * onPrepareOptionsMenu rebuilds the menu each time, taking the select-all title from "all".
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import app.ui.BaseActivity;

import java.util.ArrayList;

import data.SatelliteInfo;

public class SatellitesActivity extends BaseActivity {

    public SatelliteAdapter adapter;
    /**
     * Static, so the lists outlive the activity and are read by other screens; onCreate clears
     * them before reloading.
     */
    public static ArrayList<SatelliteInfo> satellites = new ArrayList<>();
    public static SharedPreferences.Editor prefsEditor;
    /**
     * The list the adapter displays; search replaces its contents, never the list object.
     */
    public static ArrayList<SatelliteInfo> filteredSatellites = new ArrayList<>();
    public ListView satelliteList;

    /**
     * Requires SatelliteAdapter.prefs to be set first; it appends to both static lists without
     * clearing them, so callers empty them beforehand.
     */
    public static void loadSatellites() {
        prefsEditor = SatelliteAdapter.prefs.edit();

        int i;
        Boolean checked;
        boolean allChecked = true;

        // Reads the first 157 catalog entries; a missing flag defaults to true and is written back
        // as true, so after one run every flag is stored explicitly.
        for (i = 0; i < 157; i++) {

            checked = SatelliteAdapter.prefs.getBoolean("check" + SatelliteInfo.catalog[i].id, true);

            // The same new object goes into both lists, so the two lists share entries until a
            // search runs.
            SatelliteInfo satelliteInfo = new SatelliteInfo(SatelliteInfo.catalog[i].id, SatelliteInfo.catalog[i].name, SatelliteInfo.catalog[i].longitude);

            if (checked) {
                prefsEditor.putBoolean("check" + SatelliteInfo.catalog[i].id, true);
                // "select" and "all" say whether every entry so far is checked; one unchecked
                // entry keeps them at "Select All" and false.
                prefsEditor.putString("select", allChecked ? "Unselect All" : "Select All");
                prefsEditor.putBoolean("all", allChecked);
            } else {
                allChecked = false;
                prefsEditor.putBoolean("check" + SatelliteInfo.catalog[i].id, false);
                prefsEditor.putString("select", "Select All");
                prefsEditor.putBoolean("all", false);
            }

            filteredSatellites.add(satelliteInfo);
            satellites.add(satelliteInfo);
        }

        // One commit covers all 157 flags and the final "select" and "all" values.
        prefsEditor.commit();
    }

    @Override
    public final void exit() {
        // finish() only schedules the close, so the static assignment after it still runs.
        this.finish();
        MainActivity_Ar.splashDelayMs = 5000;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satellite);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        final int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics());
        final int indicatorMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, this.getResources().getDisplayMetrics());
        final int labelPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics());
        final int categoryPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, this.getResources().getDisplayMetrics());
        satelliteList = findViewById(R.id.satlist);

        // Clearing first stops loadSatellites from appending a second copy each time this screen
        // is opened again.
        filteredSatellites.clear();
        satellites.clear();
        // Must be assigned before loadSatellites runs and before the menu is prepared, since both
        // read this static.
        SatelliteAdapter.prefs = getSharedPreferences("pref", MODE_PRIVATE);

        loadSatellites();

        // The adapter gets the filtered list object itself, so in-place changes show after
        // notifyDataSetChanged.
        adapter = new SatelliteAdapter(this, filteredSatellites);
        satelliteList.setAdapter(adapter);
        satelliteList.setOnItemClickListener(new SatellitesActivity.ItemClickListener());
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_sat, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        String select;
        Boolean all;
        int i;


        SatelliteAdapter.prefs = getSharedPreferences("pref", Context.MODE_PRIVATE);
        prefsEditor = SatelliteAdapter.prefs.edit();
        // This blank "select" stays pending in the editor; the select-all branch overwrites it
        // before committing, and the other branches never commit it.
        prefsEditor.putString("select", "");
        all = SatelliteAdapter.prefs.getBoolean("all", false);

        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                exit();
                return true;
            case R.id.menu_select_all:

                // The branch is chosen by the item's current title: "Select All" checks every
                // entry in the filtered list, and any other title unchecks them; entries hidden by
                // a search keep their flags.
                if (item.getTitle().equals("Select All")) {
                    for (i = 0; i < filteredSatellites.size(); i++) {
                        prefsEditor.putBoolean("check" + filteredSatellites.get(i).id, true);
                    }
                    prefsEditor.putString("select", "Unselect All");
                    prefsEditor.putBoolean("all", true);
                    prefsEditor.commit();
                    // Read back from the store after the commit, this gives "Unselect All" as the
                    // new title.
                    select = SatelliteAdapter.prefs.getString("select", "");
                    item.setTitle(select);
                } else {
                    for (i = 0; i < filteredSatellites.size(); i++) {
                        prefsEditor.putBoolean("check" + filteredSatellites.get(i).id, false);
                    }
                    prefsEditor.putString("select", "Select All");
                    prefsEditor.putBoolean("all", false);
                    prefsEditor.commit();
                    select = SatelliteAdapter.prefs.getString("select", "");
                    item.setTitle(select);
                }

                prefsEditor.commit();
                // Asks the list to redraw now that the flags have changed.
                adapter.notifyDataSetChanged();

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Flips the in-memory selected field and the row checkbox; the cast needs the clicked
            // row's tag to be a SatelliteAdapter.ViewHolder.
            SatelliteInfo satellite = adapter.getItem(position);
            satellite.selected = !satellite.selected;
            SatelliteAdapter.ViewHolder viewHolder = (SatelliteAdapter.ViewHolder) view.getTag();
            viewHolder.checkBox.setChecked(satellite.selected);

            SatelliteAdapter.prefs = getSharedPreferences("pref", MODE_PRIVATE);
            SatellitesActivity.prefsEditor = SatelliteAdapter.prefs.edit();
            // The stored flag is flipped from its own stored value, with missing counting as
            // false, independently of satellite.selected.
            Boolean isChecked = SatelliteAdapter.prefs.getBoolean("check" + satellite.id, false);

            if (isChecked) {
                prefsEditor.putBoolean("check" + satellite.id, false);
                // Either way "all" becomes false, so the next menu preparation titles the item
                // "Select All".
                prefsEditor.putBoolean("all", false);
            } else {
                prefsEditor.putBoolean("check" + satellite.id, true);
                prefsEditor.putBoolean("all", false);
            }

            prefsEditor.commit();
            adapter.notifyDataSetChanged();
        }
    }

    public final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public final boolean onQueryTextSubmit(String query) {
            // Returning false leaves submit handling to the SearchView; filtering happens on every
            // text change instead.
            return false;
        }

        @Override
        public final boolean onQueryTextChange(String newText) {
            // With the query lower-cased, the lower-case name test gives a case-insensitive match;
            // an empty query matches every satellite and restores the full list.
            String query = newText.toLowerCase();
            ArrayList<SatelliteInfo> items = new ArrayList<>();

                for (SatelliteInfo item : satellites) {
                    if (item.name.toLowerCase().contains(query) || item.name.toUpperCase().contains(query)) {
                        // Matches are new objects built from id, name and longitude, so the
                        // filtered list no longer shares entries with satellites.
                        SatelliteInfo filteredItem = new SatelliteInfo(item.id, item.name, item.longitude);
                        items.add(filteredItem);
                    }
                }

                // Refilled in place because the adapter holds this very list object.
                filteredSatellites.clear();
                filteredSatellites.addAll(items);
                adapter.notifyDataSetChanged();

            return true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // Runs each time the menu is shown; clearing first prevents duplicate items from repeated
        // inflation.
        menu.clear();
        this.getMenuInflater().inflate(R.menu.menu_sat, menu);
        MenuItem selectAllItem = menu.findItem(R.id.menu_select_all);
        SharedPreferences prefs = SatelliteAdapter.prefs;
        if (prefs.getBoolean("firstrun", true)) {
            selectAllItem.setTitle("Select All");
        }

        // The title follows "all": true gives "Unselect All", while false or missing gives "Select
        // All", replacing any title set just above.
        if (prefs.getBoolean("all", false)) {
            selectAllItem.setTitle("Unselect All");
        } else {
            selectAllItem.setTitle("Select All");
        }

        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Keeps the keyboard from opening the full-screen extract editor in landscape.
        searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // A new listener is attached on each preparation; it filters filteredSatellites for the
        // adapter.
        SatellitesActivity.SearchQueryListener listener = new SatellitesActivity.SearchQueryListener();
        searchView.setOnQueryTextListener(listener);

        return super.onPrepareOptionsMenu(menu);
    }
}
