package exceptions;

/**
 * Thrown when no magnetic heading is known yet.
 */
public class NoHeadingException extends Exception {
}
