/*
 * Hosts the order detail screen in its frame layout. It reads an order id and a user string from
 * the launching intent, builds an OrderDetailFragment, attaches a view model and shows the
 * fragment. It also receives ZXing scan results and posts the scanned text on the default EventBus
 * as a Hello1Event labelled "身份验证", for whichever subscriber handles it.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.content.Intent;
import android.util.Log;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jaydenxiao.common.base.BaseActivity;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.Hello1Event;
import com.zalberia.electricitynurse.databinding.ActivityBaseBinding;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity<ActivityBaseBinding> {


    /**
     * Extra keys that callers such as OrderFinishFragment use when they start this activity.
     */
    public final static String ID = "id";
    public final static String USER = "user";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base;
    }

    @Override
    protected int getFrameLayoutId() {
        return R.id.frameLayout;
    }

    @Override
    protected void initView() {

        // A missing extra yields null, which is passed on to the fragment unchanged.
        String id = getIntent().getStringExtra(ID);
        String user = getIntent().getStringExtra(USER);

        OrderDetailFragment orderDetailFragment = OrderDetailFragment.newInstance(id, user);
        // The unused reference is enough, because the view model registers itself on the fragment
        // in its constructor.
        new OrderDetailViewmodel(orderDetailFragment);
        replaceFragment2(orderDetailFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only scan results are handled here. Other results are left to super.
        if (requestCode == IntentIntegrator.REQUEST_CODE) {
            Log.d("", "");
            IntentResult result = IntentIntegrator.parseActivityResult
                    (requestCode, resultCode, data);
            // parseActivityResult returns null when the request code does not match; getContents
            // is null when the scan was cancelled, and that null is still posted.
            if (result != null) {
                String contents = result.getContents();
                EventBus.getDefault().post(new Hello1Event("身份验证", contents));
                Log.d("", "");
            }

        }
    }
}
