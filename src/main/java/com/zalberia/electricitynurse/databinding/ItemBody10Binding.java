/*
 * Fills the item_body10 layout from a nullable PriceActionBean variable called data, writing its
 * title, unit and servicePrice strings to three unnamed TextViews and exposing the item
 * LinearLayout. setData stores the bean, raises dirty bit 0x1, notifies property id 1 and requests
 * a rebind; invalidateAll raises bit 0x2 instead. executeBindings takes and clears the flags under
 * the lock, and when either bit is set it reads the three getters once and writes them out. Both
 * bits lead to the same work, so any pending change rewrites all three texts.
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

public class ItemBody10Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only item has an id. The root and the three bound TextViews are found through their
        // binding tags and take slots 0 to 3, which leaves slot 4 for item and an array size of 5.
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

    public ItemBody10Binding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.item = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view has its tag cleared once it is mapped. Clearing the root tag also makes
        // a second bind() on this view fail its check.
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
                // Bit 0x2 means refresh everything, while 0x1 is kept for data. The constructor
                // leaves the flags at 0x2, so the first pass still writes all three texts even if
                // no bean is set.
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
        // Id 1 is the only variable id handled. Any other id leaves the binding unchanged and
        // returns false, and a value of the wrong type fails the cast in setData's call.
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
        // The field is written before the flag is raised, so the scheduled pass reads the new
        // bean. For example, flags at 0 become 0x1, and 0x1 & 0x3 = 1 passes both checks in
        // executeBindings.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies any property listeners that id 1 changed. The rebind below is requested whether
        // or not anyone listens.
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
        // The bean is copied to a local once, so all three getters read the same object even if
        // setData runs again during the pass.
        com.zalberia.electricitynurse.bean.PriceActionBean data = mData;
        java.lang.String dataServicePriceJavaLangString = null;

        // Mask 0x3 covers both the data bit and the refresh-all bit. For example, after setData on
        // a fresh binding the flags are 0x3, still giving one pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean all three strings stay null and are still passed on below, so
                // the views do not keep text from an earlier bean.
                if (data != null) {
                    // read data.unit
                    dataUnit = data.getUnit();
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.servicePrice
                    dataServicePriceJavaLangString = data.getServicePrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slots 1, 2 and 3 receive title, unit and servicePrice in that order.
            TextViewBindingAdapter.setText(this.mboundView1, dataTitle);
            TextViewBindingAdapter.setText(this.mboundView2, dataUnit);
            TextViewBindingAdapter.setText(this.mboundView3, dataServicePriceJavaLangString);
        }
    }
    @NonNull
    public static ItemBody10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody10Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout id item_body10 decides which binding DataBindingUtil builds, and the result
        // is cast to this class.
        return (ItemBody10Binding)DataBindingUtil.<ItemBody10Binding>inflate(inflater, R.layout.item_body10, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBody10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody10Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then relies on bind() to verify the root tag before
        // constructing.
        return bind(inflater.inflate(R.layout.item_body10, null, false), bindingComponent);
    }
    @NonNull
    public static ItemBody10Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemBody10Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a fresh root of item_body10 passes this check. An already bound root has a null tag
        // and throws.
        if (!"layout/item_body10_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBody10Binding(bindingComponent, view);
    }
}
