// Stand-in for Google Play services location (host service): the location service. It registers
// each requested listener with the platform LocationManager and hands its fixes on.
package com.google.android.gms.internal.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzbk;

import java.util.HashMap;
import java.util.Map;

public class zzam {
    public final LocationManager manager;
    private final Map<zzbk, LocationListener> registrations = new HashMap<>();

    public zzam(Context context) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** High accuracy takes GPS fixes, any other priority network fixes. */
    public static String provider(LocationRequest request) {
        // Each request gets a single platform provider here, whereas Google Play services' fused
        // provider combines GPS, Wi‑Fi and cell sources.
        return request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    /** Registers (operation 1) or removes (operation 2) the listener, then reports success. */
    public synchronized void g1(zzbh update) {
        LocationListener previous = this.registrations.remove(update.listener);
        if (previous != null) {
            this.manager.removeUpdates(previous);
        }
        if (update.operation == 1) {
            LocationListener forward = new Forwarder(update.listener);
            LocationRequest request = update.request.request;
            // The request's fastest interval is not used here. Google Play services applies it as
            // the cap on how often updates arrive.
            this.manager.requestLocationUpdates(provider(request), request.interval, 0f, forward, Looper.getMainLooper());
            this.registrations.put(update.listener, forward);
        }
        update.statusCallback.Y5(new zzaa(new Status(0)));
    }

    /** Removes every registration. */
    public synchronized void removeAll() {
        for (LocationListener listener : this.registrations.values()) {
            this.manager.removeUpdates(listener);
        }
        this.registrations.clear();
    }

    private static final class Forwarder implements LocationListener {
        private final zzbk listener;

        Forwarder(zzbk listener) {
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(Location location) {
            this.listener.onLocation(location);
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
