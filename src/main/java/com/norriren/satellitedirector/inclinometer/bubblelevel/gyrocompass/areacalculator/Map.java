/*
 * An activity hosting a MapView that collects tapped points in tap order, puts a marker on each
 * and rewrites the area text after every change. The map arrives asynchronously in onMapReady, so
 * no taps are received before then. area and poleTriangleExcess are pure static helpers that turn
 * the point list into square metres by summing a signed excess per edge.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.areacalculator;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

/**
 * Area calculator: each tap on the map marks a point, and the text shows the area that the marked
 * points enclose on the Earth's surface, in square metres. Clear starts again.
 */
public class Map extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnMapClickListener, View.OnClickListener {
    /** Mean radius of the Earth, in metres. */
    public static final double EARTH_RADIUS = 6371008.8;

    public MapView mapView;
    public GoogleMap map;
    public TextView areaText;
    /**
     * Tap order is vertex order, so the same points tapped in another order can enclose a
     * different area.
     */
    public final List<LatLng> points = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_map);
        areaText = findViewById(R.id.area_text);
        findViewById(R.id.clear).setOnClickListener(this);
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // Shows an area of zero before any tap, since fewer than three points return 0.
        showArea();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        map.setOnMapClickListener(this);
    }

    @Override
    public void onMapClick(LatLng point) {
        points.add(point);
        map.addMarker(new MarkerOptions().position(point));
        showArea();
    }

    /** Clear: removes the points and their markers. */
    @Override
    public void onClick(View v) {
        points.clear();
        // map is null until onMapReady, so a Clear before then only empties the point list.
        if (map != null) {
            map.clear();
        }
        showArea();
    }

    public void showArea() {
        areaText.setText(getString(R.string.area_value, area(points)));
    }

    /**
     * Area of the polygon through the points in their order on a sphere of the Earth's mean radius,
     * in square metres; 0 below three points. Each edge adds the signed spherical excess of the
     * triangle it forms with the North Pole; the sum is the polygon's excess. A polygon around the
     * North Pole is not measured right.
     */
    public static double area(List<LatLng> points) {
        if (points.size() < 3) {
            return 0;
        }
        double excess = 0;
        // Starting from the last point closes the ring: with points A, B and C the edges are C to
        // A, A to B and B to C.
        LatLng from = points.get(points.size() - 1);
        for (LatLng to : points) {
            excess += poleTriangleExcess(from, to);
            from = to;
        }
        // The sum is an area on a unit sphere, and its sign flips between clockwise and
        // counter-clockwise order. The absolute value makes both orders give the same result, and
        // R squared scales it to square metres.
        return Math.abs(excess) * EARTH_RADIUS * EARTH_RADIUS;
    }

    /**
     * Signed excess of the triangle of the pole and the two points: with a and b the points'
     * distances from the pole and C the angle between them there,
     * tan(E/2) = tan(a/2) tan(b/2) sin C / (1 + tan(a/2) tan(b/2) cos C).
     */
    private static double poleTriangleExcess(LatLng from, LatLng to) {
        // Halved colatitude: a point at latitude 60 lies 30 degrees from the pole, so halfA is 15
        // degrees in radians.
        double halfA = Math.toRadians(90 - from.latitude) / 2;
        double halfB = Math.toRadians(90 - to.latitude) / 2;
        double c = Math.toRadians(to.longitude - from.longitude);
        // The shorter way round: C within (-pi, pi].
        c = Math.atan2(Math.sin(c), Math.cos(c));
        double t = Math.tan(halfA) * Math.tan(halfB);
        // atan2 keeps the sign of C and stays defined when the denominator is zero or negative.
        return 2 * Math.atan2(t * Math.sin(c), 1 + t * Math.cos(c));
    }
}
