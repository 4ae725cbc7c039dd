/*
 * Fetches a payment string for the order id from the server and shows it as a 400 by 400 QR code
 * built with a logo bitmap. initView reads the id argument and then calls getImg. On success,
 * getImg hands the response data to generQr, which draws the code into qrPay.
 */
package com.zalberia.electricitynurse.ui.view.order.detail.pay;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentPayZhifubaoBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.CodeCreator;
import com.zalberia.electricitynurse.utils.RxjavaUtil;

public class ZhifubaoPayFragment extends BaseFragment<FragmentPayZhifubaoBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay_zhifubao;
    }

    public static ZhifubaoPayFragment newInstance(String id) {
        ZhifubaoPayFragment fragment = new ZhifubaoPayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String id;

    @Override
    protected void initView() {
        // The key id must match the one newInstance writes.
        id = getArguments().getString("id");
        getImg();
        dataBinding.include.leftTV.setOnClickListener(v -> removeFragment());
        dataBinding.include.titleTV.setText("支付宝付款二维码");
    }

    /**
     * On failure the image stays blank and a toast tells the user.
     */
    private void getImg() {
        // This uses the NO_COOKIE service variant, while the payment calls in Pay2Fragment use
        // SET_COOKIE. The subscription is not kept, so nothing here cancels it if the fragment
        // goes away first.
        ApiService.getHttpService(ApiService.NO_COOKIE, false).getAlipay(id)
                .compose(RxjavaUtil.io())
                .subscribe(result -> {
                    String img = result.getData();
                    generQr(img);
                }, throwable -> {
                    Log.d("", "");
                    ToastUtil.showShort("网络加载异常");
                });
    }

    private void generQr(String img) {
        // The drawable is decoded again on every call and passed to CodeCreator as the logo
        // argument.
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.drawable.ic_pay_zfb_center);
        // The whole response string is encoded as the QR content, at a fixed width and height of
        // 400.
        Bitmap bitmap = CodeCreator.createQRCode(img, 400, 400, logo);
        dataBinding.qrPay.setImageBitmap(bitmap);
    }
}
