/*
 * Holds typed references to the root LinearLayout and the six id-bearing views of
 * fragment_quick_login_phone: phone and yanzhengma inputs, the t1, getYanzhenma and forgetPsd
 * texts, and the login button. Every inflate overload ends in bind or in DataBindingUtil.inflate,
 * and the constructor maps the view tree once, then queues a first rebind. There are no layout
 * variables, so the dirty flag only records that a full refresh was requested, and executeBindings
 * simply clears it.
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

public class FragmentQuickLoginPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is taken by
        // the tagged root, so the ids start at 1 and the array size below is 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 1);
        sViewsWithIds.put(R.id.t1, 2);
        sViewsWithIds.put(R.id.yanzhengma, 3);
        sViewsWithIds.put(R.id.getYanzhenma, 4);
        sViewsWithIds.put(R.id.forgetPsd, 5);
        sViewsWithIds.put(R.id.login, 6);
    }
    // views
    @NonNull
    public final TextView forgetPsd;
    @NonNull
    public final TextView getYanzhenma;
    @NonNull
    public final Button login;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText phone;
    @NonNull
    public final TextView t1;
    @NonNull
    public final EditText yanzhengma;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public FragmentQuickLoginPhoneBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // mapBindings walks the tree under root once and stores each view in its slot, with the
        // root at 0. The casts that follow must match the view types in the layout, or a
        // ClassCastException is thrown here.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.forgetPsd = (TextView) bindings[5];
        this.getYanzhenma = (TextView) bindings[4];
        this.login = (Button) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked on this same root, so a second bind() on the
        // view throws. setRootTag then links the view to this binding.
        this.mboundView0.setTag(null);
        this.phone = (EditText) bindings[1];
        this.t1 = (TextView) bindings[2];
        this.yanzhengma = (EditText) bindings[3];

        setRootTag(root);
        // mDirtyFlags starts at -1 with every bit set; this call narrows it to 0x1 and schedules
        // the first pass.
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
            // Stays true as long as any flag bit is set. Only executeBindings resets the word to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is returned for any
        // input.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor gets a field count of 0, so there is nothing to observe and no
        // field change can mark this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the same lock as invalidateAll, so a request made
            // during a pass stays set for the next one. No view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentQuickLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuickLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentQuickLoginPhoneBinding)DataBindingUtil.<FragmentQuickLoginPhoneBinding>inflate(inflater, R.layout.fragment_quick_login_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentQuickLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuickLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent, so the root's layout params are not resolved against any
        // container, then passes through bind() and its tag check.
        return bind(inflater.inflate(R.layout.fragment_quick_login_phone, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentQuickLoginPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentQuickLoginPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the untouched root of this layout carries this tag. A view from another layout, or
        // one already bound whose tag was cleared to null, fails here, and the actual tag is
        // included in the message.
        if (!"layout/fragment_quick_login_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQuickLoginPhoneBinding(bindingComponent, view);
    }
}
