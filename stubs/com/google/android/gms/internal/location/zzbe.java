// Stand-in for Google Play services location (host service): the location client. The service
// runs in this process: B() is the client itself.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

import java.util.HashMap;

public final class zzbe extends zzam implements Api.AnyClient {
    private final Context context;
    /** The callbacks registered for updates, by listener key. */
    public final HashMap<Object, Object> I = new HashMap<>();

    public zzbe(Context context) {
        super(context);
        this.context = context;
    }

    public Object B() {
        return this;
    }

    /**
     * Answers the settings check: status 0 when every request's provider is on, else 6 with the
     * location settings screen as its resolution.
     */
    public void R(LocationSettingsRequest request, BaseImplementation.ResultHolder holder) {
        boolean satisfied = true;
        for (LocationRequest locationRequest : request.requests) {
            satisfied &= this.manager.isProviderEnabled(provider(locationRequest));
        }
        // The resolution here opens the system location settings screen, where Google Play
        // services offers an in-app dialog to turn location on.
        Status status = satisfied ? new Status(0) : new Status(6, PendingIntent.getActivity(this.context, 0,
                new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE));
        holder.a(new LocationSettingsResult(status, null));
    }

    /** The newest last known fix of the device's enabled providers, or null. */
    public Location lastLocation() {
        Location newest = null;
        for (String provider : this.manager.getProviders(true)) {
            Location location = this.manager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest;
    }

    @Override
    public void disconnect() {
        synchronized (this.I) {
            this.I.clear();
        }
        removeAll();
    }
}
