/*
 * Holds typed references to the identified children of an inflated fragment_detail_kaigong tree,
 * including a TextureMapView, and evaluates no variables or expressions. A static table assigns
 * every view id a slot, the constructor lets mapBindings fill a 21-slot array from the tree and
 * casts each slot into its field. bind refuses any root whose layout tag does not match before
 * that constructor runs. The inflate overloads create the tree and then bind it, and the dirty
 * flag only marks whether the single empty pass is outstanding.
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

import com.amap.api.maps.TextureMapView;
import com.zalberia.electricitynurse.R;

public class FragmentDetailKaigongBinding extends ViewDataBinding {
    /**
     * Null since no included layout brings bindings of its own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View ids to array slots, starting at 1 because slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 17 goes to R.id.map and is cast to TextureMapView in the constructor, pushing
        // button, button1 and tip to 18, 19 and 20; a new view needs an entry here, a higher count
        // passed to mapBindings and a read of its slot, or it gets no field.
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
        sparseIntArray.put(R.id.map, 17);
        sparseIntArray.put(R.id.button, 18);
        sparseIntArray.put(R.id.button1, 19);
        sparseIntArray.put(R.id.tip, 20);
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
    /**
     * Reference to the map view in the layout; this binding only holds it and makes no calls on
     * it.
     */
    @NonNull
    public final TextureMapView map;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Nonzero while a pass is due; every access is synchronized on this instance.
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

    public FragmentDetailKaigongBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Zero observable local fields, so no listeners are set up and onFieldChange is left with
        // nothing to do.
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // 21 is the root at slot 0 plus the 20 table entries; reading index 21 or above would
        // throw ArrayIndexOutOfBoundsException.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 21, FragmentDetailKaigongBinding.sIncludes, FragmentDetailKaigongBinding.sViewsWithIds);
        this.button = (TextView) mapBindings[18];
        this.button1 = (TextView) mapBindings[19];
        this.icon = (ImageView) mapBindings[3];
        this.img1 = (ImageView) mapBindings[12];
        this.leftIB = (TextView) mapBindings[1];
        this.map = (TextureMapView) mapBindings[17];
        this.mboundView0 = (LinearLayout) mapBindings[0];
        // The root's layout tag is dropped once mapped, so a second bind on this view finds null
        // and throws.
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
        this.tip = (LinearLayout) mapBindings[20];
        this.titleTV = (TextView) mapBindings[2];
        this.setRootTag(view);
        // Overwrites the -1 with 1 and schedules a rebind, so hasPendingBindings is true until
        // executeBindings clears it.
        this.invalidateAll();
    }

    @NonNull
    public static FragmentDetailKaigongBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailKaigongBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only the exact marker tag passes; for a view inflated from another layout the exception
        // message reports the tag that was there instead.
        if ("layout/fragment_detail_kaigong_0".equals(view.getTag())) {
            return new FragmentDetailKaigongBinding(dataBindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @NonNull
    public static FragmentDetailKaigongBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailKaigongBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflated detached, with no parent, so the caller attaches the root itself.
        return bind(layoutInflater.inflate(R.layout.fragment_detail_kaigong, (ViewGroup) null, false), dataBindingComponent);
    }

    @NonNull
    public static FragmentDetailKaigongBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDetailKaigongBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // Hands inflation and binding to DataBindingUtil, which attaches to viewGroup only if
        // attachToRoot is true.
        return DataBindingUtil.<FragmentDetailKaigongBinding>inflate(layoutInflater, R.layout.fragment_detail_kaigong, viewGroup, attachToRoot, dataBindingComponent);
    }

    @Override
    protected void executeBindings() {
        // The lock keeps this reset from interleaving with invalidateAll; zeroing the flag is all
        // the pass does, since nothing is bound.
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
        // The flag is raised before the rebind request so the scheduled pass sees pending work.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Never requests a rebind, as no observable fields exist.
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports success for any variableId without keeping the value, so no variable affects
        // these views.
        return true;
    }
}
