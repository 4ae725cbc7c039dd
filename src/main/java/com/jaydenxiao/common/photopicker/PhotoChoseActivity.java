/*
 * Shows the image list carried by the launching intent's ItemBean in a six-column grid. The user
 * adds photos through PhotoPicker or views them through PhotoPreview, and results from either
 * screen replace the list contents. Leaving through the back button or the back key writes a
 * summary into the ItemBean, posts it on EventBus as a MsgEvent with code 10, and finishes.
 * itemBean is shared by every handler and must be read from the intent before any of them runs.
 */
package com.jaydenxiao.common.photopicker;

import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.basebean.ItemBean;
import com.jaydenxiao.common.basebean.MsgEvent;
import com.jaydenxiao.common.commonwidget.NoDoubleClickUtils;
import com.jaydenxiao.common.databinding.ActivityRecycleViewNoPageBinding;
import com.jaydenxiao.common.drag_listener.RecyclerItemClickListener;
import com.jaydenxiao.common.photopicker.adapter.PhotoAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 功    能：选择图片控件页面
 */
public class PhotoChoseActivity extends BaseActivity<ActivityRecycleViewNoPageBinding> {
    /**
     * Intent extra key under which the caller must put a Parcelable ItemBean; initView uses it
     * without a null check.
     */
    public static final String PHOTO_LIST = "photo_list";
    private PhotoAdapter photoAdapter;
    private ItemBean itemBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycle_view_no_page;
    }

    @Override
    protected void initView() {
        super.initView();
        // Logs once each time initView runs.
        Log.e("intentNum", "进来了一次");
        // Registered before itemBean is read below, which is fine because the click can only run
        // after initView returns.
        dataBinding.backTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                itemBean.setValue2("新图片");
                // Builds the summary from the list size; for example, with 3 paths the value
                // becomes 已选择3张照片.
                itemBean.setValue("已选择" + itemBean.getImgUrlList().size() + "张照片");
                // Subscribers recognise this result by code 10.
                EventBus.getDefault().post(new MsgEvent<ItemBean>(10, itemBean));
                finish();
            }
        });
        itemBean = getIntent().getParcelableExtra(PHOTO_LIST);
        photoAdapter = new PhotoAdapter(this, itemBean.getImgUrlList());
        // Lays the images out in six columns that scroll vertically.
        dataBinding.RV.setLayoutManager(new StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL));
        dataBinding.RV.setAdapter(photoAdapter);
        dataBinding.RV.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item of view type 1 opens the picker; any other type opens the preview at the
                // tapped position.
                if (photoAdapter.getItemViewType(position) == 1) {
                    // The picker allows up to 8 photos, shows the camera, skips preview and starts
                    // from the current list as selected.
                    PhotoPicker.builder()
                            .setPhotoCount(8)
                            .setShowCamera(true)
                            .setPreviewEnabled(false)
                            .setSelected(itemBean.getImgUrlList())
                            .start(PhotoChoseActivity.this);
                } else {
                    PhotoPreview.builder()
                            .setPhotos(itemBean.getImgUrlList())
                            .setCurrentItem(position)
                            .start(PhotoChoseActivity.this);
                }
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is used only when it is OK, comes from the picker or the preview, and carries
        // data.
        if (resultCode == RESULT_OK) {
            if (requestCode == PhotoPicker.REQUEST_CODE || requestCode == PhotoPreview.REQUEST_CODE) {
                if (data != null) {
                    ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                    // Clears and refills the same list object that was passed to PhotoAdapter,
                    // then tells the adapter to redraw.
                    itemBean.getImgUrlList().clear();
                    itemBean.getImgUrlList().addAll(photos);
                    photoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Sends the same summary and event as the back button, so both exit paths report the
        // current list.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            itemBean.setValue2("新图片");
            itemBean.setValue("已选择" + itemBean.getImgUrlList().size() + "张照片");
            EventBus.getDefault().post(new MsgEvent<ItemBean>(10, itemBean));
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
