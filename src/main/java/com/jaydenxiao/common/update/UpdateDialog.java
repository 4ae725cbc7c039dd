/*
 * Shows a two-button AlertDialog with the given message. The positive button opens apkUrl with an
 * ACTION_VIEW intent, leaving any app that handles the link to deal with it. The negative button
 * only dismisses the dialog.
 */
package com.jaydenxiao.common.update;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.jaydenxiao.common.commonutils.ToastUtil;

/**
 * 版本更新提示框：“更新”交给浏览器/系统下载安装包
 */
public class UpdateDialog {

    public static void show(Context context, String updateMessage, String apkUrl) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(updateMessage)
                .setPositiveButton("更新", (dialog, which) -> {
                    // A null or empty URL stops here with a toast; the dialog still closes as
                    // usual for a button press.
                    if (TextUtils.isEmpty(apkUrl)) {
                        ToastUtil.showShort(context, "下载地址无效");
                        return;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl));
                    // NEW_TASK lets startActivity work when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        ToastUtil.showShort(context, "没有可用的下载程序");
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
