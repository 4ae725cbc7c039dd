/*
 * Binds the fragment1_public layout to typed fields. The layout has a private ScrollView root and
 * sixteen named views, including a Banner, three ImageViews and many TextViews. Every inflate and
 * bind overload reaches the constructor, which fills a seventeen-slot array from the id table and
 * casts each slot to its field's type. A dirty-flag word, read and written only under a lock on
 * the binding, marks a pending rebind. The constructor's invalidateAll sets it, hasPendingBindings
 * reports it and executeBindings clears it.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.youth.banner.Banner;
import com.zalberia.electricitynurse.R;

public class Fragment1PublicBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user, 1);
        sViewsWithIds.put(R.id.user_1, 2);
        sViewsWithIds.put(R.id.online, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.img5, 5);
        sViewsWithIds.put(R.id.t1, 6);
        sViewsWithIds.put(R.id.img6, 7);
        sViewsWithIds.put(R.id.t2, 8);
        sViewsWithIds.put(R.id.img_0, 9);
        sViewsWithIds.put(R.id.t4, 10);
        sViewsWithIds.put(R.id.t5, 11);
        sViewsWithIds.put(R.id.button, 12);
        sViewsWithIds.put(R.id.img2, 13);
        sViewsWithIds.put(R.id.img1, 14);
        sViewsWithIds.put(R.id.img3, 15);
        sViewsWithIds.put(R.id.img4, 16);
    }

    /**
     * All bits set at start. It becomes 1 in the constructor and 0 after the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Banner banner;
    @NonNull
    public final TextView button;
    @NonNull
    public final ImageView img0;
    @NonNull
    public final TextView img1;
    @NonNull
    public final TextView img2;
    @NonNull
    public final TextView img3;
    @NonNull
    public final TextView img4;
    @NonNull
    public final ImageView img5;
    @NonNull
    public final ImageView img6;
    @NonNull
    private final ScrollView mboundView0;
    @NonNull
    public final TextView online;
    @NonNull
    public final TextView t1;
    @NonNull
    public final TextView t2;
    @NonNull
    public final TextView t4;
    @NonNull
    public final TextView t5;
    @NonNull
    public final TextView user;
    @NonNull
    public final TextView user1;

    public Fragment1PublicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seventeen slots covers the root plus sixteen ids. For example, R.id.button is at 12, so
        // bindings[12] becomes button.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[4];
        this.button = (TextView) bindings[12];
        this.img0 = (ImageView) bindings[9];
        // img1 through img4 are cast to TextView, while img0, img5 and img6 are cast to ImageView.
        // Code that changes these fields must use the declared types.
        this.img1 = (TextView) bindings[14];
        this.img2 = (TextView) bindings[13];
        this.img3 = (TextView) bindings[15];
        this.img4 = (TextView) bindings[16];
        this.img5 = (ImageView) bindings[5];
        this.img6 = (ImageView) bindings[7];
        // The ScrollView root stays private. Clearing its tag stops bind from matching this view
        // again.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.online = (TextView) bindings[3];
        this.t1 = (TextView) bindings[6];
        this.t2 = (TextView) bindings[8];
        this.t4 = (TextView) bindings[10];
        this.t5 = (TextView) bindings[11];
        this.user = (TextView) bindings[1];
        this.user1 = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit under the lock. requestRebind then schedules the pass that
            // will clear it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock, so a long written by another thread is never seen
            // half-updated.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            default:
                // Every id, known or not, is reported as set, and no variable is stored.
                return true;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this always reports that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroes the flags under the lock. A later hasPendingBindings returns false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static Fragment1PublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, which may be null, and keeps the caller's
        // parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Fragment1PublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment1_public into the given parent, attaching it only if
        // attachToRoot is true, and returns this binding type.
        return DataBindingUtil.<Fragment1PublicBinding>inflate(inflater, R.layout.fragment1_public, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static Fragment1PublicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Fragment1PublicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root comes back detached, and then applies the same
        // tag check as bind.
        return bind(inflater.inflate(R.layout.fragment1_public, null, false), bindingComponent);
    }
    @NonNull
    public static Fragment1PublicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static Fragment1PublicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment1_public carries this tag. Any other view makes bind
        // throw, with the tag it found in the message.
        if (!"layout/fragment1_public_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Fragment1PublicBinding(bindingComponent, view);
    }
}
