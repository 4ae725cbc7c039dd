/*
 * Requests two order lists, combines them, and shows the result on the map fragment. zip waits for
 * both responses, so a failure in either request fails the whole fetch and shows a toast.
 * Otherwise items from getMyList come first, followed by those from geList.
 */
package com.zalberia.electricitynurse.viewModel;

import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.home.FragmentMap;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragMapViewmodel {


    FragmentMap mMap;
    List<Observable<?>> requests = new ArrayList<>();



    public FragMapViewmodel(FragmentMap map) {
        mMap = map;
    }

    public void getData(){

        Observable
                .zip(ApiService.getHttpService(ApiService.SET_COOKIE,false)
                                .getMyList("","","","","","","2","1","1000","1"),
                        ApiService.getHttpService(ApiService.SET_COOKIE,false)
                                .geList("1", "", "", "1", ""),
                        (giveMeResult, grabResult) -> {
                            //初始化集合
                            List<OrderBean> data = new ArrayList<OrderBean>();
                            // A source that reports failure contributes nothing instead of failing
                            // the whole result, so the map can still show the other list.
                            if (giveMeResult.isSuccess()){
                                List<OrderBean> content = giveMeResult.getData().getData();
                                if (content.size()>0)
                                    data.addAll(content);
                            }

                            if (grabResult.isSuccess()){
                                if (grabResult.getData().getData().size()>0)
                                    data.addAll(grabResult.getData().getData());
                            }


                            return data;
                        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // initMap is skipped when both lists are empty, leaving the map as it was.
                    if (data.size()>0){
                        mMap.initMap(data);
                    }

                }, throwable -> {
                    ToastUtil.showShort("数据获取失败");
                });
    }
}
