/*
 * Shows photo URLs in zoomable PhotoView cells loaded through Glide. Taps and long presses are
 * reported by position to two separate optional listeners. Both listeners are read when the
 * gesture happens, so they can be set after the cells are bound. The URL list is kept by
 * reference.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChildPhotoAdapter extends RecyclerView.Adapter<ChildPhotoAdapter.ViewHolder> {
    public List<String> photoUrls;
    public Context context;
    public OnRvItemClickListener clickListener;
    public OnRvItemClickListener longClickListener;

    public ChildPhotoAdapter(Context context, List<String> photoUrls) {
        this.context = context;
        this.photoUrls = photoUrls;
    }

    @NonNull
    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_child_photo, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.photo_placeholder);
        // Passing false keeps Glide's memory cache in use for these photos.
        options.skipMemoryCache(false);
        // Center crop fills the cell, and the photo placeholder shows until the URL loads.
        options.centerCrop();
        RequestOptions.circleCropTransform();
        Glide.with(context)
                .load(photoUrls.get(position))
                .apply(options)
                .into(holder.photoView);
        // 长按
        holder.photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Passes the bound position; a long press does nothing while no long-press
                // listener is set.
                if (longClickListener != null) {
                    longClickListener.onItemClick(position);
                }
                return false;
            }
        });
        // 短按
        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the bound position; a tap does nothing while no click listener is set.
                if (clickListener != null) {
                    clickListener.onItemClick(position);
                }
            }
        });
    }

    public void setClickListener(OnRvItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setLongClickListener(OnRvItemClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    public int getItemCount() {
        return photoUrls.size();
    }

    /**
     * Finds the photo cell and its root container once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public PhotoView photoView;
        public ConstraintLayout container;

        public ViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.image_view);
            container = itemView.findViewById(R.id.content_root_view);
        }
    }

}
