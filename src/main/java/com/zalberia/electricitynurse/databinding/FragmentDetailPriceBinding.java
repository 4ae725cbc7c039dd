/*
 * Holds typed references to the views of the fragment_detail_price layout: TextViews leftIB, t1,
 * t2 and t3 and the RecyclerView priceList, under a LinearLayout root. The constructor, reached
 * from every inflate and bind path, maps the tree once and fills the final fields. No expression
 * here sets view content, so those fields are the class's whole output. mDirtyFlags, read and
 * written only under the instance lock, carries pending state between invalidateAll,
 * executeBindings and hasPendingBindings.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class FragmentDetailPriceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot per id for mapBindings: leftIB 1, t1 to t3 at 2 to 4, priceList 5; slot 0 stays
        // with the root.
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.t1, 2);
        sViewsWithIds.put(R.id.t2, 3);
        sViewsWithIds.put(R.id.t3, 4);
        sViewsWithIds.put(R.id.priceList, 5);
    }

    /**
     * -1L marks every bit dirty at construction; invalidateAll then sets exactly 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView leftIB;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView priceList;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;

    public FragmentDetailPriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 is one root slot plus five id slots; a view missing from the layout leaves
        // its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.leftIB = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag from the root once mapping has read it.
        this.mboundView0.setTag(null);
        this.priceList = (RecyclerView) bindings[5];
        this.t1 = (TextView) bindings[2];
        this.t2 = (TextView) bindings[3];
        this.t3 = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; until it runs, hasPendingBindings
        // returns true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentDetailPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil matches the binding class to the inflated root's tag; attachToRoot true
        // adds the view to root.
        return DataBindingUtil.<FragmentDetailPriceBinding>inflate(inflater, R.layout.fragment_detail_price, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_detail_price, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailPriceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the index casts in the constructor: a view from another layout
        // would not match these slot numbers.
        if (!"layout/fragment_detail_price_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailPriceBinding(bindingComponent, view);
    }
}
