package b.c.b.a.g.a;

import android.content.Context;

/**
 * Stand-in for the mobile ad service: the entry through which the screens get a native ad loader
 * builder, as JY.a.c.a(context, adUnitId, adapters).
 */
public final class JY {
    public static final JY a = new JY();
    public final Builders c = new Builders();

    private JY() {
    }

    /** Makes loader builders. */
    public static final class Builders {
        public RY a(Context context, String adUnitId, Ed adapters) {
            return new RY(adUnitId);
        }
    }
}
