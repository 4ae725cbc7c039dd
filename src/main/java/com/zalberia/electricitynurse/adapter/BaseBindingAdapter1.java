/*
 * A generic RecyclerView adapter that inflates one data-binding layout for each row and keeps its
 * rows in a list it shares with the caller. onCreateViewHolder inflates layoutId into a
 * BaseBindingVH, then calls a hook that subclasses can override to set up each new holder.
 * onBindViewHolder only records the position and flushes pending bindings, so binding variables
 * must be set somewhere else, such as an override. The mutators change dataList in place and then
 * fire the matching notify call, so the list passed to a constructor is changed by them.
 */
package com.zalberia.electricitynurse.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaydenxiao.common.base.BaseBindingVH;

import java.util.ArrayList;
import java.util.List;

public class BaseBindingAdapter1<D, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingVH<B>> {

    protected Context context;
    protected int layoutId;
    protected List<D> dataList;

    public BaseBindingAdapter1(Context context, int layoutId, List<D> list) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = list;
    }

    /**
     * This constructor leaves layoutId at 0, so a subclass must assign layoutId before the first
     * onCreateViewHolder, or inflation has no valid layout.
     */
    public BaseBindingAdapter1(Context context, List<D> list) {
        this.context = context;
        this.dataList = list;
    }

    @Override
    public BaseBindingVH<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingVH<B> bVH = new BaseBindingVH<>(DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, false));
        // The hook runs once for each new holder, before any bind; the base version does nothing.
        onCreateViewHolder(bVH);
        return bVH;
    }

    protected void onCreateViewHolder(BaseBindingVH<B> bVH) {

    }


    @Override
    public void onBindViewHolder(BaseBindingVH<B> holder, int position) {
        holder.setIndex(position);
        // Applies pending bindings now rather than on the next frame, so the row shows its data
        // before it is measured.
        holder.getmBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return dataList == null ? 0 : dataList.size();
    }


    /**
     * 清空原有数据 ,填充新数据
     *
     * @param list
     */
    public void setDatas(List<D> list) {
        if (dataList != null) {
            if (list != null) {

                // Copying first covers the case where list is the same object as dataList:
                // clearing would otherwise empty the source before addAll reads it.
                List<D> temp = new ArrayList<>();
                temp.addAll(list);

                dataList.clear();
                dataList.addAll(temp);
            } else {
                dataList.clear();
            }
        } else {
            // With no list yet, the given list is adopted as is, including null, and later
            // mutators then write into the caller's list.
            dataList = list;
        }
        notifyDataSetChanged();
    }


    /**
     * 移除item
     *
     * @param position
     */
    public void remove(int position) {
        // Out-of-range or negative positions are ignored without notice; for example, with three
        // items remove(3) does nothing.
        if (dataList != null && dataList.size() > position && position > -1) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * 移除item
     *
     * @param o
     */
    public void remove(Object o) {
        if (dataList != null) {
            dataList.remove(o);
            // Notifies a full refresh because the removed index is not known; this fires even when
            // o was not in the list.
            notifyDataSetChanged();
        }
    }

    /**
     * 添加item
     *
     * @param item
     */
    public void add(D item) {
        if (item != null && dataList != null) {
            dataList.add(item);
            // The new item sits at the end, so its index is size - 1; with two items before the
            // call, it is 2.
            notifyItemInserted(dataList.size() - 1);
        }
    }

    /**
     * 添加item
     *
     * @param position
     * @param item
     */
    public void add(int position, D item) {
        if (item != null && dataList != null) {
            // position must be below size; a position equal to size, or a negative one, falls
            // through to add(item), so both append at the end.
            if (dataList.size() > position && position > -1) {
                dataList.add(position, item);
                notifyItemInserted(position);
            } else {
                add(item);
            }
        }
    }

    /**
     * 添加多个item
     *
     * @param datas
     */
    public void addDatas(List<D> datas) {
        if (datas != null) {
            // Because of the copy, later changes to datas do not reach the adapter, even when
            // dataList was null and temp is adopted.
            List<D> temp = new ArrayList<>();
            temp.addAll(datas);

            if (dataList != null) {
                dataList.addAll(temp);
            } else {
                dataList = temp;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 获取原数据
     *
     * @return List<D>
     */
    public List<D> getDatas() {
        // Returns the live list, not a copy; a caller who edits it must trigger a notify call.
        return dataList;
    }

}
