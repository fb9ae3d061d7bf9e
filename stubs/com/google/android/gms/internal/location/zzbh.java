// Stand-in for Google Play services location (host service): a location update request
// (operation 1) or removal (operation 2) sent to the service.
package com.google.android.gms.internal.location;

import android.app.PendingIntent;

import com.google.android.gms.location.zzbk;

public final class zzbh {
    public final int operation;
    public final zzbf request;
    public final zzbk listener;
    public final zzah statusCallback;

    /** Updates go to the listener only: the pending intent, callback and id are not kept. */
    public zzbh(int operation, zzbf request, zzbk listener, PendingIntent pendingIntent, Object callback,
                zzah statusCallback, String listenerId) {
        this.operation = operation;
        this.request = request;
        this.listener = listener;
        this.statusCallback = statusCallback;
    }
}
