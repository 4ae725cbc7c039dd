/*
 * Keeps account and device values in one private SharedPreferences file, opened through the
 * application context so every caller reaches the same file. The two login methods share one
 * editor builder that marks the user as logged in and writes the token and account fields.
 * setUserInfo overwrites the profile fields, and clearData wipes everything except a saved
 * location. Every write uses apply(), so reads see the new values at once while the disk write
 * happens later.
 */
package com.zalberia.electricitynurse.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jaydenxiao.common.baseapp.BaseApplication;
import com.zalberia.electricitynurse.bean.UserBean;
import com.zalberia.electricitynurse.bean.UserInfoBean;

/**
 * description: 本地存储（一个 SharedPreferences 文件），读取的字符串从不为 null
 */
public class SPUtils {
    /**
     * Both overloads of sp() open this file, so all keys below live together and clear() removes
     * all of them.
     */
    private static final String FILE_NAME = "electricity_nurse";
    /**
     * Written as true by putLogin and removed by clearData; no method here writes false.
     */
    private static final String IS_LOGIN = "isLogin";

    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String STATUS_SM = "status_sm";
    public static final String STATUS_DG = "status_dg";
    public static final String STATUS_QY = "status_qy";
    public static final String LEVEL = "level";
    // 设备定位，十进制字符串
    public static final String LAT = "lat";
    public static final String LNG = "lng";
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String TEL = "tel";
    public static final String NICK_NAME = "nick_name";
    public static final String PHOTO_HEAD = "photo_head";
    public static final String SEX = "sex";
    public static final String ID_NUM = "id_num";
    public static final String TOTAL_ORDER = "total_order";
    // 累计工作时长（毫秒）
    public static final String TOTAL_TIME = "total_time";
    public static final String ORDER_PUB = "order_pub";
    public static final String WORKER_ONLINE = "worker_online";
    public static final String JPUSH_ID = "jpush_id";
    public static final String PASSWORD = "password";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Resolves the file through BaseApplication's context, for callers that have no context of
     * their own.
     */
    private static SharedPreferences sp() {
        return sp(BaseApplication.getAppContext());
    }

    public static String getSharedStringData(String key) {
        return getSharedStringData(key, "");
    }

    public static String getSharedStringData(String key, String defValue) {
        String value = sp().getString(key, defValue);
        // Covers a null default: getSharedStringData(key, null) on a missing key returns ""
        // instead of null.
        return value == null ? "" : value;
    }

    public static void setSharedStringData(String key, String value) {
        // Putting null removes the key, so a later read returns the default.
        sp().edit().putString(key, value).apply();
    }

    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        // A missing key reads as false.
        return sp(context).getBoolean(key, false);
    }

    /**
     * 账号密码登录成功：记住登录状态、刷新令牌、账号信息和明文密码
     */
    public static void setLoginUserBean(UserBean bean, String password) {
        // The password goes into the same editor, so one apply() saves it together with the login
        // fields.
        putLogin(bean).putString(PASSWORD, password).apply();
    }

    /**
     * 验证码、令牌或微信登录成功
     */
    public static void setLoginUserBean2(UserBean bean) {
        putLogin(bean).apply();
    }

    private static SharedPreferences.Editor putLogin(UserBean bean) {
        // Returns the editor without applying it, so callers must call apply() or none of these
        // values is saved. Keys that UserBean does not supply, such as PHOTO_HEAD, keep their
        // earlier values.
        return sp().edit()
                .putBoolean(IS_LOGIN, true)
                .putString(REFRESH_TOKEN, bean.getToken())
                .putString(USER_ID, bean.getId())
                .putString(TEL, bean.getMobile())
                .putString(NICK_NAME, bean.getNickName())
                .putString(USER_NAME, bean.getUsername());
    }

    /**
     * 保存个人信息；null 值即删除该键（读取时得到 "" 或调用方给的默认值），
     * 没有 identity 时保留原有认证状态
     */
    public static void setUserInfo(UserInfoBean bean) {
        SharedPreferences.Editor editor = sp().edit()
                .putString(USER_ID, bean.getId())
                .putString(USER_NAME, bean.getUserName())
                .putString(TEL, bean.getTel())
                .putString(NICK_NAME, bean.getNickName())
                .putString(PHOTO_HEAD, bean.getPhotoUrl())
                .putString(SEX, bean.getSex())
                .putString(TOTAL_ORDER, bean.getOrderCount())
                .putString(TOTAL_TIME, bean.getWorkTime())
                .putString(ORDER_PUB, bean.getOrderPublish());
        // An identity whose fields are null removes those keys, which is different from having no
        // identity at all.
        UserInfoBean.IdentityBean identity = bean.getIdentity();
        if (identity != null) {
            editor.putString(STATUS_DG, identity.getStatusDG())
                    .putString(STATUS_SM, identity.getStatusSM())
                    .putString(STATUS_QY, identity.getStatusQY())
                    .putString(LEVEL, identity.getLevel())
                    .putString(ID_NUM, identity.getIdNumber());
        }
        editor.apply();
    }

    /**
     * 退出登录：清除账号相关数据，保留设备定位 LAT/LNG（属于设备而非账号，多处页面直接解析为数字）
     */
    public static void clearData() {
        // Saved first so they can be written back into the same editor; an editor applies clear()
        // before its puts, so the restored values survive it.
        String lat = getSharedStringData(LAT);
        String lng = getSharedStringData(LNG);
        SharedPreferences.Editor editor = sp().edit().clear();
        // LNG is restored only along with a stored LAT, so when LAT is missing, LNG is dropped as
        // well even if it was set.
        if (!lat.isEmpty()) {
            editor.putString(LAT, lat).putString(LNG, lng);
        }
        editor.apply();
    }
}
