/*
 * Loads order icons for OrderFragment rows through Glide, using an OkHttp client that carries the
 * session cookie. The constructor ties this view model and the fragment together in both
 * directions.
 */
package com.zalberia.electricitynurse.ui.view.order;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.zalberia.electricitynurse.http.ApiService;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OrderFragmentViewmodel {

    private Context mContext;
    OrderFragment mFragment;

    public void setFragment(OrderFragment fragment) {
        mFragment = fragment;
    }

    /**
     * The constructor hands itself to the fragment through setViewmodel, so the fragment can load
     * icons as soon as rows bind.
     */
    public OrderFragmentViewmodel(Context context, OrderFragment fragment) {
        mContext = context;
        mFragment = fragment;
        mFragment.setViewmodel(this);
    }

    /**
     * Each call builds a new client with the cookie interceptor and registers it as Glide's loader
     * for GlideUrl, then loads the icon path appended to a fixed attachment-stream base. Memory
     * and disk caching are both turned off, so every bind fetches the image again.
     */
    public void getImgSaveCookie(View v, String url) {

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(ApiService.putCookieInterceptor()).build();
        Glide.get(mContext).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        Log.d("url", url);
        url = "https://app.example/enanny/$admin/attachs/stream/" + url;
        Glide.with(mContext).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into((ImageView) v);
    }
}
