// Stand-in for Google Play services (host service): holds a listener and notifies it on its
// looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

public final class ListenerHolder {
    /** Delivers one event to a listener; b() is told when the listener was cleared. */
    public interface Notifier {
        void a(Object listener);

        void b();
    }

    /** Identifies a listener: equal for the same listener object and tag. */
    public static final class ListenerKey {
        private final Object listener;
        private final String tag;

        public ListenerKey(Object listener, String tag) {
            this.listener = listener;
            this.tag = tag;
        }

        public String a() {
            return this.tag + "@" + System.identityHashCode(this.listener);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ListenerKey && ((ListenerKey) other).listener == this.listener
                    && ((ListenerKey) other).tag.equals(this.tag);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.listener) * 31 + this.tag.hashCode();
        }
    }

    /** This holder's key. */
    public final ListenerKey c;
    private final Handler handler;
    private volatile Object listener;

    public ListenerHolder(Object listener, Looper looper, String tag) {
        this.listener = listener;
        this.handler = new Handler(looper);
        this.c = new ListenerKey(listener, tag);
    }

    /** Clears the listener; later events reach nobody. */
    public void a() {
        this.listener = null;
    }

    public void notifyListener(final Notifier notifier) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                Object current = ListenerHolder.this.listener;
                if (current == null) {
                    notifier.b();
                } else {
                    notifier.a(current);
                }
            }
        });
    }
}
