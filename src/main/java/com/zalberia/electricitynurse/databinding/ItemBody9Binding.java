/*
 * Binds an ItemBean to a row whose first text view shows the key and whose second shows the value,
 * beside an ImageView that no expression touches. A click on the root passes the current data to a
 * Present. Setters and onChangeData mark bits in mDirtyFlags, and executeBindings later refreshes
 * only the views those bits reach. The factories inflate the layout or verify an existing view's
 * root tag before constructing.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.base.Present;
import com.jaydenxiao.common.basebean.ItemBean;
import com.zalberia.electricitynurse.R;

public class ItemBody9Binding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the img view slot 3 so it can be exposed as a field even though nothing is bound to
     * it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.img, 3);
    }
    @NonNull
    public final ImageView img;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @Nullable
    private ItemBean mData;
    @Nullable
    private Present mItemP;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * Bit 0x1 is data, 0x2 presenter, 0x4 a data change under field id 4, 0x8 full invalidation;
     * the constructor's invalidateAll replaces the initial all-ones value with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemBody9Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, slot 0, which setData fills.
        super(bindingComponent, root, 1);
        // Array of 4: root at 0, text views at 1 and 2, img at 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.img = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites earlier bits; 0x8 alone already satisfies every mask, so everything is
            // rebound and the listener attached.
            mDirtyFlags = 0x8L;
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
        // Id 3 must carry a Present and id 1 an ItemBean; a value of the wrong type fails the cast
        // with ClassCastException.
        if (3 == variableId) {
            setItemP((Present) variable);
        } else if (1 == variableId) {
            setData((ItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemP(@Nullable Present ItemP) {
        this.mItemP = ItemP;
        synchronized (this) {
            // Sets a bit no view depends on, since the click callback reads mItemP directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public Present getItemP() {
        return mItemP;
    }

    public void setData(@Nullable ItemBean Data) {
        // Observer slot 0 follows the new ItemBean so its change notifications reach onChangeData.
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
    private boolean onChangeData(ItemBean Data, int fieldId) {
        // A field id 0 change marks the whole data dirty; id 4 marks only the value text; any
        // other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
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
            // Taking and clearing the bits together keeps a change made during this pass from
            // being lost: it sets new bits and requests another pass.
            mDirtyFlags = 0;
        }
        ItemBean data = mData;
        String dataKey = null;
        String dataValue = null;

        // Example: setData yields 0x1, which passes both 0xd and 0x9, so key and value are both
        // read; a field-4 change yields 0x4, which passes only 0xd, so only getValue is called
        // again.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (data != null) {
                    dataKey = data.getKey();
                }
            }
            if (data != null) {
                dataValue = data.getValue();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataKey);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only full invalidation attaches the listener, which stays in place afterwards.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Fields are read when the click happens, so a presenter set after the last rebind is
        // still used.
        Present itemP = mItemP;
        ItemBean data = mData;
        if (itemP != null) {
            // Only the data reaches the presenter, possibly null; without a presenter nothing
            // happens.
            itemP.click(data);
        }
    }

    @NonNull
    public static ItemBody9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody9Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemBody9Binding>inflate(inflater, R.layout.item_body9, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBody9Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody9Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the view is inflated unattached and then checked by bind.
        return bind(inflater.inflate(R.layout.item_body9, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBody9Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody9Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must match this layout exactly, otherwise a RuntimeException is thrown.
        if (!"layout/item_body9_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBody9Binding(bindingComponent, view);
    }
}
