/*
 * Final step of registration, password recovery and WeChat binding: the user enters a password
 * twice, and the style argument chooses the server call. newInstance stores captcha, phone and
 * style as arguments, which initView reads back before wiring the buttons. Registration styles
 * call reigister; 企业注册 also shows a company name field and, after success, calls register before
 * RegisterOkFragment is shown. 忘记密码 calls findBackPsw and restarts LoginActivity, and 绑定微信 calls
 * reigisterWeixin and opens MainActivity. Each success saves the password through SPUtils.
 */
package com.zalberia.electricitynurse.ui.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentSetPswBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.utils.RxjavaUtil;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 注册  设置密码页
 * 忘记密码页  设置密码页
 */
public class PasswordSetFragment extends BaseFragment<FragmentSetPswBinding> {

    public static final String YANZHENMA = "yazhenma";
    public static final String PHONE = "phone";
    public static final String STYLE = "style";

    /**
     * Caller-supplied label. The code compares it with 企业注册, 忘记密码 and 绑定微信, and checks whether it
     * contains 注册; this decides both the visible fields and the request sent.
     */
    private String style;
    private String yanzhenma;
    private String phone;

    /**
    *@description 注册界面 以 注册格式传入参数
     *  找回密码界面  以 找回密码格式传入参数
    */
    public static PasswordSetFragment newInstance(String yanzhenma,String phone,String style) {

        Bundle args = new Bundle();
        args.putString(YANZHENMA,yanzhenma);
        args.putString(PHONE,phone);
        args.putString(STYLE,style);

        PasswordSetFragment fragment = new PasswordSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set_psw;
    }

    @Override
    protected void initView() {
        // initView expects arguments set by newInstance, and style must be non-null because equals
        // is called on it directly.
        yanzhenma = getArguments().getString(YANZHENMA);
        phone= getArguments().getString(PHONE);
        style = getArguments().getString(STYLE);
        dataBinding.leftIB.setOnClickListener(v->{
            removeFragment();
        });

        if (style.equals("企业注册")){
            dataBinding.total1.setVisibility(View.VISIBLE);
        }
        dataBinding.confirm.setOnClickListener(v->{
            // Passwords shorter than six characters are rejected: "12345" fails and "123456"
            // passes. The confirmation must then match exactly.
            if (dataBinding.psw.getText().toString().length()<6){
                ToastUtil.showShort("请输入密码");
                return;
            }
            if (!dataBinding.pswAgain.getText().toString().equals(dataBinding.psw.getText().toString())){
                ToastUtil.showShort("两次密码输入不一致,请重新输入");
                return;
            }
            // contains is checked first, so any label with 注册, including 企业注册, takes the
            // registration path. Other labels reach the 忘记密码 and 绑定微信 branches, and an unmatched
            // label sends nothing.
            if (style.contains("注册")){

                // The company name is checked before the account request, so an enterprise sign-up
                // with an empty name sends nothing.
                if (style.equals("企业注册") && dataBinding.name.getText().toString().length()==0){
                    ToastUtil.showShort("企业名不能为空");
                    return;
                }
                ApiService.getHttpService(ApiService.SET_COOKIE, false)
                        .reigister(yanzhenma,phone,dataBinding.psw.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultBean -> {
                            // Only a successful result is acted on; an unsuccessful one shows
                            // nothing and leaves the page as it is.
                            if (resultBean.isSuccess()){
                                SPUtils.setSharedStringData(SPUtils.PASSWORD,dataBinding.psw.getText().toString());

                                // Enterprise sign-up needs a second call, register, with the phone
                                // and company name; RegisterOkFragment appears only after that
                                // call also succeeds.
                                if (style.equals("企业注册")){
                                    register(phone,dataBinding.name.getText().toString());
                                }else {
                                    mActivity.addFragment(this,RegisterOkFragment.newInstance("注册"));
                                }

                            }
                        }, throwable -> {
                            ToastUtil.showShort("网络加载错误");
                            Log.d("s",String.valueOf(throwable.getMessage()));
                        });
            }else if (style.equals("忘记密码")){
                ApiService.getHttpService(ApiService.SET_COOKIE, false)
                        .findBackPsw(phone,dataBinding.psw.getText().toString(),yanzhenma)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultBean -> {
                            if (resultBean.isSuccess()) {
                                SPUtils.setSharedStringData(SPUtils.PASSWORD,dataBinding.psw.getText().toString());
                                // The hosting activity is finished and a new LoginActivity
                                // started, so the user signs in again with the new password.
                                getActivity().finish();
                                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }, throwable -> {
                            ToastUtil.showShort("网络加载错误");
                            Log.d("s",String.valueOf(throwable.getMessage()));
                        });
            }else if (style.equals("绑定微信")){
                ApiService.getHttpService(ApiService.SET_COOKIE, false)
                        .reigisterWeixin(phone,dataBinding.psw.getText().toString(),yanzhenma)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(resultBean -> {
                            if (resultBean.isSuccess()){
                                SPUtils.setSharedStringData(SPUtils.PASSWORD,dataBinding.psw.getText().toString());

                                mActivity.finish();
                                mActivity.startActivity(new Intent(mActivity, MainActivity.class));
                            }
                        }, throwable -> {
                            ToastUtil.showShort("网络加载错误");
                            Log.d("s",String.valueOf(throwable.getMessage()));
                        });
            }
        });
    }

    /**
     * Sends the phone and company name with threading taken from RxjavaUtil.io(). An unsuccessful
     * result shows nothing, and only a request error gives a toast.
     */
    private void register(String mobile,String name){
        ApiService.getHttpService(ApiService.SET_COOKIE,false)
                .registerCom(mobile,name)
                .compose(RxjavaUtil.io())
                .subscribe(resultBean -> {
                    if (resultBean.isSuccess()){
                        mActivity.addFragment(this,RegisterOkFragment.newInstance("注册"));
                    }
                },throwable -> {
                    ToastUtil.showShort("网络加载错误");
                });

    }
}
