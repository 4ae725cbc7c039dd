/*
 * Gives typed access to fragment_set_psw: the root LinearLayout, the total1 RelativeLayout, the
 * leftIB text, the name, psw and pswAgain inputs and the confirm button. Inflation through
 * DataBindingUtil, or bind() on a tagged root, leads to the constructor, which fills the fields
 * from one tree walk and schedules a rebind. There are no variables to push into the views, so the
 * only state is the dirty flag, which invalidateAll sets and executeBindings clears.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class FragmentSetPswBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow the insertion order, from leftIB at 1 to confirm at 6. Slot 0 is kept for
        // the root, which gives an array size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.total_1, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.psw, 4);
        sViewsWithIds.put(R.id.psw_again, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    // views
    @NonNull
    public final Button confirm;
    @NonNull
    public final TextView leftIB;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText name;
    @NonNull
    public final EditText psw;
    @NonNull
    public final EditText pswAgain;
    @NonNull
    public final RelativeLayout total1;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentSetPswBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // The slot numbers used in the casts below must match the ones registered above. If a
        // layout id changes type, the matching cast fails at construction.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirm = (Button) bindings[6];
        this.leftIB = (TextView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the plain tag that bind() compared, leaving the binding reachable only through
        // setRootTag, so bind() on the same view now throws.
        this.mboundView0.setTag(null);
        this.name = (EditText) bindings[3];
        this.psw = (EditText) bindings[4];
        this.pswAgain = (EditText) bindings[5];
        this.total1 = (RelativeLayout) bindings[2];

        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout, so the argument is ignored and the call always
        // reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, since the super call passed a count of 0.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swaps the flags for 0 inside the lock, so invalidateAll cannot lose a request
            // between the read and the reset. The value read is not used afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentSetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate adds the view to root only when attachToRoot is true, and it
        // returns the binding that it creates for the view.
        return (FragmentSetPswBinding)DataBindingUtil.<FragmentSetPswBinding>inflate(inflater, R.layout.fragment_set_psw, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSetPswBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSetPswBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The null parent means the new view is not attached anywhere. bind() then checks its tag
        // before the constructor runs.
        return bind(inflater.inflate(R.layout.fragment_set_psw, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSetPswBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSetPswBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only the unbound root of fragment_set_psw. Other views, or a root whose tag the
        // constructor has already cleared, throw a RuntimeException here.
        if (!"layout/fragment_set_psw_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetPswBinding(bindingComponent, view);
    }
}
