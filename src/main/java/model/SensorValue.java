/*
 * The fields are volatile, so a reader on another thread sees each write. Pitch and roll are
 * written separately, not as one update.
 */
package model;

/**
 * Tilt of the device in degrees, written by the level page and read by AccelerometerView on
 * every frame.
 */
public class SensorValue {
    public volatile float pitch;
    public volatile float roll;
}
