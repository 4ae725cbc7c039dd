/*
 * Binds one list-item layout to an ItemBean and an ItemPresent. Setters and change notices from
 * the observed bean set bits in mDirtyFlags and ask for a rebind. executeBindings later reads
 * those bits and copies the bean's key and value strings into two TextViews. A click on the root
 * layout goes through mCallback4 to _internalCallbackOnClick, which passes the clicked view and
 * the current bean to the ItemPresent. The static inflate methods build the view tree, and bind
 * checks the root's layout tag before building the binding.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;
import com.zalberia.electricitynurse.R;

public class ItemBody4Binding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by resource id rather than by binding tag; the button is put in slot 3 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView button;
    @NonNull
    public final android.widget.TextView key;
    /**
     * Root layout of the item; it is the view that gets the click listener, not the button.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView value;
    // variables
    @Nullable
    private ItemPresent mItemP;
    @Nullable
    private ItemBean mData;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed up is the number of observed objects, which matches the single bean slot that
     * setData registers as local field 0.
     */
    public ItemBody4Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root, 1 and 2 are the key and value views found by tag, and 3 is
        // the button found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.button = (android.widget.ImageView) bindings[3];
        this.key = (android.widget.TextView) bindings[1];
        // Tags that marked views for mapping are cleared once they are mapped; the button is found
        // by id, so its tag is left as it is.
        this.key.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.value = (android.widget.TextView) bindings[2];
        this.value.setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the all-ones start value is replaced by the
                // single full-refresh bit 0x8, which every view test in executeBindings (0x9, 0x8,
                // 0xd) includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, whichever input set it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 3 goes to setItemP and id 1 goes to setData; any other id is left unset and reported with
     * false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setItemP((ItemPresent) variable);
        }
        else if (1 == variableId) {
            setData((ItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemP(@Nullable ItemPresent ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            // Bit 0x2 schedules a pass, but no test in executeBindings includes it, so no view
            // changes; a new presenter takes effect on the next click, because the click handler
            // reads mItemP at that time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public ItemPresent getItemP() {
        return mItemP;
    }

    public void setData(@Nullable ItemBean Data) {
        // Moves the observer from the previous bean to this one under slot 0, so later notices
        // from the bean reach onFieldChange with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is in both 0x9 and 0xd, so replacing the bean refreshes both the key and the
            // value text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public ItemBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so notices from any other slot are ignored and return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((ItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemBean Data, int fieldId) {
        // Field id 0 sets the same bit as replacing the bean, so both texts are refreshed;
        // returning true reports that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit meanings: 0x1 is bean replaced or wholly changed, 0x2 is presenter set, 0x4 is bean
     * field 4 changed, and 0x8 is full refresh.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking the flags and clearing them under the lock means that a change arriving while
            // views are being updated sets new bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
        java.lang.String dataValue = null;
        com.jaydenxiao.common.basebean.ItemBean data = mData;
        java.lang.String dataKey = null;

        // For example, with flags 0x4 the test 0x4 & 0xd is 4, so the value is read, while 0x4 &
        // 0x9 is 0, so the key is skipped and the key view keeps its text.
        if ((dirtyFlags & 0xdL) != 0) {



                if ((dirtyFlags & 0x9L) != 0) {

                        if (data != null) {
                            // read data.key
                            dataKey = data.getKey();
                        }
                }

                // With a null bean both strings stay null, and the TextViews are set to null text.
                if (data != null) {
                    // read data.value
                    dataValue = data.getValue();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.key, dataKey);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on a full refresh; it is the same object every time,
            // so it stays in place through later partial passes.
            this.mboundView0.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.value, dataValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemP
        com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
        // data
        com.jaydenxiao.common.basebean.ItemBean data = mData;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;



        // The fields are copied to locals first, so a setter running on another thread cannot turn
        // itemP null between the check and the call.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {


            // If the presenter is null, the click does nothing; the bean is passed as it is, even
            // when it is null.
            itemP.clickEvent(callbackArg_0, data);
        }
    }

    @NonNull
    public static ItemBody4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemBody4Binding)DataBindingUtil.<ItemBody4Binding>inflate(inflater, R.layout.item_body4, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBody4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody4Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_body4, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBody4Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody4Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's tag; any other tag, or no tag, throws before any view
        // is cast.
        if (!"layout/item_body4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBody4Binding(bindingComponent, view);
    }
}
