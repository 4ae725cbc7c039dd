/*
 * Hosts the four-page main screen: a ViewPager holding four child fragments, and a TabLayout whose
 * tabs get custom TextViews with a title and a top icon that switch between a selected and an
 * unselected look. initView first starts an asynchronous request whose result is cached in shared
 * preferences. It then builds the pager, then the tabs, which read mAdapter and so must come after
 * it. The fourth page can move the pager to the second page and hand that page a position, through
 * the fragment2 reference kept in a field.
 */
package com.zalberia.electricitynurse.ui.view.main;

import android.Manifest;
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
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.main.one.Fragment1;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainFragment extends BaseFragment<FragmentMainBinding> {
    /**
     * Kept as a field so the fourth page's listener can reach the second page once the pager is
     * running.
     */
    private Fragment2 fragment2;
    private BaseFragmentAdapter mAdapter;
    /**
     * Indexed by tab position, so it needs one entry per pager page; a fifth page without a fifth
     * entry here would throw ArrayIndexOutOfBoundsException in setTabSelected.
     */
    private int[] selectedDrawables = new int[]{
            R.drawable.tab1_selected, R.drawable.tab2_selected, R.drawable.tab3_selected,
            R.drawable.tab4_selected};

    private int[] noSelectedDrawables = new int[]{
            R.drawable.tab1_no_selected, R.drawable.tab2_no_selected, R.drawable.tab3_no_selected,
            R.drawable.tab4_no_selected};
    /**
     * Creates a new instance on every call, so a new activity never gets the old one.
     */
    public static MainFragment instance() {
        return new MainFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main;
    }

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    @Override
    protected void initView() {
        getCurrentWorkerQua();
        initViewPager();
        initTablayout();
    }

    private void initViewPager() {
        String[] titles = {"首页", "订单管理", "消息", "我的"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new Fragment1());
        fragment2 = new Fragment2();
        fragments.add(fragment2);
        fragments.add(new Fragment3());
        Fragment4 fragment4 = new Fragment4();
        // When the fourth page reports a position, the pager moves to index 1, which is fragment2,
        // and the value is passed on to it; the two steps only match while fragment2 stays second
        // in the list.
        fragment4.setChangeListener(position -> {
            dataBinding.viewPager.setCurrentItem(1);
            fragment2.setPosition(position);
        });
        fragments.add(fragment4);
        mAdapter = new BaseFragmentAdapter(getChildFragmentManager(), fragments,
                Arrays.asList(titles));
        dataBinding.viewPager.setAdapter(mAdapter);
        // With four pages, a limit of 4 covers every other page, so all pages are created at once
        // and kept alive while switching tabs.
        dataBinding.viewPager.setOffscreenPageLimit(4);
    }

    private void initTablayout() {
        // setupWithViewPager creates one tab per adapter page, so the tabs exist for the loop
        // below; each tab then gets a bare TextView as its custom view, and only tab 0 starts in
        // the selected look, to match the pager's first page.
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
                // Selection restyles the chosen tab and moves the pager; the previous tab is reset
                // in onTabUnselected, so one tab at a time shows the selected colour and icon.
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
     * The title comes from the adapter via position, while the icon is picked by
     * tab.getPosition(); every call here passes the same value for both.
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
        // setCompoundDrawables draws with the bounds set above rather than the drawable's own
        // size, and the top slot puts the icon above the centred title.
        textView.setCompoundDrawables(null, d, null, null);

    }

    private void getCurrentWorkerQua() {
        ApiService.getHttpService(ApiService.SET_COOKIE, false)
                .getCurrentWorkerQua()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    SPUtils.setSharedStringData(SPUtils.WORKER_ONLINE, resultBean.getData());
                }, throwable -> {

                });
    }
}
