/*
 * Turns search input into EventBus events: each text change is posted as an ITEM_EDIT MsgEvent
 * carrying the text, and clickEvent posts the given key as a BUTTON_SUBMIT event.
 */
package com.jaydenxiao.common.base;

import android.view.View;

import com.jaydenxiao.common.basebean.MsgEvent;

import org.greenrobot.eventbus.EventBus;

public class SearchDialogViewModel  extends BaseViewModel{
    public SearchDialogViewModel(BaseActivity mActivity) {
        super(mActivity);
    }

    public boolean onQueryTextChange(String newText) {
        EventBus.getDefault().post(new MsgEvent<>(MsgEvent.ITEM_EDIT, newText));
        return true;
    }

    public void clickEvent(View v, String key) {
        EventBus.getDefault().post(new MsgEvent<>(MsgEvent.BUTTON_SUBMIT, key));

    }
}
