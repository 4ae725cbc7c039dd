/*
 * Submits an order's finish report. The order id, a status string and a price come from the
 * arguments. The user picks up to eight photos and writes feedback; when status is "已完工" they must
 * also choose a payment option and can edit the price. Submitting calls finishOrder, alone or
 * zipped with a compressed photo upload. When the returned status4worker is "50" or "200", the
 * fragment opens a fresh OrderDetailActivity and finishes the current activity. selectedPhotos is
 * the one list shared by the adapter, the picker and onActivityResult.
 */
package com.zalberia.electricitynurse.ui.view.order.detail;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baseapp.RequestUtil;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.commonutils.Compressor;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jaydenxiao.common.photopicker.PhotoPicker;
import com.jaydenxiao.common.photopicker.PhotoPreview;
import com.jaydenxiao.common.photopicker.adapter.PhotoAdapter;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.OrderBean;
import com.zalberia.electricitynurse.bean.UserInfoBean;
import com.zalberia.electricitynurse.databinding.FragmentOrderFinishTijiao1Binding;
import com.zalberia.electricitynurse.http.ApiService;
import com.zalberia.electricitynurse.utils.RxjavaUtil;
import com.zalberia.electricitynurse.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderFinishFragment extends BaseFragment<FragmentOrderFinishTijiao1Binding> {


    public static final String TAG = OrderFinishFragment.class.getSimpleName();
    /**
     * Milliseconds within which a second tap on submit is ignored.
     */
    private static final int THRESHOLD = 500;
    /**
     * Static, so it is shared by every instance: a tap on a new fragment within 500 ms of a tap on
     * an older one is also dropped.
     */
    public static long mLastClick = 0;
    private boolean ok;
    private String edit;
    private String id;
    private ProgressDialog mDialog;
    private ArrayList<String> selectedPhotos;
    private PhotoAdapter mPhotoAdapter;
    private String status;
    private String price;
    private String isCash;

    /**
     * The keys match the reads in initView; status drives initStatus and the codes sent by submit.
     */
    public static OrderFinishFragment newInstance(String id, String status, String price) {

        OrderFinishFragment fragment = new OrderFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("status", status);
        bundle.putString("price", price);
        fragment.setArguments(bundle);

        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_finish_tijiao1;
    }


    @Override
    protected void initView() {

        // Created once and reused for each submit; its content view is replaced only after show.
        mDialog = new ProgressDialog(mActivity, 0);
        mDialog.setMessage("提交中..");
        Bundle bundle = getArguments();
        id = bundle.getString("id");
        status = bundle.getString("status");
        price = bundle.getString("price");
        // Mutated in place by onActivityResult and never reassigned, so the adapter built below
        // always sees the current selection.
        selectedPhotos = new ArrayList<>();

        dataBinding.leftIB.setOnClickListener(view -> removeFragment());

        // The add tile opens the picker with the current selection preselected, and tapping a
        // photo opens a preview at that index; both start from this fragment so their results
        // reach onActivityResult here.
        mPhotoAdapter = new PhotoAdapter(mActivity, selectedPhotos) {
            @Override
            protected void addPhotoClickEvent(int i) {
                super.addPhotoClickEvent(i);
                PhotoPicker.builder()
                        .setPhotoCount(8)
                        .setShowCamera(true)
                        .setPreviewEnabled(false)
                        .setSelected(selectedPhotos)
                        .start(mActivity, OrderFinishFragment.this);
            }

            @Override
            protected void showPhotoClickEvent(int i) {
                super.showPhotoClickEvent(i);
                PhotoPreview.builder()
                        .setPhotos(selectedPhotos)
                        .setCurrentItem(i)
                        .start(mActivity, OrderFinishFragment.this);
            }
        };

        // Shows the photos in a vertical grid of four columns.
        dataBinding.photo.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        dataBinding.photo.setAdapter(mPhotoAdapter);
        dataBinding.price.setText(price);

        initStatus();

        dataBinding.tijiao.setOnClickListener(view -> {

            long now = System.currentTimeMillis();
            // Example: taps at 1000 ms and 1300 ms differ by 300 < 500, so the second returns.
            // mLastClick still moves to 1300, so a third tap at 1700 (400 later) is dropped as
            // well.
            boolean isFastDoubleClick = (now - mLastClick) < THRESHOLD;
            mLastClick = now;
            if (isFastDoubleClick) {
                return;
            }

            // A payment choice is required only for "已完工"; for any other status initStatus hides
            // the group.
            if (dataBinding.tota1.getCheckedRadioButtonId() == -1 && status.equals("已完工")) {
                ToastUtil.showShort("请选择是电工支付还是现金支付");
                return;
            }

            isCash = "";
            // pay_user gives "0". Any other checked button gives "1", and so does no choice, which
            // is only possible for other statuses.
            if (dataBinding.tota1.getCheckedRadioButtonId() == R.id.pay_user) {

                isCash = "0";
            } else {
                isCash = "1";
            }

            // ok selects the request values: "200" with "" when finished, otherwise "50" with "0".
            ok = status.equals("已完工");

            edit = dataBinding.fankui.getText().toString();
            // The price is re-read from the field, which initStatus enables only for "已完工".
            price = dataBinding.price.getText().toString();
            if (StringUtils.isNullOrEmpty(price)) {
                price = "";
            }

            // Empty feedback shows a dismiss-only dialog and sends nothing.
            if (StringUtils.isNullOrEmpty(edit)) {
                View inflate = mActivity.getLayoutInflater().inflate(R.layout.alert_dialog_view, null);
                AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
                dialog.setView(inflate);
                AlertDialog alertDialog = dialog.create();
                inflate.findViewById(R.id.get).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                alertDialog.show();
            } else {

                // The dialog is made non-cancelable so it cannot be dismissed while the request is
                // in flight; only the result handlers dismiss it.
                mDialog.show();
                mDialog.setContentView(R.layout.progress_dialog2);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.setCancelable(false);

                if (selectedPhotos.size() > 0) {

                    // The Compressor takes Files, so each selected path is wrapped.
                    List<File> list = new ArrayList<File>();
                    for (String path : selectedPhotos) {
                        list.add(new File(path));
                    }


                    // zip emits one item after both the upload chain and finishOrder have each
                    // produced a result. The combiner keeps only finishOrder's data. An error from
                    // either source goes to the failure handler.
                    Observable.zip(
                            Compressor.getDefault(mActivity).compressToFileListAsObservable(list)
                                    .flatMap(files ->
                                            ApiService.getHttpService(ApiService.SET_COOKIE, false)
                                                    .uploadImgs(
                                                            id, "orderfinish",
                                                            RequestUtil.getFileBodys(files))),
                            ApiService.getHttpService(ApiService.SET_COOKIE, false).finishOrder(id, ok ? "200" : "50", ok ? "" : "0", edit, price, isCash),
                            (listResultBean, orderBeanResultBean) -> orderBeanResultBean.getData()
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bean -> {

                                        if (mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }

                                        // For "50" or "200", a fresh detail screen is opened for
                                        // the role "电工" and this activity is finished. For any
                                        // other code, the fragment stays: it posts a HelloEvent
                                        // and refreshes the user's counts.
                                        if (bean.getStatus4worker().equals("50") || bean.getStatus4worker().equals("200")) {

                                            startActivity(new Intent(mActivity, OrderDetailActivity.class)
                                                    .putExtra(OrderDetailActivity.ID, bean.getId())
                                                    .putExtra(OrderDetailActivity.USER, "电工"));

                                            mActivity.finish();

                                        } else {

                                            EventBus.getDefault().post(new HelloEvent("更新已开工列表"));

                                            ApiService.getHttpService(ApiService.SET_COOKIE, false).getCurrentUserInfo()
                                                    .compose(RxjavaUtil.io())
                                                    .doOnError(error -> {

                                                        // The empty consumers below still subscribe the
                                                        // chain. The error consumer keeps the error from
                                                        // going unhandled after this toast.
                                                        ToastUtil.showShort(error.getMessage());
                                                    })
                                                    .doOnNext(data -> {
                                                        UserInfoBean bean1 = data.getData();
                                                        // Both counts are stored as strings by concatenating
                                                        // them with "".
                                                        SPUtils.setSharedStringData(SPUtils.TOTAL_ORDER, bean1.getOrderCount() + "");
                                                        SPUtils.setSharedStringData(SPUtils.ORDER_PUB,
                                                                bean1.getOrderPublish() + "");
                                                    }).subscribe(data -> {
                                                    }, error -> {
                                                    });
                                        }

                                    },

                                    throwable -> {
                                        ToastUtil.showShort("提交失败");

                                        if (mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                    }
                            );

                } else {

                    // Without photos only finishOrder is sent. Unlike the zip branch, a code other
                    // than "50" or "200" does nothing beyond dismissing the dialog: no event is
                    // posted and the user info is not refreshed.
                    ApiService.getHttpService(ApiService.SET_COOKIE, false).finishOrder(id, ok ? "200" : "50", ok ? "" : "0", edit, price, isCash)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(bean -> {
                                        OrderBean bean1 = bean.getData();
                                        if (mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }

                                        // If status4worker is null, equals throws here. The dialog
                                        // is already dismissed, and the error consumer shows
                                        // "提交失败".
                                        if (bean1.getStatus4worker().equals("50")) {

                                            String id = bean1.getId();
                                            Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                                            intent.putExtra(OrderDetailActivity.ID, id);
                                            intent.putExtra(OrderDetailActivity.USER, "电工");
                                            startActivity(intent);
                                            mActivity.finish();
                                        } else if (bean1.getStatus4worker().equals("200")) {

                                            startActivity(new Intent(mActivity, OrderDetailActivity.class)
                                                    .putExtra(OrderDetailActivity.ID, bean1.getId())
                                                    .putExtra(OrderDetailActivity.USER, "电工"));

                                            mActivity.finish();
                                        }
                                    },

                                    throwable -> {
                                        ToastUtil.showShort("提交失败");
                                        if (mDialog.isShowing()) {
                                            mDialog.dismiss();
                                        }
                                    }
                            );

                }

            }
        });

    }

    private void initStatus() {

        // For "已完工" the price becomes editable; otherwise the payment group tota1 and t3 are
        // hidden.
        if (status.equals("已完工")) {

            dataBinding.price.setEnabled(true);

        } else {
            dataBinding.tota1.setVisibility(View.GONE);
            dataBinding.t3.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picker or preview results leave the selection untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                List<String> photos = null;
                if (data != null) {
                    photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                }
                // The whole list is replaced rather than appended to, because the picker was
                // seeded with the current selection and returns the full set. A null intent clears
                // the selection.
                selectedPhotos.clear();

                if (photos != null) {
                    for (String s : photos) {
                        Log.e(TAG, "photo:" + s);
                    }

                    selectedPhotos.addAll(photos);

                }
                // The adapter holds the same list object, so this notification is all it needs to
                // redraw the grid.
                mPhotoAdapter.notifyDataSetChanged();
            }
        }
    }


}
