/*
 * Binds a title row in which a single TextView inside a LinearLayout shows the key of an ItemBean.
 * setData registers the item for change notification and sets bit 0x1; executeBindings takes and
 * clears the bits and, when data changed or everything was invalidated, copies the key into the
 * TextView. itemP is only stored and read back, as nothing in this layout uses it.
 */
package com.jaydenxiao.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;

public class ItemCaseTitleBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private ItemBean mData;
    @Nullable
    private ItemPresent mItemP;
    /**
     * Bits follow the flag mapping at the end; the -1 start value is replaced by 0x4 when the
     * constructor calls invalidateAll, and it is only touched under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ItemCaseTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by setData as local field id 0; mapBindings then collects the
        // two bound views.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so a full invalidate rewrites the title even when
                // no data change was recorded.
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

    @Override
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

    /**
     * Sets no dirty bit and requests no rebind, since no bound view depends on itemP.
     */
    public void setItemP(@Nullable ItemPresent ItemP) {
        this.mItemP = ItemP;
    }
    @Nullable
    public ItemPresent getItemP() {
        return mItemP;
    }

    public void setData(@Nullable ItemBean Data) {
        // Keeps slot 0 listening to the current item so that property changes inside it reach
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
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
            case 0 :
                return onChangeData((ItemBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole item, marks 0x1 and returns true; any other field id
     * returns false and schedules no rebind, so the title refreshes only on whole-item
     * notifications, setData or invalidateAll.
     */
    private boolean onChangeData(ItemBean Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so changes made during this pass set fresh
        // bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataKey = null;
        ItemBean Data = mData;

        // Example: after setData(null), 0x1 is set, Data is null, dataKey stays null and the
        // TextView is given null text.
        if ((dirtyFlags & 0x5L) != 0) {


                if (Data != null) {
                    // read data.key
                    dataKey = Data.getKey();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataKey);
        }
    }
    @NonNull
    public static ItemCaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCaseTitleBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_case_title, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCaseTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.item_case_title, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCaseTitleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCaseTitleBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not exactly layout/item_case_title_0, including an
        // untagged one, by throwing RuntimeException.
        if (!"layout/item_case_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCaseTitleBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): itemP
        flag 2 (0x4L): null
    flag mapping end*/
}
