/*
 * Builds Retrofit clients for BaseHttpService against BASE_URL. getBaseHttpService sets 30-second
 * connect, read and write timeouts on OkHttp, optionally adds one of two cookie interceptors, and
 * picks a String or Gson converter. The two interceptors share state only through the "cookie"
 * entry in BaseSPUtils shared data: saveCookieInterceptor stores a response's Set-Cookie value
 * there, and putCookieInterceptor sends it back as a Cookie header. So a SAVE_COOKIE client has to
 * have received a cookie before a SET_COOKIE client has one to send.
 */
package com.jaydenxiao.common.baseapp;

import com.jaydenxiao.common.actionUtil.BaseSPUtils;
import com.jaydenxiao.common.commonutils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseApiService {
    /**
     * 基本的网络请求储存cookie的类型
     */
    public static final int NO_COOKIE = 0;
    public static final int SAVE_COOKIE = 1;
    public static final int SET_COOKIE = 2;


    public static final String BASE_URL = "http://www.server.example:19002/";
     public static final String GET_ACTION_URL = "http://www.server.example:8888/http/app/userActionUrl.txt";
    public static final String USER_ACTION_URL = "http://www.server.example:19002/appbehavior/save";
    public static final String APK_VERSION_URL = "http://www.server.example:8888/http/haiyang/androidPad/androidPad_updates_apk.json";
    public static final String SHIP_DATA_VERSION_URL = "http://www.server.example:8888/http/haiyang/androidPad/androidPad_updates_cert.json";

    /***
     * @param cookieType: 0：不需要保存cookie ,1 :保存cookie ,2:传入cookie
     * @param responseIsString 返回的数据类型是否为String
     * @return BaseHttpService接口对象
     */
    public static BaseHttpService getBaseHttpService(int cookieType, boolean responseIsString) {
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);

        // Any other cookieType, including NO_COOKIE, adds no interceptor; getBaseHttpService(5,
        // false) gives a plain client.
        switch (cookieType) {
            case SAVE_COOKIE:
                okBuilder.addInterceptor(saveCookieInterceptor());
                break;
            case SET_COOKIE:
                okBuilder.addInterceptor(putCookieInterceptor());
                break;
        }

        // The converter decides how response bodies become return values: StringConverterFactory
        // for raw text, Gson for JSON mapped onto the declared type.
        Converter.Factory factory;
        if (responseIsString) {
            factory = StringConverterFactory.creat();
        } else {
            factory = GsonConverterFactory.create();
        }
        OkHttpClient client = okBuilder.build();

        // A new OkHttpClient and Retrofit are built on every call; nothing is cached between
        // calls. The RxJava2 call adapter is what lets the interface methods return Observable.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(factory)
                .client(client)
                .baseUrl(BASE_URL)
                .build();

        return retrofit.create(BaseHttpService.class);
    }


    /****
     * 保存cookie
     */
    public static Interceptor saveCookieInterceptor() {
        // 从响应头中获取 cookie 并保存的拦截器
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The request goes out first; the header is read from the response, which is then
                // returned unchanged.
                Response response = chain.proceed(chain.request());

                // When the response has no Set-Cookie header, the stored cookie keeps its previous
                // value.
                if (!StringUtils.isNullOrEmpty(response.header("Set-Cookie"))) {
                    // With no scheduler given, just(...).subscribe runs synchronously on the
                    // interceptor's thread, so the value is saved before the response is returned.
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
                                    // Overwrites any cookie saved earlier under the same key.
                                    BaseSPUtils.setSharedStringData(BaseApplication.getAppContext(), "cookie", s);
                                }
                            });
                }

                return response;
            }
        };
        return interceptor;
    }


    /***
     * 设置cookie
     */
    public static Interceptor putCookieInterceptor() {
        // 在请求头中带上已保存 cookie 的拦截器
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                Request.Builder request = chain.request().newBuilder();
                // The cookie is read from shared data on each request, so a value saved later by a
                // SAVE_COOKIE client is picked up without rebuilding this client.
                String cookie = BaseSPUtils.getSharedStringData(BaseApplication.getAppContext(), "cookie");
                // addHeader appends rather than replaces, so any Cookie header already on the
                // request is kept alongside this one.
                request.addHeader("Cookie", cookie);
                return chain.proceed(request.build());
            }
        };
        return interceptor;

    }

}
