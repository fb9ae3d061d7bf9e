package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzam;
import com.google.android.gms.internal.location.zzbe;
import com.google.android.gms.internal.location.zzbh;
import com.google.android.gms.location.LocationListener;

public final class RemoveLocationUpdatesOperation extends LocationOperation {
    public final LocationListener listener;

    public RemoveLocationUpdatesOperation(GoogleApiClient googleApiClient, LocationListener locationListener) {
        super(googleApiClient);
        this.listener = locationListener;
    }

    @Override
    public final void o(Api.AnyClient anyClient) throws RemoteException {
        zzbe client = (zzbe) anyClient;
        ListenerHolder.ListenerKey key = ListenerHolders.b(this.listener, "LocationListener");
        ResultHolderStatusCallback resultHolderStatusCallback = new ResultHolderStatusCallback(this);
        // The removal and the send happen under the map's lock, so a concurrent request for the
        // same key cannot put the entry back between them.
        synchronized (client.I) {
            ListenerHolderLocationCallback callback = (ListenerHolderLocationCallback) client.I.remove(key);
            // If the listener was never registered or was already removed, nothing is sent and the
            // status callback is never invoked.
            if (callback != null) {
                synchronized (callback) {
                    callback.holder.a();
                }
                ((zzam) client.B()).g1(new zzbh(2, null, callback, null, null, resultHolderStatusCallback, null));
            }
        }
    }
}
