/*
 * Builds the satellite list once, at class initialisation, from SatelliteInfo.catalog. ALL and all
 * are the same array.
 */
package orbit;

import app.location2.SerialBase;

import data.SatelliteInfo;

import location.SatelliteEntry;

/**
 * A geostationary satellite: its name, the longitude it stands over and its orbital position
 * (the same longitude, as the selection list shows it), in degrees, east positive.
 */
public class Satellite extends SerialBase<Satellite> implements SatelliteEntry {
    /** Every satellite of the catalog. */
    public static final Satellite[] ALL = fromCatalog();
    /** The same satellites, for callers that iterate them as SerialBase. */
    public static final Satellite[] all = ALL;

    public final String name;
    /**
     * Boxed values that are never null, because the constructor always fills them from a
     * primitive. Position always equals longitude.
     */
    public final Double longitude;
    public final Double position;

    public Satellite(String name, double longitude) {
        this.name = name;
        this.longitude = longitude;
        this.position = longitude;
    }

    /**
     * Keeps catalog order, index for index. It needs SatelliteInfo.catalog to be ready when
     * Satellite is first loaded.
     */
    private static Satellite[] fromCatalog() {
        Satellite[] satellites = new Satellite[SatelliteInfo.catalog.length];
        for (int i = 0; i < satellites.length; i++) {
            // Going through Float.toString keeps the float's shortest decimal form: 19.2f becomes
            // 19.2, whereas a widening cast would give 19.200000762939453.
            satellites[i] = new Satellite(SatelliteInfo.catalog[i].name,
                    Double.parseDouble(Float.toString(SatelliteInfo.catalog[i].longitude)));
        }
        return satellites;
    }

    @Override
    public String toString() {
        // Lists and adapters that call toString show the name.
        return name;
    }
}
