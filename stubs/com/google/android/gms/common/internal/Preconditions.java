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
}
