/*
 * Feeds a RecyclerView with a list of short-video cards and native ad cards, picking a layout from
 * each item's type and binding video cards to a MyVideoPlayers player, a cover image, author
 * details and counters. Binding a position also asks the shared proxy cache to preload the next
 * item's video, and binding position 0 starts playback. Clicks go through a token check and are
 * then either reported to an OnItemClickListener by view id or turned into Retrofit calls (follow,
 * like, play report). The Rx callbacks of those calls update the items list and the views passed
 * in. State shared across binds includes the cached player width and height, the last bound
 * attention button and the last clicked comment count view.
 */
package com.fenrazo.weibo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.danikula.videocache.HttpProxyCacheServer;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.AuthorPayDataBean;
import com.fenrazo.weibo.bean.Item;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.UserPlayBehaviorBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.dialog.VipDialog;
import com.fenrazo.weibo.view.myvideo.JZMediaExo;
import com.fenrazo.weibo.view.myvideo.MyVideoPlayers;
import com.fenrazo.weibo.view.myvideo.OnVideoCompleListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class VideoItemAdapter extends RecyclerView.Adapter<VideoItemAdapter.ItemHolder> {
    public List<Item> items;
    public Context context;
    /**
     * Player size used to scale covers. Both stay 0 until a cover finishes loading on a laid-out
     * player, and then keep that first player's size for every later card.
     */
    public int width = 0;
    public int height = 0;

    public int maxVisibleCount = 4;

    /**
     * One holder type serves both layouts. findViewById returns null for ids that are not in the
     * inflated layout, so an ad card leaves the video fields null and a video card leaves the ad
     * fields null.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public NativeAdContainer adContainer;
        public TextView adTitleView;
        public ImageView adImageView;
        public ImageView authorAvatar;
        public TextView authorNameView;
        public TextView titleView;
        public MyVideoPlayers videoPlayer;
        public ImageView coverView;
        public ImageView attentionButton;
        public ImageView likeIcon;
        public TextView likeCountView;
        public TextView commentCountView;
        public ImageView commentIcon;
        public ImageView shareIcon;
        public TextView tagView2;
        public ImageView moreButton;
        public TextView adDescView;
        public MediaView mediaView;
        public TextView adExtraView;
        public Button adButton;
        public RelativeLayout adTagLayout;
        public RelativeLayout memberLayout;
        public TextView tagView1;
        public ImageView shareButton;
        public TextView vipLabel;
        public ConstraintLayout rightLayout;
        public ConstraintLayout bottomLayout;
        public ConstraintLayout topLayout;

        public ItemHolder(View itemView, int viewType) {
            super(itemView);

            // Ad card views. These ids resolve only in the native ad layout.
            mediaView = itemView.findViewById(R.id.gdt_media_view);
            adTitleView = itemView.findViewById(R.id.ad_title);
            adTagLayout = itemView.findViewById(R.id.ad_tag_layout);
            adImageView = itemView.findViewById(R.id.img_poster);
            adDescView = itemView.findViewById(R.id.ad_desc);
            adExtraView = itemView.findViewById(R.id.ad_action);
            adButton = itemView.findViewById(R.id.btn_cta);
            adContainer = itemView.findViewById(R.id.native_ad_container);


            // Video card views, found in the video list layout.
            videoPlayer = itemView.findViewById(R.id.videoplayer);
            authorAvatar = itemView.findViewById(R.id.hc_write_avatar);
            moreButton = itemView.findViewById(R.id.iv_more);
            likeCountView = itemView.findViewById(R.id.tv_follow_number);
            commentCountView = itemView.findViewById(R.id.tv_comment_number);
            likeIcon = itemView.findViewById(R.id.hc_cb_heart);
            commentIcon = itemView.findViewById(R.id.hc_cb_comment);
            shareIcon = itemView.findViewById(R.id.mImage_gift);
            authorNameView = itemView.findViewById(R.id.hc_write_name);
            titleView = itemView.findViewById(R.id.video_title);
            coverView = itemView.findViewById(R.id.player_write);//没用
            attentionButton = itemView.findViewById(R.id.player_attention);

            topLayout = itemView.findViewById(R.id.player_top_layout);
            bottomLayout = itemView.findViewById(R.id.attation_layout);
            vipLabel = itemView.findViewById(R.id.tv_vip_label);
            rightLayout = itemView.findViewById(R.id.write_layout);
            shareButton = itemView.findViewById(R.id.iv_share);
            tagView1 = itemView.findViewById(R.id.tv_tag_label);
            tagView2 = itemView.findViewById(R.id.tv_tag_label_write);
            memberLayout = itemView.findViewById(R.id.itemview_linear_member_final);
        }
    }

    /**
     * Reads the device id and the stored username from preferences, then requests the pay amount
     * right away. The token is assigned before loadPayMoney runs, so that request carries it.
     */
    public VideoItemAdapter(Context context, List<Item> items, String token, String identification) {
        this.context = context;
        this.token = token;
        this.items = items;
        this.identification = identification;
        deviceId = SPreferencesUtils.getDeviceId(context).toString();
        username = SPreferencesUtils.getPreference(this.context, "username", "").toString();
        loadPayMoney();
    }
    /**
     * Like flag of the most recently bound item. It is overwritten on every bind and then read to
     * choose the heart icon.
     */
    public String userLikeFlag;
    public String deviceId;
    public String token;
    public String username;

    /**
     * Sent unchanged with every play report.
     */
    public String identification;
    /**
     * Item.type decides the layout: 0 is a video card and 1 is a native ad card.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;


        // Type 0 inflates the video card and type 1 inflates the ad card. The view is inflated
        // without attaching it, so the RecyclerView can add it itself.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.network_item_video_list, parent, false);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.glide_item_native_ad, parent, false);
                break;
        }

        return new ItemHolder(view, viewType);
    }

    /**
     * Only swaps the list reference. Nothing here notifies the RecyclerView of the change.
     */
    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {

        // Before position n is bound, the item at n + 1 is passed to the proxy cache's preLoad
        // with 15 if it has a video url, so scrolling on finds part of that video already cached.
        // The last position has no next item and skips this step. For example, binding position 3
        // of 5 preloads item 4.
        HttpProxyCacheServer proxy = MyApplication.getProxyCacheServer(context);
        if (position + 1 < getItemCount()) {
            Item item = getItem(position + 1);
            if (!TextUtils.isEmpty(item.getVideoUri())) {
                proxy.preLoad(item.getVideoUri(), 15);
            }
        }

        // Only video cards get data bound. Ad cards stay as they were inflated.
        switch (getItemViewType(position)) {
            case 0:
                resolveNet(holder, position);
                break;
        }
    }

    /**
     * Binds one video card: player source, cover, member badge, avatar, counters, follow and like
     * state, and every click listener. Each listener keeps the position from this bind.
     */
    private void resolveNet(@NonNull ItemHolder holder, int position) {
        // 1. 设置视频信息
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.topLayout.setVisibility(View.VISIBLE);
        String Url = items.get(position).getVideoUri();
        // An item without a video url returns here. The rest of the recycled card (texts, icons,
        // listeners) keeps whatever an earlier bind of this holder set.
        if (TextUtils.isEmpty(Url)) {
            return;
        }
        // Items from the mm_video or wb_video tables are set up with the title ss. For these,
        // .m3u8 urls go through a JZDataSource with the player's default engine and other urls go
        // through JZMediaExo. Items from any other table use the plain setUp with an empty title.
        if (items.get(position).getTablename().equals("mm_video") || items.get(position).getTablename().equals("wb_video")) {
            if (Url.contains(".m3u8")) {
                holder.videoPlayer.setUp(new JZDataSource(Url, "ss"), Jzvd.SCREEN_NORMAL);
            } else {
                holder.videoPlayer.setUp(Url, "ss", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            }

        } else {
            holder.videoPlayer.setUp(Url, "", Jzvd.SCREEN_NORMAL);

        }
        String screenshots = items.get(position).getVideoImgUrl();
        if (!TextUtils.isEmpty(screenshots)) {
            holder.videoPlayer.thumb.setVisibility(View.VISIBLE);
            Glide.with(context).load(screenshots)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull @NotNull Drawable resource, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                            // Skipped when the holder has since been bound to another video.
                            if (resource != null && holder.videoPlayer.jzDataSource != null
                                    && Url.equals(String.valueOf(holder.videoPlayer.jzDataSource.getCurrentUrl()))) {
                                // A cover smaller than the player in both dimensions is stretched
                                // with FIT_XY. If its width/height ratio is above 0.65 it gets the
                                // player width and a height that keeps the ratio; otherwise it
                                // fills the whole player. Any larger cover keeps its own size,
                                // centered. Example: in a 1080x1920 player, a 720x405 cover (ratio
                                // about 1.78) becomes 1080 by 1080*405/720 = 607, while a 360x640
                                // cover (ratio 0.5625) fills 1080x1920.
                                int imgWidth = resource.getMinimumWidth();
                                int imgHeight = resource.getMinimumHeight();
                                double scalw = imgWidth / (double) imgHeight;
                                ViewGroup.LayoutParams params = holder.videoPlayer.thumb.getLayoutParams();
                                // The player size is read once and reused for every card. If the
                                // player has not been laid out yet, both reads give 0 and the
                                // check runs again on the next cover.
                                if (height == 0 && width == 0) {
                                    width = holder.videoPlayer.getWidth();
                                    height = holder.videoPlayer.getHeight();
                                }
                                if (imgWidth < width && imgHeight < height) {
                                    if (scalw > 0.65) {
                                        params.height = width * imgHeight / imgWidth;
                                        params.width = width;
                                    } else {
                                        params.height = height;
                                        params.width = width;

                                    }
                                    holder.videoPlayer.thumb.setScaleType(ImageView.ScaleType.FIT_XY);
                                } else {
                                    params.height = imgHeight;
                                    params.width = imgWidth;
                                    holder.videoPlayer.thumb.setScaleType(ImageView.ScaleType.CENTER);
                                }
                                holder.videoPlayer.thumb.setLayoutParams(params);
                                holder.videoPlayer.thumb.setImageDrawable(resource);

                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        } else {
            // Without a cover url the thumb view is still made visible, but no image is loaded
            // into it.
            holder.videoPlayer.thumb.setVisibility(View.VISIBLE);
        }
        // The member layout is shown only when the item's member flag is true and hidden (GONE)
        // otherwise.
        if (items.get(position).isMemberFlag() == true) {
            holder.memberLayout.setVisibility(View.VISIBLE);
        } else {
            holder.memberLayout.setVisibility(View.GONE);
        }
        ImageLoaderUtils.loadCircleImage(context, holder.authorAvatar, items.get(position).getImageUri());
        // Only position 0 starts playing as soon as it is bound.
        if (position == 0) {
            holder.videoPlayer.startVideo();
        }
        // The completion listener is static on MyVideoPlayers, so each bind replaces it;
        // completion is reported for the item whose video the current player holds.
        MyVideoPlayers.setOnVideoCompleListener(new OnVideoCompleListener() {
            @Override
            public void onAutoCompletion() {
                // The finished video is matched to an item by url. The first item whose video url
                // equals the current player's url is reported, with the player's video time cast
                // to int. If urls repeat, the earliest item always gets the credit.
                if (items != null && items.size() > 0 && Jzvd.CURRENT_JZVD instanceof MyVideoPlayers
                        && Jzvd.CURRENT_JZVD.jzDataSource != null) {
                    MyVideoPlayers played = (MyVideoPlayers) Jzvd.CURRENT_JZVD;
                    String playedUrl = String.valueOf(played.jzDataSource.getCurrentUrl());
                    for (Item playedItem : items) {
                        if (playedUrl.equals(playedItem.getVideoUri())) {
                            long videoTime = played.getVideoTime();
                            uploadPlayBehavior(playedItem.getId(), (int) videoTime);
                            break;
                        }
                    }
                }

            }
        });
        // 2. 设置点赞
        holder.likeCountView.setText(items.get(position).getLikenum());
        // Like and comment counts are kept as strings on the item and shown as they are.
        holder.commentCountView.setText(items.get(position).getPingnum());
        holder.titleView.setText(items.get(position).getTitle());
        // The author name is shown with a leading @.
        holder.authorNameView.setText("@" + items.get(position).getAuthor());
        userLikeFlag = items.get(position).getUserLikeFlag();
        //已经关注了就不显示关注按钮
        if (TextUtils.isEmpty(items.get(position).getAttentionType()) || !items.get(position).getAttentionType().equals("1")) {
            // The follow button and its text label show for any attention type other than "1",
            // including empty or null.
            holder.attentionButton.setVisibility(View.VISIBLE);
            holder.itemView.findViewById(R.id.tv_attention_word).setVisibility(View.VISIBLE);
        } else {
            holder.attentionButton.setVisibility(View.GONE);
            holder.itemView.findViewById(R.id.tv_attention_word).setVisibility(View.GONE);
        }

        // A flag of "1" loads the filled icon_love_q; anything else loads the empty icon_love_d.
        // The like click below uses the same test to pick the next flag.
        if (TextUtils.isEmpty(userLikeFlag) || !userLikeFlag.equals("1")) {
            Glide.with(context).load(R.drawable.icon_love_d).into(holder.likeIcon);
        } else {
            Glide.with(context).load(R.drawable.icon_love_q).into(holder.likeIcon);
        }
        // The VIP label follows a global flag. INVISIBLE rather than GONE keeps its space in the
        // layout.
        if (MyConstants.isShowVip) {
            holder.vipLabel.setVisibility(View.VISIBLE);
        } else {
            holder.vipLabel.setVisibility(View.INVISIBLE);
        }

        // 3. 设置监听器（点赞、评论、分享、头像）
        bindClickListener(holder.tagView1, position);
        bindClickListener(holder.tagView2, position);
        bindClickListener(holder.shareButton, position);  // 分享
        bindClickListener(holder.rightLayout, position);
        bindClickListener(holder.vipLabel, position);
        bindClickListener(holder.moreButton, position); // 更多按钮
        bindClickListener(holder.bottomLayout, position);

        // 头像点击跳转
        holder.authorAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token means the user is not logged in and shows the logout popup.
                // Otherwise, if the fast double click guard passes, playback is paused and the
                // author's page opens with authorId. The context must be an Activity for the cast
                // to work.
                if (TextUtils.isEmpty(token)) {
                    ToolsUtil.showLogoutPopup(context);
                } else if (!ClickHelper.isFastDoubleClick()) {
                    Jzvd.goOnPlayOnPause();
                    Intent intent = new Intent(context, PersonalActivity.class);
                    intent.putExtra("authorId", items.get(position).authorId);
                    ((Activity) context).startActivity(intent);
                }
            }
        });

        // Holds only the last bound card's follow button. follow hides the button passed to it,
        // not this field.
        attentionView = holder.attentionButton;
        // Unlike the bindClickListener clicks, this click also records the card's count view
        // before reporting the icon id.
        holder.commentIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(token)) {
                    ToolsUtil.showLogoutPopup(context);
                } else if (itemClickListener != null) {
                    // The comment count view is remembered so a later setCommentCount call can
                    // update this card.
                    countView = holder.commentCountView;
                    itemClickListener.onItemClick(holder.commentIcon.getId(), position);
                }
            }
        });

        holder.attentionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(token)) {
                    ToolsUtil.showLogoutPopup(context);
                } else if (!ClickHelper.isFastDoubleClick()) {
                    // A follow request is sent only when the attention type is empty or "0". Any
                    // other value, including "1", does nothing.
                    String state = items.get(position).getAttentionType();
                    if (TextUtils.isEmpty(state) || state.equals("0")) {
                        follow(items.get(position).getAuthorId(), position, holder.attentionButton);
                    }
                }

            }
        });
        // 点赞
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(token)) {
                    ToolsUtil.showLogoutPopup(context);
                } else if (!ClickHelper.isFastDoubleClick()) {
                    // The new flag is the opposite of the stored one: anything but "1" sends "1"
                    // (like), and "1" sends "0" (unlike).
                    String is_like = items.get(position).getUserLikeFlag();
                    String id = items.get(position).getId();
                    String tableName = items.get(position).getTablename();
                    if (TextUtils.isEmpty(is_like) || !is_like.equals("1")) {
                        sendLike(position, "1", id, tableName, holder.likeIcon, holder.likeCountView);
                    } else {
                        sendLike(position, "0", id, tableName, holder.likeIcon, holder.likeCountView);
                    }
                }
            }
        });
    }

    /**
     * Set by loadPayMoney on a 200 response. It stays 0 until then, or if the request fails.
     */
    public int payWorksMoney;
    public ImageView attentionView;

    /**
     * Reports a finished play of worksId with its running time, and does nothing without a token.
     * A missing device id is read again from preferences before the request is built. The os type
     * and the two header values are fixed on every call.
     */
    public void uploadPlayBehavior(String worksId, int runTime) {
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = SPreferencesUtils.getDeviceId(context).toString();
        }
        UserPlayBehaviorBean bean = new UserPlayBehaviorBean();
        bean.setDeviceId(deviceId);
        bean.setOsType("1");
        bean.setIdentification(identification);
        bean.setWorksId(worksId);
        bean.setRunningTime(runTime);
        RetrofitUtils.getVideoApiService()
                .uploadUserPlayBehavior(token, "ANDROID", "11", bean)
                .compose(RxHelper.ioMainTransformer(context))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean loginBean) {
                        // Only a result of "1" leads on to the VIP dialog check. Failures are
                        // ignored.
                        if (!TextUtils.isEmpty(loginBean.getResult()) && loginBean.getResult().equals("1")) {
                            showVipDialogIfNeeded();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                    }
                });
    }

    /**
     * Fetches the pay amount with the current token. Since the constructor calls it, the value
     * arrives asynchronously after construction returns.
     */
    public final void loadPayMoney() {
        RetrofitUtils.getFindService()
                .getAuthorPayData(token)
                .compose(RxHelper.ioMainTransformer(context))
                .subscribe(new BaseObserver<AuthorPayDataBean>() {
                    @Override
                    public void onSuccess(AuthorPayDataBean loginBean) {
                        if (loginBean.getCode()==200) {
                            payWorksMoney = loginBean.getResult().getPayWorksMoney();
                        }
                    }
                    @Override
                    public void onFailed(Throwable throwable) {
                    }
                });
    }

    /**
     * Follows authorId and shows the server message whatever the response. On code 200, every item
     * by that author is marked followed, not just the clicked card, so other cards hide their
     * button when they are next bound.
     */
    public final void follow(String authorId, int position, ImageView attentionView) {
        RetrofitUtils.getFindService()
                .addWbAttention(token, authorId)
                .compose(RxHelper.ioMainTransformer(context))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        TToast.show(context, noDataBean.getMessage());
                        if (noDataBean.getCode() == 200) {
                            for (int i = 0; i < items.size(); i++) {
                                if (authorId.equals(items.get(i).getAuthorId())) {
                                    items.get(i).setAttentionType("1");
                                }
                            }
                            // The MessageRefresh with code 4 and the author id is posted sticky,
                            // so EventBus subscribers that register later still receive the latest
                            // one.
                            MessageRefresh followMessage = new MessageRefresh(4);
                            followMessage.setMessage(authorId);
                            followMessage.setLoading(true);
                            EventBus.getDefault().postSticky(followMessage);
                            // The adapter is not notified, so the clicked card's button and the
                            // label in the same parent are hidden directly.
                            attentionView.setVisibility(View.GONE);
                            ((View) attentionView.getParent()).findViewById(R.id.tv_attention_word).setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        LogU.logError("onFailed=" + throwable.getLocalizedMessage());
                    }
                });
    }

    public Item getItem(int position) {
        return items.get(position);
    }

    /**
     * Sends a like ("1") or an unlike ("0") for the item's id and table. On code 200, the stored
     * count is parsed, moved by one in the flag's direction, saved back with the flag, and shown
     * in the view passed in. Example: likenum "12" becomes 13 with flag "1" or 11 with flag "0".
     */
    public final void sendLike(int position, String flag, String id, String tableName, ImageView likeIcon, TextView likeCountView) {
        RetrofitUtils.getFindService()
                .likeDynamic(token, id, tableName, flag)
                .compose(RxHelper.ioMainTransformer(context))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        if (noDataBean != null && noDataBean.getCode() == 200) {
                            int count;
                            if (flag.equals("0")) {
                                // Counts come from the items list at the captured position, not
                                // from the text currently shown in the view.
                                count = Integer.valueOf(items.get(position).getLikenum()) - 1;
                                Glide.with(context).load(R.drawable.icon_love_d).into(likeIcon);
                            } else {
                                count = Integer.valueOf(items.get(position).getLikenum()) + 1;
                                Glide.with(context).load(R.drawable.icon_love_q).into(likeIcon);
                            }
                            items.get(position).setLikenum(count + "");
                            items.get(position).setUserLikeFlag(flag);
                            likeCountView.setText(count + "");
                            TToast.show(context, noDataBean.getMessage());
                        } else {
                            TToast.show(context, noDataBean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        LogU.logError("onFailed=" + throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 统一点击监听器绑定方法
     */
    public final void bindClickListener(View targetView, final int position) {
        targetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(token)) {
                    ToolsUtil.showLogoutPopup(context);
                } else if (itemClickListener != null) {
                    itemClickListener.onItemClick(targetView.getId(), position);
                }
            }
        });
    }

    public OnItemClickListener itemClickListener;

    /**
     * Must be set before clicks that report through the listener can reach the host; until then
     * those clicks do nothing once the user is logged in.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Set only when a comment icon is clicked, so setCommentCount writes to the last card whose
     * comment icon was clicked.
     */
    public TextView countView;
    /**
     * Shows count as decimal text in that view.
     */
    public void setCommentCount(int count) {
        countView.setText(count + "");
    }
    /**
     * Shows the VIP dialog only when the context is MainActivity and its current tab is 0. Any
     * other context or tab does nothing.
     */
    public final void showVipDialogIfNeeded() {
        if (context instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) context;
            int currentTab = mainActivity.getCurrentTab();
            LogU.logDebug("showTabs=" + currentTab);
            if (currentTab == 0) {
                new VipDialog(context).showDialog();
            }
        }
    }

}
