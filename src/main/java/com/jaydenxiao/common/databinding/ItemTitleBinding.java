/*
 * Binds a single TextView to the title of a TitleBean. setData stores the bean and sets a dirty
 * bit before asking for a rebind, and executeBindings reads the title and pushes it into the view.
 * The bean is not registered for observation, so changes made inside an already set TitleBean
 * reach the view only after setData or invalidateAll is called again. The static factories inflate
 * the layout or wrap an existing root after checking its tag.
 */
package com.jaydenxiao.common.databinding;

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
import android.widget.TextView;

import com.jaydenxiao.common.basebean.TitleBean;
import com.zalberia.dianzi.R;

public class ItemTitleBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final TextView titleTV;
    /**
     * 0x1 marks a new bean and 0x2 a full refresh. The all-ones start value lasts only until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private TitleBean mData;

    public ItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Only one tagged view exists, and index 0 must be the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.titleTV = (TextView) bindings[0];
        this.titleTV.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 passes the 0x3 mask in executeBindings, so a full refresh rewrites the title even when
     * no bean is set.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
     * Only variable id 1 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setData((TitleBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Unlike the other bindings' setData, no updateRegistration happens here, so later edits to
     * the same bean are not seen.
     */
    public void setData(@Nullable TitleBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public TitleBean getData() {
        return mData;
    }

    /**
     * Always false, because no field was ever registered to send notices.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are cleared under the lock before the view is touched, so a setData during this
     * pass triggers another one. Example: with no bean and flags 0x2, 0x2 & 0x3 is nonzero and the
     * title text is set to null.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        TitleBean data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleTV, dataTitle);
        }
    }
    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ItemTitleBinding) DataBindingUtil.<ItemTitleBinding>inflate(inflater, R.layout.item_title, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_title, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Any root whose tag differs from this layout's, including a null tag, makes this throw a
     * RuntimeException that names the tag found.
     */
    @NonNull
    public static ItemTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/item_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTitleBinding(bindingComponent, view);
    }
}
