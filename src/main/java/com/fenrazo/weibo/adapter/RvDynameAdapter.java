/*
 * Binds feed records to adapter_dynamic rows in the same way as the discover-page adapter. Each
 * row shows no image, one image or a three-column grid, depending on the number of comma-separated
 * URLs in img, plus the author, the title and three counts. Tapping the details area starts
 * DyDetailActivity with the record's id and tableName.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.DynamelistBean;
import com.fenrazo.weibo.main.DyDetailActivity;

import java.util.Arrays;
import java.util.List;

/**
 * 动态列表
 */
public class RvDynameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<DynamelistBean.ResultBean.RecordsBean> list;

    public RvDynameAdapter(Context context, List<DynamelistBean.ResultBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SecKillViewHolder(inflater.inflate(R.layout.adapter_dynamic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;
        // Content images get a 10 px corner radius and the avatar gets 500 px, which makes it
        // round.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_launcher_background);
        options.transforms(new CenterCrop(), new RoundedCorners(10));
        RequestOptions avatarOptions = new RequestOptions();
        avatarOptions.placeholder(R.drawable.ic_launcher_background);
        avatarOptions.transforms(new CenterCrop(), new RoundedCorners(500));
        String img = list.get(position).getImg();
        // A null or empty img hides both image views. Both visibilities are set in every branch so
        // recycled holders show nothing from the previous record.
        if (TextUtils.isEmpty(img)) {
            viewHolder.mImage_video.setVisibility(View.GONE);
            viewHolder.mRecyc_attention.setVisibility(View.GONE);
        } else if (img.split(",").length == 1) {
            viewHolder.mImage_video.setVisibility(View.VISIBLE);
            viewHolder.mRecyc_attention.setVisibility(View.GONE);
            Glide.with(context).load(img).apply(options).into(viewHolder.mImage_video);
        } else {
            viewHolder.mImage_video.setVisibility(View.GONE);
            viewHolder.mRecyc_attention.setVisibility(View.VISIBLE);
            // A new three-column grid adapter is set on each bind. For example, four URLs make one
            // full row and a second row holding one image.
            viewHolder.mRecyc_attention.setLayoutManager(new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false));
            viewHolder.mRecyc_attention.setAdapter(new RvCrosstalkImageAdapter(context, Arrays.asList(img.split(","))));
        }
        Glide.with(context).load(list.get(position).getAuthorAvatar()).apply(avatarOptions).into(viewHolder.image_head);
        viewHolder.mTextTitle.setText(list.get(position).getTitle() + "");
        viewHolder.mTextAuthor.setText(list.get(position).getAuthorName());
        // The like, comment and share counts are turned into Strings before setText. The share
        // count goes into the view with id text_time.
        viewHolder.mText_bo.setText(list.get(position).getLikeNum() + "");
        viewHolder.mText_ping.setText(list.get(position).getCommentNum() + "");
        viewHolder.mText_time.setText(list.get(position).getShareNum() + "");
        viewHolder.mLinear_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DyDetailActivity.class);
                // The detail screen receives this record under the extra keys "id" and
                // "tableName".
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
        private ImageView mImage_video, image_head;
        private TextView mTextTitle, mTextAuthor, mText_bo, mText_ping, mText_time;
        private RecyclerView mRecyc_attention;
        private LinearLayout mLinear_details;

        /**
         * The field and id names differ for the title, author and share views; the ids used are
         * mText_title, mText_Author and text_time.
         */
        SecKillViewHolder(View itemView) {
            super(itemView);
            image_head = itemView.findViewById(R.id.image_head);
            mImage_video = itemView.findViewById(R.id.mImage_video);
            mTextTitle = itemView.findViewById(R.id.mText_title);
            mTextAuthor = itemView.findViewById(R.id.mText_Author);
            mText_bo = itemView.findViewById(R.id.mText_bo);
            mText_ping = itemView.findViewById(R.id.mText_ping);
            mText_time = itemView.findViewById(R.id.text_time);
            mRecyc_attention = itemView.findViewById(R.id.mRecyc_attention);
            mLinear_details = itemView.findViewById(R.id.mLinear_details);
        }
    }
}
