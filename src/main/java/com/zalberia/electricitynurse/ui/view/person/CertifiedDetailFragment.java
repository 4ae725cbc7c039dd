/*
 * Runs one identity-verification screen for a CertifiedBean, either the electrician check ("电工")
 * or the plain user check ("用户"), as chosen by the status argument. initView reads the bean and
 * status, fills the name and ID fields, and loads any stored photos into six image slots. The
 * bean's status code then decides whether the form stays editable. The slot constants ONE to SIX
 * tie each image view to its picker request code, its upload tag and its bean field. A pick
 * compresses and previews the photo, then hands it to the view model, whose putImage callback
 * writes the returned value into the bean. Submitting validates the form and calls
 * upLoadCertified1; the ok callback closes the screen.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.basebean.HelloEvent;
import com.jaydenxiao.common.commonutils.Compressor;
import com.jaydenxiao.common.commonutils.StringUtils;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jaydenxiao.common.photopicker.PhotoPicker;
import com.jaydenxiao.common.photopicker.PhotoPreview;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.bean.CertifiedBean;
import com.zalberia.electricitynurse.databinding.FragmentNoCertifiedBinding;
import com.zalberia.electricitynurse.utils.ImageLoad;
import com.zalberia.electricitynurse.viewModel.CertifiedDetailViewmodel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout and data binding come from BaseFragment; dataBinding and mActivity are used here only
 * after initView has run.
 */
public class CertifiedDetailFragment extends BaseFragment<FragmentNoCertifiedBinding> {

    private CertifiedDetailViewmodel mViewmodel;
    public static final String USER = "user";//用户
    public static final String STATUS = "status";
    /**
     * ONE to SIX each serve as the picker request code, the loadImg and putImage switch key and
     * the upload slot index. ONE is shenfenZhengmian/idCardSide, TWO is
     * shengfenFanmian/idCardInside, and THREE to SIX are diangong1 to diangong4/certificateA to D.
     */
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;
    private Drawable drawable;
    private CertifiedBean mBean;
    private String status;
    /**
     * Holds the paths from the latest picker result; loadImg reads its first entry, so each pick
     * must be stored here before loadImg runs.
     */
    private ArrayList<String> selectedPhotos;
    public static final String TAG = CertifiedDetailFragment.class.getSimpleName();

    public void setViewmodel(CertifiedDetailViewmodel viewmodel){
        this.mViewmodel = viewmodel;
    }

    /**
     * The bean is stored under the TAG key and the status under STATUS; initView reads both back,
     * so a fragment built without this factory has no arguments to read. The status is expected to
     * be "电工" or "用户", because init compares against exactly these strings.
     */
    public static CertifiedDetailFragment newInstance(CertifiedBean bean, String status) {
        CertifiedDetailFragment fragment = new CertifiedDetailFragment();
        Bundle b = new Bundle();
        b.putParcelable(TAG, bean);
        b.putString(STATUS, status);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_no_certified;
    }

    @Override
    protected void initView() {
        // The callback is set before any click listener exists, so uploads started later always
        // report back to this fragment.
        mViewmodel = new CertifiedDetailViewmodel();
        mViewmodel.setCallback(new CertifiedDetailViewmodel.Callback() {
            @Override
            public void putImage(int i, File compressedImageFile, String data) {
                CertifiedDetailFragment.this.putImage(i, compressedImageFile,data);
            }

            @Override
            public void ok() {
                CertifiedDetailFragment.this.ok();
            }
        });
        // mBean and status must be set before initInfo, initPhoto and init, since all three read
        // them.
        Bundle bundle = getArguments();
        mBean = bundle.getParcelable(TAG);
        status = bundle.getString(STATUS);
        selectedPhotos= new ArrayList<>();
        dataBinding.leftIB.setOnClickListener(v -> removeFragment());
        // The title is the status word followed by "认证", for example "电工认证".
        dataBinding.titleTV.setText(status + "认证");
        initInfo(mBean);
        initPhotoPick();
        initPhoto();
        init();
    }

    private void initInfo(CertifiedBean bean) {
        dataBinding.name.setText(bean.getRealName());
        dataBinding.id.setText(bean.getIdNumber());
    }

    /**
     * Picks the label and the locked state from the status code. "1" means passed, "2" failed and
     * "3" not yet passed, going by the messages set for each.
     */
    private void init() {

        // The submit handler starts in mode "2", the electrician check; the user branch below sets
        // a new listener in mode "1", which replaces this one.
        initTijiaoButton("2");

        if (status.equals("电工") && (mBean.getStatusDG().equals("3") || mBean.getStatusDG().equals("2"))){
            if(mBean.getStatusDG().equals("3")){
                dataBinding.t2.setText("您还未通过认证");
            }
            if(mBean.getStatusDG().equals("2")){
                dataBinding.t2.setText("您的认证失败");
            }
            dataBinding.name.setText( mBean.getRealName());
            dataBinding.id.setText( mBean.getIdNumber());
        }

        // For a passed electrician, only certificate slots that already hold a value are disabled,
        // so empty slots can still be picked and submitted.
        if (status.equals("电工") && mBean.getStatusDG().equals("1")) {
            dataBinding.t2.setText("您已经通过认证");
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_ok);
            // setCompoundDrawables draws nothing unless the bounds are set, so the intrinsic size
            // is applied first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            dataBinding.t2.setCompoundDrawables(drawable,null,null,null);
            if(!StringUtils.isNullOrEmpty(mBean.getCertificateA())){
                dataBinding.diangong1.setEnabled(false);
            }
            if(!StringUtils.isNullOrEmpty(mBean.getCertificateB())){
                dataBinding.diangong2.setEnabled(false);
            }
            if(!StringUtils.isNullOrEmpty(mBean.getCertificateC())){
                dataBinding.diangong3.setEnabled(false);
            }
            if(!StringUtils.isNullOrEmpty(mBean.getCertificateD())){
                dataBinding.diangong4.setEnabled(false);
            }
            clickNot();
        }

        if (status.equals("用户") && mBean.getStatusSM().equals("3")){
            dataBinding.t2.setText("您还未通过认证");
        }

        if (status.equals("用户") && mBean.getStatusSM().equals("2")){
            dataBinding.t2.setText("您的认证失败");
        }

        // Users whose check is pending or failed see only the ID photos, and their submit button
        // checks the two ID images instead of the certificates.
        if (status.equals("用户") && (mBean.getStatusSM().equals("3") || mBean.getStatusSM().equals("2"))){
            hideDGImage();
            initTijiaoButton("1");
        }

        if (status.equals("用户") && mBean.getStatusSM().equals("1")) {
            dataBinding.t2.setText("您已经通过认证");
            Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.ic_ok);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            dataBinding.t2.setCompoundDrawables(drawable,null,null,null);
            hideDGImage();
            clickNot();
        }



    }

    /**
     * Hides the title row and the four certificate slots, which leaves only the name, ID and
     * ID-photo parts of the form.
     */
    private void hideDGImage(){
        dataBinding.title.setVisibility(View.GONE);
        dataBinding.total1.setVisibility(View.GONE);
        dataBinding.total2.setVisibility(View.GONE);
        dataBinding.total3.setVisibility(View.GONE);
        dataBinding.total4.setVisibility(View.GONE);
    }

    /**
     * Mode h "1" requires both ID photos; mode "2" requires at least one of the four certificate
     * photos. A slot counts as empty while its drawable shares its constant state with
     * R.drawable.ic_add. The name must be non-empty and the ID exactly 18 characters long; a
     * 17-character ID shows the "incomplete basic data" toast.
     */
    private void initTijiaoButton(String h){
        dataBinding.tijiao.setOnClickListener(v -> {
            if(dataBinding.name.getText().toString().length() >= 1 && dataBinding.id.getText().toString().length() == 18){
                // A toast appears if either ID image is still the add icon.
                if(h.equals("1") && (dataBinding.shenfenZhengmian.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.ic_add).getConstantState() ||
                   dataBinding.shengfenFanmian.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.ic_add).getConstantState())){
                    ToastUtil.showShort("身份证照片添加不完整，请重新添加！");
                }else {
                    // Uses && here, so the toast appears only when all four certificate images are
                    // still the add icon.
                    if(h.equals("2") && (dataBinding.diangong1.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.ic_add).getConstantState() &&
                       dataBinding.diangong2.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.ic_add).getConstantState() &&
                       dataBinding.diangong3.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.ic_add).getConstantState() &&
                       dataBinding.diangong4.getDrawable().getCurrent().getConstantState() == getResources().getDrawable(R.drawable.ic_add).getConstantState())){
                        ToastUtil.showShort("电工证照片添加不完整，请重新添加！");
                    }else {
                        // The edited text is copied into the bean only after validation passes, so
                        // the bean sent to upLoadCertified1 carries the current field values.
                        mBean.setRealName(dataBinding.name.getText().toString());
                        mBean.setIdNumber(dataBinding.id.getText().toString());
                        mViewmodel.upLoadCertified1(mBean,h);
                    }
                }
            }else {
                ToastUtil.showShort("基本资料请输入完整!");
            }
        });
    }

    /**
     * Locks the ID images and the text fields once a check has passed.
     */
    private void clickNot(){
        dataBinding.shenfenZhengmian.setEnabled(false);
        dataBinding.shengfenFanmian.setEnabled(false);
        dataBinding.name.setEnabled(false);
        dataBinding.id.setEnabled(false);
        // && binds tighter than ||, so the button hides for any "用户" status, or for "电工" when all
        // four certificate fields are set. A passed electrician with a missing certificate keeps
        // the button and can fill the empty slots.
        if (!StringUtils.isNullOrEmpty(mBean.getCertificateA())
                && !StringUtils.isNullOrEmpty(mBean.getCertificateB())
                && !StringUtils.isNullOrEmpty(mBean.getCertificateC())
                && !StringUtils.isNullOrEmpty(mBean.getCertificateD()) &&
                status.equals("电工") ||
                status.equals("用户")) {
            dataBinding.tijiao.setVisibility(View.GONE);
        }
    }

    /**
     * Loads each slot from the bean's stored value.
     */
    private void initPhoto(){
        ImageLoad.getImgSaveCookie1(dataBinding.shenfenZhengmian, mBean.getIdCardSide(), mActivity);
        ImageLoad.getImgSaveCookie1(dataBinding.shengfenFanmian, mBean.getIdCardInside(), mActivity);
        ImageLoad.getImgSaveCookie1(dataBinding.diangong1, mBean.getCertificateA(), mActivity);
        ImageLoad.getImgSaveCookie1(dataBinding.diangong2, mBean.getCertificateB(), mActivity);
        ImageLoad.getImgSaveCookie1(dataBinding.diangong3, mBean.getCertificateC(), mActivity);
        ImageLoad.getImgSaveCookie1(dataBinding.diangong4, mBean.getCertificateD(), mActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Slot ONE: reads the "SELECTED_PHOTOS" extra, replaces selectedPhotos with it, compresses
        // the first path, previews it and uploads it with the "side" tag. The first entry is read
        // without a size check, so at least one path must come back.
        if (resultCode == Activity.RESULT_OK && (requestCode == ONE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // The list is cleared before adding, so that index 0 is this pick's photo and not the
            // one from a previous slot.
            selectedPhotos.clear();

            if (photos != null) {
                //添加到选择器
                for (String _photo : photos) {
                    Log.e(TAG, "photo:" + _photo);
                }
                selectedPhotos.addAll(photos);
            }
            List<File> files=new ArrayList<>();
            files.add(Compressor.getDefault(mActivity).compressToFile(new File(selectedPhotos.get(0))));
            loadImg(ONE);
            // The slot number goes with the upload so the view model's putImage callback can tell
            // which bean field to set.
            mViewmodel.uploadImage(mBean.getId(),"side",files, ONE);
        }

        // Slot TWO follows the same steps, uploading with the "inside" tag.
        if (resultCode == Activity.RESULT_OK && (requestCode == TWO || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();

            if (photos != null) {
                //添加到选择器
                for (String _photo : photos) {
                    Log.e(TAG, "photo:" + _photo);
                }
                selectedPhotos.addAll(photos);
            }
            List<File> files=new ArrayList<>();
            files.add(Compressor.getDefault(mActivity).compressToFile(new File(selectedPhotos.get(0))));
            loadImg(TWO);
            mViewmodel.uploadImage(mBean.getId(),"inside",files, TWO);
        }

        // Slots THREE to SIX all upload with the "certificate" tag and tell the certificates apart
        // only by the slot number passed last.
        if (resultCode == Activity.RESULT_OK && (requestCode == THREE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();

            if (photos != null) {
                //添加到选择器
                for (String _photo : photos) {
                    Log.e(TAG, "photo:" + _photo);
                }
                selectedPhotos.addAll(photos);
            }
            List<File> files=new ArrayList<>();
            files.add(Compressor.getDefault(mActivity).compressToFile(new File(selectedPhotos.get(0))));
            loadImg(THREE);
            mViewmodel.uploadImage(mBean.getId(),"certificate",files, THREE);
        }

        if (resultCode == Activity.RESULT_OK && (requestCode == FOUR || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();

            if (photos != null) {
                //添加到选择器
                for (String _photo : photos) {
                    Log.e(TAG, "photo:" + _photo);
                }
                selectedPhotos.addAll(photos);
            }
            List<File> files=new ArrayList<>();
            files.add(Compressor.getDefault(mActivity).compressToFile(new File(selectedPhotos.get(0))));
            loadImg(FOUR);
            mViewmodel.uploadImage(mBean.getId(),"certificate",files, FOUR);
        }

        if (resultCode == Activity.RESULT_OK && (requestCode == FIVE || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();

            if (photos != null) {
                //添加到选择器
                for (String _photo : photos) {
                    Log.e(TAG, "photo:" + _photo);
                }
                selectedPhotos.addAll(photos);
            }
            List<File> files=new ArrayList<>();
            files.add(Compressor.getDefault(mActivity).compressToFile(new File(selectedPhotos.get(0))));
            loadImg(FIVE);
            mViewmodel.uploadImage(mBean.getId(),"certificate",files, FIVE);
        }

        if (resultCode == Activity.RESULT_OK && (requestCode == SIX || requestCode == PhotoPreview.REQUEST_CODE)) {
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            selectedPhotos.clear();

            if (photos != null) {
                //添加到选择器
                for (String _photo : photos) {
                    Log.e(TAG, "photo:" + _photo);
                }
                selectedPhotos.addAll(photos);
            }
            List<File> files=new ArrayList<>();
            files.add(Compressor.getDefault(mActivity).compressToFile(new File(selectedPhotos.get(0))));
            loadImg(SIX);
            mViewmodel.uploadImage(mBean.getId(),"certificate",files, SIX);
        }
    }

    /**
     * Shows the first selected local file in the slot's view. Once loaded, the view no longer
     * holds the ic_add drawable, which is how the submit check sees the slot as filled.
     */
    public void loadImg(int i) {
       switch (i){
           case ONE:
               Glide.with(mActivity)
                       .load(new File(selectedPhotos.get(0)))
                       .fitCenter()
                       .into(dataBinding.shenfenZhengmian)
                       .onStart();
               break;
           case TWO:
               Glide.with(mActivity)
                       .load(new File(selectedPhotos.get(0)))
                       .fitCenter()
                       .into(dataBinding.shengfenFanmian)
                       .onStart();
               break;
           case THREE:
               Glide.with(mActivity)
                       .load(new File(selectedPhotos.get(0)))
                       .fitCenter()
                       .into(dataBinding.diangong1)
                       .onStart();
               break;
           case FOUR:
               Glide.with(mActivity)
                       .load(new File(selectedPhotos.get(0)))
                       .fitCenter()
                       .into(dataBinding.diangong2)
                       .onStart();
               break;
           case FIVE:
               Glide.with(mActivity)
                       .load(new File(selectedPhotos.get(0)))
                       .fitCenter()
                       .into(dataBinding.diangong3)
                       .onStart();
               break;
           case SIX:
               Glide.with(mActivity)
                       .load(new File(selectedPhotos.get(0)))
                       .fitCenter()
                       .into(dataBinding.diangong4)
                       .onStart();
               break;
       }
    }

    /**
     * Called from the view model callback after an upload and stores the returned string in the
     * bean field for slot i; any other value of i changes nothing. These fields are what
     * upLoadCertified1 receives on submit.
     */
    public void putImage(int i, File compressedImageFile,String data){
       switch (i){
           case ONE:
               mBean.setIdCardSide(data);
               break;
           case TWO:
               mBean.setIdCardInside(data);
               break;
           case THREE:
               mBean.setCertificateA(data);
               break;
           case FOUR:
               mBean.setCertificateB(data);
               break;
           case FIVE:
               mBean.setCertificateC(data);
               break;
           case SIX:
               mBean.setCertificateD(data);
               break;
       }
    }

    /**
     * Posts a HelloEvent with the text "更新认证信息" on the default EventBus so that subscribers can
     * refresh, then closes this fragment.
     */
    public void ok(){
        ToastUtil.showShort("认证上传成功!");
        EventBus.getDefault().post(new HelloEvent("更新认证信息"));
        removeFragment();
    }


    /**
     * Each slot opens the picker for a single photo, with the camera and preview enabled. The
     * fragment is passed in, so the result comes back to this onActivityResult with the slot's
     * request code.
     */
    private void initPhotoPick() {
        dataBinding.shenfenZhengmian.setOnClickListener(view -> {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setPreviewEnabled(true)
                    .start(mActivity, CertifiedDetailFragment.this, ONE);
        });

        dataBinding.shengfenFanmian.setOnClickListener(view -> {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setPreviewEnabled(true)
                    .start(mActivity, CertifiedDetailFragment.this, TWO);
        });

        dataBinding.diangong1.setOnClickListener(view -> {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setPreviewEnabled(true)
                    .start(mActivity, CertifiedDetailFragment.this, THREE);
        });

        dataBinding.diangong2.setOnClickListener(view -> {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setPreviewEnabled(true)
                    .start(mActivity, CertifiedDetailFragment.this, FOUR);
        });

        dataBinding.diangong3.setOnClickListener(view -> {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setPreviewEnabled(true)
                    .start(mActivity, CertifiedDetailFragment.this, FIVE);
        });

        dataBinding.diangong4.setOnClickListener(view -> {
            PhotoPicker.builder()
                    .setPhotoCount(1)
                    .setShowCamera(true)
                    .setPreviewEnabled(true)
                    .start(mActivity, CertifiedDetailFragment.this, SIX);
        });
    }
}
