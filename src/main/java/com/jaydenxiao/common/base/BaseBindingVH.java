/*
 * A RecyclerView holder that keeps the data binding whose root view it wraps, plus a row index
 * that BaseBindingAdapter sets on every bind.
 */
package com.jaydenxiao.common.base;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.jaydenxiao.common.drag_listener.ItemTouchHelperViewHolder;

public class BaseBindingVH<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected final T mBinding;
    private ItemTouchHelperViewHolder itemTouchHelperViewHolder;
    /**
     * Written in onBindViewHolder as the position at bind time; it is not refreshed when rows
     * shift without a rebind.
     */
    private int index;


    public BaseBindingVH(T mBinding  ) {
        super(mBinding.getRoot());
        this.mBinding = mBinding;

    }


    public T getmBinding() {
        return mBinding;
    }

    public void setItemTouchHelperViewHolder(ItemTouchHelperViewHolder itemTouchHelperViewHolder) {
        this.itemTouchHelperViewHolder = itemTouchHelperViewHolder;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
