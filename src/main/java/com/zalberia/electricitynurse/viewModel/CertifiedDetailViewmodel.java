/*
 * Uploads qualification images and submits a certification application through ApiService,
 * reporting back through a Callback that must be set with setCallback before either request
 * succeeds. uploadImage hands back the server id of the first uploaded image together with a
 * caller-chosen position. upLoadCertified1 sends the fields of a CertifiedBean plus an apply level
 * as JSON, stores the returned statuses and signals ok. Both requests run on the IO scheduler,
 * deliver results on the main thread and show a toast on network failure instead of calling back.
 */
package com.zalberia.electricitynurse.viewModel;

import android.util.Log;

import com.jaydenxiao.common.baseapp.RequestUtil;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.bean.CertifiedBean;
import com.zalberia.electricitynurse.bean.ImageBean;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CertifiedDetailViewmodel {


    /**
     * Receives image ids and the success signal; it is null until setCallback is called.
     */
    private Callback mCallback;

    /**
     * 上传资质图片
     */
    public void  uploadImage(String refId,String refType,List<File> lists,int position){
        Observable<ResultBean<List<ImageBean>>> observable = ApiService.getHttpService(ApiService.SET_COOKIE,false)
                .uploadImgs(refId,refType, RequestUtil.getFileBodys(lists));

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resultBean -> {

                            // The id and the file reported are both the first of their lists,
                            // whatever the list sizes. A non-success result produces no callback
                            // and no message.
                            if (resultBean.isSuccess()){
                                String  id = resultBean.getData().get(0).getId();
                                // An exception thrown here, such as one from an empty data list,
                                // is routed by RxJava to the error handler below.
                                mCallback.putImage(position,lists.get(0),id);
                            }
                        },
                        throwable -> {
                            Log.d("","");
                            ToastUtil.showShort("网络加载失败");
                        }
                );
    }



    /**
     * applylevel comes from the caller rather than the bean; the bean's remaining fields are
     * passed through in parameter order.
     */
    public void upLoadCertified1(CertifiedBean bean,String applylevel){
        upLoadCertified(
                bean.getRealName(),bean.getIdNumber(),applylevel,bean.getAddress(),
                bean.getIdCardSide(),bean.getIdCardInside(),bean.getCertificateA(),
                bean.getCertificateB(),bean.getCertificateC(),bean.getCertificateD()
        );
    }
    
    private void upLoadCertified(String realName,String idNumber,String applyLevel,String address,
                                 String idCardSide,String idCardInside,String certificateA,
                                 String certificateB,String certificateC,String certificateD){
        Map<String,String> map = new HashMap<String,String>();
        map.put("realName",realName);
        map.put("idNumber",idNumber);
        map.put("applyLevel",applyLevel);
        map.put("address",address);
        map.put("idCardSide",idCardSide);
        map.put("idCardInside",idCardInside);
        map.put("certificateA",certificateA);
        map.put("certificateB",certificateB);
        map.put("certificateC",certificateC);
        map.put("certificateD",certificateD);

        // Android's JSONObject.put removes the key for a null value, so null fields are left out
        // of the request body rather than sent as null.
        JSONObject object = new JSONObject();
        try {
            object.put("realName",realName);
            object.put("idNumber",idNumber);
            object.put("applyLevel",applyLevel);
            object.put("address",address);
            object.put("idCardSide",idCardSide);
            object.put("idCardInside",idCardInside);
            object.put("certificateA",certificateA);
            object.put("certificateB",certificateB);
            object.put("certificateC",certificateC);
            object.put("certificateD",certificateD);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Observable<ResultBean<CertifiedBean>> observable = ApiService.getHttpService(ApiService.SET_COOKIE,false)
                .uploadCertified(object.toString());
                
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        resultBean -> {
                            if (resultBean.isSuccess()){
                                // Both status values are persisted before ok() runs, so the
                                // callback already sees them in preferences.
                                SPUtils.setSharedStringData(SPUtils.STATUS_SM,resultBean.getData().getStatusSM());
                                SPUtils.setSharedStringData(SPUtils.STATUS_DG,resultBean.getData().getStatusDG());
                                mCallback.ok();
                            } else {
                                // A server-side rejection shows the server's message; only a
                                // transport failure shows the fixed text.
                                ToastUtil.showShort(resultBean.getMsg());
                            }
                        },
                        throwable -> {
                            Log.d("","");
                            ToastUtil.showShort("网络加载失败");
                        }
                );
    }



    /**
     * putImage gets the list position, the first uploaded file and the server-assigned image id;
     * ok signals a successful application.
     */
    public interface Callback{
        void putImage(int position,File f,String imgFileName);
        void ok();
    }


    public void setCallback(Callback callback) {
        mCallback = callback;
    }
}
