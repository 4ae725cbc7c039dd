/*
 * Username/password login page that also requires an image captcha. initPhoto loads the captcha
 * through ImageLoad and reloads it when the image is tapped. The login button checks that
 * username, password and captcha are filled and hides the keyboard, then requestLogin hashes the
 * credentials and sends them with the captcha. On success the user is stored and MainActivity
 * opens; otherwise the server message is shown. The forgot-password link reuses RegisterFragment
 * with the 忘记密码 label.
 */
package com.zalberia.electricitynurse.ui.view.login;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.app.MyApplication;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.bean.UserBean;
import com.zalberia.electricitynurse.databinding.FragmentPasswordLoginBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.main.MainActivity;
import com.zalberia.electricitynurse.utils.ImageLoad;
import com.zalberia.electricitynurse.utils.Md5ConvertUtil;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class NamePasswordLoginFragment extends BaseFragment<FragmentPasswordLoginBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_password_login;
    }

    @Override
    protected void initView() {
        initPhoto();
        //点击忘记密码
        dataBinding.forgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳入到找回密码页，与注册页面为同一页面 不同之处在于传递一个提示文字

                RegisterFragment fragment=  RegisterFragment.newInstance("忘记密码") ;
                // getParentFragment is passed, so the recovery page is added over LoginFragment,
                // which holds this page in its ViewPager, rather than over this tab.
                mActivity.addFragment(getParentFragment(),fragment);


            }
        });
        //点击登录
        dataBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order and stop at the first empty field, which gets an inline
                // error; only an empty string fails, so whitespace passes.
                if (dataBinding.username.getText().toString().length()<1) {
                    dataBinding.username.setError("请输入用户名");
                    return;
                }
                if (dataBinding.password.getText().toString().length()<1) {
                    dataBinding.password.setError("请输入密码");
                    return;
                }
                if (dataBinding.yanzhenma.getText().toString().length()<1) {
                    dataBinding.yanzhenma.setError("请输入验证码");
                    return;
                }
                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);

                requestLogin();
            }
        });
    }

    private void initPhoto(){
        getPhotoYanzhenma();
        dataBinding.photoYanzhenma.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                getPhotoYanzhenma();


            }
        });
    }

    private void getPhotoYanzhenma(){
        String url = "https://captcha.example/enanny/validate/image";
        ImageLoad imageLoad = new ImageLoad.Builder()
                .setCallback2(new ImageLoad.Callback1() {
                    @Override
                    public boolean hasCookie() {
                        // hasCookie reports the application's loginAgain flag, which
                        // LaunchActivity sets after a successful token login; ImageLoad reads it
                        // through this callback.
                        return ((MyApplication)mActivity.getApplication()).isLoginAgain();
                    }
                }).create();
        Log.e("url",url);
        //获取验证码 并保存cookie
        imageLoad.getImgSaveCookie5(dataBinding.photoYanzhenma,url, mActivity);
    }

    private void requestLogin(){
        // The password is hashed twice: first md5(password), then md5(username + that hash +
        // captcha). For example, user "a", password "p" and captcha "1234" send md5("a" + md5("p")
        // + "1234"), so the value sent changes with every captcha.
        String psw = Md5ConvertUtil.md5(dataBinding.password.getText().toString());
        String psw1 = Md5ConvertUtil.md5(dataBinding.username.getText().toString()+psw+ dataBinding.yanzhenma.getText().toString());

        // Sends the raw username, the combined hash and the raw captcha, plus the fixed arguments
        // "site" and "1".
        ApiService.getHttpService(ApiService.SET_COOKIE,false)
                .loginPhotoYanzhenma(dataBinding.username.getText().toString(),
                                            psw1,dataBinding.yanzhenma.getText().toString(),"site","1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<UserBean>>() {
                    @Override
                    public void accept(ResultBean<UserBean> bean) throws Exception {
                        if (bean.isSuccess()) {
                            //登录信息全部保存，并跳转到主页
                            SPUtils.setLoginUserBean(bean.getData(),dataBinding.password.getText().toString());
                            //登录成功，跳转主页 此时把登录界面销毁。
                            startActivity(new Intent(mActivity,MainActivity.class));
                            mActivity.finish();
                        }else {
                            ToastUtil.showShort(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Every request or parse error produces one generic toast; String.valueOf
                        // keeps a null message loggable.
                        Log.e("loginThrowable",String.valueOf(throwable.getMessage()));
                        ToastUtil.showShort("网络访问失败！");
                    }
                });
    }

}
