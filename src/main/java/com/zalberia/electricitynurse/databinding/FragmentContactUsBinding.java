/*
 * Binds the fragment_contact_us layout and exposes its two text views, leftTV and phoneTV, as
 * typed fields. The static inflate and bind methods create the binding. The constructor maps the
 * tree once into a three-slot array, reads the fields from it and marks everything dirty. One long
 * of dirty flags, guarded by the instance lock, links invalidateAll, hasPendingBindings and
 * executeBindings. Since no variables are declared, a rebind only resets those flags.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class FragmentContactUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // leftTV gets slot 1 and phoneTV gets slot 2; slot 0 is the root's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftTV, 1);
        sViewsWithIds.put(R.id.phoneTV, 2);
    }

    /**
     * -1 means all bits dirty until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView leftTV;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView phoneTV;

    public FragmentContactUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots: root, leftTV and phoneTV, matching the indexes read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.leftTV = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the root's tag after mapping has matched it.
        this.mboundView0.setTag(null);
        this.phoneTV = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single flag bit and schedules a rebind. hasPendingBindings stays true until
            // that pass runs.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the flags under the lock so work marked meanwhile by another thread goes to the
        // next pass. No view values change.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentContactUsBinding>inflate(inflater, R.layout.fragment_contact_us, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then enforces the tag check through bind.
        return bind(inflater.inflate(R.layout.fragment_contact_us, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentContactUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry this layout's tag; any other tag, or none, throws with the tag
        // shown.
        if (!"layout/fragment_contact_us_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactUsBinding(bindingComponent, view);
    }
}
