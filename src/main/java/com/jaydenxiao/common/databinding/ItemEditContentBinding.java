/*
 * Shows one ItemBean in a row with an icon, a label and an EditText, and reports edits to an
 * ItemPresent. Setters and observed bean changes only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes the mask under the lock and refreshes just the views those
 * bits cover: the label, icon and hint from key, hint and label, and the text from value. Text
 * typed into the EditText returns through mCallback1 to the current ItemPresent, together with the
 * current ItemBean. Instances come from the static inflate and bind factories, which require the
 * root view tag of the item_edit_content layout.
 */
package com.jaydenxiao.common.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;

/**
 * Implements the AfterTextChanged listener so that the watcher built in the constructor, with
 * source id 1, calls _internalCallbackAfterTextChanged.
 */
public class ItemEditContentBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.AfterTextChanged.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-index map for
     * this layout.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.EditText editText;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.ImageView iconView;
    @NonNull
    private final android.widget.TextView labelView;
    @Nullable
    private final android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;
    @Nullable
    private ItemPresent mItemP;
    @Nullable
    private ItemBean mData;
    // 0x1: data, 0x2: itemP, 0x4: data.value, 0x8: full rebind
    private long mDirtyFlags = -1;

    public ItemEditContentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot; setData registers the bean in slot 0.
        super(bindingComponent, root, 1);
        // Fills four entries: root 0, icon 1, label 2, editText 3. Each view's tag is then cleared
        // because it was only needed for this lookup.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.editText = (android.widget.EditText) bindings[3];
        this.editText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[1];
        this.iconView.setTag(null);
        this.labelView = (android.widget.TextView) bindings[2];
        this.labelView.setTag(null);
        // Ties this binding to the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.AfterTextChanged(this, 1);
        // Replaces the initial -1 with 0x8, so the first executeBindings is a full pass that also
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. This is enough because every mask tested in executeBindings
            // (0xd, 0x9, 0x8) includes 0x8.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including 0x2 from setItemP alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 3: itemP, 1: data
        if (3 == variableId) {
            setItemP((ItemPresent) variable);
        } else if (1 == variableId) {
            setData((ItemBean) variable);
        } else {
            // An unknown id returns false, which tells the caller this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemP(@Nullable ItemPresent ItemP) {
        // No view reads mItemP during binding; the text callback reads it when an edit happens, so
        // a new presenter takes effect on the next keystroke.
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
        // Registering before storing drops observation of the previous bean and watches Data in
        // slot 0, so its notifications reach onFieldChange.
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
        // Only slot 0 exists. Any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeData((ItemBean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(ItemBean Data, int fieldId) {
        // 0: whole object changed, 4: value changed
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule executeBindings for the new bit.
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means changes that arrive during this pass set fresh bits
            // for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataKey = null;
        int dataHintLength = 0;
        boolean dataHintLengthGtr0 = false;
        java.lang.String editTextHint = null;
        java.lang.String dataHint = null;
        int dataIsLabelViewVisibleViewInvisible = 0;
        ItemBean data = mData;
        java.lang.String dataHintAndroidStringInputHintDataKey = null;
        java.lang.String dataValue = null;
        boolean dataIsLabel = false;

        // 0xd is data, value or full; 0x9 is data or full. Example: only 0x4 set passes the outer
        // test but not the inner one, so only getValue is read and only the EditText text is
        // refreshed.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // With null data, key and hint stay null and label stays false. The icon then
                // becomes INVISIBLE and the hint falls back to the default.
                if (data != null) {
                    // read data.key
                    dataKey = data.getKey();
                    // read data.hint
                    dataHint = data.getHint();
                    // read data.label
                    dataIsLabel = data.isLabel();
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (dataIsLabel) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // A null hint counts as length 0, the same as "".
                if (dataHint != null) {
                    // read data.hint.length()
                    dataHintLength = dataHint.length();
                }
                // read data.label ? View.VISIBLE : View.INVISIBLE
                dataIsLabelViewVisibleViewInvisible = ((dataIsLabel) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read data.hint.length() > 0
                dataHintLengthGtr0 = (dataHintLength) > (0);
                // 0x10 marks an empty hint; it is the only bit that triggers building the default
                // hint below.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (dataHintLengthGtr0) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
            if (data != null) {
                // read data.value
                dataValue = data.getValue();
            }
        }
        // the default hint is only needed when data.hint is empty
        if ((dirtyFlags & 0x10L) != 0) {
            // Example: key "Name" with hint "" gives the input_hint string followed by "Name".
            // With null data, Java string concatenation appends "null".
            dataHintAndroidStringInputHintDataKey = editText.getResources().getString(R.string.input_hint) + dataKey;
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // A non-empty data hint always wins over the default.
            editTextHint = ((dataHintLengthGtr0) ? (dataHint) : (dataHintAndroidStringInputHintDataKey));
        }

        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            this.editText.setHint(editTextHint);
            this.iconView.setVisibility(dataIsLabelViewVisibleViewInvisible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, dataKey);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Runs for a data, value or full change; with null data, null text is passed.
            android.databinding.adapters.TextViewBindingAdapter.setText(editText, dataValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Only the after-text slot is filled. Because this runs only on 0x8, the watcher is
            // attached once per invalidateAll.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)mCallback1, (android.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId  , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // itemP
        ItemPresent itemP = mItemP;
        // itemP != null
        boolean itemPJavaLangObjectNull = false;
        // Fields are copied into locals once. Without an ItemPresent the edit is dropped, and data
        // may be passed as null.
        itemPJavaLangObjectNull = (itemP) != (null);
        // data
        ItemBean data = mData;

        if (itemPJavaLangObjectNull) {
            itemP.afterTextChanged(callbackArg_0, data);
        }
    }
    @NonNull
    public static ItemEditContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEditContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_edit_content, optionally attaches it to root, and returns
        // the binding.
        return (ItemEditContentBinding)android.databinding.DataBindingUtil.<ItemEditContentBinding>inflate(inflater, com.jaydenxiao.common.R.layout.item_edit_content, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemEditContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEditContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind, which checks the root tag.
        return bind(inflater.inflate(com.jaydenxiao.common.R.layout.item_edit_content, null, false), bindingComponent);
    }
    @NonNull
    public static ItemEditContentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemEditContentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The view must be the root of item_edit_content; any other tag, including null, throws
        // with the tag found.
        if (!"layout/item_edit_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemEditContentBinding(bindingComponent, view);
    }
}
