/*
 * Shows one tab of a paged order list, with the tab label and user role taken from the arguments
 * that newInstance stores. initView reads those arguments and builds the list, then getList turns
 * the label into a status code and fetches a page through ApiService.getMyList. Pull-to-refresh
 * replaces the rows, and load-more appends the next page until the adapter holds totalNum items.
 * HelloEvent messages on the EventBus reload the matching tab. OrderFragmentViewmodel must be
 * attached through setViewmodel before rows bind, because each row loads its icon through it.
 */
package com.zalberia.electricitynurse.ui.view.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.jaydenxiao.common.base.Base2Fragment;
import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.adapter.BaseBindingAdapter1;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.databinding.AdapterItem1Binding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleView4Binding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.order.detail.OrderDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends Base2Fragment<FragmentRecycleView4Binding> {

    public static final String TAG = OrderFragment.class.getSimpleName();
    private OrderFragmentViewmodel mViewmodel;
    /**
     * Tab label read from the arguments in initView; getList maps it to a request code, and the
     * row binder uses it to decide on the payment badge.
     */
    String state ;

    /**
     * Rows call mViewmodel while binding, so this must run before the first bind. The
     * OrderFragmentViewmodel constructor calls it, and the call back into setFragment leaves the
     * two objects pointing at each other.
     */
    public void setViewmodel(OrderFragmentViewmodel viewmodel) {
        mViewmodel = viewmodel;
        mViewmodel.setFragment(this);

    }

    /**
     * The title is stored under the TAG key, and initView reads it back as state; user is stored
     * under "user".
     */
    public static OrderFragment newInstance(String title, String user) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(TAG, title);
        bundle.putString("user",user);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * isRefresh decides whether a response replaces the rows (true) or is appended (false).
     */
    private boolean isRefresh = true;
    /**
     * Total reported by the last successful response; load-more stops once the adapter holds at
     * least this many items.
     */
    private int totalNum = 1;
    /**
     * Page number sent with each request, reset to 1 on refresh and raised by one on load-more.
     */
    private int pageSize = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_view4;
    }

    private BaseBindingAdapter1<OrderBean, AdapterItem1Binding> mAdapter1;

    private List<OrderBean> mList;
    private String user;

    /**
     * Builds the adapter over mList, so mList must already exist when this runs.
     */
    private void initRec() {
        mAdapter1 = new BaseBindingAdapter1<OrderBean, AdapterItem1Binding>(mActivity, R.layout.adapter_item1, mList) {
            @Override
            public void onBindViewHolder(BaseBindingVH<AdapterItem1Binding> holder, int position) {
                holder.setIndex(position);
                OrderBean bean = mList.get(position);
                AdapterItem1Binding binding = holder.getmBinding();
                holder.getmBinding().content.setText(bean.getTitle());
                holder.getmBinding().date.setText(bean.getCreateTime());
                String location = bean.getAddress();
                // Only the "已完工" tab shows the badge: a payStatus of "1" gives the gray "已支付"
                // label, and any other value gives the orange "未支付" one.
                if (state.equals("已完工")){
                    binding.title.setVisibility(View.VISIBLE);
                    if (bean.getPayStatus().equals("1")){
                        binding.title.setBackgroundResource(R.drawable.shape_rounded_corner9_gray);
                        binding.title.setText("已支付");
                    }else {
                        binding.title.setText("未支付");
                        binding.title.setBackgroundResource(R.drawable.shape_rounded_corner8_orange);

                    }

                }
                // A 20-character address is shown as its first 18 characters followed by "...",
                // while an address of 18 characters or fewer is left whole.
                if (location.length() > 18) {
                    location = location.substring(0, 18) + "...";
                }
                holder.getmBinding().location.setText(location);
                // The icon goes through the view model so the image request carries the session
                // cookie.
                mViewmodel.getImgSaveCookie(holder.getmBinding().img, bean.getOrderType().getIcon());
                // Tapping a row opens OrderDetailActivity with the order id and the user role as
                // extras.
                holder.getmBinding().total.setOnClickListener((View v) -> {
                    Log.d("status", state);
                    String id = bean.getId();
                    Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("user",user);
                    startActivity(intent);
                });
            }
        };
        // Refresh and load-more both hide the empty view and request the same tab; the only
        // difference between them is the isRefresh flag that getList reads.
        dataBinding.recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                dataBinding.noData.setVisibility(View.GONE);
                getList(state);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                dataBinding.noData.setVisibility(View.GONE);
                getList(state);

            }
        });
        dataBinding.recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        dataBinding.recycle.setAdapter(mAdapter1);

        ArrowRefreshHeader header = new ArrowRefreshHeader(mActivity);
        header.setArrowImageView(R.drawable.ic_refresh);
        dataBinding.recycle.setRefreshHeader(header);
    }

    @Override
    protected void initView() {
        // The guard keeps the fragment from registering twice if the view is created again;
        // onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mList = new ArrayList<>();
        // getArguments() must be the bundle that newInstance built, or reading it fails.
        state = getArguments().getString(TAG);
        user = getArguments().getString("user");
        initRec();
        // The first load is skipped once loadDataComplete has set isDataLoaded.
        if (!isDataLoaded){
            getList(state);
        }

    }

    @Override
    public void fetchData() {
        // Forces a first-page reload, because a pending load-more could otherwise leave isRefresh
        // false.
        isRefresh = true;
        getList(state);
    }

    public void getList(String status) {
        // When this is called through setUserVisibleHint before initView has set state, the null
        // check makes it return without doing anything.
        if (status==null){
            return;
        }
        // map the status label to the server's status code
        int sta = -1;
        // A label not in this switch leaves sta at -1, which the last two branches then send as
        // "-1".
        switch (status) {
            case "已接单":
                sta = 3;
                break;
            case "未接单":
                sta = 2;
                break;
            case "已关闭":
                sta = 50;
                break;
            case "已开工":
                sta = 4;
                break;
            case "已完工":
                sta = 200;
                break;
        }
        // Example: after page 2 is loaded, a refresh resets the page to 1, while a load-more first
        // raises it to 3 and then checks whether the adapter already holds totalNum items.
        if (isRefresh) {
            pageSize = 1;
        } else {
            pageSize = pageSize + 1;
            if (mAdapter1.getDatas().size() >= totalNum) {
                ToastUtil.showShort(mActivity, "数据加载完毕！");
                loadDataComplete();
                return;
            }
        }
        // For "公众" in the "未接单" tab, the status list "0,1,2" is sent in place of sta. The other
        // branches send sta, and the final argument differs between "公众" and "电工"; a role matching
        // neither branch makes no request.
        if (user.equals("公众") && status.equals("未接单")){
            ApiService.getHttpService(ApiService.SET_COOKIE, false).getMyList("", "", "", "", "", "", "0,1,2", "" + pageSize, "7", "0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            bean -> {
                                // On success the total is updated and the page either replaces or
                                // extends the rows. A non-success reply during load-more lowers
                                // the page number again, so the next attempt asks for the same
                                // page.
                                if (bean.isSuccess()) {
                                    totalNum = bean.getData().getTotal();
                                    if (isRefresh) {
                                        mAdapter1.setDatas(bean.getData().getData());

                                    } else {
                                        mAdapter1.addDatas(bean.getData().getData());
                                    }
                                } else if (!isRefresh) {
                                    pageSize--;
                                }
                                loadDataComplete();
                            }, (Throwable t) -> {
                                // A network error also rolls back the page number, stops the
                                // loading indicators and shows a toast.
                                if (!isRefresh) pageSize--;
                                loadDataComplete();
                                Log.d("s", "");
                                ToastUtil.showShort("数据加载失败");

                            });
        }else if (user.equals("公众") && !status.equals("未接单")){
            // Same response handling as the branch above, but the mapped sta is sent as the
            // status.
            ApiService.getHttpService(ApiService.SET_COOKIE, false).getMyList("", "", "", "", "", "", ""+sta, "" + pageSize, "7", "0")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            bean -> {
                                if (bean.isSuccess()) {
                                    totalNum = bean.getData().getTotal();
                                    if (isRefresh) {
                                        mAdapter1.setDatas(bean.getData().getData());

                                    } else {
                                        mAdapter1.addDatas(bean.getData().getData());
                                    }
                                } else if (!isRefresh) {
                                    pageSize--;
                                }
                                loadDataComplete();
                            }, (Throwable t) -> {
                                if (!isRefresh) pageSize--;
                                loadDataComplete();
                                Log.d("s", "");
                                ToastUtil.showShort("数据加载失败");

                            });
        }else if (user.equals("电工")){
            // Same handling again, with sta sent and "1" as the final argument in place of "0".
            ApiService.getHttpService(ApiService.SET_COOKIE, false).getMyList("", "", "", "", "", "", ""+sta, "" + pageSize, "7", "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            bean -> {
                                if (bean.isSuccess()) {
                                    totalNum = bean.getData().getTotal();
                                    if (isRefresh) {
                                        mAdapter1.setDatas(bean.getData().getData());

                                    } else {
                                        mAdapter1.addDatas(bean.getData().getData());
                                    }
                                } else if (!isRefresh) {
                                    pageSize--;
                                }
                                loadDataComplete();
                            }, (Throwable t) -> {
                                if (!isRefresh) pageSize--;
                                loadDataComplete();
                                Log.d("s", "");
                                ToastUtil.showShort("数据加载失败");

                            });
        }


    }

    /**
     * Ends both the refresh and load-more indicators, shows the empty view only when the adapter
     * has no items, hides the progress bar, and marks the data as loaded so initView will not
     * fetch again.
     */
    private void loadDataComplete() {
        dataBinding.recycle.loadMoreComplete();
        dataBinding.recycle.refreshComplete();
        if (mAdapter1.getDatas().size() == 0) {
            dataBinding.noData.setVisibility(View.VISIBLE);
        } else {
            dataBinding.noData.setVisibility(View.GONE);
        }
        dataBinding.progress.setVisibility(View.GONE);
        isDataLoaded = true;
    }

    private boolean isDataLoaded = false;



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the tab becomes visible it reloads the first page, in addition to the load
        // made in initView.
        if (isVisibleToUser ) {
            Log.d("a", "");
            fetchData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HelloEvent event) {
        String message = event.getMessage();
        isRefresh = true;
        if (message.equals("更新未接单列表") && state.equals("未接单")) {
            getList("未接单");
        }
        if (message.equals("更新已接单列表") && state.equals("已接单")) {
            getList("已接单");
        }
        if (message.equals("更新已开工列表") && state.equals("已开工")) {
            getList("已开工");
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so a destroyed fragment receives no more
        // events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


}
