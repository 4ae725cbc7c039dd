/*
 * Wraps a SearchView's query listener in an Observable that emits the text on every change and
 * again on submit, so text typed and then submitted arrives twice. Each subscription replaces
 * whatever listener the view already had.
 */
package com.zalberia.electricitynurse.utils;

import android.support.v7.widget.SearchView;

import io.reactivex.Observable;

/**
 * description: 把 SearchView 的输入变化和提交转成 Observable
 */
public class RxSearchObservable {

    public static Observable<String> fromView(SearchView searchView) {
        return Observable.create(emitter -> {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    emitter.onNext(query);
                    // Returning false leaves the SearchView's default submit handling in place.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    emitter.onNext(newText);
                    return true;
                }
            });
            // 取消订阅时解除监听
            emitter.setCancellable(() -> searchView.setOnQueryTextListener(null));
        });
    }
}
