/*
 * Lists the satellites above the horizon from given coordinates, sorted by name, as inflated rows.
 * The constructor builds look angles for each Satellite in Satellite.all, keeps those with
 * positive elevation and copies them into visibleSatellites. The count, item and view methods read
 * satellites. Each row shows the name, elevation, azimuth and a north or south label derived from
 * the satellite's position.
 */
package app.location2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.oblanex.ValuePair;

import orbit.Satellite;
import orbit.SatelliteLookAngles;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

@SuppressWarnings("ALL")
public final class SatelliteListAdapter extends BaseAdapter {
    public final NameComparator nameComparator = new NameComparator();
    public Context context;
    public ArrayList<SatelliteLookAngles> satellites;
    public ArrayList<SatelliteLookAngles> visibleSatellites;
    public String searchText = "";
    public LayoutInflater inflater = null;

    public SatelliteListAdapter(Context context, Double longitude, Double latitude) {
        super();

        this.context = context;
        this.satellites = new ArrayList<SatelliteLookAngles>();
        this.visibleSatellites = new ArrayList<SatelliteLookAngles>();

        // Entries of Satellite.all are typed as SerialBase; any that are not Satellites are
        // skipped.
        for(SerialBase satellite : Satellite.all) {
            if(satellite instanceof Satellite) {
                // The observer pair is built with longitude first and latitude second.
                SatelliteLookAngles lookAngle = new SatelliteLookAngles((Satellite)satellite, new ValuePair(longitude, latitude) );
                // Only strictly positive elevations are kept; satellites at or below zero are
                // dropped.
                if(lookAngle.getElevation() > 0)
                    this.satellites.add(lookAngle);
            }
        }
        Collections.sort(this.satellites, nameComparator);
        this.visibleSatellites.addAll(this.satellites);

        inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.satellites.size();
    }

    @Override
    public Object getItem(int i) {
        return this.satellites.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id, 0.
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed view is not reused.
        View rowView = inflater.inflate(R.layout.satellite_row, parent, false);
        if(rowView == null)
            return null;

        TextView azimuthText = rowView.findViewById(R.id.aszimuth);
        TextView elevationText =  rowView.findViewById(R.id.elevation);
        TextView nsText =  rowView.findViewById(R.id.ns);

        SatelliteLookAngles sla = (SatelliteLookAngles)getItem(i);

        TextView satNameText =  rowView.findViewById(R.id.satName);
        satNameText.setText(sla.site.name);
        elevationText.setText(sla.getElevation().toString() + "°");
        azimuthText.setText(sla.getAzimuth().toString() + "°");

        // The absolute value is shown and the sign goes into the label. For example, −19.2 reads
        // as south 19.2°, and exactly 0 also counts as south.
        String coordinate = new Double(Math.abs(sla.site.position)).toString();

        if(sla.site.position > 0D) {
            nsText.setText("(" + this.context.getResources().getString(R.string.posiblesat_p_north) + " " + coordinate + "°)");
        } else {
            nsText.setText("(" + this.context.getResources().getString(R.string.posiblesat_p_south) + " " + coordinate + "°)");
        }

        return rowView;
    }

    /**
     * Compares the satellites' site names with String.compareTo, which is case-sensitive, so
     * "Zeta" sorts before "alpha".
     */
    public static final class NameComparator implements Comparator {
        @Override
        public final int compare(Object o1, Object o2) {
            SatelliteLookAngles first = (SatelliteLookAngles)o1;
            SatelliteLookAngles second = (SatelliteLookAngles)o2;

            return first.site.name.compareTo(second.site.name);
        }
    }
}
