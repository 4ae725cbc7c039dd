/*
 * Binds the search_recycle_view layout. It finds the root LinearLayout, a SearchView, two Buttons
 * and an XRecyclerView, and routes query-text changes and both button clicks to a
 * SearchDialogViewModel held as itemP. The listener objects are built once in the constructor and
 * attached only when executeBindings sees the 0x2 flag, which invalidateAll sets. setItemP only
 * marks 0x1 and asks for a rebind, because every callback reads mItemP at the moment it fires.
 * mDirtyFlags is shared state guarded by synchronized(this), and instances are obtained through
 * the static inflate or bind methods.
 */
package com.jaydenxiao.common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.R;

public class SearchRecycleViewBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnQueryTextChange.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps the RV id to slot 4 of the array returned by mapBindings; slots 0 to 3 are filled
        // from the layout's tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.RV, 4);
    }

    @NonNull
    public final com.jcodecraeer.xrecyclerview.XRecyclerView RV;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;

    @Nullable
    private com.jaydenxiao.common.base.SearchDialogViewModel mItemP;
    @NonNull
    public final android.widget.SearchView searchView;
    @Nullable
    private final android.databinding.adapters.SearchViewBindingAdapter.OnQueryTextChange mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

    /**
     * Bit 0x1 means itemP changed and bit 0x2 means the listeners must be attached. The field
     * starts at -1 (all bits), but the constructor's invalidateAll overwrites it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SearchRecycleViewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 5 views of the layout into one array whose indices are fixed by the layout
        // tags and by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.RV = (com.jcodecraeer.xrecyclerview.XRecyclerView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.searchView = (android.widget.SearchView) bindings[1];
        this.searchView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new android.databinding.generated.callback.OnQueryTextChange(this, 1);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first executeBindings so the listeners get attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 from setItemP is dropped;
                // executeBindings never reads 0x1, so nothing is lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, for example 0x1 right after setItemP.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the id for itemP; any other id leaves state untouched and returns false. A non-null
        // value of another type makes the cast throw ClassCastException.
        if (3 == variableId) {
            setItemP((com.jaydenxiao.common.base.SearchDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemP(@Nullable com.jaydenxiao.common.base.SearchDialogViewModel ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports the change to observers under the same id 3 that setVariable accepts.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.jaydenxiao.common.base.SearchDialogViewModel getItemP() {
        return mItemP;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // marks a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jaydenxiao.common.base.SearchDialogViewModel itemP = mItemP;

        // Only 0x2 triggers work; flags of just 0x1 skip this block entirely.
        if ((dirtyFlags & 0x2L) != 0) {
                this.mboundView2.setOnClickListener(mCallback10);
                this.mboundView3.setOnClickListener(mCallback11);
                // The submit listener is null, so only text changes reach itemP.
                android.databinding.adapters.SearchViewBindingAdapter.setOnQueryTextListener(this.searchView, (android.databinding.adapters.SearchViewBindingAdapter.OnQueryTextSubmit)null, mCallback9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnQueryTextChange(int sourceId , java.lang.String callbackArg_0) {
        // localize variables for thread safety
        com.jaydenxiao.common.base.SearchDialogViewModel itemP = mItemP;
        boolean itemPOnQueryTextChangeCallbackArg0 = false;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;


        // With no itemP the change returns false, reporting the event as not handled.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {


            itemPOnQueryTextChangeCallbackArg0 = itemP.onQueryTextChange(callbackArg_0);
        }
        return itemPOnQueryTextChangeCallbackArg0;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaydenxiao.common.base.SearchDialogViewModel itemP = mItemP;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;



        // Any id other than 2 or 3 does nothing.
        switch (sourceId) {
            case 2:
            {
                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {
                    // read mboundView2.getResources().getString(R.string.cancel_hint)
                    java.lang.String viewMboundView2AndroidStringCancelHint = mboundView2.getResources().getString(R.string.cancel_hint);


                    // Passes the clicked view plus the cancel_hint string, so clickEvent can tell
                    // which button fired; case 3 passes submit_hint instead.
                    itemP.clickEvent(callbackArg_0, viewMboundView2AndroidStringCancelHint);
                }
                break;
            }
            case 3:
            {
                itemPJavaLangObjectNull = (itemP) != (null);
                if (itemPJavaLangObjectNull) {
                    // read mboundView3.getResources().getString(R.string.submit_hint)
                    java.lang.String viewMboundView3AndroidStringSubmitHint = mboundView3.getResources().getString(R.string.submit_hint);


                    itemP.clickEvent(callbackArg_0, viewMboundView3AndroidStringSubmitHint);
                }
                break;
            }
        }
    }
    @NonNull
    public static SearchRecycleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchRecycleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which builds this binding for the root view.
        return (SearchRecycleViewBinding)android.databinding.DataBindingUtil.<SearchRecycleViewBinding>inflate(inflater, R.layout.search_recycle_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchRecycleViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchRecycleViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, then validates the root's tag through
        // bind.
        return bind(inflater.inflate(R.layout.search_recycle_view, null, false), bindingComponent);
    }
    @NonNull
    public static SearchRecycleViewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchRecycleViewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/search_recycle_view_0. A missing tag, or a view from
        // another layout, throws RuntimeException.
        if (!"layout/search_recycle_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchRecycleViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemP
        flag 1 (0x2L): null
    flag mapping end*/
}
