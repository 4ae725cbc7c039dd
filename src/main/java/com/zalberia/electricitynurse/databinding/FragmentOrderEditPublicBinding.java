/*
 * Binds the fragment_order_edit_public layout and turns clicks on five views into calls on a
 * presenter. The constructor resolves the root ScrollView and fifteen other views, builds five
 * click listeners that each carry a source id, and queues a full rebind, after which
 * executeBindings attaches those listeners. A click on any of them reaches
 * _internalCallbackOnClick, which passes the clicked view and the current item to the presenter's
 * clickEvent when a presenter is set. setItemP and setData store the two variables, mark their
 * dirty bits and request a rebind; setData also observes the item for field changes.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.electricitynurse.R;

public class FragmentOrderEditPublicBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 6 to 15, because slots 1 to 5 go to the five clickable views
     * whose tags the constructor clears after lookup.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 6);
        sViewsWithIds.put(R.id.keyTV2, 7);
        sViewsWithIds.put(R.id.orderNameTV, 8);
        sViewsWithIds.put(R.id.orderTimeTV, 9);
        sViewsWithIds.put(R.id.line1, 10);
        sViewsWithIds.put(R.id.orderAddressTV, 11);
        sViewsWithIds.put(R.id.addressIV, 12);
        sViewsWithIds.put(R.id.orderAddressDetailEV, 13);
        sViewsWithIds.put(R.id.orderQuestionEV, 14);
        sViewsWithIds.put(R.id.photoRV, 15);
    }
    // views
    @NonNull
    public final android.widget.ImageView addressIV;
    @NonNull
    public final android.widget.RelativeLayout addressRL;
    @NonNull
    public final android.widget.TextView keyTV2;
    @NonNull
    public final android.widget.TextView leftTV;
    @NonNull
    public final android.view.View line1;
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.EditText orderAddressDetailEV;
    @NonNull
    public final android.widget.TextView orderAddressTV;
    @NonNull
    public final android.widget.TextView orderNameTV;
    @NonNull
    public final android.widget.EditText orderQuestionEV;
    @NonNull
    public final android.widget.TextView orderTimeTV;
    @NonNull
    public final android.support.v7.widget.RecyclerView photoRV;
    @NonNull
    public final android.widget.Button submitBt;
    @NonNull
    public final android.widget.RelativeLayout timeRL;
    @NonNull
    public final android.widget.TextView titleTV;
    @NonNull
    public final android.widget.RelativeLayout total0;
    // variables
    @Nullable
    private com.jaydenxiao.common.basebean.ItemPresent mItemP;
    /**
     * The item passed to the presenter on every click; setData also puts it in observed slot 0.
     */
    @Nullable
    private com.jaydenxiao.common.basebean.ItemBean mData;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Starts with all bits set, so the binding is pending before invalidateAll runs; after that,
     * 0x1 marks a new or changed item, 0x2 a new presenter and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;
    public FragmentOrderEditPublicBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves observed slot 0 for the item, and mapBindings fills 16 slots: the root,
        // the five tagged views and the ten views found by id.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.addressIV = (android.widget.ImageView) bindings[12];
        this.addressRL = (android.widget.RelativeLayout) bindings[4];
        // Clearing the tags after lookup applies to the clickable views and the root; with the
        // root's tag gone, a second bind on this root fails its tag check.
        this.addressRL.setTag(null);
        this.keyTV2 = (android.widget.TextView) bindings[7];
        this.leftTV = (android.widget.TextView) bindings[1];
        this.leftTV.setTag(null);
        this.line1 = (android.view.View) bindings[10];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.orderAddressDetailEV = (android.widget.EditText) bindings[13];
        this.orderAddressTV = (android.widget.TextView) bindings[11];
        this.orderNameTV = (android.widget.TextView) bindings[8];
        this.orderQuestionEV = (android.widget.EditText) bindings[14];
        this.orderTimeTV = (android.widget.TextView) bindings[9];
        this.photoRV = (android.support.v7.widget.RecyclerView) bindings[15];
        this.submitBt = (android.widget.Button) bindings[5];
        this.submitBt.setTag(null);
        this.timeRL = (android.widget.RelativeLayout) bindings[3];
        this.timeRL.setTag(null);
        this.titleTV = (android.widget.TextView) bindings[6];
        this.total0 = (android.widget.RelativeLayout) bindings[2];
        this.total0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 2);
        // Each listener keeps the source id that _internalCallbackOnClick switches on; with the
        // assignments in executeBindings, 1 serves leftTV, 2 total0, 3 timeRL, 4 addressRL and 5
        // submitBt.
        mCallback30 = new OnClickListener(this, 5);
        mCallback28 = new OnClickListener(this, 3);
        mCallback26 = new OnClickListener(this, 1);
        mCallback29 = new OnClickListener(this, 4);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x4, the only bit that executeBindings acts on, and schedules a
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
     * Id 3 stores the presenter and id 1 the item through their setters, so the dirty bits and
     * rebind follow; a wrong type throws ClassCastException, and any other id returns false.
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
     * Sets bit 0x2, notifies property id 3 and requests a rebind. That pass re-attaches nothing,
     * but each click reads mItemP at the moment it happens, so a new presenter takes effect on the
     * next click.
     */
    public void setItemP(@Nullable com.jaydenxiao.common.basebean.ItemPresent ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.jaydenxiao.common.basebean.ItemPresent getItemP() {
        return mItemP;
    }
    /**
     * Moves the slot-0 observer to the new item before storing it, so later field changes on that
     * item reach onFieldChange; then sets bit 0x1, notifies property id 1 and requests a rebind.
     */
    public void setData(@Nullable com.jaydenxiao.common.basebean.ItemBean Data) {
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public com.jaydenxiao.common.basebean.ItemBean getData() {
        return mData;
    }

    /**
     * Only slot 0, the item, is observed; any other slot reports no change.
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
     * Field id 0 means the whole item changed: bit 0x1 is set and true is returned so the base
     * class rebinds; other field ids return false.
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
     * Takes and zeroes the flags under the lock. For example, after the constructor the flags are
     * 0x4, so the first pass attaches all five listeners; a later setData leaves 0x1, and 0x1 &
     * 0x4 is 0, so that pass attaches nothing.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
        com.jaydenxiao.common.basebean.ItemBean data = mData;
        if ((dirtyFlags & 0x4L) != 0) {

            this.addressRL.setOnClickListener(mCallback29);
            this.leftTV.setOnClickListener(mCallback26);
            this.submitBt.setOnClickListener(mCallback30);
            this.timeRL.setOnClickListener(mCallback28);
            this.total0.setOnClickListener(mCallback27);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same work: it reads mItemP and mData once into locals, then calls
        // clickEvent with the clicked view and the item, but only when a presenter is set. A click
        // before setItemP does nothing, and the item passed can still be null if setData was never
        // called. The source id only says which listener fired, so the presenter tells views apart
        // by callbackArg_0.
        switch(sourceId) {
            // Source 1 comes from leftTV.
            case 1: {
                // localize variables for thread safety
                // itemP
                com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
                // data
                com.jaydenxiao.common.basebean.ItemBean data = mData;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;



                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {



                    itemP.clickEvent(callbackArg_0, data);
                }
                break;
            }
            // Source 2 comes from total0.
            case 2: {
                // localize variables for thread safety
                // itemP
                com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
                // data
                com.jaydenxiao.common.basebean.ItemBean data = mData;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;



                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {



                    itemP.clickEvent(callbackArg_0, data);
                }
                break;
            }
            // Source 3 comes from timeRL.
            case 3: {
                // localize variables for thread safety
                // itemP
                com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
                // data
                com.jaydenxiao.common.basebean.ItemBean data = mData;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;



                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {



                    itemP.clickEvent(callbackArg_0, data);
                }
                break;
            }
            // Source 4 comes from addressRL.
            case 4: {
                // localize variables for thread safety
                // itemP
                com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
                // data
                com.jaydenxiao.common.basebean.ItemBean data = mData;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;



                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {



                    itemP.clickEvent(callbackArg_0, data);
                }
                break;
            }
            // Source 5 comes from submitBt.
            case 5: {
                // localize variables for thread safety
                // itemP
                com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
                // data
                com.jaydenxiao.common.basebean.ItemBean data = mData;
                // itemP != null
                boolean itemPJavaLangObjectNull = false;



                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {



                    itemP.clickEvent(callbackArg_0, data);
                }
                break;
            }
        }
    }
    /**
     * Inflation with a parent goes through DataBindingUtil with the default binding component.
     */
    @NonNull
    public static FragmentOrderEditPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrderEditPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentOrderEditPublicBinding)DataBindingUtil.<FragmentOrderEditPublicBinding>inflate(inflater, R.layout.fragment_order_edit_public, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrderEditPublicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and passes the new root to bind, so the layout tag check still
     * applies.
     */
    @NonNull
    public static FragmentOrderEditPublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_order_edit_public, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrderEditPublicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, showing the tag found, unless the view carries this layout's tag; a
     * root this class has already bound has had its tag cleared and is rejected too.
     */
    @NonNull
    public static FragmentOrderEditPublicBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_order_edit_public_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderEditPublicBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): data
    flag 1 (0x2L): itemP
    flag 2 (0x4L): null
flag mapping end*/
}
