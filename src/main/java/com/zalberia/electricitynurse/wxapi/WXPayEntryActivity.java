/*
 * Receives the WeChat payment result. The activity creates an API client with the app ID from
 * WXEntryActivity and hands the launching intent to handleIntent, or a later intent via
 * onNewIntent, which then calls onResp. onResp shows a toast, posts a Fun event on the default
 * EventBus when the payment succeeded, and always finishes.
 */
package com.zalberia.electricitynurse.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jaydenxiao.common.commonutils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalberia.electricitynurse.bean.Fun;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    private ProgressDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, WXEntryActivity.WXID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the newest result when the running
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        dialog = new ProgressDialog(this, 0);
        Log.d("", "");
        // Only ERR_OK and ERR_COMM produce a toast; a cancelled payment or any other code closes
        // silently.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtil.showShort("支付成功");
            // Subscribers to Fun learn of the payment through this event, since this activity
            // closes right after.
            EventBus.getDefault().post(new Fun("微信支付成功"));

        }else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
            ToastUtil.showShort("支付失败");
        }
        finish();
    }
}
