/*
 * Draws a full ring sized to the view, a whole-number day count centered inside it and a fixed
 * label below the count. The constructor builds three paints scaled by screen density. setValue
 * stores the count and calls invalidate, and onDraw reads the stored value on the next frame.
 */
package com.alvivik.safeness.ui.home.add.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 项目进度圆环：中间显示已施工天数
 */
public class CompletedView extends View {
    private Paint ringPaint;
    private Paint textPaint;
    private Paint labelPaint;
    private RectF oval = new RectF();
    private float value;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(6 * density);
        ringPaint.setColor(Color.parseColor("#00AFF0"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#00AFF0"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(20 * density);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.parseColor("#797979"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(11 * density);
    }

    /**
     * 已施工天数
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the ring by half the stroke width so the stroke, which is centered on the oval's
        // edge, is not clipped; for example 6dp at density 2 gives a 12px stroke and a 6px inset.
        float half = ringPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // A 360-degree sweep starting at -90 (12 o'clock) always draws a complete circle; value
        // never changes the arc.
        canvas.drawArc(oval, -90, 360, false, ringPaint);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The cast truncates toward zero, so 12.9 shows as 12.
        canvas.drawText(String.valueOf((int) value), cx, cy, textPaint);
        // The label baseline sits 1.5 label text sizes below the center line.
        canvas.drawText("已施工(天)", cx, cy + labelPaint.getTextSize() * 1.5f, labelPaint);
    }
}
