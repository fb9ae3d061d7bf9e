/*
 * Wraps a ListenerHolder as a zzbk, so that each location fix becomes a LocationChangedNotifier
 * run by the holder.
 */
package app.location;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.zzbk;

public final class ListenerHolderLocationCallback extends zzbk {
    /**
     * RemoveLocationUpdatesOperation also reads this field and calls a() on it when it drops the
     * registration.
     */
    public final ListenerHolder holder;

    public ListenerHolderLocationCallback(ListenerHolder listenerHolder) {
        this.holder = listenerHolder;
    }

    /**
     * Hands each fix to the held listener on its looper.
     */
    @Override
    public final void onLocation(Location location) {
        this.holder.notifyListener(new LocationChangedNotifier(location));
    }
}
