/*
 * Binds the fragment_no_certified layout, which has no variables: the constructor resolves the
 * root LinearLayout and eighteen views found by id into final fields that callers use directly.
 * Every static inflate and bind overload ends in the constructor, and bind first checks the root's
 * layout tag. The dirty flags only ever hold the full-rebind bit after construction.
 * executeBindings just takes and clears them, so a rebind never changes any view.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.electricitynurse.R;

public class FragmentNoCertifiedBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for the views found by id in the array that mapBindings returns; slot 0 is the
     * root, so these fill 1 to 18 and the array needs 19 entries. Each total_N container takes the
     * slot just before its diangong_N image.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.t2, 3);
        sViewsWithIds.put(R.id.t1, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.id, 6);
        sViewsWithIds.put(R.id.shenfen_zhengmian, 7);
        sViewsWithIds.put(R.id.shengfen_fanmian, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.total_1, 10);
        sViewsWithIds.put(R.id.diangong_1, 11);
        sViewsWithIds.put(R.id.total_2, 12);
        sViewsWithIds.put(R.id.diangong_2, 13);
        sViewsWithIds.put(R.id.total_3, 14);
        sViewsWithIds.put(R.id.diangong_3, 15);
        sViewsWithIds.put(R.id.total_4, 16);
        sViewsWithIds.put(R.id.diangong_4, 17);
        sViewsWithIds.put(R.id.tijiao, 18);
    }
    // views
    @NonNull
    public final android.widget.ImageView diangong1;
    @NonNull
    public final android.widget.ImageView diangong2;
    @NonNull
    public final android.widget.ImageView diangong3;
    @NonNull
    public final android.widget.ImageView diangong4;
    @NonNull
    public final android.widget.EditText id;
    @NonNull
    public final android.widget.TextView leftIB;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final android.widget.ImageView shenfenZhengmian;
    @NonNull
    public final android.widget.ImageView shengfenFanmian;
    @NonNull
    public final android.widget.TextView t1;
    @NonNull
    public final android.widget.TextView t2;
    @NonNull
    public final android.widget.Button tijiao;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.TextView titleTV;
    @NonNull
    public final android.widget.LinearLayout total1;
    @NonNull
    public final android.widget.LinearLayout total2;
    @NonNull
    public final android.widget.LinearLayout total3;
    @NonNull
    public final android.widget.LinearLayout total4;
    /**
     * Starts with all bits set, so the binding counts as pending before invalidateAll runs; after
     * that only bit 0x1 is ever set.
     */
    private long mDirtyFlags = -1L;
    /**
     * The 0 passed to super means no fields are observed, so onFieldChange never receives a slot
     * it handles.
     */
    public FragmentNoCertifiedBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // Each field reads the slot its id got in the static table, for example t2 reads slot 3
        // and t1 reads slot 4, so the slot order follows the table and not the field order.
        this.diangong1 = (android.widget.ImageView) bindings[11];
        this.diangong2 = (android.widget.ImageView) bindings[13];
        this.diangong3 = (android.widget.ImageView) bindings[15];
        this.diangong4 = (android.widget.ImageView) bindings[17];
        this.id = (android.widget.EditText) bindings[6];
        this.leftIB = (android.widget.TextView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once it is resolved, so a later bind on the same view fails
        // the tag check and throws.
        this.mboundView0.setTag(null);
        this.name = (android.widget.EditText) bindings[5];
        this.shenfenZhengmian = (android.widget.ImageView) bindings[7];
        this.shengfenFanmian = (android.widget.ImageView) bindings[8];
        this.t1 = (android.widget.TextView) bindings[4];
        this.t2 = (android.widget.TextView) bindings[3];
        this.tijiao = (android.widget.Button) bindings[18];
        this.title = (android.widget.TextView) bindings[9];
        this.titleTV = (android.widget.TextView) bindings[2];
        this.total1 = (android.widget.LinearLayout) bindings[10];
        this.total2 = (android.widget.LinearLayout) bindings[12];
        this.total3 = (android.widget.LinearLayout) bindings[14];
        this.total4 = (android.widget.LinearLayout) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single full-rebind bit, replacing whatever was there, and schedules a rebind
     * through the base class.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * With no variables to hold, any id is reported as set and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases, so every field change returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the flags under the lock; there is no expression to write to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentNoCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which attaches the new views to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentNoCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentNoCertifiedBinding)DataBindingUtil.<FragmentNoCertifiedBinding>inflate(inflater, R.layout.fragment_no_certified, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNoCertifiedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then runs bind, so the tag check guards this path too.
     */
    @NonNull
    public static FragmentNoCertifiedBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_no_certified, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentNoCertifiedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, including the tag found, when the view lacks this layout's tag, for
     * example a view from another layout or a root this class has already bound.
     */
    @NonNull
    public static FragmentNoCertifiedBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_no_certified_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNoCertifiedBinding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): null
flag mapping end*/
}
