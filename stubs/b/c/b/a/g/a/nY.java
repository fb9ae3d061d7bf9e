package b.c.b.a.g.a;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for the mobile ad service: carries the app's ad listener to a loader.
 */
public final class nY {
    public final AdListener a;

    public nY(AdListener listener) {
        this.a = listener;
    }
}
