/*
 * Form for changing the account password, opened with the user's UserInfoBean in its arguments.
 * The confirm button checks that all three fields are filled and that both new entries match, then
 * calls modifyPsw and closes the fragment right away. modifyPsw is static and touches no views. It
 * sends the old and new passwords to the server off the main thread and reports success, the
 * server's message or a network failure as a toast. That toast can appear after the screen is
 * gone.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jaydenxiao.common.commonwidget.NoDoubleClickUtils;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.UserInfoBean;
import com.zalberia.electricitynurse.databinding.FragmentModifyPswBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ModifyPasswordFragment extends BaseFragment<FragmentModifyPswBinding> {

    /**
     * Argument key under which newInstance stores the bean and initView reads it back.
     */
    public static String USER = "user";
    private UserInfoBean mBean;

    public static ModifyPasswordFragment newInstance(UserInfoBean bean) {
        ModifyPasswordFragment fragment = new ModifyPasswordFragment();
        Bundle bundle =  new Bundle();
        bundle.putParcelable(USER, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_modify_psw;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        // This needs the fragment to be created through newInstance; without an arguments bundle,
        // bundle is null and this line throws.
        mBean = bundle.getParcelable(USER);

        dataBinding.leftIB.setOnClickListener((v) -> {
            removeFragment();
            dataBinding.editOld.clearFocus();
            dataBinding.editNewAgain.clearFocus();
            dataBinding.editNew.clearFocus();
        });

        // The password variation masks the typed characters in all three fields.
        dataBinding.editOld.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dataBinding.editNew.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        dataBinding.editNewAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        dataBinding.confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A second quick tap returns early so the change request is not sent twice.
                if(NoDoubleClickUtils.isDoubleClick()){return;}

                String oldPsw = dataBinding.editOld.getText().toString();
                String newPsw = dataBinding.editNew.getText().toString();
                String newPsw2 = dataBinding.editNewAgain.getText().toString();

                if (StringUtils.isNullOrEmpty(oldPsw)
                            || StringUtils.isNullOrEmpty(newPsw)
                            || StringUtils.isNullOrEmpty(newPsw2)) {
                    ToastUtil.showShort("请输入完整信息!");
                } else {
                    // For example, "1234" and "1235" stop here with the mismatch toast, while two
                    // equal strings go on to the request.
                    if (!newPsw.equals(newPsw2))
                        ToastUtil.showShort("请核对新密码是否一致！");
                    else {
                        modifyPsw(oldPsw, newPsw);
                        removeFragment();
                    }
                }
            }
        });
    }

    //修改密码
    public static void modifyPsw(String oldPsw, String newPsw) {
        ApiService.getHttpService(ApiService.SET_COOKIE, false).modifyPsw(oldPsw, newPsw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // An unsuccessful result shows the server's message.
                    if (bean.isSuccess()) ToastUtil.showShort("修改密码成功!");
                    else ToastUtil.showShort(bean.getMsg());
                }, throwable -> ToastUtil.showShort("网络加载异常"));
    }
}
