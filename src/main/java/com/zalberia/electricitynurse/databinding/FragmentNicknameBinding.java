/*
 * Binds the fragment_nickname layout: the constructor resolves the root LinearLayout and four
 * views found by id into final fields, then calls invalidateAll so a first rebind is queued. Every
 * static inflate and bind overload ends in the constructor, and bind first checks the root view's
 * layout tag. Callers can store an ItemPresent and an ItemBean through setVariable or the setters.
 * The dirty flags, guarded by synchronizing on the binding, track pending work, and
 * executeBindings only takes and clears them without writing any view.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.electricitynurse.R;

public class FragmentNicknameBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * these ids take slots 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.nickname, 3);
        sViewsWithIds.put(R.id.sure, 4);
    }
    // views
    @NonNull
    public final android.widget.TextView leftIB;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText nickname;
    @NonNull
    public final android.widget.TextView sure;
    @NonNull
    public final android.widget.TextView titleTV;
    // variables
    @Nullable
    private com.jaydenxiao.common.basebean.ItemPresent mItemP;
    @Nullable
    private com.jaydenxiao.common.basebean.ItemBean mData;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before invalidateAll runs; bit
     * 0x1 marks an item change, 0x2 the presenter and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;
    /**
     * The 1 passed to super reserves one observed-field slot, slot 0, which onFieldChange routes
     * to onChangeData; mapBindings gets 5 slots, the root plus the four ids above.
     */
    public FragmentNicknameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.leftIB = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag after lookup means a second bind on the same view fails
        // the tag check in bind.
        this.mboundView0.setTag(null);
        this.nickname = (android.widget.EditText) bindings[3];
        this.sure = (android.widget.TextView) bindings[4];
        this.titleTV = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in, then asks the base class to schedule a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 stores the presenter and id 1 stores the item; a value of the wrong type throws
     * ClassCastException, and any other id returns false to show it was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItemP((com.jaydenxiao.common.basebean.ItemPresent) variable);
        }
        else if (1 == variableId) {
            setData((com.jaydenxiao.common.basebean.ItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested.
     */
    public void setItemP(@Nullable com.jaydenxiao.common.basebean.ItemPresent ItemP) {
        this.mItemP = ItemP;
    }
    @Nullable
    public com.jaydenxiao.common.basebean.ItemPresent getItemP() {
        return mItemP;
    }
    public void setData(@Nullable com.jaydenxiao.common.basebean.ItemBean Data) {
        this.mData = Data;
    }
    @Nullable
    public com.jaydenxiao.common.basebean.ItemBean getData() {
        return mData;
    }

    /**
     * Only slot 0 is handled; a change reported for any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.jaydenxiao.common.basebean.ItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed, so bit 0x1 is set and true is returned, which
     * lets the base class rebind; other field ids return false.
     */
    private boolean onChangeData(com.jaydenxiao.common.basebean.ItemBean Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and zeroes the flags under the lock, so a change arriving during the pass sets
     * fresh bits; nothing is written to the views from them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Inflation with a parent goes through DataBindingUtil with the default binding component.
     */
    @NonNull
    public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentNicknameBinding)DataBindingUtil.<FragmentNicknameBinding>inflate(inflater, R.layout.fragment_nickname, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the new root to bind, so the layout tag check still
     * applies on this path.
     */
    @NonNull
    public static FragmentNicknameBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_nickname, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNicknameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, with the tag it found, unless the view carries this layout's tag,
     * for example a view from another layout or one already bound here.
     */
    @NonNull
    public static FragmentNicknameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_nickname_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNicknameBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): data
    flag 1 (0x2L): itemP
    flag 2 (0x4L): null
flag mapping end*/
}
