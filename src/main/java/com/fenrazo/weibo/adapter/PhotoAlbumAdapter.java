/*
 * Binds a grid of a user's posts to thumbnails, where each record's type decides which cover is
 * loaded and which screen a tap opens. Records of type 1 or 3 use the first entry of the
 * comma-separated photo field as cover. Every other type uses the video cover URL and shows the
 * video marker. onBindViewHolder also shows an "n+" badge when a record holds more than nine
 * comma-separated URLs. A tap either starts a detail activity picked by type or is handed to the
 * listener from setItemClickListener, depending on the record's visible flag.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.PhotoDetailsTestActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.activity.main.DynamicDetailActivity;
import com.fenrazo.weibo.bean.PersonalDynamicBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;

    public LayoutInflater inflater;//得到一个LayoutInflater对象用来导入布局
    public OnRvItemClickListener itemClickListener;
    /**
     * Stored as given, not copied, and read by position on every bind and every tap. Changes the
     * caller makes to it show only after the caller notifies the adapter.
     */
    public List<PersonalDynamicBean.ResultBean.RecordsBean> records;

    public PhotoAlbumAdapter(Context context, List<PersonalDynamicBean.ResultBean.RecordsBean> records) {
        this.context = context;
        this.records = records;

        inflater = LayoutInflater.from(context);
    }
    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_photo_album, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        final int type = records.get(position).getType();
        String cover = "";
        // Only types 1 and 3 count as photo posts; every other value, 2 included, takes the video
        // branch and shows the video marker.
        if (type != 1&&type != 3) {
            cover = records.get(position).getVideoImgUrl();
            holder.videoIcon.setVisibility(View.VISIBLE);
        } else {
            cover = records.get(position).getPhoto();
            holder.videoIcon.setVisibility(View.GONE);
        }

        // With an empty URL, the cover is cleared and the count badge is hidden, so a recycled
        // holder does not keep what its previous bind set.
        if (!TextUtils.isEmpty(cover)) {
            // The split runs for both branches, so the badge below counts video covers too. For
            // video types the whole unsplit string is still what gets loaded.
            String[] split = cover.split(",");
            if (type != 1&&type != 3) {
                //封面图
                ImageLoaderUtils.loadImageWithListener(context, holder.thumbImage, cover, 20);
            } else {
                //封面图
                ImageLoaderUtils.loadImageWithListener(context, holder.thumbImage, split[0], 20);
            }
            // The badge counts the URLs beyond nine, e.g. 12 URLs give "3+". At nine or fewer it
            // is hidden, which also resets a recycled holder.
            if (split.length > 9) {
                holder.countText.setText(split.length - 9 + "+");
                holder.countText.setVisibility(View.VISIBLE);
            } else {
                holder.countText.setVisibility(View.GONE);
            }
        } else {
            Glide.with(context).clear(holder.thumbImage);
            holder.thumbImage.setImageDrawable(null);
            holder.countText.setVisibility(View.GONE);
        }


        // Records with the visible flag open a detail screen directly. The others only report
        // their position, and a tap does nothing while no listener is set.
        if (records.get(position).isVisibleFlag()) {
            holder.thumbImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // Type 3 opens the dynamic detail screen, type 2 the video screen and any
                    // other type the photo details screen. Each one receives the record's id and
                    // tableName as extras.
                    if (type == 3) {
                        intent.setClass(context, DynamicDetailActivity.class);
                    } else if (type == 2) {
                        intent.setClass(context, VideosActivity.class);
                    } else {
                        intent.setClass(context, PhotoDetailsTestActivity.class);
                    }
                    intent.putExtra("id", records.get(position).getId());
                    intent.putExtra("tableName", records.get(position).getTableName());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.thumbImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Caches the cover image, the video marker and the count badge, so binding needs no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbImage;
        public ImageView videoIcon;
        public TextView countText;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbImage = itemView.findViewById(R.id.iv_thumb);
            videoIcon = itemView.findViewById(R.id.mImage_head);
            countText = itemView.findViewById(R.id.tv_count);
        }
    }
}
