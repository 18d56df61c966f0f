/*
 * Shows a list of tag images. Tapping an image opens a detail screen chosen by the record's type,
 * passing the record's id and tableName as extras. Navigation happens here through the adapter's
 * context, so no click listener is exposed to the caller.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.PhotoDetailsTestActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.activity.main.DynamicDetailActivity;
import com.fenrazo.weibo.bean.LabelIconBean;
import com.fenrazo.weibo.utils.ImageLoaderUtils;

import java.util.List;

public class TagPhotoAdapter extends RecyclerView.Adapter<TagPhotoAdapter.ItemHolder> {
    public Context context;
    public List<LabelIconBean.ResultBean.RecordsBean> records;

    public TagPhotoAdapter(Context context, List<LabelIconBean.ResultBean.RecordsBean> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TagPhotoAdapter.ItemHolder holder, int position) {
        // The image is loaded through the shared helper, which also takes the extra argument 10.
        ImageLoaderUtils.loadImageWithListener(context, holder.imageView, records.get(position).getImg(), 10);
        // 点击
        String id = records.get(position).getId();
        String tableName = records.get(position).getTableName();
        int type = records.get(position).getType();
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // type 1 opens PhotoDetailsTestActivity and type 2 opens VideosActivity. Any other
                // value, for example 0 or 3, falls through to DynamicDetailActivity.
                if (type == 1) {
                    intent.setClass(context, PhotoDetailsTestActivity.class);
                } else if (type == 2) {
                    intent.setClass(context, VideosActivity.class);
                } else {
                    intent.setClass(context, DynamicDetailActivity.class);
                }
                // Every target screen receives the same two extras, "id" and "tableName".
                intent.putExtra("id", id);
                intent.putExtra("tableName", tableName);
                context.startActivity(intent);
            }
        });
    }

    @NonNull
    @Override
    public TagPhotoAdapter.ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag_photo, parent, false);

        return new ItemHolder(view);
    }

    public class ItemHolder extends RecyclerView.ViewHolder{

        public ConstraintLayout rootLayout;
        public ImageView imageView;

        /**
         * Only imageView gets the click listener during binding.
         */
        public ItemHolder(View view) {
            super(view);
            rootLayout = view.findViewById(R.id.cl_photo);
            imageView = view.findViewById(R.id.iv_photo);
        }
    }
}
