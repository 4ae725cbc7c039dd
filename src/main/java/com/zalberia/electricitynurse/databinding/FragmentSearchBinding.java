/*
 * Binds the fragment_search layout: a LinearLayout root holding a Button, an EditText (title), a
 * Spinner (type), a LinearLayout (date) and three TextViews (leftIB, date1, t1). Whether the
 * layout is inflated here or passed in, bind() checks its tag. The constructor then resolves all
 * seven id views in one mapBindings pass and keeps them as fields. No variables are declared, so
 * the dirty-flag methods only record whether the scheduled bindings pass has run.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class FragmentSearchBinding extends ViewDataBinding {
    /**
     * This layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot table: leftIB 1, title 2, date 3, date1 4, t1 5, type 6, button 7; the root is slot
        // 0.
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.date, 3);
        sViewsWithIds.put(R.id.date1, 4);
        sViewsWithIds.put(R.id.t1, 5);
        sViewsWithIds.put(R.id.type, 6);
        sViewsWithIds.put(R.id.button, 7);
    }

    /**
     * All bits set to begin with, narrowed to 0x1 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button button;
    /**
     * date is a LinearLayout while date1 is a TextView; the types differ, so they are not
     * interchangeable.
     */
    @NonNull
    public final LinearLayout date;
    @NonNull
    public final TextView date1;
    @NonNull
    public final TextView leftIB;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView t1;
    @NonNull
    public final EditText title;
    @NonNull
    public final Spinner type;

    public FragmentSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 = root plus seven id views, so index 7 (button) is the last valid slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[7];
        this.date = (LinearLayout) bindings[3];
        this.date1 = (TextView) bindings[4];
        this.leftIB = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping, so bind() on this root again throws.
        this.mboundView0.setTag(null);
        this.t1 = (TextView) bindings[5];
        this.title = (EditText) bindings[2];
        this.type = (Spinner) bindings[6];
        // Stores the binding on the root so DataBindingUtil can look it up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 marks the binding invalid, and requestRebind schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value means the pass scheduled by invalidateAll has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable exists in fragment_search, so every id gives true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no rebind is requested from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Done under the lock so the reset cannot interleave with an invalidateAll from
            // another thread.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding from the inflated root,
        // attaching it if requested.
        return DataBindingUtil.<FragmentSearchBinding>inflate(inflater, R.layout.fragment_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached, then validated by bind().
        return bind(inflater.inflate(R.layout.fragment_search, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag or a tag of another layout throws a RuntimeException that quotes that tag.
        if (!"layout/fragment_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSearchBinding(bindingComponent, view);
    }
}
