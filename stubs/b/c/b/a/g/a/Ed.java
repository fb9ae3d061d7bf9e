package b.c.b.a.g.a;

/**
 * Stand-in for the mobile ad service: the ad adapters a loader may hand a request to. The
 * stand-in serves its placeholder itself, so there are none.
 */
public final class Ed {
}
