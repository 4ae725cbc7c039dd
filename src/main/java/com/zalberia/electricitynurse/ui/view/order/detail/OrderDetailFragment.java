/*
 * Shows one repair order in full and carries out the next step of its workflow for either a public
 * user ("公众") or an electrician ("电工"). newInstance puts the order id and user role into the
 * arguments. initView reads them and asks the view model, which must already be set through
 * setViewmodel, for the order. init then receives the loaded OrderBean, maps its status codes to
 * one of five display states and wires only that state's buttons. Each action calls ApiService
 * through RxJava and moves to a new OrderDetailFragment or a child fragment on success. Two AMap
 * views and the EventBus registration follow the fragment lifecycle.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.InputType;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.company.zjsos.navi.CalculateRouteActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import com.jaydenxiao.common.base.BaseBindingAdapter;
import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jaydenxiao.common.photopicker.PhotoPreview;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yanzhenjie.permission.Permission;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.adapter.ImageGridViewAdapter;
import com.zalberia.electricitynurse.bean.Hello1Event;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.bean.OrderBean2;
import com.zalberia.electricitynurse.bean.PositionDianBean;
import com.zalberia.electricitynurse.databinding.FragmentDetailBinding;
import com.zalberia.electricitynurse.databinding.ItemBody7Binding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.main.CustomCaptureActivity;
import com.zalberia.electricitynurse.ui.view.order.detail.pay1.Pay2Fragment;
import com.zalberia.electricitynurse.utils.DoubleClickExit;
import com.zalberia.electricitynurse.utils.ImageLoad;
import com.zalberia.electricitynurse.utils.ListDataSort;
import com.zalberia.electricitynurse.utils.PermissionUtil;
import com.zalberia.electricitynurse.utils.RxjavaUtil;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.widget.RecyclerViewClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for a single order. It also listens for AMap location changes, but that callback
 * does nothing. The display state lives in the fields below, set by initView and init.
 */
public class OrderDetailFragment extends BaseFragment<FragmentDetailBinding> implements AMap.OnMyLocationChangeListener {


    /**
     * Progress dialog that is shown while the accept request (selectOrder) or the start request
     * (startOrder) is running, and dismissed on every outcome.
     */
    private ProgressDialog mDialog;
    /**
     * Used by initView (getDetail) and by init (getUserTrack), so it must be non-null before the
     * view is initialised.
     */
    private OrderDetailViewmodel mViewmodel;
    /**
     * Attachment URLs from the "orderfinish" stage, filled by getPhoto. Each call appends to the
     * list and nothing clears it.
     */
    private ArrayList<String> photos = new ArrayList<>();
    /**
     * Attachment URLs from the "orderstart" stage, shown in the photoWeijiedan grid through
     * mAdapter1.
     */
    private ArrayList<String> photos_weijiedan = new ArrayList<>();
    /**
     * Order price as text; init replaces a null or empty value with "0" before it is handed to
     * OrderFinishFragment.
     */
    private String price;
    private String id;
    /**
     * Role string from the arguments; "公众" and "电工" are the values the code compares against.
     */
    private String user;
    private UiSettings mUiSettings, mUiSettings_2;
    /**
     * Display state that init derives from the two status fields; the main switch in init branches
     * on it.
     */
    private String status;
    private OrderBean bean;
    private CameraUpdate mCameraUpdate;
    private ImageGridViewAdapter mAdapter;
    private ImageGridViewAdapter mAdapter1;//未接单
    private AMap mMap;
    private MarkerOptions startMark, endMark;
    private ArrayList<String> labels;
    /**
     * Number used by onRequestPermissionsResult; it is overwritten by the message of every
     * HelloEvent received.
     */
    private String phone;
    private MyLocationStyle myLocationStyle;
    /**
     * Fragment kept from initDialog until an identity check arriving as a Hello1Event lets onEvent
     * pass it to startOrder.
     */
    private OrderDetailFragment nextOrder;
    /**
     * Second map, dataBinding.mapPosition, which shows the electrician's position to a public
     * user; mMap is the route map.
     */
    private AMap mapLoca;
    private BaseBindingAdapter mAdapterLiuchen;//流程进度
    /**
     * Start and end points handed to CalculateRouteActivity under the key "latln". The "已开工"
     * branch of init adds the start first, then the end.
     */
    private ArrayList<com.amap.api.navi.model.NaviLatLng> mNaviLatLngs = new ArrayList<>();

    public void setViewmodel(OrderDetailViewmodel viewmodel) {
        mViewmodel = viewmodel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail;
    }

    /**
     * initView reads the "id" and "user" keys back, so both must be set here. Callers then attach
     * a view model before the fragment is shown.
     */
    public static OrderDetailFragment newInstance(String id, String user) {
        OrderDetailFragment detail = new OrderDetailFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("user", user);
        detail.setArguments(args);
        return detail;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager)  getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //隐藏软键盘
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        dataBinding.map.onCreate(savedInstanceState);
        dataBinding.mapPosition.onCreate(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return dataBinding.getRoot();
    }

    @Override
    protected void initView() {
        // Style 0 means the dialog uses the activity's default theme. The message is reused by
        // both submit actions.
        mDialog = new ProgressDialog(mActivity, 0);
        mDialog.setMessage("提交中..");
        id = getArguments().getString("id");
        user = getArguments().getString("user");
        // The request starts before initMap runs. The loaded order is later delivered to init,
        // which draws on both maps, so the maps are configured by the time data arrives.
        mViewmodel.getDetail(id);
        dataBinding.leftIB.setOnClickListener(v -> mActivity.finish());
        initMap();
    }

    /**
     * Prepares both maps. Only the route map gets the my-location layer; the position map only
     * gets gestures, zoom controls and the location button.
     */
    private void initMap() {
        dataBinding.mapContainer.setScrollView(dataBinding.scrollView);
        dataBinding.mapContainer2.setScrollView(dataBinding.scrollView);
        mMap = dataBinding.map.getMap();
        mapLoca = dataBinding.mapPosition.getMap();
        mUiSettings = mMap.getUiSettings();
        mUiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        mUiSettings.setAllGesturesEnabled(true);//设置地图的滑动手势是否可用
        mUiSettings.setZoomControlsEnabled(true);//设置地图放大与缩小
        myLocationStyle = new MyLocationStyle();
        // Refreshes the location every 2000 ms. LOCATION_TYPE_SHOW draws the position without
        // making the camera follow it. The zero-alpha fill and stroke hide the accuracy circle,
        // leaving only the custom icon.
        myLocationStyle.interval(2000L);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.ic_dingwei)));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        mMap.setMyLocationStyle(myLocationStyle);
        mMap.setMyLocationEnabled(true);

        mUiSettings_2 = mapLoca.getUiSettings();
        mUiSettings_2.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        mUiSettings_2.setAllGesturesEnabled(true);//设置地图的滑动手势是否可用
        mUiSettings_2.setZoomControlsEnabled(true);//设置地图放大与缩小
    }

    /**
     * Fills every field from the order and sets up the actions for its state. It must run after
     * initView, since it uses user, id, mActivity and both maps.
     */
    public void init(OrderBean bean) {
        this.bean = bean;
        // Public users see the total block and never the action buttons; the same buttons are
        // hidden again after the switch, because some branches change them.
        if (user.equals("公众")) {
            dataBinding.total1.setVisibility(View.VISIBLE);
            dataBinding.button.setVisibility(View.GONE);
            dataBinding.button1.setVisibility(View.GONE);
        }
        String sta = bean.getStatus4worker();
        // When status4user is "0", the state is always "未接单". Otherwise status4worker decides: "1"
        // or "2" gives "未接单", "3" "已接单", "4" "已开工", "200" "已完工" and "50" "已关闭". For example, user
        // status "5" with worker code "3" shows "已接单". Any other worker code leaves status
        // unchanged.
        if (!bean.getStatus4user().equals("0"))
            switch (sta) {
                case "1":
                    status = "未接单";
                    break;
                case "2":
                    status = "未接单";
                    break;
                case "3":
                    status = "已接单";
                    break;
                case "4":
                    status = "已开工";
                    break;
                case "200":
                    status = "已完工";
                    break;
                case "50":
                    status = "已关闭";
                    break;
            }
        else
            status = "未接单";

        dataBinding.cash1.setText(bean.getPrice() + "元");
        String url = bean.getOrderType().getIcon();
        ImageLoad.getImgSaveCookie(dataBinding.icon, url, mActivity);

        dataBinding.t1.setText(bean.getOrderType().getDescinfo());

        String time1 = bean.getCreateTime();
        // Cuts the text at the last colon to drop the seconds, so "... 10:30:15" becomes "...
        // 10:30". A time with no colon makes lastIndexOf return -1, and substring throws.
        dataBinding.t2.setText("发布时间" + time1.substring(0, time1.lastIndexOf(":")));

        dataBinding.t3.setText(bean.getId());
        dataBinding.t4.setText(bean.getTitle());
        price = bean.getPrice();//价格
        if (StringUtils.isNullOrEmpty(price))
            price = "0";
        // Model "0" is shown as the assignment mode; every other value, including unexpected ones,
        // is shown as the grab-order mode.
        dataBinding.t6.setText(bean.getModel().equals("0") ? "指派模式" : "接单模式");
        if (StringUtils.isNullOrEmpty(bean.getUserName())) {
            dataBinding.t8.setText("暂无");
        } else {
            dataBinding.t8.setText(bean.getUserName());
        }
        dataBinding.t9.setText(bean.getUserTel());
        dataBinding.t10.setText(bean.getAddress());
        String time = bean.getPretime();
        dataBinding.t11.setText(time.substring(0, time.lastIndexOf(":")));
        dataBinding.t12.setText(bean.getOrderDesc());

        // Grid for the start-stage photos, three columns. Tapping an image opens PhotoPreview on
        // the whole list at that index, without a delete option.
        mAdapter1 = new ImageGridViewAdapter(photos_weijiedan, mActivity);
        dataBinding.photoWeijiedan.setAdapter(mAdapter1);
        dataBinding.photoWeijiedan.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        dataBinding.photoWeijiedan.addOnItemTouchListener(new RecyclerViewClickListener(mActivity,
                dataBinding.photoWeijiedan, new RecyclerViewClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                PhotoPreview
                        .builder()
                        .setPhotos(photos_weijiedan)
                        .setCurrentItem(position)
                        .setShowDeleteButton(false)
                        .start(mActivity);
            }
        }));

        // Grid for the finish-stage photos. The "已完工" branch later swaps in a GridLayoutManager
        // and a new adapter over the same photos list. This touch listener stays attached.
        dataBinding.photo.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mAdapter = new ImageGridViewAdapter(photos, mActivity);
        dataBinding.photo.setAdapter(mAdapter);
        dataBinding.photo.addOnItemTouchListener(new RecyclerViewClickListener(mActivity,
                dataBinding.photo, (view, position) -> PhotoPreview
                .builder()
                .setPhotos(photos)
                .setCurrentItem(position)
                .setShowDeleteButton(false)
                .start(mActivity)));

        // Any mode other than "orderfinish" fills photos_weijiedan, so this loads the start-stage
        // images whatever the state.
        getPhoto("orderstart");

        // Tapping the phone number asks for CALL_PHONE through RxPermissions and dials the text
        // shown in t9. Denial and request errors show the same toast.
        dataBinding.t9.setOnClickListener(v -> {
            RxPermissions permissions = new RxPermissions(mActivity);
            permissions.request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(Intent.ACTION_CALL);
                            String phone = dataBinding.t9.getText().toString();
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            ToastUtil.showShort("请打开电话权限！");
                        }
                    }, throwable -> ToastUtil.showShort("请打开电话权限！"));
        });


        switch (status) {
            case "未接单":
                // Only a public user can withdraw an order that nobody has accepted yet; this goes
                // straight to cancelOrder with no confirmation.
                if (user.equals("公众")) {
                    dataBinding.cancel.setVisibility(View.VISIBLE);
                    dataBinding.cancel.setOnClickListener(v -> {
                        cancelOrder(id);
                    });
                }

                // Shows "发布中" when either status is "1", otherwise "待审核". With status4user "0" and
                // worker code "2", for example, it reads "待审核".
                if (bean.getStatus4user().equals("1") || bean.getStatus4worker().equals("1"))
                    dataBinding.t7.setText("发布中");
                else
                    dataBinding.t7.setText("待审核");
                dataBinding.button.setText("接单");
                dataBinding.button.setBackgroundResource(R.drawable.shape_rounded_corner4_red);
                dataBinding.tip.setVisibility(View.GONE);
                dataBinding.t7.setTextColor(ContextCompat.getColor(mActivity, R.color.daishenhe_fabuzhong_weijiedan));
                dataBinding.button.setOnClickListener(v -> {
                    {
                        // DoubleClickExit.check returning true drops the tap, which keeps a rapid
                        // double tap from sending two accept requests.
                        if (DoubleClickExit.check()) {
                            return;
                        }
                        mDialog.show();
                        mDialog.setCanceledOnTouchOutside(true);
                        mDialog.setCancelable(false);
                        // On success, both order lists are told to refresh and this screen is
                        // replaced by a detail view for the id the server returns. A failed result
                        // or an error only closes the dialog.
                        ApiService.getHttpService(ApiService.SET_COOKIE, false)
                                .selectOrder(id, "")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(result -> {
                                    if (result.isSuccess()) {
                                        if (mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                        EventBus.getDefault().post(new HelloEvent("更新已接单列表"));
                                        EventBus.getDefault().post(new HelloEvent("更新未接单列表"));
                                        String id = result.getData().getId();
                                        OrderDetailFragment fragment = newInstance(id, user);
                                        // The view model is built around the new fragment before
                                        // replaceFragment2 shows it; no reference to it is kept
                                        // here.
                                        new OrderDetailViewmodel(fragment);
                                        mActivity.replaceFragment2(fragment);
                                    } else
                                        if (mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                }, throwable -> {
                                    if (mDialog.isShowing()) {
                                        mDialog.dismiss();
                                    }
                                });
                    }
                });
                break;
            case "已接单":
                dataBinding.button.setText("开工");
                dataBinding.button.setBackgroundResource(R.drawable.shape_rounded_corner4_blue);
                // A public user sees the electrician's live position; the electrician sees the tip
                // instead.
                if (user.equals("公众")) {
                    addDiangongPOsi();
                }
                if (user.equals("电工")) {
                    dataBinding.tip.setVisibility(View.VISIBLE);
                }
                dataBinding.t7.setText("已接单");
                dataBinding.t7.setTextColor(ContextCompat.getColor(mActivity, R.color.yijiedan));
                dataBinding.cancel.setVisibility(View.VISIBLE);
                // Cancelling an accepted order opens OrderCancelFragment on top of this one
                // instead of calling cancelOrder directly.
                dataBinding.cancel.setOnClickListener(v -> {
                    OrderCancelFragment fragment = OrderCancelFragment.newInstance(id);
                    mActivity.addFragment(this, fragment);
                });
                dataBinding.button.setOnClickListener(v -> {

                    if (DoubleClickExit.check())
                        return;

                    // Integer division truncates the millisecond gap toward zero. An appointment
                    // 30 minutes ahead gives 1,800,000 / 3,600,000 = 0, and one 30 minutes past
                    // also gives 0, so both are allowed. One 25 hours ahead gives 25, and one 90
                    // minutes past gives -1; both are refused.
                    Date preDate = TimeUtil.getDateByFormat(bean.getPretime(), "yyyy-MM-dd HH:mm:ss");
                    long preMillis = preDate.getTime();
                    long nowMillis = System.currentTimeMillis();
                    long diff = preMillis - nowMillis;
                    diff = diff / 3600000;
                    if (diff >= 0 && diff <= 24) {
                        // A fresh detail fragment for the same id is prepared now and shown only
                        // after the identity check and startOrder succeed.
                        OrderDetailFragment fragment = newInstance(id, user);
                        initDialog(fragment);
                    } else {
                        ToastUtil.showShort("不在预约时间内，开工无法");
                    }
                });
                break;
            case "已开工":
                // 无订单坐标时使用默认坐标
                NaviLatLng end = new NaviLatLng(Double.parseDouble(bean.getLat().equals("") ? "27.987644" : bean.getLat()),
                        Double.parseDouble(bean.getLng().equals("") ? "120.6949" : bean.getLng()));

                // The route starts at the coordinates stored in SPUtils and ends at the order's
                // location, or at the default pair when lat or lng is empty. Stored values that
                // are empty or not numbers make parseDouble throw.
                NaviLatLng start = new NaviLatLng(Double.parseDouble(SPUtils.getSharedStringData(SPUtils.LAT))
                        , Double.parseDouble(SPUtils.getSharedStringData(SPUtils.LNG)));
                mNaviLatLngs.add(start);
                mNaviLatLngs.add(end);

                dataBinding.button.setText("完工");
                dataBinding.button.setBackgroundResource(R.drawable.shape_rounded_corner4_green);
                dataBinding.t7.setText("已开工");
                dataBinding.t7.setTextColor(ContextCompat.getColor(mActivity, R.color.yikaigong));
                dataBinding.button1.setVisibility(View.VISIBLE);
                // This check reads the role stored in SPUtils, not the user argument, when it
                // decides whether to mark the order location.
                if (SPUtils.getSharedStringData("user").equals("电工")) {
                    dataBinding.t13.setVisibility(View.VISIBLE);
                    addOrderMarker();
                } else
                    dataBinding.t13.setVisibility(View.GONE);
                dataBinding.map.setVisibility(View.VISIBLE);
//去往地点
                dataBinding.t14.setOnClickListener(v -> {
                    Intent intent = new Intent(mActivity, CalculateRouteActivity.class);
                    intent.putParcelableArrayListExtra("latln", mNaviLatLngs);
                    startActivity(intent);
                });

                // The finish and unable-to-repair buttons open the same OrderFinishFragment and
                // differ only in the result label passed with the id and price.
                dataBinding.button.setOnClickListener(v -> {
                    OrderFinishFragment fragment = OrderFinishFragment.newInstance(id, "已完工", price);
                    mActivity.addFragment(this, fragment);
                });
                dataBinding.button1.setOnClickListener(v -> {
                    OrderFinishFragment fragment = OrderFinishFragment.newInstance(id, "无法维修", price);
                    mActivity.addFragment(this, fragment);
                });
                break;
            case "已完工":
                dataBinding.total2.setVisibility(View.VISIBLE);
                dataBinding.payStatus.setVisibility(View.VISIBLE);
                // Pay status "0" is shown as unpaid in orange; any other value counts as paid and
                // is shown in grey.
                dataBinding.t24.setText(bean.getPayStatus().equals("0") ? "未支付" : "已支付");
                dataBinding.t24.setTextColor(Color.parseColor(bean.getPayStatus().equals("0") ?
                        "#FA7C20" : "#cccccc"));

                // An order that already has a comment shows the stored rating, the comma-separated
                // labels and the text, read-only.
                if (bean.getIsComment().equals("1")) {
                    dataBinding.commentTotal.setVisibility(View.VISIBLE);
                    dataBinding.ratingBar2.setRating(Float.parseFloat(bean.getCommentLevel()));
                    String las[] = bean.getCommentLabel().split(",");
                    List<String> list = Arrays.asList(las);
                    dataBinding.label1.setLabels(list);
                    SpannableString string = new SpannableString(bean.getCommentContent());
                    dataBinding.comment.setText(string);
                } else {
                    // Without a comment, a public user who has paid gets the rating form. An
                    // electrician on a cash order ("1") that is unpaid gets a pay button behind a
                    // storage permission request. A public user on a non-cash order ("0") that is
                    // unpaid pays directly. Every other combination shows none of these.
                    if (user.equals("公众") && bean.getPayStatus().equals("1")) {

                        initLabel();
                        dataBinding.pingjia.setVisibility(View.VISIBLE);
                        dataBinding.pingjiaTijiao.setOnClickListener(v -> {
                            String comment = dataBinding.evaluateET.getText().toString();//评论
                            int sco = (int) dataBinding.ratingBar.getRating();//评分
                            StringBuilder builder = new StringBuilder();
                            List<String> list = dataBinding.label0.getSelectLabelDatas();
                            // Joins the chosen labels with a trailing comma and then drops the
                            // last character, so ["A","B"] gives "A,"+"B," and then "A,B". With
                            // nothing chosen the result stays "".
                            for (int i = 0; i < list.size(); i++) {
                                builder.append(list.get(i) + ",");
                            }
                            String label_res = "";
                            if (builder.length() > 0)
                                label_res = builder.substring(0, builder.length() - 1);


                            // The rating is truncated to an int, so 0.5 stars counts as 0 and is
                            // rejected before the empty-text check.
                            if (sco == 0) {
                                ToastUtil.showShort("请先打分");
                                return;
                            }
                            if (comment.length() == 0) {
                                ToastUtil.showShort("请输入评价");
                                return;
                            }
                            uploadComment(sco + "", comment, label_res);//服务标签
                        });
                    } else if (user.equals("电工") && bean.getIsCash().equals("1") && bean.getPayStatus().equals("0")) {
                        dataBinding.toPay.setVisibility(View.VISIBLE);
                        dataBinding.toPay.setOnClickListener(v -> {
                            PermissionUtil util = new PermissionUtil(mActivity);
                            util.setCallback(new PermissionUtil.Callback() {
                                @Override
                                public void call() {
                                    mActivity.addFragment(OrderDetailFragment.this, Pay2Fragment.newInstance(bean.getId(), user));
                                }
                            });
                            util.requestPermission(Permission.Group.STORAGE);
                        });
                    } else if (user.equals("公众") && bean.getIsCash().equals("0") && bean.getPayStatus().equals("0")) {
                        dataBinding.toPay.setVisibility(View.VISIBLE);
                        dataBinding.toPay.setOnClickListener(v -> {
                            mActivity.addFragment(this, Pay2Fragment.newInstance(bean.getId(), user));
                        });
                    }
                }
                dataBinding.button.setVisibility(View.GONE);
                dataBinding.map.setVisibility(View.VISIBLE);
                dataBinding.t15.setVisibility(View.VISIBLE);
                dataBinding.t16.setVisibility(View.VISIBLE);
                dataBinding.t17.setVisibility(View.VISIBLE);
                dataBinding.t17.setText(bean.getResultDesc());
                dataBinding.t20.setVisibility(View.VISIBLE);

                dataBinding.t7.setText("已完工");
                dataBinding.t7.setTextColor(ContextCompat.getColor(mActivity, R.color.yiwangong_yiguanbi));
                // The track request also goes through the view model, keyed by this order and the
                // logged-in user id stored in SPUtils.
                mViewmodel.getUserTrack(id, SPUtils.getSharedStringData(SPUtils.USER_ID));
                dataBinding.photo.setVisibility(View.VISIBLE);
                // Rebuilds the finish-photo grid as a plain three-column grid before loading the
                // "orderfinish" attachments into it.
                dataBinding.photo.setLayoutManager(new GridLayoutManager(mActivity, 3));
                mAdapter = new ImageGridViewAdapter(photos, mActivity);
                dataBinding.photo.setAdapter(mAdapter);
                getPhoto("orderfinish");
                break;
            case "已关闭":
                dataBinding.button.setVisibility(View.GONE);
                dataBinding.t7.setText("已关闭");
                dataBinding.t7.setTextColor(ContextCompat.getColor(mActivity, R.color.yiwangong_yiguanbi));
                dataBinding.map.setVisibility(View.GONE);
                mViewmodel.getUserTrack(id, SPUtils.getSharedStringData(SPUtils.USER_ID));
                dataBinding.t16.setVisibility(View.VISIBLE);
                dataBinding.t17.setVisibility(View.VISIBLE);
                dataBinding.t17.setText(bean.getResultDesc());//备注
                getPhoto("orderfinish");
                // Unable type "0" to "3" becomes a reason label. Any other value leaves t20 as it
                // was.
                if (bean.getUnableType().equals("0")) {
                    dataBinding.t20.setVisibility(View.VISIBLE);
                    dataBinding.t20.setText("无法维修");
                } else if (bean.getUnableType().equals("1")) {
                    dataBinding.t20.setVisibility(View.VISIBLE);
                    dataBinding.t20.setText("用户取消");
                } else if (bean.getUnableType().equals("2")) {
                    dataBinding.t20.setVisibility(View.VISIBLE);
                    dataBinding.t20.setText("电工取消");
                } else if (bean.getUnableType().equals("3")) {
                    dataBinding.t20.setVisibility(View.VISIBLE);
                    dataBinding.t20.setText("后台关闭");
                }
                break;
        }
        // Done after the switch, because the "已接单" and "已开工" branches change these buttons for
        // every role.
        if (user.equals("公众")) {
            dataBinding.button.setVisibility(View.GONE);
            dataBinding.button1.setVisibility(View.GONE);
        }
    }

    /**
     * Fixed set of six service labels offered in the rating form; the selection is read back from
     * label0 when the form is submitted.
     */
    private void initLabel() {
        labels = new ArrayList<>();
        labels.add("电工很专业");
        labels.add("工作耐心");
        labels.add("服务周到");
        labels.add("态度很好");
        labels.add("电工干活很细致");
        labels.add("专业技能强");
        dataBinding.label0.setLabels(labels);

    }

    /**
     * Parses the order's coordinates with the same default as the route end for an empty lat or lng.
     */
    private void addOrderMarker() {
        com.amap.api.maps.model.LatLng userPos = new com.amap.api.maps.model.LatLng(Double.parseDouble(bean.getLat().equals("") ? "27.987644" : bean.getLat()),
                Double.parseDouble(bean.getLng().equals("") ? "120.6949" : bean.getLng()));
        MarkerOptions mark_user = new MarkerOptions();
        mark_user.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_end)));
        mark_user.position(userPos);
        // The marker goes on the route map, mMap, so initMap must have run first.
        mMap.addMarker(mark_user);
    }

    /**
     * On success, the same order is reopened in a new OrderDetailActivity as a public user and
     * this activity is finished, so the saved comment is shown read-only. A failed result does
     * nothing; only an error shows a toast.
     */
    @SuppressLint("CheckResult")
    private void uploadComment(String score, String comment, String labels) {
        ApiService.getHttpService(ApiService.SET_COOKIE, false)
                .uploadOrderComment(bean.getId(), score, comment, labels)
                .compose(RxjavaUtil.io())
                .subscribe(resultBean -> {
                    if (resultBean.isSuccess()) {
                        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("user", "公众");
                        startActivity(intent);
                        mActivity.finish();
                    }
                }, throwable -> {
                    ToastUtil.showShort("网络加载异常");
                });

    }

    @SuppressLint("CheckResult")
    private void startOrder(OrderDetailFragment fragment) {
        mDialog.show();
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        ApiService.getHttpService(ApiService.SET_COOKIE, false)
                .startOrder(id, "0", "2")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        EventBus.getDefault().post(new HelloEvent("更新已接单列表"));
                        String id = bean.getData().getId();
                        new OrderDetailViewmodel(fragment);
                        mActivity.addFragment1(this, fragment);
                    } else {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                        ToastUtil.showShort(bean.getMsg());
                    }
                }, throwable -> {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                });
    }

    /**
     * Offers two identity checks before starting work: scanning, or typing an ID number. The scan
     * path does not start the order itself; the result comes back through onEvent(Hello1Event),
     * which uses the stored nextOrder.
     */
    private void initDialog(OrderDetailFragment fragment) {
        nextOrder = fragment;
        final BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.select_dialog_3, null);
        dialog.setContentView(sheetView);
        sheetView.findViewById(R.id.scan).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                IntentIntegrator intentIntegrator = new IntentIntegrator(mActivity);
                intentIntegrator.setCaptureActivity(CustomCaptureActivity.class);
                intentIntegrator.initiateScan();
                dialog.dismiss();
            }
        });
        sheetView.findViewById(R.id.shenfenzhen).setOnClickListener(v -> {
            dialog.dismiss();
            final EditText text = new EditText(mActivity);
            // Number input type gives a numeric keyboard. The text is compared as an exact string
            // with the ID_NUM value stored in SPUtils.
            text.setInputType(InputType.TYPE_CLASS_NUMBER);
            text.setHint("请输入身份证");
            AlertDialog dialog1 = new AlertDialog.Builder(mActivity)
                    .setView(text)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Empty input only flags the field with an error message; a
                            // non-matching number shows a failure toast instead of calling
                            // startOrder.
                            if (text.getText().toString().length() == 0) {
                                text.setError("输入不能为空");
                                return;
                            }
                            String input = text.getText().toString();//shenfenzheng
                            if (SPUtils.getSharedStringData(SPUtils.ID_NUM).equals(input))
                                startOrder(fragment);
                            else
                                ToastUtil.showShort("身份验证错误");
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).create();
            dialog1.show();
        });
        sheetView.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    @SuppressLint("CheckResult")
    private void addDiangongPOsi() {
        dataBinding.mapPosition.setVisibility(View.VISIBLE);
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getDGposition(bean.getWid()).compose(RxjavaUtil.io()).
                subscribe(resultBean -> {
                    if (!resultBean.isSuccess())
                        return;
                    // This local bean is the electrician position and hides the order field of the
                    // same name inside the lambda.
                    PositionDianBean bean = resultBean.getData();
                    com.amap.api.maps.model.LatLng pos = new com.amap.api.maps.model.LatLng(bean.getLat(), bean.getLng());
                    MarkerOptions mark = new MarkerOptions();
                    mark.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_diangong_weizihi)));
                    mark.position(pos);
                    mapLoca.addMarker(mark);

                    CameraUpdate mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(pos, 12, 0, 0));
                    mapLoca.moveCamera(mCameraUpdate);

                    com.amap.api.maps.model.LatLng userPos =
                            new com.amap.api.maps.model.LatLng(Double.parseDouble(SPUtils.getSharedStringData(SPUtils.LAT)),
                                    Double.parseDouble(SPUtils.getSharedStringData(SPUtils.LNG)));
                    MarkerOptions mark_user = new MarkerOptions();
                    mark_user.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_dingwei)));
                    mark_user.position(userPos);
                    mapLoca.addMarker(mark_user);
                }, throwable -> {
                    ToastUtil.showShort("获取电工位置错误");
                });

    }

    @SuppressLint("CheckResult")
    private void initOrderProcess() {
        mAdapterLiuchen = new BaseBindingAdapter<ItemBean, ItemBody7Binding>
                (mActivity, R.layout.item_body7, new ArrayList<>()) {
            @Override
            public BaseBindingVH<ItemBody7Binding> onCreateViewHolder(ViewGroup parent, int viewType) {
                return super.onCreateViewHolder(parent, viewType);
            }

            @Override
            public void onBindViewHolder(BaseBindingVH<ItemBody7Binding> holder, int position) {
                super.onBindViewHolder(holder, position);
                // Holders are recycled, so the node icon is reset to unselected before the
                // position decides otherwise. Only the first entry is marked selected.
                holder.getmBinding().img2.setImageResource(R.drawable.ic_selected_no);
                // With a single entry, both connector images are hidden. The first of several
                // hides only the top connector, and the last hides only the bottom one.
                if (position == 0&& mAdapterLiuchen.getDatas().size()==1) {
                    holder.getmBinding().img3.setVisibility(View.INVISIBLE);
                    holder.getmBinding().img1.setVisibility(View.INVISIBLE);
                    holder.getmBinding().img2.setImageResource(R.drawable.ic_selected);
                } else if (position == 0) {
                    holder.getmBinding().img1.setVisibility(View.INVISIBLE);
                    holder.getmBinding().img2.setImageResource(R.drawable.ic_selected);

                } else if (position == mAdapterLiuchen.getItemCount() - 1 && position != 0) {
                    holder.getmBinding().img3.setVisibility(View.INVISIBLE);
                }
            }
        };

        mAdapterLiuchen.setItemPresent(new ItemPresent(mActivity));
        dataBinding.liuchen.setLayoutManager(new LinearLayoutManager(mActivity));
        dataBinding.liuchen.setAdapter(mAdapterLiuchen);
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getOrderProcess(id, "", "", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.isSuccess()) {
                        List<ItemBean> list = new ArrayList<>();
                        List<OrderBean2> bean2List = ListDataSort.sort(resultBean.getData());
                        for (OrderBean2 bean2 : bean2List) {
                            String desc = bean2.getDescinfo();
                            String tel = "";
                            if (desc.contains("联系电话")) {
                                // The prefix "联系电话：" is five characters, hence the +5. If the text
                                // has "联系电话" without the full-width colon, indexOf gives -1, and
                                // the substring starts at index 4 instead.
                                tel = desc.substring(desc.indexOf("联系电话：") + 5);
                            }
                            list.add(new ItemBean.Builder()
                                    .key(desc).value5(tel.equals("") ? 0 : 1)
                                    .value2(bean2.getCreateTime())
                                    .value(tel.equals("") ? "" : tel)
                                    .build());
                        }
                        mAdapterLiuchen.setDatas(list);
                    }
                }, throwable -> {
                    Log.d("", "");
                });
    }

    @SuppressLint("CheckResult")
    private void getPhoto(String modeId) {

        ApiService.getHttpService(ApiService.SET_COOKIE, false).getImgFujian(id, modeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    Log.d("", "");
                    if (modeId.equals("orderfinish")) {
                        if (resultBean.isSuccess()) {
                            for (int i = 0; i < resultBean.getData().size(); i++) {
                                photos.add("https://attachments.example/enanny/$admin/attachs/stream/"
                                        + resultBean.getData().get(i).getId());
                            }
                            mAdapter.setImg(photos);
                        }
                    } else {
                        if (resultBean.isSuccess()) {
                            for (int i = 0; i < resultBean.getData().size(); i++) {
                                photos_weijiedan.add("https://attachments.example/enanny/$admin/attachs/stream/"
                                        + resultBean.getData().get(i).getId());
                            }
                            mAdapter1.setImg(photos_weijiedan);
                        }
                    }
                }, throwable -> ToastUtil.showShort("图片加载失败"));
    }

    @SuppressLint("CheckResult")
    private void cancelOrder(String id) {
        ApiService.getHttpService(ApiService.SET_COOKIE, false).cancelOrder(id, "用户取消订单").compose(RxjavaUtil.io())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        OrderDetailFragment fragment = newInstance(result.getData().getId(), "电工");
                        new OrderDetailViewmodel(fragment);
                        ToastUtil.showShort("订单取消成功");
                        mActivity.replaceFragment2(fragment);
                    }
                }, throwable -> {
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        dataBinding.map.onResume();
        dataBinding.mapPosition.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        dataBinding.map.onPause();
        dataBinding.mapPosition.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        dataBinding.map.onSaveInstanceState(outState);
        dataBinding.mapPosition.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // The maps are destroyed with the view, not with the fragment, because they belong to the
        // view hierarchy that is being torn down.
        super.onDestroyView();
        dataBinding.map.onDestroy();
        dataBinding.mapPosition.onDestroy();
    }

    @Override
    public void onMyLocationChange(Location location) {

    }

    /**
     * Draws a route from a list of points: a start marker on the first point, an end marker on the
     * last, the camera centred on the first at zoom 12, and an orange polyline 10 pixels wide
     * through all of them. An empty list throws on get(0); a single point puts both markers in one
     * place.
     */
    public void initMap(List<com.amap.api.maps.model.LatLng> latLngs) {
        com.amap.api.maps.model.LatLng start = latLngs.get(0);
        com.amap.api.maps.model.LatLng end = latLngs.get(latLngs.size() - 1);

        startMark = new MarkerOptions();
        startMark.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_start)));
        startMark.position(start);

        endMark = new MarkerOptions();
        endMark.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_end)));
        endMark.position(end);

        mMap.addMarker(endMark);
        mMap.addMarker(startMark);

        mCameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLngs.get(0), 12, 0, 0));
        mMap.moveCamera(mCameraUpdate);

        mMap.addPolyline(new PolylineOptions().addAll(latLngs).width(10).color(Color.argb(255, 255, 123, 82)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HelloEvent event) {
        phone = event.getMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Hello1Event event) {
        if (event.getNotice().equals("身份验证")) {
            String id = event.getMes().substring(event.getMes().indexOf(":") + 1);
            if (id.equals(SPUtils.getSharedStringData(SPUtils.ID_NUM)))
                startOrder(nextOrder);
            else{
                ToastUtil.showShort("身份验证失败");
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 1 with the first permission granted, and checks CALL_PHONE
        // again before dialing the stored phone.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phone);
            intent.setData(data);
            if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                startActivity(intent);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView, so events keep arriving while the view is
        // rebuilt and stop only when the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
