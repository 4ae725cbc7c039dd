/*
 * Collects preview options into one Intent through a chained Builder, then launches
 * PhotoPagerActivity for a result with REQUEST_CODE from either an Activity or a support Fragment.
 * Each setter only writes one extra under a package-private key. Calls can therefore come in any
 * order, and repeating a setter overwrites the earlier value.
 */
package com.jaydenxiao.common.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * 图片预览入口：PhotoPreview.builder().setPhotos(list).setCurrentItem(i).start(...)，
 * 结果 RESULT_OK，extra "SELECTED_PHOTOS" 为（可能删除过的）图片列表
 */
public class PhotoPreview {
    /**
     * Callers match this code in their result callback to recognise the preview's reply.
     */
    public static final int REQUEST_CODE = 666;
    static final String EXTRA_PHOTOS = "PHOTOS";
    static final String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";
    static final String EXTRA_SHOW_DELETE = "SHOW_DELETE";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final Intent intent = new Intent();

        public Builder setPhotos(ArrayList<String> photos) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photos);
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
            return this;
        }

        /**
         * 是否显示“删除”按钮，默认显示
         */
        public Builder setShowDeleteButton(boolean showDeleteButton) {
            intent.putExtra(EXTRA_SHOW_DELETE, showDeleteButton);
            return this;
        }

        public void start(Activity activity) {
            // Launches a copy of the collected intent, so the builder can be started again or
            // changed later without touching the launched intent.
            activity.startActivityForResult(new Intent(intent).setClass(activity, PhotoPagerActivity.class), REQUEST_CODE);
        }

        public void start(Context context, Fragment fragment) {
            // Starting through the fragment sends the result to the fragment's own result
            // callback; context only supplies the package for setClass.
            fragment.startActivityForResult(new Intent(intent).setClass(context, PhotoPagerActivity.class), REQUEST_CODE);
        }
    }
}
