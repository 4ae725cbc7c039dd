/*
 * Hosts MsgDetailFragment: initView reads the "id" intent extra, passes it to
 * MsgDetailFragment.newInstance, and places the fragment with replaceFragment2 in the frame
 * returned by getFrameLayoutId.
 */
package com.zalberia.electricitynurse.ui.view.message;

import com.jaydenxiao.common.base.BaseActivity;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.ActivityBaseBinding;

public class MsgDetailActivity extends BaseActivity<ActivityBaseBinding> {
    public static final String ID = "id";
    String id;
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
        id = getIntent().getStringExtra(ID);
        MsgDetailFragment fragment = MsgDetailFragment.newInstance(id);
        replaceFragment2(fragment);
    }
}
