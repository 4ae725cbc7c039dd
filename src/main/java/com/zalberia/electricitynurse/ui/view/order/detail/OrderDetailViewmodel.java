/*
 * Loads data for an OrderDetailFragment and pushes it back into that fragment. The constructor
 * links the two both ways. getDetail fetches an order by id and hands it to the fragment's init.
 * getUserTrack fetches a list of positions, converts them to map coordinates and hands them to
 * initMap. Both requests run on the IO scheduler and deliver on the main thread. Unsuccessful
 * results and errors are dropped without any feedback.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import com.amap.api.maps.model.LatLng;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.bean.PositionBean;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.http.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailViewmodel {

    OrderDetailFragment mDetail;

    /**
     * setViewmodel gives the fragment a reference back to this object, which keeps it reachable
     * when callers discard the constructor's result.
     */
    public OrderDetailViewmodel(OrderDetailFragment detail) {
        mDetail = detail;
        mDetail.setViewmodel(this);
    }


    public void getDetail(String id) {
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getOrderDetail(id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<OrderBean>>() {
                    @Override
                    public void accept(ResultBean<OrderBean> resultBean) throws Exception {

                        if (resultBean.isSuccess()) {

                            OrderBean bean = resultBean.getData();

                            mDetail.init(bean);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * The list is never cleared, so a second getUserTrack call appends its points after the first
     * track and initMap receives both.
     */
    List<LatLng> list=new ArrayList<>();

    public void getUserTrack(String oId, String userId) {

        ApiService.getHttpService(ApiService.SET_COOKIE, false)
                .getUserTrack(oId, userId, "4", "", "")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<List<PositionBean>>>() {
                    @Override
                    public void accept(ResultBean<List<PositionBean>> listResultBean) throws Exception {
                        if (listResultBean.isSuccess()){

                            for (PositionBean bean:listResultBean.getData()){
                                // Coordinates arrive as strings. A null or non-numeric value
                                // throws inside accept; RxJava then routes the exception to the
                                // empty error consumer, so initMap is skipped while the points
                                // already added stay in the list.
                                list.add(new LatLng(Double.parseDouble(bean.getLat()),Double.parseDouble(bean.getLng())));
                            }

                            mDetail.initMap(list);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });

    }
}
