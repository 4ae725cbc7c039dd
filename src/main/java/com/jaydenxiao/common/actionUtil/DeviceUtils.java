/*
 * Reads the app's own package info; a missing package or a missing version name both give an empty
 * string.
 */
package com.jaydenxiao.common.actionUtil;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 设备与应用信息
 */
public class DeviceUtils {

    /**
     * 当前应用的版本名，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
