package b.c.b.a.a;

import android.os.Bundle;

/**
 * Stand-in for the mobile ad service: an ad request. It carries its parameters in a bundle;
 * the screens send default requests, so the bundle stays empty.
 */
public class d_2 {
    public final Bundle a;

    protected d_2(a_2 builder) {
        this.a = new Bundle(builder.parameters);
    }

    /** Builder of a default request. */
    public static class a_2 {
        final Bundle parameters = new Bundle();

        public d_2 a() {
            return new d_2(this);
        }
    }
}
