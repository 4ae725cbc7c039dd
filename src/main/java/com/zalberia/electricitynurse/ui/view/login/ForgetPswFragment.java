/*
 * Fragment subclass whose two overrides return layout id 0 and leave initView empty.
 */
package com.zalberia.electricitynurse.ui.view.login;

import com.jaydenxiao.common.base.BaseFragment;

public class ForgetPswFragment extends BaseFragment {



    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
