/*
 * Feeds a RecyclerView a mixed list of video cards and native express ads, chosen per item by its
 * type field. Type 0 inflates the video layout and type 1 the ad layout, and one view-holder class
 * serves both. A video binding loads the cover with Glide, fills in title, author, view and
 * comment counts and an m:ss duration, and opens VideosActivity on tap. An ad binding moves the ad
 * view into the card's frame and renders it, recording its position in a map that removeAd updates
 * along with the list.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.fenrazo.weibo.bean.ElementItem;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.util.LogU;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告
 */
public class AdRvWomenAdapter extends RecyclerView.Adapter<AdRvWomenAdapter.SecKillViewHolder> {

    private Context context;
    private List<ElementItem> list;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    /**
     * Maps each ad view to the adapter position it was last bound at; callers can swap in a whole
     * new map through the setter.
     */
    Map<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();

    public AdRvWomenAdapter(Context context, List<ElementItem> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public Map<NativeExpressADView, Integer> getmAdViewPositionMap() {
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
        list.remove(postion);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inserts only strictly inside the current list, so position equal to size, meaning an append,
     * is ignored, and no notify call follows, so the caller has to refresh the adapter.
     */
    public void addItemToPosition(ElementItem item, int position) {
        if (position >= 0 && position < list.size()) {
            list.add(position, item);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same type field picks the layout in onCreateViewHolder and the branch in
        // onBindViewHolder, so an item's type must be 0 or 1.
        return list.get(position).type;
    }

    @NonNull
    @Override
    public SecKillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.adapter_video, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.adapter_itemad, parent, false);
                break;
        }
        return new SecKillViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull SecKillViewHolder holder, final int position) {
        int itemViewType = list.get(position).type;
        switch (itemViewType) {
            case 0: // 展示图片
                    /*  加载图片 */
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_launcher_background);
                RequestOptions.circleCropTransform();
                // Center-crop and then 10px rounded corners, with the launcher background shown as
                // a placeholder while loading.
                options.transforms(new CenterCrop(), new RoundedCorners(10));

                // The cover falls back to the video URI when imageUri is null or empty. An address
                // starting with http is loaded as is, and any other path is treated as relative
                // and prefixed with the server's static-file base, so "img/a.jpg" becomes that
                // base followed by "img/a.jpg".
                if (list.get(position).imageUri == null || list.get(position).imageUri.length() == 0){
                    Glide.with(context).load(list.get(position).videoUri).apply(options).into(holder.mImage_video);
                }else {
                    String image = list.get(position).imageUri;
                    if (image.startsWith("http")){
                        Glide.with(context).load(list.get(position).imageUri).apply(options).into(holder.mImage_video);
                    }else {
                        Glide.with(context).load("http://app.example/app/sys/common/static/" + image).apply(options).into(holder.mImage_video);
                    }
                }

                Glide.with(context).load(R.drawable.find_user).into(holder.image_head);
                holder.mTextTitle.setText(list.get(position).title + "");
                holder.mTextAuthor.setText(list.get(position).author);
                holder.mText_bo.setText(list.get(position).pageView + "");
                holder.mText_ping.setText(list.get(position).pingnum + "");
                // Splits seconds into minutes and seconds, padding the seconds with a zero when
                // needed: 125 gives 2 and 5, shown as "2:05", while 130 gives "2:10" with no
                // padding.
                if (list.get(position).duration % 60 >= 10) {
                    holder.mText_time.setText((list.get(position).duration / 60) + ":" + list.get(position).duration % 60);
                } else {
                    holder.mText_time.setText((list.get(position).duration / 60) + ":" + 0 + list.get(position).duration % 60);
                }

                // The listener reads list.get(position) at tap time, so if the list changes
                // without a rebind, the tap opens whatever item now sits at that index.
                holder.mLinear_click.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, VideosActivity.class);
                        intent.putExtra("id", list.get(position).id);
                        intent.putExtra("tableName", list.get(position).tablename);
                        context.startActivity(intent);
                    }
                });

                break;
            case 1:
                // findViewById returns null for ids missing from the inflated layout, so this
                // check skips ad binding on holders whose layout has no ad frame.
                if (holder.mFrame_ad != null){
                    holder.mFrame_ad.removeAllViews();
                    if (list.get(position).nativeExpressADView == null) {
                        LogU.e("(nativeExpressADView == null)");
                        return;
                    }
                    mAdViewPositionMap.put(list.get(position).nativeExpressADView, position); // 保存广告位置信息
                    if (holder.mFrame_ad.getChildCount() > 0 && holder.mFrame_ad.getChildAt(0) == list.get(position).nativeExpressADView) {
                    } else {
                        if (holder.mFrame_ad.getChildCount() > 0) {
                            holder.mFrame_ad.removeAllViews();
                        }
                        // An ad view recycled from another card still has that card's frame as its
                        // parent, and addView throws for a view that already has one, so it is
                        // detached first.
                        if (list.get(position).nativeExpressADView.getParent() != null) {
                            ((ViewGroup)list.get(position).nativeExpressADView.getParent()).removeView(list.get(position).nativeExpressADView);
                        }
                        holder.mFrame_ad.addView(list.get(position).nativeExpressADView);
                        list.get(position).nativeExpressADView.render();
                    }
                }
                break;
        }
    }

    /**
     * One holder serves both layouts; any field whose id the inflated layout lacks stays null.
     */
    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImage_video, image_head;
        private TextView mTextTitle, mTextAuthor, mText_bo, mText_ping,mText_time;
        private LinearLayout mLinear_click;
        private FrameLayout mFrame_ad;

        public SecKillViewHolder(@NonNull View itemView) {
            super(itemView);
            image_head = itemView.findViewById(R.id.image_head);
            mImage_video = itemView.findViewById(R.id.mImage_video);
            mTextTitle = itemView.findViewById(R.id.mText_title);
            mTextAuthor = itemView.findViewById(R.id.mText_Author);
            mText_bo = itemView.findViewById(R.id.mText_bo);
            mText_ping = itemView.findViewById(R.id.mText_ping);
            mText_time = itemView.findViewById(R.id.text_time);
            mLinear_click = itemView.findViewById(R.id.mLinear_click);
            mFrame_ad = itemView.findViewById(R.id.mFrame_ad);
        }
    }

}
