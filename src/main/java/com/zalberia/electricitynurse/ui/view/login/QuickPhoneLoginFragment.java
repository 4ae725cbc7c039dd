/*
 * Logs a user in with a phone number and an SMS code. The code button checks that the number has
 * exactly 11 characters and asks the server for a code on a background thread. If the server
 * confirms, a 30-second countdown starts and keeps the button unclickable. The login button checks
 * the number and a non-empty code, then requestLogin stores the returned user data and moves to
 * MainActivity. The forgot-password link opens a RegisterFragment in its reset flow. onDestroy
 * cancels any running countdown.
 */
package com.zalberia.electricitynurse.ui.view.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.databinding.FragmentQuickLoginPhoneBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class QuickPhoneLoginFragment extends BaseFragment<FragmentQuickLoginPhoneBinding> {
    /**
     * Countdown for the code button; set only by startTimer and null until a code has been sent
     * successfully.
     */
    private CountDownTimer mTimer;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_login_phone;
    }

    @Override
    protected void initView() {
        initButton();
    }

    private void initButton(){
        dataBinding.forgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//忘记密码
                // The title must equal "忘记密码" exactly, because RegisterFragment compares it with
                // equals to pick the password-reset requests.
                RegisterFragment fragment = RegisterFragment.newInstance("忘记密码");
                mActivity.addFragment(getParentFragment(),fragment);
            }
        });
        dataBinding.getYanzhenma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//获取验证码
                // Length is the only check, so any 11 characters pass. The request runs on an io
                // thread and its result comes back on the main thread, where the toasts and views
                // can be touched.
                if (dataBinding.phone.getText().toString().length() != 11){
                    ToastUtil.showShort("请输入正确的手机号");
                    return;
                }else {
                    ApiService.getHttpService(ApiService.SET_COOKIE,false).getYanzhenma1(dataBinding.phone.getText().toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<ResultBean>() {
                                @Override
                                public void accept(ResultBean resultBean) throws Exception {
                                    if (resultBean.isSuccess()){
                                        ToastUtil.showShort("验证码已发送，请注意查收");
                                        // The countdown starts only after the server confirms the
                                        // send, so a rejected or failed request leaves the button
                                        // clickable for a retry.
                                        startTimer();
                                    }else {
                                        ToastUtil.showShort(resultBean.getMsg());
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    ToastUtil.showShort("网络加载异常!");
                                }
                            });
                }
            }
        });
        dataBinding.login.setOnClickListener(v -> {
            // Same 11-character check as the code button. The code only has to be non-empty, and
            // its format is left to the server.
            if (dataBinding.phone.getText().toString().length() != 11){
                ToastUtil.showShort("请输入正确的手机号");
            }else if (dataBinding.yanzhengma.getText().toString().length() < 1){
                ToastUtil.showShort("请输入验证码");
            }else {
                requestLogin();
            }
        });
    }

    private void requestLogin() {//快速登录
        ApiService.getHttpService(ApiService.SET_COOKIE,false).smsLogin(dataBinding.phone.getText().toString(),dataBinding.yanzhengma.getText().toString(),"1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()){
                        // The user data is saved before MainActivity starts and the host activity
                        // finishes.
                        SPUtils.setLoginUserBean2(bean.getData());
                        this.startActivity(new Intent(mActivity, MainActivity.class));
                        // Finishing the host activity removes the login screen, so Back from
                        // MainActivity does not return here.
                        mActivity.finish();
                    }else {
                        // Every non-success result gets this same message, whatever the server's
                        // reason.
                        ToastUtil.showShort("手机号或验证码输入错误");
                    }
                }, throwable -> {
                    // String.valueOf turns a null message into the text "null" for the log.
                    Log.e("loginThrowable",String.valueOf(throwable.getMessage()));
                    ToastUtil.showShort("网络访问失败！");
                });
    }
    private void startTimer(){
        dataBinding.getYanzhenma.setClickable(false);
        // 30000 ms with a 1000 ms interval ticks about once a second; each tick shows whole
        // seconds left, e.g. 24500 ms left gives 24500 / 1000 = 24, shown as "24秒".
        mTimer = new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                dataBinding.getYanzhenma.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // Restores the label and clickability so another code can be requested.
                dataBinding.getYanzhenma.setText("获取验证码");
                dataBinding.getYanzhenma.setClickable(true);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mTimer is null if no code was ever sent. Cancelling stops later ticks from writing to
        // the views of a destroyed fragment.
        if (mTimer != null) mTimer.cancel();
    }
}
