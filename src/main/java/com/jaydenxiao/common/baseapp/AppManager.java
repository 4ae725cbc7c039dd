/*
 * Eagerly created singleton holding every live activity in insertion order. BaseActivity adds and
 * removes itself, and finishAllActivity closes everything still open.
 */
package com.jaydenxiao.common.baseapp;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈管理（单例），BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal occurrence; an activity not in the stack is ignored.
        activityStack.remove(activity);
    }

    /**
     * 结束所有已打开的 Activity
     */
    public void finishAllActivity() {
        // 复制一份再遍历：finish 触发的 onDestroy 会修改栈
        for (Activity activity : new ArrayList<>(activityStack)) {
            // Activities already finishing are skipped.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared right away because the onDestroy calls that remove each activity run later.
        activityStack.clear();
    }
}
