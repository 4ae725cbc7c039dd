/*
 * Picker for a service type. When the view is created, it fetches the public order-type list and
 * maps each entry to an ItemBean shown in a list. The icon path comes from that ItemBean's value2.
 * Tapping a row passes the chosen ItemBean to the registered Callback and closes the fragment. The
 * back control closes it without a choice.
 */
package com.zalberia.electricitynurse.ui.view.order;

import android.support.v7.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseBindingAdapter;
import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.Present;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.OrderTypeBean;
import com.zalberia.electricitynurse.databinding.FragmentTypeServiceBinding;
import com.zalberia.electricitynurse.databinding.ItemBody9Binding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.RxjavaUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceTypeFragment extends BaseFragment<FragmentTypeServiceBinding> {
    private BaseBindingAdapter mAdapter;
    private List<String> keyList;

    /**
     * Receives the chosen item; it must be set through setCallback before a row is tapped, since
     * the tap handler calls it without a null check.
     */
    Callback mCallback;

    public void setCallback(Callback call){
        mCallback = call;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_type_service;
    }

    @Override
    protected void initView() {
        keyList = new ArrayList<>();
        initToolbar();
        initRecy();
    }

    private void initToolbar() {
        dataBinding.include.leftTV.setOnClickListener((view) -> removeFragment());
        dataBinding.include.titleTV.setText("选择服务项");
    }
    private void initRecy() {
        // Starts with an empty list, which getData replaces once the response arrives.
        mAdapter =new BaseBindingAdapter<ItemBean, ItemBody9Binding>(mActivity,R.layout.item_body9,new ArrayList()){
            @Override
            public void onBindViewHolder(BaseBindingVH<ItemBody9Binding> holder, int position) {
                super.onBindViewHolder(holder, position);
                // The bean is read back from the row binding after the super call, not taken from
                // a list by position.
                ItemBean bean = holder.getmBinding().getData();
                // value2 holds the type's icon path, which is appended to a fixed
                // attachment-stream base. Unlike order icons, this load uses Glide's default
                // client and cache.
                Glide.with(mActivity).load("https://app.example/enanny/$admin/attachs/stream/"+bean.getValue2()).into(holder.getmBinding().img);

            }
        };
        // The chosen item is handed to the callback first, and then the picker closes.
        mAdapter.setItemPresent((Present<ItemBean>) data -> {
            mCallback.call(data);
            removeFragment();
        });
        dataBinding.recycle.setAdapter(mAdapter);
        dataBinding.recycle.setLayoutManager(new LinearLayoutManager(mActivity));
        getData();
    }


    /**
     * Each OrderTypeBean becomes an ItemBean: key from descinfo, value from price, value2 from
     * icon, and value3 from id. The adapter's data is replaced only on a successful reply.
     */
    private void getData(){
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getPublicOrderList()
        .compose(RxjavaUtil.io())
        .subscribe((resultBean)->{
            if (resultBean.isSuccess()){
                List<ItemBean> list = new ArrayList<>();
                for (OrderTypeBean orderBean : resultBean.getData()) {
                    list.add(
                            new ItemBean.Builder()
                    .key(orderBean.getDescinfo())
                    .value(orderBean.getPrice())
                    .value2(orderBean.getIcon())
                    .value3(orderBean.getId())
                    .build());
                }
                mAdapter.setDatas(list);
            }

        }, throwable -> ToastUtil.showShort("网络加载异常"));
    }
    /**
     * Implemented by whoever opens the picker to receive the selected service type.
     */
    public interface Callback{
        void call(ItemBean item);
    }
}
