/*
 * Drives the first tab's home page. It starts location, stores a user role preference, and wires a
 * Fragment1Viewmodel whose callbacks feed online state, order lists and banner items back into
 * this fragment. Stored certification statuses and totals are read from shared preferences on
 * creation, and the totals are refreshed again in onResume. A child container toggles between a
 * list fragment and a map fragment. A dialog can replace the whole main screen with
 * MainFragmentPublic, and an online button flips a local flag and sends the new value through the
 * view model.
 */
package com.zalberia.electricitynurse.ui.view.main.one;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseFragment;
import com.youth.banner.listener.OnBannerListener;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.app.MyApplication;
import com.zalberia.electricitynurse.bean.HotActMesBean;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.bean.OrderTypeBean;
import com.zalberia.electricitynurse.databinding.Fragment1Binding;
import com.zalberia.electricitynurse.ui.view.home.Fragment1ListItems;
import com.zalberia.electricitynurse.ui.view.home.FragmentMap;
import com.zalberia.electricitynurse.ui.view.main.MainFragmentPublic;
import com.zalberia.electricitynurse.ui.view.person.WebViewFragment;
import com.zalberia.electricitynurse.utils.GlideImageLoader;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.utils.StringConvertUtil;
import com.zalberia.electricitynurse.viewModel.Fragment1Viewmodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Fragment1 extends BaseFragment<Fragment1Binding> {
    /**
     * grab and giveMe are replaced by the lists from each initData call, while total gathers both.
     */
    ArrayList<OrderBean> grab;
    ArrayList<OrderBean> giveMe;
    ArrayList<OrderBean> total;
    private String statusSM;
    private String statusDG;
    Drawable drawable;
    /**
     * 1 while the list child is shown, 2 while the map is shown; changeFragment flips it.
     */
    private int start = 1;
    /**
     * Starts at 2 and alternates between 2 and 1 on each button click, before the server answers;
     * online() reads it to pick the label.
     */
    private int online = 2;
    private List<String> ids;
    private List<String> paths;
    private Fragment1Viewmodel mViewmodel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1;
    }

    @Override
    protected void initView() {
        ((MyApplication) mActivity.getApplication()).initLocation();
        SPUtils.setSharedStringData("user", "电工");
        grab = new ArrayList<>();
        giveMe = new ArrayList<>();
        total = new ArrayList<>();
        // Callbacks from the view model arrive here and are forwarded to this fragment's methods;
        // the two order-type callbacks are empty, so those results are dropped.
        mViewmodel = new Fragment1Viewmodel(new Fragment1Viewmodel.Fragment1Contract() {
            @Override
            public void noticeOnlineState() {
                online();
            }

            @Override
            public void getOrdersData(Map<String, ArrayList<OrderBean>> map) {
                initData(map);
            }

            @Override
            public void getPublicOrderType(List<OrderTypeBean> orderTypeBeans) {

            }

            @Override
            public void getPublicOrderTypeWrong() {

            }

            @Override
            public void getBannerDatas(List<HotActMesBean> beans) {
                setBannerDatas(beans);
            }
        });
        paths = new ArrayList<>();
        ids = new ArrayList<>();
        // The certification statuses are read once here; the user dialog in initButton switches on
        // these copies, so values stored later only show after the view is rebuilt.
        statusDG = SPUtils.getSharedStringData(SPUtils.STATUS_DG);
        statusSM = SPUtils.getSharedStringData(SPUtils.STATUS_SM);
        String count = SPUtils.getSharedStringData(SPUtils.TOTAL_ORDER, "0");
        String time1 = SPUtils.getSharedStringData(SPUtils.TOTAL_TIME, "0");
        // The stored total time goes through StringConvertUtil.sDouble before display, while the
        // order count is shown as stored; both default to "0".
        String time = StringConvertUtil.sDouble(SPUtils.getSharedStringData(SPUtils.TOTAL_TIME, "0"));
        dataBinding.orderCount.setText(count);
        dataBinding.totalTime.setText(time);
        initButton();
        // Banner items come back through getBannerDatas in the contract above, which calls
        // setBannerDatas.
        mViewmodel.getBannerImgs();
        Fragment1ListItems fragment1ListItems = Fragment1ListItems.newInstance();
        // The first child goes into the container with add(); changeFragment replaces it.
        getChildFragmentManager().beginTransaction().add(dataBinding.container.getId(), fragment1ListItems).commit();
        // Each click swaps the container's child; see changeFragment.
        dataBinding.change.setOnClickListener(v -> changeFragment());
        dataBinding.orderCount.setText(count);
        dataBinding.totalTime.setText(time);
    }

    private void changeFragment() {
        // start == 1 means the list is in the container, so the map replaces it and the button
        // switches to the list label with a 60 by 60 pixel icon. Otherwise a new list fragment
        // replaces the map, and the icon uses its minimum size. Each swap builds a new child and
        // removes the previous one.
        if (start == 1) {
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_home_list);
            drawable.setBounds(0, 0, 60, 60);
            FragmentMap fragmentMap = new FragmentMap();
            getChildFragmentManager().beginTransaction().replace(dataBinding.container.getId(), fragmentMap).commit();
            dataBinding.map.setText("列表");
            dataBinding.map.setCompoundDrawables(drawable, null, null, null);
            start = 2;
        } else {
            drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_home_map);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            Log.e("a", drawable.getMinimumWidth() + "");
            Fragment1ListItems fragment1ListItems = Fragment1ListItems.newInstance();
            getChildFragmentManager().beginTransaction().replace(dataBinding.container.getId(), fragment1ListItems).commit();
            dataBinding.map.setText("地图");
            dataBinding.map.setCompoundDrawables(drawable, null, null, null);
            start = 1;
        }
    }

    private void setBannerDatas(List<HotActMesBean> beans) {
        // imgUrls keeps the order of beans, so the click position reported by the banner indexes
        // straight into beans to find the item id.
        List<String> imgUrls = new ArrayList<>();
        for (HotActMesBean bean : beans) {
            imgUrls.add(bean.getCoverImg());
        }
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        dataBinding.banner.getLayoutParams();
        dataBinding.banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The item id is appended to a fixed address, and the resulting page is opened in
                // a WebViewFragment through mActivity.addFragment.
                mActivity.addFragment(Fragment1.this, WebViewFragment.newInstance("https://dian.example/enanny/enanny/activity/get/"+  beans.get(position).getId(), "活动详情"));
            }
        }).setImages(imgUrls)
                .setImageLoader(new GlideImageLoader()).start();
    }

    private void initButton() {
        dataBinding.user.setOnClickListener(v -> {
            AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
            LayoutInflater mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View dialogView = mLayoutInflater.inflate(R.layout.alert_dialog_user_change, null,
                    false);
            // Status values "0" to "3" each pick an icon for the worker certificate; any other
            // value leaves the layout's default image.
            switch (statusDG) {
                case "0":
                    ((ImageView) dialogView.findViewById(R.id.dg_img)).
                            setImageResource(R.drawable.ic_worker_cert_doing);
                    break;
                case "1":
                    ((ImageView) dialogView.findViewById(R.id.dg_img)).
                            setImageResource(R.drawable.ic_worker_cert_ok);
                    break;
                case "2":
                    ((ImageView) dialogView.findViewById(R.id.dg_img)).
                            setImageResource(R.drawable.ic_worker_cert_failure);
                    break;
                case "3":
                    ((ImageView) dialogView.findViewById(R.id.dg_img)).
                            setImageResource(R.drawable.ic_worker_cert_no);
                    break;
            }
            // The same mapping, driven by statusSM, sets the personal certificate image.
            switch (statusSM) {
                case "0":
                    ((ImageView) dialogView.findViewById(R.id.user_img)).
                            setImageResource(R.drawable.ic_person_cert_doing);
                    break;
                case "1":
                    ((ImageView) dialogView.findViewById(R.id.user_img)).
                            setImageResource(R.drawable.ic_person_cert_ok);
                    break;
                case "2":
                    ((ImageView) dialogView.findViewById(R.id.user_img)).
                            setImageResource(R.drawable.ic_person_certified_failure);
                    break;
                case "3":
                    ((ImageView) dialogView.findViewById(R.id.user_img)).
                            setImageResource(R.drawable.ic_person_cert_no);
                    break;
            }
            dialog.setView(dialogView);
            AlertDialog alertDialog = dialog.create();
            alertDialog.setCanceledOnTouchOutside(true);
            dialogView.findViewById(R.id.user).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing this row relabels the button, closes the dialog, and has the
                    // activity swap the whole main screen for a new MainFragmentPublic.
                    dataBinding.user.setText("公众");
                    alertDialog.dismiss();
                    mActivity.replaceFragment2(MainFragmentPublic.instance());
                }
            });
            dialogView.findViewById(R.id.dg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The other row only closes the dialog and leaves the current role.
                    alertDialog.dismiss();
                }
            });
            alertDialog.show();
        });
        dataBinding.online.setOnClickListener(v -> {
            // The flag is flipped as the request is sent: from the starting 2, the first click
            // sends "1" and stores 1, and the next sends "2" and stores 2.
            if (online == 1) {
                mViewmodel.online("2");
                online = 2;
            } else {
                mViewmodel.online("1");
                online = 1;
            }
        });
    }

    public void initData(Map<String, ArrayList<OrderBean>> map) {
        // Both keys must be present, since addAll with a null list throws NullPointerException;
        // total is not cleared, so every call appends both lists to what it already holds.
        grab = map.get("grab");
        giveMe = map.get("giveMe");
        total.addAll(grab);
        total.addAll(giveMe);
        Fragment1ListItems fragment1ListItems = Fragment1ListItems.newInstance();
        // A new list fragment is added to the container with add(), on top of whatever child is
        // already there.
        getChildFragmentManager().beginTransaction().add(dataBinding.container.getId(), fragment1ListItems).commit();
    }

    public void online() {
        // Called through the view model contract. Because the flag was already flipped on click,
        // the label and background follow the value just sent: 2 gives the orange style, 1 the
        // gray one.
        if (online == 2) {
            dataBinding.online.setText("上线");
            dataBinding.online.setBackgroundResource(R.drawable.shape_rounded_corner4_orange);
        } else {
            dataBinding.online.setText("下线");
            dataBinding.online.setBackgroundResource(R.drawable.shape_rounded_corner4_gray);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The totals are read again on every resume, so values stored while another screen was in
        // front show up here.
        String count = SPUtils.getSharedStringData(SPUtils.TOTAL_ORDER, "0");
        String time = StringConvertUtil.sDouble(SPUtils.getSharedStringData(SPUtils.TOTAL_TIME, "0"));
        dataBinding.orderCount.setText(count);
        dataBinding.totalTime.setText(time);

    }
}
