/*
 * Lets the user write feedback text, attach up to eight photos and submit both through
 * FeedBackViewmodel. selectPhotos backs the three-column photo grid. The picker and preview
 * screens receive it and return a new selection in onActivityResult, which refills it and
 * refreshes the adapter. On submit, empty text is refused. Otherwise each selected photo is
 * compressed to a file and sent with the text via uploadImg; when no photo is selected, the text
 * alone goes through uploadFeedback. ok closes the screen.
 */
package com.zalberia.electricitynurse.ui.view.person;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.Compressor;
import com.jaydenxiao.common.commonutils.ToastUtil;
import com.jaydenxiao.common.commonwidget.NoDoubleClickUtils;
import com.jaydenxiao.common.drag_listener.RecyclerItemClickListener;
import com.jaydenxiao.common.photopicker.PhotoPicker;
import com.jaydenxiao.common.photopicker.PhotoPreview;
import com.jaydenxiao.common.photopicker.adapter.PhotoAdapter;
import com.zalberia.electricitynurse.R;
import com.zalberia.electricitynurse.databinding.FragmentFeedbackBinding;
import com.zalberia.electricitynurse.viewModel.FeedBackViewmodel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> {

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_feedback;
    }

    /**
     * Passed to the adapter, picker and preview; onActivityResult refills this same list in place
     * and then notifies the adapter.
     */
    ArrayList<String> selectPhotos;// 已选择的图片
    ArrayList<String> totalPhotos;
    private PhotoAdapter mPhotoAdapter;//RecyclerView 适配器
    FeedBackViewmodel mViewmodel;
    @Override
    protected void initView() {
        mViewmodel = new FeedBackViewmodel(this);
        selectPhotos = new ArrayList<>();
        totalPhotos = new ArrayList<>();
        mPhotoAdapter = new PhotoAdapter(mActivity, selectPhotos);
        dataBinding.photo.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        dataBinding.photo.setAdapter(mPhotoAdapter);
        initRec();
        dataBinding.leftIB.setOnClickListener(v -> removeFragment());
        dataBinding.tijiao.setOnClickListener(v -> {
            // A rapid repeat tap is dropped so that one piece of feedback is not submitted twice.
            if (NoDoubleClickUtils.isDoubleClick())
                return;
            // Only empty text is refused; text made only of spaces passes this check.
            if (dataBinding.text.getText().toString().length() < 1)
                ToastUtil.showShort("反馈内容不能为空!");
            else if (selectPhotos.size()>0){
                List<File> fileList = new ArrayList<>();
                // One compressed file is produced per selected path, in selection order. For
                // example, three selected photos give a list of three files sent together with the
                // text.
                for (String path :
                        selectPhotos) {
                    File compressedImageFile  = null;
                    compressedImageFile = Compressor.getDefault(mActivity).compressToFile(new File(path));
                    fileList.add(compressedImageFile);
                }
                mViewmodel.uploadImg(fileList,dataBinding.text.getText().toString());
            }
            else {
                mViewmodel.uploadFeedback(dataBinding.text.getText().toString());
            }
        });
    }

    private void loadImg(File file, ImageView view) {
        Glide.with(mActivity).load(file).fitCenter() // 指定图片的缩放类型为fitCenter （等比例缩放图片，宽或者是高等于ImageView的宽或者是高。）
                .into(view) // 给View提供一个大小。如果这里是ImageView的话，默认就是显示这么大。
                .onStart();
    }

    private void initRec() {
        dataBinding.photo.addOnItemTouchListener(new RecyclerItemClickListener(mActivity, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // 视图类型 1 为添加图片的条目
                if (mPhotoAdapter.getItemViewType(position) == 1) {
                    // The current selection is passed in so the picker opens with those photos
                    // already checked and returns the full new list, not just the additions.
                    PhotoPicker.builder()
                            .setPhotoCount(8)//设置最大可以选择的张数
                            .setShowCamera(true)//设置是否需要显示照相机
                            .setPreviewEnabled(false)//设置是否需要预览
                            .setSelected(selectPhotos)
                            .start(mActivity, FeedbackFragment.this);
                } else {
                    // The preview opens the selected photos at the tapped grid position.
                    PhotoPreview.builder()
                            .setPhotos(selectPhotos)
                            .setCurrentItem(position)
                            .start(mActivity, FeedbackFragment.this);
                }
            }
        }));
    }

    private String addPath;
    private void addImg() {
        int id = R.drawable.ic_add1;
        Log.d("id", id + "");
        totalPhotos.add(id + "");
    }

    private void addImgToSD(){

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_add);
        String path = Environment.getExternalStorageDirectory().toString();

        File file = new File(path, "ic_add.PNG");
        addPath = file.getAbsolutePath();

        try(FileOutputStream out = new FileOutputStream(file)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (IOException e) {
        }
        totalPhotos.add(addPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233：选择图片返回，666：预览图片返回
        if (resultCode == Activity.RESULT_OK && (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE)) {
            // If the result has no data or no SELECTED_PHOTOS extra, photos stays null and the
            // selection ends up empty.
            List<String> photos = null;
            if (data != null) {
                photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
            }
            // Clearing and refilling keeps the same list object that was given to the adapter and
            // the builders, instead of replacing it.
            selectPhotos.clear();
            if (photos != null) {
                selectPhotos.addAll(photos);
            }
            mPhotoAdapter.notifyDataSetChanged();
        }
    }


   public void ok(){
        removeFragment();
    }
}
