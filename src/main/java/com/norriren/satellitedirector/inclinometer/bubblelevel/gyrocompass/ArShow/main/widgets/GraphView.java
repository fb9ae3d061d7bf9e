/*
 * Draws a chart of values on a fixed 0 to 100 scale over a dark-gray grid. setData stores the
 * values, labels and two display flags. onDraw then draws horizontal lines for yLabels and
 * vertical lines for xLabels. Next it draws either colored bars or a line joining value midpoints,
 * colored by colorFor according to whether each value rose or fell from the one before. Last, it
 * draws the title above the plot or as a large centered overlay. One Paint is shared by every
 * pass, so each step sets the color, alignment and stroke it needs.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.ArShow.main.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class GraphView extends View
{

    public String title;
    /**
     * onDraw reads values.length and indexes values, so a non-null array is needed before any
     * draw.
     */
    public float values[];
    public String xLabels[];
    public String yLabels[];
    public Paint paint;
    public boolean showBars;
    public boolean titleOverlay;
    public static final int NONE = 0;

    public GraphView(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        values = new float[0];
        title = "";
        xLabels = new String[0];
        yLabels = new String[0];
        showBars = true;
        titleOverlay = true;
        paint = new Paint();
    }

    // Green when rising, red when falling, blue otherwise
    public final int colorFor(float[] vals, int i)
    {
        // Index 0 has no predecessor, so it is always blue. For example, {10, 30, 30, 20} gives
        // blue, green, blue, red.
        if (i == 0)
        {
            return Color.BLUE;
        }
        if (vals[i] > vals[i - 1])
        {
            return Color.GREEN;
        }
        if (vals[i] < vals[i - 1])
        {
            return Color.RED;
        }
        return Color.BLUE;
    }

    private float getMax()
    {
        // Values are scaled against this fixed 100 and the fixed 0 below, not against the data's
        // own range.
        return 100F;
    }

    private float getMin()
    {
        return 0.0F;
    }

    public final void setData(float values[], String title, String xLabels[], String yLabels[], boolean showBars, boolean titleOverlay)
    {
        this.values = values;
        // A null title keeps the previous title. A null yLabels becomes an empty array, so the
        // y-grid loop draws nothing, while xLabels is stored as given.
        if (title != null)
        {
            this.title = title;
        }
        this.xLabels = xLabels;
        if (yLabels == null)
        {
            this.yLabels = new String[0];
        } else
        {
            this.yLabels = yLabels;
        }
        this.showBars = showBars;
        this.titleOverlay = titleOverlay;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        paint.setTypeface(Typeface.SANS_SERIF);
        float height = getHeight();
        float width = (getWidth() - 1);
        float max = getMax();
        float min = getMin();
        float range = max - min;
        // 20px margins above and below, 40px label column on the left
        float graphHeight = height - 40F;
        float graphWidth = width - 40F;
        paint.setTextAlign(Align.LEFT);
        // Grid rows are spread evenly over the plot height. With five labels and a height of 240,
        // graphHeight is 200 and the lines fall at y 20, 70, 120, 170 and 220.
        int divisions = yLabels.length - 1;
        for (int row = 0; row < yLabels.length; row++)
        {
            paint.setColor(Color.DKGRAY);
            float y = graphHeight / divisions * row + 20F;
            canvas.drawLine(40F, y, width, y, paint);
            paint.setColor(Color.WHITE);
            canvas.drawText(yLabels[row], 0.0F, y, paint);
        }

        divisions = xLabels.length - 1;
        for (int column = 0; column < xLabels.length; column++)
        {
            paint.setColor(Color.DKGRAY);
            // With three xLabels and a width of 440, graphWidth is 400 and the lines fall at x 40,
            // 240 and 440.
            float x = graphWidth / divisions * column + 40F;
            canvas.drawLine(x, height - 20F, x, 20F, paint);
            paint.setTextAlign(Align.CENTER);
            // The end labels are aligned inward so they stay inside the view. With a single label,
            // column 0 is also the last one, and LEFT wins because it is set last.
            if (column == xLabels.length - 1)
            {
                paint.setTextAlign(Align.RIGHT);
            }
            if (column == 0)
            {
                paint.setTextAlign(Align.LEFT);
            }
            paint.setColor(Color.WHITE);
            canvas.drawText(xLabels[column], x, height - 4F, paint);
        }

        if (!titleOverlay)
        {
            paint.setTextAlign(Align.CENTER);
            canvas.drawText(title, graphWidth / 2.0F + 40F, 16F, paint);
        }
        if (max != min)
        {
            paint.setColor(Color.LTGRAY);
            if (showBars)
            {
                // Each value gets an equal slot. For example, graphWidth 400 with 8 values gives
                // 50 px bars with a 1 px gap between them.
                float barWidth = graphWidth / values.length;
                for (int index = 0; index < values.length; index++)
                {
                    paint.setColor(colorFor(values, index));
                    float left = index * barWidth + 40F;
                    // The top of a bar is measured up from the plot bottom at 20 + graphHeight.
                    // For example, value 75 with graphHeight 200 gives 20 - 150 + 200 = 70.
                    float top = 20F - (values[index] - min) / range * graphHeight + graphHeight;
                    canvas.drawRect(left, top, barWidth - 1.0F + left, height - 19F, paint);
                }

            } else
            {
                paint.setStrokeWidth(3F);
                // Points sit at the middle of each slot, shifted 1 px right by the 41 offset. The
                // first value only sets previous, and each later segment takes the color of its
                // end value.
                float step = graphWidth / values.length;
                float halfStep = step / 2.0F;
                float previous = 0.0F;
                for (int index = 0; index < values.length; index++)
                {
                    paint.setColor(colorFor(values, index));
                    float current = (values[index] - min) / range * graphHeight;
                    if (index > 0)
                    {
                        canvas.drawLine((index - 1) * step + 41F + halfStep, 20F - previous + graphHeight,
                                index * step + 41F + halfStep, 20F - current + graphHeight, paint);
                    }
                    previous = current;
                }

                // The stroke is reset because the shared paint draws the grid lines on the next
                // pass.
                paint.setStrokeWidth(1.0F);
            }
        }
        if (titleOverlay)
        {
            // The typeface, size and color are saved before the overlay changes them. The saved
            // color is the last one used, such as the final bar's color.
            Typeface typeface = paint.getTypeface();
            float textSize = paint.getTextSize();
            int color = paint.getColor();
            // 48 dp is converted to pixels and rounded. For example, density 2.0 gives 96.5, which
            // becomes 96.
            int overlaySize = (int) (getContext().getResources().getDisplayMetrics().density * 48F + 0.5F);
            paint.setTextAlign(Align.CENTER);
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setTextSize(overlaySize);
            paint.setColor(Color.WHITE);
            paint.setAntiAlias(true);
            float x = graphWidth / 2.0F + 40F;
            float y = graphHeight / 2.0F + overlaySize;
            // The white pass is offset +1,+1 and the darker pass -1,-1, which together give the
            // title an edged look.
            canvas.drawText(title, x + 1.0F, y + 1.0F, paint);
            // Second pass in a darker shade of the previous paint color
            float hsv[] = new float[3];
            Color.colorToHSV(color, hsv);
            // The hue is scaled as well, which shifts it. For example, green at hue 120 becomes
            // 84, with saturation and value also cut to 70%.
            hsv[0] = hsv[0] * 0.7F;
            hsv[1] = hsv[1] * 0.7F;
            hsv[2] = hsv[2] * 0.7F;
            paint.setColor(Color.HSVToColor(hsv));
            canvas.drawText(title, x - 1.0F, y - 1.0F, paint);
            // Only the typeface and size are restored. Color and anti-aliasing stay as set here,
            // and later drawing sets its own color before each use.
            paint.setTypeface(typeface);
            paint.setTextSize(textSize);
            return;
        } else
        {
            return;
        }
    }
}
