// Stand-in for DoubleHeadedDragonBar (cn.bar, not served): a range slider with two thumbs over
// [minValue, maxValue]; the label above the track comes from the callback, and lifting a finger
// reports the chosen range.
package cn.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DoubleHeadedDragonBar extends View {

    public interface DhdBarCallBack {
        /** The label for the range that the thumbs mark. */
        String getMinMaxString(int minValue, int maxValue);

        /** The range when the finger is lifted. */
        void onEndTouch(float minValue, float maxValue);
    }

    private int minValue = 0;
    private int maxValue = 100;
    /** Thumb positions as fractions of the track, 0..1. */
    private float minFraction = 0f;
    private float maxFraction = 1f;
    private boolean draggingMin;
    private DhdBarCallBack callBack;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setColor(Color.parseColor("#DDDDDD"));
        trackPaint.setStrokeWidth(4 * density);
        rangePaint.setColor(Color.parseColor("#222222"));
        rangePaint.setStrokeWidth(4 * density);
        thumbPaint.setColor(Color.parseColor("#222222"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    private float valueAt(float fraction) {
        return minValue + (maxValue - minValue) * fraction;
    }

    private float radius() {
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        float y = getHeight() - getPaddingBottom() - r - 2;
        float x1 = left + (right - left) * minFraction;
        float x2 = left + (right - left) * maxFraction;
        canvas.drawLine(left, y, right, y, trackPaint);
        canvas.drawLine(x1, y, x2, y, rangePaint);
        canvas.drawCircle(x1, y, r, thumbPaint);
        canvas.drawCircle(x2, y, r, thumbPaint);
        if (callBack != null) {
            String label = callBack.getMinMaxString((int) valueAt(minFraction), (int) valueAt(maxFraction));
            if (label != null) {
                canvas.drawText(label, (x1 + x2) / 2, y - 2 * r, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float r = radius();
        float left = getPaddingLeft() + r;
        float right = getWidth() - getPaddingRight() - r;
        if (right <= left) {
            return false;
        }
        float fraction = Math.max(0f, Math.min(1f, (event.getX() - left) / (right - left)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(fraction - minFraction) <= Math.abs(fraction - maxFraction);
                // falls through: the touch itself moves the nearer thumb
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) {
                    minFraction = Math.min(fraction, maxFraction);
                } else {
                    maxFraction = Math.max(fraction, minFraction);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                if (callBack != null) {
                    callBack.onEndTouch(valueAt(minFraction), valueAt(maxFraction));
                }
                return true;
            default:
                return true;
        }
    }
}
