package b.c.b.a.a.b;

import b.c.b.a.a.l;

/**
 * Stand-in for the mobile ad service: options of a native ad request (its video options).
 */
public final class c_2 {
    public final l e;

    private c_2(a_2 builder) {
        this.e = builder.e;
    }

    /** Builder; e is the video options. */
    public static final class a_2 {
        public l e;

        public c_2 a() {
            return new c_2(this);
        }
    }
}
