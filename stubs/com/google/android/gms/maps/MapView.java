/*
 * Stand-in for Google Maps' MapView (a map renderer and service that cannot be had here): a plain
 * frame that draws no map. Its create step makes the map; the map reaches each getMapAsync
 * callback through the main thread's queue.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.LifecycleDelegate;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    /** The map's lifecycle. */
    public final b_2 c;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.c = new b_2(this);
    }

    /** Creates and resumes the map, and keeps the callbacks that ask for it before it exists. */
    public static final class b_2 {
        private final MapView view;
        /** The map's delegate, null until the create step. */
        public LifecycleDelegate a;
        /** Callbacks waiting for the map. */
        public final List<OnMapReadyCallback> i = new ArrayList<>();

        b_2(MapView view) {
            this.view = view;
        }

        /** Create: makes the map and hands it to the callbacks that waited for it. */
        public void b(Bundle savedInstanceState) {
            a_2 delegate = new a_2(view);
            this.a = delegate;
            for (OnMapReadyCallback callback : i) {
                delegate.b.post(callback);
            }
            i.clear();
        }

        /** Resume. */
        public void i() {
            if (a != null) {
                a.onResume();
            }
        }
    }

    /** The created map's lifecycle delegate; b hands the map out. */
    public static final class a_2 implements LifecycleDelegate {
        private final MapView view;
        public final MapHolder b = new MapHolder();

        a_2(MapView view) {
            this.view = view;
        }

        @Override
        public void onResume() {
            view.invalidate();
        }
    }

    /** Holds the map and gives it to callbacks. */
    public static final class MapHolder {
        public final GoogleMap map = new GoogleMap();

        /** getMapAsync: the callback gets the map from the main thread's queue. */
        public void m0(com.google.android.gms.maps.b_2 callback) throws RemoteException {
            post(callback.a);
        }

        void post(final OnMapReadyCallback callback) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapReady(map);
                }
            });
        }
    }
}
