/*
 * Supplies pager pages from a fixed fragment list and builds the custom tab views for a four-tab
 * layout. initList sets up the icons and titles in matching order, so index i in each list
 * describes page i. getView inflates tab_layout and fills it for one position, using the
 * BaseActivity given through setContext.
 */
package com.zalberia.electricitynurse.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.zalberia.electricitynurse.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description: 首页适配器
 */
public class ViewPageAdapter extends FragmentPagerAdapter {

    List<Fragment> mFragmentList;
    BaseActivity context;

    List<Integer> ics;
    List<String> titles;

    public ViewPageAdapter(FragmentManager fm, List<Fragment> fragmentList){
        super(fm);
        mFragmentList = fragmentList;
        initList();
    }

    /**
     * Must be called before getView, because getView inflates its layout with this context.
     */
    public void setContext(BaseActivity context) {
        this.context = context;
    }

    private void initList(){
        ics = new ArrayList<>();
        // The order must follow the fragment list; all four icons are the unselected variants.
        Integer iccs[] = {R.drawable.tab1_no_selected,R.drawable.tab2_no_selected,R.drawable.tab3_no_selected,R.drawable.tab4_no_selected};
        ics.addAll(Arrays.asList(iccs));
        titles=new ArrayList<>();
        String ps[]={"首页","订单管理","消息","我的"};
        titles.addAll(Arrays.asList(ps));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    public View getView(int position){
        View view= LayoutInflater.from(context).inflate(R.layout.tab_layout,null);
        ImageView imageView=view.findViewById(R.id.icon);
        TextView textView=view.findViewById(R.id.title);
            for (int i=0;i<4;i++){
                // Only four icons and titles exist, so a position above 3 throws even if more
                // fragments were given.
                imageView.setImageResource(ics.get(position));
                textView.setText(titles.get(position));
        }
        return view;
    }
}
