/*
 * Builds the public-user order screen, which matches Fragment2 except that every OrderFragment
 * gets the public role label instead of the electrician one. initView runs initList first so that
 * the fragment and title lists exist when initViewPager builds the adapter from them.
 * initTabLayout runs last because setupWithViewPager reads the tab titles from that adapter. The
 * search button opens SearchActivity, and setPosition moves the pager to a status tab by index.
 */
package com.zalberia.electricitynurse.ui.view.main;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.Fragment2Binding;
import com.zalberia.electricitynurse.ui.view.order.OrderFragment;
import com.zalberia.electricitynurse.ui.view.order.OrderFragmentViewmodel;
import com.zalberia.electricitynurse.ui.view.order.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单fragment
 */
public class Fragment2Public extends BaseFragment<Fragment2Binding> {
    private BaseFragmentAdapter mAdapter;
    private List<Fragment> mFragmentList;
    private List<String> mStringList;
    /**
     * Last index passed to setPosition.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment2;
    }

    @Override
    protected void initView() {
        initTool();
        initList();
        initViewPager();
        initTabLayout();
    }

    private void initTool() {
        // Tapping search starts SearchActivity from the hosting activity.
        dataBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(new Intent(mActivity, SearchActivity.class));
            }
        });
    }

    private void initViewPager() {
        // Page i shows fragment i under title i, so the fragment and title lists must be filled in
        // the same order and to the same length.
        mAdapter = new BaseFragmentAdapter(getChildFragmentManager(), mFragmentList, mStringList);
        dataBinding.viewPager.setAdapter(mAdapter);
        dataBinding.viewPager.setCurrentItem(0);
        dataBinding.viewPager.setOffscreenPageLimit(0);
    }

    private void initTabLayout() {
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);
        // Selecting a tab moves the pager to that tab's index; the other two callbacks are left
        // empty.
        dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                dataBinding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initList() {
        mFragmentList = new ArrayList<>();
        mStringList = new ArrayList<>();
        mStringList.add("未接单");
        mStringList.add("已接单");
        mStringList.add("已开工");
        mStringList.add("已完工");
        mStringList.add("已关闭");

        // One OrderFragment per status title, in title order, each tagged with the public role
        // label; the view model is created around each fragment but not stored here.
        for (int i = 0; i < mStringList.size(); i++) {
            OrderFragment fragment = OrderFragment.newInstance(mStringList.get(i), "公众");
            new OrderFragmentViewmodel(mActivity, fragment);
            mFragmentList.add(fragment);
        }
        Log.d("a", "s");
    }

    public static final String POSITION = "position";

    /**
     * Positions follow the title order in initList, from 0 for not accepted to 4 for closed.
     */
    public void setPosition(int position) {
        this.position = position;
        dataBinding.viewPager.setCurrentItem(position);
    }

}
