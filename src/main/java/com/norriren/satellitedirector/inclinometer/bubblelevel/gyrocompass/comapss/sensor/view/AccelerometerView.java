/*
 * Draws a bubble level: a filled disk, a bubble moved by the roll and pitch of the helper's
 * SensorValue, and a cross hair with an outer ring. All geometry is laid out on a 1000 unit square
 * scaled to the shorter canvas side. Colours are read from resources once, and again after each
 * size change. While the view is attached to a window, RedrawTask invalidates it every 33 ms
 * through the Handler, so new sensor values appear without outside calls to invalidate.
 */
package com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.comapss.sensor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import com.norriren.satellitedirector.inclinometer.bubblelevel.gyrocompass.R;

import helper.AccelerometerCompassHelper;

import model.SensorValue;

public class AccelerometerView extends View {

  /**
   * Created along with the view, so it posts to the looper of the thread that built the view.
   */
  public final Handler handler = new Handler();
  public final RedrawTask redrawTask = new RedrawTask();
  public boolean tallScreen;
  public AccelerometerCompassHelper drawer;

  public AccelerometerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);

    DisplayMetrics dm = getResources().getDisplayMetrics();
    // Height over width above 1.4 counts as tall: 1080 by 2340 gives about 2.17, while 1080 by
    // 1440 gives 1.33 and is not tall; onMeasure uses this to pick the width factor.
    tallScreen = (float) dm.heightPixels / dm.widthPixels > 1.4F;

    drawer = new AccelerometerCompassHelper(context);
  }

  /**
   * Hands out the helper's own SensorValue object, the same one onDraw reads pitch and roll from
   * on every frame.
   */
  public SensorValue getSensorValue() {
    return drawer.sensorValue;
  }

  @Override public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Starts the redraw loop; onDetachedFromWindow stops it before the view goes away.
    handler.post(redrawTask);
  }

  @Override public final void onDetachedFromWindow() {
    handler.removeCallbacks(redrawTask);
    super.onDetachedFromWindow();
  }

  @Override public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Scale maps the 1000 unit layout onto the shorter side: a 720 by 900 canvas gives 0.72, so
    // the 470 unit disk radius becomes 338.4 px.
    drawer.scale = Math.min(canvas.getWidth(), canvas.getHeight()) / 1000.0F;
    drawer.center = new Point(canvas.getWidth() / 2, canvas.getHeight() / 2);
    // Colours and the stroke cap are set once; onSizeChanged clears initialized so they are read
    // again.
    if (!drawer.initialized) {
      ContextCompat.getColor(drawer.context, R.color.level_unused_c);
      drawer.backgroundColor = ContextCompat.getColor(drawer.context, R.color.level_background);
      drawer.bubbleColor = ContextCompat.getColor(drawer.context, R.color.level_bubble);
      drawer.lineColor = ContextCompat.getColor(drawer.context, R.color.level_line);
      ContextCompat.getColor(drawer.context, R.color.level_unused_a);
      drawer.paint.setStrokeCap(Paint.Cap.ROUND);
      drawer.initialized = true;
    }
    float radius = 470 * drawer.scale;
    drawer.paint.setColor(drawer.backgroundColor);
    drawer.paint.setStyle(Paint.Style.FILL);
    Point center = drawer.center;
    canvas.drawCircle(center.x, center.y, radius, drawer.paint);

    // The bubble is shifted by the cosine of the tilt angles
    drawer.paint.setColor(drawer.bubbleColor);
    drawer.paint.setStyle(Paint.Style.FILL);
    SensorValue value = drawer.sensorValue;
    float pitch = value.pitch;
    // cos(90 - angle) equals sin(angle), so a roll of 30 degrees moves the bubble 370 × 0.5 = 185
    // units left, which is 133.2 px at scale 0.72; a positive pitch moves it down in the same way.
    // At 90 degrees the 100 unit bubble reaches 470 units, the edge of the disk.
    float offsetX = drawer.scale * 370.0F * (float) Math.cos(Math.toRadians(90.0F - value.roll));
    float cosPitch = (float) Math.cos(Math.toRadians(90.0F - pitch));
    float scale = drawer.scale;
    canvas.drawCircle(center.x - offsetX, center.y + 370.0F * scale * cosPitch, scale * 100.0F, drawer.paint);

    // Cross hair and outer ring
    drawer.path.reset();
    drawer.path.moveTo(center.x - radius, center.y);
    drawer.path.lineTo(center.x + radius, center.y);
    drawer.path.moveTo(center.x, center.y - radius);
    drawer.path.lineTo(center.x, center.y + radius);
    drawer.path.addCircle(center.x, center.y, radius, Path.Direction.CCW);
    drawer.paint.setShadowLayer(drawer.scale * 3.0F, 0.0F, 0.0F, Color.BLACK);
    drawer.paint.setColor(drawer.lineColor);
    drawer.paint.setStrokeWidth(drawer.scale * 5.0F);
    drawer.paint.setStyle(Paint.Style.STROKE);
    canvas.drawPath(drawer.path, drawer.paint);
  }

  @Override public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);

    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    // Desired width is the full offered width on tall screens and 80 percent of it otherwise;
    // desired height is 86 percent of the offered width, not of the offered height.
    float factor = tallScreen ? 1.0F : 0.8F;
    int desiredWidth = (int) (factor * widthSize);
    float y = 0.86F;
    int desiredHeight = (int) (widthSize * y);

    // Example: AT_MOST 1000 wide on a screen that is not tall gives min(800, 1000) = 800, and
    // AT_MOST 2000 high gives min(860, 2000) = 860; EXACTLY keeps the offered size.
    switch (widthMode) {
      case MeasureSpec.UNSPECIFIED: // can be any size you want
        widthSize = desiredWidth;
        break;
      case MeasureSpec.AT_MOST: // max size you can be, but can be smaller
        widthSize = Math.min(desiredWidth, widthSize);
        break;
      case MeasureSpec.EXACTLY: // you must be that widthSize big
      default:
        break;
    }

    switch (heightMode) {
      case MeasureSpec.UNSPECIFIED: // can be any size you want
        heightSize = desiredHeight;
        break;
      case MeasureSpec.AT_MOST: // max size you can be, but can be smaller
        heightSize = Math.min(desiredHeight, heightSize);
        break;
      case MeasureSpec.EXACTLY: // you must be that heightSize big
      default:
        break;
    }

    setMeasuredDimension(widthSize, heightSize);
  }

  @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    Log.d("AccelerometerCompassHel",
        "onSizeChanged() called with: w = [" + w + "], h = [" + h + "], oldw = [" + oldw + "], oldh = [" + oldh
            + "]");
    // Makes the next onDraw read the colours and stroke cap again.
    drawer.initialized = false;
  }

  // Redraws the view roughly 30 times per second
  private final class RedrawTask implements Runnable {

    /**
     * Removing this task before reposting means each run leaves exactly one copy queued, even if
     * another copy was posted while it waited.
     */
    @Override public void run() {
      invalidate();
      handler.removeCallbacks(this);
      handler.postDelayed(this, 33L);
    }
  }
}
