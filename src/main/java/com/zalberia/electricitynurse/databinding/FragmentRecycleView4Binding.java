/*
 * Binds the fragment_recycle_view4 layout: a RelativeLayout root holding an XRecyclerView, a
 * TextView and a ProgressBar. The inflate overloads either let DataBindingUtil inflate the layout
 * or inflate it with no parent and pass it to bind(). bind() rejects a root whose tag does not
 * name this layout and otherwise calls the constructor, which maps the tree once and keeps the
 * typed views. With no variables declared, the dirty flag only records that a rebind is pending,
 * and executeBindings clears it without touching any view.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalberia.electricitynurse.R;

public class FragmentRecycleView4Binding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id maps to a slot in the array that mapBindings fills; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.recycle, 1);
        sViewsWithIds.put(R.id.no_data, 2);
        // The progress bar takes slot 3, which makes the array four entries long.
        sViewsWithIds.put(R.id.progress, 3);
    }

    /**
     * All bits are set at first; invalidateAll in the constructor sets it to 0x1 and
     * executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView noData;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final XRecyclerView recycle;

    public FragmentRecycleView4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 = root + recycle + noData + progress; the count must be at least the highest slot plus
        // one, here 3 + 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag once mapping is done, so calling bind() on this root again throws
        // instead of wrapping it twice.
        this.mboundView0.setTag(null);
        this.noData = (TextView) bindings[2];
        this.progress = (ProgressBar) bindings[3];
        this.recycle = (XRecyclerView) bindings[1];
        // Stores this binding on the root view so DataBindingUtil can find it from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists, because nothing in the layout is bound to a variable.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag means executeBindings has not yet run since the last
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero local fields, so no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the flags and zeroing them under the lock keeps a concurrent invalidateAll
            // from interleaving with the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentRecycleView4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecycleView4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and has the app's binding mapper build this class
        // from the inflated root.
        return DataBindingUtil.<FragmentRecycleView4Binding>inflate(inflater, R.layout.fragment_recycle_view4, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentRecycleView4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecycleView4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the root's layout_ attributes are not applied until the caller
        // adds the view somewhere.
        return bind(inflater.inflate(R.layout.fragment_recycle_view4, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentRecycleView4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentRecycleView4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The literal is the receiver of equals, so a null tag fails the check instead of throwing
        // a NullPointerException.
        if (!"layout/fragment_recycle_view4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRecycleView4Binding(bindingComponent, view);
    }
}
