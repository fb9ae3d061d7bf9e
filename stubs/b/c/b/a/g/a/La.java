package b.c.b.a.g.a;

import b.c.b.a.a.b.j;

/**
 * Stand-in for the mobile ad service: carries the app's native-ad-loaded listener to a loader.
 */
public final class La {
    public final j.OnUnifiedNativeAdLoadedListener a;

    public La(j.OnUnifiedNativeAdLoadedListener listener) {
        this.a = listener;
    }
}
