/*
 * Multi-layout RecyclerView adapter in which each item's layout id doubles as its view type.
 * Holders are inflated from that id, get itemPresent once at creation, and are rebound with
 * BR.data on every bind. setDatas refills the existing list in place, so outside references to it
 * see the new data.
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
 * 多布局的 DataBinding 列表适配器：getItemViewType 返回条目布局 id（默认取 IBaseMulInterface.getItemLayoutId）
 */
public class BaseMulTypeBindingAdapter<T> extends RecyclerView.Adapter<BaseBindingVH<ViewDataBinding>> {
    /**
     * May be null; getItemCount then reports 0 and setDatas creates a new list.
     */
    protected List<T> dataList;
    protected Context context;
    /**
     * 创建条目时绑定为 BR.itemP
     */
    protected Object itemPresent;

    public BaseMulTypeBindingAdapter(Context context, List<T> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item must implement IBaseMulInterface, or this throws ClassCastException.
        return ((IBaseMulInterface) dataList.get(position)).getItemLayoutId();
    }

    @Override
    public BaseBindingVH<ViewDataBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType here is a layout resource id, inflated without attaching to parent.
        BaseBindingVH<ViewDataBinding> holder = new BaseBindingVH<>(DataBindingUtil.inflate(LayoutInflater.from(context), viewType, parent, false));
        onCreateViewHolder(holder);
        // Bound only when a holder is created, so calling setItemPresent after holders exist
        // reaches only holders created later.
        holder.getmBinding().setVariable(BR.itemP, itemPresent);
        return holder;
    }

    /**
     * 条目创建后的扩展点
     */
    protected void onCreateViewHolder(BaseBindingVH<ViewDataBinding> holder) {
    }

    @Override
    public void onBindViewHolder(BaseBindingVH<ViewDataBinding> holder, int position) {
        holder.setIndex(position);
        holder.getmBinding().setVariable(BR.data, dataList.get(position));
        // Applies the new data immediately instead of on the next frame, so a recycled row never
        // shows the old item.
        holder.getmBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public void setItemPresent(Object itemPresent) {
        this.itemPresent = itemPresent;
    }

    public List<T> getDatas() {
        return dataList;
    }

    /**
     * 用新数据替换数据源内容（先复制，传入的可能就是 dataList 本身）
     */
    public void setDatas(List<T> list) {
        // A null list clears the data. For setDatas(getDatas()), clearing first would empty the
        // source, and the copy keeps the items.
        List<T> temp = list == null ? new ArrayList<>() : new ArrayList<>(list);
        if (dataList == null) {
            dataList = temp;
        } else {
            // The same list instance is kept, so references obtained from getDatas stay valid.
            dataList.clear();
            dataList.addAll(temp);
        }
        notifyDataSetChanged();
    }
}
