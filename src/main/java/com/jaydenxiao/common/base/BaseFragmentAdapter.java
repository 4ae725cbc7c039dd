/*
 * Serves a fixed list of pages and titles to a ViewPager by position. Both lists are kept by
 * reference, so changes made to them outside are seen here.
 */
package com.jaydenxiao.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，titles 与 fragments 一一对应（TabLayout 标题）
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<String> titles;

    public BaseFragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Called by FragmentPagerAdapter only for positions that have no Fragment attached yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
