package b.c.b.a.a;

/**
 * Stand-in for the mobile ad service: video options of a native ad. The screens only pass the
 * defaults on, and the placeholder ads have no video, so it holds nothing.
 */
public final class l {
    public l(a_2 builder, Object unused) {
    }

    /** Builder of the default video options. */
    public static final class a_2 {
    }
}
