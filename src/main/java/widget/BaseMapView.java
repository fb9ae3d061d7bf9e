/*
 * Draws its children as usual unless shapeCircle is set. When it is set, the children are drawn
 * inside a circle of the largest radius the view allows, and then a white border of borderWidth
 * pixels is drawn over the edge of that circle without clipping.
 */
package widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the map, the scale and the overlay views. When asked, it clips them to the largest circle
 * that fits and draws a border of borderWidth pixels around that circle.
 */
public class BaseMapView extends FrameLayout {
    /**
     * Applies only to the border; the clip edge itself is drawn without this setting.
     */
    public boolean antiAlias;
    public boolean shapeCircle;
    public int borderWidth;
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint();

    public BaseMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
    }

    /**
     * The setters redraw at once; writing the public fields directly shows no change until
     * something else redraws the view.
     */
    public void setShapeCircle(boolean shapeCircle) {
        this.shapeCircle = shapeCircle;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!shapeCircle) {
            super.dispatchDraw(canvas);
            return;
        }
        float centerX = getWidth() / 2F;
        float centerY = getHeight() / 2F;
        // Half the smaller side, so the circle touches the short edges. A 400 by 300 view gets
        // centre (200, 150) and radius 150.
        float radius = Math.min(centerX, centerY);
        clip.reset();
        clip.addCircle(centerX, centerY, radius, Path.Direction.CW);
        // The clip is undone before the border is drawn, so the border lies on top of the children
        // and is not cut off by the circle.
        canvas.save();
        canvas.clipPath(clip);
        super.dispatchDraw(canvas);
        canvas.restore();
        // A border width of 0 or less draws no border.
        if (borderWidth > 0) {
            borderPaint.setAntiAlias(antiAlias);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centred on its path, so it is drawn half a width inside. Width 10 on
            // radius 150 is drawn at 145 and covers 140 to 150, staying within the clipped circle.
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2F, borderPaint);
        }
    }
}
