/*
 * Section-header item for multi-layout lists, holding a title string; getItemLayoutId returns the
 * item_title layout.
 */
package com.jaydenxiao.common.basebean;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.base.IBaseMulInterface;

/**
 * 列表分割部分，用于显示标题
 */

public class TitleBean implements IBaseMulInterface {
    private String title;

    public TitleBean(String title) {
        this.title = title;
    }

    /**
     * A null title is replaced with "" and stored, so bindings get text rather than null.
     */
    public String getTitle() {
        if (title == null) title = "";
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private int layoutType;

    /**
     * With the one-argument constructor layoutType stays 0.
     */
    public TitleBean(String title, int layoutType) {
        this.title = title;
        this.layoutType = layoutType;
    }
    public static final int HOME_ITEM_EDIT = 1;

    @Override
    public int getItemLayoutId() {
        int result;
        // HOME_ITEM_EDIT and the default branch give the same layout, so any layoutType, e.g. 0 or
        // 1, yields item_title.
        switch (layoutType) {
            case HOME_ITEM_EDIT:
                result = R.layout.item_title;
                break;
            default:
                result = R.layout.item_title;
        }
        return result;
    }
}
