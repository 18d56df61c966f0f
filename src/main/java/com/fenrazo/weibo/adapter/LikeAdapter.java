/*
 * Binds ElementVideoBean works into rows showing a cover, avatar, name, title and lock overlay;
 * works with elementType 5 use a full-width row layout. A tap builds an intent with the work's id
 * and tableName. A visible work opens its detail screen directly. A locked work's intent, with no
 * target class set, goes to the blur listener, which chooses what to do with it.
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
import com.fenrazo.weibo.bean.ElementVideoBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnBlurItemClickListener;

import java.util.List;

/**
 * The works of one discover category (ChannelAdapter styles 1, 3, 4 and 5; style 5 as full-width
 * rows). A visible work opens its screen by type (2 video, 3 dynamic, otherwise photos); a work
 * the user cannot see yet shows a lock and goes to the blur listener with likeType (its type), id
 * and tableName.
 */
public class LikeAdapter extends RecyclerView.Adapter<LikeAdapter.ViewHolder> {
    public Context context;
    public List<ElementVideoBean> items;
    public OnBlurItemClickListener itemClickListener;

    public LikeAdapter(Context context, List<ElementVideoBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(OnBlurItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is used for elementType 5 and 0 for every other value; onCreateViewHolder
        // maps it to a layout, and both layouts must contain every id the ViewHolder looks up.
        return items.get(position).getElementType() == 5 ? 1 : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_like_row : R.layout.item_like;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Declared final so the click listener reads the same bean that was bound to this row.
        final ElementVideoBean item = items.get(position);
        // img may hold several comma-separated links; the first is the cover.
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoaderUtils.loadCenterCropImage(context, holder.coverImage, item.getImg().split(",")[0], 10);
        } else {
            // When there is no cover, clearing Glide's request stops a recycled holder from
            // keeping the previous row's image.
            Glide.with(context).clear(holder.coverImage);
        }
        ImageLoaderUtils.loadCircleImage(context, holder.headImage, item.getAuthorAvatar());
        holder.nameText.setText(item.getAuthorName());
        holder.titleText.setText(item.getTitle());
        // The lock appears only for works whose isVisibleFlag is false.
        holder.lockView.setVisibility(item.isVisibleFlag() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both branches use these id and tableName extras; only the visible branch sets a
                // target class.
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.putExtra("tableName", item.getTableName());
                // Visibility is read from the bean at click time, so a bean changed after binding
                // takes effect without a rebind.
                if (item.isVisibleFlag()) {
                    // Type 2 opens VideosActivity, type 3 opens DynamicDetailActivity, and type 1
                    // or any other value opens PhotoDetailsTestActivity.
                    if (item.getType() == 2) {
                        intent.setClass(context, VideosActivity.class);
                    } else if (item.getType() == 3) {
                        intent.setClass(context, DynamicDetailActivity.class);
                    } else {
                        intent.setClass(context, PhotoDetailsTestActivity.class);
                    }
                    // The screen is started without FLAG_ACTIVITY_NEW_TASK, so context needs to be
                    // an Activity.
                    context.startActivity(intent);
                } else if (itemClickListener != null) {
                    // likeType copies the work's type into the intent for the listener to use.
                    intent.putExtra("likeType", item.getType());
                    itemClickListener.onBlurItemClick(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so an empty list shows no rows.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage, headImage;
        public TextView nameText, titleText;
        public View lockView;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.mImage);
            headImage = itemView.findViewById(R.id.image_head);
            nameText = itemView.findViewById(R.id.mText_name);
            titleText = itemView.findViewById(R.id.mText_title);
            lockView = itemView.findViewById(R.id.fl_lock);
        }
    }
}
