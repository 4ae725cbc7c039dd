/*
 * Adds a fetchData hook to BaseFragment. It runs during view creation only if the page is visible
 * at that moment, so hidden ViewPager pages wait until a subclass loads them.
 */
package com.jaydenxiao.common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 懒加载 Fragment（ViewPager 页面）：视图创建时页面已可见则调用 fetchData；
 * 之后页面切换为可见由子类在 setUserVisibleHint 中自行加载（如 OrderFragment）
 */
public abstract class Base2Fragment<T extends ViewDataBinding> extends BaseFragment<T> {

    /**
     * 加载页面数据
     */
    public abstract void fetchData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewPager 中未选中的页面此时 getUserVisibleHint() 为 false，不加载
        if (getUserVisibleHint()) {
            // Runs again each time the view is recreated while visible, because onViewCreated
            // fires per view.
            fetchData();
        }
    }
}
