/*
 * Fills the item_body11 layout from a nullable PriceActionBean named data: title, unit and
 * servicePrice go to three unnamed TextViews, and the item LinearLayout is exposed as a field.
 * setData stores the bean, sets bit 0x1, notifies property id 1 and asks for a rebind;
 * invalidateAll sets bit 0x2. executeBindings swaps the flags for 0 under the lock, and if either
 * bit is set it reads the getters once and writes all three texts.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.PriceActionBean;

public class ItemBody11Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The three TextViews and the root are found by their binding tags in slots 0 to 3, so
        // item, the only view with an id, is placed at 4 in an array of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 4);
    }
    // views
    @NonNull
    public final LinearLayout item;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    @Nullable
    private PriceActionBean mData;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemBody11Binding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.item = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the mapped tags here means bind() on this root now sees null and throws.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the refresh-all bit 0x2, which differs from the 0x1 bit that setData
                // raises. Either bit is enough for executeBindings to write the views.
                mDirtyFlags = 0x2L;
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
        // Only id 1 (data) is accepted. Other ids return false with no side effect, and a value
        // that is not a PriceActionBean throws ClassCastException in the cast.
        boolean variableSet = true;
        // 1 is the id of the "data" variable
        if (1 == variableId) {
            setData((PriceActionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable PriceActionBean Data) {
        // Stores the bean before raising bit 0x1 so the pending pass sees it. For example, flags
        // at 0x2 become 0x3, and one pass handles both requests.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for property id 1 to any observers, then requests the rebind
        // separately.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Nullable
    public PriceActionBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataUnit = null;
        java.lang.String dataTitle = null;
        // A single read of mData keeps the three getter calls on one bean.
        com.zalberia.electricitynurse.bean.PriceActionBean data = mData;
        java.lang.String dataServicePriceJavaLangString = null;

        // Example: flags 0x1 give 0x1 & 0x3 = 1, so the getters run. Flags 0 skip both blocks and
        // leave the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // If data is null the getters are skipped and null is written to all three
                // TextViews.
                if (data != null) {
                    // read data.unit
                    dataUnit = data.getUnit();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.servicePrice
                    dataServicePriceJavaLangString = data.getServicePrice();
                }
        }
        // Same test as above, so the views are written exactly when the strings were refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            // The order is title to mboundView1, unit to mboundView2 and servicePrice to
            // mboundView3.
            TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            TextViewBindingAdapter.setText(this.mboundView2, dataUnit);
            TextViewBindingAdapter.setText(this.mboundView3, dataServicePriceJavaLangString);
        }
    }
    @NonNull
    public static ItemBody11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody11Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding that DataBindingUtil creates for item_body11, attached to root only
        // when attachToRoot is true.
        return (ItemBody11Binding)DataBindingUtil.<ItemBody11Binding>inflate(inflater, R.layout.item_body11, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBody11Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody11Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parentless inflate goes through bind(), so the new root's tag is checked like any
        // other.
        return bind(inflater.inflate(R.layout.item_body11, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBody11Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody11Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view that is not an unbound item_body11 root, and the thrown message
        // includes the tag actually found.
        if (!"layout/item_body11_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBody11Binding(bindingComponent, view);
    }
}
