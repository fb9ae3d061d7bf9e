/*
 * Lets the user pick a satellite from a list whose entries come from SatelliteListAdapter, built
 * with the position the caller passed in. The list is filtered as the user types in the search
 * view. Item clicks go to ItemClickListener, and the cancel button returns RESULT_CANCELED and
 * closes the screen.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.NorriRen;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;

import listeners.ItemClickListener;

import orbit.SatelliteLookAngles;

import app.location2.SatelliteListAdapter;

import app.ui.BaseActivity;

public class SatSelectActivity extends BaseActivity implements SearchView.OnQueryTextListener
{
	public static final int defaultResult = 0;
	public ListView listView;
	public SatelliteListAdapter adapter = null;

	/**
	 * The caller ignores a canceled result, so the previously selected satellite remains.
	 */
	public void onCancelClick(View view) {
		// The caller ignores RESULT_CANCELED and keeps its satellite.
		this.setResult(Activity.RESULT_CANCELED);
		this.finish();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_satselect);
		this.setTitle(R.string.menuselectsat_title_text);
		this.getParent();
		Intent intent = this.getIntent();
		// Missing extras fall back to 0.0. Note that the adapter takes longitude before latitude.
		double longitude = intent.getDoubleExtra("MESSAGE_LONGITUDE", 0.0D);
		double latitude = intent.getDoubleExtra("MESSAGE_LATITUDE", 0.0D);
		this.adapter = new SatelliteListAdapter(this, longitude, latitude);
		ListView list = this.findViewById(R.id.listView);
		this.listView = list;
		list.setAdapter(this.adapter);
		this.listView.setOnItemClickListener(new ItemClickListener(this));
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.menu_search, menu);
		SearchManager searchManager = (SearchManager)this.getSystemService(Context.SEARCH_SERVICE);
		SearchView searchView = (SearchView)menu.findItem(R.id.search).getActionView();
		searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));
		searchView.setSubmitButtonEnabled(true);
		searchView.setOnQueryTextListener(this);
		return true;
	}

	@Override
	public final boolean onQueryTextChange(String newText) {
		SatelliteListAdapter listAdapter = this.adapter;
		listAdapter.searchText = newText;
		Log.e("nameofsat", new StringBuilder("setSat: _dataSource == ").append(listAdapter.satellites.size()).toString());
		Log.e("nameofsat", "setSat: satall == " + listAdapter.visibleSatellites.size());
		// Clearing first means entries never pile up across queries; visibleSatellites stays the
		// full source to filter from.
		listAdapter.satellites.clear();
		Log.e("nameofsat", "setSat: " + listAdapter.visibleSatellites.size());

		for (SatelliteLookAngles entry : listAdapter.visibleSatellites) {
			if (listAdapter.searchText.contentEquals("")) {
				listAdapter.satellites.add(entry);
			} else if (entry.site.name.toLowerCase().startsWith(listAdapter.searchText.toLowerCase())) {
				Log.e("nameofsat", new StringBuilder("setSat: ").append(entry.site.name).toString());
				listAdapter.satellites.add(entry);
			}
		}

		Log.e("nameofsat", new StringBuilder("setSat: ").append(listAdapter.satellites.size()).toString());
		// Tells the ListView to redraw from the rebuilt list.
		listAdapter.notifyDataSetChanged();
		return false;
	}

	@Override
	public final boolean onQueryTextSubmit(String query) {
		return false;
	}
}
