/*
 * Gives typed access to the views of the address-choice fragment layout and runs the data-binding
 * lifecycle for it. The static inflate and bind factories produce a root view, check its layout
 * tag and build the binding. The constructor fills one slot per tagged or id-carrying view and
 * copies each slot into a field. One long of dirty flags, read and written under the object's
 * lock, tracks pending work: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it without pushing any values into the views.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.zalberia.electricitynurse.R;

public class FragmentAddressChoiceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids take slots 1 to 7, and the array size passed to mapBindings is 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.leftTV, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.rightTv, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.address_list, 5);
        sViewsWithIds.put(R.id.mapView, 6);
        sViewsWithIds.put(R.id.recycleView, 7);
    }

    // views
    @NonNull
    public final RecyclerView addressList;
    @NonNull
    public final TextView leftTV;
    @NonNull
    public final TextureMapView mapView;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView recycleView;
    @NonNull
    public final TextView rightTv;
    @NonNull
    public final SearchView search;
    @NonNull
    public final TextView titleTV;

    // General Methods
    private long mDirtyFlags = -1;
    public FragmentAddressChoiceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.search is registered at slot 4, so bindings[4] is cast to SearchView
        // and stored in search. A view whose class does not match its cast fails here with
        // ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.addressList = (RecyclerView) bindings[5];
        this.leftTV = (TextView) bindings[1];
        this.mapView = (TextureMapView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // bind has already checked the root's layout tag string. Clearing it here lets setRootTag
        // store this binding on the root in its place.
        this.mboundView0.setTag(null);
        this.recycleView = (RecyclerView) bindings[7];
        this.rightTv = (TextView) bindings[3];
        this.search = (SearchView) bindings[4];
        this.titleTV = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including the initial -1, even though
            // invalidateAll only ever stores 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed in one locked step. An invalidateAll that runs
            // concurrently therefore lands either before this step, and is consumed by this pass,
            // or after it, and stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentAddressChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddressChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentAddressChoiceBinding)DataBindingUtil.<FragmentAddressChoiceBinding>inflate(inflater, R.layout.fragment_address_choice, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAddressChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddressChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached, so no parent layout params
        // are applied. The view then goes through the same tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_address_choice, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAddressChoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAddressChoiceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The constant is the receiver of equals, so a view with a null tag fails the check
        // cleanly instead of throwing NullPointerException. A view inflated from any other layout
        // carries a different tag and is rejected with RuntimeException.
        if (!"layout/fragment_address_choice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddressChoiceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
