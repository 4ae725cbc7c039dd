/*
 * Shows the signed-in user's profile as a five-row list and lets the user change the avatar,
 * nickname, sex or password, or log out. initView copies the stored profile values from
 * SharedPreferences into mInfoBean. The row click handlers, the nickname and password fragments
 * and the uploads all share that object. initItem builds the rows in a fixed order whose list
 * indices equal their positions, and onEvent and updateItemData index the list by those same
 * numbers. A new avatar comes back from the photo picker through onActivityResult, and row
 * refreshes arrive as EventBus messages registered for in initView and dropped in onDestroy.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseMulTypeBindingAdapter;
import com.jaydenxiao.common.baseapp.AppManager;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jaydenxiao.common.commonwidget.NoDoubleClickUtils;
import com.jaydenxiao.common.photopicker.PhotoPicker;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.app.MyApplication;
import com.zalberia.electricitynurse.bean.UserInfoBean;
import com.zalberia.electricitynurse.databinding.FragmentPersonalSettingBinding;
import com.zalberia.electricitynurse.databinding.ItemHeadTwoBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.login.LoginActivity;
import com.zalberia.electricitynurse.utils.ImageLoad;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.viewModel.PersonalSettingViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalSettingFragment extends BaseFragment<FragmentPersonalSettingBinding> {
    /**
     * Overwritten in initView by a fresh instance; onActivityResult uploads the chosen photo
     * through it.
     */
    private PersonalSettingViewModel mViewModel;
    /**
     * Profile copy filled from SharedPreferences in initView, handed to the child fragments and
     * uploads, and edited in place by the sex dialog.
     */
    private UserInfoBean mInfoBean;
    private BaseMulTypeBindingAdapter mAdapter;
    public static final String USER = "user";
    /**
     * Rows in display order; index i holds the row whose position is i, which onEvent and
     * updateItemData rely on.
     */
    List<ItemBean> list;

    public void setViewModel(PersonalSettingViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_setting;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides any soft keyboard left open using this fragment's window token, so the fragment's
        // view must already exist here.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        Log.d("a","");
    }

    @Override
    protected void initView() {
        // The check keeps a repeated initView from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        list = new ArrayList<>();
        mInfoBean = new UserInfoBean();
        // Each field is read from SharedPreferences, so the screen shows whatever the last login
        // or edit stored.
        mInfoBean.setId(SPUtils.getSharedStringData(SPUtils.USER_ID));
        mInfoBean.setPhotoUrl(SPUtils.getSharedStringData(SPUtils.PHOTO_HEAD));
        mInfoBean.setSex(SPUtils.getSharedStringData(SPUtils.SEX));
        mInfoBean.setTel(SPUtils.getSharedStringData(SPUtils.TEL));
        mInfoBean.setNickName(SPUtils.getSharedStringData(SPUtils.NICK_NAME));
        mViewModel = new PersonalSettingViewModel(PersonalSettingFragment.this, mActivity);
        dataBinding.leftIB.setOnClickListener(v -> removeFragment());
        dataBinding.logout.setOnClickListener(v->{
            // A quick repeat tap returns here, so it does not send a second logout request.
            if (NoDoubleClickUtils.isDoubleClick()){
                return;
            }
            // Local data is cleared and the login screen opened on any response, even when
            // isSuccess() is false; only the toast depends on it. On a network error nothing is
            // cleared, the user stays signed in and is told.
            ApiService.getHttpService(ApiService.SET_COOKIE, false).logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultBean -> {
                Log.d("s", "");
                SPUtils.clearData();
                ((MyApplication)mActivity.getApplication()).setLoginAgain(false);
                mActivity.startActivity(new Intent(mActivity, LoginActivity.class));
                AppManager.getAppManager().finishAllActivity();
                if (resultBean.isSuccess()){
                    ToastUtil.showShort("退出账号成功");
                }
            }, throwable -> {
                Log.d("s", "");
                ToastUtil.showShort("网络加载错误");
            });
        });


        initItem();

    }

    /**
     * Builds five rows with positions 0 to 4 matching their list indices, each viewType choosing
     * the row layout, then attaches the adapter and click handler to the RecyclerView. Row 0
     * carries the stored avatar path, rows 1 to 3 the nickname, sex and phone from mInfoBean, and
     * row 4 a fixed label.
     */
    private void initItem() {
        list.add(new ItemBean.Builder()
                .position(0)
                .key("修改头像")
                .value(SPUtils.getSharedStringData(SPUtils.PHOTO_HEAD))
                .viewType(R.layout.item_head_two)
                .build());
        list.add(new ItemBean.Builder()
                .position(1)
                .key("昵称")
                .value(mInfoBean.getNickName())
                .viewType(R.layout.item_body4)
                .build());
        list.add(new ItemBean.Builder()
                .position(2)
                .key("性别")
                .value(mInfoBean.getSex())
                .viewType(R.layout.item_body4)
                .build());
        list.add(new ItemBean.Builder()
                .position(3)
                .key("手机号码")
                .value(mInfoBean.getTel())
                .viewType(R.layout.item_body5)
                .build());
        list.add(new ItemBean.Builder()
                .position(4)
                .key("密码")
                .value("修改密码")
                .viewType(R.layout.item_body6)
                .build());

        mAdapter = new BaseMulTypeBindingAdapter<ItemBean>(mActivity, list) {
            @Override
            protected void onCreateViewHolder(BaseBindingVH<ViewDataBinding> holder) {
                super.onCreateViewHolder(holder);
                // Only the avatar row uses ItemHeadTwoBinding; its image is loaded from the stored
                // photo path when the holder is created, not on each bind.
                if (holder.getmBinding() instanceof ItemHeadTwoBinding) {
                    ImageLoad.getImgSaveCookie2(((ItemHeadTwoBinding) holder.getmBinding()).head, SPUtils.getSharedStringData(SPUtils.PHOTO_HEAD), PersonalSettingFragment.this.mActivity);

                }

            }
        };
        mAdapter.setItemPresent(new ItemPresent() {
            @Override
            public void clickEvent(View view, ItemBean item) {
                // Rows are matched by their key text; the phone number row has no case, so tapping
                // it does nothing.
                switch (item.getKey()) {
                    case "修改头像":
                        // Allows one photo, with camera and preview, and delivers the result to
                        // this fragment's onActivityResult.
                        PhotoPicker.builder()
                                .setPhotoCount(1)
                                .setShowCamera(true)
                                .setPreviewEnabled(true)
                                .start(mActivity, PersonalSettingFragment.this);
                        break;
                    case "昵称":
                        // The child fragment receives the shared mInfoBean rather than a fresh
                        // read of SharedPreferences.
                        NicknameFragment nicknameFragment = NicknameFragment.newInstance(mInfoBean);
                        mActivity.addFragment(PersonalSettingFragment.this, nicknameFragment);
                        break;
                    case "密码":
                        ModifyPasswordFragment modifyPasswordFragment = ModifyPasswordFragment.newInstance(mInfoBean);
                        mActivity.addFragment(PersonalSettingFragment.this, modifyPasswordFragment);
                        break;
                    case "性别":
                        // Bottom sheet with three buttons: each sex button sets mInfoBean, uploads
                        // it through the static uploadUserInfo, closes the sheet and refreshes the
                        // row, while cancel only closes it.
                        BottomSheetDialog dialog = new BottomSheetDialog(mActivity);
                        View dialogView = mActivity.getLayoutInflater().inflate(R.layout.select_dialog, null);
                        dialog.setContentView(dialogView);
                        dialogView.findViewById(R.id.man).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mInfoBean.setSex("男");
                                PersonalSettingViewModel.uploadUserInfo(mInfoBean);
                                dialog.dismiss();
                                item.setValue("男");
                                updateItemData(item);
                            }
                        });
                        dialogView.findViewById(R.id.women).setOnClickListener(v -> {
                            mInfoBean.setSex("女");
                            item.setValue("女");
                            PersonalSettingViewModel.uploadUserInfo(mInfoBean);
                            dialog.dismiss();
                            updateItemData(item);
                        });
                        dialogView.findViewById(R.id.cancel).setOnClickListener(v -> {
                            dialog.dismiss();
                        });
                        dialog.show();

                        break;
                }
            }
        });
        dataBinding.listItem.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        dataBinding.listItem.setAdapter(mAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 233 is the photo picker's request code
        if (resultCode == Activity.RESULT_OK && requestCode == PhotoPicker.REQUEST_CODE) {

            //得到返回到图片的路径：
            if (data == null) {

                return;
            }

            // An empty selection is ignored; otherwise only the first path is used, matching the
            // one-photo limit set on the picker.
            if (data.getStringArrayListExtra("SELECTED_PHOTOS").size() == 0) {

                return;
            }
            String stringExtra = data.getStringArrayListExtra("SELECTED_PHOTOS").get(0);
            // Sends the chosen file path, together with the shared profile, to the view model for
            // upload.
            mViewModel.uploadImg(stringExtra, mInfoBean);

        }
    }

    /**
     * Runs on the main thread so the adapter can be notified directly. One message refreshes row 0
     * from the stored photo path, another refreshes row 1 from the stored nickname, and any other
     * message is ignored. Both read SharedPreferences rather than the event, so the new value has
     * to be saved before the event is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HelloEvent event) {
        if (event.getMessage().equals("更新图片")) {
            list.get(0).setValue(SPUtils.getSharedStringData(SPUtils.PHOTO_HEAD));
            mAdapter.notifyItemChanged(0);
        } else if (event.getMessage().equals("更新昵称")) {
            list.get(1).setValue(SPUtils.getSharedStringData(SPUtils.NICK_NAME));
            mAdapter.notifyItemChanged(1);

        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initView so the bus keeps no reference to a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
    /**
     * Saves the value under the sex key, so it fits only the sex row it is called for, then puts
     * the row back into the adapter's data at its position and redraws just that row, index 2 for
     * sex.
     */
    public void updateItemData(ItemBean itemBean){
        SPUtils.setSharedStringData(SPUtils.SEX,itemBean.getValue());
        mAdapter.getDatas().set(itemBean.getPosition(), itemBean);
        mAdapter.notifyItemChanged(itemBean.getPosition());
    }
}
