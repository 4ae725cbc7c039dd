/*
 * Edits the user's nickname, opened with a UserInfoBean in its arguments. On display it focuses
 * the field, forces the soft keyboard open and fills in the current nickname with the cursor at
 * its end. Confirming an empty name shows a custom alert that its button dismisses. A non-empty
 * name is set on the bean and sent through PersonalSettingViewModel.uploadUserInfo1, and the
 * fragment closes. onDestroyView clears focus and hides the keyboard so it does not stay open
 * after the screen is gone.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.UserInfoBean;
import com.zalberia.electricitynurse.databinding.FragmentNicknameBinding;
import com.zalberia.electricitynurse.viewModel.PersonalSettingViewModel;

public class NicknameFragment extends BaseFragment<FragmentNicknameBinding> {

    public static final String USER_LOCAL = "user_local";

    private UserInfoBean mBean;
    private String name;

    public static NicknameFragment newInstance(UserInfoBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(USER_LOCAL, bean);
        NicknameFragment fragment = new NicknameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nickname;
    }


    @Override
    protected void initView() {
        dataBinding.nickname.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(mActivity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, which onDestroyView
        // does.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        mBean = getArguments().getParcelable(USER_LOCAL);

        dataBinding.nickname.setText(mBean.getNickName());
        // The cursor goes after the last character, for example at index 5 for a five-character
        // name, so the user can type straight on.
        dataBinding.nickname.setSelection(mBean.getNickName().length());

        dataBinding.leftIB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFragment();
            }
        });

        dataBinding.sure.setOnClickListener(v -> {
            name = dataBinding.nickname.getText().toString();
            if (StringUtils.isNullOrEmpty(name)) {
                // The dialog is created before its button listener is set, so that the listener
                // can dismiss this exact instance.
                View view = mActivity.getLayoutInflater().inflate(R.layout.alert_dialog_view, null);//自定义view对象
                AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
                dialog.setView(view);//设置dialog中的view对象
                final AlertDialog alertDialog = dialog.create();
                view.findViewById(R.id.get).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            } else {
                // The new name is set on the bean first so that uploadUserInfo1 sends it with the
                // rest of the user info.
                mBean.setNickName(name);
                PersonalSettingViewModel.uploadUserInfo1(mBean);
                removeFragment();
                dataBinding.nickname.clearFocus();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The focused view is looked up on the activity because its window token is needed to hide
        // the keyboard; when no view has focus, nothing is done.
        View view = mActivity.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
            InputMethodManager inputManager = (InputMethodManager) mActivity
                    .getSystemService(mActivity.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
