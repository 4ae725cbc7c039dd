/*
 * Callbacks telling a view holder it was selected or cleared.
 */
package com.jaydenxiao.common.drag_listener;

public interface ItemTouchHelperViewHolder {

    void onItemSelected();

    void onItemClear();
}
