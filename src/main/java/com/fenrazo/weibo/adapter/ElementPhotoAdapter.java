/*
 * Binds ElementPhotoBean works into rows showing a cover, the author's avatar and name, the title,
 * the creation time and a lock overlay. The adapter does no navigation itself: a tap and a long
 * press each pass the row position to their own optional listener. Subclasses change only the row
 * layout through getItemLayout, and that layout must still contain every id the ViewHolder looks
 * up.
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
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.ElementPhotoBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

/**
 * Works of an author or of the favourites: cover, title, author and time, with a lock over works
 * the user cannot see yet. Tap and long press report the position.
 */
public class ElementPhotoAdapter extends RecyclerView.Adapter<ElementPhotoAdapter.ViewHolder> {
    public Context context;
    /**
     * The list is held by reference; the host changes it and notifies the adapter itself.
     */
    public List<ElementPhotoBean> items;
    public OnRvItemClickListener itemClickListener;
    /**
     * A separate listener for long presses, of the same type as the tap listener; either one may
     * stay unset.
     */
    public OnRvItemClickListener itemLongClickListener;

    public ElementPhotoAdapter(Context context, List<ElementPhotoBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * ElementVideoAdapter overrides this to use a grid cell layout with the same ids.
     */
    public int getItemLayout() {
        return R.layout.item_element_photo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(getItemLayout(), parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        ElementPhotoBean item = items.get(position);
        // img may hold several comma-separated links; the first is the cover.
        if (!TextUtils.isEmpty(item.getImg())) {
            ImageLoaderUtils.loadCenterCropImage(context, holder.coverImage, item.getImg().split(",")[0], 10);
        } else {
            // When there is no cover, clearing Glide's request stops a recycled holder from
            // showing the previous row's image, or a late load from landing in it.
            Glide.with(context).clear(holder.coverImage);
        }
        ImageLoaderUtils.loadCircleImage(context, holder.headImage, item.getAuthorAvatar());
        holder.nameText.setText(item.getAuthorName());
        holder.titleText.setText(item.getTitle());
        holder.timeText.setText(item.getCreateTime());
        // The lock appears when isVisibleFlag is false. The row stays clickable either way, so the
        // listeners have to check the flag themselves.
        holder.lockView.setVisibility(item.isVisibleFlag() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // The position is the one captured at bind time; after inserts or removals
                    // without a rebind it can point at a different item.
                    itemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    itemLongClickListener.onItemClick(position);
                }
                // Returns true even when no listener is set, so a long press never also fires the
                // tap listener.
                return true;
            }
        });
    }

    public void setItemClickListener(OnRvItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setItemLongClickListener(OnRvItemClickListener listener) {
        this.itemLongClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage, headImage;
        public TextView nameText, titleText, timeText;
        public View lockView;

        public ViewHolder(View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.mImage);
            headImage = itemView.findViewById(R.id.image_head);
            nameText = itemView.findViewById(R.id.mText_name);
            titleText = itemView.findViewById(R.id.mText_title);
            timeText = itemView.findViewById(R.id.mText_time);
            lockView = itemView.findViewById(R.id.fl_lock);
        }
    }
}
