/*
 * Requests runtime permissions for one activity through AndPermission. It runs the stored callback
 * when the request is granted and shows a toast when it is denied. The callback is read at grant
 * time, so setCallback has to be called before the result arrives.
 */
package com.zalberia.electricitynurse.utils;

import android.app.Activity;
import android.widget.Toast;

import com.yanzhenjie.permission.AndPermission;

/**
 * description: 运行时权限申请（AndPermission），全部授予后回调 Callback.call()
 */
public class PermissionUtil {
    private final Activity activity;
    private Callback callback;

    public interface Callback {
        void call();
    }

    public PermissionUtil(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void requestPermission(String... permissions) {
        AndPermission.with(activity)
                .runtime()
                .permission(permissions)
                .onGranted(granted -> {
                    // With no callback set, a grant triggers nothing further.
                    if (callback != null) callback.call();
                })
                .onDenied(denied -> Toast.makeText(activity, "权限被拒绝，请在设置中开启", Toast.LENGTH_SHORT).show())
                .start();
    }
}
