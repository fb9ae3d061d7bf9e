package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.zzbk;

/**
 * Stored in client.I under its listener key, so each listener maps to one callback.
 */
public final class ListenerHolderLocationCallback extends zzbk {
    public final ListenerHolder holder;

    public ListenerHolderLocationCallback(ListenerHolder listenerHolder) {
        this.holder = listenerHolder;
    }
}
