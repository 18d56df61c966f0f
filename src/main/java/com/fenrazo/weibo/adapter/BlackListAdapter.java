/*
 * Binds records to rows that show an avatar, an author name and an action button. A tap on the
 * action button sends the row's position to an optional OnRvItemClickListener set through
 * setItemClickListener, so the caller decides what the action does. The record list is kept by
 * reference, and getItemCount reads its current size.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.BlackListBean;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class BlackListAdapter extends RecyclerView.Adapter<BlackListAdapter.ViewHolder> {
    public Context context;
    public List<BlackListBean.ResultBean.RecordsBean> records;
    public OnRvItemClickListener itemClickListener;

    public BlackListAdapter(Context context, List<BlackListBean.ResultBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.blacklist);
        RequestOptions.circleCropTransform();
        // Center crop, then round the corners with a 10-pixel radius; the blacklist drawable shows
        // while the avatar loads.
        options.transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(context)
                .load(records.get(position).getAvatar())
                .apply(options)
                .into(holder.avatarView);
        holder.nameView.setText(records.get(position).getAuthorName());
        // Only the action view is clickable. The listener field is read at click time, so it may
        // be set after binding, and a tap does nothing while it is null.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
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
        // The parent is passed without attaching, so the item root keeps its layout params from
        // the XML.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_black_layout, parent, false);
        return new ViewHolder(inflate);
    }

    public void setItemClickListener(OnRvItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Finds the avatar, action and name views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView avatarView;
        public TextView actionView;
        public TextView nameView;

        public ViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.avatar_view);
            actionView = itemView.findViewById(R.id.action_view);
            nameView = itemView.findViewById(R.id.author_name_view);
        }
    }
}
