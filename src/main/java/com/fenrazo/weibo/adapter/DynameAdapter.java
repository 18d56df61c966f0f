/*
 * Feeds a RecyclerView a mixed feed of posts and native express ads, choosing layout and binding
 * by each item's type field: 0 for a post card and 1 for an ad card, both held by one holder
 * class. A post card shows its first image, a rounded avatar, title, author and like, comment and
 * share counts. Tapping the like row reports the position to the registered listener, and tapping
 * the details row opens DyDetailActivity. An ad card hosts the item's ad view and records its
 * position in a map that removeAd keeps in step with the list.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.DynamicItemBean;
import com.fenrazo.weibo.main.DyDetailActivity;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.util.LogU;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态用的
 *
 */
public class DynameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DynamicItemBean> itemBeanList;
    private OnItemClickListener onItemClickListener;
    /**
     * Maps each ad view to the position it was last bound at; callers read it through
     * getAdViewMap.
     */
    Map<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DynameAdapter(Context context, List<DynamicItemBean> itemBeanList) {
        this.context = context;
        this.itemBeanList = itemBeanList;
        inflater = LayoutInflater.from(context);
    }

    private LayoutInflater inflater;

    public Map<NativeExpressADView, Integer> getAdViewMap() {
        return mAdViewPositionMap;
    }

    public void setmAdViewPositionMap(Map<NativeExpressADView, Integer> mAdViewPositionMap) {
        this.mAdViewPositionMap = mAdViewPositionMap;
    }

    /**
     * Removes the item by index from the list and the ad by identity from the map, then redraws
     * every row; an out-of-range position makes list.remove throw.
     */
    public void removeAd(int postion, NativeExpressADView ad) {
        mAdViewPositionMap.remove(ad);
        itemBeanList.remove(postion);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The same type field selects the layout in onCreateViewHolder and the binding branch in
        // onBindViewHolder, so the two must agree.
        return itemBeanList.get(position).type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.adapter_dynamic, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.adapter_itemad2, parent, false);
                break;
        }
        return new SecKillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder returns a SecKillViewHolder for every view
        // type.
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;
        int itemViewType = itemBeanList.get(position).type;
        switch (itemViewType) {
            case 0: // 展示图片
                    /*  加载图片 */
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_launcher_background);
                RequestOptions.circleCropTransform();
                options.transforms(new CenterCrop(), new RoundedCorners(10));

                RequestOptions avatarOptions = new RequestOptions();
                avatarOptions.placeholder(R.drawable.ic_launcher_background);
                RequestOptions.circleCropTransform();
                // With a 500px corner radius, a square avatar view up to 1000px wide is drawn as a
                // circle.
                avatarOptions.transforms(new CenterCrop(), new RoundedCorners(500));

                // img holds comma-separated URLs and only the first is shown, so "a.jpg,b.jpg"
                // loads a.jpg. With no images, both the picture and the nested list are hidden and
                // the card shows text only.
                if (itemBeanList.size() != 0 && !TextUtils.isEmpty(itemBeanList.get(position).img)) {
                    String[] split = itemBeanList.get(position).img.split(",");
                    viewHolder.mImage_video.setVisibility(View.VISIBLE);
                    viewHolder.mRecyc_attention.setVisibility(View.GONE);
                    Glide.with(context).load(split[0]).apply(options).into(viewHolder.mImage_video);
                } else {
                    viewHolder.mRecyc_attention.setVisibility(android.view.View.GONE);
                    viewHolder.mImage_video.setVisibility(android.view.View.GONE);
                }

                Glide.with(context).load(itemBeanList.get(position).getAuthorAvatar()).apply(avatarOptions).into(viewHolder.image_head);
                viewHolder.mTextTitle.setText(itemBeanList.get(position).getTitle() + "");
                viewHolder.mTextAuthor.setText(itemBeanList.get(position).getAuthorName());
                // The bo, ping and time views are reused here for like, comment and share counts;
                // appending "" turns each number into a String, so setText does not treat an int
                // as a resource id.
                viewHolder.mText_bo.setText(itemBeanList.get(position).getLikeNum() + "");
                viewHolder.mText_ping.setText(itemBeanList.get(position).getCommentNum() + "");
                viewHolder.mText_time.setText(itemBeanList.get(position).getShareNum() + "");

                // Like taps are handed to the listener with the position from bind time; when no
                // listener is set, the tap does nothing.
                viewHolder.mLinear_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });

                // Reads the item at the bound index when tapped and passes its id and table name
                // to the detail screen.
                viewHolder.mLinear_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemBeanList.size() > 0) {
                            Intent intent = new Intent(context, DyDetailActivity.class);
                            intent.putExtra("id", itemBeanList.get(position).getId());
                            intent.putExtra("tableName", itemBeanList.get(position).getTableName());
                            context.startActivity(intent);
                        }
                    }
                });
                break;
            case 1: //广告
                // An ad item without a view logs and returns before touching the frame, so a
                // recycled frame keeps whatever it showed before.
                if (itemBeanList.get(position).ad == null) {
                    LogU.e("(nativeExpressADView == null)");
                    return;
                }
                mAdViewPositionMap.put(itemBeanList.get(position).ad, position); // 保存广告位置信息

                // When the frame already holds this exact ad view, nothing is re-added or
                // re-rendered. Otherwise the frame is emptied and the ad is detached from any
                // earlier parent, because addView throws for a view that has one; then the ad is
                // added and rendered.
                if (viewHolder.mFrame_ad.getChildCount() > 0
                        && viewHolder.mFrame_ad.getChildAt(0) == itemBeanList.get(position).ad) {

                } else {
                    if (viewHolder.mFrame_ad.getChildCount() > 0) {
                        viewHolder.mFrame_ad.removeAllViews();
                    }
                    if (itemBeanList.get(position).ad.getParent() != null) {
                        ((ViewGroup) itemBeanList.get(position).ad.getParent()).removeView(itemBeanList.get(position).ad);
                    }
                    viewHolder.mFrame_ad.addView(itemBeanList.get(position).ad);
                    itemBeanList.get(position).ad.render();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemBeanList.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {

        /**
         * Shared by both layouts; any field whose id the inflated layout lacks stays null.
         */
        private ImageView mImage_video, image_head;
        private TextView mTextTitle, mTextAuthor, mText_bo, mText_ping, mText_time;
        private RecyclerView mRecyc_attention;
        private LinearLayout mLinear_like, mLinear_details;
        private FrameLayout mFrame_ad;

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
            mLinear_like = itemView.findViewById(R.id.mLinear_like);
            mLinear_details = itemView.findViewById(R.id.mLinear_details);
            mFrame_ad = itemView.findViewById(R.id.mFrame_ad);
        }
    }
}
