/*
 * Hosts SearchFragment in the frameLayout container of the shared activity_base layout, putting it
 * in place with replaceFragment2 after the base initView has run.
 */
package com.zalberia.electricitynurse.ui.view.order.search;

import com.jaydenxiao.common.base.BaseActivity;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.ActivityBaseBinding;

public class SearchActivity extends BaseActivity<ActivityBaseBinding> {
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
        SearchFragment fragment=SearchFragment.newInstance();
        replaceFragment2(fragment);
    }
}
