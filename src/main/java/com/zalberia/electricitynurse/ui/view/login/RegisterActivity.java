/*
 * Hosts the shared base layout and puts a RegisterFragment titled "绑定微信" into its frame layout, so
 * this screen opens in the WeChat-binding flow.
 */
package com.zalberia.electricitynurse.ui.view.login;

import com.jaydenxiao.common.base.BaseActivity;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.ActivityBaseBinding;

public class RegisterActivity extends BaseActivity<ActivityBaseBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    protected int getFrameLayoutId() {
        return R.id.frameLayout;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title must match exactly, since RegisterFragment compares it with equals.
        RegisterFragment fragment = RegisterFragment.newInstance("绑定微信");
        replaceFragment2(fragment);
    }
}
