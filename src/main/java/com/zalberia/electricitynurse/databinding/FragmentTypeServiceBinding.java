/*
 * Holds direct references to the views of the fragment_type_service layout: a root LinearLayout, a
 * RecyclerView, and a Toolbar0Binding for an included toolbar layout. The static tables tell
 * mapBindings which slot of the bindings array each view lands in, and the constructor casts those
 * slots into the fields. The static inflate and bind methods are the ways to get an instance, and
 * every one of them ends in the constructor. No variables are bound, so a rebind here only passes
 * pending work down to the included toolbar binding.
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

import com.zalberia.electricitynurse.R;

public class FragmentTypeServiceBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Three slots, matching the count given to mapBindings: 0 for the root, 1 for the include
        // and 2 for the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Under the view in slot 0, the include tagged toolbar_0 is built from R.layout.toolbar_0
        // and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[] {"toolbar_0"}, new int[] {1}, new int[] {R.layout.toolbar_0});
        // The RecyclerView is found by its id alone and placed in slot 2.
        sViewsWithIds.put(R.id.recycle, 2);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces this with
     * the single refresh bit 0x1.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final Toolbar0Binding include;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recycle;

    public FragmentTypeServiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the number of observed objects; nothing in this layout is observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.include = (Toolbar0Binding) bindings[1];
        // Links the included binding to this one, so the toolbar's rebind requests go through this
        // binding.
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings matched on, once the root has been found.
        this.mboundView0.setTag(null);
        this.recycle = (RecyclerView) bindings[2];
        // Stores this binding on the root view, so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than or-ing discards any earlier bits; 0x1 is the only bit this
            // class uses.
            mDirtyFlags = 0x1L;
        }
        // Cascades so the included toolbar is refreshed in the same pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding also counts, even when this binding's own flags are
        // 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock, so a bit set after this point
            // stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work now, inside this pass, instead of in a separate
        // pass of its own.
        executeBindingsOn(include);
    }
    @NonNull
    public static FragmentTypeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTypeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout params and the inflated view is
        // not added to it.
        return DataBindingUtil.<FragmentTypeServiceBinding>inflate(inflater, R.layout.fragment_type_service, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTypeServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTypeServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no parent layout params; bind then checks its
        // tag.
        return bind(inflater.inflate(R.layout.fragment_type_service, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTypeServiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTypeServiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view carrying this exact tag is accepted; any other view, including one with a
        // null tag, fails here before any field is cast.
        if (!"layout/fragment_type_service_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTypeServiceBinding(bindingComponent, view);
    }
}
