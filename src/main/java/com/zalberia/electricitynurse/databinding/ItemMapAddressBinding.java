/*
 * Shows one ItemBean in the item_map_address row. getValue goes into the first TextView and
 * getValue2 into the second, and isLabel decides whether the ImageView is visible. setData stores
 * the bean, registers it as observed field 0 and schedules a rebind. Later changes reported by the
 * bean arrive through onFieldChange and set dirty bits. executeBindings then reads those bits and
 * updates only the views whose inputs changed. All three paths share mDirtyFlags under the object
 * lock.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.basebean.ItemBean;
import com.zalberia.electricitynurse.R;

public class ItemMapAddressBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;
    /**
     * The bean currently shown. It may be null, and then both texts are set to null and the image
     * is made invisible.
     */
    @Nullable
    private ItemBean mData;
    /**
     * Bit 0x1 means the bean was replaced or reported a whole change. 0x2 means the bean reported
     * field id 4. 0x4 comes from invalidateAll. The initial -1 is replaced by 0x4 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemMapAddressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot. Slot 0 is later filled by updateRegistration in
        // setData.
        super(bindingComponent, root, 1);
        // Maps four views by their layout tags: index 0 is the root LinearLayout, 1 and 2 are the
        // TextViews, and 3 is the ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is a bit of its own, but it is caught by both masks in executeBindings (0x7 and
            // 0x5), so every view is refreshed.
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
        // Only variable id 1 is handled. It is cast to ItemBean, so an object of another type
        // throws ClassCastException. Any other id returns false.
        if (1 == variableId) {
            setData((ItemBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ItemBean Data) {
        // Moves the observer in slot 0 to the new bean, so changes it reports reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable id 1 changed. requestRebind then schedules
        // executeBindings.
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
        // Field id 0 sets bit 0x1, which refreshes every view. Field id 4 sets only 0x2. Any other
        // field id returns false and marks nothing dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 4) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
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
        String dataValue = null;
        String dataValue2 = null;
        boolean dataIsLabel = false;
        int mboundView3Visibility = View.GONE;

        // Example: if only field 4 was reported, the flags are 0x2. 0x2 & 0x7 is nonzero, but 0x2
        // & 0x5 is 0, so only getValue is read again and only the first TextView is set.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (data != null) {
                    dataValue2 = data.getValue2();
                    dataIsLabel = data.isLabel();
                }
                // INVISIBLE keeps the image's space when isLabel is false. The GONE default is
                // never applied, because this line always overwrites it inside the same branch
                // that sets the visibility.
                mboundView3Visibility = dataIsLabel ? View.VISIBLE : View.INVISIBLE;
            }
            if (data != null) {
                dataValue = data.getValue();
            }
        }
        // This block runs only for bit 0x1 or 0x4, the same condition under which dataValue2 and
        // the visibility were computed above. This keeps the default values from being written
        // out.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, dataValue2);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, dataValue);
        }
    }

    @NonNull
    public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent. attachToRoot decides whether the row is added to that
        // parent.
        return DataBindingUtil.<ItemMapAddressBinding>inflate(inflater, R.layout.item_map_address, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_map_address, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMapAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMapAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view not tagged as this layout's root by throwing RuntimeException. Callers
        // must pass a view inflated from item_map_address.
        if (!"layout/item_map_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMapAddressBinding(bindingComponent, view);
    }
}
