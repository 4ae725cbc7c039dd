/*
 * Shows the grab-order list: orders fetched with geList, with pull-to-refresh, load-more paging
 * and a tap that opens OrderDetailActivity. It follows the same flow as Fragment1GiveMe, with
 * isRefresh, pageSize and totalNum shared between the listeners, getList and its callback. Instead
 * of reacting to an event, it reloads from page 1 in every onResume, so returning from the detail
 * screen refreshes the list.
 */
package com.zalberia.electricitynurse.ui.view.home;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jaydenxiao.common.base.BaseBindingAdapter;
import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.databinding.AdapterItem1Binding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleViewBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.order.detail.OrderDetailActivity;
import com.zalberia.electricitynurse.utils.ImageLoad;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentGrabOrder extends BaseFragment<FragmentRecycleViewBinding> {
    private BaseBindingAdapter<OrderBean, AdapterItem1Binding> mAdapter;
    private List<OrderBean> mList;
    /**
     * Set by the caller before getList: true selects page 1 and replacing the rows, false selects
     * the next page and appending.
     */
    private boolean isRefresh = true;
    /**
     * Starts at 1, so with an empty adapter 0 >= 1 fails and a first load-more still sends a
     * request.
     */
    private int totalNum = 1;
    private int pageSize = 1;

    public static FragmentGrabOrder newInstance() {
        return new FragmentGrabOrder();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_view;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        mAdapter = new BaseBindingAdapter<OrderBean, AdapterItem1Binding>(mActivity, R.layout.adapter_item1, mList) {
            @Override
            public void onBindViewHolder(BaseBindingVH<AdapterItem1Binding> holder, final int position) {
                holder.setIndex(position);
                OrderBean bean = dataList.get(position);
                holder.getmBinding().content.setText(bean.getTitle());
                holder.getmBinding().title.setText(bean.getOrderType().getDescinfo());
                holder.getmBinding().date.setText(bean.getCreateTime());
                holder.getmBinding().location.setText(bean.getAddress());
                ImageLoad.getImgSaveCookie(holder.getmBinding().img, bean.getOrderType().getIcon(), mActivity);
                // A new listener on each bind ties the row to the order now bound at this
                // position, which matters because rows are recycled.
                holder.getmBinding().total.setOnClickListener(view -> {
                    {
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
        ArrowRefreshHeader header = new ArrowRefreshHeader(mActivity);
        header.setArrowImageView(R.drawable.ic_refresh);
        dataBinding.recycle.setRefreshHeader(header);
        dataBinding.recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        dataBinding.recycle.setAdapter(mAdapter);
        dataBinding.recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Clears the empty view while the request runs; loadDataComplete sets it again
                // from the adapter contents.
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
            // 40 and 40 rows, a load-more shows the toast and ends the footer without a request.
            if (mAdapter.getDatas().size() >= totalNum) {
                ToastUtil.showShort(mActivity, "数据加载完毕！");
                loadDataComplete();
                return;
            }
        }
        // Network work runs on an IO thread and the result arrives on the main thread, because
        // both callbacks update the adapter and views; each page asks for up to 1000 rows.
        ApiService.getHttpService(ApiService.SET_COOKIE, false).geList(
                "1",
                "",
                "",
                "" + pageSize,     //当前页数 最小是1
                "1000"     //页面大小
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.isSuccess()) {
                        totalNum = resultBean.getData().getTotal();
                        mList = resultBean.getData().getData();
                        // Clearing only after a successful response keeps the old rows visible
                        // until replacements arrive; a failed refresh leaves them untouched.
                        if (isRefresh) {
                            mAdapter.getDatas().clear();
                        }
                        mAdapter.addDatas(mList);
                    } else if (!isRefresh) {
                        pageSize--;
                    }
                    // Called on every outcome so that the refresh header and the load-more footer
                    // stop spinning.
                    loadDataComplete();
                }, throwable -> {
                    if (!isRefresh) pageSize--;
                    loadDataComplete();
                    ToastUtil.showShort("数据加载失败");
                });
    }

    /**
     * Each resume, including the one after coming back from OrderDetailActivity, restarts at page
     * 1 and replaces the rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRefresh = true;
        getList();
    }

    /**
     * Stops both indicators because either may be running, and shows the empty view only when the
     * adapter holds no rows.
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


}
