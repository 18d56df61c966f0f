/*
 * Lists videos for picking, each row showing a Glide thumbnail of the item's file, its size in
 * megabytes and a check mark. selectedList holds the picked items. onBindData reads it to choose
 * the icon and to show or hide the mask, and toggleSelection changes it and rebinds that row. Row
 * clicks go to an OnVideoSelItemClickListener with the position and item, and that listener
 * decides whether to toggle.
 */
package com.fenrazo.weibo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.FindVideoInfo;
import com.fenrazo.weibo.utils.SystemUtils;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;
import com.fenrazo.weibo.view.imgsel.OnVideoSelItemClickListener;
import com.yuyh.easyadapter.recyclerview.EasyRVAdapter;
import com.yuyh.easyadapter.recyclerview.EasyRVHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoSelListAdapter extends EasyRVAdapter<FindVideoInfo> {
    public OnVideoSelItemClickListener itemClickListener;
    /**
     * contains and remove test membership through FindVideoInfo's equals.
     */
    public List<FindVideoInfo> selectedList=new ArrayList<>();
    public ImgSelConfig config;
    public Context context;

    public VideoSelListAdapter(Context context, List<FindVideoInfo> list, ImgSelConfig config) {
        super(context, list, R.layout.item_list_load_more, R.layout.item_video_sel_list);
        this.context = context;
        this.config = config;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so all rows share one view type.
        return 0;
    }

    @Override
    public void onBindData(EasyRVHolder holder, final int position, final FindVideoInfo item) {
        // The position and item are captured at bind time, and a null listener makes the click do
        // nothing.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onClick(position, item);
                }
            }
        });

        final ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
        FrameLayout mask = (FrameLayout) holder.getView(R.id.fl_mask);

        TextView sizeTv = (TextView) holder.getView(R.id.tv_size);
        File file = new File(item.path);
        // Treats size as bytes and divides by 1024 twice, so 5242880 gives 5.0 before
        // SystemUtils.formatDecimal formats it and M is appended.
        sizeTv.setText(SystemUtils.formatDecimal(item.size / 1024.0 / 1024.0)+"M");

        RequestOptions options = new RequestOptions().placeholder(R.drawable.ic_launcher_background);

        // context must be an Activity or the cast throws ClassCastException. The placeholder shows
        // until the file loads, and thumbnail(0.1f) first shows a copy at a tenth of the size.
        Glide
                .with((Activity) context).load(file)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    // Returning false from both callbacks leaves Glide to update the target as it
                    // normally would.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        return false;
                    }
                })
                .thumbnail(0.1f)
                .into(imageView);

        // Make the thumbnail square once its width is known
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the resize runs once per bind.
                // removeOnGlobalLayoutListener exists from API 16, and older versions use
                // removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // The cast requires the image to sit in a RelativeLayout. The height copies the
                // width value held in the layout params.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                lp.height = lp.width;
                imageView.setLayoutParams(lp);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            }
        });

        holder.setVisible(R.id.rb_select, true);


        if (selectedList.contains(item)) {
            holder.setImageResource(R.id.rb_select, R.drawable.ic_checked);
            holder.setVisible(R.id.fl_mask, View.VISIBLE);
        } else {
            holder.setImageResource(R.id.rb_select, R.drawable.ic_uncheck);
            holder.setVisible(R.id.fl_mask, View.GONE);
        }
    }


    /**
     * Adds the item if absent and removes it if present, so two calls with the same item restore
     * the start state. pos must be the item's row, since only that row is rebound.
     */
    public void toggleSelection(FindVideoInfo item, int pos) {
        if (selectedList.contains(item)) {
            selectedList.remove(item);
        } else {
            selectedList.add(item);
        }

        notifyItemChanged(pos);
    }


    public void setItemClickListener(OnVideoSelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
