/*
 * Provides a transformer for compose() that subscribes upstream on the IO scheduler and delivers
 * items on the Android main thread, so subscribers can update views directly.
 */
package com.zalberia.electricitynurse.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * description: RxJava 线程切换
 */
public class RxjavaUtil {

    /**
     * 在 io 线程执行，主线程接收结果
     */
    public static <T> ObservableTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
