// Stand-in for Google Play services location (host service): a location request as the service
// receives it.
package com.google.android.gms.internal.location;

import com.google.android.gms.location.LocationRequest;

public final class zzbf {
    public final LocationRequest request;

    private zzbf(LocationRequest request) {
        this.request = request;
    }

    public static zzbf e(LocationRequest request) {
        return new zzbf(request);
    }
}
