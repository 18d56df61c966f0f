/*
 * Plays one video whose id and tableName come from the launching Intent, and wires its like,
 * follow, comment, gift, top-up and share actions. Each action builds its own Retrofit client
 * against the same base URL. findvideo is the hub: its success callback stores authorId and
 * attaches most click listeners, so those buttons do nothing until it returns. Comment paging
 * shares pageNo, pages, loading and tempList across init_comment, the scroll listener and
 * init_video. Payment results travel from a worker thread to mHandler, and sharing decodes an
 * image on a worker thread before handing it to WXShare.
 */
package com.fenrazo.weibo.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.fragment.VideoFragment;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.net.FindNewListApiService;
import com.fenrazo.weibo.net.GiftApiService;
import com.fenrazo.weibo.net.MmMoneyApiService;
import com.fenrazo.weibo.net.ShareApiService;
import com.fenrazo.weibo.net.VideoAllApiService;
import com.fenrazo.weibo.net.VideoApiService;
import com.fenrazo.weibo.user.OnItemClickListener;
import com.fenrazo.weibo.user.OnResponseListener;
import com.fenrazo.weibo.bean.PayResult;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.user.WXShare;
import com.fenrazo.weibo.user.video.MyVideoPlayer;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The ButterKnife-bound fields below are null until ButterKnife.bind runs in onCreate. The
 * remaining fields are mutable state written by network callbacks and read later by click
 * handlers, all on the main thread except the pay and share worker threads.
 */
public class VideActivity extends AppCompatActivity {
    @BindView(R.id.backs)
    RelativeLayout back;
    @BindView(R.id.mp_video)
    MyVideoPlayer mpVideo;
    @BindView(R.id.ping_text)
    TextView pingText;
    @BindView(R.id.mText_Author)
    TextView mTextAuthor;
    @BindView(R.id.mText_title)
    TextView mTextTitle;
    @BindView(R.id.mImage_head)
    ImageView mImageHead;
    @BindView(R.id.mImage_guan)
    ImageView mImageGuan;
    @BindView(R.id.mImage_gift)
    ImageView mImageGift;
    @BindView(R.id.cl_gift)
    ConstraintLayout cl_gift;
    @BindView(R.id.cl_share)
    ConstraintLayout cl_share;
    @BindView(R.id.mImage_share)
    ImageView mImageShare;
    @BindView(R.id.mImage_ping)
    ImageView mImagePing;
    @BindView(R.id.like_text)
    TextView likeText;
    @BindView(R.id.mImage_heart)
    ImageView mImageHeart;
    /**
     * Read once in onCreate from SharedPreferences with an empty-string default, then passed as
     * the first argument of every API call in this class.
     */
    private String token;
    private String id;
    private String tableName;
    /**
     * Filled only by a successful findvideo response, so initattention and initgive send null if
     * the user reaches them first.
     */
    private String authorId;
    /**
     * Page count reported by the latest init_comment response; the scroll-to-bottom listener stops
     * asking for more once pageNo reaches it.
     */
    private int pages;
    /**
     * Kept locally and adjusted by one after each successful like toggle instead of being fetched
     * again from the server.
     */
    private int like_num;
    /**
     * "0" is the only value treated as not liked; any other string, including "1", shows the
     * selected heart and makes the next tap send "0".
     */
    private String userLikeFlag;
    private LinearLayout mNote_login;
    /**
     * Length of the text in the most recent comment box, written by its TextWatcher and checked by
     * the send button before posting.
     */
    private int counts = 0;
    private int pageNo=1;
    /**
     * True while a comment page request is in flight, which keeps the scroll listener from
     * requesting another page on top of it.
     */
    private boolean loading;
    private int pageSize=10;
    private WXShare wxShare;
    private String msg;
    private String title;
    private String url;
    private String image;
    /**
     * Comments accumulated across all loaded pages; recreated when the comment popup opens and
     * cleared after a successful post, so each adapter shows every page loaded so far.
     */
    private List<PlBean.ResultBean.RecordsBean> tempList;
    private RecyclerView mRecyc_photo;
    private PopupWindow popupWindow;

    /**
     * Assigned in topup from the top-up popup's layout and filled asynchronously by initTop, so
     * they stay null until that popup has been opened once.
     */
    TextView mText_money, mText_money2, mText_money3, mText_money4, mText_money5;
    TextView text_mm,text_mm2,text_mm3,text_mm4,text_mm5;
    private String tradeNo;
    /**
     * Message.what value that routes a payment result from the pay thread to the case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Held as fields so the finally block in urlToBitMap can close whatever was opened, even after
     * an exception part way through.
     */
    private BufferedInputStream bufferedInputStream;
    private InputStream inputStream;
    TextView mtext_mm;
    /**
     * Gift id that initgive sends; initGift sets it to the first gift, and tapping a grid item
     * replaces it.
     */
    private String giftId;
    /**
     * Assigned each time showGiftPopup inflates its layout, and written to later by the initGift
     * and initGiftReward callbacks.
     */
    RecyclerView mRecyc_gift, mRecyc_gift_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vide);
        // On API 21 and later the content is laid out behind a transparent status bar, so the
        // video can reach the top of the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0API
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Must run before any bound view is touched; the listener on back below would throw a
        // NullPointerException if this line came later.
        ButterKnife.bind(this);
        token = SharedPreferencesUtils.getParam(VideActivity.this, "token", "").toString();
        id = getIntent().getStringExtra("id");
        // Calling toString on the extra throws a NullPointerException when the caller omits
        // tableName, so every launcher must supply both id and tableName.
        tableName = getIntent().getStringExtra("tableName").toString();
        // Only enqueues the request; the callback runs later on the main thread, so the listeners
        // below are attached before any video data arrives.
        findvideo();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mImageGuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initattention();
            }
        });
        // Both flags true shows both buttons. Exactly one true shows that button and removes the
        // other with GONE. Both false uses INVISIBLE, so the two buttons keep their layout space
        // while hidden.
        if (Constants.hasShare == true && Constants.hasGift == true) {
            cl_share.setVisibility(View.VISIBLE);
            cl_gift.setVisibility(View.VISIBLE);
        } else if (Constants.hasShare == true && Constants.hasGift == false) {
            cl_gift.setVisibility(View.GONE);
            cl_share.setVisibility(View.VISIBLE);
        } else if (Constants.hasShare == false && Constants.hasGift == true) {
            cl_gift.setVisibility(View.VISIBLE);
            cl_share.setVisibility(View.GONE);
        } else if (Constants.hasShare == false && Constants.hasGift == false) {
            cl_gift.setVisibility(View.INVISIBLE);
            cl_share.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends the follow request for authorId with the fixed value "1". Only a code of 200 hides the
     * follow icon and its label, so a failed or rejected call leaves them visible and a retry is
     * possible; onFailure shows nothing.
     */
    private void initattention() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        VideoApiService videoApiService = retrofit.create(VideoApiService.class);
        Call<NoDataBean> call = videoApiService.attentionservice(token, authorId, "1");
        call.enqueue(new retrofit2.Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    TToast.show(VideActivity.this, response.body().getMessage());
                    mImageGuan.setVisibility(View.GONE);
                    findViewById(R.id.mText_guan_word).setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the video record and, on success, starts playback, fills the author, title, count and
     * like views, and attaches the heart, gift, share, avatar and comment listeners. Those
     * listeners capture this response, so later clicks reuse its id and tableName.
     */
    private void findvideo() {

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        FindNewListApiService findNewListApiService = retrofit.create(FindNewListApiService.class);
        Call<VideoWomenBean> call = findNewListApiService.videoservice(token, id, tableName);
        call.enqueue(new retrofit2.Callback<VideoWomenBean>() {
            @Override
            public void onResponse(Call<VideoWomenBean> call, Response<VideoWomenBean> response) {
                // Success here is judged by isSuccess, while the follow, gift and money calls
                // check getCode() == 200 instead.
                if (response.body() != null && response.body().isSuccess() == true) {
                    // Stored for initattention and initgive, which run later and read the field
                    // rather than this response.
                    authorId = response.body().getResult().getAuthorId();
                    mpVideo.setUp(response.body().getResult().getVideoUrl(), "", MyVideoPlayer.SCREEN_NORMAL);
                    mpVideo.startVideo();
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.ic_launcher_background);
                    RequestOptions circleCrop = RequestOptions.circleCropTransform();
                    // CenterCrop fills the view, and a 500-pixel corner radius makes the corners
                    // meet on any avatar view under 1000 pixels across, so the head image shows as
                    // a circle.
                    options.transforms(new CenterCrop(), new RoundedCorners(500));
                    // A null or empty avatar is skipped and the placeholder never loads. A value
                    // starting with http is loaded as is; any other value is treated as a relative
                    // path and appended to the server's static-file prefix.
                    if (response.body().getResult().getAuthorAvatar() != null && response.body().getResult().getAuthorAvatar().length() > 0) {
                        if (response.body().getResult().getAuthorAvatar().startsWith("http")) {
                            // The activity may have finished before the response arrived, and
                            // Glide.with throws for a destroyed activity, so the load is skipped
                            // in that case.
                            if (!isDestroy(VideActivity.this)) {
                                Glide.with(VideActivity.this).load(response.body().getResult().getAuthorAvatar()).apply(options).into(mImageHead);
                            }
                        } else {
                            if (!isDestroy(VideActivity.this)) {
                                Glide.with(VideActivity.this).load("http://www.video-host.example/api/sys/common/static/" + response.body().getResult().getAuthorAvatar()).apply(options).into(mImageHead);
                            }
                        }
                    }
                    // Appending "" turns the int count into a String; setText(int) would instead
                    // treat the number as a string resource id.
                    pingText.setText(response.body().getResult().getCommentNum() + "");
                    mTextTitle.setText(response.body().getResult().getTitle());
                    mTextAuthor.setText("@" + response.body().getResult().getAuthorName());
                    like_num = response.body().getResult().getLikeNum();
                    likeText.setText("" + response.body().getResult().getLikeNum());
                    userLikeFlag = response.body().getResult().getUserLikeFlag();
                    if (userLikeFlag.equals("0")) {
                        Glide.with(VideActivity.this).load(R.drawable.video_like_un).into(mImageHeart);
                    } else {
                        Glide.with(VideActivity.this).load(R.drawable.video_like_select).into(mImageHeart);
                    }
                    // The listener reads the userLikeFlag field at click time, so after init_like
                    // updates it the next tap sends the opposite value. For example, "0" sends
                    // "1", and after success the next tap sends "0".
                    mImageHeart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (userLikeFlag.equals("0")) {
                                init_like("1");
                            } else {
                                init_like("0");
                            }

                        }
                    });
                    // The follow icon and its label appear only when the flag is exactly "0"; any
                    // other value hides both.
                    if (response.body().getResult().getUserAttentionAuthorFlag().equals("0")) {
                        mImageGuan.setVisibility(View.VISIBLE);
                        findViewById(R.id.mText_guan_word).setVisibility(View.VISIBLE);
                    } else {
                        mImageGuan.setVisibility(View.GONE);
                        findViewById(R.id.mText_guan_word).setVisibility(View.GONE);
                    }
                    mImageGift.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showGiftPopup(VideActivity.this);
                        }
                    });
                    // Builds a new share popup on each tap; popupWindow is a field, so the dismiss
                    // handlers act on the latest popup.
                    mImageShare.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            View contentView = LayoutInflater.from(VideActivity.this).inflate(R.layout.pop_share, null);
                            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                            popupWindow.setContentView(contentView);
                            // With clipping off, the full-screen popup can extend over the
                            // transparent status bar area.
                            popupWindow.setClippingEnabled(false);

                            LinearLayout dismiss = contentView.findViewById(R.id.dismiss);
                            LinearLayout share_wx = contentView.findViewById(R.id.share_wx);
                            LinearLayout share_friends = contentView.findViewById(R.id.share_friends);

                            dismiss.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    popupWindow.dismiss();
                                }
                            });
                            share_wx.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Stored in a static field because urlToBitMap reads it later
                                    // on another thread to choose the target: 0 calls share and 1
                                    // calls shares. It must be set before Share is called.
                                    VideoFragment.flag = 0;
                                    Share(response.body().getResult().getId(), response.body().getResult().getTableName());
                                    popupWindow.dismiss();
                                }
                            });
                            share_friends.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    VideoFragment.flag = 1;
                                    Share(response.body().getResult().getId(), response.body().getResult().getTableName());
                                    popupWindow.dismiss();
                                }
                            });
                            View rootview = LayoutInflater.from(VideActivity.this).inflate(R.layout.activity_main, null);
                            popupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
                            popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
                        }
                    });
                    mImageHead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Pauses the player before opening the author's profile, so the video
                            // does not keep playing behind the new activity.
                            MyVideoPlayer.goOnPlayOnPause();
                            Intent intent = new Intent(VideActivity.this, PersonalActivity.class);
                            intent.putExtra("authorId", response.body().getResult().getAuthorId());
                            startActivity(intent);
                        }
                    });
                    mImagePing.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            View contentView = LayoutInflater.from(VideActivity.this).inflate(R.layout.pop_pinglun, null);

                            PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                            mPopupWindow.setContentView(contentView);
                            // ADJUST_PAN moves the popup up when the keyboard opens, so the
                            // comment list is not resized.
                            mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                            // Resetting the list and page here means each opening starts again
                            // from page one, without comments left over from an earlier opening.
                            tempList = new ArrayList<>();
                            pageNo = 1;
                            RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
                            LinearLayout mLinear = contentView.findViewById(R.id.mLinear);


                            ScrollBottomScrollView mScroll = contentView.findViewById(R.id.scroll);
                            RelativeLayout mRela_ping = contentView.findViewById(R.id.mRela_ping);
                            mRela_ping.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passing "" as parentId posts a top-level comment; the
                                    // adapter click handlers in init_comment pass a comment id
                                    // instead, to post a reply.
                                    showPingPopup(VideActivity.this, response.body().getResult().getId(), response.body().getResult().getTableName(), "");
                                }
                            });

                            mRela_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mPopupWindow.dismiss();
                                }
                            });
                            mLinear.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                }
                            });
                            mRecyc_photo = contentView.findViewById(R.id.mRecyc_photo);

                            mNote_login = contentView.findViewById(R.id.mNote_login);
                            // Each time the scroll view reaches the bottom, the next page loads if
                            // none is loading and more exist. With pages = 3, pages 2 and 3 load
                            // on later scrolls, and then the condition pageNo < pages stops
                            // further requests.
                            mScroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
                                @Override
                                public void srollToBottom() {
                                    if (!loading && pageNo < pages) {
                                        pageNo++;
                                        init_comment(response.body().getResult().getId(), response.body().getResult().getTableName());
                                    }
                                }
                            });
                            // The request is asynchronous and its callback runs after this handler
                            // returns, so the layout manager set on the next line is already in
                            // place when the adapter arrives.
                            init_comment(response.body().getResult().getId(), response.body().getResult().getTableName());
                            mRecyc_photo.setLayoutManager(new LinearLayoutManager(VideActivity.this, RecyclerView.VERTICAL, false));


                            View rootview = LayoutInflater.from(VideActivity.this).inflate(R.layout.activity_videos, null);
                            mPopupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
                            mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);


                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<VideoWomenBean> call, Throwable t) {
                TToast.show(VideActivity.this, "加载失败");
            }
        });
    }

    public static boolean isDestroy(Activity mActivity) {
        // isDestroyed exists only from API 17, so on older versions only null and isFinishing
        // decide the result.
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads comment page pageNo of size pageSize into the popup views set up by the comment click
     * handler. Both mRecyc_photo and mNote_login must already be assigned there, or the callback
     * throws.
     */
    private void init_comment(String id, String tableName) {
        // Set before enqueueing and cleared in both callbacks, so the scroll guard holds for
        // exactly one request at a time.
        loading = true;
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        FindNewListApiService findNewListApiService = retrofit.create(FindNewListApiService.class);
        Call<PlBean> call = findNewListApiService.pingservice(token, id, pageNo, pageSize, tableName);
        call.enqueue(new retrofit2.Callback<PlBean>() {
            @Override
            public void onResponse(Call<PlBean> call, Response<PlBean> response) {
                loading = false;
                if (response.body() != null && response.body().isSuccess() == true) {
                    // Refreshed on every response, so a total that grows while the popup is open
                    // also extends paging.
                    pages = response.body().getResult().getPages();
                    // A total of zero shows the empty-state view and leaves tempList and the
                    // adapter untouched.
                    if (response.body().getResult().getTotal() == 0) {
                        mNote_login.setVisibility(View.VISIBLE);
                    } else {
                        mNote_login.setVisibility(View.GONE);
                        List<PlBean.ResultBean.RecordsBean> list = response.body().getResult().getRecords();
                        // Appends this page and builds a new adapter over the whole accumulated
                        // list, so the listeners below are attached again on each page.
                        tempList.addAll(list);
                        PlAdapter adapter = new PlAdapter(VideActivity.this, tempList);
                        mRecyc_photo.setAdapter(adapter);
                        adapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // A tap on a top-level comment opens a reply box whose parentId is
                                // that comment's id.
                                showPingPopup(VideActivity.this, id, tableName, tempList.get(position).getId());
                            }
                        });
                        adapter.setOnItem(new PlAdapter.OnItemClickListeners() {
                            @Override
                            public void onItemClick(int position, int parentPosition) {
                                // A tap on a nested reply uses parentPosition to find the
                                // top-level comment and position to find the child within its
                                // getMmCommentSonVOList.
                                showPingPopup(VideActivity.this, id, tableName, tempList.get(parentPosition).getMmCommentSonVOList().get(position).getId());
                            }
                        });
                    }

                }
            }

            @Override
            public void onFailure(Call<PlBean> call, Throwable t) {
                loading = false;
                // Undoes the increment made by the scroll listener, so the next scroll asks for
                // the same page again. For example, a failed page 3 leaves pageNo at 2. Page 1 is
                // never reduced.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }

    /**
     * PopupWindow 添加底部弹出评论输入框
     */
    private void showPingPopup(Context context, String id, String tableName, String parentId) {
        // Opens a full-screen popup with a text box and brings up the keyboard. Sending posts the
        // text through init_video with the given id, tableName and parentId.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_ping, null);
        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // ADJUST_RESIZE shrinks the popup above the keyboard, so the input row at the bottom stays
        // in view.
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        ImageView mImage_send = contentView.findViewById(R.id.mImage_send);
        EditText mEdit_text = contentView.findViewById(R.id.mEdit_commet);
        RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
        mEdit_text.setFocusable(true);
        mEdit_text.setFocusableInTouchMode(true);
        // Focus must be on the EditText before the IME calls below, because showSoftInput acts on
        // the view that currently has focus.
        mEdit_text.requestFocus();
        mEdit_text.findFocus();
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(mEdit_text, InputMethodManager.SHOW_FORCED);
        inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                hideSoftKeyBoard();
            }
        });
        mEdit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Writes to the shared counts field, which the send handler below reads. The send
                // icon is swapped only when the length is above zero.
                counts = s.length();
                if (counts > 0) {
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
                // Any text, even a single space, passes this check. Empty text shows a prompt and
                // leaves the popup open.
                if (counts > 0) {
                    init_video(mEdit_text.getText().toString(), id, tableName, parentId);
                    mPopupWindow.dismiss();
                    hideSoftKeyBoard();
                } else {
                    TToast.show(VideActivity.this, "请先输入");
                }
            }
        });
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        mPopupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Sets the activity window's soft-input state to hidden; the keyboard opened for the popup's
     * own window is not addressed here.
     */
    private void hideSoftKeyBoard() {
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * 添加礼物打赏底部弹出layout
     */
    private void showGiftPopup(Context context) {
        // Builds the gift popup and assigns mRecyc_gift, mRecyc_gift_list and mtext_mm before the
        // three network calls that fill them, so their callbacks always find the views set.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_gift, null);

        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);
        RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
        LinearLayout mLinear_top = contentView.findViewById(R.id.mLinear_topup);
        LinearLayout mLinear = contentView.findViewById(R.id.mLinear);
        mRecyc_gift = contentView.findViewById(R.id.mRecyc_gift);
        mRecyc_gift_list = contentView.findViewById(R.id.mRecyc_gift_list);
        mtext_mm = contentView.findViewById(R.id.mtext_mm);
        Button gift_btn=contentView.findViewById(R.id.gift_btn);
        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // An empty click handler on the inner panel absorbs taps, so only a tap on the surrounding
        // layout dismisses the popup.
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        gift_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 赠送礼物
                initgive();
            }
        });
        // Closes the gift popup before opening the top-up popup; a tap outside the top-up panel
        // then rebuilds the gift popup, which fetches the balance again.
        mLinear_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopupWindow.dismiss();
                topup();
            }
        });

        // These three requests run in parallel and may finish in any order, because each one
        // writes only its own view.
        initMoney();
        initGift();
        initGiftReward();
        View rootview = LayoutInflater.from(context).inflate(R.layout.activity_videos, null);
        mPopupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Builds the recharge popup, assigns the ten price and title fields that initTop fills, and
     * maps each of six tiles to a rule id that goes to initTopup.
     */
    private void topup() {
        View contentView = LayoutInflater.from(VideActivity.this).inflate(R.layout.pop_top_uo, null);

        PopupWindow mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setContentView(contentView);
        RelativeLayout mRela_layout = contentView.findViewById(R.id.mRela_layout);
        LinearLayout mLinear = contentView.findViewById(R.id.mLinear);
        RelativeLayout mRela1 = contentView.findViewById(R.id.mRela1);
        RelativeLayout mRela2 = contentView.findViewById(R.id.mRela2);
        RelativeLayout mRela3 = contentView.findViewById(R.id.mRela3);
        RelativeLayout mRela4 = contentView.findViewById(R.id.mRela4);
        RelativeLayout mRela5 = contentView.findViewById(R.id.mRela5);
        RelativeLayout mRela6 = contentView.findViewById(R.id.mRela6);
        text_mm=contentView.findViewById(R.id.text_mm);
        text_mm2=contentView.findViewById(R.id.text_mm2);
        text_mm3=contentView.findViewById(R.id.text_mm3);
        text_mm4=contentView.findViewById(R.id.text_mm4);
        text_mm5=contentView.findViewById(R.id.text_mm5);
        mText_money = contentView.findViewById(R.id.mText_money);
        mText_money2 = contentView.findViewById(R.id.mText_money2);
        mText_money3 = contentView.findViewById(R.id.mText_money3);
        mText_money4 = contentView.findViewById(R.id.mText_money4);
        mText_money5 = contentView.findViewById(R.id.mText_money5);
        initTop();
        // Reopens the gift popup before dismissing this one, so the user returns to gifting with a
        // freshly loaded balance.
        mRela_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGiftPopup(VideActivity.this);
                mPopupWindow.dismiss();
            }
        });
        mLinear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Each tile passes a fixed rule id string; initTopup sends it unchanged to create the
        // order.
        mRela1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
                initTopup("11111");
            }
        });
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_videos, null);
        mPopupWindow.setAnimationStyle(R.style.MyPopupWindow_anim_style);
        mPopupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Expects at least five rules in the result: indices 0 to 4 fill the five price and title
     * pairs, and a shorter list throws IndexOutOfBoundsException inside this callback. mRela6 has
     * no text filled here.
     */
    private void initTop() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        MmMoneyApiService topicService = retrofit.create(MmMoneyApiService.class);
        Call<TopupBean> login = topicService.cmoneyservice(token);
        login.enqueue(new retrofit2.Callback<TopupBean>() {
            @Override
            public void onResponse(Call<TopupBean> call, Response<TopupBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    mText_money.setText("￥" + response.body().getResult().get(0).getMoney());
                    mText_money2.setText("￥" + response.body().getResult().get(1).getMoney());
                    mText_money3.setText("￥" + response.body().getResult().get(2).getMoney());
                    mText_money4.setText("￥" + response.body().getResult().get(3).getMoney());
                    mText_money5.setText("￥" + response.body().getResult().get(4).getMoney());
                    text_mm.setText(response.body().getResult().get(0).getTitle()+"");
                    text_mm2.setText(response.body().getResult().get(1).getTitle()+"");
                    text_mm3.setText(response.body().getResult().get(2).getTitle()+"");
                    text_mm4.setText(response.body().getResult().get(3).getTitle()+"");
                    text_mm5.setText(response.body().getResult().get(4).getTitle()+"");


                }
            }

            @Override
            public void onFailure(Call<TopupBean> call, Throwable t) {
            }
        });
    }

    /**
     * Gives the selected gift to the video's author. On a code of 200 it reloads the balance and
     * the reward list, but not the gift grid, so the current selection and giftId stay as they
     * are.
     */
    private void initgive() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        GiftApiService giftApiService = retrofit.create(GiftApiService.class);
        Call<NoDataBean> call = giftApiService.GiveGiftservice(token, authorId, giftId, id, tableName);
        call.enqueue(new retrofit2.Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    TToast.show(VideActivity.this, "赠送成功");
                    initMoney();
                    initGiftReward();
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the reward list for the gift popup with fixed arguments and fills mRecyc_gift_list,
     * setting a new layout manager and adapter on each success.
     */
    private void initGiftReward() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        GiftApiService giftApiService = retrofit.create(GiftApiService.class);
        Call<GiftRewardBean> call = giftApiService.GiftRewardservice(token, "1", 10, "1");
        call.enqueue(new retrofit2.Callback<GiftRewardBean>() {
            @Override
            public void onResponse(Call<GiftRewardBean> call, Response<GiftRewardBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    mRecyc_gift_list.setLayoutManager(new LinearLayoutManager(VideActivity.this, LinearLayoutManager.VERTICAL, false));
                    List<GiftRewardBean.ResultBean> list = response.body().getResult();
                    GiftRewardAdapter adapter = new GiftRewardAdapter(VideActivity.this, list);
                    mRecyc_gift_list.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(Call<GiftRewardBean> call, Throwable t) {
            }
        });
    }

    /**
     * Loads the user's virtual-currency balance into mtext_mm; it runs when the gift popup opens
     * and again after each successful gift.
     */
    private void initMoney() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        MmMoneyApiService mmMoneyApiService = retrofit.create(MmMoneyApiService.class);
        Call<MmMoney> call = mmMoneyApiService.mmmoneylistservice(token);
        call.enqueue(new retrofit2.Callback<MmMoney>() {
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

    /**
     * Posts a comment or reply. On success it empties tempList and resets pageNo to 1 before
     * reloading, so the new comment appears without pages being loaded twice.
     */
    private void init_video(String reply_content, String reply_table_id, String reply_table_name, String parent_id) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        FindNewListApiService findNewListApiService = retrofit.create(FindNewListApiService.class);
        Call<NoDataBean> call = findNewListApiService.addpingservice(token, reply_table_id, reply_content, parent_id, reply_table_name);
        call.enqueue(new retrofit2.Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess() == true) {
                    TToast.show(VideActivity.this, "评论成功");
                    tempList.clear();
                    pageNo = 1;
                    init_comment(reply_table_id, reply_table_name);
                } else {
                    TToast.show(VideActivity.this, "评论失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
                TToast.show(VideActivity.this, "评论失败");
            }
        });
    }

    /**
     * Creates a recharge order for ruleId, then hands the returned payment string to PayTask.
     * payV2 blocks until the payment flow ends, so it runs on a new thread, and its result map
     * goes to mHandler as a message.
     */
    private void initTopup(String ruleId) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        MmMoneyApiService topicService = retrofit.create(MmMoneyApiService.class);
        Call<MmMoneyRecordBean> login = topicService.rulerecordservice(token, ruleId);
        login.enqueue(new retrofit2.Callback<MmMoneyRecordBean>() {
            @Override
            public void onResponse(Call<MmMoneyRecordBean> call, Response<MmMoneyRecordBean> response) {
                // A null body or a body whose isSuccess is false ends here without starting any
                // payment and without telling the user.
                if (response.body() == null || !response.body().isSuccess()) {
                    return;
                }
                tradeNo = response.body().getResult().getPayPayInfo().getTradeNo();
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        PayTask alipay = new PayTask(VideActivity.this);
                        Map<String, String> result = alipay.payV2(response.body().getResult().getAliPayUrl(), true);

                        // Views may be touched only on the main thread, so the result goes to
                        // mHandler instead of being shown from this worker thread.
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
     * Loads the gift catalogue into a four-column grid and keeps giftId in step with the tapped
     * item.
     */
    private void initGift() {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        GiftApiService giftApiService = retrofit.create(GiftApiService.class);
        Call<GiftBean> call = giftApiService.Giftservice(token);
        call.enqueue(new retrofit2.Callback<GiftBean>() {
            @Override
            public void onResponse(Call<GiftBean> call, Response<GiftBean> response) {
                if (response.body() != null && response.body().getCode() == 200) {
                    // Picks the first gift as the default, so the give button works without a tap.
                    // An empty result list makes get(0) throw here.
                    giftId = response.body().getResult().get(0).getId();
                    mRecyc_gift.setLayoutManager(new GridLayoutManager(VideActivity.this, 4, GridLayoutManager.VERTICAL, false));
                    List<GiftBean.ResultBean> list = response.body().getResult();
                    GiftAdapter adapter = new GiftAdapter(VideActivity.this, list);
                    mRecyc_gift.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            // Records the tapped position in the adapter and rebinds every row so
                            // they redraw for the new selection, then stores that item's id for
                            // initgive.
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


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only resultStatus decides which toast is shown; resultInfo is only logged
                    // below.
                    String resultStatus = payResult.getResultStatus();

                    Log.i("Pay", "Pay:" + resultInfo + "resultStatus =" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        TToast.show(VideActivity.this, "充值成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        TToast.show(VideActivity.this, "充值失败");
                    }
                    break;
                }
            }
        }
    };
    /**
     * Fetches the text, link and image for sharing and stores them in the msg, title, url and
     * image fields, which urlToBitMap reads afterwards. Failures are silent.
     */
    private void Share(String id, String tableName) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        ShareApiService shareApiService = retrofit.create(ShareApiService.class);
        Call<ShareBean> call = shareApiService.shareService(token, id, tableName);
        call.enqueue(new retrofit2.Callback<ShareBean>() {
            @Override
            public void onResponse(Call<ShareBean> call, Response<ShareBean> response) {
                if (response.body() != null && response.body().isSuccess() == true) {
                    msg = response.body().getResult().getMsg();
                    title = response.body().getResult().getTitle();
                    url = response.body().getResult().getUrl();
                    image = response.body().getResult().getImg();
                    // The image is downloaded with blocking HttpURLConnection calls, so it runs on
                    // a new thread instead of the main thread.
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

    /**
     * Closes the stream if it is not null and ignores any IOException, so cleanup in a finally
     * block cannot throw.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Downloads the image at imgUrl, decodes it into a Bitmap and passes it to WXShare with the
     * stored title, msg and url. Runs on a worker thread, and any exception is logged rather than
     * rethrown.
     */
    private void urlToBitMap(String imgUrl) {
        HttpURLConnection httpURLConnection = null;
        try {
            URL imageUrl = new URL(imgUrl);
            URLConnection urlConnection = imageUrl.openConnection();
            httpURLConnection = (HttpURLConnection) urlConnection;
            int fileLength = httpURLConnection.getContentLength();
            httpURLConnection.connect();
            inputStream = httpURLConnection.getInputStream();
            // A known content length sets the buffer size to that length: 48000 bytes gives a
            // 48000-byte buffer, while -1 (unknown) uses the default size.
            bufferedInputStream = fileLength > 0 ? new BufferedInputStream(inputStream, fileLength) : new BufferedInputStream(inputStream);
            Bitmap bitmap = BitmapFactory.decodeStream(bufferedInputStream);
            bufferedInputStream.close();
            inputStream.close();
            // decodeStream returns null for data it cannot decode; in that case nothing is shared.
            if (bitmap != null) {
                wxShare = new WXShare(VideActivity.this);
                // Reads the static flag set by the share popup: 0 calls share, and any other value
                // calls shares.
                if (VideoFragment.flag==0) {
                    wxShare.share(title, msg, url, bitmap);
                } else {
                    wxShare.shares(title, msg, url, bitmap);
                }
                wxShare.setListener(new OnResponseListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onFail(String message) {
                    }
                });
            }
        } catch (Exception e) {
            Log.e("保存失败:", e.toString());
            e.printStackTrace();
        } finally {
            // Runs on success and on failure, so the streams are closed and the connection
            // released even when decoding or sharing throws.
            closeQuietly(bufferedInputStream);
            closeQuietly(inputStream);
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player statically when the activity is destroyed, so playback does not
        // continue after the screen is gone.
        MyVideoPlayer.releaseAllVideos();
    }

    /**
     * Sends the requested like state ("1" to like, "0" to unlike) and changes the count, flag and
     * heart only on success. For example, like_num 12 with "1" becomes 13 and turns the heart to
     * selected.
     */
    private void init_like(String userLikeFlags) {
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.video-host.example/api/")
                .build();
        VideoAllApiService videoAllApiService = retrofit.create(VideoAllApiService.class);
        Call<NoDataBean> call = videoAllApiService.likeservice(token, id, tableName, userLikeFlags);
        call.enqueue(new retrofit2.Callback<NoDataBean>() {
            @Override
            public void onResponse(Call<NoDataBean> call, Response<NoDataBean> response) {
                if (response.body() != null && response.body().isSuccess() == true) {
                    if (userLikeFlags.equals("1")) {
                        like_num = like_num + 1;
                        userLikeFlag = "1";
                        likeText.setText(like_num + "");
                        Glide.with(VideActivity.this).load(R.drawable.video_like_select).into(mImageHeart);
                    } else {
                        like_num = like_num - 1;
                        userLikeFlag = "0";
                        likeText.setText(like_num + "");
                        Glide.with(VideActivity.this).load(R.drawable.video_like_un).into(mImageHeart);
                    }

                    TToast.show(VideActivity.this, response.body().getMessage());
                } else {
                    // A rejected or null response shows a failure toast; a network failure in
                    // onFailure leaves the UI unchanged with no message.
                    TToast.show(VideActivity.this, "点赞失败");
                }
            }

            @Override
            public void onFailure(Call<NoDataBean> call, Throwable t) {
            }
        });
    }
}
