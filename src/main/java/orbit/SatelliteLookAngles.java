/*
 * Works out where a geostationary satellite appears from a ground point. The constructor computes
 * east, north and vertical components in kilometres from the satellite longitude and the ground
 * latitude and longitude. getAzimuth and getElevation then turn those stored values into degrees
 * rounded to two decimals. All fields are public and mutable, so changing east, north or vertical
 * after construction changes later results, while absEast and absNorth are not recomputed.
 */
package orbit;

import app.oblanex.ValuePair;

/**
 * Look angles from a ground position to a geostationary satellite.
 */
public final class SatelliteLookAngles {
    public Double degToRad;
    public Double latitude;
    public Double longitude;
    public Double deltaLongitude;
    public Double east;
    public Double vertical;
    public Double north;
    public Double absNorth;
    public Double absEast;
    public Satellite site;

    public SatelliteLookAngles(Satellite satellite, ValuePair position) {
        Double zero = new Double(0);

        this.degToRad = zero;
        this.latitude = zero;
        this.longitude = zero;
        this.deltaLongitude = zero;
        this.east = zero;
        this.vertical = zero;
        this.north = zero;
        this.absNorth = zero;
        this.absEast = zero;
        this.degToRad = Double.valueOf(0.017453292519943295d);
        Double satelliteLongitude = satellite.longitude;
        // position.first must hold the ground latitude and position.second the longitude, both in
        // degrees and both as Double. Any other type throws ClassCastException.
        this.latitude = (Double) position.first;
        this.longitude = (Double) position.second;
        // This is the satellite longitude minus the ground longitude, in degrees. For example, a
        // satellite at 19.2 seen from 13.4 gives 5.8, and east = sin(5.8°) × 42164 ≈ 4261.1.
        Double delta = Double.valueOf(satelliteLongitude.doubleValue() - this.longitude.doubleValue());
        this.deltaLongitude = delta;
        // 42164 km is the geostationary orbit radius, 6378 km the Earth's radius
        this.east = Double.valueOf(Math.round(Math.sin(this.degToRad.doubleValue() * delta.doubleValue()) * 42164.0d * 100.0d) / 100.0d);
        // Unlike east and north, vertical is not rounded. Subtracting the Earth radius measures
        // from the ground point rather than from the Earth's centre.
        this.vertical = Double.valueOf((Math.cos(this.degToRad.doubleValue() * this.latitude.doubleValue()) * Math.cos(this.degToRad.doubleValue() * this.deltaLongitude.doubleValue()) * 42164.0d) - 6378.0d);
        // The negative factor makes north negative for any site with positive latitude and
        // |deltaLongitude| below 90, so such sites take getAzimuth's 90–270 branch.
        this.north = Double.valueOf(Math.round(Math.sin(this.degToRad.doubleValue() * this.latitude.doubleValue()) * Math.cos(this.degToRad.doubleValue() * this.deltaLongitude.doubleValue()) * (-42164.0d) * 100.0d) / 100.0d);
        // Only magnitudes feed the atan ratios in getAzimuth, where the signs of east and north
        // pick the quadrant instead.
        this.absEast = Double.valueOf(Math.abs(this.east.doubleValue()));
        this.absNorth = Double.valueOf(Math.abs(this.north.doubleValue()));
        this.site = satellite;
    }

    /**
     * Result is in degrees clockwise from north; 57.29… converts radians to degrees. North > 0
     * gives 0–90 or 270–360 (0 due north) and north <= 0 gives 90–270 (180 due south).
     */
    public final Double getAzimuth() {
        double azimuth = 0.0d;
        if (this.north.doubleValue() <= 0.0d) {
            if (this.east.doubleValue() != 0.0d) {
                if (this.east.doubleValue() > 0.0d) {
                    // Example: north -30000 and east 4261 give atan(30000 / 4261) ≈ 81.9°, and
                    // adding 90 gives about 171.9, just east of south.
                    azimuth = Math.atan(this.absNorth.doubleValue() / this.absEast.doubleValue()) * 57.29577951308232d + 90.0d;
                } else {
                    azimuth = 270.0d - Math.atan(this.absNorth.doubleValue() / this.absEast.doubleValue()) * 57.29577951308232d;
                }
            } else {
                azimuth = 180.0d;
            }
        } else {
            if (this.east.doubleValue() == 0.0d) {
                azimuth = 0.0d;
            } else if (this.east.doubleValue() > 0.0d) {
                azimuth = 90.0d - Math.atan(this.absNorth.doubleValue() / this.absEast.doubleValue()) * 57.29577951308232d;
            } else {
                azimuth = Math.atan(this.absNorth.doubleValue() / this.absEast.doubleValue()) * 57.29577951308232d + 270.0d;
            }
        }
        return Double.valueOf(Math.round(azimuth * 100.0d) / 100.0d);
    }

    public final Double getElevation() {
        // This is the angle above the horizontal: atan of vertical over the horizontal distance
        // sqrt(north² + east²), converted to degrees and rounded to two decimals.
        return Double.valueOf(Math.round(Math.atan(this.vertical.doubleValue() / Math.sqrt((this.north.doubleValue() * this.north.doubleValue()) + (this.east.doubleValue() * this.east.doubleValue()))) * 57.29577951308232d * 100.0d) / 100.0d);
    }

    @Override
    public final String toString() {
        // Appends the azimuth to Object's default text of class name and hash code.
        return super.toString() + " (" + getAzimuth().toString() + "°)";
    }
}
