/*
 * Binds the adapter_item2 layout and exposes three views: the LinearLayout root as total, the
 * ImageView img and the TextView date. The constructor takes them from the array that mapBindings
 * fills, with the root at index 0 and the id-mapped views at the slots set in the static block.
 * Nothing is bound to them here. The dirty flags only note that a rebind was requested, and
 * executeBindings just clears them.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class AdapterItem2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 must match the indexes read in the constructor; slot 0 is kept for the
        // root, so mapBindings is asked for 3.
        sViewsWithIds.put(R.id.img, 1);
        sViewsWithIds.put(R.id.date, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView img;
    @NonNull
    public final LinearLayout total;

    public AdapterItem2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.date = (TextView) bindings[2];
        this.img = (ImageView) bindings[1];
        this.total = (LinearLayout) bindings[0];
        // The root's layout tag is dropped once the view is found, and setRootTag then ties the
        // view to this binding.
        this.total.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind and asks the framework to schedule executeBindings.
            mDirtyFlags = 0x1L;
        }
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
        // Ignores the id and value and reports success.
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
            // Takes and clears the flags; no view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AdapterItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the new view is not
        // added to it.
        return DataBindingUtil.<AdapterItem2Binding>inflate(inflater, R.layout.adapter_item2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_item2, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterItem2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItem2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only views tagged layout/adapter_item2_0 pass; any other tag, null included, throws a
        // RuntimeException that reports the tag found.
        if (!"layout/adapter_item2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterItem2Binding(bindingComponent, view);
    }
}
