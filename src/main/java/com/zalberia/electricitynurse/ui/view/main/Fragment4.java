/*
 * Builds the personal "my" screen as a RecyclerView of ItemBean rows. Each row carries a layout id
 * as its view type, so one multi-type binding adapter can render the header, the order shortcuts
 * and the menu entries. Row clicks pass through a shared debounce and are then dispatched on the
 * row's key text, either to open a detail fragment or to report an order status index to an
 * OrderStateChangeListener. While it is registered on EventBus, picture and nickname update events
 * refresh the header, which is expected at index 0.
 */
package com.zalberia.electricitynurse.ui.view.main;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.jaydenxiao.common.base.BaseBindingVH;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseMulTypeBindingAdapter;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.Fragment4Binding;
import com.zalberia.electricitynurse.databinding.ItemHeadBinding;
import com.zalberia.electricitynurse.ui.view.person.AboutFragment;
import com.zalberia.electricitynurse.ui.view.person.CertifiedFragment;
import com.zalberia.electricitynurse.ui.view.person.ContactUsFragment;
import com.zalberia.electricitynurse.ui.view.person.FeedbackFragment;
import com.zalberia.electricitynurse.ui.view.person.PersonalSettingFragment;
import com.zalberia.electricitynurse.ui.view.person.WebViewFragment;
import com.zalberia.electricitynurse.utils.ImageLoad;
import com.zalberia.electricitynurse.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的fragment
 */
public class Fragment4 extends BaseFragment<Fragment4Binding> {

    /**
     * Window in milliseconds within which a second tap counts as a repeat and is ignored.
     */
    private static final int SPACE_TIME = 500;
    /**
     * Static, so the debounce is shared by every instance and every row.
     */
    private static long lastClickTime;
    private BaseMulTypeBindingAdapter<ItemBean> adapter;
    private OrderStateChangeListener changeListener;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment4;
    }

    @Override
    protected void initView() {

        // The guard stops a repeated initView from registering the same subscriber twice;
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
    }


    /**
     * 是否是连续点击
     */
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        // Example: a tap at 1000 ms then one at 1400 ms gives 400 <= 500, so the second returns
        // true; lastClickTime is updated even for ignored taps, so taps every 400 ms keep being
        // ignored after the first.
        isClick2 = currentTime - lastClickTime <= SPACE_TIME;
        lastClickTime = currentTime;
        return isClick2;
    }

    private void initData() {
        // Row order matters: the header must stay at index 0 because onEvent edits and refreshes
        // position 0.
        List<ItemBean> lists = new ArrayList<>();
        lists.add(new ItemBean.Builder()
                .key("头像")
                .value2(SPUtils.getSharedStringData(SPUtils.NICK_NAME))
                .value3(SPUtils.getSharedStringData(SPUtils.TEL))
                .viewType(R.layout.item_head)
                .build());
        lists.add(new ItemBean.Builder()
                .key("我的订单")
                .viewType(R.layout.item_body1)
                .build());
        // The certification row is left out when STATUS_QY is "1"; otherwise it reads certified
        // when LEVEL is "1" or "2" and not certified for any other value.
        if (!SPUtils.getSharedStringData(SPUtils.STATUS_QY).equals("1")) {
            lists.add(new ItemBean.Builder()
                    .key("实名认证")
                    .value2("1".equals(SPUtils.getSharedStringData(SPUtils.LEVEL)) || "2".equals(SPUtils.getSharedStringData(SPUtils.LEVEL)) ?
                            "已认证" : "未认证")
                    .value5(R.drawable.ic_shimin_renzheng)
                    .viewType(R.layout.item_body2)
                    .build());
        }
        lists.add(new ItemBean.Builder()
                .key("意见反馈")
                .value5(R.drawable.ic_yijian_fankui)
                .viewType(R.layout.item_body3)
                .build());
        lists.add(new ItemBean.Builder()
                .key("用户指南")
                .value5(R.drawable.ic_yonghu_zhinan)
                .viewType(R.layout.item_body3)
                .build());
        lists.add(new ItemBean.Builder()
                .key("联系我们")
                .value5(R.drawable.ic_lianxi_women)
                .viewType(R.layout.item_body3)
                .build());
        lists.add(new ItemBean.Builder()
                .key("关于智慧电子")
                .value5(R.drawable.ic_guanyu)
                .viewType(R.layout.item_body3)
                .build());
        adapter = new BaseMulTypeBindingAdapter<ItemBean>(mActivity, lists) {

            @Override
            protected void onCreateViewHolder(BaseBindingVH<ViewDataBinding> holder) {
                super.onCreateViewHolder(holder);
                // Only the header row loads the avatar, from the stored PHOTO_HEAD value, and it
                // does so when its view holder is created; other row types get no extra setup
                // here.
                if (holder.getmBinding() instanceof ItemHeadBinding) {
                    Log.d("id", SPUtils.getSharedStringData(SPUtils.PHOTO_HEAD));
                    ImageLoad.getImgSaveCookie2(((ItemHeadBinding) holder.getmBinding()).head
                            , SPUtils.getSharedStringData(SPUtils.PHOTO_HEAD), mActivity);
                }
            }


        };
        adapter.setItemPresent(new ItemPresent() {
            @Override
            public void clickEvent(View view, ItemBean item) {
                // Every click goes through the shared debounce first, so a quick second tap on any
                // row is dropped.
                if (isDoubleClick()) return;
                // Dispatch is by the row's key text, so these labels must match the keys set in
                // initData exactly; unmatched keys reach default and do nothing.
                switch (item.getKey()) {
                    case "头像":
                        // Detail screens open through the host activity's addFragment, which is
                        // passed this fragment's parent fragment.
                        mActivity.addFragment(getParentFragment(), new PersonalSettingFragment());
                        break;

                    case "我的订单":
                        // Without a listener the tap does nothing; otherwise the clicked view id
                        // picks 0 to 3, the same positions as the first four status tabs built in
                        // Fragment2 and Fragment2Public, and other ids are ignored.
                        if (changeListener == null) return;
                        switch (view.getId()) {
                            case R.id.weijiedan:
                                changeListener.changeOrderState(0);
                                break;
                            case R.id.yijiedan:
                                changeListener.changeOrderState(1);
                                break;
                            case R.id.yikaigong:
                                changeListener.changeOrderState(2);
                                break;
                            case R.id.yiwangong:
                                changeListener.changeOrderState(3);
                                break;
                        }
                        break;
                    case "实名认证":
                        mActivity.addFragment(getParentFragment(), new CertifiedFragment());
                        break;
                    case "意见反馈":
                        mActivity.addFragment(getParentFragment(), new FeedbackFragment());
                        break;
                    case "用户指南":
                        String url = "https://nurse.example/enanny/enanny/thymeleaf/get/5";
                        // The user guide opens as a web page in WebViewFragment, under the same
                        // title as the row.
                        mActivity.addFragment(getParentFragment(), WebViewFragment.newInstance(url, "用户指南"));
                        break;
                    case "联系我们":
                        mActivity.addFragment(getParentFragment(), new ContactUsFragment());
                        break;
                    case "关于智慧电子":
                        mActivity.addFragment(getParentFragment(), new AboutFragment());
                        break;
                    default:
                        break;
                }
            }
        });
        dataBinding.recycleView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        dataBinding.recycleView.setAdapter(adapter);

    }


    @Subscribe
    public void onEvent(HelloEvent event) {
        // The message text selects the action: a picture update only rebinds row 0, while a
        // nickname update first copies the stored nickname into row 0's value2.
        if (event.getMessage().equals("更新图片")) {
            adapter.notifyItemChanged(0);
        }
        if (event.getMessage().equals("更新昵称")) {
            adapter.getDatas().get(0).setValue2(SPUtils.getSharedStringData(SPUtils.NICK_NAME));
            adapter.notifyItemChanged(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // This pairs with the registration in initView, so the bus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void setChangeListener(OrderStateChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Callback that receives the status index, 0 to 3, picked from the order row.
     */
    public interface OrderStateChangeListener {
        void changeOrderState(int i);
    }
}
