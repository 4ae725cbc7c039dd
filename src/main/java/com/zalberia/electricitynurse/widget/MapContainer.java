/*
 * Wraps a child such as a map placed inside a ScrollView. While a gesture is in this container, it
 * tells the registered ScrollView not to intercept touches, so the child gets the drags; it never
 * intercepts events itself.
 */
package com.zalberia.electricitynurse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 包住 ScrollView 里的地图：手指在地图上时不让 ScrollView 拦截，地图才能拖动
 */
public class MapContainer extends FrameLayout {
    private ScrollView scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            // Disallows interception on down and move, and allows it again once the finger lifts
            // or the gesture is cancelled. If no ScrollView was set, touches pass through
            // unchanged.
            scrollView.requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return false;
    }
}
