// Stand-in for com.donkingliang.labels (not served): labels laid out in wrapping rows, each tap selects or
// unselects one (many may be selected; android:enabled="false" makes it display only).
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    private final int mGap;
    private final List<String> mLabels = new ArrayList<>();

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the gap is taken from the screen density. Text size, padding, colours and a single
        // gap for both words and rows are fixed here, where the library reads label styling and
        // spacing from its XML attributes.
        mGap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        mLabels.clear();
        mLabels.addAll(labels);
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label);
            tv.setTextSize(13);
            tv.setPadding(mGap * 3 / 2, mGap / 2, mGap * 3 / 2, mGap / 2);
            tv.setOnClickListener(v -> {
                if (!isEnabled()) return;
                v.setSelected(!v.isSelected());
                paint((TextView) v);
            });
            paint(tv);
            addView(tv);
        }
    }

    // 选中的标签，按标签的顺序
    public List<String> getSelectLabelDatas() {
        List<String> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).isSelected()) selected.add(mLabels.get(i));
        }
        return selected;
    }

    private void paint(TextView tv) {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(mGap / 2f);
        bg.setStroke(Math.max(1, mGap / 8), tv.isSelected() ? 0xFFFF8C00 : 0xFFCCCCCC);
        bg.setColor(tv.isSelected() ? 0xFFFF8C00 : 0xFFFFFFFF);
        tv.setBackground(bg);
        tv.setTextColor(tv.isSelected() ? 0xFFFFFFFF : 0xFF666666);
    }

    // 依次排开，一行放不下时换行；返回总高度
    private int place(int width, boolean layout) {
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight + mGap;
                lineHeight = 0;
            }
            if (layout) child.layout(x, y, x + w, y + h);
            x += w + mGap;
            lineHeight = Math.max(lineHeight, h);
        }
        return y + lineHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getPaddingLeft() + getPaddingRight();
            for (int i = 0; i < getChildCount(); i++) width += getChildAt(i).getMeasuredWidth() + mGap;
        }
        setMeasuredDimension(width, resolveSize(place(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        place(r - l, true);
    }
}
