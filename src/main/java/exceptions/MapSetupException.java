package exceptions;

/**
 * Thrown when the finder's map cannot be set up or moved.
 */
public class MapSetupException extends RuntimeException {
}
