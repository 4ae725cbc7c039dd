/*
 * Binds the fragment_password_login layout to typed fields: three EditTexts, three TextViews, an
 * ImageView and a Button inside a root LinearLayout. A static table gives each view id a slot,
 * mapBindings gathers the inflated views into those slots, and the constructor casts them in.
 * Callers create it through inflate or bind, and bind requires the root's layout tag. The dirty
 * flag is the only state that changes: invalidateAll sets it and queues a rebind, and
 * executeBindings clears it without writing to the views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;

public class FragmentPasswordLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings; username gets 1 and login gets 8, leaving 0 for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView forgetPsd;
    @NonNull
    public final Button login;
    /**
     * Nonzero while a binding pass is owed; read by hasPendingBindings and reset by
     * executeBindings.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView mimaTitle;
    @NonNull
    public final EditText password;
    @NonNull
    public final ImageView photoYanzhenma;
    @NonNull
    public final TextView t1;
    @NonNull
    public final EditText username;
    @NonNull
    public final EditText yanzhenma;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.username, 1);
        sViewsWithIds.put(R.id.mima_title, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.t1, 4);
        sViewsWithIds.put(R.id.yanzhenma, 5);
        sViewsWithIds.put(R.id.photo_yanzhenma, 6);
        sViewsWithIds.put(R.id.forgetPsd, 7);
        sViewsWithIds.put(R.id.login, 8);
    }

    public FragmentPasswordLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 has all bits set, so the binding counts as dirty from the start until invalidateAll
        // replaces it with 1.
        this.mDirtyFlags = -1;
        // Nine slots: the root at index 0 and the eight mapped views at 1 through 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Casts rely on the layout declaring these exact widget types for each id; a mismatch
        // throws ClassCastException during construction.
        this.forgetPsd = (TextView) bindings[7];
        this.login = (Button) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's layout marker tag, so bind called directly on this root afterwards
        // finds no match and throws.
        this.mboundView0.setTag(null);
        this.mimaTitle = (TextView) bindings[2];
        this.password = (EditText) bindings[3];
        this.photoYanzhenma = (ImageView) bindings[6];
        this.t1 = (TextView) bindings[4];
        this.username = (EditText) bindings[1];
        this.yanzhenma = (EditText) bindings[5];
        setRootTag(root);
        // Ends construction with one binding pass scheduled through requestRebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so whatever bits were set before, only bit 1 remains pending.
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
        // There are no variables to set, yet every variableId is answered with true and the value
        // is ignored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here (0 fields passed to super), so every change notice returns
        // false.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and cleared under the same lock the setters use, so no set is
            // lost between the read and the reset.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil with the default component; the parent supplies layout
        // params and is attached to only when attachToRoot is true.
        return (FragmentPasswordLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_password_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentPasswordLoginBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_password_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to size against, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.fragment_password_login, null, false));
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_password_login, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentPasswordLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPasswordLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's marker tag passes; otherwise a RuntimeException
        // reports the tag actually found.
        if ("layout/fragment_password_login_0".equals(view.getTag())) {
            return new FragmentPasswordLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
