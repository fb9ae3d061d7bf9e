package app.location;

import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzam;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzbf;
import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesOperation extends LocationOperation {
    public final LocationListener listener;
    public final LocationRequest request;

    public RequestLocationUpdatesOperation(GoogleApiClient googleApiClient, LocationRequest locationRequest, LocationListener locationListener) {
        super(googleApiClient);
        this.request = locationRequest;
        this.listener = locationListener;
    }

    @Override
    public final void o(Api.AnyClient anyClient) throws RemoteException {
        zzbe client = (zzbe) anyClient;
        ResultHolderStatusCallback resultHolderStatusCallback = new ResultHolderStatusCallback(this);
        zzbf requestInternal = zzbf.e(this.request);
        LocationListener locationListener = this.listener;
        // The holder is bound to Looper.myLooper(), so the calling thread must have a Looper; this
        // condition and its message go to Preconditions.m before the holder is made.
        Preconditions.m(Looper.myLooper() != null, "Can't create handler inside thread that has not called Looper.prepare()");
        ListenerHolder holder = ListenerHolders.a(locationListener, Looper.myLooper(), "LocationListener");
        ListenerHolder.ListenerKey key = holder.c;
        // With no key the request is dropped. The error is logged with a new RuntimeException for
        // its stack trace, nothing is sent, and the status callback is never invoked.
        if (key == null) {
            Log.e("LocationClientImpl", "requested location updates on dead listener", new RuntimeException());
        } else {
            // The client lock is held across both the lookup and the send, so on one client these
            // steps never interleave between two requests.
            synchronized (client) {
                ListenerHolderLocationCallback callback;
                // Reuse the callback already registered for this listener, if any
                synchronized (client.I) {
                    callback = (ListenerHolderLocationCallback) client.I.get(key);
                    // A reused callback keeps its original holder, so the holder made above then
                    // goes unused. RemoveLocationUpdatesOperation later finds this entry by the
                    // same key.
                    if (callback == null) {
                        callback = new ListenerHolderLocationCallback(holder);
                        client.I.put(key, callback);
                    }
                }
                zzam service = (zzam) client.B();
                String keyId = key.a();
                service.g1(new zzbh(1, requestInternal, callback, null, null, resultHolderStatusCallback, keyId));
            }
        }
    }
}
