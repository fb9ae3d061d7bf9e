/*
 * An ArrayAdapter over SatelliteInfo items that inflates row_satellite rows and fills them from
 * each item's name, longitude and id. Recycled rows are reused through a ViewHolder kept in each
 * row's tag. The check state is read from the static prefs, which has to be assigned before the
 * list binds its first row.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import java.util.ArrayList;

import data.SatelliteInfo;

/**
 * Rows of the satellites list: name, orbital position and a check box that shows the satellite's
 * stored "check" + id flag in prefs.
 */
public class SatelliteAdapter extends ArrayAdapter<SatelliteInfo> {
    /**
     * Static and shared by every adapter instance; getView reads it without a null check.
     */
    public static SharedPreferences prefs;

    public SatelliteAdapter(Context context, ArrayList<SatelliteInfo> satellites) {
        super(context, R.layout.row_satellite, satellites);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row looks up its views; a recycled row carries its holder in the tag, which
        // saves three findViewById calls per bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_satellite, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.name = convertView.findViewById(R.id.sat_row_name);
            viewHolder.position = convertView.findViewById(R.id.sat_row_position);
            viewHolder.checkBox = convertView.findViewById(R.id.sat_row_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SatelliteInfo satellite = getItem(position);
        viewHolder.name.setText(satellite.name);
        // The sign picks the string and the magnitude fills it: -5.0 selects orbit_west with 5.0,
        // while 13.0 or 0.0 selects orbit_east with that value.
        viewHolder.position.setText(getContext().getString(satellite.longitude < 0 ? R.string.orbit_west : R.string.orbit_east, Math.abs(satellite.longitude)));
        // A satellite that has no stored flag shows as checked, because the default passed is
        // true.
        viewHolder.checkBox.setChecked(prefs.getBoolean("check" + satellite.id, true));
        return convertView;
    }

    /**
     * Holds a row's three views so a recycled row can be bound without searching its hierarchy
     * again.
     */
    public static class ViewHolder {
        public TextView name;
        public TextView position;
        public CheckBox checkBox;
    }
}
