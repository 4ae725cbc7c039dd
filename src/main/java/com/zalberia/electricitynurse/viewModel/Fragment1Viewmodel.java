/*
 * Loads the data for a home screen: two order lists, the banner list and the public order groups.
 * It also reports the user's online status. Each public method builds request parameters and calls
 * ApiService on an io thread. Results come back on the Android main thread, where they go to the
 * Fragment1Contract given to the constructor. Failed requests show a short toast. The methods
 * share no state except the contract, so they can be called in any order.
 */
package com.zalberia.electricitynurse.viewModel;

import android.util.ArrayMap;
import android.util.Log;

import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.bean.HotActMesBean;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.bean.OrderTypeBean;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.bean.ResultPageBean;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.utils.UrlMapUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Fragment1Viewmodel {


    /**
     * Requests the detail for the given id off the main thread. A failed request shows a short
     * toast and nothing reaches the contract.
     */
    public void getHotDetail(String id)
    {
        ApiService.getHttpService(ApiService.SET_COOKIE,false).getHotMesDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<ResultBean>() {
                    @Override
                    public void accept(ResultBean result) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort("网络加载失败");
                    }
                });
    }

    /**
     * The view implements these callbacks, and each one runs on the main thread because of
     * observeOn(AndroidSchedulers.mainThread()).
     */
    public interface Fragment1Contract
    {
        void getOrdersData(Map<String,ArrayList<OrderBean>> map);
        void getBannerDatas(List<HotActMesBean> datas);
        void noticeOnlineState();
        void getPublicOrderType(List<OrderTypeBean> beans);
        void getPublicOrderTypeWrong();
    }

    /**
     * The contract is set once in the constructor, and every success path calls through it. If it
     * is null, the success consumers throw a NullPointerException.
     */
    private Fragment1Contract contract;

    public Fragment1Viewmodel(Fragment1Contract contract)
    {
        this.contract = contract;
    }

    /**
     * 两个接口，一个灭点-我领取的订单，另一个灭点-可抢单
     * */
    public void getData() {

        // zip waits for both requests and emits one map only after both have answered. If either
        // request errors, the whole chain errors and the "数据获取失败" toast shows, so no partial map
        // is delivered.
        Observable.zip(ApiService.getHttpService(ApiService.SET_COOKIE,false).getMyList("","","","","","","2",String.valueOf(1),String.valueOf(1000),"1"),
                ApiService.getHttpService(ApiService.SET_COOKIE,false).geList("1","","","1",""), new BiFunction<ResultBean<ResultPageBean<OrderBean>>, ResultBean<ResultPageBean<OrderBean>>, Map<String, ArrayList<OrderBean>>>() {
                    @Override
                    public Map<String, ArrayList<OrderBean>> apply(ResultBean<ResultPageBean<OrderBean>> giveMeResult, ResultBean<ResultPageBean<OrderBean>> grabResult) throws Exception {

                        Map<String,ArrayList<OrderBean>> map = new HashMap<>();
                        ArrayList<OrderBean> giveMeList;
                        ArrayList<OrderBean> grabList;
                        // A key goes into the map only when its response reports success. For
                        // example, a successful "giveMe" response with a failed "grab" response
                        // gives a map with only "giveMe", so map.get("grab") returns null in the
                        // receiver.
                        if (giveMeResult.isSuccess())
                        {
                            // The cast assumes the deserialized list is an ArrayList. If it is
                            // not, the ClassCastException thrown inside the zipper reaches the
                            // error consumer as a failed fetch.
                            giveMeList = (ArrayList<OrderBean>) giveMeResult.getData().getData();
                            map.put("giveMe",giveMeList);
                        }
                        if (grabResult.isSuccess())
                        {
                            grabList = (ArrayList<OrderBean>) grabResult.getData().getData();
                            map.put("grab",grabList);
                        }

                        return map;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Map<String, ArrayList<OrderBean>>>() {
                    @Override
                    public void accept(Map<String, ArrayList<OrderBean>> map) throws Exception {

                        // The map can be empty when both responses report failure.
                        contract.getOrdersData(map);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtil.showShort("数据获取失败");
                    }
                });
    }

    /**
     * 改变在线状态
     * */
    public void online(String status) {



        // LinkedHashMap keeps insertion order, so convert1 sees the parameters in the order they
        // are put below.
        Map<String,String> map = new LinkedHashMap<>() ;

        // Coordinates come from the last values stored in shared preferences, not from a new
        // location reading.
        String lng = SPUtils.getSharedStringData(SPUtils.LNG);
        String lat = SPUtils.getSharedStringData(SPUtils.LAT);

        map.put("uid",SPUtils.getSharedStringData(SPUtils.USER_ID));
        map.put("uName",SPUtils.getSharedStringData(SPUtils.USER_NAME));
        map.put("uTel",SPUtils.getSharedStringData(SPUtils.TEL));
        map.put("stamp",String.valueOf(System.currentTimeMillis()));
        map.put("lng",lng);
        map.put("lat",lat);
        // The status string goes through unchanged as "type".
        map.put("type",status);

        String url = UrlMapUtil.convert1(map);

        // noticeOnlineState runs for any response the request delivers, without checking whether
        // the result reports success.
        ApiService.getHttpService(ApiService.SET_COOKIE,false).uploadUserLocation(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(resultBean -> contract.noticeOnlineState(),throwable -> ToastUtil.showShort("网络请求失败"));

    }


    /**
     * 请求公共订单分组型号
     * */
    public void loadPublicOrderType(){
        // Both filter values are empty strings, so the request carries the keys with no filter
        // text.
        Map<String, String> map = new ArrayMap<>();
        map.put("rank_eq", "");
        map.put("descinfo_like", "");
        String url = UrlMapUtil.convert1(map);
        ApiService.getHttpService(ApiService.SET_COOKIE,false).getPublicOrderSort(url).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(resultBean -> {
                    Log.d("","");
                    // Success is judged by code == 1 here. Any other code shows the server message
                    // and calls getPublicOrderTypeWrong. A network error only shows a toast and
                    // calls no contract method.
                    if (resultBean.getCode() == 1)
                    {
                        contract.getPublicOrderType(resultBean.getData());
                    } else
                    {
                        ToastUtil.showShort(resultBean.getMsg());
                        contract.getPublicOrderTypeWrong();
                    }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                ToastUtil.showShort("网络连接失败");
            }
        });
    }

    /**
     * 获取首页轮播图
     * */
    public void getBannerImgs()
    {
        // Only page "1" with size "100" is requested, and no later pages are asked for.
        Map<String,String> map = new HashMap<>();

        map.put("page","1");
        map.put("size","100");

        String url = UrlMapUtil.convert1(map);
        ApiService.getHttpService(ApiService.SET_COOKIE,false).getHotMes(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResultBean<ResultPageBean<HotActMesBean>>>() {
            @Override
            public void accept(ResultBean<ResultPageBean<HotActMesBean>> result) throws Exception {
                Log.d("","");

                // A null result returns silently, with no toast and no callback.
                if (result == null)
                {
                    return;
                }

                if (result.isSuccess())
                {
                    // Only the inner page list goes to the contract, not the paging wrapper.
                    List<HotActMesBean> beans = result.getData().getData();
                    contract.getBannerDatas(beans);
                } else
                {
                    ToastUtil.showShort(result.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                ToastUtil.showShort("网络加载失败");
            }
        });
    }

}
