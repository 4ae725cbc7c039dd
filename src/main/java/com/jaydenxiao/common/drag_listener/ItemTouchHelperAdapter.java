/*
 * Callbacks for moving an item between positions or dismissing one.
 */
package com.jaydenxiao.common.drag_listener;

public interface ItemTouchHelperAdapter {

    /**
     * item项移动
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
