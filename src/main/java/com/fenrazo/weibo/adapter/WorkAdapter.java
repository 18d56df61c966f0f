/*
 * Lists track records as rounded cover thumbnails, each with a small icon marking its format type.
 * The cover comes from videoUrl: for formatType 2, 3 and 4 it is the first entry of a
 * comma-separated list, and for other types it is a full URL or a path joined to a fixed base.
 * Tapping a row opens one of five detail screens chosen by formatType, each given the record's id
 * and tableName.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.TrackBean;
import com.fenrazo.weibo.find.JokeDetailsActivity;
import com.fenrazo.weibo.find.PictureDetailsActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.main.DyDetailActivity;
import com.fenrazo.weibo.main.VideActivity;
import com.fenrazo.weibo.user.OnItemClickListener;

import java.util.List;

public class WorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;

    /**
     * The adapter reads this list on every bind, count and click, so changes to it appear after a
     * notify call.
     */
    private List<TrackBean.ResultBean.RecordsBean> list;

    public WorkAdapter(Context context, List<TrackBean.ResultBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = layoutInflater.inflate(R.layout.adapter_work, viewGroup, false);
        return new SecKillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SecKillViewHolder secKillViewHolder = (SecKillViewHolder) viewHolder;
        // Built on each bind: a placeholder shows while loading, then the image is center-cropped
        // and given rounded corners of 10 pixels. The crop comes first, so the corners are cut
        // from the cropped image.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.ic_launcher_background);
        RequestOptions.circleCropTransform();
        options.transforms(new CenterCrop(), new RoundedCorners(10));
        // A null or empty url loads nothing and clears the cover view.
        if (list.get(position).getVideoUrl() != null && list.get(position).getVideoUrl().length() != 0) {
            if (list.get(position).getFormatType() == 2 || list.get(position).getFormatType() == 3 ||
                    list.get(position).getFormatType() == 4) {
                // For example, "a.jpg,b.jpg" loads only "a.jpg"; a value with no comma is used
                // whole.
                String[] urls = list.get(position).getVideoUrl().split(",");//由逗号分割各链接

                Glide.with(context).load(urls[0]).apply(options).into(secKillViewHolder.mImage_video);
            } else {
                // Values starting with "http", including "https", load unchanged; others are treated
                // as relative paths and prefixed with the static-file base.
                if (list.get(position).getVideoUrl().startsWith("http")) {//判断是否原本有带链接，如果原本有则无需拼接
                    Glide.with(context).load(list.get(position).getVideoUrl()).apply(options).into(secKillViewHolder.mImage_video);
                } else {
                    Glide.with(context).load("http://media.example/sys/common/static/" + list.get(position).getVideoUrl()).apply(options).into(secKillViewHolder.mImage_video);
                }
            }
        } else {
            // Clearing cancels any pending load, so a recycled holder does not keep the previous
            // record's cover.
            Glide.with(context).clear(secKillViewHolder.mImage_video);
        }

        // Types 0 and 1 get one marker icon; every other type, including 2 to 4, gets the other.
        if (list.get(position).getFormatType() == 0 || list.get(position).getFormatType() == 1) {
            Glide.with(context).load(R.drawable.main_bo).into(secKillViewHolder.mImage_pic);
        } else {
            Glide.with(context).load(R.drawable.main_pic).into(secKillViewHolder.mImage_pic);
        }


        secKillViewHolder.mRela_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list is checked again at tap time. The position is the one captured when the
                // row was bound.
                if (list != null && list.size() != 0) {
                    // Routing: 2 opens PictureDetailsActivity, 3 JokeDetailsActivity, 1
                    // VideosActivity and 4 DyDetailActivity. Any other value, including 0, falls
                    // through to VideActivity. Every branch passes the same id and tableName
                    // extras.
                    if (list.get(position).getFormatType() == 2) {//跳转到显示详情页
                        Intent intent = new Intent(context, PictureDetailsActivity.class);
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("tableName", list.get(position).getTableName());
                        context.startActivity(intent);
                    } else if (list.get(position).getFormatType() == 3) {//跳转到显示详情页
                        Intent intent = new Intent(context, JokeDetailsActivity.class);
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("tableName", list.get(position).getTableName());
                        context.startActivity(intent);
                    } else if (list.get(position).getFormatType() == 1) {//跳转到播放页面
                        Intent intent = new Intent(context, VideosActivity.class);
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("tableName", list.get(position).getTableName());
                        context.startActivity(intent);
                    } else if (list.get(position).getFormatType() == 4) {
                        Intent intent = new Intent(context, DyDetailActivity.class);
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("tableName", list.get(position).getTableName());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, VideActivity.class);
                        intent.putExtra("id", list.get(position).getId());
                        intent.putExtra("tableName", list.get(position).getTableName());
                        context.startActivity(intent);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the clickable container, the cover image and the format marker icon for one record.
     */
    class SecKillViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mRela_video;
        private ImageView mImage_video;//视频图片
        private ImageView mImage_pic;//视频or图片

        public SecKillViewHolder(View itemView) {
            super(itemView);
            mRela_video = itemView.findViewById(R.id.mRela_video);
            mImage_video = itemView.findViewById(R.id.mImage_video);
            mImage_pic = itemView.findViewById(R.id.mImage_pic);

        }
    }
}
