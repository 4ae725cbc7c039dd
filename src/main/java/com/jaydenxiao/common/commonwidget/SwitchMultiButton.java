/*
 * Draws the texts in equal-width segments with a one-dp orange border. The selected segment is
 * filled and its text drawn in white. Width comes from the widest text times the number of
 * segments. A touch ending inside the view selects the segment under the finger, redraws, and
 * fires the click.
 */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 分段切换按钮：几段文字并排，点哪段就选中哪段（选中段填充橙色）
 */
public class SwitchMultiButton extends View {
    /**
     * Fully opaque ARGB colour, used for borders, the fill and unselected text.
     */
    private static final int COLOR = 0xFFFF8C00;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private String[] mTexts = {};
    /**
     * Index into mTexts, reset to 0 by setText when it falls out of range.
     */
    private int mSelected;

    public SwitchMultiButton(Context context) {
        this(context, null);
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mPaint.setTextSize(14 * mDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String... texts) {
        // The array is kept by reference; null becomes an empty array.
        mTexts = texts == null ? new String[0] : texts;
        if (mSelected >= mTexts.length) mSelected = 0;
        // Width depends on the texts, so a new measure is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (String text : mTexts) widest = Math.max(widest, mPaint.measureText(text));
        // Each segment gets the widest text plus 24 dp. For example, at density 2 with a widest
        // text of 40 px, each segment is 88 px and three segments make 264.
        int width = (int) ((widest + 24 * mDensity) * mTexts.length);
        // The text height (ascent is negative) plus 12 dp of padding.
        int height = (int) (-mPaint.ascent() + mPaint.descent() + 12 * mDensity);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTexts.length == 0) return;
        // The stroke is 1 dp, and each segment gets an equal share of the actual width.
        float w = getWidth() / (float) mTexts.length, stroke = mDensity;
        // Moves the baseline so the text's vertical centre sits on the view's middle.
        float baseline = getHeight() / 2f - (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = 0; i < mTexts.length; i++) {
            // Inset by half a stroke so the border is not clipped at the edges.
            mRect.set(w * i + stroke / 2, stroke / 2, w * (i + 1) - stroke / 2, getHeight() - stroke / 2);
            mPaint.setStyle(i == mSelected ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setStrokeWidth(stroke);
            mPaint.setColor(COLOR);
            canvas.drawRect(mRect, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(i == mSelected ? 0xFFFFFFFF : COLOR);
            canvas.drawText(mTexts[i], mRect.centerX(), baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets touches pass through when disabled or empty.
        if (!isEnabled() || mTexts.length == 0) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Width 300, three texts and x 250 give 250*3/300 = 2, the third segment. The clamp
            // handles a finger lifted outside the view.
            mSelected = Math.max(0, Math.min(mTexts.length - 1, (int) (event.getX() * mTexts.length / getWidth())));
            invalidate();
            performClick();
        }
        // Consuming ACTION_DOWN is what makes the later ACTION_UP arrive here.
        return true;
    }
}
