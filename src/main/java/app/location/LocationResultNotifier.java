/*
 * A notifier that a ListenerHolder runs to hand one stored LocationResult to a LocationCallback
 * through onLocationResult. The empty b needs no cleanup.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
    public final LocationResult result;

    public LocationResultNotifier(LocationResult locationResult) {
        this.result = locationResult;
    }

    @Override
    public final void a(Object obj) {
        ((LocationCallback) obj).onLocationResult(this.result);
    }

    @Override
    public final void b() {
    }
}
