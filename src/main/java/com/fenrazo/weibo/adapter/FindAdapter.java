/*
 * Renders the discover feed from FindAdBean rows whose type field picks one of three layouts: a
 * category section with a nested grid, a native express ad slot, or a single post with images,
 * author and counts. getItemViewType returns that type, so onCreateViewHolder inflates the
 * matching layout and onBindViewHolder fills it through one shared holder class that looks up
 * every view id. mAdViewPositionMap records each ad view's row position as ad rows bind; it can be
 * read or replaced from outside, and removeAd drops both the entry and the row. Taps either start
 * category or detail activities directly or report the row position to the OnItemClickListener.
 */
package com.fenrazo.weibo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.bean.FindAdBean;
import com.fenrazo.weibo.bean.FindBean;
import com.fenrazo.weibo.find.ElementActivity;
import com.fenrazo.weibo.find.JokeActivity;
import com.fenrazo.weibo.find.JokeDetailsActivity;
import com.fenrazo.weibo.find.PhotopActivity;
import com.fenrazo.weibo.net.DiscoverMoreBean;
import com.fenrazo.weibo.user.OnDislikeListener;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.util.ad.TTAdUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Each FindAdBean is one row. Its type field (0, 1 or 2) chooses the layout, and binding reads
     * only the fields for that type.
     */
    private List<FindAdBean> list;
    private OnItemClickListener onItemClickListener;  //点击事件


    /**
     * Maps each express ad view to the row position it was last bound at. Entries are added in
     * onBindViewHolder and removed in removeAd.
     */
    Map<NativeExpressADView, Integer> mAdViewPositionMap = new HashMap<>();

    public FindAdapter(Context context, List<FindAdBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);

    }

    public Map<NativeExpressADView, Integer> getAdViewMap() {
        return mAdViewPositionMap;
    }

    /**
     * Replaces the map as a whole; later binds and removeAd act on the new map.
     */
    public void setmAdViewPositionMap(Map<NativeExpressADView, Integer> mAdViewPositionMap) {
        this.mAdViewPositionMap = mAdViewPositionMap;
    }


    /**
     * position must index the ad row in list. notifyDataSetChanged rebinds every visible row, so
     * ad rows still shown record their new positions again.
     */
    public void removeAd(int position, NativeExpressADView expressADView) {
        mAdViewPositionMap.remove(expressADView);
        list.remove(position);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type is the view type, so RecyclerView keeps a separate holder pool per
        // layout and each bind gets a holder of the matching layout.
        return list.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Type 0 is a category section, 1 an ad slot and 2 a single post. Any other type leaves
        // view null, which the RecyclerView.ViewHolder constructor rejects.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.adapter_rvfind, parent, false);
                break;
            case 1:
                view = inflater.inflate(R.layout.adapter_itemad2, parent, false);
                break;
            case 2:
                view = inflater.inflate(R.layout.adapter_crosstalk, parent, false);
                break;
        }

        // One holder class serves all three layouts. findViewById leaves null any field whose id
        // is missing from the inflated layout.
        return new SecKillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SecKillViewHolder viewHolder = (SecKillViewHolder) holder;

        int type = list.get(position).type;
        switch (type) {
            case 0:
                viewHolder.mText.setText(list.get(position).categoryName);

                List<FindBean.ResultBean.DiscoverItemListBean> categoryItems = list.get(position).discoverItemList;
                // Reset to visible on each bind, because a recycled holder last bound to a
                // category 4 section would still have it hidden.
                viewHolder.view.setVisibility(View.VISIBLE);
                // categoryType 3 uses a two-column grid of RvMirrorAdapter, 4 uses a single column
                // of RvCrosstalkAdapter, and any other value uses a two-column grid of
                // RvWomanAdapter. A new layout manager and adapter are created on every bind.
                if (list.get(position).categoryType == 3) {
                    viewHolder.more.setText("更多写真");
                    viewHolder.mRecyc_recyc.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
                    RvMirrorAdapter rvMirrorAdapter = new RvMirrorAdapter(context, categoryItems);
                    viewHolder.mRecyc_recyc.setAdapter(rvMirrorAdapter);
                } else if (list.get(position).categoryType == 4) {
                    viewHolder.more.setText("更多段子");
                    viewHolder.view.setVisibility(View.GONE);
                    viewHolder.mRecyc_recyc.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
                    RvCrosstalkAdapter rvCrosstalkAdapter = new RvCrosstalkAdapter(context, categoryItems);
                    viewHolder.mRecyc_recyc.setAdapter(rvCrosstalkAdapter);
                } else {
                    viewHolder.more.setText("更多视频");
                    viewHolder.mRecyc_recyc.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
                    RvWomanAdapter rvWomanAdapter = new RvWomanAdapter(context, categoryItems);
                    viewHolder.mRecyc_recyc.setAdapter(rvWomanAdapter);
                }
                // Reads categoryType again at click time through the position captured at bind,
                // and follows the same three-way choice as above for the "more" target.
                viewHolder.mRela_more_find.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (list.get(position).categoryType == 3) {
                            context.startActivity(new Intent(context, PhotopActivity.class));
                        } else if (list.get(position).categoryType == 4) {
                            context.startActivity(new Intent(context, JokeActivity.class));
                        } else {
                            // Only this branch passes extras: categoryType and categoryName tell
                            // ElementActivity which category to show.
                            Intent elementsintent = new Intent(context, ElementActivity.class);
                            elementsintent.putExtra("categoryType", list.get(position).categoryType);
                            elementsintent.putExtra("categoryName", list.get(position).categoryName);
                            context.startActivity(elementsintent);
                        }
                    }
                });

                break;
            case 1:
                // mFrame_ad is null when the inflated layout has no such id, and then the row
                // binds nothing.
                if (viewHolder.mFrame_ad != null) {
                    if (list.get(position).nativeExpressADView == null) {
                        LogU.e("(nativeExpressADView == null)");
                        return;
                    }
                    // Recorded before the early return below, so the map stays current even when
                    // the same ad is already attached.
                    mAdViewPositionMap.put(list.get(position).nativeExpressADView, position); // 广告在列表中展示的位置
                    // The same ad view is already attached to this holder, so it is neither
                    // re-added nor rendered again.
                    if (viewHolder.mFrame_ad.getChildCount() > 0
                            && viewHolder.mFrame_ad.getChildAt(0) == list.get(position).nativeExpressADView) {
                        return;
                    }
                    if (viewHolder.mFrame_ad.getChildCount() > 0) {
                        viewHolder.mFrame_ad.removeAllViews();
                    }
                    // A view can have only one parent. An ad still attached to another holder's
                    // container is detached first, because addView would throw otherwise.
                    if (list.get(position).nativeExpressADView.getParent() != null) {
                        ((ViewGroup) list.get(position).nativeExpressADView.getParent()).removeView(list.get(position).nativeExpressADView);
                    }
                    viewHolder.mFrame_ad.addView(list.get(position).nativeExpressADView);
                    // render runs only when the ad view has just been attached to this container.
                    list.get(position).nativeExpressADView.render();
                }
                break;
            case 2:
                // Declared final so the click listeners below can read the post after bind
                // returns.
                final DiscoverMoreBean.ResultBean.DiscoverItemListBean discoverItemListBean = list.get(position).discoverbean;

                // options rounds content images with a 10px radius. avatarOptions uses 500px, which
                // makes any avatar up to 1000px on a side fully round.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_launcher_background);
                RequestOptions.circleCropTransform();
                options.transforms(new CenterCrop(), new RoundedCorners(10));
                RequestOptions avatarOptions = new RequestOptions();
                avatarOptions.placeholder(R.drawable.ic_launcher_background);
                RequestOptions.circleCropTransform();
                avatarOptions.transforms(new CenterCrop(), new RoundedCorners(500));
                //图片
                if (discoverItemListBean.getImg() != null) {
                    // getImg holds one or more comma-separated paths. Example: "a.jpg" gives one
                    // path shown in mImage_video, while "a.jpg,b.jpg,c.jpg" gives three paths
                    // shown in a three-column grid.
                    String[] split = discoverItemListBean.getImg().split(",");
                    List<String> imagePaths = new ArrayList<>();
                    if (split.length == 1) {
                        viewHolder.mImage_video.setVisibility(View.VISIBLE);
                        viewHolder.mRecyc_attention.setVisibility(View.GONE);
                        // For a single video path, frame(100000) asks Glide for the frame at
                        // 100000 microseconds, which is 0.1 s, as the thumbnail.
                        if (split[0].contains(".mp4")) {
                            Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(100000))
                                    .load(discoverItemListBean.getImg()).apply(options).into(viewHolder.mImage_video);
                        } else {
                            Glide.with(context).load(discoverItemListBean.getImg()).apply(options).into(viewHolder.mImage_video);
                        }

                    } else {
                        for (int i = 0; i < split.length; i++) {
                            imagePaths.add(split[i]);
                        }
                        viewHolder.mRecyc_attention.setVisibility(View.VISIBLE);
                        viewHolder.mImage_video.setVisibility(View.GONE);
                        // Each bind builds a new grid and a new RvCrosstalkImageAdapter from the
                        // split paths.
                        GridLayoutManager layoutManager = new GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false);
                        viewHolder.mRecyc_attention.setLayoutManager(layoutManager);
                        RvCrosstalkImageAdapter rvCrosstalkImageAdapter = new RvCrosstalkImageAdapter(context, imagePaths);
                        viewHolder.mRecyc_attention.setAdapter(rvCrosstalkImageAdapter);
                    }

                } else {
                    LogU.d("bean.getImg()=null");
                    // With no image, both image views are hidden so a recycled holder shows no
                    // leftover pictures.
                    viewHolder.mRecyc_attention.setVisibility(View.GONE);
                    viewHolder.mImage_video.setVisibility(View.GONE);
                }

                // Only the last three characters are checked, so for several paths only the last
                // one decides whether the play icon shows. A null or shorter getImg hides the
                // icon.
                if (discoverItemListBean.getImg() != null && discoverItemListBean.getImg().endsWith("mp4")) {
                    viewHolder.ll_starts.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.ll_starts.setVisibility(View.GONE);
                }


                Glide.with(context).load(discoverItemListBean.getAuthorAvatar()).apply(avatarOptions).into(viewHolder.image_head);
                viewHolder.mTextTitle.setText("" + discoverItemListBean.getTitle());
                viewHolder.mTextAuthor.setText(discoverItemListBean.getAuthorName());
                // The like, comment and share counts are prefixed with "" to become text. The
                // share count goes into mText_time.
                viewHolder.mText_bo.setText("" + discoverItemListBean.getLikeNum());

                viewHolder.mText_ping.setText("" + discoverItemListBean.getCommentNum());
                viewHolder.mText_time.setText("" + discoverItemListBean.getShareNum());
                // Reports the position captured at bind to the listener; with no listener set, the
                // tap does nothing.
                viewHolder.mLinear_like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
                viewHolder.mLinear_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the post's detail screen, passing its id and tableName as extras.
                        Intent intent = new Intent(context, JokeDetailsActivity.class);
                        intent.putExtra("id", discoverItemListBean.getId());
                        intent.putExtra("tableName", discoverItemListBean.getTableName());
                        context.startActivity(intent);
                    }
                });


                break;
        }

    }


    /**
     * Binds TTAdUtils listeners to the row's TTNativeExpressAd with mFrame_ad as the container,
     * then renders the ad. Choosing a dislike option (onSelected) clears the container, removes
     * the row at the position the callback reports and refreshes the whole list.
     */
    private void showTTAD(int position, final SecKillViewHolder holder) {
        final FindAdBean adBean = list.get(position);
        final TTNativeExpressAd ad = adBean.ad;
        TTAdUtils.getInstance().bindAdListener(context, ad, holder.mFrame_ad, position, new OnDislikeListener() {
            @Override
            public void onItemClick(int position) {

            }

            @Override
            public void onSelected(int position) {
                holder.mFrame_ad.removeAllViews();
                list.remove(position);
                notifyDataSetChanged();
            }

            @Override
            public void onCancel() {

            }
        });

        ad.render(); // 调用render开始渲染广告
    }

    /**
     * Returns a representative frame of the video at path through
     * MediaMetadataRetriever.getFrameAtTime with no time argument.
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        return media.getFrameAtTime();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        private TextView mText;
        private RelativeLayout mRela_more_find;
        private TextView more;
        private RecyclerView mRecyc_recyc;
        private FrameLayout mFrame_ad; //广告
        private View view;
        private ImageView ll_starts;
        private ImageView image_head;
        private ImageView mImage_video;
        private TextView mTextTitle;
        private TextView mTextAuthor;
        private TextView mText_bo;
        private LinearLayout mLinear_like;
        private TextView mText_ping;
        private TextView mText_time;
        private LinearLayout mLinear_details;
        private RecyclerView mRecyc_attention;

        public SecKillViewHolder(View view) {
            super(view);

            mText = view.findViewById(R.id.mText);
            more = view.findViewById(R.id.more);
            mRela_more_find = view.findViewById(R.id.mRela_more_find);
            mRecyc_recyc = view.findViewById(R.id.mRecyc_recyc);
            this.view = view.findViewById(R.id.view);
            mFrame_ad = view.findViewById(R.id.mFrame_ad);
            image_head = view.findViewById(R.id.image_head);
            mImage_video = view.findViewById(R.id.mImage_video);
            mTextTitle = view.findViewById(R.id.mText_title);
            mTextAuthor = view.findViewById(R.id.mText_Author);
            mText_bo = view.findViewById(R.id.mText_bo);
            mText_ping = view.findViewById(R.id.mText_ping);
            // mText_time is bound to the text_time id.
            mText_time = view.findViewById(R.id.text_time);
            mRecyc_attention = view.findViewById(R.id.mRecyc_attention);
            mLinear_like = view.findViewById(R.id.mLinear_like);
            mLinear_details = view.findViewById(R.id.mLinear_details);
            ll_starts = view.findViewById(R.id.ll_starts);

        }
    }
}
