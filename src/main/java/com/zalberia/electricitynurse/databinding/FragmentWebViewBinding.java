/*
 * Exposes the views of the fragment_web_view layout, two TextViews, a ProgressBar and a WebView
 * under a root LinearLayout, as final fields. Each view is found by its id through sViewsWithIds,
 * and the constructor casts its slot of the bindings array to the field's type. Nothing is bound
 * or observed, so invalidation and executeBindings only set and clear the dirty flag. The static
 * inflate and bind overloads are the entry points, and all of them reach the constructor through
 * the tag check in bind.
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
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class FragmentWebViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 are assigned by id, and slot 0 is the root, which makes the five slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.leftTV, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    /**
     * All bits are set at first; invalidateAll in the constructor narrows this to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView leftTV;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final WebView webView;

    public FragmentWebViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count must be at least the highest slot plus one; with 4 there would be no room for
        // the WebView in slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.leftTV = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to find the view.
        this.mboundView0.setTag(null);
        this.progress = (ProgressBar) bindings[3];
        this.titleTV = (TextView) bindings[2];
        this.webView = (WebView) bindings[4];
        // Attaches this binding to the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass; with nothing bound, that pass only clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true only between an invalidation and the next executeBindings, which resets
            // the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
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
        // Takes the flags and zeroes them under the lock, so a concurrent invalidateAll is either
        // seen now or kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params; the view is added to it only when attachToRoot is true.
        return DataBindingUtil.<FragmentWebViewBinding>inflate(inflater, R.layout.fragment_web_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.fragment_web_view, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag is null, is rejected with a
        // RuntimeException.
        if (!"layout/fragment_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebViewBinding(bindingComponent, view);
    }
}
