/*
 * Wraps an inflated fragment_detail_guanbi view tree and exposes its identified children as typed
 * public fields. There are no data variables or expressions to evaluate. A static table pairs each
 * view id with a slot, and the constructor has mapBindings fill a 20-slot array from the tree
 * before casting each slot into its field. Callers arrive through bind, which checks the root's
 * layout tag first, or through the inflate overloads, which inflate and then bind.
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

public class FragmentDetailGuanbiBinding extends ViewDataBinding {
    /**
     * Null because no included layout here carries bindings of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 holds the root, so ids
     * start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots must match the indexes the constructor reads: R.id.button goes to 17 and
        // mapBindings[17] is cast to button, so renumbering only one side puts a wrong view, or a
        // failing cast, in a field.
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
        sparseIntArray.put(R.id.button1, 18);
        sparseIntArray.put(R.id.tip, 19);
    }

    @NonNull
    public final TextView button;
    @NonNull
    public final TextView button1;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView img1;
    @NonNull
    public final TextView leftIB;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a binding pass is pending; read and written only under a lock on this
     * instance.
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

    public FragmentDetailGuanbiBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // The 0 is the count of observable local fields, so nothing is listened to and
        // onFieldChange never has work.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // 20 slots: the root at 0 plus the 19 table ids at 1 to 19.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 20, FragmentDetailGuanbiBinding.sIncludes, FragmentDetailGuanbiBinding.sViewsWithIds);
        this.button = (TextView) mapBindings[17];
        this.button1 = (TextView) mapBindings[18];
        this.icon = (ImageView) mapBindings[3];
        this.img1 = (ImageView) mapBindings[12];
        this.leftIB = (TextView) mapBindings[1];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // Clears the root's layout tag once mapped, so a later bind on this same view reads a null
        // tag and throws.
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
        this.tip = (LinearLayout) mapBindings[19];
        this.titleTV = (TextView) mapBindings[2];
        this.setRootTag(view);
        // Replaces the -1 above with 1 and schedules a pass; both are nonzero, so
        // hasPendingBindings stays true until executeBindings runs.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentDetailGuanbiBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailGuanbiBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root carrying this layout's marker tag is accepted; any other tag, or none,
        // reaches the exception, whose message shows the tag found.
        if ("layout/fragment_detail_guanbi_0".equals(view.getTag())) {
            return new FragmentDetailGuanbiBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentDetailGuanbiBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailGuanbiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // No parent and attachToRoot false, so the returned root is detached and the caller must
        // add it to a container.
        return bind(layoutInflater.inflate(R.layout.fragment_detail_guanbi, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentDetailGuanbiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailGuanbiBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // DataBindingUtil does the inflating and binding, attaching the root to viewGroup only
        // when attachToRoot is true.
        return DataBindingUtil.<FragmentDetailGuanbiBinding>inflate(layoutInflater, R.layout.fragment_detail_guanbi, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only zeroes the dirty flag under the lock, which turns
        // hasPendingBindings false.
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
            // Set before requestRebind so the scheduled pass finds work pending.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    /**
     * Returns true for any variableId and keeps no value, so setting a variable never changes the
     * views.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }
}
