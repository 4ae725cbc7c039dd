/*
 * A generic RecyclerView adapter that inflates one data-binding layout for every row and binds
 * each element of dataList to it. onCreateViewHolder inflates layoutId into a BaseBindingVH, runs
 * a subclass hook, then hands the row the shared itemPresent object. onBindViewHolder records the
 * row position on the holder and sets the list element as the data variable. The mutation methods
 * change dataList in place and then send the matching notify call, so RecyclerView learns of each
 * change.
 */
package com.jaydenxiao.common.base;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaydenxiao.common.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * Description : 使用  DataBinding 的BaseRecyclerViewAdapter 基类；
 * 1：只需要传入2个参数，一个是实体类的DatasList，一个是ItemLayouId，即可完成单项列表的功能
 * 2：RecyclerView单项布局的适配和数据绑定；
 */

public class BaseBindingAdapter<D, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseBindingVH<B>> {

    protected List<D> dataList;
    protected Context context;
    private int selectedPosition = 0;
    protected int layoutId;
    /**
     * itemPresent is bound only when a holder is created, so setting it after rows exist reaches
     * only holders inflated later.
     */
    protected Object itemPresent;

    public BaseBindingAdapter(Context context, int layoutId, List<D> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    /**
     * layoutId stays 0 with this constructor; inflation reads layoutId, so it has to be assigned
     * (for example by a subclass) before any row is created.
     */
    public BaseBindingAdapter(Context context, List<D> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public BaseBindingVH<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseBindingVH<B> baseBindingVH = new BaseBindingVH<>(DataBindingUtil.<B>inflate(LayoutInflater.from(context), layoutId, parent, false));
        // The subclass hook runs first, so any itemP value it sets is overwritten by the
        // setVariable call right after.
        onCreateViewHolder(baseBindingVH);
        baseBindingVH.getmBinding().setVariable(BR.itemP, itemPresent);
        return baseBindingVH;
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<B> holder, int position) {
        holder.setIndex(position);
        holder.getmBinding().setVariable(BR.data, dataList.get(position));
        // executePendingBindings applies the new element at once instead of on the next frame, so
        // a recycled row does not briefly show the previous element's values.
        holder.getmBinding().executePendingBindings();
    }
    protected void onCreateViewHolder(BaseBindingVH<B> baseBindingVH) {
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data arrives.
        return dataList == null ? 0 : dataList.size();
    }

    public Object getItemPresent() {
        return itemPresent;
    }

    public void setItemPresent(Object itemPresent) {
        this.itemPresent = itemPresent;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    /**
     * @param list @function用新数据替换数据源中的内容，数据源为空时直接引用赋值
     */
    public void setDatas(List<D> list) {
        // The new elements are copied to temp before clear(), so passing the adapter's own list
        // works: with dataList [a,b], setDatas(getDatas()) gives temp [a,b], then clear, then
        // addAll, leaving [a,b] instead of an empty list.
        if (dataList != null) {
            if (list != null) {
                List<D> temp = new ArrayList<>();
                temp.addAll(list);
                dataList.clear();
                dataList.addAll(temp);
            } else {
                dataList.clear();
            }
        } else {
            // With no list yet, the caller's list itself is adopted (possibly null), so later
            // edits through the adapter change that same list object.
            dataList = list;
        }
        notifyDataSetChanged();
    }

    /**
     * @param position @function从数据集合从移除数据
     */
    public void remove(int position) {
        // Out-of-range positions are ignored: with size 3, remove(3) or remove(-1) does nothing.
        // An int argument selects this overload; a boxed Integer goes to remove(Object).
        if (dataList != null && dataList.size() > position && position > -1) {
            dataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * @param object @function从数据集合从移除数据
     */
    public void remove(Object object) {
        if (dataList != null) {
            dataList.remove(object);
            // The full refresh is sent even when the object was absent, since the result of
            // List.remove is not checked.
            this.notifyDataSetChanged();
        }
    }

    /**
     * @param data 数据  @function往集合中添加数据
     */
    public void add(D data) {
        if (data != null && dataList != null) {
            dataList.add(data);
            // After the add, the new element sits at index size - 1.
            notifyItemInserted(dataList.size() - 1);
        }
    }

    /**
     * @param data 数据  @function往集合中添加数据
     */
    public void add(int position, D data) {
        if (data != null && dataList != null) {
            // A position equal to size, negative, or beyond the end falls to add(data) and
            // appends: with size 2, add(2, x) and add(5, x) both insert at index 2.
            if (dataList.size() > position && position > -1) {
                dataList.add(position, data);
                notifyItemInserted(position);
            } else {
                add(data);
            }
        }
    }

    /**
     * 增加数据集合
     */
    public void addDatas(List<D> list) {
        if (list != null) {
            // Copying first means that when dataList is null the adapter gets its own new
            // ArrayList instead of the caller's list.
            List<D> temp = new ArrayList<>();
            temp.addAll(list);
            if (dataList != null) {
                dataList.addAll(temp);
            } else {
                dataList = temp;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * @return 获取数据源集合
     */
    public List<D> getDatas() {
        // The live list is returned, not a copy; editing it directly skips the notify calls.
        return dataList;
    }
}
