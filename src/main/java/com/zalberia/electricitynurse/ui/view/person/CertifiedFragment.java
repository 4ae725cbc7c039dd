/*
 * Shows the status of the user and worker certifications and opens a detail screen for either one.
 * On creation it registers with EventBus and fetches the certification record from the server. On
 * success, initButton binds both buttons to that record and initData sets each icon and enabled
 * state from its status code. A network error disables both buttons and shows the "no" icons. A
 * HelloEvent carrying the refresh message runs the fetch again, and onDestroy drops the
 * subscription.
 */
package com.zalberia.electricitynurse.ui.view.person;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.CertifiedBean;
import com.zalberia.electricitynurse.databinding.FragmentCertifiedBinding;
import com.zalberia.electricitynurse.http.ApiService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CertifiedFragment extends BaseFragment<FragmentCertifiedBinding> {

    public static CertifiedFragment newInstance() {
        return new CertifiedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certified;
    }

    String userStatus;
    String workerStatus;
    private String level;

    @Override
    protected void initView() {
        // The guard avoids the exception EventBus throws on a second register if initView runs
        // again for the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        dataBinding.leftIB.setOnClickListener(v -> removeFragment());

        // Until a fetch succeeds, this listener does nothing; initButton then replaces it with one
        // that opens the worker detail screen.
        dataBinding.worker.setOnClickListener(v -> {
        });

        getData();
    }

    private void getData() {
        // The request runs on an IO thread and its result is handled on the main thread, because
        // both callbacks touch views. A reply that is unsuccessful or has null data leaves the
        // screen as it was.
        ApiService.getHttpService(ApiService.SET_COOKIE, false).getCertification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultBean -> {
                    if (resultBean.isSuccess() && null != resultBean.getData()) {
                        // Each successful fetch rebinds both listeners, so a detail screen always
                        // opens with the latest record.
                        initButton(resultBean.getData());
                        initData(resultBean.getData());
                    }
                }, throwable -> {
                    dataBinding.user.setEnabled(false);
                    dataBinding.userImg.setImageResource(R.drawable.ic_person_cert_no);
                    dataBinding.workerImg.setImageResource(R.drawable.ic_worker_cert_no);
                    dataBinding.worker.setEnabled(false);
                    ToastUtil.showShort("网络访问失败");
                });
    }

    private void initData(CertifiedBean bean) {
        // Status code "0" shows the in-progress icon and disables the button, "1" the ok icon, "2"
        // the failure icon and "3" the no icon. Any other code leaves the icon and enabled state
        // unchanged.
        switch (bean.getStatusSM()) {
            case "0":
                dataBinding.userImg.setImageResource(R.drawable.ic_person_cert_doing);
                dataBinding.user.setEnabled(false);
                break;
            case "1":
                dataBinding.userImg.setImageResource(R.drawable.ic_person_cert_ok);
                break;
            case "2":
                dataBinding.userImg.setImageResource(R.drawable.ic_person_cert_failure);
                break;
            case "3":
                dataBinding.userImg.setImageResource(R.drawable.ic_person_cert_no);
                break;
        }
        // The same mapping as above is applied to the worker status, icon and button.
        switch (bean.getStatusDG()) {
            case "0":
                dataBinding.workerImg.setImageResource(R.drawable.ic_worker_cert_doing);
                dataBinding.worker.setEnabled(false);
                break;
            case "1":
                dataBinding.workerImg.setImageResource(R.drawable.ic_worker_cert_ok);
                break;
            case "2":
                dataBinding.workerImg.setImageResource(R.drawable.ic_worker_cert_failure);
                break;
            case "3":
                dataBinding.workerImg.setImageResource(R.drawable.ic_worker_cert_no);
                break;
        }

    }

    private void initButton(CertifiedBean bean) {
        dataBinding.worker.setOnClickListener(v -> {
            // The second argument is the label string that tells the detail screen which
            // certification to show: the worker one here and the user one below.
            CertifiedDetailFragment fragment = CertifiedDetailFragment.newInstance(bean, "电工");
            mActivity.addFragment(this, fragment);
        });
        dataBinding.user.setOnClickListener(v -> {
            CertifiedDetailFragment fragment = CertifiedDetailFragment.newInstance(bean, "用户");
            mActivity.addFragment(this, fragment);
        });
    }


    @Subscribe
    public void onEvent(HelloEvent event) {
        // Only this exact message triggers a refresh; other HelloEvents posted on the bus are
        // ignored.
        if (event.getMessage().equals("更新认证信息"))
            getData();
    }

    @Override
    public void onDestroy() {
        // Unregistering here stops later events from calling getData on a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
