/*
 * Shows the about screen, with the app version and two rows that each open a titled web page in a
 * WebViewFragment through the host activity; the back control removes this fragment.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.view.View;

import com.jaydenxiao.common.actionUtil.DeviceUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentAboutBinding;

public class AboutFragment extends BaseFragment<FragmentAboutBinding> {



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about;
    }

    @Override
    protected void initView() {

        dataBinding.leftTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        // Prefixes the installed version name with V, so a version name of 1.2 is shown as V1.2.
        dataBinding.versionTV.setText("V"+ DeviceUtils.getVersionName(mActivity));

        dataBinding.introduceRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url="https://portal.example/enanny/enanny/thymeleaf/get/4";
                // Hands this fragment and a web page titled 公司介绍 to the host activity, which adds
                // the page.
                mActivity.addFragment(AboutFragment.this,WebViewFragment.newInstance(url,"公司介绍"));
            }
        });

        dataBinding.clauseRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url="https://portal.example/enanny/enanny/thymeleaf/get/3";
                // Same flow as the introduction row, opening a different page titled 法律条款.
                mActivity.addFragment(AboutFragment.this,WebViewFragment.newInstance(url,"法律条款"));
            }
        });
    }

}
