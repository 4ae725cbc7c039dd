/*
 * A RecyclerView adapter that shows one image for each string in imgList, and Glide loads each
 * image into the row's ImageView. setImg replaces the whole list and redraws every row.
 */
package com.zalberia.electricitynurse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zalberia.electricitynurse.R;

import java.util.List;

public class ImageGridViewAdapter extends RecyclerView.Adapter<ImageGridViewAdapter.ImageGridViewHolder> {

    private List<String> imgList;
    private Context mContext;

    public ImageGridViewAdapter(List<String> list, Context context){
        this.imgList = list;
        mContext = context;
    }

    @Override
    public ImageGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false);
        return new ImageGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageGridViewHolder holder, int position) {
        // Glide loads asynchronously; each string is passed to load unchanged, so it must be
        // something Glide can resolve, such as a URL or a file path.
        Glide.with(mContext)
                .load(imgList.get(position))
                .into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // imgList must not be null, whether it comes from the constructor or from setImg, or
        // counting rows throws.
        return imgList.size();
    }

    public void setImg(List<String> list){
        // The new list is adopted, not copied, so later edits the caller makes to it show up on
        // the next redraw.
        this.imgList = list;
        notifyDataSetChanged();
    }

    public class ImageGridViewHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        public ImageGridViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);

        }
    }

}
