package b.c.b.a.a.b;

import com.google.android.gms.ads.VideoController;

/**
 * Stand-in for the mobile ad service: a native ad and its text assets. An asset the ad lacks is
 * null.
 */
public abstract class j {
    /** Advertiser. */
    public abstract String b();

    /** Body text. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Price. */
    public abstract String f();

    /** Star rating. */
    public abstract Double g();

    /** Store. */
    public abstract String h();

    public abstract VideoController i();

    /** Receives each native ad that a loader loads. */
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(j nativeAd);
    }
}
