// Stand-in for Google Play services (host service): makes listener holders and keys.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolders {
    private ListenerHolders() {
    }

    public static ListenerHolder a(Object listener, Looper looper, String tag) {
        return new ListenerHolder(listener, looper, tag);
    }

    public static ListenerHolder.ListenerKey b(Object listener, String tag) {
        return new ListenerHolder.ListenerKey(listener, tag);
    }
}
