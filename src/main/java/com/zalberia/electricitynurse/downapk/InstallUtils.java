/*
 * Downloads an APK from a URL on a new background thread and then opens the system package
 * installer for it. Network and file work run off the main thread. The toast on failure and the
 * install intent are posted back to the main looper.
 */
package com.zalberia.electricitynurse.downapk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description: 下载新版本 APK 并交给系统安装
 */
public class InstallUtils {

    /**
     * 后台线程下载到应用外部文件目录（无外部存储时用内部目录），完成后在主线程打开安装界面
     */
    public static void updateApk(Context context, String url) {
        // Only the application context is captured by the thread, not the caller's context.
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File dir = app.getExternalFilesDir(null);
            // Falls back to internal storage when getExternalFilesDir returns null.
            if (dir == null) dir = app.getFilesDir();
            // Uses a fixed name, so each download overwrites the previous file.
            File apk = new File(dir, "update.apk");
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                // A non-success status or a missing body becomes an IOException, which the catch
                // below turns into the failure toast.
                if (!response.isSuccessful() || response.body() == null) {
                    throw new IOException("HTTP " + response.code());
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
                }
                // Posted only after both streams have closed, so the installer sees the complete
                // file.
                main.post(() -> install(app, apk));
            } catch (Exception e) {
                main.post(() -> Toast.makeText(app, "新版本下载失败", Toast.LENGTH_SHORT).show());
            }
        }).start();
    }

    private static void install(Context context, File apk) {
        // The authority must match a FileProvider entry declared under this package name with the
        // .fileprovider suffix. Otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed because the activity is started from an application context. The read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
