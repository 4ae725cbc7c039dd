/*
 * Shows the orders that match a search in a list with pull-to-refresh and load-more paging. The
 * search criteria arrive as a parcelable in the fragment arguments. initView reads them, and
 * initRec builds the adapter and loading listener, then fires the first getData. Both refresh and
 * load-more go through getData, which chooses the page from isRefresh, queries the service off the
 * main thread, and then replaces or appends rows on the main thread. Every request outcome ends in
 * loadDataComplete, which collapses the refresh header and load-more footer and toggles the
 * empty-state view.
 */
package com.zalberia.electricitynurse.ui.view.order.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jcodecraeer.xrecyclerview.ArrowRefreshHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.adapter.BaseBindingAdapter1;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.bean.SearchReBean;
import com.zalberia.electricitynurse.databinding.AdapterItem1Binding;
import com.zalberia.electricitynurse.databinding.FragmentSearchResultBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.order.detail.OrderDetailActivity;
import com.zalberia.electricitynurse.utils.ImageLoad;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment<FragmentSearchResultBinding> {



    private BaseBindingAdapter1<OrderBean,AdapterItem1Binding> mAdapter1;
    private List<OrderBean> mList;
    String state="";
    private boolean isRefresh=true;//刷新与加载更多的判断
    private int totalNum=1;//数据总条数
    private int pageSize=1;//页数
    SearchReBean mBean;

    /**
     * Stores the criteria under "key", which initView reads back with the same key, so a fragment
     * created without these arguments has no criteria to read.
     */
    public static SearchResultFragment newInstance(SearchReBean bean) {
        SearchResultFragment searchFragment = new SearchResultFragment();
        Bundle args = new Bundle();
            args.putParcelable("key",bean);
        searchFragment.setArguments(args);
        return searchFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    protected void initView() {
        // Created before initRec hands it to the adapter as its initial backing list.
        mList=new ArrayList<>();
        mBean=getArguments().getParcelable("key");
        dataBinding.leftIB.setOnClickListener(v -> removeFragment());
        initRec();
    }





    private void initRec(){

        mAdapter1=new BaseBindingAdapter1<OrderBean, AdapterItem1Binding>(mActivity,R.layout.adapter_item1,mList) {
            @Override
            public void onBindViewHolder(BaseBindingVH<AdapterItem1Binding> holder, int position) {
              holder.setIndex(position);
              OrderBean bean=dataList.get(position);
                // Translates the worker status code into a label held in the fragment-wide state
                // field, for example "200" becomes 已完成; codes other than these five leave the
                // field as it was.
                switch (bean.getStatus4worker()) {
                    case "1":
                        state = "未接单";
                        break;
                    case "3":
                        state = "已接单";
                        break;
                    case "4":
                        state = "已开工";
                        break;
                    case "200":
                        state = "已完成";
                        break;
                    case "50":
                        state = "已关闭";
                        break;
                }

                holder.getmBinding().content.setText(bean.getTitle());
                holder.getmBinding().title.setText(bean.getOrderType().getDescinfo());
                holder.getmBinding().date.setText(bean.getCreateTime());
                holder.getmBinding().location.setText(bean.getAddress());
                ImageLoad.getImgSaveCookie(holder.getmBinding().img,
                        bean.getOrderType().getIcon(),mActivity);

              // Tapping a row opens the order detail screen with this row's id, passing 电工 as the
              // viewer role.
              holder.getmBinding().total.setOnClickListener(v -> {
                  String id=bean.getId();
                  Intent intent=new Intent(mActivity, OrderDetailActivity.class);
                  intent.putExtra("id",id);
                  intent.putExtra("user","电工");
                  startActivity(intent);
              });

            }
        };
        // Replaces the default pull-down header with one that uses the app's own refresh arrow
        // image.
        ArrowRefreshHeader arrowRefreshHeader = new ArrowRefreshHeader(mActivity);
        arrowRefreshHeader.setArrowImageView(R.drawable.ic_refresh);
        dataBinding.recycle.setRefreshHeader(arrowRefreshHeader);
        dataBinding.recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        dataBinding.recycle.setAdapter(mAdapter1);
        dataBinding.recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // isRefresh must be set before getData, because getData reads it to pick the page
                // and the response callback reads it again to decide between clearing and
                // appending.
                isRefresh = true;
                getData(mBean);
            }

            @Override
            public void onLoadMore() {
                isRefresh = false;
                getData(mBean);
            }
        });

        // The first load runs with isRefresh still true from its initializer, so it requests page
        // 1.
        getData(mBean);

    }


  /**
   * A refresh resets to page 1, and a load-more moves on to the next page. If the adapter already
   * holds totalNum rows, load-more shows 数据加载完毕 and sends no request: with totalNum 25 and 25 rows
   * loaded, it stops here.
   */
  private void getData(SearchReBean mBean) {
        if (isRefresh) {
            //刷新
            pageSize = 1;

        } else {
            pageSize++;
            if (mAdapter1.getDatas().size() >= totalNum) {
                ToastUtil.showShort(mActivity, "数据加载完毕！");
                loadDataComplete();
                return;
            }
        }
      // The type "无" is sent as an empty string and the page number as a string. The last argument
      // is "1" when the stored user role is 电工 and "0" otherwise. The work runs on the io
      // scheduler and is observed on the main thread so the callback can update views.
      ApiService.getHttpService(ApiService.SET_COOKIE,false)
              .getMyList(mBean.getType().equals("无")?"":mBean.getType(),
                      mBean.getTitle(),mBean.getStart(),mBean.getEnd(),
                      "","","",""+pageSize,"1000",
                      SPUtils.getSharedStringData("user").equals("电工")?"1" :"0" )
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(result -> {
                      if (result.isSuccess()){
                          // Each successful response refreshes totalNum, which is the limit the
                          // load-more check compares against.
                          totalNum = result.getData().getTotal();
                          mList = result.getData().getData();
                          if (isRefresh) {
                              // A refresh drops the old rows before appending page 1, so results
                              // are not shown twice.
                              mAdapter1.getDatas().clear();
                          }
                          mAdapter1.addDatas(mList);
                      } else if (!isRefresh) {
                          // A rejected load-more steps the page back, so the next attempt asks for
                          // the same page.
                          pageSize--;
                      }
                      loadDataComplete();
              }, new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                      // A network error also collapses the header and footer, leaving any rows
                      // already loaded in place; the next load-more asks for the same page again.
                      if (!isRefresh) pageSize--;
                      loadDataComplete();
                      ToastUtil.showShort("数据加载失败，请检查网络");
                  }
              });

    }



    //收起刷新布局
    private void loadDataComplete() {
        // Ends both the footer and the header spinner, whichever one started this load.
        dataBinding.recycle.loadMoreComplete();
        dataBinding.recycle.refreshComplete();

        // The empty-state view appears only when the adapter holds zero rows, such as after a
        // refresh that returns nothing.
        if (mAdapter1.getDatas().size()==0){
            dataBinding.noData.setVisibility(View.VISIBLE);
        }else{
            dataBinding.noData.setVisibility(View.GONE);
        }
    }
}
