/*
 * Loads images into views through Glide. Each method first builds an OkHttp client with a cookie
 * interceptor and registers it as Glide's loader for URL-to-stream fetches. The static methods
 * differ in which interceptor they use, whether the path is prefixed with the fixed attachment
 * base URL, caching, scaling and fallback drawables. The instance method getImgSaveCookie5 needs a
 * Callback1, supplied through the Builder or setCallback1, because its inline interceptor asks it
 * whether a cookie is already held before storing one from the response.
 */
package com.zalberia.electricitynurse.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.StringSignature;
import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.widget.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 描述： glide图片工具类</br>
 */

public class ImageLoad {


    /**
     * Consulted on each response that carries Set-Cookie in getImgSaveCookie5, so it must be
     * non-null by then.
     */
    Callback1 mCallback1;
    public void setCallback1(Callback1 callback1) {
        mCallback1 = callback1;
    }




    /**
     * Registration replaces the loader on the app-wide Glide instance, so the client built by the
     * latest call of any of these methods serves later network loads, not only this one. This
     * variant uses the save-cookie interceptor and skips only the memory cache, so the disk cache
     * can still serve the image.
     */
    public static void getImgSaveCookie(View v, String url, Context context){
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ApiService.saveCookieInterceptor())
                .build();
        //注意自定义模块化，必须要看Glide版本
        Glide.get(context).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        Log.d("url",url);
        // The path is appended as is, without encoding, so it must already be a valid path
        // segment.
        String testUrl = "https://images.example/enanny/$admin/attachs/stream/"+url;
        Glide.with(context).load(testUrl).skipMemoryCache(true).fitCenter().into((ImageView) v);
}
    /**
     * Uses the put-cookie interceptor and disables both memory and disk caching, so the image is
     * fetched anew each time; ic_add shows while loading and on failure.
     */
    public static void getImgSaveCookie1(View v, String url, Context context){
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ApiService.putCookieInterceptor())
                .build();
        //注意自定义模块化，必须要看Glide版本
        Glide.get(context).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        Log.d("url",url);
        String testUrl = "https://images.example/enanny/$admin/attachs/stream/"+url;
        Glide.with(context).load(testUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.ic_add).placeholder(R.drawable.ic_add).into((ImageView) v);
    }

    /**
     * Casts the view to CircleImageView, so passing any other ImageView throws ClassCastException.
     * It crops to fill and falls back to ic_head on error, with no placeholder.
     */
    public static void getImgSaveCookie2(View v, String url, Context context){
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ApiService.putCookieInterceptor())
                .build();
        //注意自定义模块化，必须要看Glide版本
        Glide.get(context).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        Log.d("url",url);
        String testUrl = "https://images.example/enanny/$admin/attachs/stream/"+url;
        Glide.with(context).load(testUrl).centerCrop().error(R.drawable.ic_head).into((CircleImageView) v);
    }
    /**
     * Same as getImgSaveCookie2, but it accepts any ImageView and also shows ic_head while
     * loading.
     */
    public static void getImgSaveCookie3(View v, String url, Context context){
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ApiService.putCookieInterceptor())
                .build();
        //注意自定义模块化，必须要看Glide版本
        Glide.get(context).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        Log.d("url",url);
        String testUrl = "https://images.example/enanny/$admin/attachs/stream/"+url;
        Glide.with(context).load(testUrl).centerCrop().error(R.drawable.ic_head).placeholder(R.drawable.ic_head).into((ImageView) v);
    }



    /**
     * Unlike the others, this loads url unchanged as a full address, with no caching at all and
     * ic_yanzhenma_holder on error.
     */
    public static void getImgSaveCookie4(View v, String url, Context context){
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(ApiService.saveCookieInterceptor())
                .build();
        //注意自定义模块化，必须要看Glide版本
        Glide.get(context).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        Log.d("url",url);
        Glide.with(context).load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.drawable.ic_yanzhenma_holder).into((ImageView) v);
    }


    /**
     * Each Set-Cookie header the server returns is saved to shared preferences under "cookie"
     * unless mCallback1.hasCookie() reports true. The time-based signature gives every call a new
     * cache key, so Glide never reuses an earlier result for it.
     */
    public  void getImgSaveCookie5(View v, String url, Context context){
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response = chain.proceed(request);
                        //这里获取请求返回的cookie
                        if (!StringUtils.isNullOrEmpty(response.header("Set-Cookie"))){
                            // No scheduler is set, so the consumer runs synchronously on the
                            // OkHttp thread before the response goes back to Glide. The map step
                            // returns its input unchanged.
                            Observable.just(response.header("Set-Cookie"))
                                    .map(new Function<String, String>() {
                                        @Override
                                        public String apply(@NonNull String s) throws Exception {

                                            return s;
                                        }
                                    })
                                    .subscribe(new Consumer<String>() {
                                        @Override
                                        public void accept(String s) throws Exception {
                                            Log.e("secondSaveCookie","cookie received");
                                            // Throws if no Callback1 was supplied before a
                                            // cookie-bearing response arrived.
                                            boolean islogin = mCallback1.hasCookie();
                                            if (!islogin) {
                                                BaseSPUtils.setSharedStringData(BaseApplication.getAppContext(), "cookie",s);
                                            }
                                        }

                                    });
                        }



                        // The response is returned untouched whether or not a cookie was stored.
                        return response;
                    }
                }).build();
        //注意自定义模块化，必须要看Glide版本
        Glide.get(context).register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
        Log.d("url",url);

        Glide.with(context).load(url)
                .signature(new StringSignature(String.valueOf(System.currentTimeMillis())))
                .error(R.drawable.ic_yanzhenma_holder)
                .into((ImageView) v);
    }



    /**
     * A false answer lets the interceptor write the received cookie to preferences; true leaves
     * the stored one alone.
     */
    public interface Callback1{
        boolean hasCookie();
    }

    /**
     * Private, so instances come only from Builder.create(), which copies the builder's callback.
     */
    private ImageLoad(Builder builder) {
        mCallback1 = builder.mCallback2;
    }


    /**
     * Collects a callback through setCallback2 and creates an ImageLoad holding it; the setter
     * returns the builder for chaining.
     */
    public static class Builder{

        Callback1 mCallback2 ;




        public Builder setCallback2(Callback1 callback1) {
            mCallback2 = callback1;
            return this;
        }

        public ImageLoad create(){
            return new ImageLoad(this);
        }
    }



}
