/*
 * Lets the user cancel an order by typing a reason. The order id arrives in the fragment
 * arguments. The submit button rejects an empty reason with a dialog; otherwise it sends the id
 * and reason to the server. On success the fragment is replaced by a detail screen for the
 * returned order, wired to a new view model. The back button only removes this fragment.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.Fragment2OrderCancelBinding;
import com.zalberia.electricitynurse.http.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderCancelFragment extends BaseFragment<Fragment2OrderCancelBinding> {

    public static final String ID = "id";
    private String id;

    /**
     * Stores the id under the ID key so initView can read it back; a fragment built without this
     * factory has no arguments, and getArguments() would return null in initView.
     */
    public static OrderCancelFragment newInstance(String id) {
        OrderCancelFragment fragment = new OrderCancelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment2_order_cancel;
    }

    @Override
    protected void initView() {
        // Read once here and kept in the field, because cancel needs it later when the server call
        // is built.
        id = getArguments().getString(ID);

        dataBinding.leftIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFragment();
            }
        });


        dataBinding.tijiao.setOnClickListener(view -> {
            String reason = dataBinding.reason.getText().toString();
            // Only an empty string is rejected, so a reason made only of spaces is still sent.
            if (reason.length() < 1) {
                // A plain dialog from alert_dialog_view whose "get" view dismisses it; nothing is
                // sent in this branch.
                View inflate = mActivity.getLayoutInflater().inflate(R.layout.alert_dialog_view, null);
                AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
                dialog.setView(inflate);
                AlertDialog alertDialog = dialog.create();
                inflate.findViewById(R.id.get).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            } else {
                cancel(reason);
            }
        });
    }

    /**
     * When isSuccess() is false nothing happens and the user stays on this screen; a failure shows a toast.
     */
    private void cancel(String reason) {
        ApiService.getHttpService(ApiService.SET_COOKIE, false)
                .cancelOrder(id, reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        OrderDetailFragment fragment = OrderDetailFragment.newInstance(bean.getData().getId(), "公众");
                        // The result is not stored: the constructor calls setViewmodel on the
                        // fragment, which holds the reference, so the fragment has its view model
                        // before it is shown.
                        new OrderDetailViewmodel(fragment);
                        mActivity.replaceFragment2(fragment);
                    }
                }, error -> {
                    ToastUtil.showShort("网络加载异常");
                });
    }
}
