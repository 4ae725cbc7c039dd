/*
 * Handles the WeChat login callback. onCreate builds the WeChat API client with the shared app ID,
 * registers it and passes the launching intent to handleIntent, which calls back onReq or onResp
 * on this activity. onResp forwards the authorization code from a successful SendAuth response to
 * getWeixinCode; any other response just closes the activity. getWeixinCode sends the code to the
 * server on an IO thread. Back on the main thread, it routes by result code to registration, to
 * the main screen with the saved login data, or to a toast.
 */
package com.zalberia.electricitynurse.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.FrameLayout;

import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.login.LoginActivity;
import com.zalberia.electricitynurse.ui.view.login.RegisterActivity;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @description <h1> 微信入口activity </h1>
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
    /**
     * Also read by WXPayEntryActivity when it creates its own API client, so both callbacks use
     * the same app ID.
     */
    public static final String WXID = "YOUR_WECHAT_APP_ID";  //此处设置为APP ID即可
    private IWXAPI mWxApi;
    private FrameLayout mFrameLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        mFrameLayout = findViewById(R.id.frameLayout);
        mWxApi = WXAPIFactory.createWXAPI(this, WXEntryActivity.WXID, false);
        mWxApi.registerApp(WXID);
        // A null intent is skipped, and no callback then arrives, so the activity stays open until
        // something else finishes it.
        if (getIntent() != null)
            mWxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.d("s", "");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("s", "");
        // Only a SendAuth response with ERR_OK carries a usable code; a cancelled or denied login,
        // or any other response type, finishes the activity with no message.
        if (baseResp instanceof SendAuth.Resp && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            getWeixinCode(((SendAuth.Resp) baseResp).code);
        } else {
            finish();
        }
    }

    /**
     * Exchanges the code through the SET_COOKIE service; the request runs on an IO thread and the
     * result is handled on the main thread, so the activity can start screens and show toasts.
     */
    private void getWeixinCode(String code) {
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getWeixinCookie(code).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(resultBean -> {
                    Log.d("d","");
                    // 8：跳转注册；1：保存登录信息并进入主页
                    if(resultBean.getCode()== 8){
                        startActivity(new Intent(WXEntryActivity.this, RegisterActivity.class));
                        finish();
                    }else if(resultBean.getCode()==1){
                        startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                        // Saved during this callback, before MainActivity is created, so the new
                        // screen can read the stored login data.
                        SPUtils.setLoginUserBean2(resultBean.getData());
                        AppManager.getAppManager().finishAllActivity();
                        finish();
                    }else {
                        // Any other code shows the server's message and closes this activity,
                        // leaving the user on the screen below it.
                        ToastUtil.showShort(resultBean.getMsg());
                        finish();
                    }
                },throwable -> {
                    // A failed request shows the error text and sends the user back to
                    // LoginActivity to try again.
                    ToastUtil.showShort( throwable.getMessage());
                    startActivity(new Intent(WXEntryActivity.this,LoginActivity.class));
                    finish();
                });
    }
}
