/*
 * Shows one multi-image post with its image carousel, author, view, like and comment counts, a
 * paged comment list, and the actions on it: like, follow, comment, share, gift and top-up
 * payment. Each action builds its own Retrofit client on BASEURL and updates views in the
 * callback, which Retrofit runs on the main thread. onCreate reads the stored token and device id,
 * then starts initpicture, init_comment and initTrack together. Fields such as id, tableName,
 * authorId and giftId carry state between these calls and the popups. authorId and giftId are set
 * only after initpicture and initGift respond, so profile, follow and gift actions depend on those
 * responses.
 */
package com.fenrazo.weibo.find;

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
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.GiftAdapter;
import com.fenrazo.weibo.adapter.GiftRewardAdapter;
import com.fenrazo.weibo.adapter.PlAdapter;
import com.fenrazo.weibo.bean.GiftBean;
import com.fenrazo.weibo.bean.GiftRewardBean;
import com.fenrazo.weibo.bean.MirrorBean;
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
import com.fenrazo.weibo.user.OnResponseListener;
import com.fenrazo.weibo.bean.PayResult;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.user.WXShare;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.util.PopupWindowUtils;
import com.fenrazo.weibo.util.ToolsUtil;
import com.tencent.tauth.Tencent;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PictureDetailsActivity extends AppCompatActivity {
    /**
     * Message code that routes a PayTask result from the payment worker thread to mHandler on the
     * main thread.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Every Retrofit instance in this class is built against this base, with a Gson converter.
     */
    private static final String BASEURL = "https://www.app-server.example/api/";
    /**
     * Post author, set by initpicture's response; it stays null until then, and the profile,
     * follow and gift calls all send it.
     */
    private String authorId;
    /**
     * Comments collected across every loaded page. Each refresh path clears it and reloads from
     * page 1. It is created in onCreate before the first init_comment, whose callback appends to
     * it.
     */
    private List<PlBean.ResultBean.RecordsBean> tempList;
    /**
     * pageNo is the 1-based page requested next, pageSize is sent with every comment request, and
     * pages is the total page count from the latest comment response.
     */
    private int pageNo = 1, pageSize = 10, pages;
    /**
     * True while a comment request is in flight; the bottom-scroll listener checks it so the same
     * page is not requested twice.
     */
    private boolean loading;
    /**
     * Empty-state view inside the gift popup, shown by initGiftReward when the reward list is
     * empty.
     */
    private LinearLayout mNote_logins;
    private WXShare wxShare;
    private String title, msg, url, image;
    /**
     * Used only by popupWindowShare; the other popups keep their window in a local variable.
     */
    private PopupWindow popupWindow;
    /**
     * Gift sent by initgive. initGift sets it to the first gift's id on each load, and a grid tap
     * replaces it.
     */
    private String giftId;
    /**
     * Package titles in the top-up popup. They are reassigned each time topup runs, and initTop's
     * callback fills them.
     */
    TextView text_mm, text_mm2, text_mm3, text_mm4, text_mm5;
    RecyclerView mRecyc_gift_list;
    @BindView(R.id.mImage_gift)
    ImageView mImageGift;
    RecyclerView mRecyc_gift;
    @BindView(R.id.mRecyc_photo)
    RecyclerView mRecycPhoto;
    /**
     * Package prices in the top-up popup, filled by initTop with a ￥ prefix.
     */
    TextView mText_money, mText_money2, mText_money3, mText_money4, mText_money5;
    /**
     * Balance label in the gift popup. showGiftPopup assigns it, and every initMoney response
     * writes to it.
     */
    TextView mtext_mm;
    @BindView(R.id.mRela_ping)
    RelativeLayout mRelaPing;
    /**
     * Local like count. Like responses move it by ±1 instead of fetching it again.
     */
    private int like_num;
    @BindView(R.id.mText_likenum)
    TextView mTextLikenum;
    @BindView(R.id.mImage_like)
    ImageView mImageLike;
    @BindView(R.id.mEdit_commet)
    TextView mEditCommet;
    /**
     * Length of the text in the most recently edited comment box; the send button checks it before
     * posting.
     */
    private int counts = 0;
    @BindView(R.id.mNote_login)
    LinearLayout mNoteLogin;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.img_num)
    TextView imgNum;
    @BindView(R.id.mText_title)
    TextView mTextTitle;
    @BindView(R.id.mText_see)
    TextView mTextSee;
    @BindView(R.id.mText_Author)
    TextView mTextAuthor;
    @BindView(R.id.mText_time)
    TextView mTextTime;
    @BindView(R.id.mText_ping)
    TextView mTextPing;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    @BindView(R.id.btn_attention)
    Button btnAttention;
    @BindView(R.id.banner_normal)
    MZBannerView bannerNormal;
    @BindView(R.id.share)
    RelativeLayout share;
    /**
     * Like flag of the comment row tapped last, read from tempList before the comment like
     * request.
     */
    private String usersLikeFlag;
    /**
     * Follow state of the author: "0" means not following, any other value means following.
     * initpicture seeds it and initattention updates it.
     */
    private String types;
    /**
     * Streams opened by urlToBitMap for the image download and closed there after decoding.
     */
    private InputStream inputStream;
    private BufferedInputStream bufferedInputStream;
    private String device;
    private String id;
    /**
     * Callback passed to the share popup and to the Tencent result handling in onActivityResult;
     * it is created at the end of onCreate.
     */
    private MyBaseUIlistener mIUiListener;
    private LoadingDialog mLoadingDialog;
    private String tableName;
    private String token;
    /**
     * Trade number from the latest top-up order; it is stored but not read by any code in this
     * class.
     */
    private String tradeNo;
    /**
     * Like state of the post: "0" means not liked. The like button sends the opposite flag, and
     * init_like updates this after success.
     */
    private String userLikeFlag;

    /**
     * Binds views, reads the stored login token and device id, sends a statistics ping, and starts
     * the post, comment and tracking requests. It then wires every button, each gated on login and
     * on ClickHelper's fast-double-click check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_details);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);
        // The loading dialog stays up until initpicture responds; both its success path and its
        // failure path dismiss it.
        mLoadingDialog = new LoadingDialog(this);
        mLoadingDialog.setMessage("请稍后");
        mLoadingDialog.show();
        // Banner autoplay interval and page-scroll duration, both in milliseconds (3 s each).
        bannerNormal.setDelayedTime(3000);
        bannerNormal.setDuration(3000);
        bannerNormal.setIndicatorVisible(true);
        // The comment list sits inside the outer ScrollBottomScrollView, so its own nested
        // scrolling is turned off and the outer view scrolls it.
        mRecycPhoto.setNestedScrollingEnabled(false);
        mRecycPhoto.setHasFixedSize(true);
        // An empty token means the user is not logged in. Each click handler below compares it to
        // "" and shows the login popup instead of acting.
        token = SharedPreferencesUtils.getParam(PictureDetailsActivity.this, "token", "").toString();
        device = SharedPreferencesUtils.getParam(PictureDetailsActivity.this, "deviceId", "").toString();
        String identification = SharedPreferencesUtils.getParam(PictureDetailsActivity.this, "identification", "").toString();
        Date date = new Date();
        // Timestamp of this screen open, formatted as year-month-day hour:minute:second, sent only
        // to initStart.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = simpleDateFormat.format(date);
        // initStart sends only token, time, device and identification, so it can run before id and
        // tableName are read.
        initStart(time, identification);
        // id and tableName identify the post and must be read before initpicture, init_comment and
        // initTrack, which all send them.
        id = getIntent().getStringExtra("id");
        tableName = getIntent().getStringExtra("tableName");
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(PictureDetailsActivity.this));
        // Pull-to-refresh restarts at page 1. It clears the list and notifies the old adapter so
        // stale rows vanish at once, then reloads. finishRefresh(1500) ends the header animation
        // after 1.5 s, whether or not the request has finished.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageNo = 1;
                tempList.clear();
                if (mRecycPhoto.getAdapter() != null) {
                    mRecycPhoto.getAdapter().notifyDataSetChanged();
                }
                init_comment();
                refreshlayout.finishRefresh(1500);
            }
        });
        // Loads the next page only when no request is running and pages remain. Example: with
        // pages = 3 and pageNo = 2, a bottom scroll requests page 3; at pageNo = 3 it does
        // nothing.
        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                if (!loading && pageNo < pages) {
                    pageNo++;
                    init_comment();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initpicture();
        // Created after initpicture is enqueued but before init_comment, because the comment
        // callback appends to this list.
        tempList = new ArrayList<>();
        init_comment();
        initTrack(id, tableName);
        // Set after the request is enqueued. The callback runs later on the main thread, so the
        // layout manager is in place before any adapter is attached.
        mRecycPhoto.setLayoutManager(new LinearLayoutManager(PictureDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
        // The comment bar opens the input popup with an empty parent id, which init_video sends
        // for a top-level comment.
        mRelaPing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(PictureDetailsActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    showPingPopup(PictureDetailsActivity.this, "");
                }
            }
        });
        // Constants.hasGift only controls whether the gift entry and its label are visible; the
        // click listener is attached either way.
        if (Constants.hasGift) {
            mImageGift.setVisibility(View.VISIBLE);
            findViewById(R.id.tv_gift_word).setVisibility(View.VISIBLE);
        } else {
            mImageGift.setVisibility(View.GONE);
            findViewById(R.id.tv_gift_word).setVisibility(View.GONE);
        }
        mImageGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(PictureDetailsActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    showGiftPopup(PictureDetailsActivity.this);
                }
            }
        });
        // Opens the author's profile with authorId, which is null until initpicture has responded.
        imageHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(PictureDetailsActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent(PictureDetailsActivity.this, PersonalActivity.class);
                    intent.putExtra("authorId", authorId);
                    startActivity(intent);
                }
            }
        });
        // Constants.hasShare controls only whether the share button is visible.
        if (Constants.hasShare) {
            share.setVisibility(View.VISIBLE);
        } else {
            share.setVisibility(View.GONE);
        }
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (token.equals("")) {
                    ToolsUtil.showLoginPopup(PictureDetailsActivity.this);
                } else {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    // Requests the share text, link and image for this post; the share popup opens
                    // from Share's callback.
                    Share(id);
                }
            }
        });
        // Created last in onCreate. Share and onActivityResult use it later, so it exists before
        // either can run.
        mIUiListener = new MyBaseUIlistener(this);
    }

    /**
     * Full-screen share chooser. The two targets set VideoFragment.flag to 0 or 1 before calling
     * Share, and urlToBitMap reads that flag to pick WXShare.share or WXShare.shares.
     */
    private void popupWindowShare() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        // -1 is MATCH_PARENT for both width and height. The last argument makes the popup
        // focusable, so a back press dismisses it.
        popupWindow = new PopupWindow(popView, -1, -1, true);
        popupWindow.setContentView(popView);
        // Turning clipping off lets the full-screen popup also cover the status bar area.
        popupWindow.setClippingEnabled(false);
        LinearLayout dismiss = popView.findViewById(R.id.dismiss);
        LinearLayout share_wx = popView.findViewById(R.id.share_wx);
        LinearLayout share_friends = popView.findViewById(R.id.share_friends);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoFragment.flag = 0;
                Share(id);
                popupWindow.dismiss();
            }
        });
        share_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoFragment.flag = 1;
                Share(id);
                popupWindow.dismiss();
            }
        });
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_main, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends a statistics ping with a fixed type code "6" passed as is. The response and any
     * failure are ignored, so it never affects the screen.
     */
    private void initStart(String time, String identification) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        StatisticsApiService apiService = retrofit.create(StatisticsApiService.class);
        String type = "6";
        apiService.Tzservice(token, time, device, identification, type).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    NoDataBean result = response.body();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the share message, title, link and image for this post and table, stores them in
     * fields, and opens the common share popup with mIUiListener. A failure or an unsuccessful
     * body shows nothing.
     */
    private void Share(String id) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        ShareApiService apiService = retrofit.create(ShareApiService.class);
        apiService.shaService(token, id, tableName).enqueue(new Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body() != null) {
                        // These fields persist after the call; urlToBitMap reads title, msg and
                        // url when it shares.
                        msg = response.body().getResult().getMsg();
                        title = response.body().getResult().getTitle();
                        url = response.body().getResult().getUrl();
                        image = response.body().getResult().getImg();
                        PopupWindowUtils.getInstance().showShare(PictureDetailsActivity.this, url, image, title, msg, mIUiListener);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareBean> call, Throwable t) {

            }
        });
    }

    /**
     * Downloads the image at imagePath synchronously over URLConnection, decodes it into a Bitmap,
     * and shares it through WXShare with the stored title, msg and link. Android rejects network
     * I/O on the main thread, so this must run on a worker thread.
     */
    private void urlToBitMap(String imagePath) {
        Bitmap bitmap = null;
        try {
            URL url = new URL(imagePath);//网络路径
            //网络路径
            URLConnection urlConnection = url.openConnection();
            // The reported content length is used as the buffer size for the stream below.
            int totalSize = ((HttpURLConnection) urlConnection).getContentLength();
            //获取bitmap
            urlConnection.connect();
            inputStream = urlConnection.getInputStream();
            bufferedInputStream = new BufferedInputStream(inputStream, totalSize);
            bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
            // If decoding yields no Bitmap, nothing is shared and no error is shown.
            if (bitmap != null) {
                wxShare = new WXShare(PictureDetailsActivity.this);
                // flag 0, set by the first share target, calls share; any other value calls
                // shares.
                if (VideoFragment.flag == 0) {
                    // this.url is the share link field; the local URL object above shadows that
                    // name.
                    wxShare.share(title, msg, this.url, bitmap);
                } else {
                    wxShare.shares(title, msg, this.url, bitmap);
                }
                // The listener is attached after the share call, and all three callbacks are
                // empty, so the outcome is not reported.
                wxShare.setListener(new OnResponseListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFail(String message) {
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

    /**
     * Follows the author when type is "1" and unfollows for any other value. Success here is code
     * 200, not isSuccess. On success it restyles the button and stores the new state in types, so
     * the next tap sends the opposite value.
     */
    private void initattention(String type) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        VideoApiService apiService = retrofit.create(VideoApiService.class);
        apiService.attentionservice(token, authorId, type).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    if (response.body() != null) {
                        if (type.equals("1")) {
                            TToast.show(PictureDetailsActivity.this, "关注成功");
                            btnAttention.setText("已关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                            types = "1";
                        } else {
                            TToast.show(PictureDetailsActivity.this, "取消关注");
                            btnAttention.setText("关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attention_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.white));
                            types = "0";
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Builds the gift popup and assigns the view fields that the initMoney, initGift and
     * initGiftReward callbacks write into. These fields must be set before those three requests
     * are enqueued. Each opening points them at the newest popup's views.
     */
    private void showGiftPopup(Context context) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_gift, null);
        PopupWindow popupWindow = new PopupWindow(popView, -1, -1, true);
        popupWindow.setContentView(popView);
        RelativeLayout layout = popView.findViewById(R.id.mRela_layout);
        LinearLayout mLinear_topup = popView.findViewById(R.id.mLinear_topup);
        LinearLayout mLinear = popView.findViewById(R.id.mLinear);
        mRecyc_gift = popView.findViewById(R.id.mRecyc_gift);
        mRecyc_gift_list = popView.findViewById(R.id.mRecyc_gift_list);
        mtext_mm = popView.findViewById(R.id.mtext_mm);
        mNote_logins = popView.findViewById(R.id.mNote_login);
        Button gift_btn = popView.findViewById(R.id.gift_btn);
        // A tap on the full-screen outer layout closes the popup.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The inner panel has an empty click listener, so it consumes taps and they do not reach
        // the outer layout that dismisses the popup.
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Sends whatever gift giftId currently holds: the first gift by default, or the last one
        // tapped in the grid.
        gift_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initgive();

            }
        });
        // Closes the gift popup before the top-up popup opens. Tapping outside the top-up popup
        // reopens the gift popup.
        mLinear_topup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                topup();
            }
        });
        initMoney();
        initGift();
        initGiftReward();
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Top-up popup with five preset packages and a sixth entry for a custom amount. Its label
     * fields are assigned before initTop runs, so initTop's callback fills this popup. Each preset
     * sends a fixed id to initTopup, which creates an order and starts payment.
     */
    private void topup() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_top_uo, null);
        PopupWindow popupWindow = new PopupWindow(popView, -1, -1, true);
        popupWindow.setContentView(popView);
        RelativeLayout layout = (RelativeLayout) popView.findViewById(R.id.mRela_layout);
        LinearLayout mLinear = (LinearLayout) popView.findViewById(R.id.mLinear);
        RelativeLayout mRela1 = (RelativeLayout) popView.findViewById(R.id.mRela1);
        RelativeLayout mRela2 = (RelativeLayout) popView.findViewById(R.id.mRela2);
        RelativeLayout mRela3 = (RelativeLayout) popView.findViewById(R.id.mRela3);
        RelativeLayout mRela4 = (RelativeLayout) popView.findViewById(R.id.mRela4);
        RelativeLayout mRela5 = (RelativeLayout) popView.findViewById(R.id.mRela5);
        RelativeLayout mRela6 = (RelativeLayout) popView.findViewById(R.id.mRela6);
        text_mm = (TextView) popView.findViewById(R.id.text_mm);
        text_mm2 = (TextView) popView.findViewById(R.id.text_mm2);
        text_mm3 = (TextView) popView.findViewById(R.id.text_mm3);
        text_mm4 = (TextView) popView.findViewById(R.id.text_mm4);
        text_mm5 = (TextView) popView.findViewById(R.id.text_mm5);
        mText_money = (TextView) popView.findViewById(R.id.mText_money);
        mText_money2 = (TextView) popView.findViewById(R.id.mText_money2);
        mText_money3 = (TextView) popView.findViewById(R.id.mText_money3);
        mText_money4 = (TextView) popView.findViewById(R.id.mText_money4);
        mText_money5 = (TextView) popView.findViewById(R.id.mText_money5);
        initTop();
        // A tap outside opens a fresh gift popup and then closes this one, returning the user to
        // gifting.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftPopup(PictureDetailsActivity.this);
                popupWindow.dismiss();
            }
        });
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // The five preset ids are fixed strings sent unchanged to initTopup, and the server
        // resolves them.
        mRela1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "11111";
                initTopup(id);

            }
        });
        mRela2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "22222";
                initTopup(id);
            }
        });
        mRela3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "33333";
                initTopup(id);
            }
        });
        mRela4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "44444";
                initTopup(id);
            }
        });
        mRela5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = "55555";
                initTopup(id);

            }
        });
        // The sixth entry opens pop_top, where the user types the value sent to initTopuprule.
        mRela6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_top();
            }
        });
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Creates a top-up order from user-entered text, then starts the payment. PayTask.payV2 blocks
     * until the payment UI finishes, so it runs on a new thread. The result map goes back to the
     * main thread through mHandler with what = SDK_PAY_FLAG.
     */
    private void initTopuprule(String recordInfo) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        MmMoneyApiService apiService = retrofit.create(MmMoneyApiService.class);
        apiService.ruleservice(token, recordInfo).enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(Call<MmMoneyRecordBean> call, Response<MmMoneyRecordBean> response) {
                // A missing or unsuccessful body stops the flow, and no payment UI opens.
                if (response.body() == null || !response.body().isSuccess()) {
                    return;
                }
                tradeNo = response.body().getResult().getPayPayInfo().getTradeNo();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PictureDetailsActivity.this);
                        // The response is captured from the enclosing callback, and its payment
                        // string is read on the worker thread.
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
     * Custom top-up entry. An empty field shows a prompt and the popup stays open. Any non-empty
     * text is sent exactly as typed to initTopuprule after the popup closes.
     */
    private void pop_top() {
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_rule, null);
        PopupWindow popupWindow = new PopupWindow(popView, -1, -1, true);
        popupWindow.setContentView(popView);
        EditText edit_summary = (EditText) popView.findViewById(R.id.edit_summary);
        Button topup_btn = (Button) popView.findViewById(R.id.topup_btn);
        topup_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_summary.getText().length() == 0) {
                    TToast.show(PictureDetailsActivity.this, "请先输入");
                } else {
                    popupWindow.dismiss();
                    initTopuprule(edit_summary.getText().toString());
                }

            }
        });
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_top_up, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Fills the five package prices and titles from entries 0 to 4 of the result, in order, so the
     * response must hold at least five entries. It writes to views assigned by topup, which calls
     * this only after assigning them.
     */
    private void initTop() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        MmMoneyApiService apiService = retrofit.create(MmMoneyApiService.class);
        apiService.cmoneyservice(token).enqueue(new Callback<TopupBean>() {
            @Override
            public void onResponse(Call<TopupBean> call, Response<TopupBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    if (response.body() != null) {
                        // Example: an entry whose money is 6 shows as "￥6".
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
            }

            @Override
            public void onFailure(Call<TopupBean> call, Throwable t) {

            }
        });
    }

    /**
     * Writes the current balance into the gift popup's label. It is called when the gift popup
     * opens, after a gift is sent, and after a top-up succeeds. Every one of those paths passes
     * through showGiftPopup, which assigns mtext_mm.
     */
    private void initMoney() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        MmMoneyApiService apiService = retrofit.create(MmMoneyApiService.class);
        apiService.mmmoneylistservice(token).enqueue(new Callback<MmMoney>() {
            @Override
            public void onResponse(Call<MmMoney> call, Response<MmMoney> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    if (response.body() != null) {
                        mtext_mm.setText("" + response.body().getResult().getMmVirtualCurrency());
                    }
                }
            }

            @Override
            public void onFailure(Call<MmMoney> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the selected gift to the author for this post. Code 200 shows the server message and
     * reloads the balance and the reward list. Other codes show the server message, and a network
     * failure shows nothing.
     */
    private void initgive() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        GiftApiService apiService = retrofit.create(GiftApiService.class);
        apiService.GiveGiftservice(token, authorId, giftId, id, tableName).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    if (response.body() != null) {
                        TToast.show(PictureDetailsActivity.this, response.body().getMessage());
                        initMoney();
                        initGiftReward();
                    }
                } else if (response.body() != null) {
                    TToast.show(PictureDetailsActivity.this, response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Same order-and-pay flow as initTopuprule, but the order is created from a preset package id
     * through rulerecordservice.
     */
    private void initTopup(String topupId) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        MmMoneyApiService apiService = retrofit.create(MmMoneyApiService.class);
        apiService.rulerecordservice(token, topupId).enqueue(new Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(Call<MmMoneyRecordBean> call, Response<MmMoneyRecordBean> response) {
                if (response.body() == null || !response.body().isSuccess()) {
                    return;
                }
                tradeNo = response.body().getResult().getPayPayInfo().getTradeNo();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(PictureDetailsActivity.this);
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
     * Loads the gift list into a 4-column grid and preselects the first gift. A tap records the
     * tapped position for highlighting, redraws the grid and stores that gift's id. Example: 10
     * gifts give rows of 4, 4 and 2.
     */
    private void initGift() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        GiftApiService apiService = retrofit.create(GiftApiService.class);
        apiService.Giftservice(token).enqueue(new Callback<GiftBean>() {
            @Override
            public void onResponse(Call<GiftBean> call, Response<GiftBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    if (response.body() != null) {
                        // Every load resets the selection to the first gift, so a newly opened
                        // popup always starts with it.
                        giftId = response.body().getResult().get(0).getId();
                        mRecyc_gift.setLayoutManager(new GridLayoutManager(PictureDetailsActivity.this, 4, LinearLayoutManager.VERTICAL, false));
                        List<GiftBean.ResultBean> list = response.body().getResult();
                        GiftAdapter giftAdapter = new GiftAdapter(PictureDetailsActivity.this, list);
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
            }

            @Override
            public void onFailure(Call<GiftBean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the gift rewards for this post and shows the empty-state view when there are none.
     * Each response replaces the list's adapter, so the refresh after initgive shows the new
     * state.
     */
    private void initGiftReward() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        GiftApiService apiService = retrofit.create(GiftApiService.class);
        apiService.GiftRewardservice(token, id, 10, tableName).enqueue(new Callback<GiftRewardBean>() {
            @Override
            public void onResponse(Call<GiftRewardBean> call, Response<GiftRewardBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    if (response.body() != null) {
                        if (response.body().getResult().size() == 0) {
                            mNote_logins.setVisibility(View.VISIBLE);
                        } else {
                            mNote_logins.setVisibility(View.GONE);
                        }
                        mRecyc_gift_list.setLayoutManager(new LinearLayoutManager(PictureDetailsActivity.this, LinearLayoutManager.VERTICAL, false));
                        List<GiftRewardBean.ResultBean> list = response.body().getResult();
                        GiftRewardAdapter giftRewardAdapter = new GiftRewardAdapter(PictureDetailsActivity.this, list);
                        mRecyc_gift_list.setAdapter(giftRewardAdapter);
                    }
                }
            }

            @Override
            public void onFailure(Call<GiftRewardBean> call, Throwable t) {

            }
        });
    }

    /**
     * Loads the post, fills the header, like and follow controls, and starts the image carousel.
     * The like and follow listeners are attached only here, so those buttons do nothing until the
     * post data has arrived. A network failure dismisses the dialog and shows a toast.
     */
    private void initpicture() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        VideoAllApiService apiService = retrofit.create(VideoAllApiService.class);
        apiService.videoservice(
                token,
                id,
                tableName
        ).enqueue(new Callback<MirrorBean>() {
            @Override
            public void onResponse(Call<MirrorBean> call, Response<MirrorBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body() != null) {
                        mLoadingDialog.dismiss();
                        // authorId becomes available only at this point; profile, follow and gift
                        // requests before this send null.
                        authorId = response.body().getResult().getAuthorId();
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.ic_launcher_background);
                        RequestOptions.circleCropTransform();
                        requestOptions.transforms(new CenterCrop(), new RoundedCorners(500));
                        Glide.with(PictureDetailsActivity.this).load(response.body().getResult().getAuthorAvatar()).apply(requestOptions).into(imageHead);
                        mTextAuthor.setText(response.body().getResult().getAuthorName());
                        mTextSee.setText(response.body().getResult().getPageView() + "");
                        // img holds image links separated by commas. For example
                        // "a.jpg,b.jpg,c.jpg" gives three carousel pages and the counter "1/3".
                        String[] image = response.body().getResult().getImg().split(",");
                        mTextTime.setText(response.body().getResult().getCreateTime() + "");
                        imgNum.setText("1/" + image.length);
                        List<String> list = new ArrayList<>();
                        for (int i = 0; i < image.length; i++) {
                            list.add(image[i]);
                        }
                        mTextTitle.setText(response.body().getResult().getTitle());
                        mTextPing.setText(response.body().getResult().getCommentNum() + "条评论");
                        // Kept locally so init_like can adjust it by one without fetching the post
                        // again.
                        like_num = response.body().getResult().getLikeNum();
                        mTextLikenum.setText(like_num + "");
                        userLikeFlag = response.body().getResult().getUserLikeFlag();
                        if (userLikeFlag.equals("0")) {
                            Glide.with(PictureDetailsActivity.this).load(R.drawable.ping_unlike).into(mImageLike);
                        } else {
                            Glide.with(PictureDetailsActivity.this).load(R.drawable.ping_like).into(mImageLike);
                        }
                        mImageLike.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (token.equals("")) {
                                    ToolsUtil.showLoginPopup(PictureDetailsActivity.this);
                                } else {
                                    if (ClickHelper.isFastDoubleClick()) {
                                        return;
                                    }
                                    // Sends the opposite of the current state: "1" to like when
                                    // the flag is "0", otherwise "0" to unlike.
                                    if (userLikeFlag.equals("0")) {
                                        init_like("1");
                                    } else {
                                        init_like("0");
                                    }

                                }
                            }
                        });
                        // A flag of "0" means not following. types copies it below, and the button
                        // click uses types to decide between follow and unfollow.
                        if (response.body().getResult().getUserAttentionAuthorFlag().equals("0")) {
                            btnAttention.setText("关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attention_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.white));
                        } else {
                            btnAttention.setText("已关注");
                            btnAttention.setBackground(getResources().getDrawable(R.drawable.attentioned_border));
                            btnAttention.setTextColor(getResources().getColor(R.color.bluee));
                        }
                        types = response.body().getResult().getUserAttentionAuthorFlag();
                        btnAttention.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (token.equals("")) {
                                    ToolsUtil.showLoginPopup(PictureDetailsActivity.this);
                                } else {
                                    if (ClickHelper.isFastDoubleClick()) {
                                        return;
                                    }
                                    if (types.equals("0")) {
                                        initattention("1");
                                    } else {
                                        initattention("0");
                                    }

                                }
                            }
                        });
                        BannerViewHolder bannerViewHolder = new BannerViewHolder();
                        if (list.size() == 0) {
                            return;
                        } else {
                            bannerNormal.setPages(list, new MZHolderCreator<BannerViewHolder>() {
                                @Override
                                public PictureDetailsActivity.BannerViewHolder createViewHolder() {
                                    return bannerViewHolder;
                                }
                            });
                            bannerNormal.start();
                            // Keeps the counter in step with the carousel. Example: position 1 of
                            // 3 images shows "2/3".
                            bannerNormal.addPageChangeLisnter(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                }

                                @Override
                                public void onPageSelected(int position) {
                                    imgNum.setText((position + 1) + "/" + image.length);
                                }

                                @Override
                                public void onPageScrollStateChanged(int state) {

                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<MirrorBean> call, Throwable t) {
                mLoadingDialog.dismiss();
                TToast.show(PictureDetailsActivity.this, "加载失败");
            }
        });
    }

    private void showMoneyPop() {

    }

    /**
     * Stops the carousel's autoplay when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        bannerNormal.pause();
    }

    /**
     * Forwards every activity result to the Tencent SDK with mIUiListener. The extra
     * handleResultData call runs only for the request and result code pairs tested below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, mIUiListener);
        }
    }

    /**
     * Sets the activity window's soft input mode to always hidden; the comment popups call it
     * after they close.
     */
    private void hideSoftKeyBoard() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Posts a comment on this post. id2 is the parent comment id: empty for a top-level comment,
     * or a comment id for a reply. On success the list reloads from page 1, so the new comment
     * appears in server order.
     */
    private void init_video(String content, String id2) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        FindNewListApiService apiService = retrofit.create(FindNewListApiService.class);
        apiService.addpingservice(
                token,
                id,
                content,
                id2,
                tableName
        ).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    TToast.show(PictureDetailsActivity.this, "评论成功");
                    pageNo = 1;
                    tempList.clear();
                    init_comment();
                } else {
                    TToast.show(PictureDetailsActivity.this, "评论失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }


    /**
     * Likes the post when userlikeFlag is "1" and unlikes it otherwise. On success the local count
     * moves by one (for example 12 becomes 13 on a like) and the icon and userLikeFlag flip, so
     * the next tap sends the opposite flag.
     */
    private void init_like(String userlikeFlag) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        VideoAllApiService apiService = retrofit.create(VideoAllApiService.class);
        apiService.likeservice(
                token,
                id,
                tableName,
                userlikeFlag
        ).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess()) {
                    if (userlikeFlag.equals("1")) {
                        like_num++;
                        userLikeFlag = "1";
                        mTextLikenum.setText(like_num + "");
                        Glide.with(PictureDetailsActivity.this).load(R.drawable.ping_like).into(mImageLike);
                    } else {
                        like_num--;
                        userLikeFlag = "0";
                        mTextLikenum.setText(like_num + "");
                        Glide.with(PictureDetailsActivity.this).load(R.drawable.ping_unlike).into(mImageLike);
                    }
                    TToast.show(PictureDetailsActivity.this, response.body().getMessage());
                } else {
                    TToast.show(PictureDetailsActivity.this, "点赞失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Reports a view of this post and table to the server; the response and any failure are
     * ignored.
     */
    public void initTrack(String id, String tableName) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        MainApiService apiService = retrofit.create(MainApiService.class);
        apiService.mainservice(token, id, tableName).enqueue(new Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    NoDataBean text = response.body();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * Created during activity construction on the main thread, so the no-argument Handler binds to
     * the main Looper and the payment result is handled where views can be touched. The worker
     * thread sends the raw result map, PayResult reads its status, success refreshes the balance
     * and any other status shows a failure toast.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.i("Pay", "Pay:" + resultInfo + "resultStatus =" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        TToast.show(PictureDetailsActivity.this, "充值成功");
                        initMoney();
                    } else {
                        TToast.show(PictureDetailsActivity.this, "充值失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 多图轮播
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        /**
         * The holder keeps the views of the one item it inflated. createView must run before
         * onBind, which loads into these references.
         */
        private ImageView mImageView;
        private TextView tv;
        private RelativeLayout rela;
        //暴露接口接收
        private OnItemClickListener onItemClickListener;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = view.findViewById(R.id.banner_image);
            tv = view.findViewById(R.id.tv);
            rela = view.findViewById(R.id.rela);
            return view;
        }

        /**
         * Optional. Item taps are forwarded only after a listener has been set here.
         */
        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }

        /**
         * Loads the image link for this page, with a placeholder and 20 px rounded corners after a
         * center crop. Each bind installs a new click listener that reports the bound position.
         */
        @Override
        public void onBind(Context context, int position, String data) {
            // 数据绑定
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.drawable.ic_launcher_background);
            RequestOptions.circleCropTransform();
            requestOptions.transforms(new CenterCrop(), new RoundedCorners(20));
            Glide.with(context).load(data).apply(requestOptions).into(mImageView);
            rela.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
        }
    }

    /**
     * Requests page pageNo of the comments and appends it to tempList. It then replaces the
     * adapter with one over the whole list and wires three callbacks: reply to a comment, toggle a
     * comment's like, and reply to a child comment. loading is raised before the call and cleared
     * in both callbacks.
     */
    private void init_comment() {
        loading = true;
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(BASEURL)
                .build();
        FindNewListApiService apiService = retrofit.create(FindNewListApiService.class);
        apiService.pingservice(
                token,
                id,
                pageNo,
                pageSize,
                tableName
        ).enqueue(new Callback<PlBean>() {
            @Override
            public void onResponse(Call<PlBean> call, Response<PlBean> response) {
                // Cleared before the body checks, so a bad response still allows the next
                // bottom-scroll load.
                loading = false;
                if (response.body() != null && response.body().isSuccess()) {
                    if (response.body() != null) {
                        // The empty-state view depends on the server's total, not on the size of
                        // this page.
                        if (response.body().getResult().getTotal() == 0) {
                            mNoteLogin.setVisibility(View.VISIBLE);
                        } else {
                            mNoteLogin.setVisibility(View.GONE);
                        }
                        pages = response.body().getResult().getPages();
                        // The header count comes from each page response, so it also reflects
                        // comments posted by others since the post loaded.
                        mTextPing.setText(response.body().getResult().getTotal() + "条评论");
                        List<PlBean.ResultBean.RecordsBean> results = response.body().getResult().getRecords();
                        // Appending keeps earlier pages. Every path that reloads from page 1
                        // clears the list first, so rows are not duplicated.
                        tempList.addAll(results);
                        PlAdapter adapter = new PlAdapter(PictureDetailsActivity.this, tempList);
                        mRecycPhoto.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Replying to a top-level comment passes that comment's id as the
                                // parent.
                                showPingPopup(PictureDetailsActivity.this, tempList.get(position).getId());
                            }
                        });
                        adapter.setOnItemClickListeners(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Comment like toggle: a flag of "0" sends "1" and any other value
                                // sends "0". Success reloads from page 1, so the row's like state
                                // and count come from the server, not from a local change.
                                usersLikeFlag = tempList.get(position).getUserLikeFlag();
                                Retrofit retrofit = new Retrofit.Builder()
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .baseUrl(BASEURL)
                                        .build();
                                VideoApiService apiService = retrofit.create(VideoApiService.class);
                                if (usersLikeFlag.equals("0")) {
                                    apiService.likeservice(token, tempList.get(position).getId(), tableName, "1").enqueue(new Callback<NoDataBean>() {
                                        @Override
                                        public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                            if (response.body() != null && response.body().getCode() == 200) {
                                                if (response.body() != null) {
                                                    usersLikeFlag = "1";
                                                    pageNo = 1;
                                                    tempList.clear();
                                                    init_comment();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<NoDataBean> call, Throwable t) {

                                        }
                                    });
                                } else {
                                    apiService.likeservice(token, tempList.get(position).getId(), tableName, "0").enqueue(new Callback<NoDataBean>() {
                                        @Override
                                        public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                                            if (response.body() != null && response.body().getCode() == 200) {
                                                if (response.body() != null) {
                                                    usersLikeFlag = "0";
                                                    pageNo = 1;
                                                    tempList.clear();
                                                    init_comment();
                                                }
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
                            public void onItemClick(int position, int parentPosition) {
                                // Child replies are found by index: parentPosition picks the
                                // comment in tempList, and position picks its reply in
                                // getMmCommentSonVOList.
                                showPingPopup(PictureDetailsActivity.this, tempList.get(parentPosition).getMmCommentSonVOList().get(position).getId());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<PlBean> call, Throwable t) {
                loading = false;
                // A failed page load steps pageNo back, so the next bottom scroll asks for the
                // same page again. Example: page 3 fails, pageNo returns to 2, and the next scroll
                // retries 3; page 1 stays 1.
                if (pageNo > 1) pageNo--;
            }
        });
    }

    /**
     * Comment input popup. It focuses the text box and forces the keyboard open. Send posts the
     * text through init_video with parentId, or shows a prompt when the box is empty. A tap
     * outside closes the popup and hides the keyboard.
     */
    private void showPingPopup(Context context, String parentId) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_ping, null);
        PopupWindow popupWindow = new PopupWindow(popView, -1, -1, true);
        popupWindow.setContentView(popView);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        EditText mEdit_commet = popView.findViewById(R.id.mEdit_commet);
        ImageView mImage_send = popView.findViewById(R.id.mImage_send);
        RelativeLayout layout = popView.findViewById(R.id.mRela_layout);
        mEdit_commet.setFocusable(true);
        mEdit_commet.setFocusableInTouchMode(true);
        mEdit_commet.requestFocus();
        mEdit_commet.findFocus();
        // showSoftInput asks for the keyboard on the focused box; toggleSoftInput also forces it
        // open if that request had no effect.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(mEdit_commet, InputMethodManager.SHOW_FORCED);
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                hideSoftKeyBoard();
            }
        });
        mEdit_commet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // counts holds the full text length, while count is the number of characters just
                // inserted, so only insertions switch the send icon.
                counts = s.length();
                if (count > 0) {
                    Glide.with(popView).load(R.drawable.send_lun).into(mImage_send);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mImage_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Send is gated on counts, the latest length from the watcher. An empty box shows
                // a prompt and the popup stays open.
                if (counts > 0) {
                    init_video(mEdit_commet.getText().toString(), parentId);
                    popupWindow.dismiss();
                    hideSoftKeyBoard();
                } else {
                    TToast.show(PictureDetailsActivity.this, "请先输入");
                }
            }
        });
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }
}
