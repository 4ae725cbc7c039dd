/*
 * Binds an ItemBean's key to the single text view of a header row that also holds a
 * CircleImageView no expression touches. A click on the root passes the clicked view and the data
 * to ItemPresent.clickEvent. Setters and field notifications set bits in mDirtyFlags, and
 * executeBindings later consumes them under the lock to refresh the text and wire the listener.
 * The factories inflate or verify the root tag, then construct.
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
import com.zalberia.electricitynurse.widget.CircleImageView;

public class ItemHeadTwoBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns the head view slot 2, right after the root and the one bound text view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head, 2);
    }
    @NonNull
    public final CircleImageView head;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private ItemBean mData;
    @Nullable
    private ItemPresent mItemP;
    @Nullable
    private final View.OnClickListener mCallback1;
    /**
     * 0x1 marks data, 0x2 presenter, 0x4 full invalidation; the initial all-ones value is replaced
     * with 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemHeadTwoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Array of 3: root at 0, text view at 1, head at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.head = (CircleImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which alone refreshes the key and attaches the
            // listener.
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
        // Id 3 selects the presenter and id 1 the data; unmatched ids leave the binding unchanged
        // and return false.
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
        this.mItemP = ItemP;
        synchronized (this) {
            // Nothing is re-rendered for this bit, since the click callback reads mItemP when it
            // fires.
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
        // Observer slot 0 is moved to the new ItemBean so its changes reach onChangeData.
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
        // Field id 0 marks the data dirty; every other id is ignored and returns false.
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
            // Atomic take-and-clear, so bits set during this pass remain for the next one.
            mDirtyFlags = 0;
        }
        ItemBean data = mData;
        String dataKey = null;

        // Example: after setData the flags are 0x1, and 0x1 & 0x5 is 1, so the key is read again;
        // after only setItemP they are 0x2, which gives 0 and leaves the text alone.
        if ((dirtyFlags & 0x5L) != 0) {
            if (data != null) {
                dataKey = data.getKey();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataKey);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only under 0x4; the same listener object stays for the binding's life.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ItemPresent itemP = mItemP;
        // Read at click time, so the latest presenter and data apply without a rebind.
        ItemBean data = mData;
        if (itemP != null) {
            // A missing presenter drops the click; the data may be null and is passed on
            // unchanged.
            itemP.clickEvent(callbackArg_0, data);
        }
    }

    @NonNull
    public static ItemHeadTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeadTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemHeadTwoBinding>inflate(inflater, R.layout.item_head_two, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemHeadTwoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeadTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached, then binds through the tag-checking bind.
        return bind(inflater.inflate(R.layout.item_head_two, null, false), bindingComponent);
    }
    @NonNull
    public static ItemHeadTwoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemHeadTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException if the root was not inflated from this layout.
        if (!"layout/item_head_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHeadTwoBinding(bindingComponent, view);
    }
}
