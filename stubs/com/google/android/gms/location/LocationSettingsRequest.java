// Stand-in for Google Play services location (host service): the requests whose settings are
// checked.
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

public final class LocationSettingsRequest {
    public final List<LocationRequest> requests;

    /** The stand-in shows no dialog and checks no Bluetooth, so the two flags are not kept. */
    public LocationSettingsRequest(List<LocationRequest> requests, boolean alwaysShow, boolean needBle) {
        this.requests = requests;
    }

    public static final class Builder {
        public final ArrayList<LocationRequest> a = new ArrayList<>();
        /** Always show the resolution dialog. */
        public boolean b;
    }
}
