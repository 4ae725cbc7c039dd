/*
 * Shows a completion screen whose next button acts on the title argument. For "注册" it finishes the
 * host activity and opens LoginActivity; other titles do nothing. When the activity is created, it
 * hides the soft keyboard for this fragment's window.
 */
package com.zalberia.electricitynurse.ui.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.inputmethod.InputMethodManager;

import com.jaydenxiao.common.base.BaseFragment;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentRegisterOkBinding;

public class RegisterOkFragment extends BaseFragment<FragmentRegisterOkBinding> {
    private String title;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_ok;
    }
    public static RegisterOkFragment newInstance(String title){
        RegisterOkFragment fragment = new RegisterOkFragment();
        Bundle b = new Bundle();
        b.putString("title",title);
        fragment.setArguments(b);
        return fragment;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the window token of the fragment's view, so the view must already exist at this
        // point. Flags 0 set no hide conditions.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    protected void initView() {
        title = getArguments().getString("title");
        dataBinding.next.setOnClickListener(v -> {

            // Only the exact title "注册" has an action in this switch.
            switch (title){
                case "注册":
                    mActivity.finish();
                    mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                    break;


            }
        });
    }
}
