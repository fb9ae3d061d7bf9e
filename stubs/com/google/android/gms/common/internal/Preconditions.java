/*
 * Stand-in for Google Play services' Preconditions (a host service that cannot be had here):
 * checks that the caller runs where the service needs it.
 */
package com.google.android.gms.common.internal;

import android.os.Looper;

public final class Preconditions {
    private Preconditions() {
    }

    /** Throws with the message unless called on the main thread. */
    public static void f(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** Returns the reference, or throws with the message when it is null. */
    public static <T> T k(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    /** Throws with the message when the state does not hold. */
    public static void m(boolean state, Object message) {
        if (!state) {
            throw new IllegalStateException(String.valueOf(message));
        }
    }
}
