/*
 * Reports an activity pause to a measurement service. The callback is built from a session manager
 * and an activity, and execute looks up the service on the manager's client and passes it the
 * wrapped activity with the inherited timestamp.
 */
package app.oblanex;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.measurement.zzcc;

import java.util.Objects;

public final class ActivityPauseCallback extends ActivityCallback {
    public final SessionManager manager;
    public final Activity activity;

    @Override
    public final void execute() throws RemoteException {
        zzcc service = this.manager.client.h;
        // A client with no service yet fails here with a NullPointerException whose message is
        // "null reference", so nothing is forwarded.
        Objects.requireNonNull(service, "null reference");
        service.onActivityPaused(new ObjectWrapper<>(this.activity), timestamp);
    }

    public ActivityPauseCallback(SessionManager manager, Activity activity) {
        super(manager.client, true);
        this.manager = manager;
        this.activity = activity;
    }
}
