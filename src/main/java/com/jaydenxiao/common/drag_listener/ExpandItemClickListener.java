/*
 * Callbacks for expanding or collapsing the children of a given object.
 */
package com.jaydenxiao.common.drag_listener;

public interface ExpandItemClickListener {

    /**
     * 展开子项
     */
    void onExpandChildren(Object object);

    /**
     * 关闭子项
     */
    void onHideChildren(Object object);
}
