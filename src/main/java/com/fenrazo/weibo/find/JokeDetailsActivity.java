/*
 * Shows one post given by the "id" and "tableName" intent extras. The screen holds the author, the
 * text, a video or one or more images, the like and follow state, and a paged comment list. Users
 * can like, follow, comment, reply, share, give gifts and top up a balance through Alipay. Every
 * request builds its own Retrofit client and runs asynchronously, and its callbacks update the
 * views and shared fields such as authorId, types, like_num, userLikeFlag, giftId, tempList and
 * the paging trio pageNo, pages and loading. An empty token sends each action to the login popup
 * instead, and top-up payments run on a worker thread and report back through mHandler.
 */
package com.fenrazo.weibo.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.GiftAdapter;
import com.fenrazo.weibo.adapter.GiftRewardAdapter;
import com.fenrazo.weibo.adapter.PlAdapter;
import com.fenrazo.weibo.adapter.RvCrosstalkImageAdapter;
import com.fenrazo.weibo.bean.GiftBean;
import com.fenrazo.weibo.bean.GiftRewardBean;
import com.fenrazo.weibo.bean.JokeDetailsBean;
import com.fenrazo.weibo.bean.MmMoney;
import com.fenrazo.weibo.bean.MmMoneyRecordBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.bean.ShareBean;
import com.fenrazo.weibo.bean.TopupBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.fragment.VideoFragment;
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
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.user.WXShare;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.util.PopupWindowUtils;
import com.fenrazo.weibo.util.ToolsUtil;
import com.tencent.tauth.Tencent;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class JokeDetailsActivity extends AppCompatActivity {

    /**
     * Message code that the payment threads in initTopup and initTopuprule put in Message.what;
     * mHandler acts only on this value and ignores any other.
     */
    private static final int SDK_PAY_FLAG = 1001;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.mText_Author)
    TextView mTextAuthor;
    @BindView(R.id.btn_attention)
    Button btnAttention;
    @BindView(R.id.video)
    VideoPlayer video;
    @BindView(R.id.mImage_video)
    ImageView mImageVideo;
    @BindView(R.id.mRecyc_attention)
    RecyclerView mRecycAttention;
    @BindView(R.id.mText_title)
    TextView mTextTitle;
    @BindView(R.id.mText_time)
    TextView mTextTime;
    @BindView(R.id.mText_see)
    TextView mTextSee;
    @BindView(R.id.mText_ping)
    TextView mTextPing;
    @BindView(R.id.mImage_like)
    ImageView mImageLike;
    @BindView(R.id.mText_likenum)
    TextView mTextLikenum;
    @BindView(R.id.mImage_gift)
    ImageView mImageGift;
    @BindView(R.id.mRela_ping)
    RelativeLayout mRelaPing;
    @BindView(R.id.mRecyc_photo)
    RecyclerView mRecycPhoto;
    @BindView(R.id.mNote_login)
    LinearLayout mNoteLogin;
    @BindView(R.id.mEdit_commet)
    TextView mEditCommet;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back)
    RelativeLayout back;
    private WXShare wxShare;
    /**
     * Gift popup lists. showGiftPopup reassigns them on each inflation, and the callbacks of
     * initGift and initGiftReward write into whatever they point at when the reply arrives, which
     * is the most recently inflated popup even if it has since been dismissed.
     */
    RecyclerView mRecyc_gift;
    RecyclerView mRecyc_gift_list;
    /**
     * mtext_mm is the balance label of the latest gift popup and is written by initMoney. The
     * text_mm and mText_money labels belong to the latest top-up popup, are reassigned in topup,
     * and are filled by initTop's callback.
     */
    TextView mtext_mm, text_mm, text_mm2, text_mm3, text_mm4,text_mm5;
    TextView mText_money,mText_money2,mText_money3, mText_money4,mText_money5;
    private BufferedInputStream bufferedInputStream;
    private InputStream inputStream;
    private PopupWindow popupWindow;
    private int counts = 0;
    /**
     * Comment paging state. pageNo is the page last requested and starts at 1, pageSize is the row
     * count asked for per request, pages is the page total from the latest comment reply, and
     * loading is true while a comment request is in flight. With pages = 3, bottom hits move
     * pageNo from 1 to 2 to 3 and then stop.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int pages;
    private boolean loading;

    /**
     * Empty-state view of the latest gift popup, shown by initGiftReward when the reward record
     * list comes back empty.
     */
    private LinearLayout mNote_logins;
    /**
     * token comes from preferences, and the empty string means no login, which every action
     * handler checks first. id identifies the post and comes from the intent. authorId is only
     * known after initJoke succeeds and is sent by the follow and gift requests.
     */
    private String token, id, device, authorId;
    /**
     * Like count on screen. It is seeded from the details reply and then moved by exactly one on
     * each successful like or unlike, without refetching.
     */
    private int like_num;
    //0未点赞 1已点赞
    private String userLikeFlag;
    /**
     * Share payload from the last successful Share reply. These fields are handed straight to the
     * share popup and overwritten by the next share.
     */
    private String title;
    private String msg;
    private String url;
    private String image;
    /**
     * Gift chosen in the gift grid. initGift sets it to the first gift and each tap replaces it,
     * and initgive sends whatever value it holds at that moment, which is still null if the gift
     * list has not loaded.
     */
    private String giftId;
    /**
     * Like flag of the comment tapped most recently, copied from its tempList row at tap time.
     */
    private String usersLikeFlag;
    /**
     * Follow state of the author as a string flag. initJoke seeds it from the details reply,
     * initattention updates it, and the follow button reads it to choose which request to send.
     */
    private String types;
    private LoadingDialog mLoadingDialog;
    /**
     * All comment rows loaded so far across pages. onCreate creates it before the first
     * init_comment call, each successful reply appends one page, and every reload from page 1
     * clears it first.
     */
    private List<PlBean.ResultBean.RecordsBean> tempList;
    /**
     * Table name from the intent, sent together with id on every request about this post, its
     * comments, likes, gifts and shares.
     */
    private String tableName;
    /**
     * Listener for the Tencent share flow. It is created at the end of onCreate and passed both to
     * the share popup and to the result forwarding in onActivityResult.
     */
    private MyBaseUIlistener mIUiListener;

    /**
     * Built on the main thread with the no-argument constructor, so it is bound to that thread's
     * looper and handleMessage runs there. The payment threads post their result maps here because
     * the toasts and views may only be touched on the main thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2, and PayResult reads the result
                    // text and status out of it.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("Pay", "Pay:" + resultInfo + "resultStatus ="+resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TToast.show(JokeDetailsActivity.this,"充值成功");
                        // After a successful payment the balance label is reloaded from the server
                        // rather than adjusted locally.
                        initMoney();
                    } else {
                        TToast.show(JokeDetailsActivity.this,"充值失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    private String tradeNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke_details);
        Screen screen = new Screen();
        screen.setStatusBar(JokeDetailsActivity.this, true);
        ButterKnife.bind(this);
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        mLoadingDialog.show();
        //获取sp的值
        token = SharedPreferencesUtils.getParam(JokeDetailsActivity.this, "token", "").toString();
        device = SharedPreferencesUtils.getParam(JokeDetailsActivity.this, "deviceId", "").toString();
        String identification = SharedPreferencesUtils.getParam(JokeDetailsActivity.this, "identification", "").toString();
        //启动时间调用接口
        Date date = new Date();
        // The pattern gives local time to the second on a 24-hour clock, and initStart sends it as
        // the time this screen opened.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(date);
        initStart(time, identification);
        // getStringExtra returns null for a missing extra, and both values are passed on unchecked
        // to every post request below.
        id = getIntent().getStringExtra("id");
        tableName = getIntent().getStringExtra("tableName");
        //评论刷新
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1. Clearing tempList and notifying the
                // current adapter removes the old rows at once, then init_comment refills the
                // list.
                pageNo = 1;
                tempList.clear();
                if (mRecycPhoto.getAdapter() != null) {
                    mRecycPhoto.getAdapter().notifyDataSetChanged();
                }
                init_comment();
                // Closes the refresh header after a fixed 1500 ms delay, whether or not the
                // comment reply has arrived.
                refreshLayout.finishRefresh(1500);
            }
        });

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // loading blocks a second request while one is in flight, and pageNo < pages stops
                // at the last page the server reported. pages is 0 until the first reply, so
                // scrolling loads nothing before then.
                if (!loading && pageNo < pages){
                    pageNo++;
                    init_comment();
                }
            }
        });

        // Constants.hasShare shows or hides the share entry for the whole screen.
        if (Constants.hasShare){
            share.setVisibility(View.VISIBLE);
        }else {
            share.setVisibility(View.GONE);
        }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action handler keeps the same order: the login popup for an empty token,
                // then ClickHelper.isFastDoubleClick to drop quick repeat taps, then the action
                // itself.
                if (token.equals("")){
                    ToolsUtil.showLoginPopup(JokeDetailsActivity.this);
                }else {
                    if (ClickHelper.isFastDoubleClick()) return;
                    Share(id);
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // initJoke loads the post and wires the follow and like buttons, init_comment loads page
        // 1, and initTrack sends id and tableName to the track service. The three requests run
        // independently and may complete in any order.
        initJoke();
        tempList = new ArrayList();
        init_comment();
        initTrack(id, tableName);
        // Set once here. init_comment only swaps in new adapters.
        mRecycPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRelaPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (token.equals("")){
                    ToolsUtil.showLoginPopup(JokeDetailsActivity.this);
                }else {
                    if (ClickHelper.isFastDoubleClick()) return;
                    // An empty parentId posts a top-level comment. The reply handlers in
                    // init_comment pass a comment's id instead.
                    showPingPopup(JokeDetailsActivity.this, "");
                }
            }
        });
        // Constants.hasGift toggles the gift icon and its text label together.
        if (Constants.hasGift){
            mImageGift.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_gift_word).setVisibility(View.VISIBLE);
        }else {
            mImageGift.setVisibility(View.GONE);
            findViewById(R.id.tv_gift_word).setVisibility(View.GONE);
        }

        mImageGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (token.equals("")){
                    ToolsUtil.showLoginPopup(JokeDetailsActivity.this);
                }else {
                    if (ClickHelper.isFastDoubleClick()) return;
                    showGiftPopup(JokeDetailsActivity.this);
                }
            }
        });

        // Assigned after the share listener above is registered. A tap can only reach that
        // listener once onCreate has returned, so Share finds this listener set.
        mIUiListener = new MyBaseUIlistener(this);
    }

    private void popupWindowShare() {
        final View inflate = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(inflate);
        popupWindow.setClippingEnabled(false);
        LinearLayout dismiss = inflate.findViewById(R.id.dismiss);
        LinearLayout wx = inflate.findViewById(R.id.share_wx);
        LinearLayout friends = inflate.findViewById(R.id.share_friends);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoFragment.flag =0;
                Share(id);
                popupWindow.dismiss();
            }
        });

        friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoFragment.flag =1;
                Share(id);
                popupWindow.dismiss();
            }
        });

        View view = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 笑话进入统计
     */
    private void initStart(String time, String identification) {
        // Called once from onCreate. It sends the token, the formatted time, the device id, the
        // identification value and the literal "6" to the statistics service, and nothing is done
        // with the reply.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        StatisticsApiService statisticsApiService = build.create(StatisticsApiService.class);
        statisticsApiService.Tzservice(token, time, device, identification,"6").enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (null != response.body() && response.body().isSuccess()) {

                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
            }
        });
    }

    /**
     * 分享
     */
    private void Share(String id) {
        // Fetches the share title, text, link and image for this post and opens the share popup
        // with mIUiListener. A failed call or an unsuccessful body does nothing.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        ShareApiService shareApiService = build.create(ShareApiService.class);
        shareApiService.shaService(token, id,  tableName).enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                if (null != response.body() && response.body().isSuccess()) {
                    msg = response.body().getResult().getMsg();
                    title = response.body().getResult().getTitle();
                    url = response.body().getResult().getUrl();
                    image = response.body().getResult().getImg();

                    // The popup receives the values just stored in the fields.
                    PopupWindowUtils.getInstance().showShare(JokeDetailsActivity.this, url,
                            image,
                            title,
                            msg,mIUiListener
                            );


                }
            }

            @Override
            public void onFailure(Call<ShareBean> call, Throwable t) {

            }
        });
    }

    private void urlToBitMap(String url) {
        try {
            URL u = new URL(url);
            URLConnection connection = u.openConnection();
            HttpURLConnection con = (HttpURLConnection) connection;
            int length = con.getContentLength();
            connection.connect();
            inputStream = connection.getInputStream();
            bufferedInputStream = new BufferedInputStream(inputStream, length);
            Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
            if (bitmap == null) {
                LogU.d("分享失败 ");
            }
        } catch (Exception e) {
            Log.e("保存失败:", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * 关注
     */
    private void initattention(final String types) {
        // Sends "1" to follow the author and "0" to unfollow, and treats code 200 as success. On
        // success it switches the button's text, background and colour and updates the activity
        // field of the same name, which the parameter shadows, hence
        // JokeDetailsActivity.this.types. With the field at "0", a tap sends "1"; on success the
        // button shows 已关注 and the field becomes "1", so the next tap sends "0".
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        VideoApiService videoApiService = build.create(VideoApiService.class);
        videoApiService.attentionservice(token, authorId, types).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (null != response.body() && response.body().getCode() == 200) {
                    // Compares the parameter, not the field, so the button follows the request
                    // that was actually sent.
                    if (types.equals("1")) {
                        TToast.show(JokeDetailsActivity.this,"关注成功");
                        btnAttention.setText("已关注");
                        btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                        btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                        JokeDetailsActivity.this.types = "1";
                    } else {
                        TToast.show(JokeDetailsActivity.this,"取消关注");
                        btnAttention.setText("关注");
                        btnAttention.setBackground(getResources().getDrawable(R.drawable.attention_border));
                        btnAttention.setTextColor(getResources().getColor(R.color.white));
                        JokeDetailsActivity.this.types = "0";
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * 打赏弹窗
     */
    private void showGiftPopup(Context context) {
        // Builds the gift popup and stores its lists, balance label and empty view in fields
        // before calling initMoney, initGift and initGiftReward. Those loaders' callbacks write
        // through the fields, so calling them earlier would fill an older popup's views or hit
        // null.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.pop_gift, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(inflate);
        RelativeLayout mRela_layout = inflate.findViewById(R.id.mRela_layout);
        LinearLayout mLinear_topup = inflate.findViewById(R.id.mLinear_topup);
        LinearLayout mLinear = inflate.findViewById(R.id.mLinear);
        mRecyc_gift = inflate.findViewById(R.id.mRecyc_gift);
        mRecyc_gift_list = inflate.findViewById(R.id.mRecyc_gift_list);
        mtext_mm = inflate.findViewById(R.id.mtext_mm);
        mNote_logins = inflate.findViewById(R.id.mNote_login);
        Button gift_btn = inflate.findViewById(R.id.gift_btn);

        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // An empty click handler makes this view clickable, so taps on it are consumed here
        // instead of reaching views beneath it.
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        gift_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives the currently selected giftId with no confirmation step. The popup stays
                // open so the refreshed balance and records show in it.
                initgive();
            }
        });

        mLinear_topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gift popup closes before the top-up popup opens. Closing the top-up popup
                // through its backdrop brings up a fresh gift popup.
                popupWindow.dismiss();
                topup();
            }
        });
        initMoney();
        initGift();
        initGiftReward();
        View view = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 充值弹窗
     */
    private void topup() {
        // Builds the top-up popup. The labels are looked up and stored in fields first because
        // initTop's callback writes the amounts and titles into them. Five entries pass fixed rule
        // ids to initTopup, and the sixth opens the custom-amount popup.
        final View inflate = LayoutInflater.from(this).inflate(R.layout.pop_top_uo, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(inflate);
        RelativeLayout mRela_layout = (RelativeLayout) inflate.findViewById(R.id.mRela_layout);
        LinearLayout mLinear = (LinearLayout) inflate.findViewById(R.id.mLinear);
        RelativeLayout mRela1 = (RelativeLayout) inflate.findViewById(R.id.mRela1);
        RelativeLayout mRela2 = (RelativeLayout) inflate.findViewById(R.id.mRela2);
        RelativeLayout mRela3 = (RelativeLayout) inflate.findViewById(R.id.mRela3);
        RelativeLayout mRela4 = (RelativeLayout) inflate.findViewById(R.id.mRela4);
        RelativeLayout mRela5 = (RelativeLayout) inflate.findViewById(R.id.mRela5);
        RelativeLayout mRela6 = (RelativeLayout) inflate.findViewById(R.id.mRela6);
        text_mm = (TextView) inflate.findViewById(R.id.text_mm);
        text_mm2 = (TextView) inflate.findViewById(R.id.text_mm2);
        text_mm3 = (TextView) inflate.findViewById(R.id.text_mm3);
        text_mm4 = (TextView) inflate.findViewById(R.id.text_mm4);
        text_mm5 = (TextView) inflate.findViewById(R.id.text_mm5);
        mText_money = (TextView) inflate.findViewById(R.id.mText_money);
        mText_money2 = (TextView) inflate.findViewById(R.id.mText_money2);
        mText_money3 = (TextView) inflate.findViewById(R.id.mText_money3);
        mText_money4 = (TextView) inflate.findViewById(R.id.mText_money4);
        mText_money5 = (TextView) inflate.findViewById(R.id.mText_money5);
        // Called only after the lookups above, so its callback writes into this popup's labels.
        initTop();
        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the backdrop reopens the gift popup, which reloads the balance,
                // gifts and records.
                showGiftPopup(JokeDetailsActivity.this);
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
                // The rule id literal is sent to the server unchanged. Each row's displayed amount
                // comes from initTop's list by position, so this row pairs with list entry 0 only
                // through that order.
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
                // Opens the custom-amount popup. This top-up popup stays open beneath it.
                pop_top();

            }
        });

        View view = LayoutInflater.from(this).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 自定义金额充值
     */
    private void initTopuprule(String edit){
        // Sends the typed amount to the rule endpoint exactly as entered. On a successful body it
        // keeps the trade number and hands the order string from getAliPayUrl to Alipay on a
        // worker thread. An unsuccessful body or a failed call ends silently.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        MmMoneyApiService mmMoneyApiService = build.create(MmMoneyApiService.class);
        mmMoneyApiService.ruleservice(token,edit).enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(Call<MmMoneyRecordBean> call, final Response<MmMoneyRecordBean> response) {
                if (null != response.body() && response.body().isSuccess()) {
                    tradeNo = response.body().getResult().getPayPayInfo().getTradeNo();
                } else {
                    return;
                }
                // payV2 blocks until the payment flow ends, so it runs on a new thread. The result
                // goes back through mHandler so the toast and balance refresh happen on the main
                // thread. This thread starts only after the success check above passes.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(JokeDetailsActivity.this);
                        // payV2's second argument, true, asks the Alipay SDK to show its own
                        // loading indicator while the payment starts.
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
     * Collects a custom amount. Only an empty field is rejected with a toast; any other text,
     * spaces included, goes to initTopuprule after the popup closes.
     */
    private void pop_top(){
        final View inflate = LayoutInflater.from(this).inflate(R.layout.pop_rule, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(inflate);
        final EditText edit_summary = (EditText) inflate.findViewById(R.id.edit_summary);
        Button topup_btn = (Button) inflate.findViewById(R.id.topup_btn);


        topup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks the text length, so the test needs no trim or number parse.
                if (edit_summary.getText().length() == 0) {
                    TToast.show(JokeDetailsActivity.this,"请先输入");
                } else {
                    popupWindow.dismiss();
                   initTopuprule(edit_summary.getText().toString());
                }
            }
        });
        View view = LayoutInflater.from(this).inflate(R.layout.activity_top_up, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

    }
    /**
     * Fills the five fixed top-up rows by list index 0 to 4, so the result must hold at least five
     * entries. Amounts get a "￥" prefix and titles are shown as returned, with "" + turning a null
     * into the text "null".
     */
    private void initTop() {
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        MmMoneyApiService mmMoneyApiService = build.create(MmMoneyApiService.class);
        mmMoneyApiService.cmoneyservice(token).enqueue(new Callback<TopupBean>() {
            @Override
            public void onResponse(Call<TopupBean> call, Response<TopupBean> response) {
                if (null != response.body() && response.body().getCode() == 200) {
                    mText_money.setText("￥"+response.body().getResult().get(0).getMoney());
                    mText_money2.setText("￥"+response.body().getResult().get(1).getMoney());
                    mText_money3.setText("￥"+response.body().getResult().get(2).getMoney());
                    mText_money4.setText("￥"+response.body().getResult().get(3).getMoney());
                    mText_money5.setText("￥"+response.body().getResult().get(4).getMoney());
                    text_mm.setText(""+ response.body().getResult().get(0).getTitle());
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
     * Uses the same payment handoff as initTopuprule, but creates the order from one of the fixed
     * rule ids chosen in topup.
     */
    private void initTopup(String ruleid) {
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        MmMoneyApiService mmMoneyApiService = build.create(MmMoneyApiService.class);
        mmMoneyApiService.rulerecordservice(token, ruleid).enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(Call<MmMoneyRecordBean> call, final Response<MmMoneyRecordBean> response) {
                if (null != response.body() && response.body().isSuccess()) {
                    tradeNo = response.body().getResult().getPayPayInfo().getTradeNo();
                } else {
                    return;
                }
                // As in initTopuprule, payV2 blocks, so it runs on its own thread and the result
                // reaches the main thread through mHandler with SDK_PAY_FLAG.
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(JokeDetailsActivity.this);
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
     * 查看虚拟币
     */
    private void initMoney() {
        // Loads the virtual currency balance into mtext_mm. It is called when the gift popup
        // opens, after a successful gift, and from mHandler after a successful payment, each time
        // updating whichever label mtext_mm holds then.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        MmMoneyApiService mmMoneyApiService = build.create(MmMoneyApiService.class);
        mmMoneyApiService.mmmoneylistservice(token).enqueue(new Callback<MmMoney>() {
            @Override
            public void onResponse(Call<MmMoney> call, Response<MmMoney> response) {
                if (null != response.body() && response.body().getCode() == 200) {
                    mtext_mm.setText("" + response.body().getResult().getMmVirtualCurrency());

                }
            }

            @Override
            public void onFailure(Call<MmMoney> call, Throwable t) {

            }
        });
    }

    /**
     * 送礼物
     */
    private void initgive() {
        // Gives the selected gift to the author for this post. A 200 reply toasts the server
        // message and reloads the balance and reward records. Any other body only toasts its
        // message, and a failed call is silent.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        GiftApiService giftApiService = build.create(GiftApiService.class);
        giftApiService.GiveGiftservice(token, authorId, giftId, id,tableName).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (null != response.body() && response.body().getCode() == 200) {
                    TToast.show(JokeDetailsActivity.this,response.body().getMessage());
                    initMoney();
                    initGiftReward();
                } else if (null != response.body()) {
                    TToast.show(JokeDetailsActivity.this,response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * 礼物列表
     */
    private void initGift() {
        // Lays the gifts out four per row and preselects the first one, so the list must hold at
        // least one gift. Tapping an item moves the adapter's highlight and replaces giftId.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        GiftApiService giftApiService = build.create(GiftApiService.class);
        giftApiService.Giftservice(token).enqueue(new Callback<GiftBean>() {
            @Override
            public void onResponse(Call<GiftBean> call, Response<GiftBean> response) {
                if (null != response.body() && response.body().getCode() == 200) {
                    giftId = response.body().getResult().get(0).getId();
                    mRecyc_gift.setLayoutManager(new GridLayoutManager(JokeDetailsActivity.this, 4, GridLayoutManager.VERTICAL, false));
                    final List<GiftBean.ResultBean> list = response.body().getResult();
                    final GiftAdapter giftAdapter = new GiftAdapter(JokeDetailsActivity.this, list);
                    mRecyc_gift.setAdapter(giftAdapter);
                    giftAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            giftAdapter.setThisPosition(position);
                            giftAdapter.notifyDataSetChanged();
                            // list is the same list the adapter shows, so the tapped position maps
                            // straight to its gift.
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
     * 打赏记录
     */
    private void initGiftReward() {
        // Loads reward records for this post into the gift popup and shows its empty view when the
        // list is empty. A new layout manager and adapter are set on every call, which is how the
        // records reload after a gift.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        GiftApiService giftApiService = build.create(GiftApiService.class);
        giftApiService.GiftRewardservice(token, id, 10, tableName).enqueue(new Callback<GiftRewardBean>() {
            @Override
            public void onResponse(Call<GiftRewardBean> call, Response<GiftRewardBean> response) {
                if (null != response.body() && response.body().getCode() == 200) {
                    if (response.body().getResult().size() == 0) {
                        mNote_logins.setVisibility(View.VISIBLE);
                    } else {
                        mNote_logins.setVisibility(View.GONE);
                    }
                    mRecyc_gift_list.setLayoutManager(new LinearLayoutManager(JokeDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                    final List<GiftRewardBean.ResultBean> list = response.body().getResult();
                    GiftRewardAdapter giftAdapter = new GiftRewardAdapter(JokeDetailsActivity.this, list);
                    mRecyc_gift_list.setAdapter(giftAdapter);

                }
            }

            @Override
            public void onFailure(Call<GiftRewardBean> call, Throwable t) {

            }
        });
    }

    /**
     * 回复评论  回复评论的评论
     */
    private void showPingPopup(Context context, final String parentId) {
        // Opens the comment box. An empty parentId makes a top-level comment; otherwise the new
        // text replies to that comment or nested reply. The field is focused and the keyboard
        // forced open so typing can start at once.
        final View inflate = LayoutInflater.from(context).inflate(R.layout.pop_ping, null);
        final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(inflate);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final EditText mEdit_text = inflate.findViewById(R.id.mEdit_commet);
        final ImageView mImage_send = inflate.findViewById(R.id.mImage_send);
        RelativeLayout mRela_layout = inflate.findViewById(R.id.mRela_layout);
        mEdit_text.setFocusable(true);
        mEdit_text.setFocusableInTouchMode(true);
        mEdit_text.requestFocus();
        mEdit_text.findFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEdit_text, InputMethodManager.SHOW_FORCED);
        //强制显示或者关闭系统键盘
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing through the backdrop also sets the window's soft input to hidden.
                popupWindow.dismiss();
                hideSoftKeyBoard();
            }
        });
        // counts holds the length of the whole text, so the send button checks what is left in
        // the box.
        mEdit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                counts = s.length();
                // count is the number of characters just inserted, so typing switches the send
                // icon to its active image.
                if (count > 0) {
                    Glide.with(inflate).load(R.drawable.send_lun).into(mImage_send);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mImage_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the text as typed, then closes the box and hides the keyboard. The comment
                // list reloads from init_video's callback.
                if (counts > 0) {
                    init_video(mEdit_text.getText().toString(), parentId);
                    popupWindow.dismiss();
                    hideSoftKeyBoard();
                } else {
                    TToast.show(JokeDetailsActivity.this,"请先输入");
                }
            }
        });

        View view = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    //隐藏软键盘
    private void hideSoftKeyBoard() {
        // Sets the activity window's soft-input state to always hidden. It does not call
        // InputMethodManager directly.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 发布评论文章笑话段子
     */
    private void init_video(String reply, String parentId) {
        // Posts the reply text under this post with parentId. Success toasts and reloads from page
        // 1, any other body toasts a failure, and a failed call is silent.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        FindNewListApiService findListApiService = build.create(FindNewListApiService.class);
        findListApiService.addpingservice(token, id, reply, parentId,tableName).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (null != response.body() && response.body().isSuccess()) {
                    TToast.show(JokeDetailsActivity.this,"评论成功");
                    // After a successful post, the list is cleared and reloaded from page 1 so
                    // the new comment appears.
                    pageNo = 1;
                    tempList.clear();
                    init_comment();
                } else {
                    TToast.show(JokeDetailsActivity.this,"评论失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }


    /**
     * 点赞
     */
    private void init_like(final String type) {
        // Type "1" likes the post and "0" unlikes it. On success like_num moves by one and
        // userLikeFlag and the icon follow. For example, with 5 likes and flag "0" a tap sends
        // "1", and the reply makes the count 6 and the flag "1", so the next tap sends "0" and
        // returns the count to 5.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        VideoAllApiService videoAllApiService = build.create(VideoAllApiService.class);
        videoAllApiService.likeservice(token, id, tableName,type).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (null != response.body() && response.body().isSuccess()) {
                    if (type.equals("1")) {
                        like_num++;
                        userLikeFlag = "1";
                        mTextLikenum.setText("" + like_num);
                        Glide.with(JokeDetailsActivity.this).load(R.drawable.ping_like).into(mImageLike);
                    } else {
                        like_num--;
                        userLikeFlag = "0";
                        mTextLikenum.setText("" + like_num);
                        Glide.with(JokeDetailsActivity.this).load(R.drawable.ping_unlike).into(mImageLike);
                    }
                    TToast.show(JokeDetailsActivity.this,response.body().getMessage());

                } else {
                    TToast.show(JokeDetailsActivity.this,"点赞失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }


    /**
     * 足记
     */
    public void initTrack(String id, String tableName) {
        // Sends token, id and tableName to MainApiService.mainservice, and its reply is not used.
        // It is public and takes id and tableName as parameters rather than reading the fields.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        MainApiService trackApiService = build.create(MainApiService.class);
        trackApiService.mainservice(token, id,tableName).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (null != response.body() && response.body().getCode() == 200) {

                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * 评论
     */
    private void init_comment() {
        // Loads page pageNo of comments, appends it to tempList, builds a new PlAdapter over the
        // whole list and wires three callbacks. Tapping a comment replies to it, its like control
        // toggles that comment's like, and tapping a nested reply answers that reply. loading is
        // set before the request and cleared in both callbacks, so the scroll listener cannot
        // start an overlapping load.
        loading = true;
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        FindNewListApiService findListApiService = build.create(FindNewListApiService.class);
        findListApiService.pingservice(token,id, pageNo, pageSize, tableName).enqueue(new Callback<PlBean>() {
            @Override
            public void onResponse(Call<PlBean> call, Response<PlBean> response) {
                loading = false;
                if (null != response.body() && response.body().isSuccess()) {
                    // Uses the server total, not the page size, so the empty view shows only when
                    // the post has no comments at all.
                    if (response.body().getResult().getTotal() == 0) {
                        mNoteLogin.setVisibility(View.VISIBLE);
                    } else {
                        mNoteLogin.setVisibility(View.GONE);
                    }
                    pages = response.body().getResult().getPages();
                    // Replaces the heading count set by initJoke with the latest total.
                    mTextPing.setText("评论（" + response.body().getResult().getTotal() + "）");
                    final List<PlBean.ResultBean.RecordsBean> list = response.body().getResult().getRecords();
                    tempList.addAll(list);
                    // A new adapter on each page re-renders every row of tempList, from page 1 up
                    // to the newest page.
                    PlAdapter plAdapter = new PlAdapter(JokeDetailsActivity.this, tempList);
                    mRecycPhoto.setAdapter(plAdapter);
                    //评论item的回复点击
                    plAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Uses the tapped top-level comment's id as parentId for the reply.
                            showPingPopup(JokeDetailsActivity.this, tempList.get(position).getId());
                        }
                    });
                    //评论数据的点赞
                    plAdapter.setOnItemClickListeners(new OnItemClickListener() {
                        @Override
                        public void onItemClick(final int position) {

                            // Read at tap time from the row, so it reflects the state from the
                            // latest reload.
                            usersLikeFlag = tempList.get(position).getUserLikeFlag();
                            Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                                    .baseUrl("https://www.app-server.example/api/")
                                    .build();
                            VideoApiService videoApiService = build.create(VideoApiService.class);
                            // A "0" flag sends a like ("1") and any other value sends an unlike
                            // ("0"). On a 200 reply the list reloads from page 1, so rows from
                            // later pages drop out until scrolled in again.
                            if (usersLikeFlag.equals("0")) {
                                videoApiService.likeservice(
                                        token,
                                        tempList.get(position).getId(),
                                        tableName,
                                        "1")
                                        .enqueue(new Callback<NoDataBean>() {
                                            @Override
                                            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                                if (null != response.body() && response.body().getCode() == 200) {
                                                    usersLikeFlag = "1";
                                                    pageNo = 1;
                                                    tempList.clear();
                                                    init_comment();
                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<NoDataBean> call, Throwable t) {
                                            }
                                        });
                            } else {
                                videoApiService.likeservice(
                                        token,
                                        tempList.get(position).getId(),
                                        tableName,
                                        "0")
                                        .enqueue(new Callback<NoDataBean>() {
                                            @Override
                                            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                                if (null != response.body() && response.body().getCode() == 200) {
                                                    usersLikeFlag = "0";
                                                    pageNo = 1;
                                                    tempList.clear();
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

                    //评论回复的评论数据
                    plAdapter.setOnItem(new PlAdapter.OnItemClickListeners() {
                        @Override
                        public void onItemClick(int position, int parentPosition) {
                            // position is the index within the reply list of the comment at index
                            // parentPosition, so the new reply's parent is that nested reply's id.
                            showPingPopup(JokeDetailsActivity.this, tempList.get(parentPosition).getMmCommentSonVOList().get(position).getId());
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<PlBean> call, Throwable t) {
                loading = false;
                // A failed page request undoes the increment so the next scroll retries that page.
                // For example, pageNo 3 fails and drops back to 2, and the next bottom hit asks
                // for page 3 again; page 1 is never decremented.
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * 笑话进入
     */
    private void initJoke() {
        // Loads the post details and fills the header, body and counters. The follow and like
        // listeners are set only in the success branch, so those buttons do nothing until
        // authorId, types and userLikeFlag hold values from the reply.
        Retrofit build = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app-server.example/api/")
                .build();
        FindNewListApiService jokeApiService = build.create(FindNewListApiService.class);
        jokeApiService.jokeservice(token, id, tableName).enqueue(new Callback<JokeDetailsBean>() {
            @Override
            public void onResponse(Call<JokeDetailsBean> call, final Response<JokeDetailsBean> response) {
                if (null != response.body() && response.body().isSuccess()) {
                    // The loading dialog opened in onCreate is dismissed here on success, and in
                    // the failure paths below.
                    mLoadingDialog.dismiss();
                    authorId = response.body().getResult().getAuthorId();
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.ic_launcher_background);
                    RequestOptions.circleCropTransform();
                    // The avatar gets a center crop and a 500-pixel corner radius; body images get
                    // a center crop and a 10-pixel radius.
                    requestOptions.transforms(new CenterCrop(), new RoundedCorners(500));
                    RequestOptions imageOptions = new RequestOptions();
                    imageOptions.placeholder(R.drawable.ic_launcher_background);
                    RequestOptions.circleCropTransform();
                    imageOptions.transforms(new CenterCrop(), new RoundedCorners(10));
                    video.setPlayerType(222);
                    Glide.with(JokeDetailsActivity.this).load(response.body().getResult().getAuthorAvatar()).apply(requestOptions).into(imageHead);
                    mTextAuthor.setText("" + response.body().getResult().getAuthorName());
                    mTextSee.setText("" + response.body().getResult().getPageView() + "");
                    String img = response.body().getResult().getImg();
                    // img holds one or more comma-separated URLs and must not be null here. For
                    // example, "a.jpg,b.jpg,c.jpg" splits into three and goes to the grid, while
                    // "a.jpg" gives one and shows in the single image view.
                    String[] imgUrls = img.split(",");
                    mTextTime.setText("" + response.body().getResult().getCreateTime());
                    mTextTitle.setText(response.body().getResult().getTitle());
                    mTextPing.setText("评论（" + response.body().getResult().getCommentNum() + "）");
                    imageHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (token.equals("")){
                                ToolsUtil.showLoginPopup(JokeDetailsActivity.this);
                            }else {
                                if (ClickHelper.isFastDoubleClick()) return;
                                // Pauses the video before opening the author's page, using the
                                // same three-character suffix test as the layout choice below.
                                if (response.body().getResult().getImg().substring(response.body().getResult().getImg().length() - 3, response.body().getResult().getImg().length()).equals("mp4")) {
                                    video.pause();
                                }
                                Intent intent = new Intent(JokeDetailsActivity.this, PersonalActivity.class);
                                intent.putExtra("authorId", authorId);
                                startActivity(intent);
                            }
                        }
                    });
                    //如果是视频格式  关闭图片布局 上下滑动布局
                    if (response.body().getResult().getImg().substring(response.body().getResult().getImg().length() - 3, response.body().getResult().getImg().length()).equals("mp4")) {
                        mImageVideo.setVisibility(View.GONE);
                        mRecycAttention.setVisibility(View.GONE);
                        video.setUp(response.body().getResult().getImg(), null);
                        video.continueFromLastPosition(true);
                        video.setSpeed(1f);
                        VideoPlayerController controller = new VideoPlayerController(JokeDetailsActivity.this);
                        controller.setHideTime(5000);
                        controller.setTitle("");
                        controller.setLoadingType(2);
                        video.setController(controller);
                        // Playback starts as soon as the details load.
                        video.start();
                    } else {
                        //否则是图片类型 显示图片布局 关闭上下滑动布局
                        video.setVisibility(View.GONE);
                        if (imgUrls.length == 1) {
                            mImageVideo.setVisibility(View.VISIBLE);
                            mRecycAttention.setVisibility(View.GONE);
                            Glide.with(JokeDetailsActivity.this).load(response.body().getResult().getImg()).apply(imageOptions).into(mImageVideo);
                        } else {
                            List<String> list = new ArrayList<>();
                            for (int n = 0; n < imgUrls.length; n++) {
                                list.add(imgUrls[n]);
                            }
                            mRecycAttention.setVisibility(View.VISIBLE);
                            mImageVideo.setVisibility(View.GONE);
                            // Several images are shown three per row.
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(JokeDetailsActivity.this, 3, GridLayoutManager.VERTICAL, false);
                            mRecycAttention.setLayoutManager(gridLayoutManager);
                            RvCrosstalkImageAdapter rvCrosstalkImageAdapter = new RvCrosstalkImageAdapter(JokeDetailsActivity.this, list);
                            mRecycAttention.setAdapter(rvCrosstalkImageAdapter);
                        }
                    }
                    like_num = response.body().getResult().getLikeNum();
                    mTextLikenum.setText("" + like_num);
                    userLikeFlag = response.body().getResult().getUserLikeFlag();
                    // Any flag other than "0" shows the liked icon, matching the like-button
                    // toggle below.
                    if (userLikeFlag.equals("0")) {
                        Glide.with(JokeDetailsActivity.this).load(R.drawable.ping_unlike).into(mImageLike);
                    } else {
                        Glide.with(JokeDetailsActivity.this).load(R.drawable.ping_like).into(mImageLike);
                    }
                    if (response.body().getResult().getUserAttentionAuthorFlag().equals("0")) {
                        btnAttention.setText("关注");
                        btnAttention.setBackground(getResources().getDrawable(R.drawable.attention_border));
                        btnAttention.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        btnAttention.setText("已关注");
                        btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                        btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                    }
                    // Stored so the follow button can pick the opposite request.
                    JokeDetailsActivity.this.types = response.body().getResult().getUserAttentionAuthorFlag();
                    //关注
                    btnAttention.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (token.equals("")){
                                ToolsUtil.showLoginPopup(JokeDetailsActivity.this);
                            }else {
                                if (ClickHelper.isFastDoubleClick()) return;
                                if (types.equals("0")) {
                                    initattention("1");
                                } else {
                                    initattention("0");
                                }
                            }
                        }
                    });

                    //点赞
                    mImageLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (token.equals("")){
                                ToolsUtil.showLoginPopup(JokeDetailsActivity.this);
                            }else {
                                if (ClickHelper.isFastDoubleClick()) return;
                                if (userLikeFlag.equals("0")) {
                                    init_like("1");
                                } else {
                                    init_like("0");
                                }
                            }
                        }
                    });

                } else {
                    // An unsuccessful body and a failed call both close the loading dialog and
                    // show the same toast.
                    mLoadingDialog.dismiss();
                    TToast.show(JokeDetailsActivity.this,"加载失败");
                }
            }

            @Override
            public void onFailure(Call<JokeDetailsBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                TToast.show(JokeDetailsActivity.this,"加载失败");
            }
        });
    }

    /**
     * 是否播放
     */
    @Override
    protected void onPause() {
        // Pauses only when the player is visible, so image posts, whose player initJoke hides,
        // skip it.
        super.onPause();
        if (video.getVisibility() == View.VISIBLE) {
            video.pause();
        }
    }

    @Override
    protected void onStop() {
        // Releases the player; onDestroy repeats the same release under the same visibility check.
        super.onStop();
        if (video.getVisibility() == View.VISIBLE) {
            video.release();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (video.getVisibility() == View.VISIBLE) {
            video.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to Tencent.onActivityResultData with mIUiListener, and for the listed
        // request and result codes handleResultData is also called with the same listener.
        super.onActivityResult(requestCode, resultCode, data);
        //分享回调
        Tencent.onActivityResultData(requestCode, resultCode, data,mIUiListener);
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, mIUiListener);
        }
    }
}
