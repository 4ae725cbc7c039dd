/*
 * Binds the inflated fragment_detail_jiedan tree to typed public fields for its identified
 * children, with no variables or expressions to evaluate. The constructor has mapBindings fill a
 * 19-slot array guided by the static id-to-slot table and casts each slot into its field. bind
 * guards that constructor with a check of the root's layout tag, and the inflate overloads inflate
 * before binding. The dirty flag merely records whether the one empty pass is still due.
 */
package com.zalberia.electricitynurse.databinding;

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

import com.zalberia.electricitynurse.R;

public class FragmentDetailJiedanBinding extends ViewDataBinding {
    /**
     * No included layouts with their own bindings, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot; slot 0 is the root, so this table fills slots 1 to 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The constructor depends on this numbering: R.id.tip goes to 18, the last slot, and
        // mapBindings[18] is cast to LinearLayout for tip; mapping an id to a slot read as another
        // view type makes that cast throw ClassCastException.
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (sViewsWithIds = sparseIntArray).put(R.id.leftIB, 1);
        sparseIntArray.put(R.id.titleTV, 2);
        sparseIntArray.put(R.id.icon, 3);
        sparseIntArray.put(R.id.t1, 4);
        sparseIntArray.put(R.id.t2, 5);
        sparseIntArray.put(R.id.t3, 6);
        sparseIntArray.put(R.id.t4, 7);
        sparseIntArray.put(R.id.t5, 8);
        sparseIntArray.put(R.id.t6, 9);
        sparseIntArray.put(R.id.t7, 10);
        sparseIntArray.put(R.id.t8, 11);
        sparseIntArray.put(R.id.img1, 12);
        sparseIntArray.put(R.id.t9, 13);
        sparseIntArray.put(R.id.t10, 14);
        sparseIntArray.put(R.id.t11, 15);
        sparseIntArray.put(R.id.t12, 16);
        sparseIntArray.put(R.id.button, 17);
        sparseIntArray.put(R.id.tip, 18);
    }

    @NonNull
    public final TextView button;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final TextView leftIB;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Pending-pass marker, touched only inside synchronized blocks on this binding.
     */
    private long mDirtyFlags;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t10;
    @NonNull
    public final TextView t11;
    @NonNull
    public final TextView t12;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t3;
    @NonNull
    public final TextView t4;
    @NonNull
    public final TextView t5;
    @NonNull
    public final TextView t6;
    @NonNull
    public final TextView t7;
    @NonNull
    public final TextView t8;
    @NonNull
    public final TextView t9;
    @NonNull
    public final LinearLayout tip;
    @NonNull
    public final TextView titleTV;

    public FragmentDetailJiedanBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Zero observable local fields are declared, so onFieldChange has nothing to react to.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // 19 is the root at slot 0 plus the 18 table entries.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 19, FragmentDetailJiedanBinding.sIncludes, FragmentDetailJiedanBinding.sViewsWithIds);
        this.button = (TextView) mapBindings[17];
        this.icon = (ImageView) mapBindings[3];
        this.img1 = (ImageView) mapBindings[12];
        this.leftIB = (TextView) mapBindings[1];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // After mapping, the root loses its layout tag, so calling bind again on it fails the tag
        // check.
        this.mboundView0.setTag((Object) null);
        this.t1 = (TextView) mapBindings[4];
        this.t10 = (TextView) mapBindings[14];
        this.t11 = (TextView) mapBindings[15];
        this.t12 = (TextView) mapBindings[16];
        this.t2 = (TextView) mapBindings[5];
        this.t3 = (TextView) mapBindings[6];
        this.t4 = (TextView) mapBindings[7];
        this.t5 = (TextView) mapBindings[8];
        this.t6 = (TextView) mapBindings[9];
        this.t7 = (TextView) mapBindings[10];
        this.t8 = (TextView) mapBindings[11];
        this.t9 = (TextView) mapBindings[13];
        this.tip = (LinearLayout) mapBindings[18];
        this.titleTV = (TextView) mapBindings[2];
        // Attaches this binding to the root view so it can be found from that view later.
        this.setRootTag(view);
        // Sets the flag to 1 and requests a rebind; hasPendingBindings reports true from here
        // until the first executeBindings.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentDetailJiedanBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailJiedanBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // A view from another layout, or with no tag, fails this equality check and reaches the
        // RuntimeException, which includes the tag it saw.
        if ("layout/fragment_detail_jiedan_0".equals(view.getTag())) {
            return new FragmentDetailJiedanBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentDetailJiedanBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailJiedanBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates without a parent and without attaching, then runs the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.fragment_detail_jiedan, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentDetailJiedanBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailJiedanBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // Delegates to DataBindingUtil, which applies viewGroup and attachToRoot during inflation.
        return DataBindingUtil.<FragmentDetailJiedanBinding>inflate(layoutInflater, R.layout.fragment_detail_jiedan, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        // Synchronized so clearing the flag cannot interleave with invalidateAll setting it from
        // another thread; clearing is the whole pass.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields, so no change ever calls for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts every variableId and stores nothing, leaving the views unaffected.
        return true;
    }
}
