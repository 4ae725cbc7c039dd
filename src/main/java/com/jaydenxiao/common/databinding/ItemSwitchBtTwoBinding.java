/*
 * Ties one row view to an ItemBean: a label image shown or hidden by isLabel, the bean's key in a
 * TextView, and its switch texts on a SwitchMultiButton. A click on the row's RelativeLayout is
 * sent with the bean to an ItemPresent. setData and setItemP store their value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then applies only what those bits cover. The
 * static factories either inflate the layout or wrap an existing root, and both paths check the
 * root's tag before building the binding.
 */
package com.jaydenxiao.common.databinding;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;
import com.jaydenxiao.common.commonwidget.SwitchMultiButton;
import com.jaydenxiao.common.commonwidget.ViewAttrAdapter;

public class ItemSwitchBtTwoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final SwitchMultiButton switchButton;
    @Nullable
    private final View.OnClickListener mClickCallback;
    @NonNull
    private final LinearLayout mLinearLayout;
    @NonNull
    private final RelativeLayout mRelativeLayout;
    @NonNull
    private final TextView mTextView;
    /**
     * 0x1 marks the bean, 0x2 the presenter and 0x4 a full refresh. The initial all-ones value
     * lasts only until the constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ItemPresent mItemP;
    @Nullable
    private ItemBean mData;

    public ItemSwitchBtTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved; slot 0 holds the bean once setData registers it.
        super(bindingComponent, root, 1);
        // Indices 0 to 4 in this array match the casts below, so a layout change that moves a view
        // must keep them in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.mLinearLayout = (LinearLayout) bindings[0];
        this.mLinearLayout.setTag(null);
        this.mRelativeLayout = (RelativeLayout) bindings[1];
        this.mRelativeLayout.setTag(null);
        this.mTextView = (TextView) bindings[3];
        this.mTextView.setTag(null);
        this.switchButton = (SwitchMultiButton) bindings[4];
        this.switchButton.setTag(null);
        setRootTag(root);
        // listeners
        this.mClickCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Setting exactly 0x4 makes the next pass rebuild every view, since 0x4 passes both the 0x5
     * mask and the 0x4 mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    /**
     * Returns true only for ids 3 (presenter) and 1 (bean); false tells generic callers the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setItemP((ItemPresent) variable);
        } else if (1 == variableId) {
            setData((ItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 passes neither mask in executeBindings, so changing the presenter redraws nothing;
     * clicks pick it up directly from the field.
     */
    public void setItemP(@Nullable ItemPresent ItemP) {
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
        // Registers the new bean in slot 0 before storing it, so its change notices route through
        // onFieldChange to onChangeData.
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
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemBean) object, fieldId);
        }
        return false;
    }

    /**
     * A whole-object notice (field id 0) sets bit 0x1 and returns true; notices for one property
     * return false and trigger no rebind.
     */
    private boolean onChangeData(ItemBean Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Snapshotting and zeroing the flags inside the lock lets setters run concurrently without
     * dropping a change, because their bits land in a fresh mDirtyFlags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataIsLabelViewVISIBLEViewINVISIBLE = 0;
        ItemPresent itemP = mItemP;
        boolean dataIsLabel = false;
        String dataKey = null;
        ItemBean data = mData;
        String[] dataSwitchBtText = null;

        // Example: after setData on a bean with isLabel false, flags are 0x1, 0x1 & 0x5 is
        // nonzero, and the image becomes INVISIBLE. With a null bean the texts are set to null.
        if ((dirtyFlags & 0x5L) != 0) {


                if (data != null) {
                    // read data.key
                    dataKey = data.getKey();
                    // read data.switchBtText
                    dataSwitchBtText = data.getSwitchBtText();
                    // read data.isLabel
                    dataIsLabel = data.isLabel();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(dataIsLabel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read data.isLabel ? View.VISIBLE : View.INVISIBLE
                dataIsLabelViewVISIBLEViewINVISIBLE = ((dataIsLabel) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageView.setVisibility(dataIsLabelViewVISIBLEViewINVISIBLE);
            TextViewBindingAdapter.setText(this.mTextView, dataKey);
            ViewAttrAdapter.setSwitchBtText(this.switchButton, dataSwitchBtText);
        }
        // The listener object is final, so reattaching it is needed only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mRelativeLayout.setOnClickListener(mClickCallback);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The current presenter and bean are read per click, and nothing happens when no presenter
        // is set.
        ItemPresent itemP = mItemP;
        ItemBean data = mData;
        // itemP != null
        boolean itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {
            itemP.clickEvent(callbackArg_0, data);
        }
    }
    @NonNull
    public static ItemSwitchBtTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemSwitchBtTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemSwitchBtTwoBinding) DataBindingUtil.<ItemSwitchBtTwoBinding>inflate(inflater, R.layout.item_switch_bt_two, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemSwitchBtTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no parent layout params apply, and then routes through bind
     * for the tag check.
     */
    @NonNull
    public static ItemSwitchBtTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_switch_bt_two, null, false), bindingComponent);
    }

    @NonNull
    public static ItemSwitchBtTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException naming the found tag unless the root is tagged for this layout.
     */
    @NonNull
    public static ItemSwitchBtTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_switch_bt_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSwitchBtTwoBinding(bindingComponent, view);
    }
}
