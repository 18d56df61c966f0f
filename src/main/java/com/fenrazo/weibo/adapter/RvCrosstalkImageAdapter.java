/*
 * Fills a grid with one cell per image URL in the given list, loading each into the photo_image
 * view of item_photo with Glide. The parent item adapters build this list by splitting their
 * comma-separated img string.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrazo.weibo.R;

import java.util.List;

/**
 * 段子的多图
 */
public class RvCrosstalkImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * One URL per cell, in display order; its size sets the cell count.
     */
    private List<String> list;

    public RvCrosstalkImageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecKillViewHolder(inflater.inflate(R.layout.item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Options are rebuilt for each cell. They show a placeholder until the image arrives, then
        // center-crop it and round its corners with a 10 px radius.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_launcher_background);
        options.transforms(new CenterCrop(), new RoundedCorners(10));
        // The cast holds because onCreateViewHolder creates only SecKillViewHolder.
        Glide.with(context).load(list.get(position)).apply(options).into(((SecKillViewHolder) holder).photo_image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private ImageView photo_image;

        /**
         * The image view is resolved once per holder and reused when the cell is rebound.
         */
        SecKillViewHolder(View itemView) {
            super(itemView);
            photo_image = itemView.findViewById(R.id.photo_image);
        }
    }
}
