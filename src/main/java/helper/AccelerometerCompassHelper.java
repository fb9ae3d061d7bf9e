/*
 * Holds only fields, with no behaviour of its own. Whoever draws reads and writes them directly,
 * and the paint and path are reused from frame to frame rather than allocated anew.
 */
package helper;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;

import model.SensorValue;

/**
 * Drawing state of AccelerometerView: the tilt to show, the scale and centre of the last frame,
 * the colours it resolves once per size, and the paint and path it draws with.
 */
public class AccelerometerCompassHelper {
    public final Context context;
    public final SensorValue sensorValue = new SensorValue();
    /**
     * Starts at 1.0 and center at (0,0) until a size has been worked out.
     */
    public float scale = 1.0F;
    public Point center = new Point();
    /**
     * False until the colour fields have been filled in; their values mean nothing before that.
     */
    public boolean initialized;
    public int backgroundColor;
    public int bubbleColor;
    public int lineColor;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path path = new Path();

    public AccelerometerCompassHelper(Context context) {
        this.context = context;
    }
}
