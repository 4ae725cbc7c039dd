/*
 * Shows the price list screen. initView sets up the list, requests up to 30 entries sorted by
 * "sort desc" as URL-encoded JSON, and wires the back button to remove this fragment. On success,
 * the first entry fills the header views. The rest go to the adapter behind a column-heading row,
 * and the adapter alternates two row layouts by position.
 */
package com.zalberia.electricitynurse.ui.view.main.one;

import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseMulTypeBindingAdapter;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.PriceActionBean;
import com.zalberia.electricitynurse.databinding.FragmentDetailPriceBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.RxjavaUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class PriceDetailFragment extends BaseFragment<FragmentDetailPriceBinding> {

    private BaseMulTypeBindingAdapter adapter;
    /**
     * getPriceList appends the heading row first and then the fetched entries to this list, then
     * hands it to the adapter.
     */
    private List<PriceActionBean> list = new ArrayList<>();
    private PriceActionBean first;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_price;
    }

    @Override
    protected void initView() {

        initRecy();
        getPriceList();
        dataBinding.leftIB.setOnClickListener(v -> {
            removeFragment();
        });
    }

    private void initRecy() {
        adapter = new BaseMulTypeBindingAdapter<PriceActionBean>(mActivity, new ArrayList<>()) {
            @Override
            public int getItemViewType(int position) {

                // Even positions use item_body11 and odd ones use item_body10, so the heading row
                // at 0 shares a layout with positions 2, 4 and so on.
                int a = position % 2;
                if (a == 0) {
                    return R.layout.item_body11;
                } else {
                    return R.layout.item_body10;
                }
            }
        };
        dataBinding.priceList.setLayoutManager(new LinearLayoutManager(mActivity));
        dataBinding.priceList.setNestedScrollingEnabled(false);
        dataBinding.priceList.setAdapter(adapter);
    }


    private void getPriceList() {
        JSONObject object = new JSONObject();
        object.put("key", "");
        object.put("page", "1");
        object.put("size", "30");
        object.put("orders", "sort desc");
        JSONObject object1 = new JSONObject();
        object1.put("title_eq", "");
        object.put("wheres", object1);

        // The JSON text is URL-encoded as UTF-8 before it is passed as the request parameter; if
        // encoding threw, the raw JSON would be sent unchanged.
        String s = object.toJSONString();
        try {
            s = URLEncoder.encode(s, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getPriceList(s)
                .compose(RxjavaUtil.io())
                .subscribe(priceActionBeanResultBean -> {
                    if (priceActionBeanResultBean.isSuccess()) {
                        List<PriceActionBean> data = priceActionBeanResultBean.getData().getData();
                        // The first entry is removed from the data for the header, so it does not
                        // appear again in the list.
                        first = data.remove(0);
                        initFirst(first);

                        // A row of column labels (item content, unit, labour cost in yuan) is
                        // added first so that it takes position 0.
                        PriceActionBean bean = new PriceActionBean();
                        bean.setTitle("项目内容");
                        bean.setUnit("单位");
                        bean.setServicePrice("人工费(元)");
                        list.add(bean);
                        list.addAll(data);
                        adapter.setDatas(list);
                    }
                    Log.d("", "");
                }, throwable -> {
                    Log.d("", "");
                    ToastUtil.showShort("网络加载异常");
                });
    }

    private void initFirst(PriceActionBean first) {
        dataBinding.t1.setText(first.getTitle());
        dataBinding.t2.setText("人工费(元)：" + first.getServicePrice());
        dataBinding.t3.setText("备注：" + first.getRemark());
    }


}
