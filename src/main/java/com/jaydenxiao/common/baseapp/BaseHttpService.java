package com.jaydenxiao.common.baseapp;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * 描述：公共基础接口实例
 */

public interface BaseHttpService  {



    /**
     * 远程获取的接口信息
     */
    @GET
    Observable<String> getUserActionUrl(@Url String url);//GET_ACTION_URL
    /**
     * 获取远程Apk版本信息
     *
     * @param url 具体接口地址
     */
    @GET
    Observable<String> getApkVersion(@Url String url);

    /**
     * 用户行为统计接口
     */
    @FormUrlEncoded
    @POST("appbehavior/save")
    Observable<String> addUserAction(@FieldMap Map<String, String> options);

}
