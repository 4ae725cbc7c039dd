/*
 * Fragment that reports layout id 0 and sets up nothing in initView.
 */
package com.zalberia.electricitynurse.ui.view.person;

import com.jaydenxiao.common.base.BaseFragment;

public class NoCertifiedFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {

    }
}
