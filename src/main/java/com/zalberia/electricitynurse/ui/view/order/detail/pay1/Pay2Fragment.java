/*
 * Lets the user pay an order through one of two SDK flows and then reopens the order detail
 * screen. The Alipay button fetches an order string from the server, runs PayTask.payV2 on a new
 * thread and posts the result map to mHandler. The WeChat button fetches signed prepay fields and
 * sends a PayReq through IWXAPI; the only completion handled here is a Fun event on EventBus. Both
 * paths show the shared progress dialog, wait two seconds, finish the host activity and start
 * OrderDetailActivity with the id and user arguments. initView registers with EventBus and
 * onDestroyView unregisters.
 */
package com.zalberia.electricitynurse.ui.view.order.detail.pay1;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.Fun;
import com.zalberia.electricitynurse.bean.WeixinBean;
import com.zalberia.electricitynurse.databinding.Fragment2PayBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.order.detail.OrderDetailActivity;
import com.zalberia.electricitynurse.utils.RxjavaUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Pay2Fragment extends BaseFragment<Fragment2PayBinding> {
    private String id;
    private String user;
    /**
     * One dialog is shared by both buttons, the handler and onEvent. It is made non-cancellable,
     * so the user cannot dismiss it while a request or the post-payment delay runs.
     */
    private ProgressDialog dialog;
    /**
     * This is assigned only when a WeChat prepay response succeeds, and stays null until then.
     */
    private IWXAPI api;

    public static Pay2Fragment newInstance(String id,String user) {
        Pay2Fragment fragment = new Pay2Fragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("user", user);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2_pay;
    }

    @Override
    protected void initView() {
        id = getArguments().getString("id");
        user = getArguments().getString("user");

        // The isRegistered check stops a repeated initView from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        dialog = new ProgressDialog(mActivity, 0);
        dialog.setMessage("请求中..");

        dataBinding.include.leftTV.setOnClickListener(v -> removeFragment());
        dataBinding.include.titleTV.setText("订单支付");
        initClick();
    }

    private void initClick() {
        dataBinding.zhifubaoPay.setOnClickListener(v -> {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // The response data is the order info string that payV2 takes, and it is passed to pay
            // unchanged.
            ApiService.getHttpService(ApiService.SET_COOKIE, false).getAlipayId(id)
                    .compose(RxjavaUtil.io())
                    .subscribe(result -> {
                        dialog.dismiss();
                        String app_id = result.getData();
                        pay(app_id);
                    }, throwable -> {
                        dialog.dismiss();
                        ToastUtil.showShort("网络加载异常");
                    });
        });

        dataBinding.weixinPay.setOnClickListener(v -> {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            ApiService.getHttpService(ApiService.SET_COOKIE, false).getWeixin(id, "APP")
                    .compose(RxjavaUtil.io())
                    .subscribe(result -> {
                        dialog.dismiss();
                        // When isSuccess is false, the dialog is dismissed with no message and no
                        // request goes out.
                        if (result.isSuccess()) {
                            WeixinBean bean = result.getData();
                            // A new api object is created on each successful response. Every
                            // PayReq field except packageValue is copied from the server's
                            // WeixinBean; packageValue is a fixed string.
                            api = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
                            PayReq req = new PayReq();
                            req.packageValue = "Sign=WXpay";
                            req.partnerId = bean.getPartnerid();
                            req.appId = bean.getAppid();
                            req.nonceStr = bean.getNoncestr();
                            req.prepayId = bean.getPrepayid();
                            req.timeStamp = bean.getTimestamp();
                            req.sign = bean.getSign();
                            // sendReq only hands the request over and returns no payment outcome;
                            // this class reacts only to the Fun event in onEvent.
                            api.sendReq(req);
                        }
                    }, throwable -> {
                        dialog.dismiss();
                        ToastUtil.showShort("网络加载异常");
                    });
        });
    }

    /**
     * This is the Message.what value that marks a payV2 result posted from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    dialog.show();
                    dialog.setCancelable(false);
                    @SuppressWarnings("unchecked")
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String resultStatus = map.get("resultStatus");
                    // Only resultStatus 9000 shows the success toast. Any other status still waits
                    // two seconds and reopens the detail screen, with no other message.
                    if (resultStatus.equals("9000")) {
                        ToastUtil.showShort("支付成功");

                    }
                    // This keeps the dialog up for two seconds, then finishes the host activity
                    // and starts OrderDetailActivity with the id and user arguments. The error
                    // consumer only dismisses the dialog.
                    Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            dialog.dismiss();
                            mActivity.finish();
                            startActivity(new Intent(mActivity, OrderDetailActivity.class).putExtra("id", id).putExtra("user", user));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            dialog.dismiss();
                        }
                    });

                    Log.d("", "");
                }
                break;
                default:
                    break;
            }
        }
    };

    private void pay(String app_id) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                // payV2 blocks until the payment UI completes, which is why pay runs it on its own
                // thread; the true argument asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(app_id, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map goes back to mHandler under SDK_PAY_FLAG, the only value
                // handleMessage acts on.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the dialog can be shown here; a
     * Fun with any other message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Fun fun) {
        if (fun.getMessage().equals("微信支付成功")) {
            dialog.show();
            dialog.setCancelable(false);
            // This uses the same two-second delay and the same navigation as the payV2 path in
            // mHandler.
            Observable.timer(2, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    dialog.dismiss();
                    mActivity.finish();
                    startActivity(new Intent(mActivity, OrderDetailActivity.class).putExtra("id", id).putExtra("user",user));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    dialog.dismiss();
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This matches the registration in initView, so events stop reaching a fragment whose
        // views are destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
