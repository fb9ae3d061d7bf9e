/*
 * Fixed answers for the finder: both methods always return true, so code that branches on them
 * always takes the same path.
 */
package settings;

/**
 * Fixed display settings of the satellite finder.
 */
public final class ScreenFlags {
    /**
     * No instances; both answers are reached statically.
     */
    private ScreenFlags() {
    }

    /**
     * The map keeps north up; the whole compass turns with the heading instead.
     */
    public static boolean isNorthUp() {
        return true;
    }

    /**
     * The finder's window asks for hardware acceleration.
     */
    public static boolean shouldUseHardwareAcceleration() {
        return true;
    }
}
