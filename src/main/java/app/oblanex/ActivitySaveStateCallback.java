/*
 * Forwards an activity's save-instance-state event to the service held by the session manager's
 * client. It passes a receiver given at construction along with the wrapped activity and the
 * timestamp inherited from ActivityCallback.
 */
package app.oblanex;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzcc;

import java.util.Objects;

public final class ActivitySaveStateCallback extends ActivityCallback {
    public final SessionManager manager;
    public final Activity activity;
    /**
     * Passed unchanged to the service on every execute call, beside the wrapped activity.
     */
    public final zzbz receiver;

    @Override
    public final void execute() throws RemoteException {
        zzcc service = this.manager.client.h;
        // Fails with a NullPointerException before the service call if the client's service is
        // unset.
        Objects.requireNonNull(service, "null reference");
        service.onActivitySaveInstanceState(new ObjectWrapper<>(this.activity), this.receiver, timestamp);
    }

    public ActivitySaveStateCallback(SessionManager manager, Activity activity, zzbz receiver) {
        super(manager.client, true);
        this.manager = manager;
        this.activity = activity;
        this.receiver = receiver;
    }
}
