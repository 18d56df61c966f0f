/*
 * Binds a list of photo URLs into cover tiles inflated from photo_album_item_view and reports
 * cover taps to a listener as positions. The two-argument constructor gives plain photos. The
 * four-argument one adds a play icon, a tag label and a play-count line to every tile when both
 * extra strings are non-empty. The same Glide options, centre-cropped with a placeholder, are
 * built again for each bind.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.SystemUtils;

import java.util.List;

/**
 * 动态图片列表
 */
public class DynamicPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutInflater inflater;

    public List<String> photos;

    public OnRvItemClickListener itemClickListener;

    /**
     * Raw play count, passed through SystemUtils.formatCount when shown; it is null when the short
     * constructor is used.
     */
    public String playCount;

    /**
     * Label shown on each tile; like playCount, it must be non-empty for the overlay to appear.
     */
    public String tag;


    /**
     * Leaves playCount and tag null, so every tile hides the overlay.
     */
    public DynamicPhotoAdapter(Context ctx, List<String> items) {
        this.context = ctx;
        this.photos = items;
        inflater = LayoutInflater.from(context);

    }

    public DynamicPhotoAdapter(Context ctx, List<String> items, String playCount, String tag) {
        this.context = ctx;
        this.photos = items;
        this.playCount = playCount;
        this.tag = tag;
        inflater = LayoutInflater.from(context);

    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final SecKillViewHolder holder_ = ((SecKillViewHolder) holder);

        // Options for the cover load: placeholder while loading, memory cache left on, and a
        // centre crop so the image fills the tile.
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.placeholder(R.drawable.default_picture);
        options.skipMemoryCache(false);
        options.centerCrop();
        RequestOptions.circleCropTransform();
        // The overlay is all or nothing across the list: with playCount "1200" and tag "", all
        // three views are hidden on every tile, since both values must be non-empty. The else
        // branch also resets recycled tiles.
        if (!TextUtils.isEmpty(playCount) && !TextUtils.isEmpty(tag)) {
            holder_.playIcon.setVisibility(View.VISIBLE);
            holder_.playCountView.setVisibility(View.VISIBLE);
            holder_.tagView.setVisibility(View.VISIBLE);
            holder_.tagView.setText(tag);
            holder_.playCountView.setText(SystemUtils.formatCount(playCount) + "次播放");
        }else {
            holder_.playIcon.setVisibility(View.GONE);
            holder_.playCountView.setVisibility(View.GONE);
            holder_.tagView.setVisibility(View.GONE);
        }

        Glide.with(context).load(photos.get(position)).apply(options).into(holder_.coverImage);

        holder_.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null){
                    itemClickListener.onItemClick(position);
                }
            }
        });


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.photo_album_item_view, parent, false);
        return new SecKillViewHolder(view);
    }

    /**
     * Holds the cover and overlay views of one tile, looked up once when the row is created.
     */
    public class SecKillViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public ImageView playIcon;
        public TextView tagView;
        public TextView playCountView;

        public SecKillViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.cover_image);
            playIcon = itemView.findViewById(R.id.play_icon);
            tagView = itemView.findViewById(R.id.tag_view);
            playCountView = itemView.findViewById(R.id.play_count_view);
        }
    }
}
