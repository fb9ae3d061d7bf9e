/*
 * Checks the look angles from a ground position to a satellite at a given orbital longitude. The
 * ValuePair is longitude first, then latitude, in degrees, as the Paris position (2.3, 48.9)
 * shows.
 */
package orbit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.oblanex.ValuePair;

import org.junit.Test;

public class SatelliteLookAnglesTest {
    @Test
    public void azimuthPointsSouthFromTheNorthAndNorthFromTheSouth() {
        Satellite satellite = new Satellite("Astra 1KR", 19.2);
        // Directly north of the satellite's longitude the azimuth must be exactly 180, and
        // directly south exactly 0; the zero delta allows no rounding error.
        assertEquals(180.0, new SatelliteLookAngles(satellite, new ValuePair(19.2, 48.0)).getAzimuth(), 0.0);
        assertEquals(0.0, new SatelliteLookAngles(satellite, new ValuePair(19.2, -30.0)).getAzimuth(), 0.0);
        // West of the satellite from the north: south-east, between 90 and 180.
        double azimuth = new SatelliteLookAngles(satellite, new ValuePair(2.3, 48.9)).getAzimuth();
        assertTrue(azimuth > 90 && azimuth < 180);
    }

    @Test
    public void elevationFallsWithLatitudeAndIsNegativeBeyondTheHorizon() {
        Satellite satellite = new Satellite("Hot Bird 13C", 13.0);
        double equator = new SatelliteLookAngles(satellite, new ValuePair(13.0, 0.0)).getElevation();
        double paris = new SatelliteLookAngles(satellite, new ValuePair(2.3, 48.9)).getElevation();
        double farSide = new SatelliteLookAngles(satellite, new ValuePair(-150.0, 40.0)).getElevation();
        // At the sub-satellite point the elevation must be exactly 90. From 150° west at 40° north
        // the satellite is below the horizon, and the negative value must be returned, not clamped
        // to 0.
        assertEquals(90.0, equator, 0.0);
        assertTrue(paris > 25 && paris < 40);
        assertTrue(farSide < 0);
    }
}
