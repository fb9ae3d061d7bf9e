/*
 * Stand-in for Google Maps' MapView (a map renderer and service that cannot be had here): a plain
 * frame that draws no map. Its create step makes the map; the map reaches each getMapAsync
 * callback through the main thread's queue. A tap on the view reaches the map's tap listener with
 * the point under the finger.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    /** The map's lifecycle. */
    public final b_2 c;
    /** Where the last touch went down. */
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.c = new b_2(this);
    }

    /** Create: makes the map. */
    public void onCreate(Bundle savedInstanceState) {
        c.b(savedInstanceState);
    }

    public void onResume() {
        c.i();
    }

    /** The callback gets the map through the main thread's queue, once the map is created. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // No thread check here, unlike Google Maps, which throws unless getMapAsync is called on
        // the main thread.
        if (c.a == null) {
            c.i.add(callback);
        } else {
            ((a_2) c.a).b.post(callback);
        }
    }

    /** A touch that ends without a drag is a tap: the map's tap listener gets the point under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (c.a == null) {
            return super.onTouchEvent(event);
        }
        // Only taps are handled. A drag or pinch moves no camera here, unlike Google Maps, whose
        // map pans and zooms with gestures.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            GoogleMap map = ((a_2) c.a).b.map;
            boolean dragged = Math.hypot(event.getX() - downX, event.getY() - downY)
                    > ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (!dragged && map.a.clickListener != null) {
                map.a.clickListener.onMapClick(pointAt(map.getCameraPosition(), event.getX(), event.getY()));
            }
        }
        return true;
    }

    /**
     * The point under (x, y) in the Web Mercator projection: the camera target is at the view's
     * centre, and the world is 256 dp wide at zoom 0 and twice as wide at each zoom step.
     */
    private LatLng pointAt(CameraPosition camera, float x, float y) {
        // Ignores the camera's tilt and bearing, which Google Maps takes into account when it
        // turns a screen point into a map point.
        double world = 256 * getResources().getDisplayMetrics().density * Math.pow(2, camera.zoom);
        double sinLatitude = Math.sin(Math.toRadians(camera.target.latitude));
        double targetX = (camera.target.longitude + 180) / 360 * world;
        double targetY = (0.5 - Math.log((1 + sinLatitude) / (1 - sinLatitude)) / (4 * Math.PI)) * world;
        double longitude = (targetX + x - getWidth() / 2.0) / world * 360 - 180;
        double latitude = Math.atan(Math.sinh(Math.PI * (1 - 2 * (targetY + y - getHeight() / 2.0) / world)));
        return new LatLng(Math.toDegrees(latitude), ((longitude + 180) % 360 + 360) % 360 - 180);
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
