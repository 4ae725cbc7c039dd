/*
 * Binds an ItemBean and an ItemPresent to the item_body1 layout: the bean's key goes into the
 * first TextView, and four more TextViews pass their clicks to the presenter. Each setter stores
 * its variable, sets a dirty bit and requests a rebind; executeBindings later takes and clears the
 * bits and updates only the views those bits cover. The bean is also observed, so a change
 * notification from it with field id 0 marks the text dirty again. Every click lands in
 * _internalCallbackOnClick, which reads the presenter and the bean at that moment and hands the
 * clicked view and the bean to clickEvent.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;
import com.zalberia.electricitynurse.R;

/**
 * Implements the listener interface so that the four OnClickListener wrappers call back into this
 * binding.
 */
public class ItemBody1Binding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every view is found by its tag, none by id alone, so no id table is needed.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    /**
     * Observed through slot 0 from the moment setData stores it.
     */
    @Nullable
    private ItemBean mData;
    @Nullable
    private ItemPresent mItemP;
    /**
     * Each callback is built once in the constructor and reused, so a rebind makes no new listener
     * objects.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @Nullable
    private final View.OnClickListener mCallback4;
    /**
     * Bits: 0x1 for data, 0x2 for ItemP, 0x4 for a full refresh. All bits are set until the
     * constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemBody1Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, which setData fills with the ItemBean.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each setTag(null) clears the tag that mapBindings matched the view on.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The ids 1 to 4 come back as sourceId in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the refresh bit is set, yet it also refreshes the text, because executeBindings
            // tests 0x5 for that: 0x4 & 0x5 is 4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3 and 1 are the ids the setters pass to notifyPropertyChanged. Any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (3 == variableId) {
            setItemP((ItemPresent) variable);
        } else if (1 == variableId) {
            setData((ItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemP(@Nullable ItemPresent ItemP) {
        // No branch of executeBindings tests bit 0x2, so this changes no view; clicks read the new
        // value when they happen.
        this.mItemP = ItemP;
        synchronized (this) {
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
        // Moves the observer from the previous bean to this one, before the field is replaced.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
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
        // Slot 0 is the only registered slot; any other id falls through to false.
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(ItemBean Data, int fieldId) {
        // Only field id 0 marks the data dirty; other field ids return false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemBean data = mData;
        String dataKey = null;

        // For example, after setData alone the flags are 0x1, and 0x1 & 0x5 is 1, so the key is
        // read; after setItemP alone, 0x2 & 0x5 is 0 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null bean leaves dataKey null, and the TextView is then given null text.
            if (data != null) {
                dataKey = data.getKey();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataKey);
        }
        // The listeners are attached only on a full refresh. They need no update later, because
        // each callback reads the variables when it fires.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            this.mboundView5.setOnClickListener(mCallback4);
        }
    }

    /**
     * sourceId is not consulted, so all four TextViews make the same call and only the view passed
     * on differs. With a null ItemP the click is dropped; a null bean is passed on as null.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemPresent itemP = mItemP;
        ItemBean data = mData;
        if (itemP != null) {
            itemP.clickEvent(callbackArg_0, data);
        }
    }

    @NonNull
    public static ItemBody1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only lends layout params to the inflated row.
        return DataBindingUtil.<ItemBody1Binding>inflate(inflater, R.layout.item_body1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBody1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_body1, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBody1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, is rejected before the constructor
        // runs.
        if (!"layout/item_body1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBody1Binding(bindingComponent, view);
    }
}
