/*
 * Declares the app's REST calls as a Retrofit interface: verification codes, several login styles,
 * registration, user info, orders, attachments, messages, payments and QR codes. ApiService turns
 * it into a working client, and its converter choice decides how the ResultBean wrappers are
 * parsed. Every method returns an RxJava Observable that sends its request only when subscribed.
 * Paths are relative and resolve under ApiService.BASE_URL. Retrofit drops any @Query argument
 * passed as null, so optional filters can be skipped that way. A null @Path argument makes
 * Retrofit throw while building the request.
 */
package com.zalberia.electricitynurse.http;

import com.zalberia.electricitynurse.bean.CertifiedBean;
import com.zalberia.electricitynurse.bean.FeedBackBean;
import com.zalberia.electricitynurse.bean.HotActMesBean;
import com.zalberia.electricitynurse.bean.ImageBean;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.bean.OrderBean2;
import com.zalberia.electricitynurse.bean.OrderTypeBean;
import com.zalberia.electricitynurse.bean.PositionBean;
import com.zalberia.electricitynurse.bean.PositionDianBean;
import com.zalberia.electricitynurse.bean.PriceActionBean;
import com.zalberia.electricitynurse.bean.QrCodeBean;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.bean.ResultPageBean;
import com.zalberia.electricitynurse.bean.SysMsgBean;
import com.zalberia.electricitynurse.bean.UserBean;
import com.zalberia.electricitynurse.bean.UserInfoBean;
import com.zalberia.electricitynurse.bean.WeixinBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HttpService {

    /**
     * Both type and mobile become URL-encoded path segments, and the code travels as the validate
     * query parameter of a body-less POST.
     */
    @POST("validate/{type}/{mobile}")
    Observable<ResultBean> yanzhenmaJiaoyan(@Path("type") String type, @Path("mobile") String mobile, @Query("validate") String yanzhenma);

    /**
     * 获取注册时的验证吗
     *
     * @param mobile 手机号
     */
    @GET("validate/register/{mobile}")
    Observable<ResultBean> getYanzhenma(@Path("mobile") String mobile);

    //发送验证码
    @GET("validate/findpw/{mobile}")
    Observable<ResultBean> getYanzhenmaFindPsw(@Path("mobile") String mobile);

    /**
     * Unlike the other code requests, this one declares its payload as Boolean, so callers read
     * data without casting.
     */
    @GET("validate/regbind/{mobile}")
    Observable<ResultBean<Boolean>> getYanzhenma2(@Path("mobile") String mobile);

    /**
     * 获取登录时的验证吗
     *
     * @param mobile 手机号
     */
    @GET("validate/login/{mobile}")
    Observable<ResultBean> getYanzhenma1(@Path("mobile") String mobile);

    /**
     * The credentials go in the query string of a POST with no body, not in a form.
     */
    @POST("authentication/form")
    Observable<ResultBean<UserBean>> login(@Query("username") String username, @Query("password") String password);

    /**
     * Takes five query parameters. Any passed as null are left out of the URL.
     */
    @POST("authentication/formImage")
    Observable<ResultBean<UserBean>> loginPhotoYanzhenma(@Query("username") String username, @Query("password") String password, @Query("validate") String photoYanzhenma, @Query("userType") String userType, @Query("useToken") String useToken);

    @POST("authentication/formSms")
    Observable<ResultBean<UserBean>> smsLogin(@Query("username") String username, @Query("validate") String validate, @Query("useToken") String useToken);

    /**
     * The token is sent only as the _token query parameter.
     */
    @POST("authentication/refreshToken")
    Observable<ResultBean<UserBean>> tokenLogin(@Query("_token") String token);

    //注册
    @POST("$admin/siteUsers/register")
    Observable<ResultBean> reigister(@Query("validate") String validate, @Query("mobile") String mobile, @Query("password") String password);

    //注销
    @GET("authentication/logout")
    Observable<ResultBean> logout();

    //找回密码
    @POST("$admin/siteUsers/findpw")
    Observable<ResultBean> findBackPsw(@Query("mobile") String mobile, @Query("password") String psw, @Query("validate") String yanzhenma);

    /**
     * Takes no arguments, so the server identifies the user only from what the client adds, such
     * as the cookie interceptor chosen in ApiService.
     */
    @GET("enanny/userinfo/own")
    Observable<ResultBean<UserInfoBean>> getCurrentUserInfo();

    /**
     * 修改密码
     */
    @PATCH("enanny/userinfo/updatePw")
    Observable<ResultBean<UserBean>> modifyPsw(@Query("oldpw") String psw, @Query("newpw") String psw1);

    /**
     * FormUrlEncoded puts _model in the request body, and Retrofit encodes it itself. The
     * jsonEntity query parameters elsewhere are different because they are marked encoded.
     */
    @FormUrlEncoded
    @POST("enanny/consultation/save")
    Observable<ResultBean> uploadServiceReq(@Field(value = "_model") String reqDetail);

    /**
     * With encoded = true, Retrofit inserts the JSON without percent-encoding, so the caller must
     * encode it first. Response<Void> discards the body, and the result is read from the HTTP
     * status.
     */
    @POST("enanny/map/position")
    Observable<Response<Void>> uploadUserLocation(@Query(value = "jsonEntity", encoded = true) String datailJson);

    /**
     * Filters go as strings. A null for any of them, for example stampEnd, removes that parameter
     * from the query.
     */
    @GET("enanny/positions/getList")
    Observable<ResultBean<List<PositionBean>>> getUserTrack(@Query("oid") String oid, @Query("uid") String uid, @Query("type") String type, @Query("stampStart") String stampStart, @Query("stampEnd") String stampEnd);

    /**
     * Same jsonEntity name as the query-based uploads, but sent here as a form field that Retrofit
     * encodes.
     */
    @FormUrlEncoded
    @POST("enanny/useridentity/entity")
    Observable<ResultBean<CertifiedBean>> uploadCertified(@Field(value = "jsonEntity") String reqDetail);

    @GET("enanny/useridentity/getMyList")
    Observable<ResultBean<CertifiedBean>> getCertification();

    //获取当前用户在线
    @GET("enanny/count/onlineCount")
    Observable<ResultBean<String>> getCurrentWorkerQua();

    @GET("enanny/ordertype/getList")
    Observable<ResultBean<List<OrderTypeBean>>> getPublicOrderList();


    /**
     * The query string is inserted verbatim because it is marked encoded, so it must already be
     * percent-encoded.
     */
    @GET("enanny/ordertype")
    Observable<ResultBean<List<OrderTypeBean>>> getPublicOrderSort(@Query(value = "query", encoded = true) String query);

    /**
     * Combines a plain id with a jsonEntity that the caller must encode beforehand.
     */
    @POST("enanny/order/addOrderAPP")
    Observable<ResultBean<OrderBean>> addOrder(@Query("id") String id, @Query(value = "jsonEntity", encoded = true) String json);

    /**
     * 取消订单
     */
    @PATCH("enanny/order/cance")
    Observable<ResultBean<OrderBean>> cancelOrder(@Query("id") String oid, @Query("reason") String reason);


    /**
     * Ten optional string filters, each dropped when null. Page and size are strings, and the
     * reply wraps the orders in a ResultPageBean page.
     */
    @GET("enanny/order/getMyList")
    Observable<ResultBean<ResultPageBean<OrderBean>>> getMyList(@Query("descinfo") String descinfo, @Query("title") String title, @Query("startCreate") String startCreate, @Query("endCreate") String endCreate, @Query("startPre") String startPre, @Query("endPre") String endPre, @Query("status") String status, @Query("page") String page, @Query("size") String size, @Query("type") String type);

    //抢单池：其他用户已发布（status "1"）的订单
    @GET("enanny/order/getList")
    Observable<ResultBean<ResultPageBean<OrderBean>>> geList(@Query("status") String status, @Query("descinfo") String descinfo, @Query("title") String title, @Query("page") String page, @Query("size") String size);

    /**
     * The order id is a path segment, so a null id fails before any request is sent.
     */
    @GET("enanny/order/{id}")
    Observable<ResultBean<OrderBean>> getOrderDetail(@Path("id") String id);

    /**
     * The dataId and moduleId pair selects the attachments of one record.
     */
    @GET("$admin/attachs")
    Observable<ResultBean<List<ImageBean>>> getImgFujian(@Query("dataId") String oid, @Query("moduleId") String fujianType);

    /**
     * Same path as IMG_URL plus an id, but typed here as a ResultBean list.
     */
    @GET("$admin/attachs/stream/{id}")
    Observable<ResultBean<List<ImageBean>>> getImg(@Path("id") String imgId);

    //开始订单
    @PATCH("enanny/order/start")
    Observable<ResultBean<OrderBean>> startOrder(@Query("id") String orderId, @Query("lng") String lng, @Query("lat") String lat);

    //完成订单
    @PATCH("enanny/order/finish")
    Observable<ResultBean<OrderBean>> finishOrder(@Query("id") String orderId, @Query("type") String type, @Query("unableType") String unableTpye, @Query("desc") String desc, @Query("price") String price, @Query("isCash") String isCash);

    /**
     * Each MultipartBody.Part is sent as given, so the caller builds the name, filename and body
     * of each image part. The dataId and moduleId stay in the query string.
     */
    @Multipart
    @POST("$admin/attachs/batch")
    Observable<ResultBean<List<ImageBean>>> uploadImgs(@Query("dataId") String oid, @Query("moduleId") String obType, @Part List<MultipartBody.Part> imgs);

    //选择工作日志
    @GET("enanny/orderevent/getListById/{id}")
    Observable<ResultBean<List<OrderBean2>>> getOrderProcess(@Path("id") String orderId, @Query("types") String type1, @Query("exTypes") String type2, @Query("orderBy") String orderNum);

    /**
     * Rating, text and labels all go as query strings on a body-less POST.
     */
    @POST("enanny/order/evaluateOrder")
    Observable<ResultBean> uploadOrderComment(@Query("id") String orderId, @Query("commentLevel") String commentLevel, @Query("commentContent") String commentDetail, @Query("commentLabel") String lableStr);

    //抢单
    @PATCH("enanny/order/selectOrder")
    Observable<ResultBean<OrderBean>> selectOrder(@Query("id") String orderId, @Query("time") String time);

    //修改个人信息
    @PATCH("enanny/userinfo/update")
    Observable<ResultBean<UserInfoBean>> uploadUserInfo(@Query(value = "jsonEntity", encoded = true) String jsonEntity);

    //我的消息
    @GET("enanny/message/getMyList")
    Observable<ResultBean<ResultPageBean<SysMsgBean>>> getSysMes(@Query("page") String page, @Query("size") String size);

    //获取协会动态列表
    @GET("enanny/activity/page")
    Observable<ResultBean<ResultPageBean<HotActMesBean>>> getHotMes(@Query(value = "query", encoded = true) String query);

    ////活动id
    @GET("enanny/activity/{id}")
    Observable<ResultBean> getHotMesDetail(@Path("id") String proId);

    ///weixin
    @GET("enanny/wxpay/createOrder")
    Observable<ResultBean<WeixinBean>> getWeixin(@Query("oid") String orderId, @Query("type") String type);

    //价格动态
    @GET("enanny/price/page")
    Observable<ResultBean<ResultPageBean<PriceActionBean>>> getPriceList(@Query(value = "query", encoded = true) String query);


    /**
     * Exchanges the code from a WeChat sign-in for a UserBean.
     */
    @GET("social/weixin")
    Observable<ResultBean<UserBean>> getWeixinCookie(@Query("code") String code);

    /**
     * Variant that also sends a password.
     */
    @POST("social/regbind")
    Observable<ResultBean> reigisterWeixin(@Query("mobile") String mobile, @Query("password") String psw, @Query("validate") String yanzhenma);

    /**
     * Overload on the same endpoint that leaves the password parameter out of the URL entirely.
     */
    @POST("social/regbind")
    Observable<ResultBean> reigisterWeixin(@Query("mobile") String mobile, @Query("validate") String yanzhenma);

    /**
     * The mobile and name are sent as query parameters.
     */
    @POST("enanny/useridentity/enterpriseUser")
    Observable<ResultBean> registerCom(@Query("mobile") String mobile, @Query("name") String name);


    /**
     * The feedback JSON must be percent-encoded by the caller because it is marked encoded.
     */
    @POST("enanny/feedback/entity")
    Observable<ResultBean<FeedBackBean>> feedback(@Query(value = "jsonEntity", encoded = true) String jsonEntity);

    /**
     * Looks up one point by the given id.
     */
    @GET("enanny/map/getPoint")
    Observable<ResultBean<PositionDianBean>> getDGposition(@Query("id") String dianguaUid);

    //获取支付宝订单信息
    @GET("enanny/alipay/createOrder")
    Observable<ResultBean<String>> getAlipayId(@Query("oid") String orderId);

    //获取支付宝二维码
    @GET("enanny/qrcode/aliPayQrCode")
    Observable<ResultBean<String>> getAlipay(@Query("oid") String orderId);

    //获取我的二维码
    @GET("enanny/qrcode/getMyCode")
    Observable<ResultBean<QrCodeBean>> getQrCodeImg();

    //消息详情
    @GET("enanny/message/get/{id}")
    Observable<ResultBean<SysMsgBean>> getMsgDetail(@Path("id") String msgId);

}
