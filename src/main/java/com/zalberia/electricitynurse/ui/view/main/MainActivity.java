/*
 * On start, asks for location, storage and phone-state permissions and loads the current user's
 * profile, then picks which main screen to show. A successful load stores the profile, sets the
 * JPush registration id as the push alias, saves that id and sends it with the user id to the
 * server. The main screen is MainFragment when the user's statusDG is "1" and MainFragmentPublic
 * otherwise. A failed response or an error also falls back to MainFragmentPublic and shows a
 * toast. onActivityResult handles request code 123, and onDestroy stops location updates in the
 * application.
 */
package com.zalberia.electricitynurse.ui.view.main;

import android.Manifest;
import android.content.Intent;
import android.util.ArrayMap;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jaydenxiao.common.update.CheckUpdateTask;
import com.jaydenxiao.common.update.UpdateDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.app.MyApplication;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.bean.UserInfoBean;
import com.zalberia.electricitynurse.databinding.ActivityBaseBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.utils.UrlMapUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MainActivity extends BaseActivity<ActivityBaseBinding> {
    private CheckUpdateTask checkUpdateTask;
    private String updateMessage;
    private String apkUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        // The permission request and the user fetch both start here; the screen choice waits only
        // on the user fetch, not on the permission answer.
        requestPermission();
        getCurrentUserInfo();
    }

    //请求权限
    private void requestPermission() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(needPermissions)
                .subscribe(aBoolean -> {
                    if (!aBoolean) {
                        ToastUtil.showShort(MainActivity.this, "请打开定位权限！");
                    }
                });
    }

    /**
     * The field initializer runs at construction, before initView, so the array is ready even
     * though it is declared below its use.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    @Override
    protected int getFrameLayoutId() {
        return R.id.frameLayout;
    }


    private void getCurrentUserInfo() {
        // The request runs on an IO thread and its result is handled on the main thread, where the
        // fragment replacement happens.
        ApiService
                .getHttpService(ApiService.SET_COOKIE, false)
                .getCurrentUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userInfoBeanResultBean -> {
                            if (userInfoBeanResultBean.isSuccess()) {

                                SPUtils.setUserInfo(userInfoBeanResultBean.getData());
                                // The same registration id serves as the push alias, the value
                                // stored under JPUSH_ID and the appAlias sent to the server.
                                String appAlias = JPushInterface.getRegistrationID(this);
                                JPushInterface.setAlias(this, 0, appAlias);//以极光推送注册ID作为别名
                                SPUtils.setSharedStringData(this, SPUtils.JPUSH_ID, appAlias);
                                // 上传个人信息和极光推送id
                                Map<String, String> map = new ArrayMap<>();
                                map.put("id", userInfoBeanResultBean.getData().getId());
                                map.put("appAlias", appAlias);
                                // The upload is not awaited; the screen choice below goes ahead
                                // whatever it returns.
                                uploadUserInfo(map);

                                // Only statusDG "1" gets MainFragment; any other value goes to the
                                // public screen.
                                if (userInfoBeanResultBean.getData().getIdentity().getStatusDG().equals("1")) {

                                    replaceFragment2(MainFragment.instance());
                                } else {

                                    replaceFragment2(MainFragmentPublic.instance());
                                }

                            } else {
                                replaceFragment2(MainFragmentPublic.instance());
                                ToastUtil.showShort("获取用户个人信息失败");
                            }
                        },
                        throwable -> {
                            replaceFragment2(MainFragmentPublic.instance());
                            ToastUtil.showShort("获取用户个人信息失败");
                        });
    }

    private void uploadUserInfo(Map<String, String> map) {
        // Both the result and any error are ignored, so a failed upload shows nothing to the user.
        ApiService
                .getHttpService(ApiService.SET_COOKIE, false)
                .uploadUserInfo(UrlMapUtil.convert1(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<UserInfoBean>>() {
                               @Override
                               public void accept(ResultBean<UserInfoBean> userInfoBeanResultBean) throws Exception {
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, a cancelled result shows the permission toast and any other
        // result code opens the update dialog with the stored message and download address.
        if (requestCode == 123) {
            Log.d("", "");
            if (resultCode == RESULT_CANCELED) {
                ToastUtil.showShort("请开启安装海洋执法应用的权限");
            } else {
                UpdateDialog.show(this, updateMessage, apkUrl);
            }

        }
    }

    @Override
    protected void onDestroy() {
        ((MyApplication) getApplication()).stopLocation();
        super.onDestroy();
    }

}
