/*
 * Shows up to nine image URLs as a grid of ImageViews and passes taps on an image to a listener as
 * its position. The constructor trims longer lists to their first nine entries, and each bind
 * loads its URL through ImageLoaderUtils with a placeholder.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片适配器，最多显示 9 张
 */
public class ChildWorkAdapter extends RecyclerView.Adapter<ChildWorkAdapter.ViewHolder>{

    public Context context;

    public List<String> images = new ArrayList<>();

    public OnRvItemClickListener itemClickListener;

    public boolean editable;


    /**
     * Lists shorter than nine are kept as the same object, so later changes to the caller's list
     * show through; lists of nine or more are copied up to the first nine: 12 URLs give 9 rows,
     * and 9 URLs give all 9.
     */
    public ChildWorkAdapter(Context ctx, List<String> list, boolean isCanEdit) {
        this.context = ctx;
        this.editable = isCanEdit;
        if (list.size() < 9){
            images = list;
        }else {
            for (int i=0; i< list.size(); i++){
                if (i< 9){
                    images.add(list.get(i));
                }
            }
        }


    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ImageLoaderUtils.loadImageWithPlaceholder(context, holder.imageView, images.get(position));
        // Taps report the bound position, which indexes images; it matches the caller's list too,
        // because trimming only drops entries after index 8.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.nine_photo_album_item_view, parent, false);
        return new ViewHolder(view);
    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView imageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
