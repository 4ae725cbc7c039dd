/*
 * Handles the actions of a personal settings screen: uploading a new avatar and saving user
 * profile fields. The constructor ties the view model to its fragment. uploadImg compresses the
 * chosen image on an io thread, uploads it and records the returned image id as the head photo,
 * then hands the updated bean to uploadUserInfo. Both profile methods turn the bean into an
 * encoded query and send it. On success they store the returned user info through SPUtils.
 * EventBus HelloEvent posts tell other subscribers to refresh.
 */
package com.zalberia.electricitynurse.viewModel;

import android.util.Log;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baseapp.RequestUtil;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.commonutils.Compressor;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.bean.UserInfoBean;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.ui.view.person.PersonalSettingFragment;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.utils.UrlMapUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PersonalSettingViewModel {
    /**
     * The fragment receives this view model. The activity serves as the context for image
     * compression.
     */
    private PersonalSettingFragment mFragment;
    private BaseActivity mActivity;

    public PersonalSettingViewModel(PersonalSettingFragment fragment, BaseActivity activity) {
        mFragment = fragment;
        mActivity = activity;
        // Registering here means the fragment holds this instance as soon as it is constructed.
        fragment.setViewModel(this);
    }


    /**
     * 上传头像
     */
    public void uploadImg(String path, UserInfoBean bean) {

        // subscribeOn(Schedulers.io()) also applies to just and map upstream, so compression runs
        // off the main thread.
        Observable.just(path).map(path1 -> {
            List<File> files = new ArrayList<>();
            File file = Compressor.getDefault(mActivity).compressToFile(new File(path1));
            files.add(file);
            return files;
        }).flatMap(files -> ApiService.getHttpService(ApiService.SET_COOKIE,false).uploadImgs(SPUtils.getSharedStringData(SPUtils.USER_ID), "", RequestUtil.getFileBodys(files)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.isSuccess()) {
                        // The id of the first returned item is stored and set on the bean before
                        // uploadUserInfo runs, so the new photoUrl goes out with the profile.
                        SPUtils.setSharedStringData(SPUtils.PHOTO_HEAD, resultBean.getData().get(0).getId());
                        bean.setPhotoUrl(resultBean.getData().get(0).getId());
                        uploadUserInfo(bean);
                        // The event is posted right after the profile request starts, not after it
                        // finishes, because uploadUserInfo is asynchronous.
                        EventBus.getDefault().post(new HelloEvent("更新图片"));
                    }
                }, throwable -> {
                    ToastUtil.showShort("网络访问错误！");
                    // String.valueOf turns a null message into "null" for the log.
                    if (throwable != null) {
                        Log.e("uploadImg", String.valueOf(throwable.getMessage()));
                    }
                });
    }


    /**
     * 上传用户信息
     */
    public static void uploadUserInfo(UserInfoBean bean) {
        String sex;
        // Any value other than "女", an unset one too, becomes "1".
        if ("女".equals(bean.getSex())) sex = "0";
        else sex = "1";
        // HashMap gives no fixed parameter order to convert.
        Map<String, String> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("nickName", bean.getNickName());
        map.put("tel", bean.getTel());
        map.put("sex", sex);
        map.put("address", bean.getAddress());
        map.put("photoUrl", bean.getPhotoUrl());
        String url = UrlMapUtil.convert(map);
        String url1 = null;
        Log.d("u", url);
        try {
            // The whole query string is encoded, separators included, so "a=b&c=d" becomes
            // "a%3Db%26c%3Dd".
            url1 = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ApiService.getHttpService(ApiService.SET_COOKIE,false).uploadUserInfo(url1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.isSuccess()) {
                        ToastUtil.showShort("用户信息修改成功");
                        // The profile returned by the server replaces the stored user info.
                        SPUtils.setUserInfo(resultBean.getData());

                    }
                }, throwable -> {
                    Log.e("exception", String.valueOf(throwable.getMessage()));
                    ToastUtil.showShort("用户信息修改失败");
                });
    }

    /**
     * 上传用户信息
     */
    public static void uploadUserInfo1(UserInfoBean bean) {
        // Builds the same parameters as uploadUserInfo.
        String sex;
        if ("女".equals(bean.getSex())) sex = "0";
        else sex = "1";
        Map<String, String> map = new HashMap<>();
        map.put("id", bean.getId());
        map.put("nickName", bean.getNickName());
        map.put("tel", bean.getTel());
        map.put("sex", sex);
        map.put("address", bean.getAddress());
        map.put("photoUrl", bean.getPhotoUrl());
        String url = UrlMapUtil.convert(map);
        String url1 = null;
        Log.d("u", url);
        try {
            url1 = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        ApiService.getHttpService(ApiService.SET_COOKIE,false).uploadUserInfo(url1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.isSuccess()) {
                        ToastUtil.showShort("用户信息修改成功");
                        SPUtils.setUserInfo(resultBean.getData());
                        // Unlike uploadUserInfo, this posts a nickname refresh event, and only
                        // after the server reports success.
                        EventBus.getDefault().post(new HelloEvent("更新昵称"));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.e("exception", String.valueOf(throwable.getMessage()));
                        ToastUtil.showShort("用户信息修改失败");
                    }
                });
    }


}
