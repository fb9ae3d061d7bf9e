/*
 * Stand-in for Google Maps' UiSettings (a map renderer and service that cannot be had here): the
 * app sets two of the map's controls through a.m1() and a.V1(); the stand-in draws no controls and
 * keeps each as a flag.
 */
package com.google.android.gms.maps;

import android.os.RemoteException;

public final class UiSettings {
    public final Switches a = new Switches();

    public static final class Switches {
        public boolean m1Set;
        public boolean v1Set;

        public void m1() throws RemoteException {
            m1Set = true;
        }

        public void V1() throws RemoteException {
            v1Set = true;
        }
    }
}
