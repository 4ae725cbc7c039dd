/*
 * Builds the home screen for the public role: setup saves the role, registers for EventBus events,
 * shows two counters read from SharedPreferences with the number part coloured, wires the buttons,
 * loads banner images through the view model and refreshes the current user from the server. The
 * refresh in getCurrentUserInfo redraws the first counter and reloads statusDG and statusSM. It
 * runs once at setup and again each time a matching HelloEvent arrives. The role dialog built in
 * initButton reads those two fields when it is opened, so it shows whatever values were loaded
 * last. onDestroy unregisters from EventBus and disposes the pending user request.
 */
package com.zalberia.electricitynurse.ui.view.main.one;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseMulTypeBindingAdapter;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.listener.OnBannerListener;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.app.MyApplication;
import com.zalberia.electricitynurse.bean.HotActMesBean;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.bean.OrderTypeBean;
import com.zalberia.electricitynurse.databinding.Fragment1PublicBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.main.MainFragment;
import com.zalberia.electricitynurse.ui.view.order.OrderEditPublicFragment;
import com.zalberia.electricitynurse.ui.view.order.RequestQueFragment;
import com.zalberia.electricitynurse.utils.GlideImageLoader;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.viewModel.Fragment1Viewmodel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment1Public extends BaseFragment<Fragment1PublicBinding> {

    ArrayList<OrderBean> grab;
    ArrayList<OrderBean> giveMe;
    ArrayList<OrderBean> total;
    private BaseMulTypeBindingAdapter<ItemBean> adapter;

    private Fragment1Viewmodel mViewmodel;
    private int start = 1;
    private int online = 1;//上下线 1下线 2上线

    /**
     * Certification status codes that the role dialog reads; they are set from SharedPreferences
     * in initView and again after each successful user refresh.
     */
    private String statusDG;
    private String statusSM;
    /**
     * Kept so onDestroy can dispose the request; each getCurrentUserInfo call overwrites it, so
     * only the latest subscription is disposed there.
     */
    private Disposable userInfoDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment1_public;
    }

    @Override
    protected void initView() {
        ((MyApplication) mActivity.getApplication()).initLocationOnce();
        // Saves the role label for the public user under the "user" preference key.
        SPUtils.setSharedStringData("user", "公众");
        // The check avoids a second register call if initView runs again while this fragment is
        // still registered, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        grab = new ArrayList<>();
        giveMe = new ArrayList<>();
        total = new ArrayList<>();
        // The online toggle stays hidden for this role, though initButton still wires its click
        // handler.
        dataBinding.online.setVisibility(View.GONE);

        //总派单数
        String tt = SPUtils.getSharedStringData(SPUtils.ORDER_PUB);
        // The label "总派单数" is four characters, so a span that starts at index 4 colours only the
        // appended count; for example, a stored "12" gives a 6-character string whose indices 4 to
        // 5 turn orange.
        SpannableString spannableString = new SpannableString("总派单数" + SPUtils.getSharedStringData(SPUtils.ORDER_PUB));
        int length = spannableString.length();
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA7C20")), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String s = spannableString.toString();
        dataBinding.t1.setText(spannableString);

        //在线电工
        SpannableString spannableString1 = new SpannableString("在线电工" + SPUtils.getSharedStringData(SPUtils.WORKER_ONLINE));
        // The same index-4 split colours only the online worker count that follows the
        // four-character label.
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#3469AF")), 4, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        dataBinding.t2.setText(spannableString1);

        initButton();

        // Only two callbacks do work: noticeOnlineState redraws the toggle from the online field,
        // and getBannerDatas feeds the banner; the three order callbacks are empty.
        mViewmodel = new Fragment1Viewmodel(new Fragment1Viewmodel.Fragment1Contract() {

            @Override
            public void noticeOnlineState() {
                online();
            }

            @Override
            public void getOrdersData(Map<String, ArrayList<OrderBean>> map) {

            }

            @Override
            public void getPublicOrderType(List<OrderTypeBean> orderTypeBeans) {

            }

            @Override
            public void getPublicOrderTypeWrong() {

            }

            @Override
            public void getBannerDatas(List<HotActMesBean> hotActMesBeans) {
                setBannerDatas(hotActMesBeans);
            }
        });
        // Results come back through getBannerDatas in the contract above.
        mViewmodel.getBannerImgs();

        // The role dialog reads these: first the saved statuses, then those of the refresh below.
        statusDG = SPUtils.getSharedStringData(SPUtils.STATUS_DG);
        statusSM = SPUtils.getSharedStringData(SPUtils.STATUS_SM);
        getCurrentUserInfo();

    }

    /**
     * Collects each bean's cover image in list order and sets the banner height to a third of the
     * screen width before starting it; for example, a display 1080 pixels wide gives (int)(0.33 *
     * 1080) = 356.
     */
    private void setBannerDatas(List<HotActMesBean> beanList) {
        //设置图片集合
        List<String> images = new ArrayList<>();
        for (HotActMesBean ge : beanList) {
            images.add(ge.getCoverImg());
        }
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = dataBinding.banner.getLayoutParams();
        layoutParams.height = (int) (0.33 * w);
        dataBinding.banner
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                })
                .setImages(images)
                .setImageLoader(new GlideImageLoader())
                .start();
    }

    private void initButton() {
        if (SPUtils.getSharedStringData(SPUtils.STATUS_QY).equals("1")) {
            dataBinding.user.setVisibility(View.GONE);
            dataBinding.user1.setVisibility(View.VISIBLE);
        } else {
            // Each click inflates a new dialog, so the icons reflect statusDG and statusSM as they
            // are at that moment.
            dataBinding.user.setOnClickListener(v -> {
                AlertDialog.Builder b = new AlertDialog.Builder(mActivity);
                LayoutInflater inflater = LayoutInflater.from(mActivity);
                View view = inflater.inflate(R.layout.alert_dialog_user_change, null, false);
                b.setView(view);
                AlertDialog alertDialog = b.create();
                alertDialog.setCanceledOnTouchOutside(true);

                ImageView dg_img = view.findViewById(R.id.dg_img);
                // Codes "0" to "3" each pick their own icon; any other value leaves the image from
                // the layout.
                switch (statusDG) {
                    case "0": {
                        dg_img.setImageResource(R.drawable.ic_worker_cert_doing);
                        break;
                    }
                    case "1": {
                        dg_img.setImageResource(R.drawable.ic_worker_cert_ok);
                        break;
                    }
                    case "2": {
                        dg_img.setImageResource(R.drawable.ic_worker_cert_failure);
                        break;
                    }
                    case "3": {
                        dg_img.setImageResource(R.drawable.ic_worker_cert_no);
                        break;
                    }
                    default:
                        break;
                }

                ImageView user_img = view.findViewById(R.id.user_img);
                switch (statusSM) {
                    case "0": {
                        user_img.setImageResource(R.drawable.ic_person_cert_doing);
                        break;
                    }
                    case "1": {
                        user_img.setImageResource(R.drawable.ic_person_cert_ok);
                        break;
                    }
                    case "2": {
                        user_img.setImageResource(R.drawable.ic_person_certified_failure);
                        break;
                    }
                    case "3": {
                        user_img.setImageResource(R.drawable.ic_person_cert_no);
                        break;
                    }
                    default:
                        break;
                }

                // Switching to the worker screen only works when statusDG is "1"; otherwise the
                // tap returns early and the dialog stays open.
                view.findViewById(R.id.dg).setOnClickListener(v1 -> {
                    if (!statusDG.equals("1")) {
                        return;
                    }
                    dataBinding.user.setText("电工");
                    alertDialog.dismiss();
                    mActivity.replaceFragment2(MainFragment.instance());

                });
                // Choosing the current role only closes the dialog.
                view.findViewById(R.id.user).setOnClickListener(v1 -> {
                    alertDialog.dismiss();
                });
                alertDialog.show();
            });
        }
        // online holds the state to request next: at 1 it sends "1" and flips to 2, at 2 it sends
        // "2" and flips back to 1. The field flips after the view model call starts, and the label
        // is redrawn only when the view model calls noticeOnlineState.
        dataBinding.online.setOnClickListener(v -> {
            if (online == 1) {
                mViewmodel.online("1");
                online = 2;
            } else {
                mViewmodel.online("2");
                online = 1;
            }
        });
        // Both order buttons open OrderEditPublicFragment with an empty item whose value7 and
        // value8 are zeroed; they differ only in the mode argument, 2 here and 1 below, and both
        // pass the parent fragment as host.
        dataBinding.img1.setOnClickListener(v -> {
            ItemBean itemBean = new ItemBean.Builder().build();
            itemBean.setValue7(0.0);
            itemBean.setValue8(0.0);
            addFragment(getParentFragment(), OrderEditPublicFragment.newInstance(itemBean, 2));
        });
        dataBinding.img2.setOnClickListener(v -> {
            ItemBean itemBean = new ItemBean.Builder().build();
            itemBean.setValue7(0.0);
            itemBean.setValue8(0.0);
            addFragment(getParentFragment(), OrderEditPublicFragment.newInstance(itemBean, 1));
        });
        // The call starts only if CALL_PHONE is granted; a denial and an error from the permission
        // request both show the same toast asking the user to turn on phone permission.
        dataBinding.button.setOnClickListener(v -> {
            RxPermissions rxPermission = new RxPermissions(mActivity);
            rxPermission
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                Intent intent = new Intent(Intent.ACTION_CALL);
                                Uri data = Uri.parse("tel:05770000000");
                                intent.setData(data);
                                startActivity(intent);
                            } else {
                                ToastUtil.showShort("请打开电话权限！");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            //需要权限
                            ToastUtil.showShort("请打开电话权限！");
                        }
                    });
        });

        // These two screens are added through the activity with this fragment as host, unlike the
        // order buttons, which pass the parent fragment.
        dataBinding.img3.setOnClickListener(v -> {
            mActivity.addFragment(this, new RequestQueFragment());
        });
        dataBinding.img4.setOnClickListener(v -> {
            mActivity.addFragment(this, new PriceDetailFragment());
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Redraws the toggle from the online field: at 2 it offers going offline ("下线") on a gray
     * background, otherwise going online ("上线") on an orange one.
     */
    public void online() {
        if (online == 2) {
            dataBinding.online.setText("下线");
            dataBinding.online.setBackgroundResource(R.drawable.shape_rounded_corner4_gray);
        } else {
            dataBinding.online.setText("上线");
            dataBinding.online.setBackgroundResource(R.drawable.shape_rounded_corner4_orange);
        }
    }

    /**
     * Fetches the current user on an IO thread and handles the result on the main thread. On
     * success it saves the user with setUserInfo, redraws the first counter from getOrderPublish,
     * then re-reads statusDG and statusSM from preferences. Errors and unsuccessful results are
     * dropped, so the previous values stay on screen.
     */
    private void getCurrentUserInfo() {
        userInfoDisposable = ApiService.getHttpService(ApiService.SET_COOKIE, false).getCurrentUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userBeanResultBean -> {
                    if (userBeanResultBean.isSuccess()) {
                        SPUtils.setUserInfo(userBeanResultBean.getData());
                        SpannableString spannableString = new SpannableString("总派单数" + userBeanResultBean.getData().getOrderPublish());
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA7C20")), 4, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        dataBinding.t1.setText(spannableString);
                        statusDG = SPUtils.getSharedStringData(SPUtils.STATUS_DG);
                        statusSM = SPUtils.getSharedStringData(SPUtils.STATUS_SM);
                    }
                }, throwable -> {
                });
    }

    /**
     * Only the exact message "更新总派单数" starts a new user refresh; any other HelloEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HelloEvent event) {
        if (event.getMessage().equals("更新总派单数")) {
            getCurrentUserInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment, and disposing the request
        // keeps its callback from touching dataBinding after destruction.
        EventBus.getDefault().unregister(this);
        if (userInfoDisposable != null) userInfoDisposable.dispose();
    }

}
