/*
 * Shrinks images before they are used. Bounds are read first to choose a power-of-two sample size,
 * and the decoded bitmap is then scaled exactly within a box of 1280 by 720, turned to match the
 * image's orientation. The result is written as a JPEG into a new cache file. Every failure
 * returns the input file, so callers always get a file back.
 */
package com.jaydenxiao.common.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * 图片压缩：按 inSampleSize 采样并缩放到 720x1280 以内，JPEG 压缩后写入缓存目录的新文件
 */
public class Compressor {
    private static final int MAX_SHORT = 720;
    private static final int MAX_LONG = 1280;
    private static final int QUALITY = 80;
    /**
     * Created lazily under the class lock in getDefault; later calls ignore their context.
     */
    private static Compressor defaultInstance;
    private final File cacheDir;

    private Compressor(Context context) {
        // The application context is used, so the singleton holds no activity.
        cacheDir = new File(context.getApplicationContext().getCacheDir(), "compressor");
    }

    public static synchronized Compressor getDefault(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new Compressor(context);
        }
        return defaultInstance;
    }

    /**
     * 压缩单张图片，无法解码或写入失败时返回原文件
     */
    public File compressToFile(File file) {
        if (!file.isFile()) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the size, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int w = options.outWidth, h = options.outHeight;
        // An undecodable file leaves the size non-positive.
        if (w <= 0 || h <= 0) {
            return file;
        }
        // 按长短边分别限制，横竖图都适用
        int maxW = w > h ? MAX_LONG : MAX_SHORT, maxH = w > h ? MAX_SHORT : MAX_LONG;
        int sample = 1;
        // Doubles while both halved sides still fit the limits. For 4000x3000: with 1, 2000 and
        // 1500 both pass, giving 2; with 2, 1000 is below 1280, so sample stays 2.
        while (w / (sample * 2) >= maxW && h / (sample * 2) >= maxH) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        // 采样后仍超出范围则等比缩放
        float scale = Math.min(1f, Math.min((float) maxW / bitmap.getWidth(), (float) maxH / bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            // createScaledBitmap may return the same instance, which must not be recycled here.
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        try {
            // The result of mkdirs is ignored; if the folder is missing, createTempFile throws and
            // the original file is returned.
            cacheDir.mkdirs();
            // Each call gets a new, unique file; nothing here deletes old outputs.
            File out = File.createTempFile("compress_", ".jpg", cacheDir);
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            }
            return out;
        } catch (IOException e) {
            return file;
        } finally {
            // Runs on every path after the bitmap is decoded, including after a successful return.
            bitmap.recycle();
        }
    }

    /**
     * 订阅时依次压缩，发出压缩后的文件列表
     */
    public Observable<List<File>> compressToFileListAsObservable(List<File> files) {
        // Does nothing until subscribed and then runs on the subscribing thread. The output keeps
        // the input order and size.
        return Observable.fromCallable(() -> {
            List<File> result = new ArrayList<>();
            for (File file : files) {
                result.add(compressToFile(file));
            }
            return result;
        });
    }
}
