package b.c.b.a.g.a;

/**
 * Stand-in for the mobile ad service: a native ad loader builder. It collects the unit id, the
 * loaded listener, the options and the ad listener; Z() hands the finished set to an ad loader.
 */
public final class RY {
    public final String adUnitId;
    public La loadedListener;
    public s options;
    public nY adListener;

    RY(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(La loadedListener) {
        this.loadedListener = loadedListener;
    }

    public void a(s options) {
        this.options = options;
    }

    public void b(nY adListener) {
        this.adListener = adListener;
    }

    public RY Z() {
        return this;
    }
}
