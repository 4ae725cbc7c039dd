/*
 * Shows a payment-code screen for an order whose id, user and flag come from the arguments written
 * by newInstance. initView reads those arguments before it wires any listener. The confirm button
 * pops this fragment when flag is 0. For any other flag it opens OrderDetailActivity for the same
 * id and finishes the host activity. The zhifubaoPay button pushes ZhifubaoPayFragment for the id,
 * and a static timestamp shared by every instance filters out repeated taps.
 */
package com.zalberia.electricitynurse.ui.view.order.detail.pay;

import android.content.Intent;
import android.os.Bundle;

import com.jaydenxiao.common.base.BaseFragment;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentPayBinding;
import com.zalberia.electricitynurse.ui.view.order.detail.OrderDetailActivity;

public class PayFragment extends BaseFragment<FragmentPayBinding> {
    /**
     * Static, so a tap in one PayFragment instance also counts against taps in another; it starts
     * at 0, so the first tap always passes the check.
     */
    private static long lastClickTime;
    private static final int SPACE_TIME = 500;
    private int flag;

    public static PayFragment newInstance(int flag, String id,String user) {
        PayFragment fragment = new PayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        bundle.putString("i", id);
        bundle.putString("u", user);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String id;
    String user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    @Override
    protected void initView() {
        // The keys flag, i and u must match the ones newInstance writes, or these reads get
        // defaults.
        flag = getArguments().getInt("flag");
        id = getArguments().getString("i");
        user = getArguments().getString("u");

        dataBinding.include.leftTV.setOnClickListener(v -> removeFragment());
        dataBinding.include.titleTV.setText("付款码");

        dataBinding.sure.setOnClickListener(v -> {
            if (flag == 0) {
                removeFragment();
            } else {
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                intent.putExtra("id",id);
                // The user extra is the fixed label 电工, not the user argument read above.
                intent.putExtra("user","电工");
                startActivity(intent);
                // Finishing after startActivity replaces the host activity with the detail screen,
                // so the two are not stacked.
                mActivity.finish();
            }
        });

        initClick();
    }

    private void initClick() {
        dataBinding.zhifubaoPay.setOnClickListener(v -> {
            // ignore repeated clicks within SPACE_TIME ms
            long currentTime = System.currentTimeMillis();
            boolean isClick2;
            // Example: taps at 1000 ms and 1400 ms differ by 400, which is not over 500, so the
            // second is dropped; a third tap at 1950 differs by 550 from 1400 and goes through.
            if (currentTime - lastClickTime > SPACE_TIME) {
                isClick2 = false;
            } else {
                isClick2 = true;
            }

            // This is updated on dropped taps too, so a steady run of taps under 500 ms apart
            // stays blocked until a gap of more than 500 ms.
            lastClickTime = currentTime;
            if (isClick2) {
                return;
            }
            addFragment(this, ZhifubaoPayFragment.newInstance(id));
        });

        dataBinding.weixinPay.setOnClickListener(v -> {

        });
    }
}
