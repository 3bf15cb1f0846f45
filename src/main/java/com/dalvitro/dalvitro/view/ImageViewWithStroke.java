/*
 * Draws the image first and then a circle outline centred on the view and sized to its shorter
 * side. The outline is 2 dp wide and white until setBorderColor changes it and redraws.
 */
package com.dalvitro.dalvitro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image with a round border in a settable colour (the selected flash-sale tab is outlined red).
 */
public class ImageViewWithStroke extends AppCompatImageView {

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ImageViewWithStroke(Context context) {
        this(context, null);
    }

    public ImageViewWithStroke(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewWithStroke(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(Color.WHITE);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = borderPaint.getStrokeWidth() / 2;
        // The stroke straddles the circle's path, so half its width is subtracted to keep it
        // inside the view: 100 by 80 px at density 2 gives a 4 px stroke and radius 40 - 2 = 38.
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
    }
}
