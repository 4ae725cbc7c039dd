/*
 * Builds the same four-tab main screen as MainFragment, but with the public variants of the first
 * two pages and without the worker request. initView only sets up the pager and then the tabs,
 * which depend on its adapter. Tabs use custom TextViews whose colour and top icon switch between
 * the selected and unselected arrays by tab position. The fourth page's listener moves the pager
 * to the second page and hands that page the reported state.
 */
package com.zalberia.electricitynurse.ui.view.main;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentMainBinding;
import com.zalberia.electricitynurse.ui.view.main.one.Fragment1Public;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainFragmentPublic extends BaseFragment<FragmentMainBinding> {
    /**
     * Kept as a field so the fourth page's listener can pass the state on to the second page.
     */
    private Fragment2Public fragment2;
    private BaseFragmentAdapter mAdapter;
    private int[] selectedDrawables = new int[]{
            R.drawable.tab1_selected, R.drawable.tab2_selected, R.drawable.tab3_selected,
            R.drawable.tab4_selected};

    /**
     * Like the selected array, its length must match the page count, because setTabSelected
     * indexes it by tab position.
     */
    private int[] noSelectedDrawables = new int[]{
            R.drawable.tab1_no_selected, R.drawable.tab2_no_selected, R.drawable.tab3_no_selected,
            R.drawable.tab4_no_selected};
    /**
     * Returns a new instance on every call. Fragment1 switches to it through this method.
     */
    public static MainFragmentPublic instance() {
        return new MainFragmentPublic();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView() {
        initViewPager();
        initTablayout();
    }

    private void initViewPager() {
        String[] titles = {"首页", "订单管理", "消息", "我的"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment1Public());
        fragment2 = new Fragment2Public();
        fragments.add(fragment2);
        fragments.add(new Fragment3());
        Fragment4 fragment4 = new Fragment4();
        fragment4.setChangeListener(new Fragment4.OrderStateChangeListener() {
            @Override
            public void changeOrderState(int state) {
                // Index 1 is fragment2, so the pager shows the second page as that page receives
                // the state.
                dataBinding.viewPager.setCurrentItem(1);
                fragment2.setPosition(state);
            }
        });
        fragments.add(fragment4);
        mAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments, Arrays.asList(titles));
        dataBinding.viewPager.setAdapter(mAdapter);
        // ViewPager raises a limit below 1 to 1, so only pages next to the current one stay built,
        // unlike MainFragment's limit of 4.
        dataBinding.viewPager.setOffscreenPageLimit(0);
    }

    private void initTablayout() {
        // The tabs must exist before the loop gives each one a TextView custom view; tab 0 starts
        // selected to match the pager's first page.
        dataBinding.tabLayout.setupWithViewPager(dataBinding.viewPager);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            TabLayout.Tab tab = dataBinding.tabLayout.getTabAt(i);
            tab.setCustomView(new TextView(mActivity));
            if (i == 0) {
                setTabSelected(tab, i, true);
            } else {
                setTabSelected(tab, i, false);
            }
        }
        dataBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // onTabSelected and onTabUnselected together keep one tab in the selected look,
                // and the pager follows the chosen tab; reselecting does nothing.
                setTabSelected(tab, tab.getPosition(), true);
                dataBinding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabSelected(tab, tab.getPosition(), false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * The icon arrays are indexed by tab.getPosition() and the title by position; every caller
     * passes the same value for both.
     */
    private void setTabSelected(TabLayout.Tab tab, int position, boolean isSelected) {
        TextView textView = (TextView) tab.getCustomView();
        textView.setGravity(Gravity.CENTER);
        Drawable d;
        if (isSelected) {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.orange3));
            d = ContextCompat.getDrawable(mActivity, selectedDrawables[tab.getPosition()]);
        } else {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
            d = ContextCompat.getDrawable(mActivity, noSelectedDrawables[tab.getPosition()]);
        }
        textView.setText(mAdapter.getPageTitle(position));
        textView.setCompoundDrawablePadding(5);
        //　设置图片显示大小
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        // setCompoundDrawables uses the bounds set from the drawable's minimum size, and the top
        // slot puts the icon above the centred title.
        textView.setCompoundDrawables(null, d, null, null);

    }
}
