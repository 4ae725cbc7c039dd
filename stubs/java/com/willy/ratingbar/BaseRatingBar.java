// Stand-in for com.willy.ratingbar (not served): five stars, the rating set by tapping a star
// (android:enabled="false" makes it display only).
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseRatingBar extends View {
    private static final int NUM_STARS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    private float mRating;

    public BaseRatingBar(Context context) {
        this(context, null);
    }

    /**
     * The srb_ XML attributes that the library reads, such as the star count, the starting rating
     * and the step size, are ignored here, so every bar starts at 0 with five stars.
     */
    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return mRating;
    }

    public void setRating(float rating) {
        mRating = Math.max(0, Math.min(NUM_STARS, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(star * NUM_STARS, widthMeasureSpec), resolveSize(star, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / (float) NUM_STARS;
        float r = Math.min(w, getHeight()) * 0.45f;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = w * i + w / 2, cy = getHeight() / 2f;
            mStar.reset();
            for (int k = 0; k < 10; k++) {
                double a = Math.toRadians(-90 + 36 * k);
                float rr = k % 2 == 0 ? r : r * 0.4f;
                float x = cx + (float) (rr * Math.cos(a)), y = cy + (float) (rr * Math.sin(a));
                if (k == 0) mStar.moveTo(x, y);
                else mStar.lineTo(x, y);
            }
            mStar.close();
            mPaint.setColor(0xFFDDDDDD);
            canvas.drawPath(mStar, mPaint);
            float fill = Math.max(0, Math.min(1, mRating - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(cx - r, 0, cx - r + 2 * r * fill, getHeight());
                mPaint.setColor(0xFFFFB400);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Taps here set only whole stars and tell no rating listener; the library also
            // supports dragging, step sizes and a change listener.
            int star = (int) (event.getX() / (getWidth() / (float) NUM_STARS)) + 1;
            setRating(star);
            performClick();
        }
        return true;
    }
}
