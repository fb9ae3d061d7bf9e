// Stand-in for Google Play services location (host service): the location API and its last
// fix.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zabe;
import com.google.android.gms.internal.location.zzbe;

public final class LocationServices {
    public static final Api a = new Api() {
        @Override
        public AnyClient build(Context context) {
            return new zzbe(context);
        }
    };

    public static final FusedLocationApi b = new FusedLocationApi();

    private LocationServices() {
    }

    public static final class FusedLocationApi {
        /** The newest last known fix of the device's providers, or null. */
        public Location a(GoogleApiClient client) {
            return ((zzbe) ((zabe) client).getClient(LocationServices.a)).lastLocation();
        }
    }
}
