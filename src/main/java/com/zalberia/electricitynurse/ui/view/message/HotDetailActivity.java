/*
 * Hosts HotDetailFragment: initView reads the "url" intent extra, passes it to
 * HotDetailFragment.newInstance, and places the fragment with replaceFragment2 in the frame
 * returned by getFrameLayoutId.
 */
package com.zalberia.electricitynurse.ui.view.message;

import com.jaydenxiao.common.base.BaseActivity;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.ActivityBaseBinding;

public class HotDetailActivity extends BaseActivity<ActivityBaseBinding> {
    public static final String URL = "url";
    String url;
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
        url = getIntent().getStringExtra(URL);
        HotDetailFragment fragment = HotDetailFragment.newInstance(url);
        replaceFragment2(fragment);
    }
}
