package location;

import java.io.Serializable;

/**
 * An entry of the satellite catalog, as Satellite.ALL lists it.
 */
public interface SatelliteEntry extends Serializable {
}
