/*
 * Binds one ItemBean to an editable row: an icon shown only for label items, a text with the key,
 * an EditText holding the value with a hint, and a button. Setters and ItemBean change notices set
 * bits in mDirtyFlags, and executeBindings takes and clears them and updates only the affected
 * views. Events flow back out: the button's click and the EditText's after-text-changed event
 * reach the two _internalCallback methods. These pass the view or text, plus the current ItemBean,
 * to the ItemPresent if one is set. The listeners are attached only during a full refresh, which
 * the constructor schedules.
 */
package com.jaydenxiao.common.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.AfterTextChanged;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;

/**
 * 备注：生成ViewBinder类，实现与视图控制器的变量的mv层关联的类
 */
@SuppressWarnings("all")
public class ItemEditAndClickBinding extends ViewDataBinding implements OnClickListener.Listener, AfterTextChanged.Listener {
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
    private final EditText mboundView3;
    @NonNull
    private final Button mboundView4;
    /**
     * Single listener objects made in the constructor. Each holds a source id and calls back into
     * this class through the Listener interface it implements.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    @Nullable
    private final TextViewBindingAdapter.AfterTextChanged textWatcher;
    // variables
    private ItemPresent mItemP;
    private ItemBean mData;
    /**
     * Pending work bits, decoded by the flag mapping at the end of the class. They start all set,
     * and the constructor's invalidateAll replaces them with 0x8.
     */
    private long mDirtyFlags = -1;

    public ItemEditAndClickBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Collects the five bound views at indices 0 to 4, matching the casts below.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (EditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        textWatcher = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        // Must run after the listeners exist, since the full refresh it schedules is what attaches
        // them.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x8 passes every mask in executeBindings, so it covers
            // any bits it replaces.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or change notice until executeBindings takes and clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 3 is itemP and id 1 is data; any other id returns false.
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
        // Marks bit 0x2 and requests a rebind. executeBindings only copies itemP into a local; the
        // callbacks read mItemP themselves when an event fires.
        this.mItemP = ItemP;
        synchronized (this) {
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
        // Moves the change listener to the new ItemBean under local field 0, so its notices reach
        // onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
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
            case 0:
                return onChangeData((ItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ItemBean data, int fieldId) {
        // A whole-object change (id 0) sets 0x1. Field 4, data.value in the flag mapping, sets
        // 0x4, so only the EditText text is refreshed. True asks for a rebind.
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
        // Snapshot and clear under the lock; notices arriving during the pass set bits for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataKey = null;
        int dataHintLength = 0;
        com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
        boolean dataHintLengthInt0 = false;
        java.lang.String dataHint = null;
        int dataLabelViewVISIBLEViewINVISIBLE = 0;
        java.lang.String dataHintOrInputHintDataKey = null;
        com.jaydenxiao.common.basebean.ItemBean data = mData;
        java.lang.String inputHintDataKey = null;
        java.lang.String dataValue = null;
        boolean dataLabel = false;

        // 0xd is data, data.value or a full refresh; 0x9 is data or a full refresh, the cases that
        // also recompute key, hint and label.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                // With data null, the key and hint stay null and the label false.
                if (data != null) {
                    // read data.key
                    dataKey = data.getKey();
                    // read data.hint
                    dataHint = data.getHint();
                    // read data.label
                    dataLabel = data.isLabel();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (dataLabel) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // A null hint keeps length 0, so it is treated the same as an empty one.
                if (dataHint != null) {
                    // read data.hint.length()
                    dataHintLength = dataHint.length();
                }
                dataHintLengthInt0 = false;


                // read data.label ? View.VISIBLE : View.INVISIBLE
                dataLabelViewVISIBLEViewINVISIBLE = dataLabel ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                // read data.hint.length() > 0
                if (dataHintLength > 0) {
                    dataHintLengthInt0 = true;
                }
                // Bit 0x80 means the item's own hint is used. Bit 0x40 means the default hint,
                // built from the input_hint string and the key, is needed.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (dataHintLengthInt0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            }
            if (data != null) {
                // read data.value
                dataValue = data.getValue();
            }
        }
        // the default hint is only built when data.hint is empty
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: hint "" and key "Name" give length 0 and bit 0x40, so the hint becomes the
            // input_hint text followed by "Name". With data null the key is null, and string
            // concatenation appends the word null.
            inputHintDataKey = this.mboundView3.getResources().getString(R.string.input_hint) + dataKey;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Picks the item hint when it is non-empty. dataHintLengthInt0 is only computed under
            // 0x9, the same mask that guards this line.
            dataHintOrInputHintDataKey = dataHintLengthInt0 ? dataHint : inputHintDataKey;
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView1.setVisibility(dataLabelViewVISIBLEViewINVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataKey);
            // The hint is set together with the key text and the icon visibility, on a data change
            // or a full refresh.
            this.mboundView3.setHint(dataHintOrInputHintDataKey);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Also runs for value-only changes, so a notice on data.value rewrites the EditText
            // text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh (0x8), so the watcher and the click listener are
            // attached once per invalidateAll, not on each data change. Only the after-change slot
            // of the watcher is filled; the other slots and the inverse listener are null.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, textWatcher, (android.databinding.InverseBindingListener) null);
            this.mboundView4.setOnClickListener(clickListener);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
        com.jaydenxiao.common.basebean.ItemBean data = mData;

        // Without a presenter the click is dropped; data is passed as it is, possibly null.
        boolean itemPJavaLangObjectNull = false;

        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {
            itemP.clickEvent(callbackArg_0, data);
        }
    }

    public final void _internalCallbackAfterTextChanged(int sourceId, Editable callbackArg_0) {
        // localize variables for thread safety
        com.jaydenxiao.common.basebean.ItemPresent itemP = mItemP;
        com.jaydenxiao.common.basebean.ItemBean data = mData;

        boolean itemPJavaLangObjectNull = false;

        // Without a presenter the edit is not reported, though the text still changes in the view;
        // otherwise the presenter gets the Editable and the bound item.
        itemPJavaLangObjectNull = (itemP) != (null);
        if (itemPJavaLangObjectNull) {
            itemP.afterTextChanged(callbackArg_0, data);
        }
    }

    @NonNull
    public static ItemEditAndClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set for the application.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEditAndClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates item_edit_and_click with the given parent and attach choice and returns its
        // binding.
        return DataBindingUtil.<ItemEditAndClickBinding>inflate(inflater, R.layout.item_edit_and_click, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemEditAndClickBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEditAndClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.item_edit_and_click, null, false), bindingComponent);
    }

    @NonNull
    public static ItemEditAndClickBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemEditAndClickBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of item_edit_and_click carries this tag; any other view is refused with a
        // RuntimeException naming the tag it has.
        if (!"layout/item_edit_and_click_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditAndClickBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): itemP
        flag 2 (0x4L): data.value
        flag 3 (0x8L): null
        flag 4 (0x10L): data.label ? View.VISIBLE : View.INVISIBLE (false)
        flag 5 (0x20L): data.label ? View.VISIBLE : View.INVISIBLE (true)
        flag 6 (0x40L): data.hint.length() > 0 ? data.hint : input_hint + data.key (false)
        flag 7 (0x80L): data.hint.length() > 0 ? data.hint : input_hint + data.key (true)
    flag mapping end*/
}
