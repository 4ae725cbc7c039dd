/*
 * Inflates each page's layout through DataBinding and keeps the host as a BaseActivity for page
 * navigation. Opening delegates to the host's addFragment. Closing pops the back stack entry whose
 * name equals this Fragment's tag, or finishes the activity when there is none.
 */
package com.jaydenxiao.common.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment 基类：DataBinding 加载布局后调用 initView，提供页面打开/关闭方法
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    protected T dataBinding;
    protected BaseActivity mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Plain cast: a host that is not a BaseActivity throws ClassCastException here.
        mActivity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 每次创建视图都会重新调用 initView
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        initView();
        return dataBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * 关闭本页：由 addFragment 打开的页面弹出回退栈（连同其上打开的页面）；作为根页面时关闭所在 Activity
     */
    public void removeFragment() {
        // A detached page, or one never attached, does nothing.
        if (!isAdded() || mActivity == null) {
            return;
        }
        FragmentManager fm = mActivity.getSupportFragmentManager();
        String name = getTag();
        // Linear search by name. The inclusive pop also removes every entry added after this one.
        for (int i = 0; i < fm.getBackStackEntryCount(); i++) {
            if (name != null && name.equals(fm.getBackStackEntryAt(i).getName())) {
                // With state already saved, nothing is popped and the activity stays open.
                if (!fm.isStateSaved()) {
                    fm.popBackStack(name, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                return;
            }
        }
        // No matching entry means this is a root page or one added without a tag, so the whole
        // activity closes.
        mActivity.finish();
    }

    public void addFragment(Fragment current, Fragment next) {
        // Works only after onAttach has set mActivity.
        mActivity.addFragment(current, next);
    }
}
