package exceptions;

/**
 * Thrown when no location provider can be used, or when location access is refused.
 */
public class LocationException extends Exception {
}
