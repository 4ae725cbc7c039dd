/*
 * Binds the certified fragment layout to typed fields: two LinearLayout containers, worker and
 * user, each paired with an ImageView, plus the leftIB and titleTV text views. The static
 * factories inflate or accept a root view and reject any root whose tag names another layout. The
 * constructor resolves the views into a 7-slot array and assigns them. The same lock-guarded
 * dirty-flag cycle as the other bindings schedules a rebind, and executeBindings only clears the
 * flags.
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

public class FragmentCertifiedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 follow the registration order here. Slot 0 is reserved for the root
     * LinearLayout, which has no id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.worker, 3);
        sViewsWithIds.put(R.id.worker_img, 4);
        sViewsWithIds.put(R.id.user, 5);
        sViewsWithIds.put(R.id.user_img, 6);
    }

    // views
    @NonNull
    public final TextView leftIB;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final LinearLayout user;
    @NonNull
    public final ImageView userImg;
    @NonNull
    public final LinearLayout worker;
    @NonNull
    public final ImageView workerImg;

    // General Methods
    private long mDirtyFlags = -1;
    public FragmentCertifiedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 must be one more than the highest registered slot. Otherwise indexing
        // bindings[6] for userImg would fall outside the array.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.leftIB = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTV = (TextView) bindings[2];
        // worker (slot 3) and user (slot 5) are cast to LinearLayout, and their images (slots 4
        // and 6) to ImageView, so a mismatch with the layout's actual view classes throws at
        // construction.
        this.user = (LinearLayout) bindings[5];
        this.userImg = (ImageView) bindings[6];
        this.worker = (LinearLayout) bindings[3];
        this.workerImg = (ImageView) bindings[4];
        setRootTag(root);
        // Marks flag 0x1 and requests a rebind, so the first pending pass runs once after
        // construction even though no variables exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Every variable id is reported as set, yet nothing is stored, because this binding has no
        // fields to receive values.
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
            // Snapshot-and-reset under the lock keeps hasPendingBindings from reporting stale work
            // once this pass has started.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from R.layout.fragment_certified and honours
        // attachToRoot. When root is null, the view is returned without a parent.
        return (FragmentCertifiedBinding)DataBindingUtil.<FragmentCertifiedBinding>inflate(inflater, R.layout.fragment_certified, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then routes through bind so the tag check applies to
        // this path too.
        return bind(inflater.inflate(R.layout.fragment_certified, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCertifiedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCertifiedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the exact tag string for this layout. A null tag or one from a different layout
        // raises RuntimeException, and the message includes the tag that was found.
        if (!"layout/fragment_certified_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCertifiedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
