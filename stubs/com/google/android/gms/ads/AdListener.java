package com.google.android.gms.ads;

/**
 * Stand-in for the mobile ad service: what an ad reports to the app. The stand-in's loads always
 * succeed; a failed load would report its error code.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
