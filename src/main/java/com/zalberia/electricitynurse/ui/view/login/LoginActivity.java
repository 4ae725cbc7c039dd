/*
 * Hosts the login screen: the shared activity_base layout supplies the frameLayout container, and
 * initView puts a LoginFragment into it through replaceFragment2.
 */
package com.zalberia.electricitynurse.ui.view.login;

import com.jaydenxiao.common.base.BaseActivity;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.ActivityBaseBinding;

public class LoginActivity extends BaseActivity<ActivityBaseBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    protected void initView() {
        super.initView();
        replaceFragment2(new LoginFragment());
    }

    @Override
    protected int getFrameLayoutId() {
        return R.id.frameLayout;
    }
}
