// Stand-in for com.jcodecraeer:xrecyclerview's ArrowRefreshHeader (not served): the arrow and text shown while a list is pulled down.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArrowRefreshHeader extends LinearLayout {
    static final int STATE_NORMAL = 0, STATE_RELEASE_TO_REFRESH = 1, STATE_REFRESHING = 2, STATE_DONE = 3;
    private static final String[] TEXTS = {"下拉刷新", "释放立即刷新", "正在刷新...", "刷新完成"};
    private final ImageView mArrow;
    private final TextView mStatus;
    private int mState = -1;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mArrow = new ImageView(context);
        addView(mArrow);
        mStatus = new TextView(context);
        mStatus.setTextColor(Color.GRAY);
        mStatus.setPadding((int) (8 * getResources().getDisplayMetrics().density), 0, 0, 0);
        addView(mStatus);
        setState(STATE_NORMAL);
    }

    public void setArrowImageView(int resid) {
        mArrow.setImageResource(resid);
    }

    int getState() {
        return mState;
    }

    void setState(int state) {
        if (state == mState) return;
        mState = state;
        // The arrow turns at once with no animation and stays shown while refreshing, where the
        // library's header animates it and shows a progress indicator instead.
        mStatus.setText(TEXTS[state]);
        // 松手即可刷新时箭头朝上
        mArrow.setRotation(state == STATE_RELEASE_TO_REFRESH ? 180 : 0);
    }
}
