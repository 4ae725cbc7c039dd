/*
 * Callback asked to begin dragging the given RecyclerView view holder.
 */
package com.jaydenxiao.common.drag_listener;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {

    /**
     * 拖动中
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
