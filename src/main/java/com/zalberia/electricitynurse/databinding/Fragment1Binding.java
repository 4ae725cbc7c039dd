/*
 * Binds the fragment1 layout to typed fields. The layout holds a Banner, a FrameLayout container,
 * a RelativeLayout and several text views under a LinearLayout root kept private. Each factory
 * reaches the constructor, which maps views into a nine-slot array, assigns the fields, clears the
 * root's layout tag and calls invalidateAll to queue a first rebind. The lock-guarded dirty flag
 * is the only state these methods share.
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zalberia.electricitynurse.R;

public class Fragment1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight ids map to slots 1 to 8. The root is not entered because it takes slot 0 from its
     * layout tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user, 1);
        sViewsWithIds.put(R.id.online, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.order_count, 4);
        sViewsWithIds.put(R.id.total_time, 5);
        sViewsWithIds.put(R.id.change, 6);
        sViewsWithIds.put(R.id.map, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    /**
     * Begins at -1 with all bits set. It is lowered to 1 by the constructor and cleared to 0 by
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Banner banner;
    @NonNull
    public final RelativeLayout change;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView map;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView online;
    @NonNull
    public final TextView orderCount;
    @NonNull
    public final TextView totalTime;
    @NonNull
    public final TextView user;

    public Fragment1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots covers the root plus eight ids. For example, R.id.order_count is at 4, so
        // bindings[4] becomes orderCount.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[3];
        this.change = (RelativeLayout) bindings[6];
        this.container = (FrameLayout) bindings[8];
        this.map = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root is kept privately as mboundView0. Its tag is cleared so that bind no
        // longer matches it.
        this.mboundView0.setTag(null);
        this.online = (TextView) bindings[2];
        this.orderCount = (TextView) bindings[4];
        this.totalTime = (TextView) bindings[5];
        this.user = (TextView) bindings[1];
        // Associates this binding with the root view, after the fields are set and before the
        // first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty before requesting a rebind, so the work is pending by the
            // time the request is handled.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1 and the 1 set by invalidateAll, counts as
            // pending.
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
                // Accepts any variable id and returns true, storing nothing.
                return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so this binding never schedules a rebind because of one.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen under one lock, so an invalidateAll racing with this call
            // is either cleared here or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Routes through DataBindingUtil with the fragment1 layout id. When root is null, the view
        // is returned unattached.
        return DataBindingUtil.<Fragment1Binding>inflate(inflater, R.layout.fragment1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Fragment1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, then sends the view through bind, so the same tag check applies here.
        return bind(inflater.inflate(R.layout.fragment1, null, false), bindingComponent);
    }
    @NonNull
    public static Fragment1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Fragment1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view is a fresh fragment1 root. A root already bound here has a null
        // tag and fails this check.
        if (!"layout/fragment1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Fragment1Binding(bindingComponent, view);
    }
}
