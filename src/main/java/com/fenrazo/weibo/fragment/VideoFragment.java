/*
 * Shows a vertically paged, one-item-per-screen video feed with native ads mixed in, and hosts the
 * like, follow, comment, gift, recharge and share actions for each video. initvideo fetches video
 * pages into urlList and rebuilds the adapter. Loaded ads reach the handler H, which inserts them
 * at computed positions. When scrolling settles, the scroll listener plays the snapped item, asks
 * for more videos or ads, and reports the view through initTrack. Most actions open full-screen
 * popups whose views are kept in fragment fields, so later network callbacks fill whichever popup
 * was opened last. Comment paging (pageNo, pages, loading, tempList) and the playback speed are
 * shared by every item.
 */
package com.fenrazo.weibo.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.GiftAdapter;
import com.fenrazo.weibo.adapter.GiftRewardAdapter;
import com.fenrazo.weibo.adapter.PlAdapter;
import com.fenrazo.weibo.bean.GiftBean;
import com.fenrazo.weibo.bean.GiftRewardBean;
import com.fenrazo.weibo.bean.Item;
import com.fenrazo.weibo.bean.MmMoney;
import com.fenrazo.weibo.bean.MmMoneyRecordBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.bean.ShareBean;
import com.fenrazo.weibo.bean.TopupBean;
import com.fenrazo.weibo.bean.VideosBean;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.main.VdFragment;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.FindNewListApiService;
import com.fenrazo.weibo.net.GiftApiService;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.net.MmMoneyApiService;
import com.fenrazo.weibo.net.ShareApiService;
import com.fenrazo.weibo.net.StatisticsApiService;
import com.fenrazo.weibo.net.VideoApiService;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.bean.PayResult;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.user.WXShare;
import com.fenrazo.weibo.view.myvideo.JZMediaExo;
import com.fenrazo.weibo.user.video.MyVideoPlay;
import com.fenrazo.weibo.user.video.MyVideoPlayers;
import com.fenrazo.weibo.user.video.OnBottomClickListener;
import com.fenrazo.weibo.user.video.OnMyListener;
import com.fenrazo.weibo.user.video.OnVideoCompleListener;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.util.PopupWindowUtils;
import com.fenrazo.weibo.util.ToolsUtil;
import com.tencent.tauth.Tencent;
import com.yuyh.library.imgsel.utils.LogUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VideoFragment extends Fragment implements NativeADUnifiedListener {

    public static int flag = 0;
    public static boolean isClickFocus = false;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    public ItemAdapter mAdapter;
    private String device;
    /**
     * Adapter position of the item that last became the snapped, playing page. The scroll listener
     * compares against it so playback restarts only when the page really changes. It starts at 0,
     * so the first item is started from onBindViewHolder instead.
     */
    public int currentPosition = 0;
    private PagerSnapHelper snapHelper;
    private LinearLayoutManager layoutManager;
    private LinearLayout mNote_login;
    private MyBaseUIlistener mIUiListener;
    private String token;
    private WXShare wxShare;
    /**
     * Comment paging state shared by every comment popup: showComment resets pageNo to 1, bottom
     * scrolls raise it, and a failed load lowers it again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total comment pages reported by the last successful comment response; no further page is
     * requested once pageNo reaches it.
     */
    private int pages;
    /**
     * True while a comment page request is in flight, so a fast scroll to the bottom cannot
     * request the same page twice.
     */
    private boolean loading;
    private PopupWindow popupWindow;
    /**
     * Comments collected across all loaded pages of the open comment popup; each new page is
     * appended here and the list adapter is rebuilt from it.
     */
    private List<PlBean.ResultBean.RecordsBean> tempList;
    /**
     * Every video received so far across all fetched pages. Its size, not the adapter's, is what
     * the ad placement and the load-more threshold compare against.
     */
    private List<VideosBean.ResultBean> urlList;
    /**
     * Holds only the videos from the most recent response before they are appended to urlList.
     */
    private List<VideosBean.ResultBean> lis;
    private String userLikeFlag;
    private String usersLikeFlag;
    private String shareMsg, shareTitle, shareUrl, image;
    private int likeCount;
    /**
     * Gift chosen in the gift popup. It is set to the first gift when the list loads and replaced
     * on each tap, then sent by initgive.
     */
    private String giftId;
    private LinearLayout mNote_logins;
    /**
     * These popup views live on the fragment so the asynchronous gift, balance and reward
     * callbacks can reach whichever gift popup is currently open.
     */
    RecyclerView mRecyc_gift;
    RecyclerView mRecyc_gift_list;
    TextView mtext_mm;
    TextView text_mm, text_mm2, text_mm3, text_mm4, text_mm5;
    TextView mText_money, mText_money2, mText_money3, mText_money4, mText_money5;
    private BufferedInputStream bufferedInputStream;
    private InputStream inputStream;
    /**
     * count is the adapter position of the last ad placed by H; the next batch of ads is
     * positioned after it.
     */
    private int inputLength = 0, count = 0, c = 0;
    private static final String TAG = VideoFragment.class.getSimpleName();

    private static final int MSG_REFRESH_LIST = 1;
    private static final int TYPE_DATA = 0;
    private static final int TYPE_AD = 1;
    /**
     * Number of video items between consecutive inserted ads (see H for the position formula).
     */
    private static final int ITEM_COUNT = 3;
    /**
     * Number of ads requested in each loadData call, both on the first page and on every sixth
     * snapped position.
     */
    private static final int AD_COUNT = 3;
    /**
     * Keeps every ad returned by the ad SDK; onADLoaded appends to it only when it is not null.
     */
    private List<NativeUnifiedADData> mAds;
    private NativeUnifiedAD mAdManager;

    /**
     * Created while the fragment is constructed, so it posts to the thread that built the
     * fragment; ad callbacks use it to touch the adapter there.
     */
    private H mHandler = new H();
    /**
     * Video page number sent to the server; the scroll listener raises it before each additional
     * fetch.
     */
    private int mPageIndex = 1;
    private boolean canScroll = true;
    /**
     * Set while a video page request is outstanding so the scroll listener does not start a second
     * one.
     */
    private boolean mLoadingVideo;
    /**
     * Playback speed shared by all video items: it cycles 1, 1.5, 2, and goes back to 1 when a
     * video starts playing or finishes.
     */
    private float videoSpeed = 1.0F;
    private RecyclerView mRecyc_photo;
    /**
     * Kept so addListener can remove the previous scroll listener before adding a new one, leaving
     * exactly one installed.
     */
    private RecyclerView.OnScrollListener mScrollListener;

    /**
     * Inflates the feed, reads the stored token and device id, and records a launch identifier.
     * When a network is available it creates the ad manager, snap helper and layout manager, loads
     * the first video page and sends the start report. Pull-to-refresh and the player-state
     * listener are set up in every case.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_frag, container, false);
        ButterKnife.bind(this, view);
        token = SharedPreferencesUtils.getParam(view.getContext(), "token", "").toString();
        device = SharedPreferencesUtils.getParam(view.getContext(), "deviceId", "").toString();
        urlList = new ArrayList<>();
        lis = new ArrayList<>();
        mAds = new ArrayList<>();
        // The current time in milliseconds becomes the session identification. It is saved to
        // preferences and sent with the start report together with the same moment formatted as
        // text.
        Date date = new Date();
        long time = date.getTime();
        String identification = String.valueOf(time);
        SharedPreferencesUtils.setParam(view.getContext(), "identification", identification);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String createTime = sdf.format(date);
        // The ad manager, snap helper and layout manager are created only inside this branch, and
        // later scroll and playback code depends on all three.
        if (isNetworkConnected(getActivity())) {
            mAdManager = new NativeUnifiedAD(getActivity(), "YOUR_GDT_POS_ID", this);
            mAdManager.setMinVideoDuration(getMinVideoDuration());
            mAdManager.setMaxVideoDuration(getMaxVideoDuration());
            mAdManager.setVideoPlayPolicy(getVideoPlayPolicy(getActivity().getIntent(), getActivity()));
            // The ad manager is configured from launch-intent extras: minimum and maximum video
            // duration, and a play policy worked out by getVideoPlayPolicy.
            mAdManager.setVideoADContainerRender(1);
            //利用PagerSnapHelper来确保RecycleView每次只能自动滚动一个Item的距离
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(recyclerView);
            layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            initvideo();
            initStart(createTime, identification);
        } else {
            TToast.show(getActivity(), "网络未连接");
        }
        // The refresh handler throws away the collected videos and fetches again using the current
        // mPageIndex. The header is told to finish after 1500 ms whether or not the fetch
        // succeeded.
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (isNetworkConnected(getActivity())) {
                    // urlList is cleared before refetching because initvideo appends to it;
                    // without this, the same videos would appear twice.
                    urlList.clear();
                    c = 0;
                    initvideo();
                } else {
                    TToast.show(getActivity(), "网络未连接");
                }
                refreshLayout.finishRefresh(1500);
            }

        });
        initData();
        return view;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Creates the UI listener used for share results and registers one static player-state
     * listener. That listener forwards completion, pause, error and play events to the parent
     * VdFragment, which starts or stops its ad progress. Each callback does nothing when there is
     * no parent fragment.
     */
    private void initData() {
        mIUiListener = new MyBaseUIlistener(getActivity());
        MyVideoPlayers.setOnVideoListener(new OnMyListener() {
            @Override
            public void onAutoCompletion() {
                LogU.d("MyVideoPlayers_onAutoCompletion");
                //视频播放完成后，显示底部广告条
                if (getParentFragment() != null) {
                    // Marks for the parent that the current video ended on its own; the scroll
                    // listener clears this again whenever a new page settles.
                    VdFragment.isAutoCompletion = true;
                    ((VdFragment) (getParentFragment())).adStopProgress();
                }
            }

            @Override
            public void onStatePause() {
                if (getParentFragment() != null) {
                    ((VdFragment) (getParentFragment())).adStopProgress();
                }
            }

            @Override
            public void onStatePlaying() {
                // Any new playback starts at normal speed, which keeps the shared videoSpeed in
                // line with what the player is doing.
                videoSpeed = 1;
                if (getParentFragment() != null) {
                    ((VdFragment) (getParentFragment())).adStartProgress();
                }
            }

            @Override
            public void onError() {
                if (getParentFragment() != null) {
                    ((VdFragment) (getParentFragment())).adStopProgress();
                }
            }
        });

    }

    /**
     * Reads the ad video duration limits from launch extras. The value is 0 when the extra is
     * absent.
     */
    private int getMinVideoDuration() {
        return getActivity().getIntent().getIntExtra("minVideoDuration", 0);
    }

    private int getMaxVideoDuration() {
        return getActivity().getIntent().getIntExtra("maxVideoDuration", 0);
    }

    /**
     * Called by the ad SDK with a new batch of ads. The batch is saved and then handed to H as a
     * MSG_REFRESH_LIST message, so placement in the adapter happens on the handler's thread.
     */
    @Override
    public void onADLoaded(List<NativeUnifiedADData> list) {
        if (mAds != null) {
            mAds.addAll(list);
            Message msg = mHandler.obtainMessage(MSG_REFRESH_LIST, list);
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        Log.d(TAG, "onNoAd error code: " + error.getErrorCode() + ", error msg: " + error.getErrorMsg());
    }

    /**
     * Requests one page of up to 100 videos for mPageIndex and appends the result to urlList. The
     * adapter is then given the whole list rebuilt as video items. The first non-empty response
     * creates the adapter and asks for the first ads; later responses replace its data and redraw
     * everything. mLoadingVideo stays set until a response or failure arrives.
     */
    private void initvideo() {
        mLoadingVideo = true;
        // 构建OKHttpClient 设置超时时间
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)  //设置连接超时时间
                .readTimeout(30, TimeUnit.SECONDS)  //设置读取超时时间
                .writeTimeout(30, TimeUnit.SECONDS)  //设置写入超时时间
                .build();
        Retrofit build = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/app/")
                .client(client)
                .build();
        VideoApiService service = build.create(VideoApiService.class);
        Call<VideosBean> call = service.videoservice(token, "ANDROID", mPageIndex, 100);
        call.enqueue(new Callback<VideosBean>() {
            @Override
            public void onResponse(Call<VideosBean> call, Response<VideosBean> response) {
                mLoadingVideo = false;
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // A response whose code is not 200, or that has no body, leaves urlList,
                        // the adapter and the scroll listener untouched.
                        lis = response.body().getResult();

                        urlList.addAll(lis);
                        List<Item> videoItems = new ArrayList<>();
                        // Each time, the item list is rebuilt from the full urlList rather than
                        // only the new page, because setData replaces the adapter's whole list.
                        for (int i = 0; i < urlList.size(); i++) {
                            videoItems.add(new Item(urlList.get(i)));
                        }
                        if (urlList.size() > 0) {
                            // Only the first non-empty response creates the adapter and triggers
                            // the first ad load; later responses go through setData.
                            if (mAdapter == null) {
                                mAdapter = new ItemAdapter(getActivity(), videoItems);
                                recyclerView.setAdapter(mAdapter);
                                mAdManager.loadData(AD_COUNT);
                            } else {
                                mAdapter.setData(videoItems);
                                mAdapter.notifyDataSetChanged();
                            }
                        }

                        // The scroll listener is installed again after every successful response;
                        // addListener removes the previous one first.
                        addListener();
                    }
                }
            }

            @Override
            public void onFailure(Call<VideosBean> call, Throwable t) {
                mLoadingVideo = false;
            }
        });
    }

    /**
     * Sends a one-off start report with the token, formatted time, device id, session
     * identification and the value "0". Neither the response nor a failure is handled.
     */
    private void initStart(String createTime, String identification) {
        Retrofit build = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/app/")
                .build();
        StatisticsApiService service = build.create(StatisticsApiService.class);
        Call<NoDataBean> call = service.Tzservice(token, createTime, device, identification, "0");
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    //判断网络是否连接
    public boolean isNetworkConnected(Context context) {
        // Returns false for a null context, or when the system reports no active network;
        // otherwise it returns whether that network is available.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }


    /**
     * Installs the listener that drives playback. It does its work only when scrolling becomes
     * idle. It then finds the view the snap helper settled on and its adapter position, loads more
     * ads or videos when thresholds are reached, updates the parent's ad state, and, if the page
     * changed, stops all players, starts the new one and reports the view.
     */
    private void addListener() {

        if (mScrollListener != null) {
            recyclerView.removeOnScrollListener(mScrollListener);
        }
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_IDLE == newState) {
                    // A null snap view means nothing is settled yet, so the listener stops here
                    // instead of reading a position.
                    View currentView = snapHelper.findSnapView(layoutManager);
                    if (currentView == null) {
                        return;
                    }
                    int position = recyclerView.getChildAdapterPosition(currentView);


                    // A new batch of AD_COUNT ads is requested whenever the settled position is a
                    // nonzero multiple of 6, for example at positions 6, 12 and 18.
                    if (position % 6 == 0 && position > 0) {
                        mAdManager.loadData(AD_COUNT);
                    }

                    // The next video page is requested when fewer than 50 collected videos lie
                    // past the settled position and no request is pending. For example, with 100
                    // videos in urlList, settling on 51 gives 49, so mPageIndex goes from 1 to 2
                    // and initvideo runs.
                    if (!mLoadingVideo && (urlList.size() - position) < 50 && position > 0) {
                        mPageIndex = mPageIndex + 1;
                        initvideo();
                    }
                    // Landing on any item clears the auto-completion flag. Landing on an ad also
                    // stops the parent's ad progress and removes its banner ad.
                    if (mAdapter.getItem(position).type == TYPE_DATA) {
                        VdFragment.isAutoCompletion = false;
                    } else if (TYPE_AD == mAdapter.getItem(position).type) {
                        VdFragment.isAutoCompletion = false;
                        ((VdFragment) (getParentFragment())).adStopProgress();
                        ((VdFragment) (getParentFragment())).removeBannerAd();
                    }


                    if (currentPosition != position) {
                        // Every player is stopped before the new page starts, so only one video
                        // plays at a time.
                        MyVideoPlayers.releaseAllVideos();
                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(currentView);
                        if (holder != null && holder instanceof ItemHolder) {
                            ItemHolder myHolder = (ItemHolder) holder;
                            if (myHolder == null || myHolder.mp_video == null) {
                            } else {
                                myHolder.mp_video.startVideo();
                                // The view is reported only when a video player was found and
                                // started; ad pages are not tracked.
                                initTrack(mAdapter.getItem(position).id, mAdapter.getItem(position).tablename);
                            }
                        }

                        currentPosition = position;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            }
        };
        recyclerView.addOnScrollListener(mScrollListener);

    }

    /**
     * Turns the video options from the intent into a play-policy value for the ad manager. There
     * are no options: 1. Option policy 1: 1. Option policy 0: 1 if Wi-Fi is connected, otherwise
     * 2. Option policy 2: depends on the hour. Any other policy: 0.
     */
    public static int getVideoPlayPolicy(Intent intent, Context context) {
        VideoOption option = getVideoOption(intent);
        if (option == null) {
            return 1;
        }
        int policy = option.getAutoPlayPolicy();
        if (policy == 1) {
            return 1;
        } else if (policy == 0) {
            // 仅在WiFi连接时自动播放
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (activeNetInfo == null || !activeNetInfo.isConnected()) {
                return 2;

            } else {
                return 1;
            }
        } else if (policy == 2) {
            // Compares the current local hour with 22. For example, at 21:30 the hour is 21, so
            // the result is 2; at 22:05 it is 1.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            return h < 22 ? 2 : 1;
        }
        return 0;
    }

    /**
     * Builds the ad video options from launch-intent extras. It returns null when there is no
     * intent or the "none_option" extra is true, and otherwise applies defaults for every missing
     * extra.
     */
    public static VideoOption getVideoOption(Intent intent) {
        if (intent == null) {
            return null;
        }
        boolean noneOption = intent.getBooleanExtra("none_option", false);
        if (noneOption) {
            return null;
        }
        VideoOption.Builder builder = new VideoOption.Builder();

        // A missing "network" extra becomes auto-play policy 1, which getVideoPlayPolicy passes
        // through unchanged.
        int networkType = intent.getIntExtra("network", 1);

        boolean detailPageMuted = intent.getBooleanExtra("detail_page_muted", false);
        builder.setAutoPlayPolicy(networkType);
        builder.setAutoPlayMuted(intent.getBooleanExtra("mute", false));
        builder.setDetailPageMuted(detailPageMuted);
        builder.setNeedCoverImage(intent.getBooleanExtra("need_cover", true));
        builder.setNeedProgressBar(intent.getBooleanExtra("need_progress", true));
        builder.setEnableDetailPage(intent.getBooleanExtra("enable_detail_page", true));
        builder.setEnableUserControl(intent.getBooleanExtra("enable_user_control", false));
        return builder.build();
    }

    /**
     * Asks the server for the share message, title, link and image of one video. On success it
     * stores them in the fragment fields and opens the shared share popup with the fragment's UI
     * listener. An unsuccessful response or a failure is only logged.
     */
    private void Share(String id, String tableName) {
        Retrofit build = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/app/")
                .build();
        ShareApiService service = build.create(ShareApiService.class);

        Call<ShareBean> call = service.shareService(token, id, tableName);
        call.enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    shareMsg = response.body().getResult().getMsg();
                    shareTitle = response.body().getResult().getTitle();
                    shareUrl = response.body().getResult().getUrl();
                    image = response.body().getResult().getImg();
                    LogU.d("image=" + image);
                    PopupWindowUtils.getInstance().showShare(getActivity(), shareUrl, image, shareTitle, shareMsg, mIUiListener);
                } else {
                    LogU.d("Share error=" + response.code() + response.message());
                }

            }

            @Override
            public void onFailure(Call<ShareBean> call, Throwable t) {
                LogU.d("Share onFailure=" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Sets the ad's action-button label. Non-app ads always show 浏览 (browse). App ads are labelled
     * by their status: 0 download, 1 launch, 2 update, 4 the download percentage, 8 install, 16
     * download failed and retry, and any other status browse. It is also called again whenever the
     * ad reports a status change.
     */
    public static void updateAdAction(Button button, NativeUnifiedADData ad) {
        if (!ad.isAppAd()) {
            button.setText("浏览");
            return;
        }
        switch (ad.getAppStatus()) {
            case 0:
                button.setText("下载");
                break;
            case 1:
                button.setText("启动");
                break;
            case 2:
                button.setText("更新");
                break;
            case 4:
                button.setText(ad.getProgress() + "%");
                break;
            case 8:
                button.setText("安装");
                break;
            case 16:
                button.setText("下载失败，重新下载");
                break;
            default:
                button.setText("浏览");
                break;
        }
    }

    /**
     * Resumes the snapped video only when the host is MainActivity showing tab 0, the player's
     * static isResume is 0 or -1, and videos have been loaded. If the current item is an ad, the
     * ad is resumed as well.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getCurrentTab() == 0) {
            if (MyVideoPlayers.isResume == 0 || MyVideoPlayers.isResume == -1) {
                if (urlList != null && urlList.size() > 0) {
                    goOnResume();
                }
            }
        }
        if (mAdapter != null) {

            // currentPosition indexes the adapter list, which includes ads, so the item found here
            // can be an ad rather than a video.
            Item item = mAdapter.getItem(currentPosition);
            if (item != null && item.type == TYPE_AD) {
                item.ad.resume();
            }
        }
    }

    /**
     * Resumes the player held by the snapped item, if there is one; with no snapped video player
     * it does nothing.
     */
    public void goOnResume() {
        MyVideoPlayers currentVideo = getCurrentVideo();
        if (currentVideo != null)
            currentVideo.goVideoOnPlayOnResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        MyVideoPlayers.goOnPlayOnPause();
    }

    /**
     * Pauses both player classes, while onPause pauses only MyVideoPlayers.
     */
    @Override
    public void onStop() {
        super.onStop();
        MyVideoPlayers.goOnPlayOnPause();
        MyVideoPlay.goOnPlayOnPause();
    }


    /**
     * Releases every instance of both player classes when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("JZVD_video_onDestroy");
        MyVideoPlayers.releaseAllVideos();
        MyVideoPlay.releaseAllVideos();
    }

    /**
     * Returns the type (TYPE_DATA or TYPE_AD) of the item at currentPosition; the adapter must
     * exist before this is called.
     */
    public int getType() {
        return mAdapter.getItem(currentPosition).type;
    }

    /**
     * Finds the player in the item the snap helper has settled on. It returns null when the setup
     * objects are missing, the holder has no video player, or any exception is thrown during the
     * lookup; exceptions are logged.
     */
    public MyVideoPlayers getCurrentVideo() {
        try {
            if (layoutManager != null && snapHelper != null && recyclerView != null) {
                View currentView = snapHelper.findSnapView(layoutManager);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(currentView);
                holder.getItemViewType();
                if (holder != null && holder instanceof ItemHolder && ((ItemHolder) holder).mp_video != null) {
                    return ((ItemHolder) holder).mp_video;
                }
            }
        } catch (Exception e) {
            LogUtils.e("video_error=" + e.getLocalizedMessage());
        }


        return null;
    }

    /**
     * Passes activity results to the SDK's static result handlers together with mIUiListener, so
     * share or login results reach that listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        Tencent.handleResultData(data, mIUiListener);
    }


    /**
     * Adapter for the mixed list of video and ad items; the type field of each Item picks the
     * layout and the binding path. It also holds the popups and server calls for comments,
     * follows, likes, gifts and recharges, all of which read and write the fragment's shared
     * fields.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
        private static final int SDK_PAY_FLAG = 1001;
        //处理支付宝支付结果
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Receives the map posted by the payment background thread. It shows the success
                // toast and reloads the balance only when the status is "9000"; any other status
                // shows the failure toast.
                if (msg.what == SDK_PAY_FLAG) {
                    PayResult payResult = new PayResult((Map) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("Pay", "Pay:" + resultInfo + "resultStatus =" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TToast.show(getActivity(), "充值成功");
                        initMoney();
                    } else {
                        TToast.show(getActivity(), "充值失败");
                    }
                }
            }
        };
        /**
         * This is the same list object passed to the constructor or setData, so addItem and
         * addItemToPosition change the caller's list directly.
         */
        private List<Item> mData;
        private Context mContext;

        public ItemAdapter(Context context, List data) {
            mContext = context;
            mData = data;
        }

        public void setData(List data) {
            mData = data;
        }

        /**
         * Linear search for the first item whose id matches. The match also has its position field
         * set to its current index, which callers use to refresh just that row; null is returned
         * when nothing matches or there is no data.
         */
        public Item getItem(String id) {
            if (mData != null) {
                for (int i = 0; i < mData.size(); i++) {
                    Item item = mData.get(i);
                    if (item != null && id.equals(item.id)) {
                        item.position = i;
                        return item;
                    }
                }
            }
            return null;
        }

        public Item getItem(int i) {
            return mData.get(i);
        }

        public void addItem(Item item) {
            mData.add(item);
        }

        /**
         * Inserts only at an index already inside the list; a position equal to or beyond the
         * current size is ignored, so callers that need to append must use addItem.
         */
        public void addItemToPosition(Item item, int position) {
            if (position >= 0 && position < mData.size()) {
                mData.add(position, item);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return mData.get(position).type;
        }

        /**
         * Inflates the video page layout for TYPE_DATA and the full-screen ad layout for TYPE_AD;
         * both go into the same ItemHolder type.
         */
        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = null;
            switch (viewType) {
                case TYPE_DATA:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_page2, viewGroup, false);
                    break;
                case TYPE_AD:
                    view = LayoutInflater.from(mContext).inflate(R.layout.activity_native_unified_ad_full_screen, viewGroup, false);
                    break;
                default:
                    break;
            }
            return new ItemHolder(view, viewType);
        }

        /**
         * Binds one page. For the next item, if it is a video, the cache proxy is asked to preload
         * it. Ads are handed to initADItemView. Videos get their cover, share and gift visibility,
         * player source, author, counts, follow and like state, and click handlers. All click
         * handlers capture the bind-time position and the holder.
         */
        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            HttpProxyCacheServer proxy = MyApplication.getProxyCacheServer(mContext);
            // Preloading looks one item ahead and happens only when that item exists, is a video,
            // and has a non-empty URL.
            int nextPosition = position + 1;
            if (nextPosition < getItemCount()) {
                Item nextItem = getItem(nextPosition);
                if (nextItem.type == TYPE_DATA && !TextUtils.isEmpty(nextItem.videoUri)) {
                    proxy.preLoad(nextItem.videoUri, 10);//预加载下一个视频
                }
            }

            int type = getItemViewType(position);
            switch (type) {
                case TYPE_DATA:
                    //封面帧处理
                    if (!TextUtils.isEmpty(mData.get(position).videoimg)) {
                        // The cover frame goes into iv_temp, and the player is given that view
                        // through setTempVisibility.
                        Glide.with(getActivity()).load(mData.get(position).videoimg).into(holder.iv_temp);
                        holder.mp_video.setTempVisibility(holder.iv_temp);
                    }
                    //分享与礼物入口的显示处理
                    if (Constants.hasShare && Constants.hasGift) {
                        holder.cl_share.setVisibility(View.VISIBLE);
                        holder.cl_gift.setVisibility(View.VISIBLE);

                    } else if (Constants.hasShare && !Constants.hasGift) {
                        holder.cl_gift.setVisibility(View.GONE);
                        holder.cl_share.setVisibility(View.VISIBLE);

                    } else if (!Constants.hasShare && Constants.hasGift) {
                        holder.cl_gift.setVisibility(View.VISIBLE);
                        holder.cl_share.setVisibility(View.GONE);

                    } else if (!Constants.hasShare && !Constants.hasGift) {
                        // When both entries are off they are made INVISIBLE rather than GONE, so
                        // they still take up their layout space, unlike the one-sided cases.
                        holder.cl_gift.setVisibility(View.INVISIBLE);
                        holder.cl_share.setVisibility(View.INVISIBLE);

                    }
                    //视频源加载
                    String proxyUrl = mData.get(position).videoUri;
                    LogU.w("proxyUrl=" + proxyUrl);

                    // Items from "mm_video" use the player's data-source setup for .m3u8 URLs and
                    // the JZMediaExo engine otherwise. Every other table uses the player's default
                    // setup with an empty title.
                    if (mData.get(position).tablename.equals("mm_video")) {
                        if (proxyUrl.contains(".m3u8")) {
                            holder.mp_video.setUp(new JZDataSource(proxyUrl, "ss"), MyVideoPlay.SCREEN_NORMAL);
                        } else {
                            holder.mp_video.setUp(proxyUrl, "ss", MyVideoPlay.SCREEN_NORMAL, JZMediaExo.class);
                        }
                        Glide.with(getActivity()).load(mData.get(position).videoimg).into(holder.mp_video.thumbImageView);
                    } else {
                        Glide.with(getActivity()).load(mData.get(position).videoimg).into(holder.mp_video.thumbImageView);
                        holder.mp_video.setUp(proxyUrl, "", MyVideoPlay.SCREEN_NORMAL);

                    }
                    //个人头像
                    RequestOptions requestOptions = new RequestOptions();
                    // The avatar shows a placeholder while loading and is cropped to the center
                    // with a 500-pixel corner radius, which draws a circle at typical avatar
                    // sizes.
                    requestOptions.placeholder(R.drawable.ic_launcher_background);
                    RequestOptions.circleCropTransform();
                    requestOptions.transforms(new CenterCrop(), new RoundedCorners(500));
                    Glide.with(mContext).load(mData.get(position).imageUri).apply(requestOptions).into(holder.mImage_head);
                    holder.like_text.setText(mData.get(position).likenum);
                    holder.ping_text.setText(mData.get(position).pingnum);
                    holder.mText_title.setText(mData.get(position).title);
                    holder.mText_Author.setText("@" + mData.get(position).author);
                    // Each bind overwrites the shared userLikeFlag with this item's flag; the like
                    // handler itself reads the item's own flag.
                    userLikeFlag = mData.get(position).userLikeFlag;
                    // attentionType "0" shows the follow button and its label; any other value
                    // hides both.
                    if (mData.get(position).attentionType.equals("0")) {
                        holder.mImage_guan.setVisibility(View.VISIBLE);
                        holder.itemView.findViewById(R.id.mText_guan_word).setVisibility(View.VISIBLE);
                    } else {
                        holder.mImage_guan.setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.mText_guan_word).setVisibility(View.GONE);
                    }
                    if (userLikeFlag.equals("0")) {
                        Glide.with(VideoFragment.this.getActivity()).load(R.drawable.video_like_un).into(holder.mImage_heart);
                    } else {
                        Glide.with(VideoFragment.this.getActivity()).load(R.drawable.video_like_select).into(holder.mImage_heart);
                    }
                    //首次视频 暂停与播放的处理
                    if (position == 0) {
                        // The scroll listener starts playback only when the settled position
                        // differs from currentPosition, which begins at 0. So the first video is
                        // started here, and its view is reported here.
                        if (!holder.mp_video.isPlay()) {
                            holder.mp_video.startVideo();
                            initTrack(mData.get(0).id, mData.get(0).tablename);
                        }
                    }
                    //暂停问题
                    holder.mp_video.isStopTracking = true;
                    //暂停播放问题
                    holder.mp_video.setProgressClick(new OnBottomClickListener() {
                        @Override
                        public void onBottomClick() {
                            LogU.w("mp_video  setProgressClick");
                        }
                    });
                    //视频播放完成后重置播放速度
                    MyVideoPlayers.setOnVideoCompleListener(new OnVideoCompleListener() {
                        @Override
                        public void onAutoCompletion() {
                            // Finishing a video resets a changed speed to 1 and rebinds the row so
                            // the label reads 1X again.
                            if (videoSpeed != 1) {
                                videoSpeed = 1;
                                holder.mText_speed.setText("1X");
                                notifyItemChanged(position);
                            }
                        }
                    });
                    //倍速事件
                    if (videoSpeed == 1) {
                        holder.mText_speed.setText("1X");
                    } else if (videoSpeed == 1.5f) {
                        holder.mText_speed.setText("1.5X");
                    } else if (videoSpeed == 2) {
                        holder.mText_speed.setText("2X");
                    }
                    holder.mText_speed.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each tap moves the shared speed 1 → 1.5 → 2 → 1 and passes it to
                            // this item's player. Exact float comparison works here because only
                            // these three literals are ever assigned.
                            if (videoSpeed == 1) {
                                videoSpeed = 1.5f;
                                holder.mText_speed.setText("1.5X");
                            } else if (videoSpeed == 1.5f) {
                                videoSpeed = 2f;
                                holder.mText_speed.setText("2X");
                            } else if (videoSpeed == 2) {
                                videoSpeed = 1;
                                holder.mText_speed.setText("1X");
                            }
                            holder.mp_video.setPlaySpeed(videoSpeed);
                        }
                    });
                    holder.mImage_head.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty stored token means no login: the login popup is shown
                            // instead of the action. The same check guards follow, like, gift,
                            // share and posting a comment.
                            if (token.equals("")) {
                                ToolsUtil.showLoginPopup(getContext());
                            } else {
                                if (ClickHelper.isFastDoubleClick()) {
                                    return;
                                }
                                //暂停播放
                                MyVideoPlayers.goOnPlayOnPause();
                                Intent intent = new Intent(getContext(), PersonalActivity.class);
                                intent.putExtra("authorId", mData.get(position).authorId);
                                startActivity(intent);
                            }
                        }
                    });
                    holder.mImage_guan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (token.equals("")) {
                                ToolsUtil.showLoginPopup(getContext());
                            } else {
                                if (ClickHelper.isFastDoubleClick()) {
                                    return;
                                }
                                // The follow button and label are hidden right away, before the
                                // server answers; the callback only shows the server message on
                                // code 200.
                                initattention(mData.get(position).authorId);
                                holder.mImage_guan.setVisibility(View.GONE);
                                holder.itemView.findViewById(R.id.mText_guan_word).setVisibility(View.GONE);
                            }
                        }
                    });
                    holder.mImage_ping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showComment(position);
                        }
                    });
                    holder.mImage_heart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (token.equals("")) {
                                ToolsUtil.showLoginPopup(getContext());
                            } else {
                                if (ClickHelper.isFastDoubleClick()) {
                                    return;
                                }
                                // likenum is parsed as an integer, and the item's flag decides the
                                // request: "0" sends "1" (like) and anything else sends "0"
                                // (unlike). For example, likenum "12" with flag "0" becomes 13
                                // with flag "1" once the server returns 200. The item fields are
                                // updated too, so a rebind shows the new state.
                                likeCount = Integer.valueOf(mData.get(position).likenum);
                                if (mData.get(position).userLikeFlag.equals("0")) {
                                    Retrofit build = new Retrofit.Builder()
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .baseUrl("https://api.example/app/")
                                            .build();
                                    VideoApiService service = build.create(VideoApiService.class);
                                    Call<NoDataBean> call = service.vdservice(token, mData.get(position).id, mData.get(position).tablename, "1");
                                    call.enqueue(new Callback<NoDataBean>() {
                                        @Override
                                        public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                            if (response.body() != null && response.body().getCode() == 200) {
                                                LogU.d("userLikeFlag=a");
                                                likeCount++;
                                                userLikeFlag = "1";
                                                mData.get(position).userLikeFlag = userLikeFlag;
                                                mData.get(position).likenum = "" + likeCount;
                                                Glide.with(getContext()).load(R.drawable.video_like_select).into(holder.mImage_heart);
                                                holder.like_text.setText("" + likeCount);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<NoDataBean> call, Throwable t) {

                                        }
                                    });

                                } else {
                                    Retrofit build = new Retrofit.Builder()
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .baseUrl("https://api.example/app/")
                                            .build();
                                    VideoApiService service = build.create(VideoApiService.class);
                                    Call<NoDataBean> call = service.vdservice(token, mData.get(position).id, mData.get(position).tablename, "0");
                                    call.enqueue(new Callback<NoDataBean>() {
                                        @Override
                                        public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                            if (response.body() != null && response.body().getCode() == 200) {
                                                LogU.d("userLikeFlag=d");
                                                likeCount--;
                                                userLikeFlag = "0";
                                                mData.get(position).userLikeFlag = userLikeFlag;
                                                Glide.with(getContext()).load(R.drawable.video_like_un).into(holder.mImage_heart);
                                                mData.get(position).likenum = "" + likeCount;
                                                holder.like_text.setText("" + likeCount);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<NoDataBean> call, Throwable t) {

                                        }
                                    });
                                }
                            }
                        }

                    });
                    holder.mImage_gift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (token.equals("")) {
                                ToolsUtil.showLoginPopup(getContext());
                            } else {
                                if (ClickHelper.isFastDoubleClick()) {
                                    return;
                                }
                                // Opens the gift popup for this video's author and this video.
                                showGiftPopup(getContext(), mData.get(position).authorId, mData.get(position).id, mData.get(position).tablename);
                            }
                        }
                    });

                    holder.share_video.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (token.equals("")) {
                                ToolsUtil.showLoginPopup(getContext());
                            } else {
                                if (ClickHelper.isFastDoubleClick()) {
                                    return;
                                }
                                Share(mData.get(position).id, mData.get(position).tablename);
                            }
                        }
                    });

                    break;
                case TYPE_AD:
                    // Ad items skip all the video binding above and are filled by initADItemView.
                    initADItemView(position, holder);
                    break;
            }

        }

        /**
         * Opens the full-screen comment list for one video. It clears the shared comment list and
         * resets pageNo to 1, wires the write entry, outside-tap dismiss and bottom-scroll paging,
         * and loads the first page. The shared mRecyc_photo and mNote_login fields are pointed at
         * this popup's views before any comment callback can use them.
         */
        private void showComment(int position) {
            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_pinglun, null);
            PopupWindow popupWindow = new PopupWindow(contentView,
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(contentView);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // A fresh list for each popup, so comments from a previously opened video never carry
            // over.
            tempList = new ArrayList<>();
            pageNo = 1;
            RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
            LinearLayout mLinear = contentView.findViewById(R.id.mLinear);
            ScrollBottomScrollView scroll = contentView.findViewById(R.id.scroll);
            RelativeLayout mRela_ping = contentView.findViewById(R.id.mRela_ping);
            mRela_ping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (token.equals("")) {
                        ToolsUtil.showLoginPopup(getContext());
                    } else {
                        if (ClickHelper.isFastDoubleClick()) {
                            return;
                        }
                        // An empty parentId marks a top-level comment; replies pass the id of the
                        // comment being answered.
                        showPingPopup(getActivity(), mData.get(position).id, mData.get(position).tablename, "", position);
                    }
                }
            });

            mRela_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            // The panel gets its own click handler that does nothing, while taps on mRela_layout
            // dismiss the popup.
            mLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            mRecyc_photo = contentView.findViewById(R.id.mRecyc_photo);
            mNote_login = contentView.findViewById(R.id.mNote_login);
            scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
                @Override
                public void srollToBottom() {
                    // The next page loads only when no request is pending and more pages remain.
                    // For example, with pages 3 and pageNo 2, a bottom scroll requests page 3, and
                    // further scrolls do nothing.
                    if (!loading && pageNo < pages) {
                        pageNo++;
                        init_comment(mData.get(position).id, mData.get(position).tablename, position);
                    }
                }
            });
            init_comment(mData.get(position).id, mData.get(position).tablename, position);
            mRecyc_photo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            // This inflated layout is used only as the view argument to showAtLocation.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.activity_videos, null);
            popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

        /**
         * Sends a follow request (value "1") for the author; only a code 200 reply shows the
         * server message.
         */
        private void initattention(String authorId) {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            VideoApiService service = build.create(VideoApiService.class);
            Call<NoDataBean> call = service.attentionservice(token, authorId, "1");
            call.enqueue(new Callback<NoDataBean>() {
                @Override
                public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                    if (response.body() != null && response.body().getCode() == 200) {
                        TToast.show(getActivity(), response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<NoDataBean> call, Throwable t) {
                }
            });
        }

        /**
         * Loads comment page pageNo for one video and sets loading for the duration. On success it
         * records the page count. If the total is zero it shows the empty note; otherwise it
         * appends the records to tempList, copies the total to the feed item's comment count, and
         * rebuilds the list adapter with its reply, comment-like and child-reply handlers.
         */
        private void init_comment(String id, String tableName, int position) {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            FindNewListApiService service = build.create(FindNewListApiService.class);
            loading = true;
            Call<PlBean> call = service.pingservice(token, id, pageNo, pageSize, tableName);
            call.enqueue(new Callback<PlBean>() {
                @Override
                public void onResponse(Call<PlBean> call, Response<PlBean> response) {
                    loading = false;
                    if (response.body() != null && response.body().isSuccess()) {
                        // pages is updated before the empty check, so the paging limit stays
                        // correct even when there are no comments.
                        pages = response.body().getResult().getPages();
                        if (response.body().getResult().getTotal() == 0) {
                            mNote_login.setVisibility(View.VISIBLE);
                        } else {
                            mNote_login.setVisibility(View.GONE);
                            tempList.addAll(response.body().getResult().getRecords());
                            // The feed row is found by video id rather than by the captured
                            // position, so the row updates even if ads have shifted its index
                            // since it was bound.
                            Item item = mAdapter.getItem(id);
                            if (item != null) {
                                item.pingnum = response.body().getResult().getTotal() + "";
                                mAdapter.notifyItemChanged(item.position);
                            }


                            // A new PlAdapter is built from the whole accumulated list on every
                            // page, which also resets the list to its start.
                            PlAdapter adapter = new PlAdapter(getActivity(), tempList);
                            mRecyc_photo.setAdapter(adapter);
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int index) {
                                    showPingPopup(getActivity(), id, tableName, tempList.get(index).getId(), position);
                                }
                            });
                            adapter.setOnItemClickListeners(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int index) {
                                    // Liking a comment sends "1" when its flag is "0" and "0"
                                    // otherwise. A code 200 reply clears the list and reloads from
                                    // page 1 so the new like state and count come from the server.
                                    usersLikeFlag = tempList.get(index).getUserLikeFlag();
                                    Retrofit build = new Retrofit.Builder()
                                            .addConverterFactory(GsonConverterFactory.create())
                                            .baseUrl("https://api.example/app/")
                                            .build();
                                    VideoApiService service = build.create(VideoApiService.class);
                                    if (usersLikeFlag.equals("0")) {
                                        Call<NoDataBean> call = service.likeservice(token, tempList.get(index).getId(), tableName, "1");
                                        call.enqueue(new Callback<NoDataBean>() {
                                            @Override
                                            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                                if (response.body() != null && response.body().getCode() == 200) {
                                                    usersLikeFlag = "1";
                                                    pageNo = 1;
                                                    tempList.clear();
                                                    init_comment(id, tableName, position);
                                                }

                                            }

                                            @Override
                                            public void onFailure(Call<NoDataBean> call, Throwable t) {

                                            }
                                        });

                                    } else {
                                        Call<NoDataBean> call = service.likeservice(token, tempList.get(index).getId(), tableName, "0");
                                        call.enqueue(new Callback<NoDataBean>() {
                                            @Override
                                            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                                if (response.body() != null && response.body().getCode() == 200) {
                                                    usersLikeFlag = "0";
                                                    pageNo = 1;
                                                    tempList.clear();
                                                    init_comment(id, tableName, position);
                                                }

                                            }

                                            @Override
                                            public void onFailure(Call<NoDataBean> call, Throwable t) {

                                            }
                                        });
                                    }
                                }
                            });
                            adapter.setOnItem(new PlAdapter.OnItemClickListeners() {
                                @Override
                                public void onItemClick(int index, int parentIndex) {
                                    // A tap on a nested reply answers that reply: its id, taken
                                    // from the parent comment's child list, becomes the parentId.
                                    showPingPopup(getActivity(), id, tableName, tempList.get(parentIndex).getMmCommentSonVOList().get(index).getId(), position);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(Call<PlBean> call, Throwable t) {
                    loading = false;
                    // A failed load undoes the page increment, so the next bottom scroll asks for
                    // the same page again; page 1 is never lowered. For example, page 3 failing
                    // sets pageNo to 2.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }

            });
        }

        /**
         * Opens the comment input popup and forces the keyboard up on its text field. Sending
         * needs non-empty text, which comes from the shared inputLength kept by the text watcher.
         * Sending posts through init_video, then dismisses the popup and hides the keyboard;
         * tapping outside does the same without posting.
         */
        private void showPingPopup(Context context, String id, String tableName, String parentId, int position) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_ping, null);
            PopupWindow popupWindow =
                    new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(contentView);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            EditText mEdit_text = contentView.findViewById(R.id.mEdit_commet);
            ImageView mImage_send = contentView.findViewById(R.id.mImage_send);
            RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
            mEdit_text.setFocusable(true);
            mEdit_text.setFocusableInTouchMode(true);
            mEdit_text.requestFocus();
            mEdit_text.findFocus();
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested twice, once for the field and once by toggling, so it
            // appears even though the popup has only just been created.
            inputManager.showSoftInput(mEdit_text, InputMethodManager.SHOW_FORCED);
            inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            mRela_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                    // inputLength is shared by the fragment and reflects the latest text length.
                    // The send icon switches to its active image whenever characters are added,
                    // but is not switched back when the text is cleared.
                    inputLength = s.length();
                    if (count > 0) {
                        Glide.with(contentView).load(R.drawable.send_lun).into(mImage_send);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            mImage_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (inputLength > 0) {
                        init_video(mEdit_text.getText().toString(), id, tableName, parentId, position);
                        popupWindow.dismiss();
                        hideSoftKeyBoard();
                    } else {
                        TToast.show(getActivity(), "请先输入");
                    }
                }
            });
            View view = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
            popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

        /**
         * Changes the activity window's soft-input mode to always hidden rather than hiding the
         * keyboard for a given view.
         */
        private void hideSoftKeyBoard() {
            Window window = getActivity().getWindow();
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        /**
         * Opens the gift panel for one video. It points the shared gift view fields at this popup,
         * then loads the balance, the gift grid and the recent reward list in parallel. The send
         * button gives the selected gift; the top-up entry closes this panel and opens the
         * recharge panel.
         */
        private void showGiftPopup(Context context, String authorId, String id, String tablename) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_gift, null);
            PopupWindow popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(contentView);
            RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
            LinearLayout mLinear_topup = contentView.findViewById(R.id.mLinear_topup);
            LinearLayout mLinear = contentView.findViewById(R.id.mLinear);
            // These assignments must come before initMoney, initGift and initGiftReward, because
            // their callbacks write into these fields.
            mRecyc_gift = contentView.findViewById(R.id.mRecyc_gift);
            mRecyc_gift_list = contentView.findViewById(R.id.mRecyc_gift_list);
            mtext_mm = contentView.findViewById(R.id.mtext_mm);
            mNote_logins = contentView.findViewById(R.id.mNote_login);
            Button gift_btn = contentView.findViewById(R.id.gift_btn);
            mRela_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            mLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            gift_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends whatever giftId holds at the time of the tap: the first gift by
                    // default, or the last one tapped in the grid.
                    initgive(authorId, id, tablename);
                }
            });
            mLinear_topup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                    topup(authorId, id, tablename);
                }
            });
            initMoney();
            initGift();
            initGiftReward(id, tablename);
            View view = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
            popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

        }

        /**
         * Opens the recharge panel with five fixed tiers and a custom-amount entry. Tier prices
         * and titles are loaded by initTop into the shared text fields. Tapping outside closes
         * this panel and reopens the gift panel for the same video.
         */
        private void topup(String authorId, String id, String tablename) {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_top_uo, null);
            PopupWindow popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(contentView);
            RelativeLayout mRela_layout = (RelativeLayout) contentView.findViewById(R.id.mRela_layout);
            LinearLayout mLinear = (LinearLayout) contentView.findViewById(R.id.mLinear);
            RelativeLayout mRela1 = (RelativeLayout) contentView.findViewById(R.id.mRela1);
            RelativeLayout mRela2 = (RelativeLayout) contentView.findViewById(R.id.mRela2);
            RelativeLayout mRela3 = (RelativeLayout) contentView.findViewById(R.id.mRela3);
            RelativeLayout mRela4 = (RelativeLayout) contentView.findViewById(R.id.mRela4);
            RelativeLayout mRela5 = (RelativeLayout) contentView.findViewById(R.id.mRela5);
            RelativeLayout mRela6 = (RelativeLayout) contentView.findViewById(R.id.mRela6);
            text_mm = contentView.findViewById(R.id.text_mm);
            text_mm2 = contentView.findViewById(R.id.text_mm2);
            text_mm3 = contentView.findViewById(R.id.text_mm3);
            text_mm4 = contentView.findViewById(R.id.text_mm4);
            text_mm5 = contentView.findViewById(R.id.text_mm5);
            mText_money = contentView.findViewById(R.id.mText_money);
            mText_money2 = contentView.findViewById(R.id.mText_money2);
            mText_money3 = contentView.findViewById(R.id.mText_money3);
            mText_money4 = contentView.findViewById(R.id.mText_money4);
            mText_money5 = contentView.findViewById(R.id.mText_money5);
            // initTop writes into the tier text fields assigned just above, so it must run after
            // them.
            initTop();
            mRela_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showGiftPopup(getActivity(), authorId, id, tablename);
                    popupWindow.dismiss();
                }
            });
            mLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            mRela1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tier sends its fixed recharge id to initTopup, which starts the payment
                    // flow.
                    initTopup("11111");
                }
            });
            mRela2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initTopup("22222");

                }
            });
            mRela3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initTopup("33333");

                }
            });
            mRela4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initTopup("44444");

                }
            });
            mRela5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initTopup("55555");

                }
            });
            mRela6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sixth entry opens the custom-amount popup instead of a fixed tier.
                    pop_top();
                }
            });
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_videos, null);
            popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

        /**
         * Asks for a custom recharge amount. An empty field shows a prompt and keeps the popup
         * open. Any other text dismisses it and passes the text to initTopuprule.
         */
        private void pop_top() {
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_rule, null);
            PopupWindow popupWindow = new PopupWindow(contentView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
            popupWindow.setContentView(contentView);
            RelativeLayout mRela1 = (RelativeLayout) contentView.findViewById(R.id.mRela1);
            RelativeLayout mRela2 = (RelativeLayout) contentView.findViewById(R.id.mRela2);
            EditText edit_summary = (EditText) contentView.findViewById(R.id.edit_summary);
            Button topup_btn = (Button) contentView.findViewById(R.id.topup_btn);
            topup_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (edit_summary.getText().length() == 0) {
                        TToast.show(getActivity(), "请先输入");
                    } else {
                        popupWindow.dismiss();
                        initTopuprule(edit_summary.getText().toString());
                    }
                }
            });
            mRela1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popupWindow.dismiss();
                }
            });
            mRela2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_top_up, null);
            popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }

        /**
         * Requests a payment order for the custom amount. A reply with no body, no success flag or
         * no result is ignored. Otherwise the payment SDK runs on a new thread, and its result map
         * goes to the adapter's handler as SDK_PAY_FLAG.
         */
        private void initTopuprule(String content) {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            MmMoneyApiService service = build.create(MmMoneyApiService.class);
            Call<MmMoneyRecordBean> call = service.ruleservice(token, content);
            call.enqueue(new Callback<MmMoneyRecordBean>() {
                @Override
                public void onResponse(Call<MmMoneyRecordBean> call, Response<MmMoneyRecordBean> response) {
                    if (response.body() == null || !response.body().isSuccess() || response.body().getResult() == null) {
                        return;
                    }
                    MmMoneyRecordBean body = response.body();
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
                            String result = response.body().getResult().getAliPayUrl();
                            // payV2 blocks until the payment screen returns, which is why it runs
                            // on its own thread; the handler then moves the result back to the
                            // main thread.
                            Map<String, String> map = alipay.payV2(result, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = map;
                            mHandler.sendMessage(msg);
                        }
                    };
                    //启动支付宝进行支付需要一个后台线程进行网络请求
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

                @Override
                public void onFailure(Call<MmMoneyRecordBean> call, Throwable t) {

                }
            });
        }

        /**
         * Loads the recharge tiers and writes the money and title of result entries 0 to 4 into
         * the five tier views, so a code 200 reply must hold at least five entries.
         */
        private void initTop() {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            MmMoneyApiService service = build.create(MmMoneyApiService.class);
            Call<TopupBean> call = service.cmoneyservice(token);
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
         * Loads the reward list for one video, asking for 10 entries. A code 200 reply toggles the
         * empty note by whether the list is empty and installs a new list adapter each time.
         */
        private void initGiftReward(String id, String tablename) {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            GiftApiService service = build.create(GiftApiService.class);
            Call<GiftRewardBean> call = service.GiftRewardservice(token, id, 10, tablename);
            call.enqueue(new Callback<GiftRewardBean>() {
                @Override
                public void onResponse(Call<GiftRewardBean> call, Response<GiftRewardBean> response) {
                    if (response.body() != null && response.body().getCode() == 200) {
                        if (response.body().getResult().size() == 0) {
                            mNote_logins.setVisibility(View.VISIBLE);
                        } else {
                            mNote_logins.setVisibility(View.GONE);
                        }
                        mRecyc_gift_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                        List<GiftRewardBean.ResultBean> list = response.body().getResult();
                        GiftRewardAdapter adapter = new GiftRewardAdapter(getActivity(), list);
                        mRecyc_gift_list.setAdapter(adapter);
                    }

                }

                @Override
                public void onFailure(Call<GiftRewardBean> call, Throwable t) {

                }
            });
        }

        /**
         * Loads the user's virtual currency balance into mtext_mm; it is called when the gift
         * panel opens, after a gift is sent, and after a successful payment.
         */
        private void initMoney() {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            MmMoneyApiService service = build.create(MmMoneyApiService.class);
            Call<MmMoney> call = service.mmmoneylistservice(token);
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
         * Posts a comment or reply with the given parentId. On success it resets paging to page 1,
         * clears the collected comments and reloads, so the new comment shows up in server order.
         */
        private void init_video(String content, String id, String tableName, String parentId, int position) {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            FindNewListApiService service = build.create(FindNewListApiService.class);
            Call<NoDataBean> call = service.addpingservice(token, id, content, parentId, tableName);
            call.enqueue(new Callback<NoDataBean>() {
                @Override
                public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                    if (response.body() != null && response.body().isSuccess()) {
                        TToast.show(getActivity(), "评论成功");
                        pageNo = 1;
                        tempList.clear();
                        init_comment(id, tableName, position);
                    } else {
                        TToast.show(getActivity(), "评论失败");
                    }
                }

                @Override
                public void onFailure(Call<NoDataBean> call, Throwable t) {
                }
            });
        }

        /**
         * Same payment flow as initTopuprule, but the order comes from a fixed recharge tier id
         * instead of a typed amount.
         */
        private void initTopup(String rechargeId) {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            MmMoneyApiService service = build.create(MmMoneyApiService.class);
            Call<MmMoneyRecordBean> call = service.rulerecordservice(token, rechargeId);
            call.enqueue(new Callback<MmMoneyRecordBean>() {
                @Override
                public void onResponse(Call<MmMoneyRecordBean> call, Response<MmMoneyRecordBean> response) {
                    if (response.body() == null || !response.body().isSuccess() || response.body().getResult() == null) {
                        return;
                    }
                    MmMoneyRecordBean body = response.body();
                    final Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            PayTask alipay = new PayTask(getActivity());
                            String result = response.body().getResult().getAliPayUrl();
                            Map<String, String> map = alipay.payV2(result, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = map;
                            mHandler.sendMessage(msg);
                        }
                    };
                    //启动支付宝进行支付需要一个后台线程进行网络请求
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }

                @Override
                public void onFailure(Call<MmMoneyRecordBean> call, Throwable t) {

                }
            });

        }

        /**
         * Sends the selected gift from the current user to the author for this video. On code 200
         * it shows the message and reloads the balance and reward list; other replies with a body
         * only show their message.
         */
        private void initgive(String authorId, String id, String tableName) {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            GiftApiService service = build.create(GiftApiService.class);
            Call<NoDataBean> call = service.GiveGiftservice(token, authorId, giftId, id, tableName);
            call.enqueue(new Callback<NoDataBean>() {
                @Override
                public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                    if (response.body() != null && response.body().getCode() == 200) {
                        TToast.show(getActivity(), response.body().getMessage());
                        initMoney();
                        initGiftReward(id, tableName);
                    } else if (response.body() != null) {
                        TToast.show(getActivity(), response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<NoDataBean> call, Throwable t) {
                }
            });
        }

        /**
         * Loads the gift catalogue into a four-column grid, selects the first gift by default, and
         * updates giftId and the highlighted cell on each tap. A code 200 reply with an empty
         * result would fail at the default selection.
         */
        private void initGift() {
            Retrofit build = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create())
                    .baseUrl("https://api.example/app/")
                    .build();
            GiftApiService service = build.create(GiftApiService.class);
            Call<GiftBean> call = service.Giftservice(token);
            call.enqueue(new Callback<GiftBean>() {
                @Override
                public void onResponse(Call<GiftBean> call, Response<GiftBean> response) {
                    if (response.body() != null && response.body().getCode() == 200) {
                        giftId = response.body().getResult().get(0).getId();
                        // GridLayoutManager takes its orientation constant from
                        // LinearLayoutManager; the constants have the same value.
                        mRecyc_gift.setLayoutManager(new GridLayoutManager(getActivity(), 4, LinearLayoutManager.VERTICAL, false));
                        List<GiftBean.ResultBean> list = response.body().getResult();
                        GiftAdapter adapter = new GiftAdapter(getActivity(), list);
                        mRecyc_gift.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                adapter.setThisPosition(position);
                                adapter.notifyDataSetChanged();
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

        @Override
        public int getItemCount() {
            return mData.size();

        }

        /**
         * Fills an ad page with the logo, poster, title and description, chooses video or image
         * display, binds the ad to its container with the download button as the clickable view,
         * then attaches listeners and sets the button label.
         */
        private void initADItemView(int position, ItemHolder holder) {
            NativeUnifiedADData ad = mData.get(position).ad;

            // The logo uses the ad's icon URL and falls back to its main image URL when the icon
            // is empty.
            if (TextUtils.isEmpty(ad.getIconUrl())) {
                Glide.with(mContext).load(ad.getImgUrl()).into(holder.meiying_logo);
            } else {
                Glide.with(mContext).load(ad.getIconUrl()).into(holder.meiying_logo);
            }
            Glide.with(mContext).load(ad.getImgUrl()).into(holder.poster);
            holder.name.setText(ad.getTitle());
            holder.desc.setText(ad.getDesc());

            List<View> clickViews = new ArrayList<>();
            // Only the download button is registered as a click view in bindAdToView.
            clickViews.add(holder.download);

            // 广告类型为2时展示视频素材，否则展示图片
            if (ad.getAdPatternType() == 2) {
                holder.poster.setVisibility(View.INVISIBLE);
                holder.mediaView.setVisibility(View.VISIBLE);
                holder.adInfoContainer.setBackgroundColor(Color.parseColor("#00000000"));
                holder.adInfoContainer.setVisibility(View.VISIBLE);
            } else {
                holder.poster.setVisibility(View.VISIBLE);
                holder.mediaView.setVisibility(View.INVISIBLE);
                holder.adInfoContainer.setBackgroundColor(Color.parseColor("#00000000"));
                holder.adInfoContainer.setVisibility(View.VISIBLE);
            }
            // Binding must happen before setAdListener, since the listeners and media view are
            // attached to an ad already tied to this holder's container.
            ad.bindAdToView(getActivity(), holder.container, null, clickViews);
            setAdListener(holder, ad);
            updateAdAction(holder.download, ad);
        }

        /**
         * Registers the event listener, which only logs exposures, clicks and errors but relabels
         * the button whenever the ad's app status changes. For video ads (pattern type 2) it also
         * binds the media view with options rebuilt from the launch intent.
         */
        private void setAdListener(ItemHolder holder, NativeUnifiedADData ad) {
            ad.setNativeAdEventListener(new NativeADEventListener() {
                @Override
                public void onADExposed() {
                    LogU.d(TAG + "   onADExposed: " + ad.getTitle());
                }

                @Override
                public void onADClicked() {
                    LogU.d(TAG + "   onADClicked: " + ad.getTitle());
                }

                @Override
                public void onADError(AdError error) {
                    LogU.d(TAG + "   onADError error code :" + error.getErrorCode() + "  error msg: " + error.getErrorMsg());
                }

                @Override
                public void onADStatusChanged() {
                    // The captured holder is relabelled, so the button follows download progress
                    // and status while this ad stays bound to it.
                    updateAdAction(holder.download, ad);
                }
            });
            if (ad.getAdPatternType() == 2) {

                // Options may be null when the intent asks for none, and that null is passed
                // directly to bindMediaView.
                VideoOption option = getVideoOption(getActivity().getIntent());
                ad.bindMediaView(holder.mediaView, option, new NativeADMediaListener() {

                    @Override
                    public void onVideoInit() {
                        LogU.d(TAG + "   onVideoInit: ");
                    }

                    @Override
                    public void onVideoLoading() {
                        LogU.d(TAG + "   onVideoLoading: ");
                    }

                    @Override
                    public void onVideoReady() {
                        LogU.d(TAG + "   onVideoReady ");
                    }

                    @Override
                    public void onVideoLoaded(int videoDuration) {
                        LogU.d(TAG + "   onVideoLoaded: ");
                    }

                    @Override
                    public void onVideoStart() {
                        LogU.d(TAG + "   onVideoStart ");
                        holder.adInfoContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onVideoPause() {
                        LogU.d(TAG + "   onVideoPause: ");
                    }

                    @Override
                    public void onVideoResume() {
                        LogU.d(TAG + "   onVideoResume: ");
                    }

                    @Override
                    public void onVideoCompleted() {
                        LogU.d(TAG + "   onVideoCompleted: ");
                    }

                    @Override
                    public void onVideoError(AdError error) {
                        LogU.d(TAG + "   onVideoError: ");
                    }

                    @Override
                    public void onVideoStop() {
                        LogU.d(TAG + "   onVideoStop");
                    }

                    @Override
                    public void onVideoClicked() {
                        LogU.d(TAG + "   onVideoClicked");
                    }

                });
            }

        }

    }


    /**
     * One holder type for both layouts: each lookup returns null when the view is missing from the
     * inflated layout. Video holders therefore have null ad fields and ad holders have null video
     * fields, and callers such as getCurrentVideo check mp_video before use.
     */
    class ItemHolder extends RecyclerView.ViewHolder {
        public MyVideoPlayers mp_video;
        public ImageView mImage_head;
        public TextView like_text, ping_text;
        public ImageView mImage_heart, mImage_ping, share_video, mImage_gift;
        public TextView mText_Author, mText_title;
        public ImageView ll_starts;
        public ImageView mImage_guan, iv_temp;
        ConstraintLayout cl_share, cl_gift;
        public ImageView poster;
        public RelativeLayout adInfoContainer;
        public MediaView mediaView;
        public NativeAdContainer container;
        public Button download;
        public TextView name;
        public TextView desc;
        public CircleImageView meiying_logo;

        public TextView mText_speed;

        public ItemHolder(@NonNull View itemView, int viewType) {
            super(itemView);
            iv_temp = itemView.findViewById(R.id.iv_temp);
            mediaView = itemView.findViewById(R.id.gdt_media_view);
            mText_speed = itemView.findViewById(R.id.mText_speed);
            adInfoContainer = itemView.findViewById(R.id.ad_info_container);
            meiying_logo = itemView.findViewById(R.id.img_meiying_logo);
            poster = itemView.findViewById(R.id.img_poster);
            name = itemView.findViewById(R.id.text_title);
            desc = itemView.findViewById(R.id.text_desc);
            download = itemView.findViewById(R.id.btn_download);
            container = itemView.findViewById(R.id.native_ad_container);
            mp_video = itemView.findViewById(R.id.mp_video);
            mImage_head = itemView.findViewById(R.id.mImage_head);
            share_video = itemView.findViewById(R.id.mImage_share);
            like_text = itemView.findViewById(R.id.like_text);
            ping_text = itemView.findViewById(R.id.ping_text);
            mImage_heart = itemView.findViewById(R.id.mImage_heart);
            mImage_ping = itemView.findViewById(R.id.mImage_ping);
            mImage_gift = itemView.findViewById(R.id.mImage_gift);
            mText_Author = itemView.findViewById(R.id.mText_Author);
            mText_title = itemView.findViewById(R.id.mText_title);
            ll_starts = itemView.findViewById(R.id.ll_starts);
            mImage_guan = itemView.findViewById(R.id.mImage_guan);
            cl_share = itemView.findViewById(R.id.cl_share);
            cl_gift = itemView.findViewById(R.id.cl_gift);
        }
    }


    /**
     * Places each ad batch into the adapter on the handler's thread. Ad i of a batch goes to count
     * + 3 + 3*i + i. With count 0 that gives 3, 7 and 11, so there are three videos before each
     * ad. After a batch, count becomes the last position (11), so the next batch goes to 14, 18
     * and 22.
     */
    private class H extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REFRESH_LIST) {
                List<NativeUnifiedADData> freshAds = (List<NativeUnifiedADData>) msg.obj;
                // 先将超出视频列表范围的广告追加到列表末尾
                if (freshAds.size() != 0) {
                    for (int i = 0; i < freshAds.size(); i++) {
                        // Ads whose computed position reaches past the number of collected videos
                        // are appended to the end of the list instead of being inserted.
                        if (count + ITEM_COUNT + (ITEM_COUNT * i) + i >= urlList.size()) {
                            mAdapter.addItem(new Item(freshAds.get(i)));
                        }
                    }
                }


                // 这里才是正式按照定位展示广告
                if (freshAds != null && freshAds.size() > 0 && mAdapter != null) {
                    for (int i = 0; i < freshAds.size(); i++) {

                        int position = count + ITEM_COUNT + (ITEM_COUNT * i) + i;
                        LogUtils.e("position=" + position + ",count=" + count + ",ITEM_COUNT * i=" + ITEM_COUNT * i);
                        // count is advanced to the last ad's position in every case, whether that
                        // ad was inserted or appended.
                        if (i == freshAds.size() - 1) {
                            count = position;

                        }
                        // Insertion is checked against urlList's size, while addItemToPosition
                        // checks the adapter list, which already includes earlier ads.
                        if (position < urlList.size()) {
                            mAdapter.addItemToPosition(new Item(freshAds.get(i)), position);
                            LogUtils.d(TAG, i + ": eCPMLevel = " + freshAds.get(i).getECPMLevel() + " , videoDuration = " + freshAds.get(i).getVideoDuration() + "M" + position);
                        }
                    }

                }
                // A full redraw follows each batch, because insertions move every later item.
                mAdapter.notifyDataSetChanged();

            }

        }
    }

    /**
     * Reports that one video was shown, using the token, its id and its table name. The result and
     * any failure are ignored.
     */
    public void initTrack(String Id, String tablename) {
        Retrofit build = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/app/")
                .build();
        MainApiService service = build.create(MainApiService.class);
        retrofit2.Call<NoDataBean> call = service.mainservice(token, Id, tablename);
        call.enqueue(new retrofit2.Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }


}
