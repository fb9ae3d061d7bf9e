/*
 * A square view drawn in two layers: a cached background bitmap rebuilt whenever the size changes,
 * and a foreground drawn in onDraw from roll and pitch. Outside code writes roll and pitch and
 * then calls updateDisplay, which picks the line colours, formats the texts and requests a redraw.
 * setDialSize derives all sizes, first from the display's shorter side and again from the laid-out
 * size.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.clinometer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import sensors.OrientationSensor;

/**
 * The clinometer dial, a square of viewSize. Roll turns a line through the centre and pitch moves
 * a chord up or down (90° reaches the rim), each in its normal colour, or in its alarm colour past
 * its alarm level. The background holds both fills, the scale every 10° and the warn levels.
 * ClinometerActivity sets the levels, colours and paints; orientationSensor hands in the angles
 * and runs while the dial is attached to its window.
 */
public class clinometer extends View {
    /**
     * In degrees. The warn levels only place marks in the background, so changing them requires
     * buildBackground; the alarm levels are checked against the absolute angle in every
     * updateDisplay.
     */
    public int rollWarnLevel = 20;
    public int pitchWarnLevel = 40;
    public int rollAlarmLevel = 30;
    public int pitchAlarmLevel = 50;

    public int rollLevelColor;
    public int pitchLevelColor;
    public int rollTextColor;
    public int pitchTextColor;
    public int scaleColor;
    public int markerColor;
    public int fillColor;
    public int secondFillColor;
    public int rollNormalColor;
    public int rollAlarmColor;
    public int pitchNormalColor;
    public int pitchAlarmColor;

    public final Paint rollLevelPaint = newPaint(Paint.Style.STROKE);
    public final Paint pitchLevelPaint = newPaint(Paint.Style.STROKE);
    public final Paint rollTextPaint = newPaint(Paint.Style.FILL);
    public final Paint pitchTextPaint = newPaint(Paint.Style.FILL);
    public final Paint scalePaint = newPaint(Paint.Style.STROKE);
    public final Paint markerPaint = newPaint(Paint.Style.STROKE);
    public final Paint markerFillPaint = newPaint(Paint.Style.FILL);
    /**
     * Drawn as a full circle over both fills, so any shader it has when buildBackground runs tints
     * the whole dial.
     */
    public final Paint gradientPaint = newPaint(Paint.Style.FILL);
    public final Paint fillPaint = newPaint(Paint.Style.FILL);
    public final Paint rollPaint = newPaint(Paint.Style.STROKE);
    public final Paint pitchPaint = newPaint(Paint.Style.STROKE);

    // Until the first layout the dial takes the display's shorter side, so the activity's edge
    // shader has a size to work with.
    public float viewSize;
    public final RectF bounds = new RectF();
    public boolean sizeReady;
    /** Quarter turns of the whole dial. */
    public int rotationMode;
    public OrientationSensor orientationSensor;

    /**
     * Degrees: roll 0 gives a horizontal line, and pitch 0 gives a chord through the centre.
     */
    public float roll;
    public float pitch;
    public String rollText = "";
    public String pitchText = "";
    public Bitmap background;

    public clinometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        setDialSize(Math.min(dm.widthPixels, dm.heightPixels));
    }

    private static Paint newPaint(Paint.Style style) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(style);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private void setDialSize(float size) {
        viewSize = size;
        bounds.set(0, 0, size, size);
        // Every width scales with the dial: at 800 px the unit is 10, which gives lines of 20,
        // scale ticks of 5, a rim of 10 and text about 66.7 px high.
        float stroke = size / 80;
        rollPaint.setStrokeWidth(stroke * 2);
        pitchPaint.setStrokeWidth(stroke * 2);
        rollLevelPaint.setStrokeWidth(stroke * 2);
        pitchLevelPaint.setStrokeWidth(stroke * 2);
        scalePaint.setStrokeWidth(stroke / 2);
        markerPaint.setStrokeWidth(stroke);
        rollTextPaint.setTextSize(size / 12);
        pitchTextPaint.setTextSize(size / 12);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the smaller allowed side so the view is square; for example 600 by 900 becomes 600
        // by 600.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // createBitmap throws on a zero side, so an empty size keeps the previous dial.
        if (Math.min(w, h) == 0) {
            return;
        }
        // The size has to be set before buildBackground, which sizes the bitmap from viewSize;
        // updateDisplay then refreshes the colours and texts and requests the redraw.
        setDialSize(Math.min(w, h));
        sizeReady = true;
        buildBackground();
        updateDisplay();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A sensor assigned after attachment starts only when the view is attached again.
        if (orientationSensor != null) {
            orientationSensor.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (orientationSensor != null) {
            orientationSensor.stop();
        }
        super.onDetachedFromWindow();
    }

    /** Draws the parts that change only with the size, levels or colours. */
    public void buildBackground() {
        background = Bitmap.createBitmap((int) viewSize, (int) viewSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(background);
        float center = viewSize / 2;
        float radius = bounds.width() / 2;
        fillPaint.setColor(fillColor);
        // Android arc angles start at 3 o'clock and run clockwise, so 180 to 360 fills the top
        // half and 0 to 180 the bottom half.
        canvas.drawArc(bounds, 180, 180, true, fillPaint);
        fillPaint.setColor(secondFillColor);
        canvas.drawArc(bounds, 0, 180, true, fillPaint);
        canvas.drawCircle(center, center, radius, gradientPaint);
        // Draws 36 ticks from 0 to 350 degrees, each running from 90% of the radius to the rim.
        for (int angle = 0; angle < 360; angle += 10) {
            drawRadial(canvas, angle, radius * 0.9f, radius, scalePaint);
        }
        // Roll warn marks on both sides of the rim, pitch warn marks as short chords.
        for (int side = 0; side <= 180; side += 180) {
            drawRadial(canvas, side + rollWarnLevel, radius * 0.8f, radius, rollLevelPaint);
            drawRadial(canvas, side - rollWarnLevel, radius * 0.8f, radius, rollLevelPaint);
        }
        for (int sign = -1; sign <= 1; sign += 2) {
            // Pitch maps linearly so that 90 degrees reaches the rim: a warn level of 40 on a 400
            // px radius places the chords 177.8 px above and below the centre.
            float y = center + sign * pitchWarnLevel / 90f * radius;
            canvas.drawLine(center - radius * 0.2f, y, center + radius * 0.2f, y, pitchLevelPaint);
        }
    }

    private static void drawRadial(Canvas canvas, float degrees, float from, float to, Paint paint) {
        float center = canvas.getWidth() / 2f;
        float cos = (float) Math.cos(Math.toRadians(degrees));
        float sin = (float) Math.sin(Math.toRadians(degrees));
        // Canvas y grows downward, so positive degrees turn clockwise from 3 o'clock.
        canvas.drawLine(center + from * cos, center + from * sin, center + to * cos, center + to * sin, paint);
    }

    /** Takes roll and pitch into their colours and texts and redraws. */
    public void updateDisplay() {
        // The test is strictly greater, so an angle exactly at the alarm level keeps the normal
        // colour.
        rollPaint.setColor(Math.abs(roll) > rollAlarmLevel ? rollAlarmColor : rollNormalColor);
        pitchPaint.setColor(Math.abs(pitch) > pitchAlarmLevel ? pitchAlarmColor : pitchNormalColor);
        // Rounded to tenths first, so an angle just below zero shows 0.0, not -0.0.
        rollText = getResources().getString(R.string.clinometer_roll, Math.round(roll * 10) / 10f);
        pitchText = getResources().getString(R.string.clinometer_pitch, Math.round(pitch * 10) / 10f);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = viewSize / 2;
        float radius = bounds.width() / 2;
        canvas.save();
        // Turns the background and lines by quarter turns about the centre; the texts are drawn
        // after restore, so they stay upright.
        canvas.rotate(rotationMode * 90, center, center);
        if (background != null) {
            canvas.drawBitmap(background, 0, 0, null);
        }
        // The roll line is a full diameter: at 30 degrees on a 400 px radius, its ends lie 346.4
        // px across and 200 px up or down from the centre.
        float dx = (float) (radius * Math.cos(Math.toRadians(roll)));
        float dy = (float) (radius * Math.sin(Math.toRadians(roll)));
        canvas.drawLine(center - dx, center - dy, center + dx, center + dy, rollPaint);
        // Positive pitch raises the chord, since it is drawn at centre minus offset. The
        // half-length keeps the ends on the rim: pitch 45 on radius 400 gives an offset of 200 and
        // a half-length of 346.4. The root is only real for pitch within ±90.
        float offset = pitch / 90f * radius;
        float half = (float) Math.sqrt(radius * radius - offset * offset);
        canvas.drawLine(center - half, center - offset, center + half, center - offset, pitchPaint);
        canvas.drawCircle(center, center, radius, markerPaint);
        canvas.drawCircle(center, center, radius / 30, markerFillPaint);
        canvas.restore();
        // Roll text sits a third of the radius above the centre; the pitch baseline is placed one
        // text height below the lower third, so its glyphs start near that line.
        canvas.drawText(rollText, center, center - radius / 3, rollTextPaint);
        canvas.drawText(pitchText, center, center + radius / 3 + pitchTextPaint.getTextSize(), pitchTextPaint);
    }
}
