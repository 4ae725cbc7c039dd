/*
 * Builds the messages screen from two pages, hot activities and then platform messages, shown in a
 * ViewPager whose tabs are generated from the adapter's titles.
 */
package com.zalberia.electricitynurse.ui.view.main;

import android.support.v4.app.Fragment;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.Fragment3Binding;
import com.zalberia.electricitynurse.ui.view.message.Fragment3Pager1;
import com.zalberia.electricitynurse.ui.view.message.Fragment3Pager2;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息fragment
 */
public class Fragment3 extends BaseFragment<Fragment3Binding> {

    private BaseFragmentAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment3;

    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        Fragment3Pager1 fragment3Pager1 = new Fragment3Pager1();
        Fragment3Pager2 fragment3Pager2 = new Fragment3Pager2();

        fragments.add(fragment3Pager1);
        fragments.add(fragment3Pager2);

        List<String> mStringList = new ArrayList<>();
        mStringList.add("热门活动");
        mStringList.add("平台消息");

        // Fragments and titles pair up by position, so both lists must be added in the same order;
        // setupWithViewPager comes after setAdapter so the tabs pick up these titles.
        mAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, mStringList);
        dataBinding.viewPager.setAdapter(mAdapter);
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);

    }
}
