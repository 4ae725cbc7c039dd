/*
 * Hosts Fragment1GiveMe and FragmentGrabOrder as the two pages of a ViewPager under a TabLayout
 * strip; the tabs take their labels from the adapter, so the titles array must stay in the same
 * order as the fragment list.
 */
package com.zalberia.electricitynurse.ui.view.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.databinding.Fargment1ListItemsLayoutBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Fragment1ListItems extends BaseFragment<Fargment1ListItemsLayoutBinding> {

    ArrayList<OrderBean> grab;
    List<OrderBean> giveMe;
    BaseFragmentAdapter mAdapter;
    public static Fragment1ListItems newInstance() {
        return new Fragment1ListItems();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fargment1_list_items_layout;
    }

    @Override
    protected void initView() {
        List<Fragment> list = new ArrayList<>();
        list.add(Fragment1GiveMe.newInstance());
        list.add(FragmentGrabOrder.newInstance());
        String[] titles = {"指派给我", "我要抢单"};
        // The child fragment manager ties both pages to this fragment's lifecycle, keeping them
        // apart from fragments managed by the activity.
        mAdapter = new BaseFragmentAdapter(getChildFragmentManager(),list, Arrays.asList(titles));
        dataBinding.viewPager.setAdapter(mAdapter);
        // setupWithViewPager creates one tab per adapter page and keeps the selected tab and the
        // visible page in step in both directions.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);
        dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


}
