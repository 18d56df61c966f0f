/*
 * Shows video detail items as RecyclerView rows, each with a cover image, a title cut to 26
 * characters, the author name and the creation time. onCreateViewHolder inflates item_video, and
 * ViewHolder looks up its views once per holder. onBindViewHolder then fills them from the item at
 * the given position. Clicks on the author, the cover or the whole row all go through
 * bindItemClick to one OnItemClickListener, which gets the clicked view's id and the row position,
 * so the listener can tell the three targets apart by id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.DetailsBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.OnItemClickListener;

import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {
    public Context context;
    public List<DetailsBean.ResultBean.WbVideoDetailsItemVOListBean> videoItems;
    /**
     * Optional; while it is null, clicks on rows do nothing.
     */
    public OnItemClickListener itemClickListener;
    public VideoListAdapter(Context context, List<DetailsBean.ResultBean.WbVideoDetailsItemVOListBean> list){
        this.context=context;
        videoItems =list;
    }
    @NonNull
    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_video, parent, false);
        return new VideoListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoListAdapter.ViewHolder holder, final int position) {
        holder.timeView.setText(videoItems.get(position).getCreateTime());
        String title = videoItems.get(position).getTitle();
        // TextUtils.isEmpty is true for null and for a zero-length string, so neither reaches
        // setText. A 30-character title shows only its first 26 characters, and a title of 26 or
        // fewer is shown whole.
        if(!TextUtils.isEmpty(title)){
            if(title.length()<=26){
                holder.titleView.setText(title);
            }else {
                holder.titleView.setText(title.substring(0,26));
            }
        }
        ImageLoaderUtils.loadImageWithListener(context,holder.coverView,videoItems.get(position).getImg(),10);
        bindItemClick(holder.authorView,position);
        bindItemClick(holder.coverView,position);
        bindItemClick(holder.itemLayout,position);
        holder.authorView.setText(videoItems.get(position).getAuthorName());
    }
    /**
     * Each call replaces the view's click listener, so rebinding a recycled holder drops the old
     * position. The listener field is read at click time, so setting it after binding still takes
     * effect.
     */
    public final void bindItemClick(View target,final int position){
        target.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener!=null){
                    itemClickListener.onItemClick(target.getId(), position);
                }
            }
        });
    }
    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
    @Override
    public int getItemCount() {
        return videoItems.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView titleView,authorView, timeView;
        public ConstraintLayout itemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            titleView = itemView.findViewById(R.id.tv_title);
            authorView = itemView.findViewById(R.id.tv_author);
            timeView = itemView.findViewById(R.id.tv_time);
            itemLayout = itemView.findViewById(R.id.clayout_item);
        }

    }
}
