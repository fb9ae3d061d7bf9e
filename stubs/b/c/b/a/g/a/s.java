package b.c.b.a.g.a;

import b.c.b.a.a.b.c_2;

/**
 * Stand-in for the mobile ad service: carries native ad options to a loader.
 */
public final class s {
    public final c_2 a;

    public s(c_2 options) {
        this.a = options;
    }
}
