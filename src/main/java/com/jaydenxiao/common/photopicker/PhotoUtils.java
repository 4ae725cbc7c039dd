/*
 * Shared view helpers for the photo screens. load sends a remote URL to Glide, or decodes a local
 * file into a downsampled, memory-cached bitmap. squareImageView makes grid cells, and topBar with
 * addButton builds a dark header row. decode caches by path plus target size, so one file
 * requested at two sizes is decoded and stored twice.
 */
package com.jaydenxiao.common.photopicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 图片选择/预览界面共用：缩略图解码（带缓存）、正方形图片控件、顶部栏
 */
public class PhotoUtils {
    /**
     * Cache budget in bytes is an eighth of the heap limit, capped at 64 MiB (64L << 20). For
     * example, a 256 MiB heap gives 32 MiB and a 1 GiB heap gives 64 MiB. The cap also keeps the
     * value inside int range before the cast.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) Math.min(Runtime.getRuntime().maxMemory() / 8, 64L << 20)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            // Counts bytes rather than entries, so the budget above tracks real bitmap memory.
            return value.getByteCount();
        }
    };

    /**
     * 显示图片：网络地址交给 Glide，本地文件按 size 采样解码
     */
    public static void load(ImageView view, String path, int size) {
        // Only these two prefixes go to Glide; anything else, other schemes included, is decoded
        // as a file path, and a null path throws here.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Glide.with(view.getContext()).load(path).into(view);
        } else {
            view.setImageBitmap(decode(path, size));
        }
    }

    /**
     * 以 inSampleSize 解码，使宽高不小于 size 的最大 2 的幂采样，无法解码时返回 null
     */
    public static Bitmap decode(String path, int size) {
        // Path and size together form the key, so the same file at different sizes gets separate
        // entries.
        String key = path + "#" + size;
        Bitmap bitmap = cache.get(key);
        if (bitmap != null) {
            return bitmap;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions into options; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Non-positive bounds mean the file is missing or not a decodable image, so null is
        // returned and nothing is cached.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Doubles the sample while one more halving still keeps both sides at or above size. For
        // 4000x3000 with size 240, the sample goes 1, 2, 4, 8. It stops at 8 because 3000/16 = 187
        // is below 240, so the decoded bitmap is about 500x375.
        while (options.outWidth / (sample * 2) >= size && options.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null) {
            cache.put(key, bitmap);
        }
        return bitmap;
    }

    /**
     * 高度等于宽度的图片控件（网格单元）
     */
    public static ImageView squareImageView(Context context) {
        ImageView view = new ImageView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // Passes the width spec as the height spec, so the view measures itself square at
                // whatever width the parent allows.
                super.onMeasure(widthMeasureSpec, widthMeasureSpec);
            }
        };
        // CENTER_CROP fills the square and trims the longer side instead of leaving empty bars.
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return view;
    }

    public static int dp(Context context, float dp) {
        // Adding 0.5 before truncation rounds to nearest; 12dp at density 2.625 is 31.5 + 0.5 = 32
        // px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 深色顶部栏，title 占据剩余宽度
     */
    static LinearLayout topBar(Context context, TextView title) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor("#333333"));
        bar.setGravity(Gravity.CENTER_VERTICAL);
        int p = dp(context, 12);
        title.setPadding(p, p, p, p);
        title.setTextColor(Color.WHITE);
        title.setTextSize(18);
        // Zero width with weight 1 gives the title all space the buttons added later by addButton
        // leave over, pushing those buttons to the right edge.
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return bar;
    }

    static TextView addButton(LinearLayout bar, String text, View.OnClickListener listener) {
        TextView button = new TextView(bar.getContext());
        int p = dp(bar.getContext(), 12);
        button.setPadding(p, p, p, p);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(16);
        button.setOnClickListener(listener);
        // Buttons are appended after the title, so they line up to its right in the order they are
        // added.
        bar.addView(button);
        return button;
    }
}
