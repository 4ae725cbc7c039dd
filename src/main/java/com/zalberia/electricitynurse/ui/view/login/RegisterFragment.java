/*
 * Runs one of three phone-verification flows chosen by the title argument: registration for any
 * title containing "注册", password reset for "忘记密码" and WeChat binding for "绑定微信". initView maps
 * the title to a request key in title2 and wires the code button. That button checks for an
 * 11-character number, starts a 30-second countdown and requests a code from the endpoint for the
 * flow. The next button either rebinds WeChat directly, when the binding-code response set
 * isExist, or has the server check the code under title2 and then opens PasswordSetFragment.
 * onDestroy cancels the countdown.
 */
package com.zalberia.electricitynurse.ui.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentRegisterBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RegisterFragment extends BaseFragment<FragmentRegisterBinding> {
    /**
     * Bundle key for the title; newInstance(String) stores it and initView reads it.
     */
    public static final String TITLT = "title";
    private String title;
    /**
     * Flow key sent to yanzhenmaJiaoyan. It stays null if the title matches none of the three
     * cases.
     */
    private String title2;
    private CountDownTimer mTimer;
    /**
     * Set from the data of a successful binding-code response. When true, the next button goes
     * straight to weixinRebind instead of checking the code.
     */
    private boolean isExist = false;
    /**
     * Sets no arguments, while initView reads the title from them; only newInstance(String)
     * supplies that title.
     */
    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }
    public static RegisterFragment newInstance(String titlle){
        RegisterFragment fragment = new RegisterFragment();
        Bundle b = new Bundle();
        b.putString(TITLT,titlle);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initView() {
        // Registration matches any title that contains "注册", while the other two flows need the
        // exact text.
        title = getArguments().getString(TITLT);
        if (title.contains("注册")){
            title2 = "register";
        }else if (title.equals("忘记密码")){
            title2 = "findpw";
        }else if (title.equals("绑定微信")){
            title2 = "regbind";
        }
        dataBinding.title.setText(title);
        dataBinding.cancelBt.setOnClickListener(v -> removeFragment());
        dataBinding.timer.setOnClickListener(v -> {
            String phone = dataBinding.phone.getText().toString();
            if (phone.length() != 11){
                dataBinding.phone.setError("请输入正确的手机号码");
            }else {
                // The countdown starts before the request is sent, so the button stays locked for
                // 30 seconds even if sending fails. On the quick-login screen, by contrast, it
                // starts only after a confirmed send.
                startTimer();
                // The same title tests pick the code endpoint. A title matching none still starts
                // the countdown but sends no request.
                if (title.contains("注册")){
                    ApiService.getHttpService(ApiService.SET_COOKIE,false)
                            .getYanzhenma(dataBinding.phone.getText().toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resultBean -> {
                                Log.d("s","sd");
                                if (resultBean.isSuccess()){
                                    ToastUtil.showShort("验证码已发送，请注意查收");
                                }else {
                                    ToastUtil.showShort(resultBean.getMsg());
                                }
                            }, throwable -> {
                                // an already registered account shows up as this null-pointer message
                                String message = throwable.getMessage();
                                // The message is compared by exact text, so any other wording
                                // falls through to the general network-error toast.
                                String error = "Attempt to invoke virtual method 'boolean java.lang.String.isEmpty()' on a null object reference";
                                if (error.equals(message)){
                                    ToastUtil.showShort("账户已存在!");
                                }else {
                                    ToastUtil.showShort("网络加载异常！");
                                }

                            });
                }else if (title.equals("忘记密码")){
                    ApiService.getHttpService(ApiService.SET_COOKIE,false).getYanzhenmaFindPsw(dataBinding.phone.getText().toString())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(resultBean -> {
                                if (resultBean.isSuccess()){
                                    ToastUtil.showShort("验证码已发送，请注意查收");
                                }else {
                                    ToastUtil.showShort(resultBean.getMsg());
                                }
                            }, throwable -> {
                                ToastUtil.showShort("网络加载异常!");
                            });
                }else if (title.equals("绑定微信")){
                    // The binding flow has its own method because its success result also sets
                    // isExist.
                    getYanzhenma2();
                }
            }

        });
        initButton();
    }
    private void getYanzhenma2(){
        ApiService.getHttpService(ApiService.SET_COOKIE,false).getYanzhenma2(dataBinding.phone.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    Log.d("s","sd");
                    if (resultBean.isSuccess()){
                        ToastUtil.showShort("验证码已发送，请注意查收");
                        // The response data is read as a boolean here; true routes the next step
                        // to weixinRebind.
                        isExist = resultBean.getData();
                    }else {
                        ToastUtil.showShort(resultBean.getMsg());
                    }
                },throwable -> {
                    String message = throwable.getMessage();
                    String error = "Attempt to invoke virtual method 'boolean java.lang.String.isEmpty()' on a null object reference";
                    if (error.equals(message)){
                        ToastUtil.showShort("账户已存在!");
                    }else {
                        ToastUtil.showShort("网络加载异常！");
                    }
                });
    }

    private void initButton(){
        dataBinding.next.setOnClickListener(v -> {
            // Checks run in order: phone length first, then a non-empty code. Each problem is
            // shown as an error on its own field before any flow is chosen.
            if (dataBinding.phone.getText().toString().length() != 11){
                dataBinding.phone.setError("请输入正确的手机号码");

            }else if (dataBinding.yanzhengma.getText().toString().length() == 0){
                dataBinding.yanzhengma.setError("请输入验证码");
            }else if (title.equals("绑定微信") && isExist){
                weixinRebind(dataBinding.phone.getText().toString(),dataBinding.yanzhengma.getText().toString());
            }else {
                ApiService.getHttpService(ApiService.SET_COOKIE,false)
                        .yanzhenmaJiaoyan(title2,dataBinding.phone.getText().toString(),dataBinding.yanzhengma.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultBean -> {
                            // Success here is read from getCode() == 1 rather than isSuccess. Any
                            // other code shows the server's message.
                            if (resultBean.getCode() == 1){
                                // The code and phone are read from the fields again when the
                                // response arrives, and are passed on together with the title.
                                PasswordSetFragment fragment = PasswordSetFragment.newInstance(dataBinding.yanzhengma.getText().toString(),dataBinding.phone.getText().toString(),title);
                                mActivity.addFragment(RegisterFragment.this,fragment);
                            }else {
                                ToastUtil.showShort(resultBean.getMsg());
                            }
                            Log.d("s","");
                        }, throwable -> {
                            ToastUtil.showShort("网络加载失败");
                            Log.d("s","");
                        });
            }

        });
    }
    private void weixinRebind(String phone,String yanzhenma){
        ApiService.getHttpService(ApiService.SET_COOKIE,false).reigisterWeixin(phone,yanzhenma)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    // On a non-success result the screen stays as it is and shows the server's message.
                    if (resultBean.isSuccess()){
                        // A successful rebind leaves the registration screens entirely instead of
                        // going on to the password step.
                        mActivity.finish();
                        startActivity(new Intent(mActivity, MainActivity.class));
                    } else {
                        ToastUtil.showShort(resultBean.getMsg());
                    }
                }, throwable -> {
                    ToastUtil.showShort("网络加载错误");
                    // String.valueOf logs a null message as "null".
                    Log.d("s",String.valueOf(throwable.getMessage()));
                });
    }
    private void startTimer(){
        // Making the code button unclickable for the 30-second run blocks repeated requests;
        // onFinish makes it clickable again.
        dataBinding.timer.setClickable(false);
        mTimer = new CountDownTimer(30000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left, e.g. 12800 ms gives "12秒".
                dataBinding.timer.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                dataBinding.timer.setText("获取验证码");
                dataBinding.timer.setClickable(true);
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mTimer is null if the code button was never pressed with a valid number.
        if (mTimer != null) mTimer.cancel();
    }
}
