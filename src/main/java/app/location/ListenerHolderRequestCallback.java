/*
 * A zzbh subclass that only keeps a ListenerHolder in a public field and adds no behaviour.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.zzbh;

public final class ListenerHolderRequestCallback extends zzbh {
    public final ListenerHolder holder;

    public ListenerHolderRequestCallback(ListenerHolder listenerHolder) {
        this.holder = listenerHolder;
    }
}
