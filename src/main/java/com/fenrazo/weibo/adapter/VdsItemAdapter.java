/*
 * Binds a feed of short-video records to RecyclerView rows, each with a player, a thumbnail,
 * author details and action buttons. The constructor reads the identification, device id and
 * username from preferences and starts an asynchronous fetch of payWorksMoney. onBindViewHolder
 * sets up the row's player, pre-caches the next row's video, sizes the thumbnail and wires the
 * click handlers. Follow and like clicks call the server, and on success they update both the
 * shared records list and the row's views. Any other action click is passed to an
 * OnItemClickListener set from outside, along with the view id and position. When token is empty,
 * every click handler opens login instead.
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
import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.AuthorPayDataBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.UserPlayBehaviorBean;
import com.fenrazo.weibo.bean.VideoPlayBean;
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
import com.fenrazo.weibo.view.myvideo.MyVideoPlay;
import com.fenrazo.weibo.view.myvideo.OnVideoCompleListener;

import java.util.List;

public class VdsItemAdapter extends RecyclerView. Adapter<VdsItemAdapter. ItemHolder> {

    /**
     * Shared row data, read by getItemCount and by the completion listener. The follow and like
     * callbacks change it in place, so a re-bound row shows the updated state.
     */
    public List<VideoPlayBean. ResultBean. RecordsBean> records;
    public Context context;
    public String token;
    public OnItemClickListener listener;
    /**
     * Set to the comment count view of the row whose comment button was tapped last, so
     * setCommentCount updates that row. It stays null until the first comment click.
     */
    public TextView commentView;
    /**
     * Overwritten on every bind with the bound record's like type, so it holds the value of the
     * row bound last. The like click handler reads the record itself instead.
     */
    public String likeType;
    /**
     * Player size taken from the first thumbnail that finishes loading. The pair 0,0 means it has
     * not been taken yet, and after that every row reuses the same size.
     */
    public int width = 0, height = 0;
    public String deviceId;
    public String username;
    public String identification;
    /**
     * Stays 0 until loadPayWorksMoney gets a reply with code 200.
     */
    public int payWorksMoney;


    public VdsItemAdapter(Context context, List<VideoPlayBean. ResultBean. RecordsBean> records, String token) {
        this.context = context;
        this.records = records;
        this.token = token;
        identification = SPreferencesUtils.getPreference(context,"identification","").toString();
        // Read once here; reportPlayTime reads it again if it is empty at that time.
        deviceId = SPreferencesUtils.getDeviceId(context).toString();
        username = SPreferencesUtils.getPreference(context, "username", "").toString();
        // Starts the request here; the field is filled later, on the main thread.
        loadPayWorksMoney();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * Sends a follow request for authorId. On code 200 every record by that author is marked
     * followed, so other rows by the same author hide their follow controls when they are bound
     * again. Failures are only logged. The server message is shown as a toast whatever the code.
     */
    public final void followAuthor(String authorId, int position, ImageView followButton) {
        RetrofitUtils.getFindService().addWbAttention(token,authorId)
                .compose(RxHelper. ioMainTransformer(context))
                .subscribe(new BaseObserver<NoDataBean>() {

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("onFailed=" + e. getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean model) {
                        TToast. show(context, model.getMessage());
                        if (model.getCode() == 200) {
                            // Mark every work of this author as followed
                            for(int i=0;i<records.size();i++){
                                if(authorId.equals(records.get(i).getAuthorId())){
                                    records.get(i).setAttentionType("1");
                                }
                            }
                            // The text_follow label is found through the button's parent, so the
                            // layout must keep it as a sibling of followButton.
                            followButton.setVisibility(View.GONE);
                            ((View) followButton.getParent()).findViewById(R.id.text_follow).setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * likeType is the target state: "1" likes and "0" unlikes. On code 200 the new count comes
     * from the record's stored like number, not from the view. For example, a stored "12" with
     * likeType "1" gives 13, and a stored "12" with likeType "0" gives 11. That count is written
     * to the record and to likeCountView. Storing likeType on the record makes the next tap toggle
     * back. Any other code only shows the message.
     */
    public final void likeWork(int position, String likeType, String worksId, String tableName, ImageView likeButton,TextView likeCountView) {
        RetrofitUtils.getFindService().likeDynamic(token,worksId,tableName,likeType)
                .compose(RxHelper.ioMainTransformer(context))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("onFailed=" + e. getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        if (noDataBean != null && noDataBean.getCode() == 200) {
                            int count=0;
                            if(likeType.equals("0")){
                               // Integer.valueOf parses the stored string, so the record's like
                               // number must be numeric text.
                               count = Integer.valueOf(records.get(position).getLikeNum()) - 1;
                               Glide. with(context).load(R.drawable.video_like_un).into(likeButton);
                            }else{
                                count = Integer.valueOf(records.get(position).getLikeNum()) + 1;
                                Glide. with(context).load(R.drawable.video_like_select).into(likeButton);
                            }
                            records.get(position).setStar("" + count);
                            records.get(position).setLikeType(likeType);
                            likeCountView.setText("" + count);
                            TToast. show(context,noDataBean.getMessage());
                        } else {
                            TToast. show(context,noDataBean.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns without a request when there is no token. The reply's result "1" is what can open
     * the VIP dialog. Failures are ignored.
     */
    public void reportPlayTime(String worksId, int playTime) {
        if(TextUtils.isEmpty(token)){
            return;
        }
        // Reads the device id again in case it was empty when the constructor ran.
        if(TextUtils.isEmpty(deviceId)){
            deviceId = SPreferencesUtils.getDeviceId(context).toString();
        }
        UserPlayBehaviorBean userPlayBehaviorBean = new UserPlayBehaviorBean();
        userPlayBehaviorBean.setDeviceId(deviceId);
        userPlayBehaviorBean.setOsType("1");
        userPlayBehaviorBean.setIdentification(identification);
        userPlayBehaviorBean.setWorksId(worksId);
        userPlayBehaviorBean.setRunningTime(playTime);
        RetrofitUtils.getReportApi().uploadUserPlayBehavior(token,"ANDROID","11",userPlayBehaviorBean)
                .compose(RxHelper. ioMainTransformer(context))
                .subscribe(new BaseObserver<NoDataBean> () {
                    @Override
                    public void onSuccess(NoDataBean model) {
                        // The isEmpty check comes first, so a null result never reaches equals.
                        if(!TextUtils.isEmpty(model.getResult()) && model.getResult().equals("1")){
                            showVipDialogIfNeeded();
                        }
                    }
                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * Asynchronous, and failures are ignored, so callers cannot rely on payWorksMoney being set
     * right after construction.
     */
    public final void loadPayWorksMoney(){
        RetrofitUtils.getFindService().getAuthorPayData(token).compose(RxHelper. ioMainTransformer(context)).subscribe(new BaseObserver<AuthorPayDataBean>(){

            @Override
            public void onSuccess(AuthorPayDataBean model) {
                if(model.getCode() == 200){
                    payWorksMoney = model.getResult().getPayWorksMoney();
                }
            }

            @Override
            public void onFailed(Throwable e) {

            }
        });
    }


    @Override
    public void onBindViewHolder(final ItemHolder viewHolder, int position) {
        // Pre-cache the next video
        if(position != 0){
            HttpProxyCacheServer proxy = MyApplication.getProxyCacheServer(context);
            // Only binds after position 0 preload, and only when a next record exists. With 5
            // items, binding position 2 preloads record 3, while binding position 4 preloads
            // nothing because 5 is not less than 5.
            if (position+1 < getItemCount()) {
                String url = records.get(position+1).getVideoUrl();
                if(!TextUtils.isEmpty(url)){
                    proxy.preLoad(url,10);
                }
            }
        }
        // Recycled holders may come back with these views in another state, so each bind resets
        // them.
        viewHolder.topLayout.setVisibility(View.VISIBLE);
        viewHolder.bottomLayout.setVisibility(View.VISIBLE);
        if(MyConstants.isDebug){
            viewHolder.debugView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE keeps the debug view's layout space, while GONE would give it up.
            viewHolder.debugView.setVisibility(View.INVISIBLE);
        }
        String videoUrl = records.get(position).getVideoUrl();
        // Rows without a video URL hide the player and skip its setup; the rest of the row is
        // still bound.
        viewHolder.player.setVisibility(TextUtils.isEmpty(videoUrl) ? View.INVISIBLE : View.VISIBLE);
        if(!TextUtils.isEmpty(videoUrl)){
        viewHolder.player.setLoop(true);
        // For mm_video and wb_video rows, m3u8 URLs go through a JZDataSource with the player's
        // default media engine, and other URLs use JZMediaExo. Rows from any other table always
        // use JZMediaExo with an empty title.
        if(records.get(position).getTableName().equals("mm_video") || records.get(position).getTableName().equals("wb_video")) {
            if(videoUrl.contains(".m3u8")){
                JZDataSource dataSource = new JZDataSource(videoUrl,"ss");
                viewHolder.player.setUp(dataSource,Jzvd.SCREEN_NORMAL);
            }else{
                viewHolder.player.setUp(videoUrl, "ss", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
            }
        }else{
            viewHolder.player.setUp(videoUrl, "", Jzvd.SCREEN_NORMAL, JZMediaExo.class);
        }
        }

        // Loads the thumbnail straight into the view first. The CustomTarget below replaces it
        // with a sized version when that load finishes.
        Glide. with(context).load(records.get(position).getVideoImgUrl()).into(viewHolder.player.thumb);

        if(records.get(position).isMemberFlag()){
            viewHolder.memberBadge.setVisibility(View.VISIBLE);
        }else{
            viewHolder.memberBadge.setVisibility(View.GONE);
        }

        ImageLoaderUtils.loadCircleImage(context, viewHolder.avatarView, records.get(position).getAvatar());
        viewHolder.likeCountView.setText("" + records.get(position).getLikeNum());
        viewHolder.commentCountView.setText("" + records.get(position).getCommentNum());
        viewHolder.titleView.setText("" + records.get(position).getTitle());
        viewHolder.authorNameView.setText("@" + records.get(position).getAuthorName());
        likeType = records.get(position).getLikeType();
        // Only the exact value "1" counts as followed. Empty, null or any other value shows the
        // follow button and its label.
        if(!TextUtils.isEmpty(records.get(position). getAttentionType()) && records.get(position).getAttentionType().equals("1")){
            viewHolder.followButton.setVisibility(View.GONE);
            viewHolder.itemView.findViewById(R.id.text_follow).setVisibility(View.GONE);
        }else{
            viewHolder.followButton.setVisibility(View.VISIBLE);
            viewHolder.itemView.findViewById(R.id.text_follow).setVisibility(View.VISIBLE);
        }

        // Uses the record's like type, which likeWork updates on success, so the icon stays
        // correct after a rebind.
        if(!TextUtils.isEmpty(likeType) && likeType.equals("1")){
            Glide. with(context).load(R.drawable.video_like_select).into(viewHolder.likeButton);
        }else{
            Glide. with(context).load(R.drawable.video_like_un).into(viewHolder.likeButton);
        }

        // Cancels the earlier thumbnail load of this recycled holder, so an image from the
        // previous record cannot land in this row.
        Glide.with(context).clear(viewHolder.thumbTarget);
        if(!TextUtils.isEmpty(records.get(position).getVideoImgUrl())){
            viewHolder.player.thumb.setVisibility(View.VISIBLE);
            // The target is saved on the holder so that the next bind can cancel it.
            viewHolder.thumbTarget = Glide. with(context).load(records.get(position).getVideoImgUrl())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            if(drawable != null) {
                                // Remember the player size from the first loaded thumbnail
                                if (height == 0 && width == 0) {
                                    width = viewHolder. player. getWidth();
                                    height = viewHolder. player. getHeight();
                                }
                                // When the image is smaller than the player on both sides, a wide
                                // image (ratio above 0.65) takes the player's width and keeps its
                                // aspect ratio, and a tall one is stretched to the whole player.
                                // For example, with a 1080x1920 player, a 720x960 image has ratio
                                // 0.75 and becomes 1080x1440. Any other image keeps its own size
                                // and is centered.
                                int imageWidth = drawable. getMinimumWidth();
                                int imageHeight = drawable.getMinimumHeight();
                                double wh = (double) imageWidth / imageHeight;

                                final ViewGroup. LayoutParams params = viewHolder. player. thumb. getLayoutParams();
                                if (imageWidth < width && imageHeight < height) {
                                    if (wh > 0.65) {
                                        // Multiplying before dividing keeps integer precision.
                                        // Computing imageHeight/imageWidth first would truncate to
                                        // 0 or 1.
                                        params. height = imageHeight * width / imageWidth;
                                        params. width = width;
                                    } else {
                                        params. height = height;
                                        params. width = width;
                                    }
                                    viewHolder. player. thumb. setScaleType(ImageView. ScaleType. FIT_XY);
                                } else {
                                    params. height = imageHeight;
                                    params. width = imageWidth;
                                    viewHolder. player. thumb. setScaleType(ImageView. ScaleType. CENTER);
                                }
                                viewHolder. player. thumb. setLayoutParams(params);
                                viewHolder. player. thumb. setImageDrawable(drawable);
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                    });
        }else{
            // GONE on rows without a thumbnail URL, and the visible branch above turns it back on
            // for recycled holders.
            viewHolder.player.thumb.setVisibility(View.GONE);
        }

        // The completion listener is static on MyVideoPlay, so each bind replaces it; completion
        // is reported for the record whose video the current player holds.
        MyVideoPlay.setOnVideoCompleListener(new OnVideoCompleListener() {
            @Override
            public void onAutoCompletion() {
                // Re-checked at completion time because the list may have changed since the bind.
                if(records != null && records.size() > 0 && Jzvd.CURRENT_JZVD instanceof MyVideoPlay
                        && Jzvd.CURRENT_JZVD.jzDataSource != null) {
                    MyVideoPlay played = (MyVideoPlay) Jzvd.CURRENT_JZVD;
                    // String.valueOf turns a null URL into the text "null", which no record URL
                    // equals. The loop then reports the first record whose URL matches, with the
                    // player's video time cast to int.
                    String playedUrl = String.valueOf(played.jzDataSource.getCurrentUrl());
                    for (VideoPlayBean. ResultBean. RecordsBean record : records) {
                        if (playedUrl.equals(record.getVideoUrl())) {
                            long playTime = played.getVideoTime();
                            reportPlayTime(record.getId(), (int) playTime);
                            break;
                        }
                    }
                }
            }
        });

        // These views all go through setItemClick. The listener receives the tapped view's id and
        // the position at bind time.
        setItemClick(viewHolder.shareCountView, position);
        setItemClick(viewHolder.favoriteCountView, position);
        setItemClick(viewHolder.forwardButton, position);
        setItemClick(viewHolder.actionLayout, position);
        setItemClick(viewHolder.debugView, position);
        setItemClick(viewHolder.shareButton, position);
        setItemClick(viewHolder.topLayout, position);

        // Pauses the playing video before opening the author's page. A fast double tap is dropped,
        // so only one PersonalActivity is started.
        viewHolder.avatarView. setOnClickListener(new View. OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(token)){
                    ToolsUtil.toLogin(context);
                }else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    Jzvd.goOnPlayOnPause();
                    Intent intent = new Intent(context, PersonalActivity.class);
                    intent.putExtra("authorId", records.get(position).getAuthorId());
                    context.startActivity(intent);
                }
            }
        });
        viewHolder.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(token)){
                    ToolsUtil.toLogin(context);
                }else {
                    if (listener != null) {
                        // Saves this row's count view before notifying the listener, so a later
                        // setCommentCount call updates this row.
                        commentView = viewHolder.commentCountView;
                        listener.onItemClick(viewHolder.commentButton.getId(), position);
                    }
                }
            }
        });

        viewHolder.followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(token)){
                    ToolsUtil.toLogin(context);
                }else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    // A follow request is sent only when attentionType is empty or "0". Any other
                    // value, such as "1" after a successful follow, sends nothing.
                    String attentionType = records.get(position). getAttentionType();
                    if (TextUtils.isEmpty(attentionType) || attentionType.equals("0")) {
                        followAuthor(records.get(position).getAuthorId(), position, viewHolder.followButton);
                    }
                }
            }
        });

        viewHolder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(TextUtils.isEmpty(token)){
                    ToolsUtil.toLogin(context);
                }else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    String likeType = records.get(position).getLikeType();
                    String worksId = records.get(position).getId();
                    String tableName = records.get(position).getTableName();
                    // Toggles the like: a current "1" sends "0" and anything else sends "1".
                    // likeWork applies the matching plus or minus one when it succeeds.
                    if (!TextUtils.isEmpty(likeType) && likeType.equals("1")) {
                        likeWork(position, "0", worksId, tableName, viewHolder.likeButton, viewHolder.likeCountView);
                    } else {
                        likeWork(position, "1", worksId, tableName, viewHolder.likeButton, viewHolder.likeCountView);
                    }
                }
            }
        });
    }

    /**
     * Each holder inflates item_vds_video and finds its child views once, in the holder
     * constructor.
     */
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater. from(context). inflate(R.layout.item_vds_video, parent, false);
        return new ItemHolder(view);
    }

    /**
     * Replaces any earlier click listener on the view. The position is the one captured at bind
     * time, and nothing is sent while listener is null.
     */
    public final void setItemClick(View view,int position){
        view. setOnClickListener(new View. OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(token)){
                    ToolsUtil.toLogin(context);
                }else {
                    if (listener != null) {
                        listener. onItemClick(view. getId(), position);
                    }
                }
            }
        });
    }

/**
 * Caches the row's child views so binds avoid repeated lookups. The text_follow label is not
 * cached and is looked up on each use. thumbTarget is null until the first bind with a thumbnail
 * URL.
 */
public class ItemHolder extends RecyclerView.ViewHolder {

    public MyVideoPlay player;
    public TextView extraText;
    public TextView authorNameView;
    public TextView commentCountView;
    public TextView likeCountView;
    public TextView titleView;
    public TextView shareCountView;
    public TextView favoriteCountView;
    public ImageView avatarView;
    public ImageView shareButton;
    public ImageView likeButton;
    public ImageView commentButton;
    public ImageView moreButton;
    public ImageView playIcon;
    public RelativeLayout memberBadge;
    public ConstraintLayout bottomLayout;
    public ConstraintLayout topLayout;
    public TextView debugView;
    public ConstraintLayout actionLayout;
    public ImageView forwardButton;
    public ImageView followButton;
    public CustomTarget<Drawable> thumbTarget;

    public ItemHolder(View v) {
        super(v);
        player = v. findViewById(R.id.jz_video);
        extraText = v. findViewById(R.id.video_extra);
        avatarView = v. findViewById(R.id.avatar);
        shareButton = v. findViewById(R.id.button_share);
        likeCountView = v. findViewById(R.id.tv_star_count);
        commentCountView = v. findViewById(R.id.tv_comment_count);
        likeButton = v. findViewById(R.id.button_like);
        commentButton = v. findViewById(R.id.button_comment);
        moreButton = v. findViewById(R.id.button_share_menu);
        authorNameView = v. findViewById(R.id.text_nick);
        titleView = v. findViewById(R.id.text_title);
        playIcon = v. findViewById(R.id.play);
        followButton = v. findViewById(R.id.follow_button);
        memberBadge = v. findViewById(R.id.member_badge);
        bottomLayout = v. findViewById(R.id.info_container);
        topLayout =  v. findViewById(R.id.top_layout);
        debugView = v. findViewById(R.id.debug_test_view);
        actionLayout = v. findViewById(R.id.fav_menu);
        forwardButton = v. findViewById(R.id.button_fav);
        shareCountView = v. findViewById(R.id.tv_share_count);
        favoriteCountView = v. findViewById(R.id.tv_fav_text);
    }
}

/**
 * Stays null until set, and while it is null, item clicks other than follow, like and avatar do
 * nothing for logged-in users.
 */
public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    listener = onItemClickListener;
}

/**
 * Writes to the count view saved by the last comment button tap.
 */
public void setCommentCount(int count){
    commentView.setText("" + count);
}

/**
 * Shows the VIP dialog only when the context is a MainActivity whose current tab is 0. From any
 * other context or tab, nothing is shown.
 */
public final void showVipDialogIfNeeded() {
        if((Activity) context instanceof MainActivity && (((MainActivity)context).getCurrentTab()==0)){
            new VipDialog(context).showDialog();
        }
    }

}
