/*
 * Composes and sends a service order: initView reads an ItemBean and an order type from the
 * arguments, fills in the current time, and wires every tap through one ItemPresent handler. The
 * service-type and address pickers write their results into the screen, into price, into the bound
 * bean and into submitMap. uploadData then checks four required fields, adds the remaining
 * parameters to submitMap and calls addOrder. When photos were picked, uploadOrderWithImg
 * compresses them and chains an image upload onto the id of the new order. A progress dialog
 * covers the request, and on success the fragment closes and posts two EventBus notices.
 */
package com.zalberia.electricitynurse.ui.view.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baseapp.RequestUtil;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.ItemPresent;
import com.jaydenxiao.common.commonutils.Compressor;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jaydenxiao.common.commonwidget.NoDoubleClickUtils;
import com.jaydenxiao.common.photopicker.PhotoPicker;
import com.jaydenxiao.common.photopicker.PhotoPreview;
import com.jaydenxiao.common.photopicker.adapter.PhotoAdapter;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.ResultBean;
import com.zalberia.electricitynurse.databinding.FragmentOrderEditPublicBinding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.SPUtils;
import com.zalberia.electricitynurse.utils.UrlMapUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderEditPublicFragment extends BaseFragment<FragmentOrderEditPublicBinding> {
    private Map<String, String> mMap;
    /**
     * Request parameters built up over the life of the screen: the address callback writes lat,
     * lng, area and areaId, and uploadData adds the rest just before sending. Because it is a
     * field, a failed submit leaves it filled and a retry overwrites the same keys.
     */
    private Map<String,String> submitMap = new HashMap<>();
    private ArrayAdapter<String> adapter;
    /**
     * Created on first show and reused for later submits.
     */
    private ProgressDialog progressDialog;

    private ItemBean bean;
    /**
     * Set only by the service-type callback, so it stays null until a service is chosen and is put
     * into submitMap as is.
     */
    private String price;

    private PhotoAdapter photoAdapter;
    /**
     * Paths returned by the photo picker or preview; each result replaces the whole list, and an
     * empty list makes uploadData skip the image upload.
     */
    private ArrayList<String> photos = new ArrayList<>();

    /**
     * Read from the arguments: 1 hides the time row, 2 sends the picked time as pretime, and any
     * value other than 2 sends the moment of submission instead.
     */
    private int type;

    /**
     * Packs the bean and type into the arguments so they survive re-creation; initView reads them
     * back under the same two keys.
     */
    public static OrderEditPublicFragment newInstance(ItemBean bean,int type) {
        OrderEditPublicFragment fragment = new OrderEditPublicFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("itemBean",bean);
        bundle.putInt("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_edit_public;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //打开Fragment时隐藏输入法
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    protected void initView() {
        // showTimePickerDialog parses this text back with TimeUtil.dateFormat and calls getTime on
        // the result, so the prefilled format has to be one that format accepts.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(System.currentTimeMillis());
        dataBinding.orderTimeTV.setText(sdf.format(date));
        bean = getArguments().getParcelable("itemBean");
        type = getArguments().getInt("type");
        dataBinding.setData(bean);

        // The time text is still filled in for type 1, which lets it pass the required-field check
        // even though pretime is then taken from the clock.
        if(type == 1){
            dataBinding.timeRL.setVisibility(View.GONE);
            dataBinding.line1.setVisibility(View.GONE);
        }

        initPhotoRecycleView();
        initClickEvent();
    }

    private void initClickEvent() {
        dataBinding.setItemP(new ItemPresent() {
            @Override
            public void clickEvent(View view, ItemBean bean) {
                // Drops taps that NoDoubleClickUtils reports as repeats, so a quick double tap
                // neither opens two pickers nor submits twice.
                if(NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                switch (view.getId()){
                    case R.id.total_0:
                        ServiceTypeFragment fragment = new ServiceTypeFragment();
                        fragment.setCallback(new ServiceTypeFragment.Callback() {
                            @Override
                            public void call(ItemBean bean) {
                                dataBinding.orderNameTV.setText(bean.getKey());
                                price = bean.getValue();
                                OrderEditPublicFragment.this.bean.setValue4(bean.getValue3());
                            }
                        });
                        addFragment(OrderEditPublicFragment.this,fragment);
                        break;
                    case R.id.addressRL:
                        // The coordinates of an earlier pick are handed to the address picker
                        // through the bean. They were stored as strings of floats, so parseFloat
                        // reads them back, and lat and lng are always written together, so
                        // checking lat alone is enough.
                        if(!StringUtils.isNullOrEmpty(submitMap.get("lat"))){
                            bean.setValue7(Float.parseFloat(submitMap.get("lat")));
                            bean.setValue8(Float.parseFloat(submitMap.get("lng")));
                        }

                        AddressChoiceAddressFragment fragment1 = AddressChoiceAddressFragment.newInstacne(bean);
                        fragment1.setAddressCallback(address -> {
                            // Long addresses are cut for display: a 20-character value shows its
                            // first 15 characters plus "..", while one of 15 characters or fewer
                            // shows whole.
                            dataBinding.orderAddressTV.setText(address.getValue().length() > 15 ? address.getValue().substring(0,15) + ".." : address.getValue());
                            dataBinding.orderAddressDetailEV.setText(address.getValue2());
                            submitMap.put("lat",address.getValue7() + "");
                            submitMap.put("lng",address.getValue8() + "");
                            submitMap.put("area",address.getValue3());
                            submitMap.put("areaId",address.getValue4());
                        });
                        addFragment(OrderEditPublicFragment.this,fragment1);
                        break;
                    case R.id.timeRL:
                        // Passing the displayed text makes the picker open at the time already
                        // shown.
                        String time = dataBinding.orderTimeTV.getText().toString();
                        showTimePickerDialog(time);
                        break;
                    case R.id.leftTV:
                        removeFragment();
                        break;
                    case R.id.submitBt:
                        uploadData();
                        break;
                }

            }
        });
    }

    private void showTimePickerDialog(String current) {
        Date mDate = TimeUtil.getDateByFormat(current, TimeUtil.dateFormat);
        long mymillseconds = mDate.getTime();

        // The wheels cover month, day, hour and minute, start at the displayed time and do not
        // wrap around.
        TimePickerDialog  mDialogAll = new TimePickerDialog.Builder()
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("预约时间")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setCurrentMillseconds(mymillseconds)
                .setThemeColor(mActivity.getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.MONTH_DAY_HOUR_MIN)
                .setWheelItemTextNormalColor(mActivity.getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(mActivity.getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(22)
                .setCallBack(new OnDateSetListener() {
                    @Override
                    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                        // Written back in TimeUtil.dateFormat, the same format the next opening
                        // parses, and for type 2 uploadData appends seconds to it.
                        String text = TimeUtil.formatData(TimeUtil.dateFormat, millseconds);
                        dataBinding.orderTimeTV.setText(text);
                    }
                }).build();
        mDialogAll.show(mActivity.getSupportFragmentManager(), "预约时间");
    }

    private void uploadData() {
        // The || chain stops at the first empty field, so only one toast appears per tap.
        if(!valueIsFinish(dataBinding.orderTimeTV) || !valueIsFinish(dataBinding.orderNameTV)
                || !valueIsFinish(dataBinding.orderAddressTV) || !valueIsFinish(dataBinding.orderAddressDetailEV)){
            return;
        }

        // Shown before any request starts; the success and error handlers of both request paths
        // dismiss it.
        showProgressDialog();
        submitMap.put("title",dataBinding.orderNameTV.getText().toString());
        if(type == 2){
            // Adds seconds to the picked minute, so a shown 14:30 is sent as 14:30:00.
            submitMap.put("pretime",dataBinding.orderTimeTV.getText().toString() + ":00");
        }else{
            SimpleDateFormat sf = new SimpleDateFormat(TimeUtil.dateFormatYMDHMS);
            String preTime = sf.format(new Date());
            submitMap.put("pretime",preTime);
        }

        submitMap.put("orderDesc",dataBinding.orderQuestionEV.getText().toString());
        submitMap.put("address",dataBinding.orderAddressDetailEV.getText().toString());
        submitMap.put("price",price);
        // User id, name and phone come from shared preferences, not from the screen.
        submitMap.put("uid", SPUtils.getSharedStringData(SPUtils.USER_ID));
        submitMap.put("userName",SPUtils.getSharedStringData(SPUtils.USER_NAME));
        submitMap.put("userTel",SPUtils.getSharedStringData(SPUtils.TEL));
        submitMap.put("taskType",type + "");

        // Without photos a single addOrder call is enough; otherwise uploadOrderWithImg sends the
        // same submitMap and chains the images.
        if(photos.size() == 0){
            ApiService.getHttpService(ApiService.SET_COOKIE, false)
                    .addOrder(bean.getValue4(), UrlMapUtil.convert1(submitMap))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<ResultBean>() {
                        @Override
                        public void accept(ResultBean bean) throws Exception {
                            // On success the dialog closes, the fragment is removed and two events
                            // tell listening screens to refresh their counts and lists.
                            dismissProgressDialog();
                            removeFragment();
                            ToastUtil.showShort("派单成功!");
                            EventBus.getDefault().post(new HelloEvent("更新总派单数"));
                            EventBus.getDefault().post(new HelloEvent("更新未接单列表"));
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the fragment stays open with its inputs, so the user can
                            // submit again.
                            ToastUtil.showShort("网络加载异常");
                            dismissProgressDialog();
                        }
                    });

            return;
        }

        uploadOrderWithImg();
    }

    private void uploadOrderWithImg() {
        List<File> list = new ArrayList<>();

        for(String path:photos){
            // Each picked image is compressed before the Rx chain is subscribed, so this loop runs
            // on the calling thread, here the click handler's.
            list.add(Compressor.getDefault(mActivity).compressToFile(new File(path)));
        }

        // create the order first, then attach the images to the new order id
        ApiService.getHttpService(ApiService.SET_COOKIE, false)
                .addOrder(bean.getValue4(), UrlMapUtil.convert1(submitMap))
                .flatMap(orderResult -> ApiService.getHttpService(ApiService.SET_COOKIE, false).uploadImgs(
                        orderResult.getData().getId(),"orderstart", RequestUtil.getFileBodys(list)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    // Reached only after both the order and the image upload succeed; an error in
                    // either request goes to the handler below.
                    dismissProgressDialog();
                    EventBus.getDefault().post(new HelloEvent("更新总派单数"));
                    EventBus.getDefault().post(new HelloEvent("更新未接单列表"));
                    removeFragment();
                    ToastUtil.showShort("派单成功!");
                }, throwable -> {
                    ToastUtil.showShort("网络加载异常");
                    dismissProgressDialog();
                });
    }

    private boolean valueIsFinish(TextView desc){
        // Only an empty text counts as missing, so a field holding just spaces passes.
        if(desc.getText().toString().length() == 0){
            ToastUtil.showShort("红星标记项为必填内容，请填写完整！");
            return false;
        }
        return true;
    }


    private void initPhotoRecycleView() {
        // Four thumbnails per row; nested scrolling is off so the grid scrolls with its parent
        // instead of on its own.
        dataBinding.photoRV.setLayoutManager(new GridLayoutManager(mActivity, 4));
        dataBinding.photoRV.setHasFixedSize(true);
        dataBinding.photoRV.setNestedScrollingEnabled(false);
        photoAdapter = new PhotoAdapter(mActivity, new ArrayList<String>()) {
            @Override
            protected void addPhotoClickEvent(int mPosition) {
                // Allows up to 8 photos with the current ones preselected; passing this fragment
                // routes the result to onActivityResult here.
                PhotoPicker.builder()
                        .setPhotoCount(8)
                        .setShowCamera(true)
                        .setPreviewEnabled(false)
                        .setSelected(photoAdapter.getPhotoPaths())
                        .start(mActivity, OrderEditPublicFragment.this);
            }

            @Override
            protected void showPhotoClickEvent(int mPosition) {
                // Opens the preview at the tapped thumbnail; its result is handled the same way as
                // the picker's.
                PhotoPreview.builder()
                        .setPhotos(photoAdapter.getPhotoPaths())
                        .setCurrentItem(mPosition)
                        .start(mActivity,OrderEditPublicFragment.this);
            }
        };
        dataBinding.photoRV.setAdapter(photoAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the picker and the preview return the full selection under SELECTED_PHOTOS, so
        // replacing photos keeps the adapter and the upload list in step.
        if (resultCode == Activity.RESULT_OK
                &&(requestCode == PhotoPicker.REQUEST_CODE ||requestCode == PhotoPreview.REQUEST_CODE)) {
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                photoAdapter.setPhotoPaths(photos);
            }
        }
    }

    public  void showProgressDialog(){
        // Built on first use with its message, then shown again on later submits.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mActivity, 0);
            progressDialog.setMessage("提交中..");
        }
        progressDialog.show();
    }

    public  void dismissProgressDialog(){
        // Does nothing if the dialog was never created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
