/*
 * Adapts the banner library's image loader to ImageLoad.getImgSaveCookie, which prefixes the
 * attachment base URL and loads through a cookie-saving client.
 */
package com.zalberia.electricitynurse.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Banner需要的图片加载器实现类
 */

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        //Glide 加载图片简单用法
        String   value = (String)path;
        // The path must be a String; any other object fails the cast.
        ImageLoad.getImgSaveCookie(imageView,value,context);
    }

}
