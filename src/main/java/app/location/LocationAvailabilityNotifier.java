/*
 * A notifier that a ListenerHolder runs to pass one stored LocationAvailability to a
 * LocationCallback. b has nothing to clean up.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
    public final LocationAvailability availability;

    public LocationAvailabilityNotifier(LocationAvailability locationAvailability) {
        this.availability = locationAvailability;
    }

    /**
     * The held listener is cast to LocationCallback, so a holder of any other listener type throws
     * ClassCastException here.
     */
    @Override
    public final void a(Object obj) {
        ((LocationCallback) obj).onLocationAvailability(this.availability);
    }

    @Override
    public final void b() {
    }
}
