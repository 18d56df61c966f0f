/*
 * Shows the discover page's photo items as cards with a cover, a title and an author, and a tap on
 * a cover opens PictureDetailsActivity for that item. The constructor keeps the context, an
 * inflater built from it and the caller's list. onCreateViewHolder inflates item_video into a
 * SecKillViewHolder, onBindViewHolder fills that holder from the list item at its position, and
 * getItemCount reports the list size.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fenrazo.weibo.bean.FindBean;
import com.fenrazo.weibo.find.PictureDetailsActivity;

import java.util.List;

/**
 * 发现页的写真
 */
public class RvMirrorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Holds the caller's list itself, not a copy, so edits to it appear only after the owner calls
     * a notify method.
     */
    private List<FindBean.ResultBean.DiscoverItemListBean> list;

    public RvMirrorAdapter(Context context, List<FindBean.ResultBean.DiscoverItemListBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so every row holds this holder type, which is why
        // onBindViewHolder can cast without a check.
        return new SecKillViewHolder(inflater.inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_launcher_background);
        // Center-crop runs before rounding, so the 10 px corners are cut from an image that
        // already fills the view.
        options.transforms(new CenterCrop(), new RoundedCorners(10));
        // img can hold several comma-separated URLs and only the first one is loaded. For example,
        // "a.jpg,b.jpg" loads "a.jpg", and a value with no comma loads whole.
        Glide.with(context).load(list.get(position).getImg().split(",")[0]).apply(options).into(viewHolder.iv_cover);
        viewHolder.tv_title.setText(list.get(position).getTitle() + "");
        viewHolder.tv_author.setText(list.get(position).getAuthorName());
        viewHolder.iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PictureDetailsActivity.class);
                // position is final so the anonymous listener can read it, and it keeps the index
                // from bind time. The item's id and tableName travel as extras under those key
                // names.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("tableName", list.get(position).getTableName());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_cover;
        private TextView tv_title, tv_author;

        SecKillViewHolder(View itemView) {
            super(itemView);
            iv_cover = itemView.findViewById(R.id.iv_cover);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_author = itemView.findViewById(R.id.tv_author);
        }
    }
}
