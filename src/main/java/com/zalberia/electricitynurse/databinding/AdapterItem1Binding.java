/*
 * Binds the adapter_item1 layout to typed fields, so callers reach its views without looking each
 * one up. Every static inflate and bind factory ends in the constructor. The constructor uses the
 * id-to-slot table to fill an array of views, assigns each public field from its slot, clears the
 * root's layout tag and schedules a first rebind. A dirty-flag word, guarded by locking on the
 * binding, marks a pending rebind. invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class AdapterItem1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.total, 1);
        sViewsWithIds.put(R.id.t1, 2);
        sViewsWithIds.put(R.id.img, 3);
        sViewsWithIds.put(R.id.content, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.t2, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.img1, 8);
        sViewsWithIds.put(R.id.location, 9);
        sViewsWithIds.put(R.id.no_data, 10);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and it stays
     * nonzero until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView date;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final TextView location;
    @NonNull
    public final LinearLayout noData;
    @NonNull
    public final RelativeLayout t1;
    @NonNull
    public final LinearLayout t2;
    @NonNull
    public final TextView title;
    @NonNull
    public final LinearLayout total;

    public AdapterItem1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length of 11 covers the root slot plus the ten table entries. For example,
        // R.id.content is entered at 4, so bindings[4] becomes the content field.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.content = (TextView) bindings[4];
        this.date = (TextView) bindings[7];
        this.img = (ImageView) bindings[3];
        this.img1 = (ImageView) bindings[8];
        this.location = (TextView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checks for, so handing this same root to bind again
        // throws.
        this.mboundView0.setTag(null);
        this.noData = (LinearLayout) bindings[10];
        this.t1 = (RelativeLayout) bindings[2];
        this.t2 = (LinearLayout) bindings[6];
        this.title = (TextView) bindings[5];
        this.total = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock before requestRebind, so a hasPendingBindings
            // call made after this point sees the pending work.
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
        switch (variableId) {
            default:
                // Any id, known or not, is reported as handled, and nothing is stored, since this
                // binding holds no variables.
                return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step, so hasPendingBindings returns false
            // once this has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AdapterItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, so the parent's layout params apply and the view is
        // attached when attachToRoot is true.
        return DataBindingUtil.<AdapterItem1Binding>inflate(inflater, R.layout.adapter_item1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItem1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root comes back detached, then binds it directly.
        return bind(inflater.inflate(R.layout.adapter_item1, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterItem1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItem1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from adapter_item1 carries this tag. Any other view, or one whose
        // tag was cleared, makes bind throw with the tag it found.
        if (!"layout/adapter_item1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterItem1Binding(bindingComponent, view);
    }
}
