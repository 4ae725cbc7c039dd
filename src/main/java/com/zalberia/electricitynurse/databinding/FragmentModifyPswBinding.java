/*
 * Holds typed references to the views of the fragment_modify_psw layout: TextView leftIB, three
 * EditTexts editOld, editNew and editNewAgain, and Button confirm, inside a LinearLayout root. The
 * constructor, reached from every inflate and bind overload, maps the view tree once into six
 * slots and copies them into final fields. It reads no text and binds no data; the instance-locked
 * mDirtyFlags alone tracks whether a rebind is pending.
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
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class FragmentModifyPswBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots: leftIB 1, editOld 2, editNew 3, editNewAgain 4, confirm 5; the constructor
        // indexes by these, not by field order.
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.editOld, 2);
        sViewsWithIds.put(R.id.editNew, 3);
        sViewsWithIds.put(R.id.editNewAgain, 4);
        sViewsWithIds.put(R.id.confirm, 5);
    }

    /**
     * -1L means all bits dirty; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button confirm;
    @NonNull
    public final EditText editNew;
    @NonNull
    public final EditText editNewAgain;
    @NonNull
    public final EditText editOld;
    @NonNull
    public final TextView leftIB;
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentModifyPswBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 6 is the root slot plus five ids; swapping two numbers above would make a cast
        // below fail, or, for two EditTexts, store the wrong view in each field.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.confirm = (Button) bindings[5];
        this.editNew = (EditText) bindings[3];
        this.editNewAgain = (EditText) bindings[4];
        this.editOld = (EditText) bindings[2];
        this.leftIB = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the root after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so the first rebind is requested.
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
            // Any non-zero flag, including the initial 0x1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so every field change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The reset is the whole rebind: no view is updated.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentModifyPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentModifyPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentModifyPswBinding>inflate(inflater, R.layout.fragment_modify_psw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentModifyPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentModifyPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent, so the root view is returned unattached before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.fragment_modify_psw, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentModifyPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentModifyPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views whose tag is not this layout's marker; a null tag fails the same way.
        if (!"layout/fragment_modify_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentModifyPswBinding(bindingComponent, view);
    }
}
