/*
 * Shows a paged, pull-to-refresh list of hot activity entries from ApiService, and opens
 * HotDetailFragment for an entry when its row is tapped. initView builds the adapter, installs the
 * refresh header and loading listener, then calls getHotMes for the first page. Each pull or
 * load-more sets isRefresh before calling getHotMes, which picks the page number, fetches ten
 * rows, and either replaces or appends the adapter's data. Every path out of getHotMes, including
 * the failure callback, ends in loadDataComplete, which stops both spinners and shows the
 * empty-state view only when the adapter holds no rows.
 */
package com.zalberia.electricitynurse.ui.view.message;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jaydenxiao.common.base.BaseBindingAdapter;
import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.HotActMesBean;
import com.zalberia.electricitynurse.databinding.AdapterItem2Binding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleViewBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.ImageLoad;
import com.zalberia.electricitynurse.utils.RxjavaUtil;
import com.zalberia.electricitynurse.utils.UrlMapUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Fragment3Pager1 extends BaseFragment<FragmentRecycleViewBinding> {
    BaseBindingAdapter<HotActMesBean, AdapterItem2Binding> mAdapter;
    List<HotActMesBean> mList;
    //标记是否是刷新操作 默认都是第一页 isRefresh = true
    private boolean isRefresh = true;
    /**
     * Holds the total row count from the last successful response. Starting at 1 lets load-more go
     * ahead until a real total has arrived.
     */
    private int totalNum = 1;
    /**
     * The page number last requested, not the rows per page: refresh resets it to 1 and each
     * allowed load-more raises it by one before the request.
     */
    private int pageSize = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_view;
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        // The empty-state view starts out shown; loadDataComplete hides it once rows exist.
        dataBinding.noData.setVisibility(View.VISIBLE);
        mAdapter = new BaseBindingAdapter<HotActMesBean, AdapterItem2Binding>(mActivity, R.layout.adapter_item2, mList) {
            @Override
            public void onBindViewHolder(BaseBindingVH<AdapterItem2Binding> holder, final int position) {
                holder.setIndex(position);
                final HotActMesBean bean = Fragment3Pager1.this.mList.get(position);
                // Keeps only the text before the last space, so createTime must contain a space;
                // with none, lastIndexOf returns -1 and substring throws.
                String time = bean.getCreateTime().substring(0,bean.getCreateTime().lastIndexOf(" "));
                holder.getmBinding().date.setText(time);
                ImageLoad.getImgSaveCookie(holder.getmBinding().img,bean.getCoverImg(),mActivity);
                holder.getmBinding().total.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getParentFragment is called twice, so this pager must sit under two
                        // levels of parent fragments. The detail URL is the activity endpoint with
                        // the bean's id appended.
                        mActivity.addFragment(getParentFragment().getParentFragment(),HotDetailFragment.
                                newInstance("http://host.example/enanny/enanny/activity/get/"+bean.getId()));
                    }
                });

            }
        };
        dataBinding.recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        dataBinding.recycle.setAdapter(mAdapter);
        ArrowRefreshHeader header = new ArrowRefreshHeader(mActivity);
        header.setArrowImageView(R.drawable.ic_refresh);
        dataBinding.recycle.setRefreshHeader(header);
        dataBinding.recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The flag tells getHotMes to restart at page 1 and to clear the old rows when the
                // response arrives.
                isRefresh = true;
                // Hides the empty view while a load is in progress; loadDataComplete decides it
                // again afterwards.
                dataBinding.noData.setVisibility(View.GONE);
                getHotMes();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                dataBinding.noData.setVisibility(View.GONE);
                getHotMes();
            }
        });
        getHotMes();
    }
    private void getHotMes(){
        // Example: with totalNum 25 and ten rows per page, load-more asks for pages 2 and 3; once
        // 25 rows are held, the guard returns before incrementing, so pageSize stays 3.
        if (isRefresh) {
            pageSize = 1;
        } else {
            if (mAdapter.getDatas().size() >= totalNum) {
                ToastUtil.showShort(mActivity, "数据加载完毕！");
                loadDataComplete();
                return;
            }
            pageSize++;
        }
        // 与首页轮播图同一接口，按页取活动
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + pageSize);
        map.put("size", "10");
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getHotMes(UrlMapUtil.convert1(map))
                .compose(RxjavaUtil.io())
                .subscribe(result -> {
                    if (result.isSuccess()) {
                        // The total is refreshed on every success so the load-more guard compares
                        // against the latest count.
                        totalNum = result.getData().getTotal();
                        if (isRefresh) {
                            // Clearing only on refresh makes a refresh replace the list while
                            // load-more appends to it.
                            mAdapter.getDatas().clear();
                        }
                        mAdapter.addDatas(result.getData().getData());
                    } else {
                        // A failed result keeps the existing rows and shows the server's message.
                        ToastUtil.showShort(result.getMsg());
                    }
                    // Runs after both success and failure so the refresh and load-more spinners
                    // always stop.
                    loadDataComplete();
                }, throwable -> {
                    loadDataComplete();
                    ToastUtil.showShort("网络加载失败");
                });
    }

    private void loadDataComplete(){
        dataBinding.recycle.loadMoreComplete();
        dataBinding.recycle.refreshComplete();
        if (mAdapter.getDatas().size()==0)
            dataBinding.noData.setVisibility(View.VISIBLE);
        else
            dataBinding.noData.setVisibility(View.GONE);
    }

}
