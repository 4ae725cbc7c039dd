/*
 * Base for view models tied to a BaseActivity: the constructor registers the instance as the
 * activity's detach listener, and detach() disposes each Disposable that was added to disposables.
 */
package com.jaydenxiao.common.base;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel 基类，Activity 解绑时释放所有订阅
 */

public class BaseViewModel implements BaseActivity.DetachListener {
    protected BaseActivity mActivity;
    /**
     * Subclasses add their subscriptions here; detach() disposes them but does not clear the list.
     */
    protected List<Disposable> disposables = new ArrayList<>();
    protected NoticeView noticeView;

    public BaseViewModel(BaseActivity mActivity) {
        this.mActivity = mActivity;
        mActivity.setDetachListener(this);
    }

    @Override
    public void detach() {
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
    }

    public void setNoticeView(NoticeView noticeView) {
        this.noticeView = noticeView;
    }

    public interface NoticeView {
        void noticeView(Object data);
    }
}
