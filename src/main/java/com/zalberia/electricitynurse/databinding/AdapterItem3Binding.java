/*
 * Binds the adapter_item3 layout to typed fields. Here the root is itself a public field. The
 * inflate and bind factories converge on the constructor, which fills a six-slot view array from
 * the id table and assigns each field from its slot. A lock-guarded dirty-flag word marks a
 * pending rebind. invalidateAll sets it and executeBindings clears it.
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

public class AdapterItem3Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.title2, 2);
        sViewsWithIds.put(R.id.tip, 3);
        sViewsWithIds.put(R.id.title3, 4);
        sViewsWithIds.put(R.id.title4, 5);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    public final ImageView tip;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView title2;
    @NonNull
    public final TextView title3;
    @NonNull
    public final TextView title4;
    @NonNull
    public final LinearLayout total;

    public AdapterItem3Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots means the root at 0 plus five ids. For example, R.id.tip is entered at 3, so
        // bindings[3] becomes the tip field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tip = (ImageView) bindings[3];
        this.title = (TextView) bindings[1];
        this.title2 = (TextView) bindings[2];
        this.title3 = (TextView) bindings[4];
        this.title4 = (TextView) bindings[5];
        // The root at slot 0 is exposed as total. Its layout tag is cleared right after, so bind
        // will not accept this view a second time.
        this.total = (LinearLayout) bindings[0];
        this.total.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value means a rebind is pending. A single bit is enough because this
            // binding tracks one flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings take, so it never
            // sees a half-written long.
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
                // Returns true for every variable id without storing anything.
                return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Leaves mDirtyFlags at 0, so no further rebind is reported until the next
            // invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static AdapterItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated layout is added to that parent
        // before the binding is returned.
        return DataBindingUtil.<AdapterItem3Binding>inflate(inflater, R.layout.adapter_item3, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterItem3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItem3Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so layout params from a parent are not applied to the detached
        // root.
        return bind(inflater.inflate(R.layout.adapter_item3, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterItem3Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterItem3Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views not inflated from adapter_item3, because the slot mapping depends on that
        // layout's structure.
        if (!"layout/adapter_item3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterItem3Binding(bindingComponent, view);
    }
}
