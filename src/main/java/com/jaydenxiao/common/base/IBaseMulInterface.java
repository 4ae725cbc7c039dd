/*
 * Implemented by list items that report their own layout resource id, so a multi-layout list can
 * choose a row layout per item.
 */
package com.jaydenxiao.common.base;

/**
 * 多布局列表项，返回对应的布局 id
 */

public interface IBaseMulInterface {
    int getItemLayoutId();
}
