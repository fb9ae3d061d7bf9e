/*
 * A mutable holder of two Object slots whose meaning is fixed by variant when it is built. The
 * no-argument constructor makes variant 2 with two fresh counters. The Double and Location
 * constructors make variant 3 with latitude in first and longitude in second. Only variant 3 has
 * its own text form, and callers must cast first and second to the types their variant implies.
 */
package app.oblanex;

import android.location.Location;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * What first and second hold depends on variant: two AtomicIntegers for 2, latitude and longitude
 * for 3.
 */
public final class ValuePair {
    public Object first;
    public Object second;
    // Selects the role of this instance; 2 holds two counters, 3 holds latitude and longitude.
    public final int variant;

    /**
     * Nothing checks that the objects suit the variant, so toString on variant 3 throws
     * ClassCastException unless both slots hold Doubles.
     */
    public ValuePair(Object first, Object second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final String toString() {
        // Longitude is printed before latitude, e.g. "Long:2.5,Lat:48.0"; other variants use
        // Object's form.
        switch (this.variant) {
            case 3:
                return new StringBuilder("Long:").append(((Double) this.second).toString()).append(",Lat:")
                        .append(((Double) this.first).toString()).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Both counters start at 0.
     */
    public ValuePair() {
        this.variant = 2;
        this.first = new AtomicInteger();
        this.second = new AtomicInteger();
    }

    /**
     * The arguments are longitude then latitude, but they are stored in second and first.
     */
    public ValuePair(Double longitude, Double latitude) {
        this.variant = 3;
        this.second = longitude;
        this.first = latitude;
    }

    /**
     * The coordinates are read once, so later changes to the Location are not seen.
     */
    public ValuePair(Location location) {
        this.variant = 3;
        this.first = Double.valueOf(0.0d);
        this.second = Double.valueOf(0.0d);
        this.second = Double.valueOf(location.getLongitude());
        this.first = Double.valueOf(location.getLatitude());
    }
}
