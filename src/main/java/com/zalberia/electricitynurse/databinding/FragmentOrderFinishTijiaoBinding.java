/*
 * Exposes the views of the fragment_order_finish_tijiao layout as typed fields: five TextViews,
 * two ImageViews, two EditTexts, a RelativeLayout and a RecyclerView inside a root LinearLayout.
 * The static table assigns each view id a slot, mapBindings collects the inflated views into those
 * slots, and the constructor casts them into fields. Instances come from inflate or bind, and bind
 * first checks the root's layout tag. A single dirty flag is shared by invalidateAll,
 * hasPendingBindings and executeBindings; the last only resets it and updates no view.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class FragmentOrderFinishTijiaoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id-to-slot table read by mapBindings; ids not listed here are not collected, and index 0
     * belongs to the root LinearLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText fankui;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final ImageView img2;
    @NonNull
    public final TextView leftIB;
    /**
     * Pending-update bits; any nonzero value makes hasPendingBindings return true until
     * executeBindings resets it.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView photo;
    @NonNull
    public final EditText price;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t2;
    @NonNull
    public final RelativeLayout t3;
    @NonNull
    public final TextView tijiao;
    @NonNull
    public final TextView yuan;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run 1 to 11 in the order assigned here, and the constructor reads the same
        // numbers, so changing one entry means changing its matching cast.
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.tijiao, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.t1, 4);
        sViewsWithIds.put(R.id.img2, 5);
        sViewsWithIds.put(R.id.t2, 6);
        sViewsWithIds.put(R.id.t3, 7);
        sViewsWithIds.put(R.id.price, 8);
        sViewsWithIds.put(R.id.yuan, 9);
        sViewsWithIds.put(R.id.fankui, 10);
        sViewsWithIds.put(R.id.photo, 11);
    }

    public FragmentOrderFinishTijiaoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets all 64 bits as a placeholder that invalidateAll overwrites a few lines later.
        this.mDirtyFlags = -1;
        // Asks for 12 slots: one for the root plus the eleven ids mapped above.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.fankui = (EditText) bindings[10];
        this.img1 = (ImageView) bindings[3];
        this.img2 = (ImageView) bindings[5];
        this.leftIB = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag from the root; a later direct bind on this view then fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.photo = (RecyclerView) bindings[11];
        this.price = (EditText) bindings[8];
        this.t1 = (TextView) bindings[4];
        this.t2 = (TextView) bindings[6];
        this.t3 = (RelativeLayout) bindings[7];
        this.tijiao = (TextView) bindings[2];
        this.yuan = (TextView) bindings[9];
        // Stores this binding on the root view so the data binding library can look it up from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with bit 1 under the lock, then requests the rebind after the
            // lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so any id is reported as accepted and nothing is kept.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with 0 observable fields passed to super, no change notice can mark
        // anything dirty.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Snapshot and reset happen together under the lock; the snapshot is not used, so a
            // pass only ends the pending state.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderFinishTijiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentOrderFinishTijiaoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_finish_tijiao, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderFinishTijiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Same as the three-argument overload but lets the caller pass its own
        // DataBindingComponent instead of the default one.
        return (FragmentOrderFinishTijiaoBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_finish_tijiao, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderFinishTijiaoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is built without container layout params; the view then goes
        // through bind, which validates its tag.
        return bind(inflater.inflate(R.layout.fragment_order_finish_tijiao, null, false));
    }

    @NonNull
    public static FragmentOrderFinishTijiaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order_finish_tijiao, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderFinishTijiaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderFinishTijiaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal the layout's marker exactly; a null or different tag ends in a
        // RuntimeException instead of a binding.
        if ("layout/fragment_order_finish_tijiao_0".equals(view.getTag())) {
            return new FragmentOrderFinishTijiaoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
