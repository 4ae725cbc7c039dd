/*
 * Stores the application instance in onCreate so static helpers can reach a Context without one
 * passed in.
 */
package com.jaydenxiao.common.baseapp;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存全局 Context，供工具类（Toast、SharedPreferences 等）使用
 */
public class BaseApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
    }

    public static Context getAppContext() {
        // Returns null until onCreate has run.
        return appContext;
    }
}
