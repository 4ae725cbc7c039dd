/*
 * Builds Retrofit implementations of HttpService against one base URL, and holds that URL plus the
 * cookie-mode constants callers pass in. Each call to a getter creates a new OkHttpClient with
 * 30-second connect, read and write timeouts. It may add one cookie interceptor from
 * BaseApiService, then picks a string or Gson converter. It also wires in the RxJava 2 call
 * adapter so every HttpService method returns an Observable.
 */
package com.zalberia.electricitynurse.http;

import com.jaydenxiao.common.baseapp.BaseApiService;
import com.jaydenxiao.common.baseapp.StringConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiService extends BaseApiService {

    /**
     * Retrofit requires a trailing slash on baseUrl. Relative paths such as validate/... or
     * $admin/... resolve beneath it.
     */
    public static final String BASE_URL = "https://service.example/enanny/";

    /**
     * Ends with a slash so an attachment id can be appended, matching the
     * $admin/attachs/stream/{id} path in HttpService. IMG_URL_1 is the same string without the
     * slash.
     */
    public static final String IMG_URL = "https://service.example/enanny/$admin/attachs/stream/";//获取图片路径
    public static final String IMG_URL_1 = "https://service.example/enanny/$admin/attachs/stream";//获取图片路径

    /**
     * Values for cookieState. NO_COOKIE adds no interceptor, SAVE_COOKIE adds the base class's
     * save-cookie interceptor and SET_COOKIE its put-cookie interceptor.
     */
    public static final int NO_COOKIE = 0;
    public static final int SAVE_COOKIE = 1;
    public static final int SET_COOKIE = 2;

    /**
     * Builds the same client, converter and adapter configuration as getHttpService below.
     */
    public static HttpService getHttpService1(int cookieState, boolean isRespongString) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        switch (cookieState) {
            case NO_COOKIE:
                break;
            case SAVE_COOKIE:
                builder.addInterceptor(saveCookieInterceptor());
                break;
            case SET_COOKIE:
                builder.addInterceptor(putCookieInterceptor());
                break;
        }
        Converter.Factory fatory;
        if (isRespongString) {
            fatory = StringConverterFactory.creat();
        } else {
            fatory = GsonConverterFactory.create();
        }
        OkHttpClient client = builder.build();
        Retrofit retrofit = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(fatory).client(client).baseUrl(BASE_URL).build();
        return retrofit.create(HttpService.class);
    }

    /**
     * Any cookieState other than 1 or 2, for example 5, falls through the switch and behaves like
     * NO_COOKIE. Passing isRespongString true selects StringConverterFactory instead of Gson for
     * response bodies.
     */
    public static HttpService getHttpService(int cookieState, boolean isRespongString) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS);
        switch (cookieState) {
            case NO_COOKIE:
                break;
            case SAVE_COOKIE:
                builder.addInterceptor(saveCookieInterceptor());
                break;
            case SET_COOKIE:
                builder.addInterceptor(putCookieInterceptor());
                break;
        }
        Converter.Factory fatory;
        if (isRespongString) {
            fatory = StringConverterFactory.creat();
        } else {
            fatory = GsonConverterFactory.create();
        }
        OkHttpClient client = builder.build();
        // RxJava2CallAdapterFactory.create() runs each request synchronously on the subscribing
        // thread, so callers need to subscribe on a background scheduler. Each subscription sends
        // the request again.
        Retrofit retrofit = new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(fatory).client(client).baseUrl(BASE_URL).build();
        return retrofit.create(HttpService.class);
    }


}
