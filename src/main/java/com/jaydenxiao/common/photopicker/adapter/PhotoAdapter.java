/*
 * Supplies a RecyclerView with square ImageView cells built by PhotoUtils: one per photo path,
 * then a trailing add cell while the list holds fewer than MAX_COUNT entries. A single holder type
 * serves both kinds. Binding decides per position whether to show the add icon or load the path at
 * 240 px. Both click listeners pass the holder's current adapter position to the overridable
 * hooks.
 */
package com.jaydenxiao.common.photopicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jaydenxiao.common.R;
import com.jaydenxiao.common.photopicker.PhotoUtils;

import java.util.ArrayList;

/**
 * 已选图片列表适配器：图片之后跟一个“添加”条目（视图类型 1），最多 8 张时不再显示“添加”。
 * 点击“添加”调用 addPhotoClickEvent，点击图片调用 showPhotoClickEvent，由使用方重写以打开选择/预览页面
 * （也可像 FeedbackFragment 那样在 RecyclerView 上自行监听点击）
 */
public class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_ADD = 1;
    public static final int TYPE_PHOTO = 2;
    private static final int MAX_COUNT = 8;
    private final Context context;
    /**
     * 与调用方共用同一个列表，调用方修改后 notifyDataSetChanged 即可
     */
    private ArrayList<String> photoPaths;

    public PhotoAdapter(Context context, ArrayList<String> photoPaths) {
        this.context = context;
        // A null argument is replaced by a fresh empty list, which the caller then does not share.
        this.photoPaths = photoPaths == null ? new ArrayList<>() : photoPaths;
    }

    @Override
    public int getItemViewType(int position) {
        // The position just past the last photo is the add cell; once there are MAX_COUNT photos,
        // getItemCount never reaches that position.
        return position == photoPaths.size() ? TYPE_ADD : TYPE_PHOTO;
    }

    @Override
    public int getItemCount() {
        // Three photos give 4 items, with index 3 as the add cell; 8 photos give 8 items. A list
        // grown past 8 elsewhere still shows every photo.
        return photoPaths.size() < MAX_COUNT ? photoPaths.size() + 1 : photoPaths.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = PhotoUtils.squareImageView(context);
        int p = PhotoUtils.dp(context, 4);
        image.setPadding(p, p, p, p);
        // Full-width params let the grid span set the cell width; the square view then takes its
        // height from that width.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(image) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageView image = (ImageView) holder.itemView;
        if (getItemViewType(position) == TYPE_ADD) {
            image.setImageResource(R.drawable.ic_add);
            // The position is read when the click happens, not when the cell is bound, so it stays
            // correct after inserts or removals; it can be RecyclerView.NO_POSITION while a layout
            // is pending.
            image.setOnClickListener(v -> addPhotoClickEvent(holder.getAdapterPosition()));
        } else {
            // 240 is the target size handed to PhotoUtils.decode for local files; remote URLs
            // ignore it.
            PhotoUtils.load(image, photoPaths.get(position), 240);
            image.setOnClickListener(v -> showPhotoClickEvent(holder.getAdapterPosition()));
        }
    }

    /**
     * 点击“添加”条目，默认不处理
     */
    protected void addPhotoClickEvent(int position) {
    }

    /**
     * 点击图片条目，默认不处理
     */
    protected void showPhotoClickEvent(int position) {
    }

    public ArrayList<String> getPhotoPaths() {
        return photoPaths;
    }

    public void setPhotoPaths(ArrayList<String> photoPaths) {
        this.photoPaths = photoPaths == null ? new ArrayList<>() : photoPaths;
        // Every cell is redrawn because the whole list may have changed.
        notifyDataSetChanged();
    }
}
