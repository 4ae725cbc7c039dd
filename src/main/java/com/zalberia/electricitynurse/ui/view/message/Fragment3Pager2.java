/*
 * Shows a pull-to-refresh list of messages, each row with a type label and colored background, an
 * optional tip marker, a trimmed time and the content. Tapping a row changes its status in memory
 * and opens MsgDetailFragment. initView registers the fragment on the default EventBus, builds the
 * adapter, wires the refresh and load-more listener, and loads data unless isDataLoaded is already
 * set. getMsg fetches a page and either replaces or appends rows depending on isRefresh.
 * loadDataComplete stops the spinners, toggles the empty view and sets isDataLoaded.
 * setUserVisibleHint reloads from page 1 each time the page becomes visible, an "更新条目" event
 * redraws the row at position1, and onDestroy undoes the registration.
 */
package com.zalberia.electricitynurse.ui.view.message;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.jaydenxiao.common.base.BaseBindingAdapter;
import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.bean.ResultPageBean;
import com.zalberia.electricitynurse.bean.SysMsgBean;
import com.zalberia.electricitynurse.databinding.AdapterItem3Binding;
import com.zalberia.electricitynurse.databinding.FragmentRecycleViewBinding;
import com.zalberia.electricitynurse.http.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Fragment3Pager2 extends BaseFragment<FragmentRecycleViewBinding> {
    BaseBindingAdapter mAdapter;
    List<SysMsgBean> mList = new ArrayList<>();
    //标记是否是刷新操作 默认都是第一页 isRefresh = true
    private boolean isRefresh = true;
    private int totalNum = 1;
    private int pageSize = 1;
    /**
     * Label of the row being bound. It is one field shared by all rows, so a message type outside
     * "1" to "4" keeps whatever label the previously bound row set.
     */
    String type = "系统消息";
    /**
     * Set by loadDataComplete after any finished load, including failures and the no-more-data
     * path, so a rebuilt view skips the automatic first fetch.
     */
    private boolean isDataLoaded = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recycle_view;
    }

    @Override
    protected void initView() {
        // EventBus rejects registering the same subscriber twice, so the check keeps a repeated
        // initView from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);          // 注册eventbus
        }
        mAdapter = new BaseBindingAdapter<SysMsgBean, AdapterItem3Binding>(mActivity, R.layout.adapter_item3, mList) {
            @Override
            public void onBindViewHolder(BaseBindingVH<AdapterItem3Binding> holder, final int position) {
                holder.setIndex(position);
                Log.d("s", ""+position);
                Log.d("a", ""+Fragment3Pager2.this.mList.size());
                // Reads from the adapter's own dataList rather than mList, because getMsg
                // reassigns mList to each response page.
                final SysMsgBean bean = dataList.get(position);
                switch (bean.getMessageType()){
                    case "1":
                        type = "系统消息";
                        holder.getmBinding().title.setBackgroundResource(R.drawable.shape_rounded_corner5_sys_pub);
                        break;
                    case "2":
                        type = "订单消息";
                        holder.getmBinding().title.setBackgroundResource(R.drawable.shape_rounded_corner5_order_msg);
                        break;
                    case "3":
                        type = "认证消息";
                        holder.getmBinding().title.setBackgroundResource(R.drawable.shape_rounded_corner5_certify_msg);
                        break;
                    case "4":
                        holder.getmBinding().title.setBackgroundResource(R.drawable.shape_rounded_corner5_other_msg);
                        type = "其他消息";
                        break;
                }
                // Status "0" shows the tip marker. onClick sets status "2", which hides the marker
                // the next time the row is bound.
                if (bean.getMessageStatus().equals("0"))
                    holder.getmBinding().tip.setVisibility(View.VISIBLE);
                else
                    holder.getmBinding().tip.setVisibility(View.GONE);
                // The short label is the first two characters of the full label, for example
                // "订单消息" gives "订单".
                holder.getmBinding().title.setText(type.substring(0,2));
                holder.getmBinding().title2.setText(type);

                // Cuts at the last colon, so a time ending in hh:mm:ss loses its seconds;
                // createTime must contain a colon or substring throws.
                holder.getmBinding().title3.setText(bean.getCreateTime().substring(0,bean.getCreateTime().lastIndexOf(":")));
                holder.getmBinding().title4.setText(bean.getContent());
                holder.getmBinding().total.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("pos",""+position);
                        // The status change is made only on the in-memory bean and written back at
                        // the same index; nothing is sent to the server here.
                        bean.setMessageStatus("2");
                        dataList.set(position, bean);
                        // Stores the same position + 1 that is redrawn on the next line, so a
                        // later "更新条目" event redraws that index again.
                        position1 = position + 1;
                        mAdapter.notifyItemChanged(position+1);
                        mActivity.addFragment(getParentFragment().getParentFragment(),MsgDetailFragment.newInstance(bean.getId()));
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
                isRefresh = true;
                dataBinding.noData.setVisibility(View.GONE);
                getMsg();
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                dataBinding.noData.setVisibility(View.GONE);
                getMsg();

            }
        });
        // Skips the first fetch when a load has already completed for this instance.
        if (!isDataLoaded)
        getMsg();
    }

    private void getMsg(){
        if (isRefresh){
            pageSize = 1;
        }else {
            pageSize++;
            if (mAdapter.getDatas().size()>=totalNum) {
                ToastUtil.showShort(mActivity,"数据加载完毕！");
                loadDataComplete();
                return;
            }
        }

        // Asks for page pageSize with up to "1000" rows.
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getSysMes(""+pageSize,"1000").
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ResultPageBean<SysMsgBean>>>() {
                    @Override
                    public void accept(ResultBean<ResultPageBean<SysMsgBean>> bean) throws Exception {
                        // A failed result changes no rows and shows no message, but still reaches
                        // loadDataComplete so the spinners stop.
                        if (bean.isSuccess()) {
                            totalNum = bean.getData().getTotal();
                            // mList now points at the page just received, not at the list the
                            // adapter was built with.
                            mList = bean.getData().getData();
                            if (isRefresh){
                                mAdapter.getDatas().clear();
                            }
                            mAdapter.addDatas(mList);
                        }
                        loadDataComplete();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadDataComplete();
                        ToastUtil.showShort("数据加载失败，请检查网络");
                    }
                });

    }

    private int position1 ;
        /**
         * Delivery on the main thread lets the handler call notifyItemChanged directly.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onEvent(HelloEvent even) {
            // Only the "更新条目" message redraws the row at position1, the last one opened.
            if (even.getMessage().equals("更新条目"))
                mAdapter.notifyItemChanged(position1);
        }

    private void loadDataComplete(){
        dataBinding.recycle.loadMoreComplete();
        dataBinding.recycle.refreshComplete();
        if (mAdapter.getDatas().size()==0)
            dataBinding.noData.setVisibility(View.VISIBLE);
        else
            dataBinding.noData.setVisibility(View.GONE);
        // Marks that a load has finished, whichever path ended it.
        isDataLoaded = true;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus no longer delivers events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Showing the page reloads it from page 1.
        if (isVisibleToUser){
            Log.d("a", "");
            // Forces getMsg to request page 1 and clear the old rows instead of appending.
            isRefresh = true;
             getMsg();
        }
    }
}
