/*
 * Saves and reads strings in the private "common_config" preferences file. Each call opens the
 * file by name through the given context.
 */
package com.jaydenxiao.common.actionUtil;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 公共模块的 SharedPreferences 存取（如 cookie）
 */
public class BaseSPUtils {
    private static final String SP_NAME = "common_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a read right afterwards already sees the new
        // value.
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * 未保存时返回 ""
     */
    public static String getSharedStringData(Context context, String key) {
        return sp(context).getString(key, "");
    }
}
