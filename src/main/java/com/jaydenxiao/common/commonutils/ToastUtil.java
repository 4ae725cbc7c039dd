/*
 * Shows short toasts, either through a given context or through the application context.
 */
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.widget.Toast;

import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * Toast 工具
 */
public class ToastUtil {

    /**
     * 使用应用 Context 显示短提示
     */
    public static void showShort(String msg) {
        // Needs BaseApplication.onCreate to have run first, since the context is null before that.
        showShort(BaseApplication.getAppContext(), msg);
    }

    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
