/*
 * Binds one address-entry row: a clickable LinearLayout, a TextView showing the item's key, and
 * three EditTexts filled from value, value2 and value3, whose hints come from the item's hint or,
 * when that is empty, the input_hint string plus the key. Setters and change reports from the
 * observed ItemBean OR bits into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears the bits and refreshes only the views they cover. Events go the other way: the click and
 * text listeners call back into this binding, which hands each one, with the current data, to
 * itemP.
 */
package com.jaydenxiao.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;

public class ItemAddressLonBinding extends ViewDataBinding implements AfterTextChanged.Listener, OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.EditText mboundView3;
    @NonNull
    private final android.widget.EditText mboundView4;
    @NonNull
    private final android.widget.EditText mboundView5;
    /**
     * Built once in the constructor with source ids that select the handler: 2, 3 and 4 for the
     * EditTexts at binding indexes 3, 4 and 5, and 1 for the click on the LinearLayout at index 1.
     */
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback19;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback21;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;
    // variables
    @Nullable
    private ItemBean mData;
    @Nullable
    private ItemPresent mItemP;
    /**
     * Bits follow the flag mapping at the end of the class; the -1 start value is replaced by 0x8
     * when the constructor calls invalidateAll. Every read and write holds the lock on this
     * binding.
     */
    private long mDirtyFlags = -1L;

    public ItemAddressLonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves the single observable slot that setData uses as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared once it is captured; setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.EditText) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new android.databinding.generated.callback.AfterTextChanged(this, 2);
        mCallback21 = new android.databinding.generated.callback.AfterTextChanged(this, 4);
        mCallback20 = new android.databinding.generated.callback.AfterTextChanged(this, 3);
        mCallback18 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both masks 0xd and 0x9, so a full invalidate recomputes every
                // view, and it is the only bit that attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True even when the only bit left is 0x2 from setItemP, which updates no view.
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
     * No expression in executeBindings reads the 0x2 bit; a new itemP takes effect because the
     * callbacks read mItemP at the moment an event fires.
     */
    public void setItemP(@Nullable ItemPresent ItemP) {
        this.mItemP = ItemP;
        synchronized(this) {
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
        // Points observable slot 0 at the new item, so later property changes inside it arrive
        // through onFieldChange.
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
     * Field id 0, a change of the whole item, marks 0x1; field id 4 marks 0x4, which the mapping
     * names data.value, so only the text of the EditText at binding index 3 is rewritten. Any
     * other id returns false, and the base class then schedules no rebind.
     */
    private boolean onChangeData(ItemBean Data, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 4: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step, so a change arriving while views are being
        // updated sets a fresh bit for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataKey = null;
        String dataHint = null;
        String dataValue = null;
        String dataValue2 = null;
        String dataValue3 = null;
        boolean dataHintNotEmpty = false;
        String defaultHint3 = null;
        String defaultHint4 = null;
        String defaultHint5 = null;
        String hint3 = null;
        String hint4 = null;
        String hint5 = null;

        ItemPresent ItemP = mItemP;
        int dataHintLength = 0;
        ItemBean Data = mData;

        // 0xd covers data, data.value or a full invalidate; 0x9 narrows that to data or a full
        // invalidate, the cases where key, hint, value2 and value3 are reread.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                if (Data != null) {
                    // read data.value2
                    dataValue2 = Data.getValue2();
                    // read data.key
                    dataKey = Data.getKey();
                    // read data.value3
                    dataValue3 = Data.getValue3();
                    // read data.hint
                    dataHint = Data.getHint();
                }

                // A null hint, as with a null item, keeps the length at 0 and so counts as empty.
                if (dataHint != null) {
                    // read data.hint.length()
                    dataHintLength = dataHint.length();
                }

                // read data.hint.length() > 0
                dataHintNotEmpty = dataHintLength > 0;
                // Bits above 0x8 exist only in this local copy and pick the hint expressions; with
                // an empty hint, 0x10, 0x40 and 0x100 request the three fallback strings below.
                if((dirtyFlags & 0x9L) != 0) {
                    if(dataHintNotEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
            }

            if (Data != null) {
                // read data.value
                dataValue = Data.getValue();
            }
        }
        // fallback hints: @string/input_hint followed by data.key
        if ((dirtyFlags & 0x10L) != 0) {
            // Plain string concatenation, so a null key appends the text null.
            defaultHint4 = this.mboundView4.getResources().getString(R.string.input_hint) + dataKey;
        }
        if ((dirtyFlags & 0x40L) != 0) {
            defaultHint5 = this.mboundView5.getResources().getString(R.string.input_hint) + dataKey;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            defaultHint3 = this.mboundView3.getResources().getString(R.string.input_hint) + dataKey;
        }
        // Example: hint Street gives all three EditTexts the hint Street; an empty hint gives each
        // the input_hint text followed by the key.
        if ((dirtyFlags & 0x9L) != 0) {
            // read data.hint.length() > 0 ? data.hint : fallback hint
            hint4 = dataHintNotEmpty ? dataHint : defaultHint4;
            hint5 = dataHintNotEmpty ? dataHint : defaultHint5;
            hint3 = dataHintNotEmpty ? dataHint : defaultHint3;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback18);
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback19, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback20, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.mboundView5, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, mCallback21, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataKey);
            this.mboundView3.setHint(hint3);
            this.mboundView4.setHint(hint4);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataValue2);
            this.mboundView5.setHint(hint5);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataValue3);
        }
        // Example: a change reported with field id 4 sets only 0x4, so 0xd matches but 0x9 does
        // not, and this setText is the only view update made.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataValue);
        }
    }
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId, android.text.Editable callbackArg_0) {
        boolean mItemP_java_lang_Object__null_ = false;
        // ItemP
        ItemPresent ItemP = mItemP;
        // Data
        ItemBean Data = mData;


        switch(sourceId) {
            case 2: {
                mItemP_java_lang_Object__null_ = (ItemP != null);
                if (mItemP_java_lang_Object__null_) {
                    ItemP.afterTextChanged(callbackArg_0, Data);
                }
                break;
            }
            case 3: {
                mItemP_java_lang_Object__null_ = (ItemP != null);
                if (mItemP_java_lang_Object__null_) {
                    ItemP.afterTextChanged2(callbackArg_0, Data);
                }
                break;
            }
            case 4: {
                mItemP_java_lang_Object__null_ = (ItemP != null);
                if (mItemP_java_lang_Object__null_) {
                    ItemP.afterTextChanged3(callbackArg_0, Data);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean mItemP_java_lang_Object__null_ = false;
        // ItemP
        ItemPresent ItemP = mItemP;
        // ItemP != null
        mItemP_java_lang_Object__null_ = (ItemP) != (null);
        // Data
        ItemBean Data = mData;




        if (mItemP_java_lang_Object__null_) {



            ItemP.clickEvent(callbackArg_0, Data);
        }
    }
    @NonNull
    public static ItemAddressLonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressLonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemAddressLonBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_address_lon, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemAddressLonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressLonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind and its tag
        // check.
        return bind(inflater.inflate(R.layout.item_address_lon, null, false), bindingComponent);
    }
    @NonNull
    public static ItemAddressLonBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemAddressLonBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/item_address_lon_0 is accepted; any other tag,
        // including none, throws RuntimeException before the binding is built.
        if (!"layout/item_address_lon_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressLonBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): itemP
        flag 2 (0x4L): data.value
        flag 3 (0x8L): null
    flag mapping end*/
}
