/*
 * Event handlers for list-row bindings. The text handlers copy edited text into an ItemBean. The
 * click and submit handlers first drop double clicks via NoDoubleClickUtils, then post a MsgEvent
 * on the default EventBus for subscribers to act on. call places a phone call through the
 * activity, first asking for the CALL_PHONE permission when it is missing.
 */
package com.jaydenxiao.common.basebean;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.View;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.NoDoubleClickUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 列表项点击事件类
 */

public class ItemPresent {
    BaseActivity mActivity;
    /**
     * Request code passed to requestPermissions; the activity's permission-result callback gets it
     * back to tell this request apart.
     */
    public static final int REQUEST_PHONE_CALL = 1;

    /**
     * With this constructor mActivity stays null, so call() needs an instance made with the
     * activity constructor.
     */
    public ItemPresent() {
    }

    public ItemPresent(BaseActivity activity) {
        this.mActivity = activity;
    }

    public void afterTextChanged(Editable s, ItemBean itemBean) {
        // setValue notifies bindings, and the event carries the same ItemBean, so subscribers see
        // the updated value; value2 and value3 edits below post no event.
        itemBean.setValue(s.toString());
        EventBus.getDefault().post(new MsgEvent<>(MsgEvent.ITEM_EDIT, itemBean));
    }

    public void afterTextChanged2(Editable s, ItemBean itemBean) {
        itemBean.setValue2(s.toString());
    }

    public void afterTextChanged3(Editable s, ItemBean itemBean) {
        itemBean.setValue3(s.toString());
    }

    public void clickEvent(View view, ItemBean itemBean) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        EventBus.getDefault().post(new MsgEvent<>(MsgEvent.ITEM_BEAN_CLICK_EVENT, itemBean));
    }

    public void clickEvent2(View view, ItemBean itemBean) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        EventBus.getDefault().post(new MsgEvent<>(MsgEvent.ITEM_BEAN_CLICK_EVENT, itemBean));
    }
    public void clickEvent3(ItemBean itemBean) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
    }

    public void submitData(View view, ItemBean itemBean) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        EventBus.getDefault().post(new MsgEvent<>(MsgEvent.BUTTON_SUBMIT, itemBean));

    }
    /**
     * BUTTON_SUBMIT may carry either an ItemBean or a String as data, so subscribers should check
     * the payload type.
     */
    public void submitData(View view, String key) {
        if (NoDoubleClickUtils.isDoubleClick()) return;
        EventBus.getDefault().post(new MsgEvent<>(MsgEvent.BUTTON_SUBMIT, key));

    }
    public void call(View view, ItemBean bean) {
        Intent intent = new Intent(Intent.ACTION_CALL);
        // getValue turns null into "", so a bean with no value yields "tel:" with no number.
        String phone = bean.getValue();
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        //判断是否授权了某些权限，比如这里的打电话权限
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // On this path the intent built above is not started; only the posted HelloEvent
            // carries the number forward.
            EventBus.getDefault().post(new HelloEvent(phone));
            //未授权则申请权限
            ActivityCompat.requestPermissions(mActivity,
                    new String[]{Manifest.permission.CALL_PHONE}, REQUEST_PHONE_CALL);
        } else {
            //激活系统电话
            mActivity.startActivity(intent);
        }
    }
}
