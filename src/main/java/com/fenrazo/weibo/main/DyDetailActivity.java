/*
 * Shows one post in detail and lets a logged-in user act on it: the post's images, author, counts,
 * optional audio, paged comments, follow, like, comment and reply, gifts, top-up payment and
 * sharing. onCreate reads the token, the stored username, and the intent's id and tableName first,
 * because every request below sends them. The detail response (initpicture) then fills authorId,
 * username, types and userLikeFlag, which the follow, gift, like and head-tap handlers read later.
 * Comment paging is driven by the shared pageNo, pages, loading and tempList fields. Each popup
 * binds its TextViews into fields before starting the requests whose callbacks write into them.
 */
package com.fenrazo.weibo.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.GiftAdapter;
import com.fenrazo.weibo.adapter.GiftRewardAdapter;
import com.fenrazo.weibo.adapter.PlAdapter;
import com.fenrazo.weibo.bean.GiftBean;
import com.fenrazo.weibo.bean.GiftRewardBean;
import com.fenrazo.weibo.bean.MirrpicBean;
import com.fenrazo.weibo.bean.MmMoney;
import com.fenrazo.weibo.bean.MmMoneyRecordBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.bean.ShareBean;
import com.fenrazo.weibo.bean.TopupBean;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.FindNewListApiService;
import com.fenrazo.weibo.net.GiftApiService;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.net.MmMoneyApiService;
import com.fenrazo.weibo.net.ShareApiService;
import com.fenrazo.weibo.net.VideoAllApiService;
import com.fenrazo.weibo.net.VideoApiService;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.user.OnResponseListener;
import com.fenrazo.weibo.bean.PayResult;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.user.WXShare;
import com.fenrazo.weibo.util.LogU;
import com.fenrazo.weibo.util.ToolsUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 详情页
 */
public class DyDetailActivity extends AppCompatActivity {

    @BindView(R.id.back)
    RelativeLayout back;

    /**
     * Follow state of the author as returned by the detail response: "0" means not followed and
     * any other value means followed. It stays null until that response arrives, and initattention
     * flips it after each successful toggle.
     */
    private String types;

    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.mText_Author)
    TextView mTextAuthor;
    @BindView(R.id.btn_attention)
    Button btnAttention;
    @BindView(R.id.mText_see)
    TextView mTextSee;
    @BindView(R.id.mText_time)
    TextView mTextTime;
    @BindView(R.id.img_num)
    TextView imgNum;
    @BindView(R.id.mText_title)
    TextView mTextTitle;

    @BindView(R.id.mRecyc_photo)
    RecyclerView mRecycPhoto;

    /**
     * Like flag of the comment whose like icon was tapped last; it decides whether that tap sends
     * a like or an unlike.
     */
    private String usersLikeFlag;
    private WXShare wxShare;
    /**
     * The image download in urlToBitMap writes these streams; it runs on a worker thread started
     * by Share, and closes both once the bitmap is decoded.
     */
    private InputStream inputStream;
    private BufferedInputStream bufferedInputStream;

    @BindView(R.id.mText_ping)
    TextView mTextPing;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    @BindView(R.id.mImage_like)
    ImageView mImageLike;
    @BindView(R.id.mText_likenum)
    TextView mTextLikenum;
    @BindView(R.id.mImage_gift)
    ImageView mImageGift;
    @BindView(R.id.mRela_ping)
    RelativeLayout mRelaPing;
    /**
     * An empty token is treated as logged out by every click handler, which then shows the login
     * popup instead of acting.
     */
    private String token;
    /**
     * Stored username of the current user. It is compared with the author's username to block
     * following, gifting or opening the profile on one's own post.
     */
    private String phone;
    /**
     * Link returned by the share endpoint and passed to WXShare together with title, msg and the
     * downloaded bitmap.
     */
    private String url;
    /**
     * id and tableName identify the post; they come from the launching intent and are sent with
     * the detail, comment, like, gift and share requests.
     */
    private String tableName;
    private String id;
    /**
     * Filled only when the detail response succeeds; the follow, gift and profile requests send it
     * as the target user.
     */
    private String authorId;
    /**
     * Views inside the gift and top-up popups. Each time a popup is shown they are reassigned to
     * its fresh views, so later network callbacks write into the popup built most recently.
     */
    private LinearLayout mNote_logins;
    RecyclerView mRecyc_gift;
    RecyclerView mRecyc_gift_list;
    TextView mtext_mm;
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
    @BindView(R.id.mNote_login)
    LinearLayout mNoteLogin;
    @BindView(R.id.mEdit_commet)
    TextView mEditCommet;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.share)
    RelativeLayout share;


    /**
     * Share popup, kept in a field so that its inner button listeners can dismiss it; a new one is
     * built on each share tap.
     */
    private PopupWindow popupWindow;
    /**
     * Current character count of the comment input, updated on every text change and checked
     * before a comment is sent.
     */
    private int counts = 0;

    /**
     * All comments loaded so far, across pages. Each page response appends to it, and every full
     * reload clears it and sets pageNo back to 1.
     */
    private List<PlBean.ResultBean.RecordsBean> tempList;
    private int pageNo = 1;
    /**
     * True while a comment page request is in flight; the bottom-scroll handler checks it so
     * repeated bottom events cannot advance pageNo twice.
     */
    private boolean loading;
    private int pageSize = 10;
    /**
     * Total page count reported by the last comment response; more pages are requested only while
     * pageNo is below it.
     */
    private int pages;
    private LoadingDialog mLoadingDialog;

    /**
     * Like flag of the post itself, "0" meaning not liked; init_like keeps it in step with the
     * server after each successful toggle.
     */
    private String userLikeFlag;

    /**
     * Like count shown under the icon. It is seeded by the detail response and then moved by one
     * locally on each successful like or unlike, without a refetch.
     */
    private int like_num;

    /**
     * Gift that will be sent. initGift sets it to the first gift in the list and a tap in the gift
     * grid replaces it.
     */
    private String giftId;
    private String tradeNo;

    /**
     * Tag for messages that carry a payment result from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Built with the no-argument Handler constructor while the activity is created on the main
     * thread, so it runs on the main looper. That lets the payment threads hand their result back
     * here, where toasts and the balance view can be touched safely.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.i("Pay", "Pay:" + resultInfo + "resultStatus =" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        TToast.show(DyDetailActivity.this, "充值成功");
                        // Top-up is only reachable from inside the gift popup, so mtext_mm is
                        // already bound when this refresh of the displayed balance comes back.
                        initMoney();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        TToast.show(DyDetailActivity.this, "充值失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * Created eagerly; it only gets a data source when the detail response carries a non-empty
     * audio URL.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dy_detail);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);
        // The loading dialog stays up until the detail request finishes. It is dismissed on
        // failure and on success with a non-null result; a success with a null result leaves it
        // showing.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        mLoadingDialog.show();

        // Banner auto-advances every 3000 ms, and each page transition is also set to 3000 ms.
        bannerNormal.setDelayedTime(3000);
        bannerNormal.setDuration(3000);
        bannerNormal.setIndicatorVisible(true);
        // With nested scrolling off, the comment list scrolls as part of the outer
        // ScrollBottomScrollView, whose bottom callback drives paging.
        mRecycPhoto.setNestedScrollingEnabled(false);//禁止嵌套滑动
        mRecycPhoto.setHasFixedSize(true);//禁止item控件大小变化


        // Read before any request is made, because every request and every click handler below
        // uses these values.
        token = SharedPreferencesUtils.getParam(this, "token", "").toString();
        phone = SharedPreferencesUtils.getParam(this, "username", "").toString();
        //获取mlist_item 的id
        id = getIntent().getStringExtra("id");
        //获取mlist_item 的tableName
        tableName = getIntent().getStringExtra("tableName");

        // 启动嵌套滚动
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(this));
        // Pull to refresh: the list is cleared and the adapter notified first, so old rows are not
        // shown while page 1 reloads. The header is closed after 1500 ms whether or not the
        // comment request has answered.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                // tempList is created later in onCreate, but no refresh can fire until onCreate
                // has returned, so it is already set here.
                tempList.clear();
                if (mRecycPhoto.getAdapter() != null) {
                    mRecycPhoto.getAdapter().notifyDataSetChanged();
                }
                init_comment();
                refreshLayout.finishRefresh(1500);
            }
        });
        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Loads the next page only when no request is running and pages remain; for
                // example with pages = 3, pageNo goes 1 to 2 to 3 and then stops.
                if (!loading && pageNo < pages) {
                    pageNo++;
                    init_comment();
                }
            }
        });

        //点击关注按钮
        btnAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Own posts are refused by comparing the stored username with the author's. If the
                // detail has not arrived, types is null and the tap does nothing.
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(DyDetailActivity.this);
                } else {
                    // Taps that ClickHelper reports as a fast repeat are dropped, so one tap
                    // cannot send two opposite follow requests.
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    if (phone.equals(username)) {
                        TToast.show(DyDetailActivity.this, "不可给自己关注");
                    } else if (types != null) {
                        // The request asks for the opposite of the current state: "0" (not
                        // followed) sends "1" to follow, and anything else sends "0" to unfollow.
                        if (types.equals("0")) {
                            initattention("1");
                        } else {
                            initattention("0");
                        }
                    }
                }


            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获取详情
        initpicture();
        tempList = new ArrayList<>();

        //获取评论列表
        init_comment();
        // Reports the view of this post, using its id and tableName.
        initTrack(id, tableName);

        mRecycPhoto.setLayoutManager(new LinearLayoutManager(DyDetailActivity.this, LinearLayoutManager.VERTICAL, false));

        mRelaPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(DyDetailActivity.this);
                } else {
                    // An empty parentId posts a top-level comment; replies pass a comment id
                    // instead.
                    showPingPopup(DyDetailActivity.this, "");
                }
            }
        });

        //显示或隐藏礼物
        if (Constants.hasGift) {
            mImageGift.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_gift_word).setVisibility(View.VISIBLE);
        } else {
            mImageGift.setVisibility(View.GONE);
            findViewById(R.id.tv_gift_word).setVisibility(View.GONE);
        }

        //显示或隐藏分享
        if (Constants.hasShare) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new full-screen share popup is built on each tap; clipping is disabled so it
                // can also cover the system bar area.
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(DyDetailActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    final View contentView = LayoutInflater.from(DyDetailActivity.this).inflate(R.layout.pop_share, null);
                    popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    popupWindow.setContentView(contentView);
                    popupWindow.setClippingEnabled(false);
                    LinearLayout dismiss = contentView.findViewById(R.id.dismiss);
                    LinearLayout share_wx = contentView.findViewById(R.id.share_wx);
                    LinearLayout share_friends = contentView.findViewById(R.id.share_friends);
                    //消失按钮
                    dismiss.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            popupWindow.dismiss();
                        }
                    });
                    //微信按钮
                    share_wx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // flag is set before Share because the image download that picks share
                            // or shares by this value runs later on a worker thread. The share is
                            // also recorded with the server right away.
                            flag = 0;
                            Share(id);
                            popupWindow.dismiss();
                            initfriend();
                        }
                    });

                    //朋友圈按钮
                    share_friends.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same path as the single-friend button, but flag 1 makes urlToBitMap
                            // call WXShare.shares.
                            flag = 1;
                            Share(id);
                            popupWindow.dismiss();
                            initcircle();
                        }
                    });

                    View rootView = LayoutInflater.from(DyDetailActivity.this).inflate(R.layout.activity_main, null);
                    popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
                    popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
                }
            }
        });
    }

    /**
     * msg, title and image are filled by the share response and read by urlToBitMap on its worker
     * thread.
     */
    private String msg;

    private String title;
    private String image;
    /**
     * Read only in urlToBitMap, after the share data arrives.
     */
    private int flag;//0、微信；1、朋友圈


    //分享接口
    private void Share(String mid) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        ShareApiService shareApiService = retrofit.create(ShareApiService.class);
        shareApiService.shaService(token, mid, tableName).enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, final Response<ShareBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    msg = response.body().getResult().getMsg();

                    title = response.body().getResult().getTitle();
                    url = response.body().getResult().getUrl();
                    image = response.body().getResult().getImg();
                    //开启线程去获取图片
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            urlToBitMap(image);
                        }
                    }).start();

                }
            }

            @Override
            public void onFailure(Call<ShareBean> call, Throwable t) {

            }
        });
    }

    //加载网络情况下的图片
    private void urlToBitMap(String path) {
        try {
            URL imgUrl = new URL(path);
            URLConnection connection = imgUrl.openConnection();
            HttpURLConnection httpConnect = (HttpURLConnection) connection;
            int length = httpConnect.getContentLength();
            connection.connect();
            // 获取输入流
            inputStream = connection.getInputStream();
            bufferedInputStream = length > 0 ? new BufferedInputStream(inputStream, length) : new BufferedInputStream(inputStream);
            Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
            if (null != bitmap) {
                wxShare = new WXShare(DyDetailActivity.this);
                // flag 0 calls share and flag 1 calls shares. The listener is attached after that
                // call, and its callbacks do nothing.
                if (flag == 0) {
                    wxShare.share(title, msg, url, bitmap);
                } else {
                    wxShare.shares(title, msg, url, bitmap);
                }
                wxShare.setListener(new OnResponseListener() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onFail(String msg) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }

        } catch (Exception e) {
            Log.e("保存失败:", e.toString());
            e.printStackTrace();
        }

    }

    //添加微信好友分享记录
    private void initfriend() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        ShareApiService shareApiService = retrofit.create(ShareApiService.class);
        shareApiService.sharefriendService(token).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });

    }

    //朋友圈分享记录
    private void initcircle() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        ShareApiService shareApiService = retrofit.create(ShareApiService.class);
        shareApiService.sharefriendService(token).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {

            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });

    }

    //点击关注
    private void initattention(final String type) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        VideoApiService videoApiService = retrofit.create(VideoApiService.class);
        videoApiService.attentionservice(token, authorId, type).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    if (type.equals("1")) {
                        TToast.show(DyDetailActivity.this, "关注成功");
                        btnAttention.setText("已关注");
                        btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                        btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                        types = "1";
                    } else {
                        TToast.show(DyDetailActivity.this, "取消关注");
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

    //礼物弹出框
    private void showGiftPopup(final Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_gift, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);

        RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
        LinearLayout mLinear_topup = contentView.findViewById(R.id.mLinear_topup);
        LinearLayout mLinear = contentView.findViewById(R.id.mLinear);
        mRecyc_gift = contentView.findViewById(R.id.mRecyc_gift);
        mRecyc_gift_list = contentView.findViewById(R.id.mRecyc_gift_list);
        mtext_mm = contentView.findViewById(R.id.mtext_mm);
        mNote_logins = contentView.findViewById(R.id.mNote_login);
        Button gift_btn = contentView.findViewById(R.id.gift_btn);

        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //点击内容部分 popupWindow 不消失
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        gift_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends whichever gift is in giftId: the first in the list, or the last one
                // tapped.
                initgive();
            }
        });

        //充值按钮
        mLinear_topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();

                topup();
            }
        });

        //获取充值金额
        initMoney();
        //获取礼物列表
        initGift();
        //获取礼物列表送出信息
        initGiftReward();

        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Top-up popup with five fixed-amount tiles and a sixth tile for a custom amount. The ten
     * price and title views are bound before initTop, whose callback fills them.
     */
    private void topup() {
        View contentView = LayoutInflater.from(DyDetailActivity.this).inflate(R.layout.pop_top_uo, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);

        RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
        LinearLayout mLinear = contentView.findViewById(R.id.mLinear);
        RelativeLayout mRela1 = contentView.findViewById(R.id.mRela1);
        RelativeLayout mRela2 = contentView.findViewById(R.id.mRela2);
        RelativeLayout mRela3 = contentView.findViewById(R.id.mRela3);
        RelativeLayout mRela4 = contentView.findViewById(R.id.mRela4);
        RelativeLayout mRela5 = contentView.findViewById(R.id.mRela5);
        RelativeLayout mRela6 = contentView.findViewById(R.id.mRela6);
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

        initTop();

        // Tapping outside goes back: the gift popup is rebuilt first, which also refetches
        // balance, gifts and rewards, and then this popup closes.
        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftPopup(DyDetailActivity.this);
                popupWindow.dismiss();
            }
        });
        //点击内容部分 popupWindow 不消失
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mRela1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the five tiles starts an order through initTopup with its own fixed
                // amount string; the result comes back through mHandler.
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
                // The sixth tile opens the custom-amount input instead of ordering directly.
                pop_top();
            }
        });

        View rootView = LayoutInflater.from(DyDetailActivity.this).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Creates a top-up order for a typed amount through ruleservice. On success it keeps the trade
     * number and runs PayTask.payV2 with the returned pay string on a new thread; the result map
     * is sent to mHandler tagged SDK_PAY_FLAG. A null or unsuccessful body ends here with no
     * message.
     */
    private void initTopuprule(String money) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        mmMoneyApiService.ruleservice(token, money).enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(final Call<MmMoneyRecordBean> call, final Response<MmMoneyRecordBean> response) {
                if (response.body() == null || !response.body().isSuccess()) {
                    return;
                }
                tradeNo = response.body().getResult().getPayPayInfo().getTradeNo();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(DyDetailActivity.this);
                        Map<String, String> result = alipay.payV2(response.body().getResult().getAliPayUrl(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(Call<MmMoneyRecordBean> call, Throwable t) {

            }
        });
    }

    //自定义
    private void pop_top() {
        View contentView = LayoutInflater.from(DyDetailActivity.this).inflate(R.layout.pop_rule, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);

        final EditText edit_summary = contentView.findViewById(R.id.edit_summary);
        Button topup_btn = contentView.findViewById(R.id.topup_btn);
        topup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_summary.getText().length() == 0) {
                    TToast.show(DyDetailActivity.this, "请先输入");
                } else {
                    popupWindow.dismiss();
                    initTopuprule(edit_summary.getText().toString());
                }
            }
        });

        View rootView = LayoutInflater.from(DyDetailActivity.this).inflate(R.layout.activity_top_up, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    //充值模板
    private void initTop() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        mmMoneyApiService.cmoneyservice(token).enqueue(new Callback<TopupBean>() {
            @Override
            public void onResponse(Call<TopupBean> call, Response<TopupBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    mText_money.setText("￥" + response.body().getResult().get(0).getMoney());
                    mText_money2.setText("￥" + response.body().getResult().get(1).getMoney());

                    mText_money3.setText("￥" + response.body().getResult().get(2).getMoney());
                    mText_money4.setText("￥" + response.body().getResult().get(3).getMoney());

                    mText_money5.setText("￥" + response.body().getResult().get(4).getMoney());

                    text_mm.setText(response.body().getResult().get(0).getTitle() + "");
                    text_mm2.setText(response.body().getResult().get(1).getTitle() + "");

                    text_mm3.setText(response.body().getResult().get(2).getTitle() + "");
                    text_mm4.setText(response.body().getResult().get(3).getTitle() + "");
                    text_mm5.setText(response.body().getResult().get(4).getTitle() + "");

                }
            }

            @Override
            public void onFailure(Call<TopupBean> call, Throwable t) {

            }
        });

    }


    //获取充值金额
    private void initMoney() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        mmMoneyApiService.mmmoneylistservice(token).enqueue(new Callback<MmMoney>() {
            @Override
            public void onResponse(Call<MmMoney> call, Response<MmMoney> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    mtext_mm.setText(response.body().getResult().getMmVirtualCurrency() + "");
                }
            }

            @Override
            public void onFailure(Call<MmMoney> call, Throwable t) {

            }
        });

    }

    //送出
    private void initgive() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        GiftApiService giftApiService = retrofit.create(GiftApiService.class);
        giftApiService.GiveGiftservice(token, authorId, giftId, id, tableName).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {

                    TToast.show(DyDetailActivity.this, response.body().getMessage());
                    initMoney();
                    initGiftReward();
                } else if (response.body() != null) {
                    TToast.show(DyDetailActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    //充值
    private void initTopup(String money) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        mmMoneyApiService.rulerecordservice(token, money).enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(final Call<MmMoneyRecordBean> call, final Response<MmMoneyRecordBean> response) {
                if (response.body() == null || !response.body().isSuccess()) {
                    return;
                }
                tradeNo = response.body().getResult().getPayPayInfo().getTradeNo();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(DyDetailActivity.this);
                        Map<String, String> result = alipay.payV2(response.body().getResult().getAliPayUrl(), true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(Call<MmMoneyRecordBean> call, Throwable t) {

            }
        });
    }

    //获取礼物列表
    private void initGift() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        GiftApiService giftApiService = retrofit.create(GiftApiService.class);
        giftApiService.Giftservice(token).enqueue(new Callback<GiftBean>() {
            @Override
            public void onResponse(Call<GiftBean> call, Response<GiftBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    giftId = response.body().getResult().get(0).getId();

                    mRecyc_gift.setLayoutManager(new GridLayoutManager(DyDetailActivity.this, 4, LinearLayoutManager.VERTICAL, false));
                    final List<GiftBean.ResultBean> temp = response.body().getResult();
                    final GiftAdapter giftAdapter = new GiftAdapter(DyDetailActivity.this, temp);
                    mRecyc_gift.setAdapter(giftAdapter);
                    giftAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            giftAdapter.setThisPosition(position);
                            giftAdapter.notifyDataSetChanged();
                            giftId = temp.get(position).getId();
                        }
                    });


                }
            }

            @Override
            public void onFailure(Call<GiftBean> call, Throwable t) {

            }
        });
    }

    //获取礼物列表送出信息
    private void initGiftReward() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        GiftApiService giftApiService = retrofit.create(GiftApiService.class);
        giftApiService.GiftRewardservice(token, id, 10, tableName).enqueue(new Callback<GiftRewardBean>() {
            @Override
            public void onResponse(Call<GiftRewardBean> call, Response<GiftRewardBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {

                    if (response.body().getResult().size() == 0) {
                        mNote_logins.setVisibility(View.VISIBLE);
                    } else {
                        mNote_logins.setVisibility(View.GONE);

                    }

                    mRecyc_gift_list.setLayoutManager(new LinearLayoutManager(DyDetailActivity.this, LinearLayoutManager.VERTICAL, false));
                    List<GiftRewardBean.ResultBean> temp = response.body().getResult();
                    GiftRewardAdapter adapter = new GiftRewardAdapter(DyDetailActivity.this, temp);
                    mRecyc_gift_list.setAdapter(adapter);

                }
            }

            @Override
            public void onFailure(Call<GiftRewardBean> call, Throwable t) {

            }
        });

    }


    /**
     * Loads the post detail and wires everything that depends on it. Besides filling the header
     * views, it stores authorId, username, like flag, like count and follow flag for later
     * handlers, starts the optional audio, and fills the banner. A null or unsuccessful body
     * leaves the screen untouched.
     */
    private void initpicture() {
        //获取图片
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        VideoAllApiService videoAllApiService = retrofit.create(VideoAllApiService.class);
        videoAllApiService.picservice(token, id).enqueue(new Callback<MirrpicBean>() {
            @Override
            public void onResponse(final Call<MirrpicBean> call, final Response<MirrpicBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body().getResult() == null) {
                        return;
                    }
                    mLoadingDialog.dismiss();
                    authorId = response.body().getResult().getAuthorId();

                    if (mediaPlayer != null) {
                        // Audio plays only when the URL is non-empty; prepareAsync prepares off
                        // the main thread, and the prepared listener starts playback as soon as it
                        // is ready.
                        if (!TextUtils.isEmpty(response.body().getResult().getAudioUrl())) {
                            try {
                                mediaPlayer.setDataSource(response.body().getResult().getAudioUrl());
                                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                    @Override
                                    public void onPrepared(MediaPlayer mp) {
                                        mp.start();
                                    }
                                });
                                mediaPlayer.prepareAsync();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    username = response.body().getResult().getAuthorUsername();

                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.ic_launcher_background);
                    RequestOptions.circleCropTransform();
                    // The avatar is center-cropped and then given rounded corners of radius 500
                    // px.
                    options.transforms(new CenterCrop(), new RoundedCorners(500));
                    Glide.with(DyDetailActivity.this).load(response.body().getResult().getAuthorAvatar()).apply(options).into(imageHead);
                    mTextAuthor.setText(response.body().getResult().getAuthorName());
                    mTextSee.setText(response.body().getResult().getPageView() + "");
                    // img holds image URLs separated by commas; for example "a.jpg,b.jpg,c.jpg"
                    // gives three pages and the counter starts at "1/3".
                    final String images[] = (response.body().getResult().getImg()).split(",");
                    mTextTime.setText(response.body().getResult().getCreateTime() + "");
                    imgNum.setText("1/" + images.length);

                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < images.length; i++) {
                        list.add(images[i]);

                    }
                    mTextTitle.setText(response.body().getResult().getTitle());
                    mTextPing.setText(response.body().getResult().getCommentNum() + "条评论");//评论数量
                    like_num = response.body().getResult().getLikeNum();
                    mTextLikenum.setText(like_num + "");//点赞数量

                    // The head opens the author's profile only for logged-in users viewing someone
                    // else's post. isClickHead makes onResume restart the audio when the user
                    // comes back.
                    imageHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (token.equals("")) {
                                ToolsUtil.showLoginPopup(DyDetailActivity.this);
                            } else {
                                if (!phone.equals(response.body().getResult().getAuthorUsername())) {
                                    isClickHead = true;
                                    Intent intent = new Intent(DyDetailActivity.this, PersonalActivity.class);
                                    intent.putExtra("authorId", authorId);
                                    startActivity(intent);
                                }
                            }


                        }
                    });


                    mImageGift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (token.equals("")) {
                                ToolsUtil.showLoginPopup(DyDetailActivity.this);
                            } else {
                                //判断是否为本人
                                if (phone.equals(response.body().getResult().getAuthorUsername())) {
                                    TToast.show(DyDetailActivity.this, "不可给自己送礼物");
                                } else {
                                    showGiftPopup(DyDetailActivity.this);
                                }
                            }


                        }
                    });


                    userLikeFlag = response.body().getResult().getUserLikeFlag();
                    // An empty flag leaves the default icon; in that case the like handler below
                    // also ignores taps.
                    if (!TextUtils.isEmpty(userLikeFlag)) {
                        if (userLikeFlag.equals("0")) {
                            Glide.with(DyDetailActivity.this).load(R.drawable.ping_unlike).into(mImageLike);
                        } else {
                            Glide.with(DyDetailActivity.this).load(R.drawable.ping_like).into(mImageLike);
                        }
                    }

                    //点赞
                    mImageLike.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (token.equals("")) {
                                ToolsUtil.showLoginPopup(DyDetailActivity.this);
                            } else {
                                if (!TextUtils.isEmpty(userLikeFlag)) {
                                    // The opposite of the current flag is sent: "0" likes with
                                    // "1", and anything else unlikes with "0".
                                    if (userLikeFlag.equals("0")) {
                                        init_like("1");
                                    } else {
                                        init_like("0");
                                    }
                                }

                            }
                        }
                    });

                    //判断是否为当前用户 选择是否显示页面按钮
                    if (!TextUtils.isEmpty(username) && username.equals(phone)) {
                        btnAttention.setVisibility(View.GONE);
                    } else {
                        btnAttention.setVisibility(View.VISIBLE);
                        //是否已经关注
                        if (!TextUtils.isEmpty(response.body().getResult().getUserAttentionAuthorFlag())) {
                            if (response.body().getResult().getUserAttentionAuthorFlag().equals("0")) {
                                btnAttention.setText("关注");
                                btnAttention.setBackground(getResources().getDrawable(R.drawable.attention_border));
                                btnAttention.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                btnAttention.setText("已关注");
                                btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                                btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                            }
                        }

                    }

                    // Stored whether or not the button is visible; the follow handler reads it to
                    // pick the request type.
                    types = response.body().getResult().getUserAttentionAuthorFlag();

                    BannerViewHolder bannerViewHolder = new BannerViewHolder();
                    // With an empty image list the banner is never set up, and the page listener
                    // below is not added.
                    if (list.size() == 0) {
                        return;
                    }
                    // The creator returns a new BannerViewHolder for each page; start() begins
                    // auto-advance with the timings set in onCreate.
                    bannerNormal.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                        @Override
                        public BannerViewHolder createViewHolder() {
                            return new BannerViewHolder();
                        }
                    });
                    bannerNormal.start();

                    bannerNormal.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {
                            // Pages are numbered from 0, so page 0 shows "1/n"; for example page 2
                            // of 3 shows "3/3".
                            imgNum.setText(i + 1 + "/" + images.length);

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<MirrpicBean> call, Throwable t) {
                // Network failure is the only case where the user sees an error here; the dialog
                // closes so the screen is not blocked.
                mLoadingDialog.dismiss();
                TToast.show(DyDetailActivity.this, "加载失败");
            }
        });
    }

    /**
     * Opens the comment input. parentId is empty for a top-level comment, or the id of the comment
     * being answered. Focus is requested and the keyboard forced open so typing can start at once.
     */
    private void showPingPopup(final Context context, final String parentId) {
        final View contentView = LayoutInflater.from(context).inflate(R.layout.pop_ping, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setContentView(contentView);
        //设置输入法遮挡问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        final EditText mEdit_text = contentView.findViewById(R.id.mEdit_commet);
        final ImageView mImage_send = contentView.findViewById(R.id.mImage_send);

        RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
        mEdit_text.setFocusable(true);
        mEdit_text.setFocusableInTouchMode(true);
        mEdit_text.requestFocus();
        mEdit_text.findFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEdit_text, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);

        // Tapping outside closes the input and sets the window to hide the keyboard.
        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                hideSoftKeyBoard();
            }
        });
        //获取输入属性
        mEdit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // counts follows the full text length after every change; the send icon switches
                // to send_lun when characters are added.
                counts = charSequence.length();
                if (count > 0) {
                    Glide.with(contentView).load(R.drawable.send_lun).into(mImage_send);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //发送评论
        mImage_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sending needs at least one character; the popup closes and the keyboard is
                // hidden only after the request has been started.
                if (counts > 0) {
                    init_video(mEdit_text.getText().toString(), parentId);
                    popupWindow.dismiss();
                    hideSoftKeyBoard();

                } else {
                    TToast.show(DyDetailActivity.this, "请先输入");
                }
            }
        });

        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);


    }

    // 隐藏软键盘
    private void hideSoftKeyBoard() {
        // Sets the activity window's soft-input mode to always hidden, which closes the keyboard
        // after a popup goes away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    //评论接口
    private void init_video(String summary, String parentId) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        FindNewListApiService findNewListApiService = retrofit.create(FindNewListApiService.class);
        findNewListApiService.addpingservice(token, id, summary, parentId, tableName).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    TToast.show(DyDetailActivity.this, "评论成功");
                    pageNo = 1;
                    tempList.clear();
                    init_comment();
                } else {
                    TToast.show(DyDetailActivity.this, "评论失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }


    //点赞接口
    private void init_like(final String likeFlag) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        VideoAllApiService videoAllApiService = retrofit.create(VideoAllApiService.class);
        videoAllApiService.likeservice(token, id, tableName, likeFlag).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (likeFlag.equals("1")) {
                        like_num++;
                        userLikeFlag = "1";
                        mTextLikenum.setText(like_num + "");//点赞数量
                        Glide.with(DyDetailActivity.this).load(R.drawable.ping_like).into(mImageLike);

                    } else {
                        like_num--;
                        userLikeFlag = "0";
                        mTextLikenum.setText(like_num + "");//点赞数量
                        Glide.with(DyDetailActivity.this).load(R.drawable.ping_unlike).into(mImageLike);
                    }

                    TToast.show(DyDetailActivity.this, response.body().getMessage());
                } else {
                    TToast.show(DyDetailActivity.this, "点赞失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });

    }

    /**
     * Reports a visit with taskId and type, which onCreate passes as the post id and tableName.
     * The response is checked, but nothing is done with it.
     */
    public void initTrack(String taskId, String type) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        MainApiService mainApiService = retrofit.create(MainApiService.class);
        mainApiService.mainservice(token, taskId, type).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    response.body();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }


    //评论列表
    private void init_comment() {
        loading = true;
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.demo-host.example/api/")
                .build();
        //得到 接口对象
        FindNewListApiService findNewListApiService = retrofit.create(FindNewListApiService.class);
        findNewListApiService.pingservice(token, id, pageNo, pageSize, tableName).enqueue(new Callback<PlBean>() {
            @Override
            public void onResponse(Call<PlBean> call, final Response<PlBean> response) {
                loading = false;

                if (response.body() != null && response.body().isSuccess()) {

                    // The total across all pages decides the empty note and the comment count
                    // label, not the size of this page.
                    if (response.body().getResult().getTotal() == 0) {
                        mNoteLogin.setVisibility(View.VISIBLE);
                    } else {
                        mNoteLogin.setVisibility(View.GONE);
                    }

                    pages = response.body().getResult().getPages();
                    mTextPing.setText(response.body().getResult().getTotal() + "条评论");

                    List<PlBean.ResultBean.RecordsBean> temp = response.body().getResult().getRecords();
                    // Pages are appended in request order; the refresh and reload paths clear the
                    // list first so page 1 does not pile up on old rows.
                    tempList.addAll(temp);

                    final PlAdapter adapter = new PlAdapter(DyDetailActivity.this, tempList);
                    mRecycPhoto.setAdapter(adapter);

                    // Tapping a top-level comment opens the input as a reply to that comment's id.
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            showPingPopup(DyDetailActivity.this, tempList.get(position).getId());
                        }
                    });


                    //评论的点赞
                    adapter.setOnItemClickListeners(new OnItemClickListener() {
                        @Override
                        public void onItemClick(final int position) {
                            // The flag is read at tap time from the loaded record. On success the
                            // whole list reloads from page 1, because only the server's new
                            // records hold the updated flag and count.
                            usersLikeFlag = tempList.get(position).getUserLikeFlag();
                            Retrofit retrofit = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create()).baseUrl("https://www.demo-host.example/api/").build();
                            //创建请求接口的动态代理对象
                            VideoApiService videoApiService = retrofit.create(VideoApiService.class);
                            if (usersLikeFlag.equals("0")) {
                                videoApiService.likeservice(token, tempList.get(position).getId(), tableName, "1").enqueue(new Callback<NoDataBean>() {
                                    @Override
                                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                        if (response.body() != null && response.body().getCode() == 200) {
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
                                videoApiService.likeservice(token, tempList.get(position).getId(), tableName, "0").enqueue(new Callback<NoDataBean>() {
                                    @Override
                                    public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                        if (response.body() != null && response.body().getCode() == 200) {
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

                    //回复的评论
                    adapter.setOnItem(new PlAdapter.OnItemClickListeners() {
                        @Override
                        public void onItemClick(int position, int parentPosition) {
                            showPingPopup(DyDetailActivity.this, tempList.get(parentPosition).getMmCommentSonVOList().get(position).getId());
                        }
                    });


                }
            }

            @Override
            public void onFailure(Call<PlBean> call, Throwable t) {
                loading = false;
                // Rolls pageNo back after a failed request so the same page is asked for again;
                // for example a failure on page 3 leaves pageNo at 2, and the next bottom scroll
                // requests 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * Author username from the detail response; null until that response arrives.
     */
    private String username;
    /**
     * Set when the user leaves for the author's profile; onResume then restarts the audio.
     */
    private boolean isClickHead;


    /**
     * On the first resume after creation isClickHead is false; in that case playback is started by
     * the prepared listener instead.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isClickHead) {
            mediaStart();
        }
    }

    /**
     * If the player is still playing, it is stopped, released and replaced before start is called.
     * Any exception is logged and not rethrown.
     */
    private void mediaStart() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                }
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
            } catch (Exception e) {
                LogU.e("Exception dydetail=" + e.getLocalizedMessage());
            }

        }

    }


    /**
     * Audio pauses whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        //暂停播放音乐
        mediaPause();
    }

    private void mediaPause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    /**
     * Stops the banner's auto-advance and stops and releases the player when the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bannerNormal != null) {
            bannerNormal.pause();
        }
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }


    /**
     * Static, so it holds no reference to the activity. createView inflates one banner page and
     * keeps its views, and onBind loads the image URL with a center crop and 20 px rounded
     * corners. A click on the page forwards its index to the listener, if one is set.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;
        private TextView tv;
        private RelativeLayout rela;
        private OnItemClickListener onItemClickListener;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            tv = view.findViewById(R.id.tv);
            rela = view.findViewById(R.id.rela);
            return view;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public void onBind(Context context, final int i, String data) {
            // 数据绑定
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_launcher_background);
            RequestOptions.circleCropTransform();
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(20));
            Glide.with(context).load(data).apply(requestOptions)
                    .into(mImageView);


            rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(i);
                    }
                }
            });

        }


    }

}
