/*
 * Shows a vertical, one-page-per-swipe feed of videos from the server and plays the item the list
 * settles on. Each item carries author, follow, like, comment, gift, share and speed controls.
 * When the stored login token is non-empty, initView sets up snapping and calls initvideo. Its
 * response fills urlList, installs a new ItemAdapter and adds the scroll listener that starts the
 * snapped video and reports it through initTrack. ItemAdapter also runs the comment, gift, top-up
 * and share popups, which share fragment fields such as token, urlList, videoSpeed, the comment
 * paging counters and giftId. Payment runs on a worker thread and reports back through mHandler.
 */
package com.fenrazo.weibo.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JZDataSource;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.danikula.videocache.HttpProxyCacheServer;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.MyApplication;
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
import com.fenrazo.weibo.bean.VideosBean;
import com.fenrazo.weibo.main.VdFragment;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.FindNewListApiService;
import com.fenrazo.weibo.net.GiftApiService;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.net.MmMoneyApiService;
import com.fenrazo.weibo.net.ShareApiService;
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
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.util.PopupWindowUtils;
import com.fenrazo.weibo.util.ToolsUtil;
import com.tencent.tauth.Tencent;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Fragment whose fields are shared by the feed, the adapter it creates and every popup and request
 * callback that adapter starts, so a value written in one popup, such as pageNo or giftId, is what
 * the next request reads.
 */
public class VdsFragment extends Fragment {
    private static final String TAG = VdsFragment.class.getSimpleName();
    private RecyclerView mRecyclerView;
    private LinearLayoutManager layoutManager;
    private PagerSnapHelper snapHelper;
    /**
     * Adapter position of the item found snapped the last time scrolling went idle. It starts at
     * 0, so settling on the first item does not restart it, and the completion listener rebinds
     * this position to reset the speed label.
     */
    public int currentPosition;
    /**
     * Login token, read once in onCreateView with "" as the default. Every request sends it, and
     * click handlers treat an empty value as logged out and show the login popup instead of
     * acting.
     */
    private String token;
    private RecyclerView mRecyc_photo;
    private LinearLayout mNote_login;
    private LinearLayout mNote_logins;
    private WXShare wxShare;
    /**
     * Holds the result list of the latest feed response; its entries are appended to urlList,
     * which is what the adapter actually reads.
     */
    private List<VideosBean.ResultBean> lis;
    private int type=0;
    private MyBaseUIlistener mIUiListener;
    /**
     * Comment paging state shared by every comment popup: pageNo is 1-based and reset to 1
     * whenever a popup opens or the comments are reloaded.
     */
    private int pageNo=1;
    private int pageSize=10;
    /**
     * Total comment pages reported by the last comment response; the scroll-to-bottom handler
     * loads another page only while pageNo is below it.
     */
    private int pages;
    /**
     * True while a comment request is in flight, so reaching the bottom again before the response
     * arrives does not advance pageNo a second time.
     */
    private boolean loading;
    private int counts=0;
    private int  count=0;
    private int c=0;
    private RelativeLayout rela1;
    private PopupWindow popupWindow;
    /**
     * Comments accumulated across pages for the open comment popup; each new page is appended, and
     * it is cleared before a reload from page 1 after posting or liking.
     */
    private List<PlBean.ResultBean.RecordsBean> tempList;
    /**
     * Backing list of ItemAdapter: adapter positions index straight into it. Pull-to-refresh
     * clears it and initvideo appends the next response.
     */
    private List<VideosBean.ResultBean> urlList;
    private Button btn_attention;
    private SmartRefreshLayout refreshLayout;
    /**
     * Set by pull-to-refresh so that the next bind of position 0 starts its video once; that bind
     * sets it back to false.
     */
    private boolean isRefresh= false;
    private String userLikeFlag;
    /**
     * Star count of the item whose heart was tapped, parsed from its string field and moved up or
     * down by one when the like request succeeds.
     */
    private int types;
    private List<GiftRewardBean.ResultBean> tempLists;
    //礼物
    private String giftId;
    //礼物
    RecyclerView  mRecyc_gift,mRecyc_gift_list;
    TextView mtext_mm,mText_money,text_mm,mText_money2,text_mm2,mText_money3,text_mm3,mText_money4,text_mm4,mText_money5,text_mm5;
    private String shareMsg;
    private String shareTitle;
    private String shareUrl;
    private String image;
    private InputStream inputStream;
    private BufferedInputStream bufferedInputStream;
    private String tradeNo;
    /**
     * Playback speed shared by all items. The speed button cycles 1.0, 1.5, 2.0 and back to 1.0;
     * the playing and completion callbacks reset it to 1.0. Exact float comparisons work because
     * only these literals are ever assigned.
     */
    private float  videoSpeed=1.0f;
    private String usersLikeFlag;
    private boolean canScroll=true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vds_frag, container, false);
        mRecyclerView = view.findViewById(R.id.recycler_view);
       btn_attention=view.findViewById(R.id.btn_attention);
        refreshLayout=view.findViewById(R.id.refreshLayout);
        rela1=view.findViewById(R.id.rela1);
         // getParam returns an Object, so toString turns it into the token string; a missing key
         // yields the "" default.
         token = SharedPreferencesUtils.getParam(view.getContext(), "token", "").toString();
        // The lists are created before initView because the request it starts appends to urlList
        // from its callback.
        urlList=new ArrayList<>();
        lis = new ArrayList<>();
        tempLists=new ArrayList<>();


        // With no token, no layout manager or request is set up; layoutManager stays null, which
        // the refresh listener uses to run initView instead of initvideo later.
        if (!token.equals("")){
            initView();
        }

        /*下拉刷新*/
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        // Clearing urlList and notifying the adapter before reloading keeps the list from binding
        // positions that no longer exist. finishRefresh(1500) closes the header after 1500 ms
        // whether or not the feed request has answered.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayouts) {
                urlList.clear();
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
                isRefresh=true;
                // A null layoutManager means initView never ran, for example after opening logged
                // out. Calling initView twice would attach a second PagerSnapHelper to the same
                // RecyclerView, which SnapHelper rejects with IllegalStateException, so later
                // refreshes only call initvideo.
                if (layoutManager == null) {
                    initView();
                } else {
                    initvideo();
                }
                refreshLayouts.finishRefresh(1500);
            }

        });

        initData();
        return view;
    }

    private void initData() {
        // Listener handed to the share popup and to the Tencent result handlers in
        // onActivityResult, so it must exist before any share or activity result.
        mIUiListener = new MyBaseUIlistener(getActivity());
        // Registered through a static setter on MyVideoPlay rather than per holder. It forwards
        // player state to the parent VdFragment's progress: stop on completion, error or pause,
        // start on playing. The casts assume the parent fragment is a VdFragment; any other parent
        // throws ClassCastException.
        MyVideoPlay.setOnVideoListener(new OnMyListener() {
            @Override
            public void onAutoCompletion() {
                //播放完成
                if(getParentFragment()!=null) {
                    // Static flag on VdFragment set when a video finishes; the scroll listener
                    // clears it each time scrolling settles.
                    VdFragment.isAutoCompletion = true;
                    ((VdFragment) getParentFragment()).adStopProgress();
                }
            }

            @Override
            public void onError() {
                //播放失败
                if(getParentFragment()!=null) {
                    ((VdFragment) getParentFragment()).adStopProgress();
                }
            }

            @Override
            public void onStatePause() {
                //播放停止
                if(getParentFragment()!=null) {
                    ((VdFragment) getParentFragment()).adStopProgress();
                }

            }

            @Override
            public void onStatePlaying() {
                //点击播放,恢复默认倍速
                videoSpeed=1.0f;

                if(getParentFragment()!=null) {
                    ((VdFragment) getParentFragment()).adStartProgress();
                }
            }

        });

    }

    private void initvideo() {
        // A new Retrofit instance is built on each call. The request sends the token and the
        // platform string "ANDROID".
        Retrofit r=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
      VideoApiService service= r.create(VideoApiService.class);
        Call<VideosBean> call=service.videservice(token,"ANDROID");
        call.enqueue(new retrofit2.Callback<VideosBean>() {
            @Override
            public void onResponse(Call<VideosBean> call, Response<VideosBean> response) {
                // Only a non-null body with code 200 and a non-empty result shows the feed; every
                // other case, including network failure, shows rela1 instead.
                if (response.body()!=null&&response.body().getCode()==200){
                    if (response.body().getResult().size()>0){
                        rela1.setVisibility(View.GONE);
                        lis=response.body().getResult();
                        // Results are appended, not assigned, so urlList must already be cleared
                        // (as the refresh listener does) to avoid repeating the old items.
                        urlList.addAll(lis);
                        // A fresh adapter is installed on each load rather than notifying the old
                        // one; mAdapter is updated so the refresh listener can notify the current
                        // one.
                        mAdapter = new ItemAdapter();
                        mRecyclerView.setAdapter(mAdapter);
                        // addListener runs after each successful load and adds one more scroll
                        // listener to the RecyclerView each time.
                        addListener();
                    } else {
                        rela1.setVisibility(View.VISIBLE);
                    }
                } else {
                    rela1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<VideosBean> call, Throwable t) {
                rela1.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {


        /*辅助工具类*/
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
       // initvideo is called only after the layout manager is set, so the adapter it installs can
       // lay out right away.
       initvideo();

    }
    public void setCanScroll(boolean can){
       canScroll = can;
   }

    private void addListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Work is done only once scrolling is idle, after the snap animation has finished,
                // so findSnapView returns the final item.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取附近的视图
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (null == snapView) return;
                    int position = recyclerView.getChildAdapterPosition(snapView);

                    // Cleared on every settle, even when the page did not change.
                    VdFragment.isAutoCompletion = false;
                    // Example: currentPosition 0 and a fling to item 1 releases all players,
                    // starts item 1, reports it if it is playing and stores 1. A short drag that
                    // snaps back to item 0 skips all of this, so the playing video is not
                    // restarted.
                    if (currentPosition != position) {
                        /*
                         * 释放视频(因为都是自动播放的实例)
                         */
                        MyVideoPlay.releaseAllVideos();

                        RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                        //播放视频
                        if (null != holder && holder instanceof ItemAdapter.ItemHolder) {
                            ItemAdapter.ItemHolder viewHolder = (ItemAdapter.ItemHolder) holder;
                            if (viewHolder.mp_video != null) {
                                viewHolder.mp_video.startVideo();
                                //播放状态
                                if (viewHolder.mp_video.isPlay()){
                                    initTrack(urlList.get(position).getId(),urlList.get(position).getTableName());
                                }
                            }

                        }
                    }
                    currentPosition = position;
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();


        // Playback resumes only when the host is MainActivity, its tab 0 is selected and
        // MyVideoPlayers.isResume equals 1; otherwise the video stays paused from onPause.
        if (getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getCurrentTab() == 0 && MyVideoPlayers.isResume ==1) {
            goOnResume();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses through the static goOnPlayOnPause, with no check on tab or host.
        MyVideoPlay.goOnPlayOnPause();
    }

    public void goOnResume(){
        // Public so the host can resume the visible video itself, for example when it returns to
        // this tab; it does nothing when no player is found.
        MyVideoPlay jzvdStd = getCurrentVideo();
        if(jzvdStd !=null){
            jzvdStd.goVdsOnPlayOnResume();
        }
    }

    //获取当前可见的视频播放器
    public MyVideoPlay getCurrentVideo(){
        // Each null check covers a stage before initView has run. Any exception thrown while
        // looking up the snapped view or its holder is logged and reported as null, so callers
        // only need a null check.
        try {
            if (layoutManager == null) {
                return null;
            }
            if (snapHelper == null) {
                return null;
            }
            if (mRecyclerView == null) {
                return null;
            }
            View view = snapHelper.findSnapView(layoutManager);
            RecyclerView.ViewHolder holder =mRecyclerView.getChildViewHolder(view);
            if (null != holder && holder instanceof ItemAdapter.ItemHolder) {
                ItemAdapter.ItemHolder viewHolder = (ItemAdapter.ItemHolder) holder;
                if (viewHolder.mp_video != null) {
                    return viewHolder.mp_video;
                }
            }

        } catch (Exception e){
            LogUtils.e("vds_error="+e.getLocalizedMessage());
        }
        return null;
    }
    /**
     * The adapter installed by the latest successful initvideo; null until then, which is why the
     * refresh listener checks it.
     */
    private ItemAdapter mAdapter;
    //跟踪账户
    public  void initTrack(String id, String mmmTableName) {
        Retrofit r=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        MainApiService service=r.create(MainApiService.class);
        Call<NoDataBean> call=service.mainservice(token,id,mmmTableName);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body()!=null&&response.body().getCode()==200){
                    NoDataBean result=response.body();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }


    /**
     * Binds urlList entries to full-page items. It also holds the popup and request helpers for
     * comments, follow, gifts, top-up and sharing; as an inner class they read and write the
     * fragment's fields directly.
     */
    class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemHolder> {

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with the parent for its layout params but not attached, as RecyclerView
            // attaches holders itself.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_page, parent, false);
            ItemHolder itemHolder=new ItemHolder(view);
             return itemHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final  ItemHolder holder, final int position) {

            // Preloads the next item's video through the proxy cache server, calling preLoad with
            // 10. Example: binding position 3 of 6 preloads urlList.get(4); binding position 5
            // preloads nothing because 6 is not below getItemCount(). Binding position 0 never
            // preloads.
            if (position != 0) {
                HttpProxyCacheServer proxy = MyApplication.getProxyCacheServer(getActivity());          String videoUrl = null;
                int next = position + 1;
                if (next < getItemCount()) {
                    videoUrl = urlList.get(next).getVideoUrl();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        proxy.preLoad(videoUrl, 10);
                    }
                }
            }
            // The four branches cover every combination of the two flags, so each bind sets both
            // views; this matters because recycled holders keep the visibility of their last item.
            // With neither flag, INVISIBLE keeps the space the views take in the layout.
            if (Constants.hasShare && Constants.hasGift){
                holder.cl_share.setVisibility(View.VISIBLE);
                holder.cl_gift.setVisibility(View.VISIBLE);
            }else if (Constants.hasShare && !Constants.hasGift){
                holder.cl_gift.setVisibility(View.GONE);
                holder.cl_share.setVisibility(View.VISIBLE);
            }else if (!Constants.hasShare && Constants.hasGift){
                holder.cl_gift.setVisibility(View.VISIBLE);
                holder.cl_share.setVisibility(View.GONE);
            }else if (!Constants.hasShare && !Constants.hasGift){
                holder.cl_gift.setVisibility(View.INVISIBLE);
                holder.cl_share.setVisibility(View.INVISIBLE);
            }
            String vds_Url=urlList.get(position).getVideoUrl();
            // Items from the "mm_video" table whose URL contains ".m3u8" use a JZDataSource with
            // the player's default engine. Other "mm_video" URLs and all other tables use
            // JZMediaExo. getTableName must be non-null, or equals throws.
            if (urlList.get(position).getTableName().equals("mm_video")){
               if (vds_Url.contains(".m3u8")){
                   holder.mp_video.setUp(new JZDataSource(vds_Url,"ss"), MyVideoPlay.SCREEN_NORMAL);
               } else {
                   holder.mp_video.setUp(vds_Url, "ss", MyVideoPlay.SCREEN_NORMAL,JZMediaExo.class);
               }
            } else {
                holder.mp_video.setUp(vds_Url, "",  MyVideoPlay.SCREEN_NORMAL,JZMediaExo.class);
            }
            // The cover is loaded only for a non-empty URL; setTempVisibility gives the cover view
            // to the player.
            if (!TextUtils.isEmpty(urlList.get(position).getVideoImgUrl())){
                Glide.with(getActivity()).load(urlList.get(position).getVideoImgUrl()).into(holder.iv_temp);
                holder.mp_video.setTempVisibility(holder.iv_temp);
            }
            RequestOptions options=new RequestOptions();
            options.placeholder(R.drawable.ic_launcher_background);
            RequestOptions.circleCropTransform();
            // With RoundedCorners(500) any square avatar up to 1000 px wide is rounded into a full
            // circle, since the corner radius reaches half its side.
            options.transforms(new CenterCrop(),new RoundedCorners(500));
            Glide.with(getActivity()).load(urlList.get(position).getAvatar()).apply(options).into(holder.mImage_head);
            // Prefixing "" turns each value into text for setText, including a null value, which
            // shows as "null".
            holder.like_text.setText(""+urlList.get(position).getStar());
            holder.ping_text.setText(""+urlList.get(position).getCommentNum());
            holder.mText_title.setText(""+urlList.get(position).getTitle());
            holder.mText_Author.setText("@"+urlList.get(position).getAuthorName());
            // userLikeFlag is a fragment field overwritten on every bind, so it reflects the last
            // bound item. The heart click handler reads the flag from urlList instead. "0" shows
            // the empty heart and any other value shows the selected one.
            userLikeFlag=urlList.get(position).getLikeType();
            if (userLikeFlag.equals("0")){
                Glide.with(getActivity()).load(R.drawable.video_like_un).into(holder.mImage_heart);
            }else {
                Glide.with(getActivity()).load(R.drawable.video_like_select).into(holder.mImage_heart);
            }

            // Position 0 is reported on each bind because the scroll listener reports only when
            // the position changes and never sees the first item. After a refresh, the first bind
            // also starts its video once.
            if (position == 0) {
                if (isRefresh){
                    holder.mp_video.startVideo();
                    isRefresh= false;
                }
                initTrack(urlList.get(0).getId(),urlList.get(0).getTableName());
            }


        holder.mp_video.setProgressClick(new OnBottomClickListener() {
            @Override
            public void onBottomClick() {

            }
        });

            // Registered through a static setter on each bind. On completion at a non-default
            // speed, it resets the speed and rebinds currentPosition so the playing item's label
            // shows 1X.
            MyVideoPlay.setOnVideoCompleListener(new OnVideoCompleListener() {
                @Override
                public void onAutoCompletion() {
                    if (videoSpeed != 1.0f){
                        videoSpeed = 1.0f;
                        holder.mText_speed.setText("1X");
                        notifyItemChanged(currentPosition);
                    }
                }
            });

        // The label is taken from the shared speed, so rebinding any item shows the speed in
        // effect; any other value leaves the previous text.
        if ( videoSpeed == 1.0f) {
            holder.mText_speed.setText("1X");
        }else if (videoSpeed == 1.5f){
            holder.mText_speed.setText("1.5X");

        } else if (videoSpeed==2.0f) {
            holder.mText_speed.setText("2X");
        }

        // Example: at 1.0 a tap sets 1.5, shows "1.5X" and applies 1.5 to this holder's player;
        // two more taps go to 2.0 and back to 1.0. Only this holder's player gets the new speed.
        holder.mText_speed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoSpeed == 1.0f){
                    videoSpeed = 1.5f;
                    holder.mText_speed.setText("1.5X");
                } else if (videoSpeed==1.5f){
                    videoSpeed = 2.0f;
                    holder.mText_speed.setText("2X");
                }else if (videoSpeed == 2.0f){
                    videoSpeed = 1.0f;

                    holder.mText_speed.setText("1X");
                }
                holder.mp_video.setPlaySpeed(videoSpeed);
            }
        });

            // Logged-out users get the login popup. Otherwise the fast-double-click guard runs,
            // playback pauses before the author page opens, and the author id is passed as the
            // "authorId" extra.
            holder.mImage_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (token.equals("")){
                        ToolsUtil.showLoginPopup(getContext());
                    }else {
                        if (ClickHelper.isFastDoubleClick()) return;
                        MyVideoPlay.goOnPlayOnPause();
                        Intent intent=new Intent(getContext(), PersonalActivity.class);
                        intent.putExtra("authorId",urlList.get(position).getAuthorId());
                        startActivity(intent);
                    }

                }
            });
            // The follow icon and its label are hidden as soon as the request is sent, without
            // waiting for its answer; the answer only produces a toast.
            holder.mImage_guan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (token.equals("")){
                        ToolsUtil.showLoginPopup(getContext());
                    }else {
                        if (ClickHelper.isFastDoubleClick()) return;
                        initattention( urlList.get(position).getAuthorId());
                        holder.mImage_guan.setVisibility(View.GONE);
                        holder.itemView.findViewById(R.id.mText_guan_word).setVisibility(View.GONE);
                    }
                }
            });


            // Opens a full-screen, focusable comment list for this item. Its list and empty-note
            // views are stored in fragment fields so init_comment's callbacks can fill the popup
            // that is open.
            holder.mImage_ping.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.pop_pinglun, null);
                    PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
                    popupWindow.setContentView(view);
                    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                    // A new list per popup, so comments of a previously opened item do not mix
                    // into this one.
                    tempList=new ArrayList<>();
                    RelativeLayout mRela_layout = view.findViewById(R.id.mRela_layout);
                    LinearLayout mLinear = view.findViewById(R.id.mLinear);
                    ScrollBottomScrollView scroll = view.findViewById(R.id.scroll);
                    RelativeLayout mRela_ping = view.findViewById(R.id.mRela_ping);
                    mRela_ping.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (token.equals("")){
                                ToolsUtil.showLoginPopup(getContext());
                            }else {
                                if (ClickHelper.isFastDoubleClick()) return;
                                // The empty parent id posts a top-level comment rather than a
                                // reply.
                                showPingPopup(getActivity(),urlList.get(position).getId(),urlList.get(position).getTableName(),"");
                            }

                        }
                    });
                    mRela_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the dimmed area outside the panel closes the popup.
                            popupWindow.dismiss();
                        }
                    });
                    // The empty listener makes the panel clickable, so taps inside it are consumed
                    // and do not reach the dismissing parent.
                    mLinear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    mRecyc_photo = view.findViewById(R.id.mRecyc_photo);
                    mNote_login = view.findViewById(R.id.mNote_login);

                    scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
                        @Override
                        public void srollToBottom() {
                            // Example: with pages 3, reaching the bottom at pageNo 1 loads page 2,
                            // then page 3; at pageNo 3 nothing more is requested. loading blocks a
                            // second load while a request is in flight.
                            if (!loading && pageNo < pages){
                                pageNo++;
                                init_comment(urlList.get(position).getId(),urlList.get(position).getTableName());
                            }
                        }
                    });

                    // pageNo is shared by all popups, so it is reset before loading page 1 of this
                    // item.
                    pageNo=1;
                    init_comment(urlList.get(position).getId(),urlList.get(position).getTableName());
                    mRecyc_photo.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

                    // A freshly inflated layout serves only as the anchor view for showAtLocation;
                    // the popup is centered with no offset.
                    View rootView = LayoutInflater.from(getContext()).inflate(R.layout.activity_videos, null);
                    popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
                    popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }
            });
           holder.mImage_heart.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   if (token.equals("")){
                       ToolsUtil.showLoginPopup(getContext());
                   }else {
                       if (ClickHelper.isFastDoubleClick()) return;
                       // Integer.valueOf throws NumberFormatException if the star text is not a
                       // plain integer.
                       types=Integer.valueOf(urlList.get(position).getStar());
                       // The flag is read from urlList, not from userLikeFlag, so the tap acts on
                       // this item's own state: "0" sends "1" to like and any other value sends
                       // "0" to unlike.
                       if (urlList.get(position).getLikeType().equals("0")){
                           Retrofit r=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
                           VideoApiService service=r.create(VideoApiService.class);
                           Call<NoDataBean> call=service.vdservice(token,urlList.get(position).getId(),urlList.get(position).getTableName(),"1");
                           call.enqueue(new Callback<NoDataBean>() {
                               @Override
                               public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                   if (response.body()!=null&&response.body().getCode()==200){
                                       // Example: stars "12" with flag "0" sends "1"; on success
                                       // types becomes 13, the entry stores "1" and "13", and the
                                       // heart and label update. A failed request changes nothing.
                                       types++;
                                       userLikeFlag="1";
                                       // The entry in urlList is updated too, so a later rebind of
                                       // this position shows the new state.
                                       urlList.get(position).setLikeType(userLikeFlag);
                                       urlList.get(position).setStar(""+types);
                                       Glide.with(getContext()).load(R.drawable.video_like_select).into(holder.mImage_heart);
                                       holder.like_text.setText(""+types);
                                   }
                               }

                               @Override
                               public void onFailure(Call<NoDataBean> call, Throwable t) {

                               }
                           });

                       }else {
                           Retrofit r=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
                           VideoApiService service=r.create(VideoApiService.class);
                           Call<NoDataBean> call=service.vdservice(token,urlList.get(position).getId(),urlList.get(position).getTableName(),"0");
                           call.enqueue(new Callback<NoDataBean>() {
                               @Override
                               public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                   if (response.body()!=null&&response.body().getCode()==200){
                                       types--;
                                       userLikeFlag="0";
                                       urlList.get(position).setLikeType(userLikeFlag);
                                       urlList.get(position).setStar(""+types);
                                       Glide.with(getContext()).load(R.drawable.video_like_un).into(holder.mImage_heart);
                                       holder.like_text.setText(""+types);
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

            // Logged-out users get the login popup; otherwise the gift popup opens for this item's
            // author, id and table.
            holder.mImage_gift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (token.equals("")){
                        ToolsUtil.showLoginPopup(getContext());
                    }else {
                        if (ClickHelper.isFastDoubleClick()) return;
                        showGiftPopup(getContext(),
                                urlList.get(position).getAuthorId(),
                                urlList.get(position).getId(),
                                urlList.get(position).getTableName());
                    }

                }
            });

            holder.share_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (token.equals("")){
                        ToolsUtil.showLoginPopup(getContext());
                    }else {
                        if (ClickHelper.isFastDoubleClick()) return;
                        // Share fetches the share content for this item and opens the share popup
                        // once it arrives.
                        Share( urlList.get(position).getId(),urlList.get(position).getTableName());
                    }

                }
            });


        }

        /**
         * Caches the item views once per holder so binding does not search the layout again.
         */
        class ItemHolder extends RecyclerView.ViewHolder {


            public MyVideoPlay mp_video;
            public TextView mText_speed;
            public ImageView mImage_head;
            public ImageView share_video;
            public ImageView iv_temp;
            public TextView like_text;
            public TextView ping_text;
            public ImageView mImage_heart;
            public ImageView mImage_ping;
            public ImageView mImage_gift;
            public ImageView ll_starts;
            public ImageView mImage_guan;
            public TextView name;
            public NativeAdContainer container;
            public TextView mText_Author;
            public TextView mText_title;
            ConstraintLayout cl_share,cl_gift;
            public ItemHolder(@NonNull View itemView) {
                super(itemView);
                mp_video = itemView.findViewById(R.id.mp_video);
                mText_speed = itemView.findViewById(R.id.mText_speed);
                mImage_head = itemView.findViewById(R.id.mImage_head);
                iv_temp = itemView.findViewById(R.id.iv_temp);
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


        @Override
        public int getItemCount() {
            // The item count follows urlList, so urlList must only change alongside a notify call
            // or a new adapter.
            return urlList.size();
        }
        /**
         * Sends a follow request with "1" for the author; only a 200 answer produces a toast with
         * the server's message, and failures are silent.
         */
        private void initattention(String authorId) {
            Retrofit r=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
            VideoApiService service=r.create(VideoApiService.class);
            Call<NoDataBean> call=service.attentionservice(token,authorId,"1");
            call.enqueue(new Callback<NoDataBean>() {
                @Override
                public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                    if (response.body()!=null&&response.body().getCode()==200){
                        TToast.show(getActivity(),response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<NoDataBean> call, Throwable t) {

                }
            });
        }
        /**
         * loading is set before the request is queued so the scroll handler cannot start a second
         * load. Both outcomes clear it.
         */
        private void init_comment(String id, String tableName) {
            loading=true;
            Retrofit re=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
            FindNewListApiService service=re.create(FindNewListApiService.class);
            Call<PlBean> call=service.pingservice(token,id,pageNo,pageSize,tableName);
            call.enqueue(new retrofit2.Callback<PlBean>() {
                @Override
                public void onResponse(Call<PlBean> call, Response<PlBean> response) {
                    loading=false;
                    if (response.body()!=null&&response.body().isSuccess()){
                        // pages is refreshed from each answer, so the scroll limit follows the
                        // server's latest total.
                        pages = response.body().getResult().getPages();
                        // A total of 0 shows the empty note and leaves the list as it is.
                        if (response.body().getResult().getTotal()==0){
                            mNote_login.setVisibility(View.VISIBLE);
                        }else {
                            mNote_login.setVisibility(View.GONE);
                            List<PlBean.ResultBean.RecordsBean> records=response.body().getResult().getRecords();
                          // Each page is appended, and a new PlAdapter is created over the whole
                          // accumulated list. After page 2 the adapter shows page 1 followed by
                          // page 2.
                          tempList.addAll(records);
                            PlAdapter plAdapter=new PlAdapter(getActivity(), tempList);
                            mRecyc_photo.setAdapter(plAdapter);
                            plAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // Replying to a comment passes its id as the parent id.
                                    showPingPopup(getActivity(),id,tableName,tempList.get(position).getId());
                                }
                            });
                            plAdapter.setOnItemClickListeners(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {
                                    // The tapped comment's flag decides the request: "0" sends "1"
                                    // to like, and any other value sends "0".
                                    usersLikeFlag=tempList.get(position).getUserLikeFlag();
                                    Retrofit re=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
                                  VideoApiService videoApiService=re.create(VideoApiService.class);
                                    if (usersLikeFlag.equals("0")){
                                        Call<NoDataBean> calls=videoApiService.likeservice(token,tempList.get(position).getId(),tableName,"1");
                                        calls.enqueue(new Callback<NoDataBean>() {
                                            @Override
                                            public void onResponse(Call<NoDataBean> calls, Response<NoDataBean> response) {
                                                if (response.body()!=null&&response.body().getCode()==200){
                                                    usersLikeFlag="1";
                                                    // After a successful like or unlike, the list is
                                                    // cleared and reloaded from page 1 so the new count
                                                    // shows. Pages beyond the first are loaded again
                                                    // only by scrolling.
                                                    tempList.clear();
                                                    pageNo=1;
                                                    init_comment(id,tableName);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<NoDataBean> calls, Throwable t) {

                                            }
                                        });
                                    }else {
                                        Call<NoDataBean> calls=videoApiService.likeservice(token,tempList.get(position).getId(),tableName,"0");
                                        calls.enqueue(new Callback<NoDataBean>() {
                                            @Override
                                            public void onResponse(Call<NoDataBean> calls, Response<NoDataBean> response) {
                                                if (response.body()!=null&&response.body().getCode()==200){
                                                    usersLikeFlag="0";
                                                    tempList.clear();
                                                    pageNo=1;
                                                    init_comment(id,tableName);
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<NoDataBean> calls, Throwable t) {

                                            }
                                        });
                                    }
                                }
                            });
                            plAdapter.setOnItem(new PlAdapter.OnItemClickListeners() {
                                @Override
                                public void onItemClick(int cpos, int ppos) {
                                    // cpos indexes the child comments of the parent comment at
                                    // ppos; the child's id becomes the parent id of the reply.
                                    showPingPopup(getActivity(),id,tableName,tempList.get(ppos).getMmCommentSonVOList().get(cpos).getId());
                                }
                            });
                        }
                    }
                }
                @Override
                public void onFailure(Call<PlBean> call, Throwable t) {
                    // The page that failed is handed back, so the next bottom scroll requests it
                    // again; page 1 is never decremented.
                    loading=false;
                    if (pageNo>1) pageNo--;
                }
            });
        }
        /**
         * Opens the comment composer. p_id is "" for a top-level comment or the id of the comment
         * being answered. The popup is focusable so the text field can take the keyboard.
         */
        private void showPingPopup(Context context, String id, String tableName,String p_id) {
            // 用于PopupWindow的View
            View contentView = LayoutInflater.from(context).inflate(R.layout.pop_ping, null);
            // 创建PopupWindow对象，其中：
            // 第一个参数是用于PopupWindow中的View，第二个参数是PopupWindow的宽度，
            // 第三个参数是PopupWindow的高度，第四个参数指定PopupWindow能否获得焦点
            PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
           popupWindow.setContentView(contentView);
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            // setSoftInputMode replaces the earlier value, so ADJUST_RESIZE is the mode that
            // applies.
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
           EditText  mEdit_text=contentView.findViewById(R.id.mEdit_commet);
            ImageView mImage_send=contentView.findViewById(R.id.mImage_send);
             RelativeLayout mRela_layout=contentView.findViewById(R.id.mRela_layout);
            mEdit_text.setFocusable(true);
            mEdit_text.setFocusableInTouchMode(true);
            // Focus is requested before the keyboard is shown below, so the keyboard opens for
            // this field.
            mEdit_text.requestFocus();
            mEdit_text.findFocus();
            mEdit_text.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // counts holds the full text length that the send button checks. count here is
                    // the watcher's parameter (characters just inserted), hiding the field of the
                    // same name.
                    counts=s.length();
                    if (count>0){
                        Glide.with(contentView).load(R.drawable.send_lun).into(mImage_send);
                    }
                }
                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // showSoftInput and toggleSoftInput both force the keyboard open.
            imm.showSoftInput(mEdit_text,InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            mRela_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    hideSoftKeyBoard();
                }

            });
            mImage_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: typing "a" and deleting it leaves counts 0, so a toast appears
                    // instead of a request. Spaces count as text.
                    if (counts > 0) {
                        init_video(mEdit_text.getText().toString(),id,tableName,p_id);
                        // The popup and keyboard close right away; the outcome arrives later as a
                        // toast from init_video.
                        popupWindow.dismiss();
                        hideSoftKeyBoard();
                    }else {
                        TToast.show(getActivity(),"请先输入");
                    }

                }
            });
            View rootView = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
            popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
            popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        }


      private void hideSoftKeyBoard() {
        // Sets the activity window's soft input state to hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }



        /**
         * what value of the messages that carry payment results to mHandler.
         */
        private static final int SDK_PAY_FLAG = 1001;
    /**
     * Gift popup. Its balance, gift grid, reward list and empty note are stored in fields so
     * initMoney, initGift and initGiftReward can fill them when their answers arrive. The send
     * button gives the currently selected giftId to initgive.
     */
    private void showGiftPopup(Context context, String authorId, String id, String
                                  mTableName) {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_gift, null);
               PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
              popupWindow.setContentView(view);

        RelativeLayout mRela_layout = view.findViewById(R.id.mRela_layout);
        LinearLayout mLinear_topup = view.findViewById(R.id.mLinear_topup);
        LinearLayout mLinear = view.findViewById(R.id.mLinear);
        mRecyc_gift=view.findViewById(R.id.mRecyc_gift);
        mRecyc_gift_list=view.findViewById(R.id.mRecyc_gift_list);
        mtext_mm=view.findViewById(R.id.mtext_mm);
        mNote_logins=view.findViewById(R.id.mNote_login);
                     Button gift_btn= view.findViewById(R.id.gift_btn);


        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        gift_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initgive(authorId,id,mTableName);
            }
        });
        mLinear_topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The gift popup closes before the top-up popup opens, so only one is shown at a
                // time.
                topup(authorId,id,mTableName);
            }
        });
        // The three requests run in parallel. Their answers arrive on the main thread after the
        // popup is shown, so the views first appear empty.
        initMoney();
        initGift();
        initGiftReward(id,mTableName);
        View rootViews = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootViews, Gravity.CENTER, 0, 0);
    }

    /**
     * Top-up popup. Its price and title views go into fields for initTop; five rows start a
     * payment for fixed package codes, and the sixth opens a custom amount. Tapping outside
     * reopens the gift popup for the same item before closing this one.
     */
    private void topup(String authorId, String id, String mTableName) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_top_uo, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        RelativeLayout mRela_layout = view.findViewById(R.id.mRela_layout);
        LinearLayout mLinear = view.findViewById(R.id.mLinear);
        RelativeLayout mRela1 = view.findViewById(R.id.mRela1);
        RelativeLayout mRela2 = view.findViewById(R.id.mRela2);
        RelativeLayout mRela3 = view.findViewById(R.id.mRela3);
        RelativeLayout mRela4 = view.findViewById(R.id.mRela4);
        RelativeLayout mRela5 = view.findViewById(R.id.mRela5);
        RelativeLayout mRela6 = view.findViewById(R.id.mRela6);
        text_mm=view.findViewById(R.id.text_mm);
        text_mm2=view.findViewById(R.id.text_mm2);
        text_mm3=view.findViewById(R.id.text_mm3);
        text_mm4=view.findViewById(R.id.text_mm4);
        text_mm5=view.findViewById(R.id.text_mm5);
        mText_money=view.findViewById(R.id.mText_money);
        mText_money2=view.findViewById(R.id.mText_money2);
        mText_money3=view.findViewById(R.id.mText_money3);
        mText_money4=view.findViewById(R.id.mText_money4);
        mText_money5=view.findViewById(R.id.mText_money5);

                // initTop writes to the fields assigned just above, so it must run after them.
                initTop();

        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftPopup(getActivity(),
                        authorId,
                        id,
                        mTableName);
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

        View rootViews = LayoutInflater.from(getActivity()).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootViews, Gravity.CENTER, 0, 0);
    }

    /**
     * Custom amount entry. Empty input shows a toast; any other text is sent as typed to
     * initTopuprule after the popup closes.
     */
    private void pop_top() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_rule, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(view);
        EditText edit_summary = view.findViewById(R.id.edit_summary);
           Button topup_btn= view.findViewById(R.id.topup_btn);
             topup_btn.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                    if (edit_summary.getText().length()==0){
                        TToast.show(getActivity(),"请先输入");
                    }else {
                        popupWindow.dismiss();
                        initTopuprule(edit_summary.getText().toString());
                    }
                 }
             });

        View rootViews = LayoutInflater.from(getActivity()).inflate(R.layout.activity_top_up, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootViews, Gravity.CENTER, 0, 0);
    }

    /**
     * Receives payment results from the worker thread. A Handler built without a Looper uses the
     * Looper of the thread that creates it, here the thread that constructs the adapter. A
     * successful status refreshes the balance through initMoney.
     */
    @SuppressLint("HandlerLeak")
    private  Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为"9000"则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TToast.show(getActivity(),"充值成功");
                        initMoney();
                    } else {
                        TToast.show(getActivity(),"充值失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    /**
     * Requests a payment order for a custom amount. A null body or unsuccessful answer stops here;
     * otherwise the trade number is kept and the payment flow starts.
     */
    private void initTopuprule(String s) {
        Retrofit r = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        MmMoneyApiService service = r.create(MmMoneyApiService.class);
        Call<MmMoneyRecordBean> call = service.ruleservice(token,s);
        call.enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(Call<MmMoneyRecordBean> call, Response<MmMoneyRecordBean> response) {
                if (response.body()==null||!response.body().isSuccess()){
                    return;
                }
                tradeNo=response.body().getResult().getPayPayInfo().getTradeNo();
                // payV2 blocks until the payment flow ends, so it runs on a new thread and posts
                // its result map to mHandler instead of touching views.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        // The response is captured from the enclosing callback, so the order
                        // string is read on the payment thread.
                        Map<String, String> result = alipay.payV2(response.body().getResult().getAliPayUrl(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(Call<MmMoneyRecordBean> call, Throwable t) {

            }
        });
    }

    /**
     * Fills the five price and title rows of the top-up popup from the price list, shown with a ￥
     * prefix. The result must hold at least five entries; a shorter list makes get throw
     * IndexOutOfBoundsException in the callback.
     */
    private void initTop() {
        Retrofit r = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        MmMoneyApiService service = r.create(MmMoneyApiService.class);
        Call<TopupBean> call = service.cmoneyservice(token);
        call.enqueue(new Callback<TopupBean>() {
            @Override
            public void onResponse(Call<TopupBean> call, Response<TopupBean> response) {
                if (response.body()!=null&&response.body().getCode()==200){
                  mText_money.setText("￥"+response.body().getResult().get(0).getMoney());
                    mText_money2.setText("￥"+response.body().getResult().get(1).getMoney());
                    mText_money3.setText("￥"+response.body().getResult().get(2).getMoney());
                    mText_money4.setText("￥"+response.body().getResult().get(3).getMoney());
                    mText_money5.setText("￥"+response.body().getResult().get(4).getMoney());
                    text_mm.setText(""+response.body().getResult().get(0).getTitle());
                    text_mm2.setText(""+response.body().getResult().get(1).getTitle());
                    text_mm3.setText(""+response.body().getResult().get(2).getTitle());
                    text_mm4.setText(""+response.body().getResult().get(3).getTitle());
                    text_mm5.setText(""+response.body().getResult().get(4).getTitle());
                }
            }

            @Override
            public void onFailure(Call<TopupBean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the reward list for this item, requesting it with 10. It toggles the empty note and
     * installs a new adapter on each answer; it runs when the gift popup opens and after each
     * successful gift.
     */
    private void initGiftReward(String id, String
            mTableName) {
        Retrofit r = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        GiftApiService service = r.create(GiftApiService.class);
        Call<GiftRewardBean> call = service.GiftRewardservice(token, id, 10, mTableName);
        call.enqueue(new Callback<GiftRewardBean>() {
            @Override
            public void onResponse(Call<GiftRewardBean> call, Response<GiftRewardBean> response) {
                if (response.body()!=null&&response.body().getCode()==200){
                    if (response.body().getResult().size()==0){
                        mNote_logins.setVisibility(View.VISIBLE);
                    }else {
                        mNote_logins.setVisibility(View.GONE);
                    }
                    mRecyc_gift_list.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
                    List<GiftRewardBean.ResultBean> list = response.body().getResult();
                    GiftRewardAdapter giftRewardAdapter=new GiftRewardAdapter(getActivity(),list);
                    mRecyc_gift_list.setAdapter(giftRewardAdapter);
                }
            }

            @Override
            public void onFailure(Call<GiftRewardBean> call, Throwable t) {

            }
        });
    }

    /**
     * Writes the virtual currency balance into mtext_mm. The gift popup must have been shown
     * first, since that is where mtext_mm is assigned; it is called on popup open, after a gift
     * and after a successful payment.
     */
    private void initMoney() {
        Retrofit r = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        MmMoneyApiService service = r.create(MmMoneyApiService.class);
        Call<MmMoney> call = service.mmmoneylistservice(token);
        call.enqueue(new Callback<MmMoney>() {
            @Override
            public void onResponse(Call<MmMoney> call, Response<MmMoney> response) {
                if (response.body()!=null&&response.body().getCode()==200){
                    mtext_mm.setText(""+response.body().getResult().getMmVirtualCurrency());
                }
            }

            @Override
            public void onFailure(Call<MmMoney> call, Throwable t) {

            }
        });

    }

    /**
     * Posts comment text s for the item, with p_id as the parent id. Success clears tempList and
     * reloads page 1 into the comment list views stored in the fields; an unsuccessful answer
     * shows a toast, and a network failure is silent.
     */
    private void init_video(String s, String id, String tableName, String p_id) {
        Retrofit re=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        FindNewListApiService service=re.create(FindNewListApiService.class);
        Call<NoDataBean> call=service.addpingservice(token,id,s,p_id,tableName);
        call.enqueue(new retrofit2.Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body()!=null&&response.body().isSuccess()){
                    TToast.show(getActivity(),"评论成功");
                    tempList.clear();
                    pageNo=1;
                    init_comment(id,tableName);
                }else {
                    TToast.show(getActivity(),"评论失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Same flow as initTopuprule, but orders one of the fixed packages by its code through
     * rulerecordservice.
     */
    private void initTopup(String 套餐代码) {
        Retrofit r = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        MmMoneyApiService service = r.create(MmMoneyApiService.class);
        Call<MmMoneyRecordBean> call = service.rulerecordservice(token, 套餐代码);
        call.enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(Call<MmMoneyRecordBean> call, Response<MmMoneyRecordBean> response) {
                if (response.body()==null||!response.body().isSuccess()){
                    return;
                }
                tradeNo=response.body().getResult().getPayPayInfo().getTradeNo();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(getActivity());
                        Map<String, String> result = alipay.payV2(response.body().getResult().getAliPayUrl(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
            @Override
            public void onFailure(Call<MmMoneyRecordBean> call, Throwable t) {

            }
        });
    }


    /**
     * Sends whatever giftId holds at the moment to the author for this item. On 200 it shows the
     * message and refreshes both the balance and the reward list; otherwise it shows the server
     * message or, with no body, the HTTP status message.
     */
    private void initgive(String authorId, String id, String mTableName) {
        Retrofit r = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        GiftApiService service = r.create(GiftApiService.class);
        Call<NoDataBean> call = service.GiveGiftservice(token, authorId, giftId, id, mTableName);
        call.enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    TToast.show(getActivity(), response.body().getMessage());
                    initMoney();
                    initGiftReward(id, mTableName);

                } else {
                    TToast.show(getActivity(), response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the gifts into a four-column grid and preselects the first, so the send button works
     * without a tap. get(0) throws on an empty result.
     */
    private void initGift() {
        Retrofit r = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        GiftApiService service = r.create(GiftApiService.class);
        Call<GiftBean> call = service.Giftservice(token);
        call.enqueue(new Callback<GiftBean>() {
            @Override
            public void onResponse(Call<GiftBean> call, Response<GiftBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    giftId = response.body().getResult().get(0).getId();
                    mRecyc_gift.setLayoutManager(new GridLayoutManager(getActivity(),
                            4, RecyclerView.VERTICAL, false));
                    List<GiftBean.ResultBean> list = response.body().getResult();
                    final GiftAdapter mAdapter = new GiftAdapter(getActivity(), list);
                    mRecyc_gift.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // The selected position is stored and the whole grid redrawn so the
                            // highlight moves; giftId then follows the tap.
                            mAdapter.setThisPosition(position);
                            mAdapter.notifyDataSetChanged();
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
     * Fetches the share title, text, link and image for the item, then opens the share popup with
     * mIUiListener; an unsuccessful answer or network failure opens nothing.
     */
    private void Share(String id,String tableName) {
        Retrofit r=new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.videoapp.example/api/").build();
        ShareApiService service=r.create(ShareApiService.class);
        Call<ShareBean> call=service.shareService(token,id,tableName);
        call.enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                if (response.body()!=null&&response.body().isSuccess()){
                    shareMsg = response.body().getResult().getMsg();
                    shareTitle = response.body().getResult().getTitle();
                    shareUrl = response.body().getResult().getUrl();
                    image = response.body().getResult().getImg();
                    shareMsg = response.body().getResult().getMsg();
                    shareTitle = response.body().getResult().getTitle();
                    shareUrl = response.body().getResult().getUrl();
                    image = response.body().getResult().getImg();
                    PopupWindowUtils.getInstance().showShare(getActivity(), shareUrl, image, shareTitle, shareMsg, mIUiListener);

                }
            }

            @Override
            public void onFailure(Call<ShareBean> call, Throwable t) {

            }
        });
    }

}
    /**
     * Passes activity results to both Tencent result handlers with mIUiListener, so outcomes of a
     * share started from the share popup reach that listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        Tencent.handleResultData(data, mIUiListener);
    }
}
