/*
 * Detects single taps on a RecyclerView and reports the tapped child and its adapter position to a
 * listener. Every touch is fed to a GestureDetector from onInterceptTouchEvent, which always
 * returns false. Because of that, the list still scrolls, child views still receive their own
 * clicks, and onTouchEvent is never called.
 */
package com.zalberia.electricitynurse.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * 列表条目的点击：轻点某一条时回调它的 View 和 adapter 位置，不拦截条目自身的点击
 */
public class RecyclerViewClickListener implements RecyclerView.OnItemTouchListener {
    private final GestureDetector gestureDetector;

    public RecyclerViewClickListener(Context context, final RecyclerView recyclerView, final OnItemClickListener listener) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // Taps on empty space, or on a child whose adapter position is unknown, give
                // NO_POSITION and are ignored.
                int position = child == null ? RecyclerView.NO_POSITION : recyclerView.getChildAdapterPosition(child);
                if (position != RecyclerView.NO_POSITION && listener != null) {
                    listener.onItemClick(child, position);
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Only observes the events; returning false leaves them to the RecyclerView and its
        // children.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
