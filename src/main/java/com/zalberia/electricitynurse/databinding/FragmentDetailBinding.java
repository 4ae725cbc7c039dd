/*
 * Exposes every id-carrying view of the detail fragment layout as a typed field: text views,
 * rating bars, label views, three RecyclerViews, two map views with their MapContainer wrappers,
 * and two scroll views. The inflate and bind factories check the root's layout tag before
 * constructing. The constructor asks mapBindings for a 58-slot array, where slot 0 is the root and
 * slots 1 to 57 are the ids registered in the static block, and it casts each slot into its field.
 * Rebinding is tracked by one lock-guarded dirty-flag long. Because no variables are declared,
 * executeBindings only resets that long.
 */
package com.zalberia.electricitynurse.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.donkingliang.labels.LabelsView;
import com.willy.ratingbar.BaseRatingBar;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.widget.MapContainer;

public class FragmentDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are 57 registrations, each taking the next slot from 1 to 57 in the listed order. A
     * new id needs a fresh slot, a matching field and cast, and a larger array size in the
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.leftIB, 1);
        sViewsWithIds.put(R.id.titleTV, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        // scrollView1 (slot 4) is cast to NestedScrollView, while scrollView (slot 5) is a plain
        // ScrollView. The two fields have different types and cannot be swapped.
        sViewsWithIds.put(R.id.scrollView1, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.t1, 7);
        sViewsWithIds.put(R.id.t2, 8);
        sViewsWithIds.put(R.id.t3, 9);
        sViewsWithIds.put(R.id.t4, 10);
        sViewsWithIds.put(R.id.fee_total, 11);
        sViewsWithIds.put(R.id.t5, 12);
        sViewsWithIds.put(R.id.t6, 13);
        sViewsWithIds.put(R.id.t7, 14);
        sViewsWithIds.put(R.id.pay_status, 15);
        sViewsWithIds.put(R.id.t24, 16);
        sViewsWithIds.put(R.id.t8, 17);
        sViewsWithIds.put(R.id.t9, 18);
        sViewsWithIds.put(R.id.t10, 19);
        sViewsWithIds.put(R.id.t11, 20);
        sViewsWithIds.put(R.id.t12, 21);
        sViewsWithIds.put(R.id.photo_weijiedan, 22);
        sViewsWithIds.put(R.id.total_1, 23);
        sViewsWithIds.put(R.id.liuchen, 24);
        // The map-related ids occupy slots 25 to 26 and 30 to 31. The containers are cast to the
        // project's MapContainer class and the map views to TextureMapView.
        sViewsWithIds.put(R.id.map_container_2, 25);
        sViewsWithIds.put(R.id.map_position, 26);
        // t13 shares the t prefix with the text views, but it is cast to RelativeLayout rather
        // than TextView.
        sViewsWithIds.put(R.id.t13, 27);
        sViewsWithIds.put(R.id.t14, 28);
        sViewsWithIds.put(R.id.t15, 29);
        sViewsWithIds.put(R.id.map_container, 30);
        sViewsWithIds.put(R.id.map, 31);
        sViewsWithIds.put(R.id.t16, 32);
        sViewsWithIds.put(R.id.t20, 33);
        sViewsWithIds.put(R.id.t17, 34);
        sViewsWithIds.put(R.id.t21, 35);
        sViewsWithIds.put(R.id.photo, 36);
        sViewsWithIds.put(R.id.total_2, 37);
        sViewsWithIds.put(R.id.line_0, 38);
        sViewsWithIds.put(R.id.t22, 39);
        sViewsWithIds.put(R.id.cash_1, 40);
        sViewsWithIds.put(R.id.to_pay, 41);
        sViewsWithIds.put(R.id.pingjia, 42);
        sViewsWithIds.put(R.id.ratingBar, 43);
        sViewsWithIds.put(R.id.label_0, 44);
        sViewsWithIds.put(R.id.evaluateET, 45);
        sViewsWithIds.put(R.id.pingjia_tijiao, 46);
        sViewsWithIds.put(R.id.comment_total, 47);
        sViewsWithIds.put(R.id.line1, 48);
        sViewsWithIds.put(R.id.title_2, 49);
        sViewsWithIds.put(R.id.ratingBar_2, 50);
        sViewsWithIds.put(R.id.label_1, 51);
        sViewsWithIds.put(R.id.comment, 52);
        sViewsWithIds.put(R.id.t18, 53);
        sViewsWithIds.put(R.id.t19, 54);
        sViewsWithIds.put(R.id.button, 55);
        sViewsWithIds.put(R.id.button1, 56);
        // Slot 57 is the highest, which is why the array size passed to mapBindings is 58.
        sViewsWithIds.put(R.id.tip, 57);
    }

    // views
    @NonNull
    public final TextView button;
    @NonNull
    public final TextView button1;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView cash1;
    @NonNull
    public final TextView comment;
    @NonNull
    public final RelativeLayout commentTotal;
    @NonNull
    public final EditText evaluateET;
    @NonNull
    public final RelativeLayout feeTotal;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LabelsView label0;
    @NonNull
    public final LabelsView label1;
    @NonNull
    public final TextView leftIB;
    @NonNull
    public final TextView line0;
    @NonNull
    public final TextView line1;
    @NonNull
    public final RecyclerView liuchen;
    @NonNull
    public final TextureMapView map;
    /**
     * mapContainer (slot 30) and mapContainer2 (slot 25) are separate MapContainer instances. Each
     * must stay paired with the correct map field when the code is changed.
     */
    @NonNull
    public final MapContainer mapContainer;
    @NonNull
    public final MapContainer mapContainer2;
    @NonNull
    public final TextureMapView mapPosition;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout payStatus;
    @NonNull
    public final RecyclerView photo;
    @NonNull
    public final RecyclerView photoWeijiedan;
    @NonNull
    public final RelativeLayout pingjia;
    @NonNull
    public final TextView pingjiaTijiao;
    /**
     * ratingBar and ratingBar2 use the external BaseRatingBar type, so their slots (43 and 50)
     * must hold views of that class in the layout.
     */
    @NonNull
    public final BaseRatingBar ratingBar;
    @NonNull
    public final BaseRatingBar ratingBar2;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final NestedScrollView scrollView1;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t10;
    @NonNull
    public final TextView t11;
    @NonNull
    public final TextView t12;
    /**
     * Unlike the neighbouring t fields, this one is a RelativeLayout, so calling TextView methods
     * on it will not compile.
     */
    @NonNull
    public final RelativeLayout t13;
    @NonNull
    public final TextView t14;
    @NonNull
    public final TextView t15;
    @NonNull
    public final TextView t16;
    @NonNull
    public final TextView t17;
    @NonNull
    public final TextView t18;
    @NonNull
    public final TextView t19;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t20;
    @NonNull
    public final TextView t21;
    @NonNull
    public final TextView t22;
    @NonNull
    public final TextView t24;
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
    public final TextView title2;
    @NonNull
    public final TextView titleTV;
    @NonNull
    public final TextView toPay;
    @NonNull
    public final LinearLayout total1;
    @NonNull
    public final RelativeLayout total2;

    // General Methods
    private long mDirtyFlags = -1;
    public FragmentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills slots by id through sViewsWithIds. For
        // example, R.id.evaluateET maps to slot 45, so bindings[45] becomes the EditText in
        // evaluateET. Slot 0 is the root.
        Object[] bindings = mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds);
        this.button = (TextView) bindings[55];
        this.button1 = (TextView) bindings[56];
        this.cancel = (TextView) bindings[3];
        this.cash1 = (TextView) bindings[40];
        this.comment = (TextView) bindings[52];
        this.commentTotal = (RelativeLayout) bindings[47];
        this.evaluateET = (EditText) bindings[45];
        this.feeTotal = (RelativeLayout) bindings[11];
        this.icon = (ImageView) bindings[6];
        this.label0 = (LabelsView) bindings[44];
        this.label1 = (LabelsView) bindings[51];
        this.leftIB = (TextView) bindings[1];
        this.line0 = (TextView) bindings[38];
        this.line1 = (TextView) bindings[48];
        this.liuchen = (RecyclerView) bindings[24];
        this.map = (TextureMapView) bindings[31];
        this.mapContainer = (MapContainer) bindings[30];
        this.mapContainer2 = (MapContainer) bindings[25];
        this.mapPosition = (TextureMapView) bindings[26];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout-tag string, which bind has already verified, before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.payStatus = (RelativeLayout) bindings[15];
        this.photo = (RecyclerView) bindings[36];
        this.photoWeijiedan = (RecyclerView) bindings[22];
        this.pingjia = (RelativeLayout) bindings[42];
        this.pingjiaTijiao = (TextView) bindings[46];
        this.ratingBar = (BaseRatingBar) bindings[43];
        this.ratingBar2 = (BaseRatingBar) bindings[50];
        this.scrollView = (ScrollView) bindings[5];
        this.scrollView1 = (NestedScrollView) bindings[4];
        this.t1 = (TextView) bindings[7];
        this.t10 = (TextView) bindings[19];
        this.t11 = (TextView) bindings[20];
        this.t12 = (TextView) bindings[21];
        // The cast matches the RelativeLayout field type. Changing the layout element behind t13
        // to a TextView would throw here.
        this.t13 = (RelativeLayout) bindings[27];
        this.t14 = (TextView) bindings[28];
        this.t15 = (TextView) bindings[29];
        this.t16 = (TextView) bindings[32];
        this.t17 = (TextView) bindings[34];
        this.t18 = (TextView) bindings[53];
        this.t19 = (TextView) bindings[54];
        this.t2 = (TextView) bindings[8];
        this.t20 = (TextView) bindings[33];
        this.t21 = (TextView) bindings[35];
        this.t22 = (TextView) bindings[39];
        this.t24 = (TextView) bindings[16];
        this.t3 = (TextView) bindings[9];
        this.t4 = (TextView) bindings[10];
        this.t5 = (TextView) bindings[12];
        this.t6 = (TextView) bindings[13];
        this.t7 = (TextView) bindings[14];
        this.t8 = (TextView) bindings[17];
        this.t9 = (TextView) bindings[18];
        this.tip = (LinearLayout) bindings[57];
        this.title2 = (TextView) bindings[49];
        this.titleTV = (TextView) bindings[2];
        this.toPay = (TextView) bindings[41];
        this.total1 = (LinearLayout) bindings[23];
        this.total2 = (RelativeLayout) bindings[37];
        setRootTag(root);
        // Sets flag 0x1 and schedules the first rebind. Until executeBindings runs,
        // hasPendingBindings returns true.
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
            // Any non-zero value means work is pending, including the initial -1 that is set
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and always returns true without storing anything, because this layout has
        // no variables to set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, since no observable fields are registered with this
        // binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags inside one synchronized block. An invalidateAll from
            // another thread then either joins this pass or stays pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this class from R.layout.fragment_detail and attaches the view
        // to root only when attachToRoot is true.
        return (FragmentDetailBinding)DataBindingUtil.<FragmentDetailBinding>inflate(inflater, R.layout.fragment_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then passes the view to bind for the tag
        // check and construction.
        return bind(inflater.inflate(R.layout.fragment_detail, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's tag string exactly. A null tag, or a view from
        // fragment_certified for example, throws RuntimeException and reports the tag that was
        // found.
        if (!"layout/fragment_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
