package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

import b.c.b.a.a.f_2;

/**
 * Stand-in for the mobile ad service: the banner view under its public name.
 */
public final class AdView extends f_2 {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every load succeeds here and needs no ad size or unit id, unlike the library's AdView, which
     * requires both to be set before loadAd and can report onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        a(request);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }
}
