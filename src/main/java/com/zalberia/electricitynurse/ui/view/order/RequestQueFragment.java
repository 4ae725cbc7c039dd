/*
 * Screen for sending a free-text service request. The back button closes the fragment. Submitting
 * sends the text together with the stored phone number to uploadServiceReq, and the fragment
 * closes only after a successful reply.
 */
package com.zalberia.electricitynurse.ui.view.order;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentQueRequestBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.RxjavaUtil;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.utils.UrlMapUtil;

import java.util.HashMap;
import java.util.Map;

public class RequestQueFragment extends BaseFragment<FragmentQueRequestBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_que_request;
    }

    @Override
    protected void initView() {
        dataBinding.leftIB.setOnClickListener((v)->removeFragment());
        dataBinding.tijiao.setOnClickListener((v)->{
            String context = dataBinding.text.getText().toString();
            // Only an empty string is rejected; text made of spaces passes this check.
            if (context.length()==0){
                ToastUtil.showShort("咨询内容不能为空");
                return;
            }
            // The request body has two fields: the typed text under "content" and the phone number
            // read from shared preferences under "tel". UrlMapUtil converts them before the
            // upload.
            Map<String ,String >map = new HashMap<>();
            map.put("content",context);
            map.put("tel", SPUtils.getSharedStringData(SPUtils.TEL));
            String jsonUrl = UrlMapUtil.convert(map);
            ApiService.getHttpService(ApiService.SET_COOKIE, false).uploadServiceReq(jsonUrl)
            .compose(RxjavaUtil.io())
            .subscribe((resultBean)->{
                // A reply without success leaves the screen open and shows no message; only a
                // network error raises a toast.
                if (resultBean.isSuccess()){
                    ToastUtil.showShort("提交成功");
                    removeFragment();
                }
            },throwable -> ToastUtil.showShort("网络加载异常"));
        });
    }
}
