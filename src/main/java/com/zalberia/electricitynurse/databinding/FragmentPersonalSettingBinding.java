/*
 * Binds the fragment_personal_setting layout: a TextView, a RecyclerView and a Button under a root
 * LinearLayout, plus two variables, an ItemBean and an ItemPresent. setVariable routes id 1 to
 * setData and id 3 to setItemP, and those setters only store the reference. The dirty flag carries
 * bit 4 from invalidateAll and bit 1 from a change notice on data, routed through onFieldChange to
 * onChangeData. executeBindings clears all bits and writes nothing to the views, so changing
 * either variable does not alter what is shown.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;
import com.zalberia.electricitynurse.R;

public class FragmentPersonalSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Variable set through setData or setVariable id 1; may be null and is never read by
     * executeBindings.
     */
    @Nullable
    private ItemBean mData;
    /**
     * Bit set: 4 means a full rebind was requested, 1 means data reported a change; both are
     * cleared together by executeBindings.
     */
    private long mDirtyFlags;
    /**
     * Variable set through setItemP or setVariable id 3; stored as given, null allowed.
     */
    @Nullable
    private ItemPresent mItemP;
    @NonNull
    public final TextView leftIB;
    @NonNull
    public final RecyclerView listItem;
    @NonNull
    public final Button logout;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only three views get slots, 1 to 3; the root takes slot 0.
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.list_item, 2);
        sViewsWithIds.put(R.id.logout, 3);
    }

    public FragmentPersonalSettingBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, index 0, which onFieldChange maps to data.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Four slots: the root plus the three mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.leftIB = (TextView) bindings[1];
        this.listItem = (RecyclerView) bindings[2];
        this.logout = (Button) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's marker tag, so a later direct bind on this view fails the tag check.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues one binding pass at construction time.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 4, dropping the constructor's -1 and any earlier bit 1.
            this.mDirtyFlags = 4;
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
        boolean variableSet = true;
        // For example, setVariable(1, bean) stores bean and returns true, setVariable(3, p) stores
        // p, and any other id stores nothing and returns false.
        switch (variableId) {
            case 1:
                // The cast throws ClassCastException if id 1 is given an object that is not an
                // ItemBean; null passes the cast.
                setData((ItemBean) variable);
                break;
            case 3:
                setItemP((ItemPresent) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemP(@Nullable ItemPresent ItemP) {
        // Only stores the reference: it sets no dirty bit and calls no requestRebind.
        this.mItemP = ItemP;
    }

    @Nullable
    public ItemPresent getItemP() {
        return this.mItemP;
    }

    public void setData(@Nullable ItemBean Data) {
        // Stores the reference without registering it in observed slot 0 or marking anything
        // dirty.
        this.mData = Data;
    }

    @Nullable
    public ItemBean getData() {
        return this.mData;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed slot, so every other localFieldId is reported as
            // unhandled.
            case 0:
                return onChangeData((ItemBean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(ItemBean Data, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id leaves the flags unchanged
        // and returns false.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // ORs in bit 1 so a pending bit 4 is kept; starting from 4 (binary 100) the
                    // flags become 5 (101), and hasPendingBindings stays true until
                    // executeBindings.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        synchronized (this) {
            // Takes and zeroes the flags under the lock; after this, 5 or 4 alike becomes 0 and no
            // view is written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentPersonalSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_personal_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Like the default-component overload, but the caller's DataBindingComponent is passed on
        // to DataBindingUtil.
        return (FragmentPersonalSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_personal_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, then hands the view to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.fragment_personal_setting, null, false));
    }

    @NonNull
    public static FragmentPersonalSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_personal_setting, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPersonalSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPersonalSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the root tagged with this layout's marker; any other tag, including null,
        // throws a RuntimeException that includes the tag found.
        if ("layout/fragment_personal_setting_0".equals(view.getTag())) {
            return new FragmentPersonalSettingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
