/*
 * Shows one video's detail screen: it loads the video record from the backend, plays it in a
 * VideoPlayer alongside an optional separate audio track in a MediaPlayer, and lets a logged-in
 * user follow the author, like, comment with paging, send gifts, top up virtual currency through
 * Alipay and share. Every request builds its own Retrofit instance and is enqueued asynchronously,
 * and its callback writes shared fields such as authorId, types, userLikeFlag, giftId, pageNo,
 * pages, loading and tempList, which later clicks read. The main video starts only when the
 * pre-roll ad path reaches adGone, which then posts message 1 so the handler polls until the video
 * plays and starts the audio. Payment runs on a background thread and returns its result to the
 * same handler under SDK_PAY_FLAG. onResume rebuilds the MediaPlayer from the saved audioUri and
 * audioHeader, onPause pauses both players and onStop releases them.
 */
package com.fenrazo.weibo.find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.comm.util.AdError;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.GiftAdapter;
import com.fenrazo.weibo.adapter.GiftRewardAdapter;
import com.fenrazo.weibo.adapter.PlAdapter;
import com.fenrazo.weibo.bean.GiftBean;
import com.fenrazo.weibo.bean.GiftRewardBean;
import com.fenrazo.weibo.bean.MmMoney;
import com.fenrazo.weibo.bean.MmMoneyRecordBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.bean.ShareBean;
import com.fenrazo.weibo.bean.TopupBean;
import com.fenrazo.weibo.bean.VideoWomenBean;
import com.fenrazo.weibo.dialog.LoadingDialog;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.FindNewListApiService;
import com.fenrazo.weibo.net.GiftApiService;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.net.MmMoneyApiService;
import com.fenrazo.weibo.net.ShareApiService;
import com.fenrazo.weibo.net.StatisticsApiService;
import com.fenrazo.weibo.net.VideoAllApiService;
import com.fenrazo.weibo.net.VideoApiService;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.bean.PayResult;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.user.WXShare;
import com.fenrazo.weibo.user.video.MyVideoPlayer;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.util.PopupWindowUtils;
import com.fenrazo.weibo.util.ad.OnCsjExpressADListener;
import com.fenrazo.weibo.util.ad.OnYlhADListener;
import com.fenrazo.weibo.util.ad.TTAdUtils;
import com.fenrazo.weibo.util.ad.TTYlhAdUtils;
import com.tencent.tauth.Tencent;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnCompletedListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnPlayOrPauseListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoControlListener;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideosActivity extends AppCompatActivity {

    /**
     * Message tag for Alipay results posted from the payment thread to handler. It must differ
     * from 1, which the handler uses for the audio-start polling loop.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Main video player from the layout. findvideo sets its URL and controller, adGone starts it,
     * and onPause and onStop pause and release it.
     */
    @BindView(R.id.video)
    VideoPlayer video;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.relative)
    RelativeLayout relative;
    @BindView(R.id.share)
    RelativeLayout share;
    /**
     * Scroll container whose bottom-reached callback drives comment paging through pageNo, pages
     * and loading.
     */
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;


    @BindView(R.id.mText_title)
    TextView mTextTitle;//-----------------------------------------------------标题
    @BindView(R.id.mText_name)
    TextView mTextName;
    @BindView(R.id.mImage_head)
    ImageView mImageHead;
    @BindView(R.id.mText_time)
    TextView mTextTime;
    @BindView(R.id.mText_likenum)
    TextView mTextLikenum;
    @BindView(R.id.mImage_gift)
    ImageView mImageGift;

    @BindView(R.id.mText_num)
    TextView mTextNum;
    @BindView(R.id.btn_attention)
    Button btnAttention;
    @BindView(R.id.mText_ping)
    TextView mTextPing;
    @BindView(R.id.mRecyc_attention)
    RecyclerView mRecycAttention;
    @BindView(R.id.mNote_login)
    LinearLayout mNoteLogin;
    @BindView(R.id.mRela_ping)
    RelativeLayout mRelaPing;
    @BindView(R.id.mEdit_commet)
    TextView mEditCommet;
    @BindView(R.id.mImage_like)
    ImageView mImageLike;

    /**
     * Holds the pre-roll video ad. adGone clears and hides it and starts the main video, so every
     * ad outcome that should resume playback must end in adGone.
     */
    @BindView(R.id.mFrame_ad)
    FrameLayout mFrame_ad;

    /**
     * Empty-state view inside the gift popup, shown when the reward list is empty. It is assigned
     * only in showGiftPopup, so it points at the most recently opened gift popup.
     */
    private LinearLayout mNote_logins;
    private PopupWindow popupWindow;
    /**
     * Set only by a successful findvideo response and null until then. Follow, gift and
     * author-page actions all send it.
     */
    private String authorId;
    private String device;
    private String id;
    /**
     * Table name returned with the video record. Every audio step is skipped when it equals
     * "mm_video": preparing, starting after playback begins, seeking, and releasing on back.
     */
    private String videoTableName;
    private LoadingDialog mLoadingDialog;
    private String shareMsg;
    private String shareTitle;
    private String shareUrl;
    private String image;
    private BufferedInputStream bufferedInputStream;
    private InputStream inputStream;

    /**
     * Read from the launching intent and sent with almost every request, together with id, to
     * identify which video table the record belongs to.
     */
    private String tableName;
    /**
     * Empty string means the user is not logged in. Every protected click handler checks this
     * first and shows the login popup instead of acting.
     */
    private String token;
    /**
     * Follow state from the server, "0" for not followed and anything else for followed. It stays
     * null or empty until findvideo succeeds, and the follow button ignores taps in that state.
     */
    private String types;
    RecyclerView mRecyc_gift;
    /**
     * Like state of the video itself, "0" for not liked. init_like changes it only after the
     * server confirms the change.
     */
    private String userLikeFlag;
    RecyclerView mRecyc_gift_list;
    TextView mtext_mm;
    /**
     * Gift to send when the give button is pressed. initGift defaults it to the first catalog
     * entry, and tapping a gift in the grid replaces it.
     */
    private String giftId;
    TextView text_mm;
    TextView text_mm2;
    TextView text_mm3;
    TextView text_mm4;
    TextView text_mm5;
    TextView mText_money;
    TextView mText_money2;
    TextView mText_money3;
    TextView mText_money4;
    TextView mText_money5;
    private WXShare wxShare;
    /**
     * Total comment pages reported by the last successful init_comment. The scroll listener loads
     * more only while pageNo is below it.
     */
    private int pages;
    /**
     * True while a comment page request is in flight. It blocks overlapping page loads from
     * repeated bottom-scroll events.
     */
    private boolean loading;
    /**
     * Character count of the text in the latest comment popup, updated on every edit. The send
     * button refuses to post while it is 0.
     */
    private int counts = 0;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Like flag of the comment last tapped for liking, read from tempList at tap time.
     */
    private String usersLikeFlag;
    /**
     * Local like count. Success responses move it up or down by one instead of refetching, so it
     * can drift from the server count.
     */
    private int like_num;
    /**
     * Comment records accumulated across pages. Every path that reloads from page one clears it
     * and sets pageNo to 1 first, so pages are not duplicated.
     */
    private List<PlBean.ResultBean.RecordsBean> tempList;
    /**
     * Ad returned by initCsjAd, destroyed in onDestroy if set.
     */
    private TTNativeExpressAd ttNativeExpressAd;
    private TTNativeExpressAd mTTAd;
    /**
     * Share and login callback listener, passed to the share popup and to the Tencent SDK in
     * onActivityResult.
     */
    private MyBaseUIlistener mIUiListener;
    /**
     * Order number from the last top-up response. It is stored here but not read again in this
     * class.
     */
    private String tradeNo;
    @BindView(R.id.bannerContainer)
    FrameLayout bannerContainer;

    /**
     * Plays the separate audio track. findvideo sets it to null when there is no audio URL, which
     * makes every media helper a no-op until onResume creates a new instance.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * The audio URI and the request headers are kept so onResume can rebuild and re-prepare the
     * player after onStop has released it.
     */
    private Uri audioUri;
    private HashMap<String, String> audioHeader;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and above, content is laid out behind a transparent status bar so the video
        // can reach the top edge.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_videos);
        ButterKnife.bind(this);

        // The loading dialog stays up until findvideo responds or the ad's own video starts
        // playing.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        mLoadingDialog.show();

        // Login token and device id are read from SharedPreferences with "" as the default, so a
        // missing token reads as logged out.
        token = SharedPreferencesUtils.getParam(this, "token", "").toString();
        device = SharedPreferencesUtils.getParam(this, "deviceId", "").toString();
        String  identification = SharedPreferencesUtils.getParam(this, "identification", "").toString();
        // The current local time is formatted as "yyyy-MM-dd HH:mm:ss" and sent with the
        // statistics call in initStart.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(date);

        // id and tableName identify the video for every later request, so they must be read before
        // findvideo and the other loaders run.
        id = getIntent().getStringExtra("id");
        tableName = getIntent().getStringExtra("tableName").toString();

        findvideo();
        initStart(time,identification);
        // tempList is created before init_comment runs so that the response callback has a list to
        // append the first page to.
        tempList = new ArrayList<>();
        init_comment();
        initTrack(id,tableName);

        // Only the layout manager is set here. init_comment replaces the adapter on every page
        // load.
        mRecycAttention.setLayoutManager(new LinearLayoutManager(VideosActivity.this, RecyclerView.VERTICAL, false));

        // Follow toggle: it sends "1" when types is "0" and "0" otherwise. types changes only in
        // the success callback, so a failed request leaves the same action for the next tap.
        btnAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    if (token.equals("")) {
                        PopupWindowUtils.getInstance().showLoginPopup(VideosActivity.this);
                    } else {
                        // Taps that ClickHelper reports as fast repeats are dropped, so a double
                        // tap does not send two requests.
                        if (ClickHelper.isFastDoubleClick()) {
                            return;
                        }
                        if (TextUtils.isEmpty(types)) {
                            return;
                        }
                        if (types.equals("0")) {//未关注
                            initattention("1");
                        } else {
                            initattention("0");
                        }
                    }

            }
        });
        // Like toggle for the video, built the same way as the follow toggle. Taps are ignored
        // until findvideo has delivered userLikeFlag.
        mImageLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    PopupWindowUtils.getInstance().showLoginPopup(VideosActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    if (!TextUtils.isEmpty(userLikeFlag)) {
                        if (userLikeFlag.equals("0")) {//未点赞
                            init_like("1");
                        } else {
                            init_like("0");
                        }
                    }
                }
            }
        });
        // Opens the comment box with an empty parent id. Taps on a listed comment pass that
        // comment's id instead.
        mRelaPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    PopupWindowUtils.getInstance().showLoginPopup(VideosActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }

                    showPingPopup(VideosActivity.this, "");
                }
            }
        });
        // Gift and share buttons are shown or hidden by the global flags in Constants. The click
        // handlers are attached either way.
        if (Constants.hasGift){
            mImageGift.setVisibility(View.VISIBLE);
        }else {
            mImageGift.setVisibility(View.GONE);
        }
        mImageGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    PopupWindowUtils.getInstance().showLoginPopup(VideosActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    showGiftPopup(VideosActivity.this);
                }

            }
        });

        // Pauses the video before opening the author's page, which is keyed by authorId from
        // findvideo.
        mImageHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    PopupWindowUtils.getInstance().showLoginPopup(VideosActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    video.pause();
                    Intent intent = new Intent(VideosActivity.this, PersonalActivity.class);
                    intent.putExtra("authorId", authorId);
                    startActivity(intent);
                }
            }
        });

        // Loads the next page only when no request is pending and more pages exist. With pages = 3
        // and pageNo = 1, the first bottom scroll makes pageNo 2 and fetches it, and once pageNo
        // reaches 3 further scrolls do nothing.
        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                if (!loading && pageNo < pages) {
                    pageNo++;
                    init_comment();
                }
            }
        });
        if (Constants.hasShare){
            share.setVisibility(View.VISIBLE);
        }else {
            share.setVisibility(View.GONE);
        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    PopupWindowUtils.getInstance().showLoginPopup(VideosActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    Share(id);
                }
            }
        });
        // Both ads are requested after all listeners are set up. The video ad path decides when
        // playback starts through adGone.
        getVideosBannerAd();
        getVideoAd();

        // Created last. It is used only by later share actions and activity results, none of which
        // can arrive before onCreate returns.
        mIUiListener = new MyBaseUIlistener(this);
    }
    /**
     * Loads a banner ad into bannerContainer. A missing ad is only logged, and closing it empties
     * the container, which leaves the rest of the screen unchanged.
     */
    private void getVideosBannerAd(){
        TTYlhAdUtils.getInstance().initVideoBannerAd(this, "YOUR_YLH_BANNER_POS_ID", bannerContainer, new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogU.d("adError_code="+adError.getErrorCode()+",msg"+adError.getErrorMsg());
            }

            @Override
            public void onADReceive() {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClosed() {
                bannerContainer.removeAllViews();
            }

            @Override
            public void onADClicked() {

            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
    }
    /**
     * Clears the ad frame, then loads a video ad into it. An error or a close both go through
     * adGone, so the main video still starts when no ad can be shown.
     */
    private void getVideoAd(){
        mFrame_ad.removeAllViews();
        TTYlhAdUtils.getInstance().initVideoAd(this,"YOUR_YLH_VIDEO_POS_ID",mFrame_ad,new OnYlhADListener(){
            @Override
            public void onError(AdError adError) {
                adGone();
            }

            @Override
            public void onADClose() {
                adGone();
            }
        });
    }


    /**
     * Loads an express video ad, takes the first ad in the result list, attaches interaction and
     * video listeners, and renders it. The render callback places the ad view in mFrame_ad.
     */
    private void initCsjAd(){
        TTAdUtils.getInstance().initVideoAd(this, "YOUR_CSJ_VIDEO_CODE_ID", 640, 0, 1, new OnCsjExpressADListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onAdLoad(List<TTNativeExpressAd> ad) {
                //获取到广告信息后渲染即可
                ttNativeExpressAd = ad.get(0);
                bindAdListener(ttNativeExpressAd, mFrame_ad);
                ttNativeExpressAd.setVideoAdListener(new TTNativeExpressAd.ExpressVideoAdListener() {
                    @Override
                    public void onVideoLoad() {
                        LogUtils.d("onVideoLoad");
                    }

                    @Override
                    public void onVideoError(int i, int i1) {
                        LogUtils.d("onVideoError =i"+i+",i1="+i1);
                    }

                    @Override
                    public void onVideoAdStartPlay() {
                        LogUtils.d("onVideoAdStartPlay:开始播放");
                        // The ad's own video counts as content being ready, so the loading dialog
                        // is dismissed here as well as in findvideo.
                        if(mLoadingDialog!=null){
                            mLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onVideoAdPaused() {
                        LogUtils.d("onVideoAdPaused");
                    }

                    @Override
                    public void onVideoAdContinuePlay() {
                        LogUtils.d("onVideoAdContinuePlay");
                    }

                    @Override
                    public void onProgressUpdate(long current, long duration) {

                    }

                    @Override
                    public void onVideoAdComplete() {
                        LogUtils.d("onVideoAdComplete=视频播放完毕");
                        // When the ad video finishes, the ad frame is hidden and the main video
                        // starts.
                        adGone();
                        mLoadingDialog.dismiss();
                    }

                    @Override
                    public void onClickRetry() {
                        LogUtils.d("onClickRetry");
                    }
                });
                ttNativeExpressAd.render();
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClose() {

            }
        });
    }
    /**
     * Ends the ad phase: it empties and hides the ad frame, starts the main player and posts
     * message 1, so the handler begins polling for playback before starting the audio.
     */
    private void adGone(){
        if(mFrame_ad!=null){
            mFrame_ad.removeAllViews();
            mFrame_ad.setVisibility(View.GONE);
        }
        if(video!=null){

            video.start();
            handler.sendEmptyMessage(1);
        }
    }
    /**
     * Loads a banner through the other ad helper into bannerContainer, replacing any views already
     * there.
     */
    private void getTTAdBanner() {
        bannerContainer.removeAllViews();
        TTAdUtils.getInstance().initBannerTTad(this, bannerContainer, "YOUR_CSJ_BANNER_CODE_ID", 600, 250, 1, 1);
    }

    /**
     * Wires one express ad to the given container. A click or a cancelled dislike ends the ad
     * through adGone, and a successful render swaps the rendered view into the container.
     */
    private void bindAdListener(TTNativeExpressAd ad, ViewGroup mFrame_ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                LogUtils.d("广告被点击");
                mFrame_ad.removeAllViews();
                adGone();
            }

            @Override
            public void onAdShow(View view, int type) {
               LogUtils.d("广告展示 ");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                LogUtils.d("广告展示 render fail:");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //  返回view的宽高 单位 dp
                if (ad.getImageMode() == 5 && height < 230) {
                    mFrame_ad.setPadding(0, DensityUtils.dp2px(VideosActivity.this,getResources().getDimension(R.dimen.dp_5)), 0, 0);
                }
                mFrame_ad.removeAllViews();
                mFrame_ad.addView(view);
            }
        });
        //dislike设置
        ad.setDislikeCallback(this, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
                LogUtils.d("onshow");
            }

            // Choosing a dislike reason only empties the frame. It does not call adGone.
            @Override
            public void onSelected(int i, String s, boolean b) {
                mFrame_ad.removeAllViews();
            }

            @Override
            public void onCancel() {
                LogUtils.d("videos  onCancel");
                adGone();
            }
        });
        if (ad.getInteractionType() != 4) {
            return;
        }
    }

    /**
     * Sends a statistics event with the token, the formatted time, the device id, the stored
     * identification and the fixed value "6". Both callbacks are empty, so the result does not
     * affect the screen.
     */
    private void initStart(String time ,String  identification) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        StatisticsApiService statisticsApiService = retrofit.create(StatisticsApiService.class);
        Call<NoDataBean> call = statisticsApiService.Tzservice(token, time, device,identification,"6");
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
            }
        });
    }

    /**
     * Fetches the share text, title, link and image for this video, then opens the share popup
     * with mIUiListener. A failed or unsuccessful response opens nothing.
     */
    private void Share(String id) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        ShareApiService shareApiService = retrofit.create(ShareApiService.class);
        Call<ShareBean> call = shareApiService.shaService(token, id, tableName);
        call.enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    shareMsg = response.body().getResult().getMsg();
                    shareTitle = response.body().getResult().getTitle();
                    shareUrl = response.body().getResult().getUrl();
                    image = response.body().getResult().getImg();

                    PopupWindowUtils.getInstance().showShare(VideosActivity.this, shareUrl, image, shareTitle, shareMsg,mIUiListener);
                }
            }

            @Override
            public void onFailure(Call<ShareBean> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the token, video id and table to the main service. A 200 response is only checked, so
     * nothing on screen depends on this call.
     */
    public void initTrack(String vid, String tableName) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        MainApiService mainApiService = retrofit.create(MainApiService.class);
        Call<NoDataBean> call = mainApiService.mainservice(token, vid, tableName);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    NoDataBean mainBean = response.body();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Builds a full-screen gift popup and stores its list and text views in fields so the async
     * callbacks of initMoney, initGift and initGiftReward can fill them. Opening it again repoints
     * those fields at the new popup's views.
     */
    private void showGiftPopup(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_gift, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);


        RelativeLayout close = (RelativeLayout) contentView.findViewById(R.id.mRela_layout);
        LinearLayout linear_topup = (LinearLayout) contentView.findViewById(R.id.mLinear_topup);
        LinearLayout linear = (LinearLayout) contentView.findViewById(R.id.mLinear);
        mRecyc_gift = (RecyclerView) contentView.findViewById(R.id.mRecyc_gift);
        mRecyc_gift_list = (RecyclerView) contentView.findViewById(R.id.mRecyc_gift_list);
        mtext_mm = (TextView) contentView.findViewById(R.id.mtext_mm);
        mNote_logins = (LinearLayout) contentView.findViewById(R.id.mNote_login);
        Button gift_btn = (Button) contentView.findViewById(R.id.gift_btn);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // A no-op listener makes the inner panel clickable, so taps on the panel itself do
        // nothing.
        linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        gift_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whatever giftId currently holds: the first catalog gift, or the last one
                // tapped.
                initgive();
            }
        });

        linear_topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift popup is closed before the top-up popup opens. Closing the top-up popup
                // reopens a fresh gift popup.
                popupWindow.dismiss();
                topup();
            }
        });
        // The three loads run in parallel and each fills its own views whenever its response
        // arrives.
        initMoney();
        initGift();
        initGiftReward();
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Top-up popup with five preset options and one custom option. initTop fills the preset prices
     * and titles from the first five server entries, each preset sends its fixed value string to
     * initTopup, and the sixth row opens the custom-amount popup.
     */
    private void topup() {
        View contentView = LayoutInflater.from(VideosActivity.this).inflate(R.layout.pop_top_uo, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);

        RelativeLayout mRela_layout = (RelativeLayout) contentView.findViewById(R.id.mRela_layout);
        LinearLayout mLinear = (LinearLayout) contentView.findViewById(R.id.mLinear);
        RelativeLayout mRela1 = (RelativeLayout) contentView.findViewById(R.id.mRela1);
        RelativeLayout mRela2 = (RelativeLayout) contentView.findViewById(R.id.mRela2);
        RelativeLayout mRela3 = (RelativeLayout) contentView.findViewById(R.id.mRela3);
        RelativeLayout mRela4 = (RelativeLayout) contentView.findViewById(R.id.mRela4);
        RelativeLayout mRela5 = (RelativeLayout) contentView.findViewById(R.id.mRela5);
        RelativeLayout mRela6 = (RelativeLayout) contentView.findViewById(R.id.mRela6);

        text_mm = (TextView) contentView.findViewById(R.id.text_mm);
        text_mm2 = (TextView) contentView.findViewById(R.id.text_mm2);
        text_mm3 = (TextView) contentView.findViewById(R.id.text_mm3);
        text_mm4 = (TextView) contentView.findViewById(R.id.text_mm4);
        text_mm5 = (TextView) contentView.findViewById(R.id.text_mm5);
        mText_money = (TextView) contentView.findViewById(R.id.mText_money);
        mText_money2 = (TextView) contentView.findViewById(R.id.mText_money2);
        mText_money3 = (TextView) contentView.findViewById(R.id.mText_money3);
        mText_money4 = (TextView) contentView.findViewById(R.id.mText_money4);
        mText_money5 = (TextView) contentView.findViewById(R.id.mText_money5);

        initTop();

        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reopening the gift popup before dismissing this one keeps one of the two popups
                // always on screen.
                showGiftPopup(VideosActivity.this);
                popupWindow.dismiss();
            }
        });
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        mRela1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTopup("11111");
            }
        });

        mRela2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                initTopup("22222");
            }
        });
        mRela3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTopup("33333");
            }
        });
        mRela4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTopup("44444");
            }
        });
        mRela5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initTopup("55555");
            }
        });
        mRela6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_top();
            }
        });

        View rootView = LayoutInflater.from(VideosActivity.this).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Creates an order for a custom amount through ruleservice, keeps its trade number, then runs
     * Alipay payV2 on a new thread because that call blocks until the user finishes paying. The
     * result map reaches handler as an SDK_PAY_FLAG message.
     */
    private void initTopuprule(String amountValue) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        Call<MmMoneyRecordBean> call = mmMoneyApiService.ruleservice(token, amountValue);
        call.enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(Call<MmMoneyRecordBean> call, Response<MmMoneyRecordBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    tradeNo = response.body().getResult().getPayPayInfo().getTradeNo();

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            //支付宝支付
                            PayTask alipay = new PayTask(VideosActivity.this);
                            // The enclosing response object is read from the payment thread to get
                            // the payment string. It is not changed after the callback, so it can
                            // be shared this way.
                            Map<String, String> result = alipay.payV2(response.body().getResult().getAliPayUrl(), true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onFailure(Call<MmMoneyRecordBean> call, Throwable t) {
            }
        });
    }

    /**
     * Custom-amount popup. Empty input shows a prompt, and any other text is sent to initTopuprule
     * exactly as typed, with no numeric check on this side.
     */
    private void pop_top() {
        View contentView = LayoutInflater.from(VideosActivity.this).inflate(R.layout.pop_rule, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        EditText editText = (EditText) contentView.findViewById(R.id.edit_summary);
        Button btn = (Button) contentView.findViewById(R.id.topup_btn);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editText.getText().length() == 0) {
                    TToast.show(VideosActivity.this, "请先输入");
                } else {
                    popupWindow.dismiss();
                    initTopuprule(editText.getText().toString());
                }

            }
        });

        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_top_up, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Fills the five preset rows from result entries 0 to 4, so it expects at least five entries.
     * A price of 30, for example, is shown as "￥30", and titles are shown as plain strings.
     */
    private void initTop() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        MmMoneyApiService videoApiService = retrofit.create(MmMoneyApiService.class);
        Call<TopupBean> call = videoApiService.cmoneyservice(token);
        call.enqueue(new Callback<TopupBean>() {
            @Override
            public void onResponse(Call<TopupBean> call, Response<TopupBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    mText_money.setText("￥" + response.body().getResult().get(0).getMoney());
                    mText_money2.setText("￥" + response.body().getResult().get(1).getMoney());
                    mText_money3.setText("￥" + response.body().getResult().get(2).getMoney());
                    mText_money4.setText("￥" + response.body().getResult().get(3).getMoney());
                    mText_money5.setText("￥" + response.body().getResult().get(4).getMoney());

                    text_mm.setText("" + response.body().getResult().get(0).getTitle());
                    text_mm2.setText("" + response.body().getResult().get(1).getTitle());
                    text_mm3.setText("" + response.body().getResult().get(2).getTitle());
                    text_mm4.setText("" + response.body().getResult().get(3).getTitle());
                    text_mm5.setText("" + response.body().getResult().get(4).getTitle());

                }
            }

            @Override
            public void onFailure(Call<TopupBean> call, Throwable t) {

            }
        });
    }

    /**
     * Same flow as initTopuprule, but it creates the order for a preset value through
     * rulerecordservice.
     */
    private void initTopup(String amountValue) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        Call<MmMoneyRecordBean> call = mmMoneyApiService.rulerecordservice(token, amountValue);
        call.enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(Call<MmMoneyRecordBean> call, Response<MmMoneyRecordBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    tradeNo = response.body().getResult().getPayPayInfo().getTradeNo();

                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            //支付宝支付
                            PayTask alipay = new PayTask(VideosActivity.this);
                            Map<String, String> result = alipay.payV2(response.body().getResult().getAliPayUrl(), true);

                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }

            @Override
            public void onFailure(Call<MmMoneyRecordBean> call, Throwable t) {
            }
        });
    }

    /**
     * The handler is created while the activity is being constructed on the UI thread, so messages
     * posted from the payment thread are handled on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Polls every 500 ms until the video reports playing, then starts the audio once
                // (skipped for "mm_video"). If playback begins 1.2 s after adGone, the checks at
                // 0, 0.5 and 1.0 s re-post and the check at 1.5 s starts the audio. onDestroy
                // removes pending polls.
                case 1:
                    if(video!=null){
                        if(video.isPlaying()){
                            if(!TextUtils.isEmpty(videoTableName)&&!videoTableName.equals("mm_video")){
                             mediaStart();
                            }
                        }else{
                            handler.sendEmptyMessageDelayed(1,500);
                        }
                    }
                    break;
                case SDK_PAY_FLAG:

                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    Log.i("Pay", "Pay:" + resultInfo + "resultStatus =" + resultStatus);
                    // Only the status "9000" counts as success and refreshes the balance. Every
                    // other status, including a user cancel, shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TToast.show(VideosActivity.this, "充值成功");
                        initMoney();
                    } else {
                        TToast.show(VideosActivity.this, "充值失败");
                    }
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run afterwards. It has no
            // override here, so that step does nothing.
            return false;
        }
    });

    /**
     * Fetches the virtual-currency balance and writes it into mtext_mm, which belongs to the most
     * recently opened gift popup.
     */
    private void initMoney() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        Call<MmMoney> call = mmMoneyApiService.mmmoneylistservice(token);
        call.enqueue(new Callback<MmMoney>() {
            @Override
            public void onResponse(Call<MmMoney> call, Response<MmMoney> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    mtext_mm.setText("" + response.body().getResult().getMmVirtualCurrency());
                }
            }

            @Override
            public void onFailure(Call<MmMoney> call, Throwable t) {

            }
        });
    }

    /**
     * s is "1" to follow and "0" to unfollow. Only a 200 response updates the button text, its
     * colors and types, so the UI never shows a state the server rejected.
     */
    private void initattention(String s) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        VideoApiService attentionApiService = retrofit.create(VideoApiService.class);
        Call<NoDataBean> call = attentionApiService.attentionservice(token, authorId, s);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    if (s.equals("1")) {
                        TToast.show(VideosActivity.this, "关注成功");
                        btnAttention.setText("已关注");
                        btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                        btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                        types = "1";

                    } else {
                        TToast.show(VideosActivity.this, "取消关注");
                        btnAttention.setText("关注");
                        btnAttention.setBackground(getResources().getDrawable(R.drawable.attention_border));
                        btnAttention.setTextColor(getResources().getColor(R.color.white));
                        types = "0";
                    }
                }

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Sends giftId from the user to authorId for this video. On success it refreshes the balance
     * and reward list, and on a non-200 body it shows the server's message.
     */
    private void initgive() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        GiftApiService giftApiService = retrofit.create(GiftApiService.class);
        Call<NoDataBean> call = giftApiService.GiveGiftservice(token, authorId, giftId, id, tableName);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    TToast.show(VideosActivity.this, "赠送成功");
                    initMoney();
                    initGiftReward();
                } else if (response.body() != null) {
                    TToast.show(VideosActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the gift catalog in a 4-column grid. giftId defaults to entry 0, so a non-empty result
     * is expected, and a tap marks the chosen position and redraws the grid.
     */
    private void initGift() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        GiftApiService giftApiService = retrofit.create(GiftApiService.class);
        Call<GiftBean> call = giftApiService.Giftservice(token);
        call.enqueue(new Callback<GiftBean>() {
            @Override
            public void onResponse(Call<GiftBean> call, Response<GiftBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {

                    giftId = response.body().getResult().get(0).getId();
                    GridLayoutManager grid = new GridLayoutManager(VideosActivity.this, 4, LinearLayoutManager.VERTICAL, false);
                    mRecyc_gift.setLayoutManager(grid);
                    final List<GiftBean.ResultBean> list = response.body().getResult();
                    final GiftAdapter giftAdapter = new GiftAdapter(VideosActivity.this, list);
                    mRecyc_gift.setAdapter(giftAdapter);
                    giftAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            giftAdapter.setThisPosition(position);
                            giftAdapter.notifyDataSetChanged();

                            giftId = list.get(position).getId();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GiftBean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the gift rewards for this video and shows the empty-state view when the list is empty.
     * A new adapter replaces the old one on every call, including after a gift is sent.
     */
    private void initGiftReward() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        GiftApiService giftApiService = retrofit.create(GiftApiService.class);
        Call<GiftRewardBean> call = giftApiService.GiftRewardservice(token, id, 10, tableName);
        call.enqueue(new Callback<GiftRewardBean>() {
            @Override
            public void onResponse(Call<GiftRewardBean> call, Response<GiftRewardBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    if (response.body().getResult().size() == 0) {
                        mNote_logins.setVisibility(View.VISIBLE);
                    } else {
                        mNote_logins.setVisibility(View.GONE);
                    }
                    mRecyc_gift_list.setLayoutManager(new LinearLayoutManager(VideosActivity.this, RecyclerView.VERTICAL, false));
                    final List<GiftRewardBean.ResultBean> list_giftReward = response.body().getResult();
                    GiftRewardAdapter giftRewardAdapter = new GiftRewardAdapter(VideosActivity.this, list_giftReward);
                    mRecyc_gift_list.setAdapter(giftRewardAdapter);
                }
            }

            @Override
            public void onFailure(Call<GiftRewardBean> call, Throwable t) {

            }
        });
    }

    /**
     * Central load for the screen: it configures the player and the optional audio, installs the
     * controller listeners that keep the audio in step with the video, and fills the author,
     * follow, like and count views. Fields set here (authorId, types, userLikeFlag, like_num,
     * videoTableName) gate the click handlers set up in onCreate.
     */
    private void findvideo() {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        FindNewListApiService findNewListApiService = retrofit.create(FindNewListApiService.class);
        Call<VideoWomenBean> call = findNewListApiService.videoservice(token, id, tableName);
        call.enqueue(new Callback<VideoWomenBean>() {
            @Override
            public void onResponse(final Call<VideoWomenBean> call, Response<VideoWomenBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    mLoadingDialog.dismiss();

                    authorId = response.body().getResult().getAuthorId();

                    video.setPlayerType(222);
                    // The same header map goes with the video request and the audio request, and
                    // it is kept in audioHeader so onResume can re-prepare the audio with it.
                    HashMap<String, String> header = new HashMap<>();
                    header.put("Referer", "https://www.bilibili.com/");
                    header.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/87.0.4280.66 Safari/537.36");
                    video.setUp(response.body().getResult().getVideoUrl(), header);
                    video.setSpeed(1.0f);
                    videoTableName = response.body().getResult().getTableName();
                    // Audio is prepared only for tables other than "mm_video". reset returns the
                    // player to the idle state that setDataSource needs, and prepareAsync lets
                    // mediaStart work once preparation has finished. Without an audio URL the
                    // player is dropped to null, so every media helper becomes a no-op.
                    if(!videoTableName.equals("mm_video")){
                        try{
                            if(!TextUtils.isEmpty(response.body().getResult().getAudioUrl())){
                                Uri parse = Uri.parse(response.body().getResult().getAudioUrl());
                                audioUri = parse;
                                audioHeader = header;
                                if(mediaPlayer!=null){
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(VideosActivity.this, parse, header);
                                    mediaPlayer.prepareAsync();
                                }


                            }else{
                                mediaPlayer=null;
                            }
                        } catch (IllegalStateException e) {
                            LogU.e("IllegalStateException="+e.getLocalizedMessage());
                        } catch (Exception e) {
                            LogU.e("Exception="+e.getLocalizedMessage());
                        }
                    }

                    // A TextView labelled "分享" inside the controller forwards to the share
                    // button's click, so it goes through the same login and repeat-tap checks.
                    // Every other click keeps the controller's default behaviour.
                    VideoPlayerController controller = new VideoPlayerController(VideosActivity.this) {
                        @Override
                        public void onClick(View v) {
                            if (v instanceof TextView && "分享".contentEquals(((TextView) v).getText())) {
                             share.performClick();
                            } else {
                                super.onClick(v);
                            }
                        }
                    };
                    controller.setHideTime(5000);
                    controller.setTitle("");
                    controller.setLoadingType(2);             //设置指示器的类型
                    // Back releases the audio player before finishing, except for "mm_video",
                    // where audio was never prepared.
                    controller.setOnVideoBackListener(new OnVideoBackListener() {                     //设置返回键监听
                        @Override
                        public void onBackClick() {
                            if(!videoTableName.equals("mm_video")){
                                mediaRelease();
                            }

                            finish();
                        }
                    });
                    controller.setOnVideoControlListener(new OnVideoControlListener() {               //拖动进度时同步音频
                        // MediaPlayer.seekTo takes milliseconds, so lastPosition is passed through
                        // as the millisecond position to keep the audio aligned after a drag.
                        @Override
                        public void onVideoControlClick(int lastPosition) {
                            if(!videoTableName.equals("mm_video")){
                                mediaSeekTo(lastPosition);
                            }
                        }
                    });
                    controller.setOnCompletedListener(new OnCompletedListener() {                    //设置播放完成监听
                        @Override
                        public void onCompleted() {
                            mediaStop();
                        }
                    });
                    controller.setOnPlayOrPauseListener(new OnPlayOrPauseListener() {                //设置播放暂停监听
                        @Override
                        public void onPlayOrPauseClick(boolean isPlaying) {
                            // A true flag pauses the audio and a false flag starts it, so the flag
                            // reports the state before the tap.
                            if(isPlaying){
                                mediaPause();
                            }else{
                                mediaStart();
                            }
                        }
                    });
                    video.setController(controller);

                    //              --------------------------------------------------------------------------作者信息
                    RequestOptions options = new RequestOptions();  //此处对圆形的图片进行操作
                    options.placeholder(R.drawable.ic_launcher_background);
                    RequestOptions.circleCropTransform();
                    // Center crop, then corners rounded with a 500 px radius. Any avatar whose
                    // side is 1000 px or less therefore comes out as a full circle.
                    options.transforms(new CenterCrop(), new RoundedCorners(500));

                    if (response.body().getResult().getAuthorAvatar() != null && response.body().getResult().getAuthorAvatar().length() > 0) {
                        // Glide rejects loads for a destroyed activity, so the avatar is loaded
                        // only while this screen is still alive.
                        if (!isDestroy(VideosActivity.this)) {
                            // URLs that start with "http" are used as they are. Relative paths are
                            // appended to the static-files prefix, so "a/b.png" becomes
                            // ".../sys/common/static/a/b.png".
                            if (response.body().getResult().getAuthorAvatar().startsWith("http")) {
                                Glide.with(VideosActivity.this).load(response.body().getResult().getAuthorAvatar()).apply(options).into(mImageHead);
                            } else {
                                Glide.with(VideosActivity.this).load("http://api.example/app/sys/common/static/" + response.body().getResult().getAuthorAvatar()).apply(options).into(mImageHead);
                            }
                        }
                    }else{
                        LogU.d("videos getAuthorAvatar==null");
                    }
                    String userAttentionAuthorFlag = response.body().getResult().getUserAttentionAuthorFlag();
                    if (!TextUtils.isEmpty(userAttentionAuthorFlag)) {
                        if (userAttentionAuthorFlag.equals("0")) {//未关注
                            btnAttention.setText("关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attention_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.white));
                        } else {//已关注
                            btnAttention.setText("已关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                        }
                    }

                    // Stored even when empty. An empty value keeps the follow button inactive,
                    // because its handler returns early.
                    types = response.body().getResult().getUserAttentionAuthorFlag();
                    mTextName.setText("" + response.body().getResult().getAuthorName());
                    mTextTime.setText("" + response.body().getResult().getCreateTime());
                    mTextNum.setText("" + response.body().getResult().getPageView());
                    mTextTitle.setText(response.body().getResult().getTitle());
                    // Comment count from the video record. init_comment overwrites it with the
                    // total from each page response.
                    mTextPing.setText("评论（" + response.body().getResult().getCommentNum() + "）");
                    like_num = response.body().getResult().getLikeNum();
                    mTextLikenum.setText("" + like_num);

                    userLikeFlag = response.body().getResult().getUserLikeFlag();
                    if (!TextUtils.isEmpty(userLikeFlag)) {
                        if (userLikeFlag.equals("0")) {//未点赞
                            if(!isDestroy(VideosActivity.this)) {
                                Glide.with(VideosActivity.this).load(R.drawable.ping_unlike).into(mImageLike);
                            }
                        } else {
                            if(!isDestroy(VideosActivity.this)) {
                                Glide.with(VideosActivity.this).load(R.drawable.ping_like).into(mImageLike);
                            }
                        }

                    }
                } else {
                    // An unsuccessful body and a network failure both close the dialog and show
                    // the same toast, so the dialog never stays up after a response.
                    mLoadingDialog.dismiss();
                    TToast.show(VideosActivity.this, "加载失败");
                }
            }

            @Override
            public void onFailure(Call<VideoWomenBean> call, Throwable t) {
                LogU.e("findvideo onFailure="+t.getLocalizedMessage());
                mLoadingDialog.dismiss();
                TToast.show(VideosActivity.this, "加载失败");
            }
        });
    }

    /**
     * Starts the audio. If it is already playing, it is stopped and replaced with a new instance
     * before start is called. State errors are caught and logged, so callers may invoke it in any
     * player state.
     */
    private void mediaStart(){
        try{
            if(mediaPlayer!=null){
                if(mediaPlayer.isPlaying()){
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer=new MediaPlayer();
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
            }
        } catch (IllegalStateException e) {
            LogU.e("IllegalStateException="+e.getLocalizedMessage());
        } catch (Exception e) {
            LogU.e("Exception="+e.getLocalizedMessage());
        }
    }
    /**
     * Each media helper below checks for null and catches state errors. The controller listeners
     * and lifecycle methods can therefore call them whether or not audio exists or is prepared.
     */
    private void mediaPause(){
        try{
            if(mediaPlayer!=null){
                mediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            LogU.e("IllegalStateException="+e.getLocalizedMessage());
        } catch (Exception e) {
            LogU.e("Exception="+e.getLocalizedMessage());
        }
    }
    private void mediaStop(){
        try{
            if(mediaPlayer!=null){
                mediaPlayer.stop();
            }
        } catch (IllegalStateException e) {
            LogU.e("IllegalStateException="+e.getLocalizedMessage());
        } catch (Exception e) {
            LogU.e("Exception="+e.getLocalizedMessage());
        }
    }
    private void mediaRelease(){
        try{
            if(mediaPlayer!=null){
                mediaPlayer.release();
            }
        } catch (IllegalStateException e) {
            LogU.e("IllegalStateException="+e.getLocalizedMessage());
        } catch (Exception e) {
            LogU.e("Exception="+e.getLocalizedMessage());
        }
    }
    private void mediaSeekTo(int position){
        try{
            if(mediaPlayer!=null){
                mediaPlayer.seekTo(position);
            }
        } catch (IllegalStateException e) {
            LogU.e("IllegalStateException="+e.getLocalizedMessage());
        } catch (Exception e) {
            LogU.e("Exception="+e.getLocalizedMessage());
        }
    }
    /**
     * Comment input popup. parent_id is empty for a comment on the video, or the id of the comment
     * being replied to. The keyboard is forced open, and sending requires counts above 0.
     */
    private void showPingPopup(Context context, final String parent_id) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_ping, null);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        // setSoftInputMode replaces the whole mode, so only the second call's adjust-resize
        // setting remains in effect.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final EditText mEdit_text = (EditText) contentView.findViewById(R.id.mEdit_commet);
        final ImageView imageSend = (ImageView) contentView.findViewById(R.id.mImage_send);
        RelativeLayout mRelative = (RelativeLayout) contentView.findViewById(R.id.mRela_layout);

        mEdit_text.setFocusable(true);
        mEdit_text.setFocusableInTouchMode(true);
        mEdit_text.requestFocus();
        mEdit_text.findFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEdit_text, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        mRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                hideSoftKeyBoard();
            }
        });

        mEdit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                counts = s.length();
                // The send icon changes when characters are added. Nothing changes it back, so
                // deleting all the text leaves the changed icon.
                if (count > 0) {
                    Glide.with(contentView).load(R.drawable.send_lun).into(imageSend);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        imageSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // counts is the raw length, so whitespace-only text passes this check and is
                // posted.
                if (counts > 0) {
                    init_video(mEdit_text.getText().toString(), parent_id);
                    popupWindow.dismiss();
                    hideSoftKeyBoard();
                } else {
                    TToast.show(VideosActivity.this, "请先输入");
                }
            }
        });


        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * 隐藏键盘
     */
    private void hideSoftKeyBoard() {
        // Hides the keyboard using the activity window's token and sets the window to keep it
        // hidden afterwards.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Posts the comment for this video with the given parent id. On success it clears tempList,
     * resets pageNo to 1 and reloads, so the list restarts at page one with the new comment
     * included.
     */
    private void init_video(String contents, String parent_id) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        FindNewListApiService findNewListApiService = retrofit.create(FindNewListApiService.class);
        Call<NoDataBean> call = findNewListApiService.addpingservice(token, id, contents, parent_id, tableName);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    TToast.show(VideosActivity.this, "评论成功");
                    tempList.clear();
                    pageNo = 1;
                    init_comment();
                } else {
                    TToast.show(VideosActivity.this, "评论失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the like change for the video. On success it moves like_num by one and swaps the icon,
     * so a count of 12 shows 13 after a like and 11 after an unlike.
     */
    private void init_like(String likeFlag) {
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        VideoAllApiService videoAllApiService = retrofit.create(VideoAllApiService.class);
        Call<NoDataBean> call = videoAllApiService.likeservice(token, id, tableName, likeFlag);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (likeFlag.equals("1")) {
                        like_num++;
                        userLikeFlag = "1";
                        mTextLikenum.setText("" + like_num);
                        Glide.with(VideosActivity.this).load(R.drawable.ping_like).into(mImageLike);

                    } else {
                        like_num--;
                        userLikeFlag = "0";
                        mTextLikenum.setText("" + like_num);
                        Glide.with(VideosActivity.this).load(R.drawable.ping_unlike).into(mImageLike);
                    }
                    TToast.show(VideosActivity.this, response.body().getMessage());
                } else {
                    TToast.show(VideosActivity.this, "点赞失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches page pageNo, appends its records to tempList and binds a new adapter over the whole
     * list. With pageSize 10, loading page 2 leaves up to 20 records shown. A total of 0 shows the
     * empty-state view.
     */
    private void init_comment() {
        loading = true;
        Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
        FindNewListApiService findNewListApiService = retrofit.create(FindNewListApiService.class);
        Call<PlBean> call = findNewListApiService.pingservice(token, id, pageNo, pageSize, tableName);
        call.enqueue(new Callback<PlBean>() {
            @Override
            public void onResponse(Call<PlBean> call, Response<PlBean> response) {
                loading = false;
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body().getResult().getTotal() == 0) {
                        mNoteLogin.setVisibility(View.VISIBLE);
                    } else {
                        mNoteLogin.setVisibility(View.GONE);
                    }
                    // pages is refreshed from every response, so comments added by others can
                    // raise the limit the scroll listener checks.
                    pages = response.body().getResult().getPages();
                    mTextPing.setText("评论（" + response.body().getResult().getTotal() + "）");
                    List<PlBean.ResultBean.RecordsBean> list = response.body().getResult().getRecords();
                    tempList.addAll(list);
                    final PlAdapter plAdapter = new PlAdapter(VideosActivity.this, tempList);
                    mRecycAttention.setAdapter(plAdapter);

                    plAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            showPingPopup(VideosActivity.this, tempList.get(position).getId());
                        }
                    });
                    plAdapter.setOnItemClickListeners(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Comment like toggle: a flag of "0" sends "1" and anything else sends
                            // "0". A 200 response clears the list and reloads page one, so the new
                            // like state comes from the server.
                            usersLikeFlag = tempList.get(position).getUserLikeFlag();

                            Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.example/app/").build();
                            VideoApiService videoApiService = retrofit.create(VideoApiService.class);
                            if (usersLikeFlag.equals("0")) {//未点赞
                                Call<NoDataBean> call = videoApiService.likeservice(token, tempList.get(position).getId(), tableName, "1");
                                call.enqueue(new Callback<NoDataBean>() {
                                    @Override
                                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                        if (response.body() != null && response.body().getCode() == 200) {

                                            usersLikeFlag = "1";
                                            // After this reload only page one is shown. Later
                                            // pages come back through further bottom scrolls.
                                            tempList.clear();
                                            pageNo = 1;

                                            init_comment();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<NoDataBean> call, Throwable t) {

                                    }
                                });

                            } else {//已点赞
                                Call<NoDataBean> call = videoApiService.likeservice(token, tempList.get(position).getId(), tableName, "0");
                                call.enqueue(new Callback<NoDataBean>() {
                                    @Override
                                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                        if (response.body() != null && response.body().getCode() == 200) {

                                            usersLikeFlag = "0";
                                            tempList.clear();
                                            pageNo = 1;

                                            init_comment();
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<NoDataBean> call, Throwable t) {

                                    }
                                });
                            }
                        }
                    });
                    plAdapter.setOnItem(new PlAdapter.OnItemClickListeners() {
                        @Override
                        public void onItemClick(int position, int parentPosition) {
                            //点击子评论
                            showPingPopup(VideosActivity.this, tempList.get(parentPosition).getMmCommentSonVOList().get(position).getId());

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<PlBean> call, Throwable t) {
                // On failure the page increment is undone so the next bottom scroll retries the
                // same page. For example, pageNo goes from 3 back to 2 and the next scroll
                // requests 3 again, while page 1 stays 1.
                loading = false;
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * 当前Activity是否已死
     */
    public static boolean isDestroy(Activity mActivity) {
        // The activity counts as gone when it is null, finishing, or destroyed. The destroyed
        // check runs only on API 17 and above, where isDestroyed exists.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Every resume releases any player and creates a new MediaPlayer. If findvideo has already
     * supplied audioUri, the audio is re-prepared with the saved headers, which restores it after
     * onStop has released it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mediaPlayer!=null){
            mediaPlayer.release();
        }
        mediaPlayer=new MediaPlayer();
        if(audioUri!=null){
            try{
                mediaPlayer.setDataSource(this, audioUri, audioHeader);
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                LogU.e("Exception="+e.getLocalizedMessage());
            }
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the screen pauses both the video and the audio. Neither is restarted
        // automatically on resume.
        videopause();
    }

    private void videopause() {
        if(video!=null){
            video.pause();
        }
        try{
            mediaPause();
        }catch (IllegalStateException e){
            e.getStackTrace();
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping the screen releases the audio player and the video player. onResume creates a
        // new audio player, but the video is not set up again here.
        videorelease();
    }

    private void videorelease() {
        mediaRelease();
        if(video!=null){
            video.release();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending audio-start polls are removed so the handler does not touch the players after
        // the activity is destroyed.
        handler.removeMessages(1);
        MyVideoPlayer.releaseAllVideos();
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if(ttNativeExpressAd!=null){
            ttNativeExpressAd.destroy();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the Tencent SDK with mIUiListener. For request code 10100 and
        // the three listed result codes, the result data is also handed to handleResultData.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, mIUiListener);
            }
        }
    }
}
