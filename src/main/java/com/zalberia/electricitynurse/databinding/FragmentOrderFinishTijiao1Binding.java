/*
 * Gives typed access to the views of the fragment_order_finish_tijiao1 layout: three TextViews,
 * two EditTexts, a RadioGroup with two RadioButtons, a RelativeLayout and a RecyclerView under a
 * root LinearLayout. A static id-to-slot table drives mapBindings, which fills an array from the
 * inflated tree, and the constructor casts each slot into a public field. The inflate and bind
 * factories are the entry points, and bind accepts only a root tagged for this layout. The only
 * mutable state is the dirty flag: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it without writing to any view.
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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class FragmentOrderFinishTijiao1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view's resource id to its slot in the array mapBindings returns; slot 0 is kept
     * for the root, so leftIB takes 1 and photo takes 10.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText fankui;
    @NonNull
    public final TextView leftIB;
    /**
     * Bit set of pending updates; nonzero means a rebind is still owed, and outside the
     * constructor it is only touched under a lock on this binding.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton payUser;
    @NonNull
    public final RadioButton payWorker;
    @NonNull
    public final RecyclerView photo;
    @NonNull
    public final EditText price;
    @NonNull
    public final RelativeLayout t3;
    @NonNull
    public final TextView tijiao;
    @NonNull
    public final RadioGroup tota1;
    @NonNull
    public final TextView yuan;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.tijiao, 2);
        sViewsWithIds.put(R.id.tota1, 3);
        sViewsWithIds.put(R.id.pay_user, 4);
        sViewsWithIds.put(R.id.pay_worker, 5);
        sViewsWithIds.put(R.id.t3, 6);
        sViewsWithIds.put(R.id.price, 7);
        sViewsWithIds.put(R.id.yuan, 8);
        sViewsWithIds.put(R.id.fankui, 9);
        sViewsWithIds.put(R.id.photo, 10);
    }

    public FragmentOrderFinishTijiao1Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set (-1), so hasPendingBindings would already report true before
        // invalidateAll narrows it to 1.
        this.mDirtyFlags = -1;
        // 11 is the slot count: the root at 0 plus the ten mapped ids, 1 through 10.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // Each cast must match the view type the layout declares for that id, or construction
        // fails with a ClassCastException.
        this.fankui = (EditText) bindings[9];
        this.leftIB = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag from the root; since bind checks for that tag, calling bind on
        // this same root again throws instead of building a second binding.
        this.mboundView0.setTag(null);
        this.payUser = (RadioButton) bindings[4];
        this.payWorker = (RadioButton) bindings[5];
        this.photo = (RecyclerView) bindings[10];
        this.price = (EditText) bindings[7];
        this.t3 = (RelativeLayout) bindings[6];
        this.tijiao = (TextView) bindings[2];
        this.tota1 = (RadioGroup) bindings[3];
        this.yuan = (TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules executeBindings, so one binding pass is queued as
        // soon as the object exists.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any bits left from the constructor's -1 are replaced by
            // the single bit 1.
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
        // The binding has no variable fields; every variableId returns true and the value is
        // dropped.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (it passes 0 to super), so any change
        // notice is reported as unhandled.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flags in one locked step, so a flag set from another thread
            // lands either before or after the reset; no view is written afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentOrderFinishTijiao1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout against the given parent and builds this binding;
        // with attachToRoot false the parent only supplies layout params.
        return (FragmentOrderFinishTijiao1Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_finish_tijiao1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderFinishTijiao1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrderFinishTijiao1Binding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_finish_tijiao1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrderFinishTijiao1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root's layout params are not
        // resolved against a container, then sends the view through the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_order_finish_tijiao1, null, false));
    }

    @NonNull
    public static FragmentOrderFinishTijiao1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order_finish_tijiao1, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrderFinishTijiao1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrderFinishTijiao1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag equals this layout's marker string; any other view,
        // including one already bound here, raises a RuntimeException that includes the tag it
        // found.
        if ("layout/fragment_order_finish_tijiao1_0".equals(view.getTag())) {
            return new FragmentOrderFinishTijiao1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
