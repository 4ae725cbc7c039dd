/*
 * Sets the content through DataBinding and records the activity in AppManager for as long as it
 * lives. It opens pages by adding Fragments into a single container, either stacked on the back
 * stack or replacing one another. Listeners registered through setDetachListener are notified
 * once, when the activity is destroyed.
 */
package com.jaydenxiao.common.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.jaydenxiao.common.baseapp.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 基类：DataBinding 设置布局，管理页面栈，提供 Fragment 切换方法
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Set in onCreate from getLayoutId before initView, so initView can already use it.
     */
    protected T dataBinding;
    /**
     * Listeners accumulate, duplicates included; each is called once in onDestroy and the list is
     * then emptied.
     */
    private final List<DetachListener> detachListeners = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // Registration happens before initView, so the activity is already in the stack if
        // initView throws or finishes early.
        AppManager.getAppManager().addActivity(this);
        initView();
    }

    protected abstract int getLayoutId();

    /**
     * 初始化界面，子类按需重写
     */
    protected void initView() {
    }

    /**
     * 放置 Fragment 的容器 id，默认整个内容区
     */
    protected int getFrameLayoutId() {
        return android.R.id.content;
    }

    /**
     * 清空回退栈，用 fragment 替换容器中的所有页面，它成为根页面
     */
    public void replaceFragment2(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        // popBackStack throws once state is saved, so the pop is skipped then; the replace below
        // still commits with state loss allowed.
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        fm.beginTransaction().replace(getFrameLayoutId(), fragment).commitAllowingStateLoss();
    }

    /**
     * 打开新页面：隐藏 current（嵌套时隐藏其最外层 Fragment），把 next 加入容器并入回退栈，返回时恢复 current
     */
    public void addFragment(Fragment current, Fragment next) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The outermost Fragment is hidden so that a nested page's host disappears along with it.
        Fragment top = topFragment(current);
        if (top != null) {
            ft.hide(top);
        }
        // 回退栈名与 tag 相同，BaseFragment.removeFragment 据此弹出本页
        String name = next.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(next));
        ft.add(getFrameLayoutId(), next, name).addToBackStack(name).commitAllowingStateLoss();
    }

    /**
     * 用 next 顶替 current（移除 current，不入回退栈），如开工后刷新的订单详情
     */
    public void addFragment1(Fragment current, Fragment next) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The removal is not on the back stack, so pressing back after next will not bring current
        // back.
        Fragment top = topFragment(current);
        if (top != null) {
            ft.remove(top);
        }
        // Added without a tag, so BaseFragment.removeFragment finds no entry for next and finishes
        // the activity.
        ft.add(getFrameLayoutId(), next).commitAllowingStateLoss();
    }

    private Fragment topFragment(Fragment fragment) {
        // Climbs parent links until it reaches a Fragment that has no parent; null input returns
        // null.
        while (fragment != null && fragment.getParentFragment() != null) {
            fragment = fragment.getParentFragment();
        }
        return fragment;
    }

    /**
     * 注册解绑监听（可多个 ViewModel），Activity 销毁时回调 detach
     */
    public void setDetachListener(DetachListener detachListener) {
        detachListeners.add(detachListener);
    }

    @Override
    protected void onDestroy() {
        // Listeners are detached before super.onDestroy, while the activity's state is still
        // intact.
        for (DetachListener listener : detachListeners) {
            listener.detach();
        }
        detachListeners.clear();
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    public interface DetachListener {
        void detach();
    }
}
