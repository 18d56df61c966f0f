/*
 * Shows one post, picked by the "id" and "tableName" intent extras, along with its paged comments,
 * and lets a logged-in user like, collect, follow the author, comment, share, report or delete it.
 * onCreate reads the token and username from preferences, builds the lists and adapters in
 * initViews, then starts loadDetail and the first loadCommentPage. Both responses fill shared
 * fields (authorId, ownerUsername, likeFlag, attentionFlag, collectionType, commentTotal) that the
 * click handlers read later. Scrolling to the bottom advances pageNo, while resetCommentList
 * restarts from page one after a send, a delete or a pull-to-refresh. Successful actions post
 * sticky MessageRefresh events on EventBus with a numeric count.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.ImgSelActivity;
import com.fenrazo.weibo.activity.find.PictureActivity;
import com.fenrazo.weibo.activity.find.TagActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.adapter.DynamicPhotoAdapter;
import com.fenrazo.weibo.adapter.DynamicPlAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.DetailsBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PingBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.bean.ReportBean;
import com.fenrazo.weibo.bean.ShareCardBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.PlUtils;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.ShareUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.MainDialog;
import com.fenrazo.weibo.view.dialog.ReportDialog;
import com.fenrazo.weibo.view.dialog.SubSuccessDialog;
import com.fenrazo.weibo.view.imgsel.ImageLoader;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/*
 * 动态详情
 *
 * */
public class DynamicDetailActivity extends BaseActivity {

    @BindView(R.id.mText_time)
    public TextView mText_time;

    @BindView(R.id.mTextTag)
    public TextView mText_tag;

    @BindView(R.id.mText_title)
    public TextView mText_title;

    @BindView(R.id.mText_ping)
    public TextView mText_ping;

    @BindView(R.id.mText_zan)
    public TextView mText_zan;

    /**
     * Three copies of the sex, age and city line; loadDetail writes the same string into all
     * three.
     */
    @BindView(R.id.mText_info2)
    public TextView mText_info2;
    @BindView(R.id.mText_info3)
    public TextView mText_info3;
    @BindView(R.id.mText_info)
    public TextView mText_info;

    /**
     * Three author-name labels that always receive the same name from loadDetail, like the three
     * avatar images below.
     */
    @BindView(R.id.mText_Author)
    public TextView mText_Author;
    @BindView(R.id.mText_Author2)
    public TextView mText_Author2;
    @BindView(R.id.mText_Author3)
    public TextView mText_Author3;

    @BindView(R.id.rv_photo)
    public RecyclerView mRecycPhoto;

    @BindView(R.id.rv_comment)
    public RecyclerView mRecycComment;

    @BindView(R.id.mEdit_commet)
    public TextView mEdit_commet;

    @BindView(R.id.mImageHead)
    public ImageView mImage_head;
    @BindView(R.id.mImageHead2)
    public ImageView mImage_head2;
    @BindView(R.id.mImageHead3)
    public ImageView mImage_head3;

    /**
     * VIP badges that loadDetail shows or hides together from the result's member flag.
     */
    @BindView(R.id.rl_vip_round)
    public RelativeLayout rl_vip_round;
    @BindView(R.id.rl_vip_round2)
    public RelativeLayout rl_vip_round2;
    @BindView(R.id.rl_vip_round3)
    public RelativeLayout rl_vip_round3;

    @BindView(R.id.mImageBrow)
    public ImageView mImage_brow;
    /**
     * Collect icon, switched between the collect and yishoucang drawables by updateCollectIcon and
     * the collect click handler.
     */
    @BindView(R.id.mImageCollect)
    public ImageView mImage_collect;

    /**
     * Like icon, switched between icon_zan_n and icon_zan_y according to likeFlag.
     */
    @BindView(R.id.mIvZan)
    public ImageView ivZan;
    @BindView(R.id.ivPing)
    public ImageView ivPing;

    @BindView(R.id.iv_bg)
    public ImageView ivBg;

    /**
     * Reports reaching the bottom, which drives comment paging, and reports scroll offsets, which
     * drive cl_top's visibility.
     */
    @BindView(R.id.scroll)
    public ScrollBottomScrollView scroll;

    /**
     * Hidden until the scroll offset passes the measured height of cl_info, then shown.
     */
    @BindView(R.id.cl_top)
    public ConstraintLayout cl_top;

    @BindView(R.id.cl_info)
    public ConstraintLayout cl_info;

    @BindView(R.id.btnAttention)
    public Button btnAttention;

    /**
     * A pull here reloads the comments from page one through resetCommentList.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.cl_user)
    public ConstraintLayout cl_user;

    @BindView(R.id.cl_tag)
    public ConstraintLayout cl_tag;

    @BindView(R.id.share)
    public ImageView share;

    @BindView(R.id.back)
    public ImageView back;

    /**
     * Shown instead of the comment list when no comments are loaded or the comment request returns
     * a non-200 code.
     */
    @BindView(R.id.mNoteLogin)
    public LinearLayout mNoteLogin;

    /**
     * Login token from preferences; when empty, onViewClick shows the logout popup for every click
     * except back.
     */
    public String token;
    /**
     * Filled from the detail response; null until it arrives, and used by follow, unfollow and the
     * profile link.
     */
    public String authorId;
    /**
     * Post id returned by the server and used only for reports; itemId, from the intent, is the id
     * every request sends.
     */
    public String dynamicId;
    public String itemId;
    /**
     * Table name from the intent, sent with every request; resultTableName, from the response, is
     * used for reports.
     */
    public String tableName;
    /**
     * "0" means not collected and any other value means collected; the "0" default keeps the
     * collect click's equals call working before the detail arrives.
     */
    public String collectionType = "0";
    public String title, authorName, authorUsername, label, shareUrl, labelId;
    public String resultTableName;
    /**
     * username is the logged-in user from preferences and ownerUsername is the post author from
     * the response; comparing them decides between delete and report and marks the user's own
     * comments.
     */
    public String authorAvatar, ownerUsername, username;
    /**
     * When 1, sharing shows the save dialog instead of the share menu; the flag is also passed on
     * to PictureActivity.
     */
    public int requireFlag;
    public int position = 0;
    /**
     * 1-based comment page index, raised by the bottom-scroll listener and reset to 1 by
     * resetCommentList.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    /**
     * True from the start of a comment request until its response, so the bottom-scroll listener
     * does not start a second page request at the same time.
     */
    private boolean commentLoading;
    /**
     * Server-side comment total, compared with the loaded count to decide whether another page
     * exists.
     */
    public int commentTotal = 0;
    /**
     * Running sum of replies inside the loaded top-level comments; it must be reset together with
     * commentList, or the more-pages check counts stale replies.
     */
    public int childCommentCount;

    /**
     * The same list instance is handed to commentAdapter, so it is cleared and appended in place
     * and never reassigned.
     */
    public List<PlBean.ResultBean.RecordsBean> commentList;
    public DynamicPlAdapter commentAdapter;
    public DynamicPhotoAdapter photoAdapter;
    public PlUtils plUtils;


    /**
     * Shared with photoAdapter and also handed to PictureActivity and the share card, so it must
     * stay the same instance.
     */
    public ArrayList<String> photoList;//动态图片集合
    /**
     * loadingDialog opens in initViews and closes when the detail request ends; deleteDialog is
     * created only when a delete starts.
     */
    public LoadingDialog loadingDialog, deleteDialog;

    /**
     * Local copy of the like count, moved by one after each successful toggle.
     */
    public int likeCount;//点赞数
    /**
     * Built from the detail result; null until loadDetail succeeds, yet the share-card popup reads
     * it.
     */
    public ShareCardBean shareCard;
    public String attentionFlag;//关注的状态 0=未关注 1=已关注
    public String likeFlag;//点赞的状态 0=未点赞 1=已点赞

    /**
     * 动态详情
     */
    public final void loadDetail() {

        RetrofitUtils.getFindService().getDynamicDetails(token, "ANDROID", "11", itemId, tableName)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<DetailsBean>() {
                    @Override
                    public void onSuccess(DetailsBean bean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        LogU.logDebug("initDetail_msg=" + bean.getMessage() + bean.getCode());
                        // A non-200 code or a null result skips every assignment and goes to
                        // checkResponseCode, so the fields read by the click handlers stay null.
                        if (bean.getCode() == 200 && bean.getResult() != null) {
                                DetailsBean.ResultBean result = bean.getResult();

                                authorId = result.getAuthorId();
                                dynamicId = result.getId();
                                authorName = result.getAuthorName();
                                authorAvatar = result.getAuthorAvatar();
                                likeCount = result.getLikeNum();
                                ownerUsername = result.getAuthorUsername();
                                requireFlag = result.getRequireFlag();
                                // initViews builds the adapter before the author is known, so the
                                // author's username is passed to it here and the list is redrawn.
                                commentAdapter.setCurrentUser(ownerUsername);
                                commentAdapter.notifyDataSetChanged();

                                title = result.getTitle();

                                resultTableName = result.getTableName();
                                shareUrl = result.getShareUrl();
                                label = result.getLabel();

                                collectionType = result.getCollectionType();
                                String backgroundImage = result.getAuthorBackground();
                                String sex = result.getSex();
                                String age = result.getAge();
                                String address = result.getAddress();

                                labelId = result.getLabelId();

                                // With no author background, the bundled bg_default image is used
                                // instead.
                                if (TextUtils.isEmpty(backgroundImage)) {
                                    Glide.with(DynamicDetailActivity.this).load(R.mipmap.bg_default).into(ivBg);
                                } else {
                                    Glide.with(DynamicDetailActivity.this).load(backgroundImage).into(ivBg);
                                }

                                updateCollectIcon(collectionType);

                                // Builds the info line. For example, sex "1", age "30" and address
                                // "A·B" give the sign for code 1 followed by "·30·B"; any sex
                                // other than "1" or "2", including null, gives "未知".
                                StringBuilder sb = new StringBuilder();
                                if (!TextUtils.isEmpty(sex) && sex.equals("1")) {
                                    sb.append("\u2642");
                                } else if (!TextUtils.isEmpty(sex) && sex.equals("2")) {
                                    sb.append("\u2640");
                                } else {
                                    sb.append("未知");
                                }

                                if (!TextUtils.isEmpty(age)) {
                                    sb.append("·" + age);
                                }
                                if (!TextUtils.isEmpty(address)) {
                                    if (address.contains("·")) {
                                        // The -1 limit keeps trailing empty parts, so "A·" splits
                                        // into "A" and "", and index 1 always exists once the
                                        // separator is present; only the part after the first
                                        // separator is shown.
                                        sb.append("·" + address.split("·", -1)[1]);
                                    } else {
                                        sb.append("·" + address);
                                    }
                                }

                                mText_info.setText(sb.toString());
                                mText_info2.setText(sb.toString());
                                mText_info3.setText(sb.toString());

                                shareCard = new ShareCardBean(result);

                                if (result.isMemberFlag()) {
                                    rl_vip_round.setVisibility(View.VISIBLE);
                                    rl_vip_round2.setVisibility(View.VISIBLE);
                                    rl_vip_round3.setVisibility(View.VISIBLE);
                                } else {
                                    rl_vip_round.setVisibility(View.GONE);
                                    rl_vip_round2.setVisibility(View.GONE);
                                    rl_vip_round3.setVisibility(View.GONE);
                                }

                                mText_time.setText(result.getCreateTime());

                                authorUsername = result.getAuthorUsername();

                                // The head_portrait placeholder shows while the avatar loads.
                                // CenterCrop followed by a 500-pixel corner radius rounds avatars
                                // up to about 1000 pixels wide into circles.
                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.mipmap.head_portrait);
                                RequestOptions.circleCropTransform();
                                options.transforms(new CenterCrop(), new RoundedCorners(500));
                                Glide.with(DynamicDetailActivity.this).load(authorAvatar).apply(options).into(mImage_head);
                                Glide.with(DynamicDetailActivity.this).load(authorAvatar).apply(options).into(mImage_head2);
                                Glide.with(DynamicDetailActivity.this).load(authorAvatar).apply(options).into(mImage_head3);

                                mText_Author.setText(authorName);
                                mText_Author2.setText(authorName);
                                mText_Author3.setText(authorName);

                                // The tag row is hidden when the post has no label.
                                if (TextUtils.isEmpty(label)) {
                                    cl_tag.setVisibility(View.GONE);
                                } else {
                                    cl_tag.setVisibility(View.VISIBLE);
                                    mText_tag.setText(label);
                                }

                                // The image field is a comma-separated list, so "a.jpg,b.jpg" adds
                                // two entries. They are appended to photoList rather than
                                // replacing it.
                                if (!TextUtils.isEmpty(result.getImg())) {
                                    mRecycPhoto.setVisibility(View.VISIBLE);
                                    String[] imgs = result.getImg().split(",");
                                    if (imgs.length > 0) {
                                        for (int i = 0; i < imgs.length; i++) {
                                            photoList.add(imgs[i]);
                                        }
                                        photoAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    mRecycPhoto.setVisibility(View.GONE);
                                }

                                mText_title.setText(title);
                                // Shows the count from the detail response; loadCommentPage later
                                // overwrites it with its own total.
                                mText_ping.setText(result.getCommentNum()+"");
                                mText_zan.setText(likeCount + "");

                                likeFlag = result.getUserLikeFlag();
                                // The icon changes only for a non-empty flag: "0" shows the
                                // not-liked icon and any other value the liked one. An empty flag
                                // also makes the like click do nothing.
                                if (!TextUtils.isEmpty(likeFlag)) {
                                    if (likeFlag.equals("0")) {
                                        Glide.with(DynamicDetailActivity.this).load(R.mipmap.icon_zan_n).into(ivZan);
                                    } else {
                                        Glide.with(DynamicDetailActivity.this).load(R.mipmap.icon_zan_y).into(ivZan);
                                    }
                                }

                                attentionFlag = result.getUserAttentionAuthorFlag();

                                // On the user's own post the follow button is hidden. On other
                                // posts, attentionFlag "0" shows the white "关注" style and anything
                                // else the pink "已关注" style. An empty authorUsername leaves the
                                // button as the layout set it.
                                if (!TextUtils.isEmpty(authorUsername)) {
                                    if (authorUsername.equals(username)) {
                                        btnAttention.setVisibility(View.GONE);
                                    }else {

                                        btnAttention.setVisibility(View.VISIBLE);
                                        //0=未关注 1=已关注
                                        if (attentionFlag.equals("0")) {
                                            setAttentionButton("关注", R.mipmap.btn_white_l);
                                        } else {
                                            setAttentionButton("已关注", R.mipmap.btn_pink_l);
                                        }
                                    }

                                }
                        } else {
                            checkResponseCode(DynamicDetailActivity.this, bean.getCode());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        TToast.show(DynamicDetailActivity.this, "加载失败");
                    }
                });
    }

    /**
     * Sets the follow button's label and background drawable together, so the two always match.
     */
    public final void setAttentionButton(String text, int res) {
        btnAttention.setText(text);
        btnAttention.setBackground(getResources().getDrawable(res));
    }


    /**
     * 分页请求评论数据
     */
    public final void loadCommentPage() {
        commentLoading = true;
        RetrofitUtils.getFindService().pageCommentsByBelongId(token, itemId, pageNo, pageSize, tableName)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<PlBean>() {
                    @Override
                    public void onSuccess(PlBean bean) {
                        commentLoading = false;
                        if (bean.getCode() == 200 && bean.getResult() != null) {
                                // The total replaces the count shown in mText_ping, which
                                // loadDetail set first.
                                commentTotal = bean.getResult().getTotal();
                                List<PlBean.ResultBean.RecordsBean> mList = bean.getResult().getRecords();
                                mText_ping.setText(commentTotal+"");
                                commentList.addAll(mList);
                                // Adds up the replies of this page only; earlier pages are already
                                // counted in the running sum.
                                for (int c = 0; c < mList.size(); c++) {
                                    childCommentCount += mList.get(c).getMmCommentSonVOList().size();
                                }
                                // Checks the whole accumulated list, so an empty later page does
                                // not hide comments that are already shown.
                                if (commentList.size() == 0) {
                                    mNoteLogin.setVisibility(View.VISIBLE);
                                    mRecycComment.setVisibility(View.GONE);
                                } else {
                                    mNoteLogin.setVisibility(View.GONE);
                                    mRecycComment.setVisibility(View.VISIBLE);
                                    commentAdapter.setCurrentUser(ownerUsername);
                                    commentAdapter.notifyDataSetChanged();
                                }
                        } else {

                            // A non-200 code shows the empty note but leaves the current list and
                            // its visibility as they were.
                            mNoteLogin.setVisibility(View.VISIBLE);
                            checkResponseCode(DynamicDetailActivity.this, bean.getCode());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Clearing the flag lets the bottom-scroll listener send another request.
                        commentLoading = false;
                    }
                });
    }

    /**
     * Draws thumbnails for the image selector through ImageLoaderUtils, passing 20 along.
     */
    public ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.loadImageWithListener(context, imageView, path, 20);
        }
    };
    /**
     * Request code that onActivityResult matches to recognise the image selector's result.
     */
    public int imgSelRequestCode = 120;

    //打开图片选择器
    public final void openImageSelector() {
        // Multi-select is on, but maxNum 1 allows only one image.
        ImgSelConfig config = new ImgSelConfig.Builder(imageLoader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮背景色
                .btnBgColor(Color.parseColor("#FF6781"))
                // 标题
                .title("")
                //是否需要拍照功能
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

        // maxNum is also written straight onto the built config, in addition to the builder call.
        config.maxNum = 1;

        // The static callerActivity is set before start, so it already points at this screen when
        // the selector opens.
        ImgSelActivity.callerActivity = this;
        ImgSelActivity.start(this, config, imgSelRequestCode, "photo");

    }

    /**
     * 回调结果处理
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reacts only to its own request code with RESULT_OK and data. It reads the "result" path
        // list and passes it to plUtils, which exists only after a comment action has created it;
        // otherwise the selection is dropped.
        if (requestCode == imgSelRequestCode) {
            if (resultCode == RESULT_OK && data != null) {

                ArrayList<String> mSelPaths = data.getStringArrayListExtra("result");
                if (mSelPaths.size() > 0) {
                    if (plUtils != null) {
                        plUtils.uploadFirstImage(mSelPaths, null);
                    }
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }


    /**
     * Order matters: the views must be bound before initViews, and initViews must create the
     * adapters, photoList and loadingDialog before loadDetail's callback uses them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Screen to = new Screen();
        to.setStatusBar(this, true);
        ButterKnife.bind(this);
        // The page code "53" is passed to BaseActivity as given.
        setPageCode("53");
        token = SPreferencesUtils.getToken(this);
        username = SPreferencesUtils.getPreference(this, "username", "").toString();

        // Both extras are sent as they are with the detail, comment, like, collect and delete
        // requests.
        itemId = getIntent().getStringExtra("id");
        tableName = getIntent().getStringExtra("tableName");

        initViews();
        loadDetail();

        // The reply count is set to zero before the first page, so the more-pages check starts
        // from an empty count.
        childCommentCount = 0;
        loadCommentPage();
    }


    public final void initViews() {

        DisplayMetrics dm = new DisplayMetrics();
        DynamicDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(dm);

        commentList = new ArrayList<>();//评论
        photoList = new ArrayList<>();
        MyBaseUIlistener baseUIlistener = new MyBaseUIlistener(DynamicDetailActivity.this);

        // Shown at once and dismissed when the detail request finishes, whether it succeeds or
        // fails.
        loadingDialog = new LoadingDialog(DynamicDetailActivity.this);
        loadingDialog.setMessage("请稍后");
        loadingDialog.show();

        mRecycComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the outer ScrollBottomScrollView does all the
        // scrolling and its bottom listener fires.
        mRecycComment.setNestedScrollingEnabled(false);
        mRecycComment.setHasFixedSize(true);
        mRecycComment.requestFocus();

        // ownerUsername is still null at this point; loadDetail passes the real value later
        // through setCurrentUser.
        commentAdapter = new DynamicPlAdapter(DynamicDetailActivity.this, commentList, ownerUsername);
        mRecycComment.setAdapter(commentAdapter);
        commentAdapter.setItemClickListener(new OnRvItemClickListener() {
            // A tap on a top-level comment builds a "nickname:comment" header, checks whether the
            // logged-in user wrote the comment, and opens the action menu with a PlUtils bound to
            // that comment's id.
            @Override
            public void onItemClick(int position) {
                //点击评论弹出操作菜单
                String s = commentList.get(position).getNickname() + ":" + commentList.get(position).getComment();
                //判断当前登录的帐号是否为该评论的发布者
                boolean isMine = username.equals(commentList.get(position).getUsername()) ? true : false;
                plUtils = new PlUtils(DynamicDetailActivity.this, itemId, commentList.get(position).getId(), tableName);
                plUtils.showDefaultActionMenu(DynamicDetailActivity.this, s, commentList.get(position).getComment(), isMine);
            }
        });
        commentAdapter.setChildClickListener(new DynamicPlAdapter.OnItemClickListeners() {
            @Override
            public void onItemClick(int parentPosition, int mPosition) {

                // For a tapped reply, the reply's own id becomes the parent id of the reply popup.
                String parentId = commentList.get(parentPosition).getMmCommentSonVOList().get(mPosition).getId();

                plUtils = new PlUtils(DynamicDetailActivity.this, itemId, parentId, tableName);
                plUtils.showPopup(DynamicDetailActivity.this);

            }
        });

        mRecycPhoto.setLayoutManager(new LinearLayoutManager(DynamicDetailActivity.this, LinearLayoutManager.VERTICAL, false));

        ((SimpleItemAnimator) mRecycPhoto.getItemAnimator()).setSupportsChangeAnimations(false);
        photoAdapter = new DynamicPhotoAdapter(DynamicDetailActivity.this, photoList);

        // RecyclerView rejects a change to setHasStableIds once the adapter has observers, so this
        // call must come before setAdapter.
        photoAdapter.setHasStableIds(true);
        mRecycPhoto.setAdapter(photoAdapter);

        mRecycPhoto.setNestedScrollingEnabled(false);
        mRecycPhoto.requestFocus();

        photoAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Opens the picture viewer at the tapped index, with the full photo list and
                // requireFlag.
                if (photoList.size() > 0) {
                    Intent intent = new Intent(DynamicDetailActivity.this, PictureActivity.class);
                    intent.putExtra("pageNo", position);
                    intent.putExtra("requireFlag", requireFlag);
                    intent.putStringArrayListExtra("photoList", photoList);
                    openActivity(intent);
                }

            }
        });

        refreshLayout.setNestedScrollingEnabled(true);

        refreshLayout.setRefreshHeader(new WaterDropHeader(DynamicDetailActivity.this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                resetCommentList();
                // The header closes 1500 ms later, whether or not the comment reload has finished.
                refreshlayout.finishRefresh(1500);

            }
        });

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {

                LogU.logDebug(commentTotal + ",childPlCount=" + childCommentCount + commentList.size());

                // More pages are loaded while the total exceeds top-level plus reply counts. For
                // example, a total of 25 with 10 comments and 4 replies gives 14, so page 2 loads;
                // after 20 comments and 5 replies the sum is 25 and paging stops.
                if (!commentLoading && commentTotal > (childCommentCount + commentList.size())) {

                    pageNo++;
                    loadCommentPage();

                }
            }
        });



        scroll.setOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollToBottomListener() {
            @Override
            public void srollToBottom(int l, final int scrollY, int old_l, int old_scrollY) {

                Rect rect = new Rect();
                scroll.getHitRect(rect);
                // getLocalVisibleRect returns whether the scroll view is at least partly on
                // screen; only then does the scroll offset toggle cl_top.
                boolean ischange = scroll.getLocalVisibleRect(rect);

                // 滚动超过信息区域高度时显示顶部栏
                if (ischange){
                    if (scrollY > cl_info.getMeasuredHeight()) {
                        cl_top.setVisibility(View.VISIBLE);
                    } else {
                        cl_top.setVisibility(View.GONE);
                    }
                }

            }
        });

        // The listener is registered on PlUtils statically. A deleted comment reloads the list and
        // posts MessageRefresh(8), a send goes to sendComment, and an emotion pick opens the image
        // selector.
        PlUtils.setPingListener(new PlUtils.OnPlListener() {
            @Override
            public void onDeleted() {
                //删除评论
                resetCommentList();
                EventBus.getDefault().postSticky(new MessageRefresh(8));
            }

            @Override
            public void onSend(PingBean bean) {
                sendComment(bean);
            }

            @Override
            public void onEmotionSelected() {
                openImageSelector();
            }
        });
    }

    /*
     * 评论业务 提交语句
     *
     */
    public final void sendComment(PingBean bean) {

        RetrofitUtils.getFindService().addComment(token, bean)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {

                        if (bean != null && bean.getCode() == 200) {

                                DynamicDetailActivity.this.showSubSuccess();
                                DynamicDetailActivity.this.resetCommentList();

                                EventBus.getDefault().postSticky(new MessageRefresh(8));

                        } else {
                                // Any other code shows the server message and passes the code to
                                // checkResponseCode.
                                TToast.show(DynamicDetailActivity.this, bean.getMessage() + "");

                                checkResponseCode(DynamicDetailActivity.this, bean.getCode());
                        }


                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /*
     * 重置评论列表
     *
     */
    public final void resetCommentList() {

        pageNo = 1;
        childCommentCount = 0;
        commentList.clear();
        loadCommentPage();
    }

    @OnClick({R.id.back, R.id.btnAttention, R.id.share, R.id.ivMore, R.id.cl_info, R.id.cl_tag,
            R.id.cl_user, R.id.mEdit_commet, R.id.mNoteLogin,
            R.id.ivPing, R.id.mIvZan, R.id.mImageBrow, R.id.mImageCollect})
    public void onViewClick(View v) {

        // Back is handled before the login check, so it works without a token.
        if (v.getId() == R.id.back) {
            finish();

            return;
        }

        // Every other click needs a token. Without one the logout popup appears; with one, quick
        // repeat taps are ignored.
        if (TextUtils.isEmpty(token)) {
            ToolsUtil.showLogoutPopup(DynamicDetailActivity.this);
        } else {

            if (ClickHelper.isFastDoubleClick()) {
                return;
            }
            // One Intent is shared by all branches; only those that open a screen set its class.
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.cl_tag:
                    intent.setClass(DynamicDetailActivity.this, TagActivity.class);
                    intent.putExtra("tagId", labelId);
                    openActivity(intent);
                    break;
                case R.id.share:
                    showSharePopup();
                    break;
                case R.id.cl_info:
                case R.id.cl_user:
                    intent.setClass(DynamicDetailActivity.this, PersonalActivity.class);
                    intent.putExtra("authorId", authorId);
                    openActivity(intent);
                    break;
                // In this branch the user's own post gets a toast, an attentionFlag of "0" starts
                // a follow and any other value an unfollow.
                case R.id.btn_attention:
                    if (authorUsername.equals(username)){
                        TToast.show(DynamicDetailActivity.this,"不可给自己关注");
                    }else {

                    if (attentionFlag.equals("0")) {
                        addAttention();
                    } else {
                        //取关
                        cancelAttention();
                    }
                    }
                    break;
                // These branches open the comment popup without a parent comment id, so a new
                // comment goes to the post itself.
                case R.id.note_login:
                case R.id.edit_commet:
                case R.id.iv_ping:
                case R.id.image_brow:
                    plUtils = new PlUtils(DynamicDetailActivity.this, itemId, tableName);
                    plUtils.showPopup(DynamicDetailActivity.this);

                    break;
                case R.id.image_collect:
                    // isClick is true when the post is not yet collected, so the request collects
                    // it. Success stores the new state; failure puts back the previous one. For
                    // example, "0" becomes "1" with the yishoucang icon on success and stays "0"
                    // on failure.
                    boolean isClick = collectionType.equals("0");

                    PlUtils.updateCollection(DynamicDetailActivity.this, isClick, token, itemId, tableName, new PlUtils.OnCollectionListener() {
                        @Override
                        public void onSuccess() {
                            if (isClick) {
                                collectionType = "1";
                                mImage_collect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                            } else {
                                collectionType = "0";
                                mImage_collect.setImageDrawable(getResources().getDrawable(R.mipmap.collect));
                            }
                        }

                        @Override
                        public void onFailed() {
                            if (isClick) {
                                collectionType = "0";
                                mImage_collect.setImageDrawable(getResources().getDrawable(R.mipmap.collect));
                            } else {
                                collectionType = "1";
                                mImage_collect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
                            }
                        }

                    });

                    break;
                case R.id.iv_zan:

                    // Asks for the opposite of the current like state; nothing happens while
                    // likeFlag is empty, as before the detail has loaded.
                    if (!TextUtils.isEmpty(likeFlag)) {
                        //0 = 未点赞 1 = 已点赞
                        if (likeFlag.equals("0")) {
                            final String status = "1";
                            toggleLike(status);
                        } else {
                            final String status = "0";
                            toggleLike(status);
                        }
                    }

                    break;
                // This branch opens the more dialog with share, delete or report.
                case R.id.comment_rl:
                    showMoreDialog();
                    break;
                default:
                    break;

            }

        }
    }

//------------------操作------------------

    /**
     * 关注
     */

    public final void addAttention() {
        RetrofitUtils.getFindService().addWbAttention(token, authorId)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        if (bean != null && bean.getCode() == 200) {
                                TToast.show(DynamicDetailActivity.this, bean.getMessage() + "");

                                setAttentionButton("已关注", R.mipmap.btn_pink_l);
                                MessageRefresh messageRefresh = new MessageRefresh();
                                messageRefresh.setCount(9);
                                messageRefresh.setLoading(true);
                                EventBus.getDefault().postSticky(messageRefresh);

                                attentionFlag = "1";

                        } else {
                                checkResponseCode(DynamicDetailActivity.this, bean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * 取关
     */

    public final void cancelAttention() {
        RetrofitUtils.getFindService().removeWbAttention(token, authorId)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        LogU.logDebug("removeAttentino=" + bean.getMessage());
                        if (bean.getCode() == 200) {
                            TToast.show(DynamicDetailActivity.this, bean.getMessage() + "");
                            setAttentionButton("关注", R.mipmap.btn_follow);

                            MessageRefresh messageRefresh = new MessageRefresh();
                            messageRefresh.setCount(9);
                            messageRefresh.setLoading(false);
                            EventBus.getDefault().postSticky(messageRefresh);


                            attentionFlag = "0";

                        } else {
                            checkResponseCode(DynamicDetailActivity.this, bean.getCode());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * 分享
     */
    public final void showSharePopup() {

        if (requireFlag == 1) {
            PopupWindowUtils.getInstance().showSaveDialog(DynamicDetailActivity.this);
            return;
        }

        // The static pending-share fields and shareType are set before the menu opens, so the
        // share code finds them when an option is picked.
        ShareUtils.pendingShareId = itemId;
        ShareUtils.pendingShareContent = tableName;

        MyConstants.shareType = 0;

        // Any menu option opens the share-card popup; the option name is not read.
        PopupWindowUtils.getInstance().showShareMenu(DynamicDetailActivity.this, true, shareUrl, title, authorName, new PopupWindowUtils.OnPopupWindowClickListener() {
            @Override
            public void onOptionClick(String popItemName) {

                PopupWindowUtils.getInstance().showShareCardPopup(DynamicDetailActivity.this, shareUrl
                        , "动态详情",
                        shareCard,
                        photoList);

            }
        });


    }



    /**
     * 更多的弹窗
     */
    public final void showMoreDialog() {

        // Builds three parallel lists whose indexes line up: a header row, "分享动态", and either "删除"
        // for the author or "举报" for others, coloured black, black and red.
        List<String> titleList = new ArrayList<>();
        List<String> colorList = new ArrayList<>();

        titleList.add(authorName + " ：" + title);
        colorList.add("black");
        titleList.add("分享动态");
        colorList.add("black");

        if (username.equals(ownerUsername)) {
            titleList.add("删除");
        } else {
            titleList.add("举报");
        }

        colorList.add("red");

        List<Drawable> iconList = new ArrayList<>();
        iconList.add(getResources().getDrawable(R.mipmap.user));
        iconList.add(getResources().getDrawable(R.mipmap.icon_shar));
        if (username.equals(ownerUsername)) {
            iconList.add(getResources().getDrawable(R.mipmap.icon_shan));
        } else {
            iconList.add(getResources().getDrawable(R.mipmap.caozuo_jubao));
        }

        MainDialog mainDialog = new MainDialog(this, titleList, iconList, colorList, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {

                if (intent != null) {

                    // The chosen row comes back as the "position" extra, with 0 as the default.
                    // Row 0, the header, does nothing; 1 shares; 2 deletes or reports depending on
                    // ownership.
                    int position = intent.getIntExtra("position", 0);
                    if (position == 1) {
                        showSharePopup();
                    } else if (position == 2) {

                        //本人状态是删除操作
                        if (username.equals(ownerUsername)) {
                            // The "删除中" dialog is shown before the request and dismissed by
                            // deleteDynamic's callbacks.
                            deleteDialog = new LoadingDialog(DynamicDetailActivity.this);
                            deleteDialog.setMessage("删除中");
                            deleteDialog.show();
                            deleteDynamic(itemId, tableName);
                        } else {
                            //举报
                            String name = authorName + " ：" + title;
                            showReport(name);

                        }

                    }

                }

            }
        });
        mainDialog.showDialog();
    }


    //举报弹窗
    public final void showReport(String parentTitle) {

        ReportBean reportBean = new ReportBean();
        reportBean.setReportId(dynamicId);
        reportBean.setReportType(1);
        reportBean.setTableName(resultTableName);

        ReportDialog reportDialog = new ReportDialog(this, parentTitle, reportBean);
        reportDialog.showDialog();


    }

    //提交成功弹窗
    public final void showSubSuccess() {
        SubSuccessDialog mmDialog = new SubSuccessDialog(this);
        mmDialog.showDialog();
    }

    /**
     * 删除动态
     *
     * @param itemId
     * @param tableName
     */
    public final void deleteDynamic(String itemId, String tableName) {
        RetrofitUtils.getFindService().deleteDynamic(token, itemId, tableName)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {

                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }

                        if (bean.getCode() == 200) {
                            EventBus.getDefault().postSticky(new MessageRefresh(2));
                            finish();
                        } else {
                            checkResponseCode(DynamicDetailActivity.this, bean.getCode());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                        TToast.show(DynamicDetailActivity.this, "删除失败");
                    }
                });

    }

    /**
     * 点赞控制
     *
     * @param status
     */
    public final void toggleLike(String status) {

        RetrofitUtils.getFindService().likeDynamic(token, itemId, tableName, status)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {


                        TToast.show(DynamicDetailActivity.this, bean.getMessage());

                        if (bean.getCode() == 200) {

                            if (status.equals("1")) {
                                likeCount++;
                                likeFlag = "1";
                                Glide.with(DynamicDetailActivity.this).load(R.mipmap.icon_zan_y).into(ivZan);

                                MessageRefresh messageRefresh = new MessageRefresh();
                                messageRefresh.setCount(7);
                                messageRefresh.setNeedRefresh(false);//点赞不需要刷新
                                EventBus.getDefault().postSticky(messageRefresh);

                            } else {
                                likeCount--;
                                likeFlag = "0";
                                Glide.with(DynamicDetailActivity.this).load(R.mipmap.icon_zan_n).into(ivZan);

                                MessageRefresh messageRefresh = new MessageRefresh();
                                messageRefresh.setCount(7);
                                messageRefresh.setNeedRefresh(true);
                                EventBus.getDefault().postSticky(messageRefresh);

                            }
                            mText_zan.setText(likeCount + "");

                        } else {
                            checkResponseCode(DynamicDetailActivity.this, bean.getCode());
                        }

                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });

    }

    /**
     * 更新收藏
     *
     * @param collectionType
     */
    public final void updateCollectIcon(String collectionType) {
        if (collectionType.equals("0")) {
            mImage_collect.setImageDrawable(getResources().getDrawable(R.mipmap.collect));
        } else {
            mImage_collect.setImageDrawable(getResources().getDrawable(R.mipmap.yishoucang));
        }
    }
}
