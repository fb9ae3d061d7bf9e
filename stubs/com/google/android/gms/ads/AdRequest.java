package com.google.android.gms.ads;

import b.c.b.a.a.d_2;

/**
 * Stand-in for the mobile ad service: an ad request under its public name.
 */
public final class AdRequest extends d_2 {
    private AdRequest(Builder builder) {
        super(builder);
    }

    /** Builder of a default request. */
    public static final class Builder extends d_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
