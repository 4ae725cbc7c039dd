/*
 * Shows a pull-to-refresh, load-more list of orders fetched with getMyList, and opens
 * OrderDetailActivity when a row is tapped. initView builds the adapter, wires the refresh and
 * load-more callbacks and makes the first request. Every later load also goes through getList,
 * whose asynchronous result returns on the main thread and ends in loadDataComplete. The fields
 * isRefresh, pageSize and totalNum are shared state: callers set isRefresh before calling getList,
 * which reads it to pick the page and again to decide whether the response replaces or extends the
 * adapter data. An EventBus event with matching text reloads from page 1.
 */
package com.zalberia.electricitynurse.ui.view.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jaydenxiao.common.base.BaseBindingAdapter;
import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.databinding.AdapterItem1Binding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleView3Binding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.order.detail.OrderDetailActivity;
import com.zalberia.electricitynurse.utils.ImageLoad;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment1GiveMe extends BaseFragment<FragmentRecycleView3Binding> {

    private BaseBindingAdapter<OrderBean, AdapterItem1Binding> mAdapter;
    private List<OrderBean> mList;
    /**
     * When true, the next getList restarts at page 1 and the response replaces the rows; when
     * false, it fetches the next page and appends.
     */
    private boolean isRefresh = true;
    /**
     * Total reported by the server in the last successful response; starting at 1 means that with
     * an empty adapter 0 >= 1 fails, so a first load-more still sends a request.
     */
    private int totalNum = 1;
    /**
     * Sent as the page argument; the server's page numbering starts at 1.
     */
    private int pageSize = 1;

    public static Fragment1GiveMe newInstance() {
        return new Fragment1GiveMe();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_view3;
    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initView from failing; onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mList = new ArrayList<>();
        ArrowRefreshHeader header = new ArrowRefreshHeader(mActivity);
        header.setArrowImageView(R.drawable.ic_refresh);
        mAdapter = new BaseBindingAdapter<OrderBean, AdapterItem1Binding>(mActivity, R.layout.adapter_item1, mList) {
            @Override
            public void onBindViewHolder(BaseBindingVH<AdapterItem1Binding> holder, final int position) {
                holder.setIndex(position);
                OrderBean bean = dataList.get(position);
                holder.getmBinding().content.setText(bean.getTitle());
                holder.getmBinding().title.setText(bean.getOrderType().getDescinfo());
                holder.getmBinding().date.setText(bean.getCreateTime());
                holder.getmBinding().location.setText(bean.getAddress());
                ImageLoad.getImgSaveCookie(holder.getmBinding().img,  bean.getOrderType().getIcon(), mActivity);
                // A new listener is set on each bind, so a recycled row opens the order now bound
                // to it rather than the one it showed before.
                holder.getmBinding().total.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = bean.getId();
                        Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("user", "电工");
                        startActivity(intent);
                    }
                });
                if(mList.size() == 0){
                    dataBinding.noData.setVisibility(View.VISIBLE);
                }
            }
        };

        dataBinding.recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        dataBinding.recycle.setAdapter(mAdapter);
        dataBinding.recycle.setRefreshHeader(header);
        dataBinding.recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Hiding the empty view while the request runs keeps it from covering the list;
                // loadDataComplete decides afterwards whether to show it again.
                dataBinding.noData.setVisibility(View.GONE);
                getList();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                dataBinding.noData.setVisibility(View.GONE);
                getList();
            }
        });
        getList();
    }

    private void getList() {
        if (isRefresh) {
            pageSize = 1;
        } else {
            pageSize++;
            // Loading stops once the adapter holds as many rows as the server total: with totalNum
            // 25 and 25 rows, a load-more shows the toast and only ends the footer, without a
            // request.
            if (mAdapter.getDatas().size() >= totalNum) {
                ToastUtil.showShort(mActivity, "数据加载完毕！");
                loadDataComplete();
                return;
            }
        }
        // The request runs on an IO thread and the result is observed on the main thread, because
        // both callbacks touch the adapter and views; each page asks for up to 1000 rows.
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getMyList(
                "",
                "",
                "",
                "",
                "",
                "",
                "2",
                "" + pageSize,     //当前页数 最小是1
                "1000",     //页面大小
                "1"
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.isSuccess()) {
                        totalNum = resultBean.getData().getTotal();
                        mList = resultBean.getData().getData();
                        // On refresh the old rows are cleared only after a successful response, so
                        // they stay on screen until replacements arrive and survive a failed
                        // refresh.
                        if (isRefresh) {
                            mAdapter.getDatas().clear();
                        }
                        mAdapter.addDatas(mList);
                    } else if (!isRefresh) {
                        pageSize--;
                    }
                    // Called on every outcome so that neither the refresh header nor the load-more
                    // footer keeps spinning.
                    loadDataComplete();
                }, throwable -> {
                    ToastUtil.showShort(mActivity, "数据请求失败！");
                    if (!isRefresh) pageSize--;
                    loadDataComplete();
                });
    }

    /**
     * Events are delivered on the main thread. Only an exact match of the message text reloads the
     * list, from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HelloEvent event) {
        if (event.getMessage().equals("更新未接单列表")) {
            // isRefresh must be set before getList, because getList reads it to pick the page and
            // again in the callback to choose between replacing and appending.
            isRefresh = true;
            getList();
        }
    }
    /**
     * Ends both indicators because either one may be running, and shows the empty view exactly
     * when the adapter holds no rows.
     */
    private void loadDataComplete() {
        dataBinding.recycle.loadMoreComplete();
        dataBinding.recycle.refreshComplete();
        if (mAdapter.getDatas().size() == 0) {
            dataBinding.noData.setVisibility(View.VISIBLE);
        } else {
            dataBinding.noData.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment whose views
        // are being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
