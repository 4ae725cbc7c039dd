/*
 * Binds one ItemBean to a row made of a LinearLayout holding an icon and two text views: the icon
 * is shown only when the item is a label, the first text shows the key and the second the value.
 * Setters and change notices from the observed ItemBean set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits and pushes only the affected values
 * into the views. Instances come from the static inflate and bind methods, which end in the
 * constructor, whose invalidateAll schedules the first full binding.
 */
package com.jaydenxiao.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;

/**
 * 备注：生成ViewBinder类，实现与视图控制器的变量的mv层关联的类·
 */
@SuppressWarnings("all")
public class ItemContentBinding extends ViewDataBinding {
    /**
     * Both tables are null: this layout has no included layouts and no views looked up by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    private ItemPresent mItemP;
    private ItemBean mData;
    /**
     * Bit set of pending work, decoded by the flag mapping at the end of the class. It starts with
     * every bit set and is replaced by 0x8 when the constructor calls invalidateAll. Every read
     * and write is inside synchronized (this).
     */
    private long mDirtyFlags = -1;

    public ItemContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; only data, registered at id 0 in setData,
        // uses it.
        super(bindingComponent, root, 1);
        // Collects the four bound views at indices 0 to 3, matching the casts below; each view's
        // tag is then cleared.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Schedules the first full binding, since no variable has been set yet.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x8 alone passes every mask in executeBindings (0x9 and
            // 0xd), so it covers any bits it replaces.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from a setter or change notice until executeBindings takes and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 3 is itemP and id 1 is data; any other id returns false to tell the caller
        // this layout does not take it.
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
        // Only stores the presenter: no dirty bit is set, no rebind is requested, and
        // executeBindings here reads nothing from it.
        this.mItemP = ItemP;
    }

    @Nullable
    public ItemPresent getItemP() {
        return mItemP;
    }

    public void setData(@Nullable ItemBean Data) {
        // Moves the change listener from the previous ItemBean to this one under local field id 0,
        // so its notices reach onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 is the same id setVariable accepts for data.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public ItemBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered data, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ItemBean data, int fieldId) {
        // Field id 0 marks the whole object as changed and sets the data bit 0x1. Id 4 sets only
        // 0x4, which the flag mapping ties to data.value, so only the value text is refreshed.
        // Returning true asks the base class to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 4) {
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
        // Take and clear the flags under the lock, then work on the local copy, so changes
        // arriving during the binding set fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataKey = null;
        java.lang.String dataValue = null;
        int dataIsLabelViewVISIBLEViewINVISIBLE = 0;
        com.jaydenxiao.common.basebean.ItemBean data = mData;
        boolean dataIsLabel = false;

        // 0xd is data (0x1), data.value (0x4) or a full refresh (0x8); 0x9 narrows it to data or
        // full refresh, the only cases that need key and label. Example: a value-only notice gives
        // 0x4, so only the value is read and set.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                // With data null, the key stays null and the label false, so the icon is made
                // invisible and both texts are set from null.
                if (data != null) {
                    // read data.key
                    dataKey = data.getKey();
                    // read data.label
                    dataIsLabel = data.isLabel();
                }
                // Records which branch of the label condition was taken, as bit 0x20 for true and
                // 0x10 for false.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (dataIsLabel) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // read data.label ? View.VISIBLE : View.INVISIBLE
                dataIsLabelViewVISIBLEViewINVISIBLE = dataIsLabel ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // The value is read in every 0xd case, including a value-only change.
            if (data != null) {
                // read data.value
                dataValue = data.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // INVISIBLE keeps the icon's space in the layout when the item is not a label.
            this.mboundView1.setVisibility(dataIsLabelViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataKey);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataValue);
        }
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_content with the given parent and attach choice and returns its binding.
        return DataBindingUtil.<ItemContentBinding>inflate(inflater, R.layout.item_content, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.item_content, null, false), bindingComponent);
    }

    @NonNull
    public static ItemContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of item_content carries this tag; any other view is refused with a
        // RuntimeException naming the tag it has.
        if (!"layout/item_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemContentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): itemP
        flag 2 (0x4L): data.value
        flag 3 (0x8L): null
        flag 4 (0x10L): data.label ? View.VISIBLE : View.INVISIBLE (false)
        flag 5 (0x20L): data.label ? View.VISIBLE : View.INVISIBLE (true)
    flag mapping end*/
}
