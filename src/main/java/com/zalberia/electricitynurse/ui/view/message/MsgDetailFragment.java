/*
 * Shows a single message. newInstance puts the message id in the arguments, and initView reads it,
 * wires the back button to removeFragment and calls getDetail. getDetail fetches the message and,
 * on success, hands it to init. init fills the type label and its background, the trimmed time and
 * the content, using the same code-to-label mapping as the list rows in Fragment3Pager2.
 */
package com.zalberia.electricitynurse.ui.view.message;

import android.os.Bundle;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.bean.SysMsgBean;
import com.zalberia.electricitynurse.databinding.FragmentDetailMsgBinding;
import com.zalberia.electricitynurse.http.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class MsgDetailFragment extends BaseFragment<FragmentDetailMsgBinding> {
    public static final String ID = "id";
    private String id;
    /**
     * Set only by the switch in init, for message types "1" to "4".
     */
    private String type;
    public static MsgDetailFragment newInstance(String id) {
        MsgDetailFragment fragment = new MsgDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID,id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_detail_msg;
    }

    @Override
    protected void initView() {
        id = getArguments().getString(ID);
        dataBinding.leftIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });
        getDetail();
    }

    private void getDetail() {
        // The request runs on the io scheduler and the result arrives on the main thread, so init
        // can update views directly.
        ApiService.getHttpService(ApiService.SET_COOKIE, false)
                .getMsgDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<SysMsgBean>>() {
                    @Override
                    public void accept(ResultBean<SysMsgBean> bean) throws Exception {
                        // A failed result leaves the page empty and shows no message.
                        if (bean.isSuccess()){
                        init(bean.getData());}
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                        // Only network or parsing errors reach here; the toast is the only
                        // feedback.
                        ToastUtil.showShort("数据加载失败!");
                    }
                });
    }

    private void init(SysMsgBean bean) {
        switch (bean.getMessageType()){
            case "1":
                type = "系统消息";
                dataBinding.title.setBackgroundResource(R.drawable.shape_rounded_corner5_sys_pub);
                break;
            case "2":
                type = "订单消息";
                dataBinding.title.setBackgroundResource(R.drawable.shape_rounded_corner5_order_msg);
                break;
            case "3":
                type = "认证消息";
                dataBinding.title.setBackgroundResource(R.drawable.shape_rounded_corner5_certify_msg);
                break;
            case "4":
                dataBinding.title.setBackgroundResource(R.drawable.shape_rounded_corner5_other_msg);
                type = "其他消息";
                break;
        }
        // The short label is the first two characters of the full label.
        dataBinding.title.setText(type.substring(0, 2));
        dataBinding.title2.setText(type);

        // Drops everything from the last colon on, so createTime must contain a colon or substring
        // throws.
        dataBinding.title3.setText(bean.getCreateTime().substring(0, bean.getCreateTime().lastIndexOf(":")));
        dataBinding.title4.setText(bean.getContent());
    }
}
