/*
 * Shows its image cropped to fill the view and clips drawing to the largest circle centred in the
 * view, so the corners outside the circle stay unpainted.
 */
package com.zalberia.electricitynurse.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片居中裁剪，只画出内切圆部分
 */
public class CircleImageView extends ImageView {
    private final Path mCircle = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mCircle.reset();
        // Rebuilt on each draw so the circle follows size changes. For example, a 200 x 120 view
        // gets radius 60 centred at (100, 60). save and restore keep the clip from affecting later
        // drawing.
        mCircle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mCircle);
        super.onDraw(canvas);
        canvas.restore();
    }
}
