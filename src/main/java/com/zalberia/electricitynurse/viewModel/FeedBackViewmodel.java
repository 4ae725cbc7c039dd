/*
 * Submits user feedback to the server, optionally with images, and calls the FeedbackFragment's
 * ok() on success. The title and content are packed by UrlMapUtil.convert1 into URL-encoded JSON
 * text and passed to the feedback call. uploadImg chains the image upload onto the feedback
 * result, while uploadFeedback sends text only. Both subscribe on the IO scheduler and report on
 * the main thread.
 */
package com.zalberia.electricitynurse.viewModel;

import com.jaydenxiao.common.baseapp.RequestUtil;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.bean.FeedBackBean;
import com.zalberia.electricitynurse.bean.ImageBean;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.person.FeedbackFragment;
import com.zalberia.electricitynurse.utils.UrlMapUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackViewmodel {

    /**
     * Target of ok() after a successful submission.
     */
    FeedbackFragment mFragment;

    public FeedBackViewmodel(FeedbackFragment fragment) {
        mFragment = fragment;
    }

    public void uploadImg(List<File> files,String context){

        Map<String,String> map = new HashMap<>();
        map.put("title","意见反馈");
        map.put("content",context);
        // Example: content "hi" gives the encoded form of {"title":"意见反馈","content":"hi"}, with
        // keys in whatever order the HashMap yields them.
        String url = UrlMapUtil.convert1(map);

        Observable<ResultBean<FeedBackBean>> observable = ApiService.getHttpService(ApiService.SET_COOKIE,false).feedback(url);
        observable
                .flatMap(new Function<ResultBean<FeedBackBean>, ObservableSource<ResultBean<List<ImageBean>>>>() {
                    @Override
                    public ObservableSource<ResultBean<List<ImageBean>>> apply(ResultBean<FeedBackBean> resultBean) throws Exception {
                        // The id of the newly created feedback record becomes the reference id of
                        // the uploaded images, so the upload starts only after the feedback call
                        // returns.
                        String  id = resultBean.getData().getId();
                        return ApiService.getHttpService(ApiService.SET_COOKIE,false)
                                .uploadImgs(id,"意见反馈", RequestUtil.getFileBodys(files));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<List<ImageBean>>>() {
                    @Override
                    public void accept(ResultBean<List<ImageBean>> resultBean) throws Exception {
                        // Only the image upload's result decides success here; a non-success
                        // result shows nothing.
                        if (resultBean.isSuccess()){
                            ToastUtil.showShort("反馈成功");
                            mFragment.ok();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Covers failures of either chained request.
                        ToastUtil.showShort("网络加载失败");
                    }
                });
    }

    /**
     * Text-only variant with no images; a rejected submission shows the server's message.
     */
    public void uploadFeedback(String context){
        Map<String,String> map = new HashMap<>();
        map.put("title","意见反馈");
        map.put("content",context);
        String url = UrlMapUtil.convert1(map);
        Observable<ResultBean<FeedBackBean>> observable = ApiService.getHttpService(ApiService.SET_COOKIE,false)
                .feedback(url);

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<ResultBean>() {
                            @Override
                            public void accept(ResultBean resultBean) throws Exception {
                                if (resultBean.isSuccess()){
                                    ToastUtil.showShort("反馈成功");
                                    mFragment.ok();
                                } else {
                                    ToastUtil.showShort(resultBean.getMsg());
                                }
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtil.showShort("网络加载失败");
                            }
                        }
                );
                
                
    }
}
