/*
 * Shows one post as a single scrolling list: its images, a like row, a comment-count row, the
 * loaded comments (or a placeholder) and a collection row. onCreate reads the stored user values
 * and intent extras, then initPageContent builds the empty lists, adapter and comment listener,
 * and only then loadDetails runs. loadDetails fills the image and like/collection rows and chains
 * loadComments, whose success rebuilds displayList in place through refreshDisplayList. Paging
 * state (pageNo, loadingMore, commentTotal) is shared between the scroll listener, loadComments
 * and reloadComments. Tapping an image slides the top and bottom bars in or out, and barsVisible
 * decides their final visibility.
 */
package com.fenrazo.weibo.activity.find;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.adapter.MirrorDetailsAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.DetailsBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PhotoDetailBean;
import com.fenrazo.weibo.bean.PingBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.bean.ReportBean;
import com.fenrazo.weibo.bean.ShareCardBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.PlUtils;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.ShareUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.MyRecyclerView;
import com.fenrazo.weibo.view.dialog.AwardDialog;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.MainDialog;
import com.fenrazo.weibo.view.dialog.ReportDialog;
import com.fenrazo.weibo.view.imgsel.ImageLoader;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class PhotoDetailsTestActivity extends BaseActivity {

    /**
     * One row per image URL, in the order the server sent them. These rows occupy the first
     * positions of displayList.
     */
    private ArrayList<PhotoDetailBean> photoDetailBeans;
    /**
     * Comment rows from every page loaded so far. Only reloadComments clears it.
     */
    private ArrayList<PhotoDetailBean> commentBeans;
    /**
     * The adapter's backing list, captured by reference in initRecyclerView. It must be cleared
     * and refilled, never reassigned, or the adapter keeps showing the old list.
     */
    private ArrayList<PhotoDetailBean> displayList;

    private LoadingDialog loadingDialog;

    @BindView(R.id.photoDetails_cl_bottom)
    ConstraintLayout cl_bottom;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.photoDetails_textTitle)
    TextView mTextTitle;
    @BindView(R.id.cl_tip)
    ConstraintLayout cl_tip;
    @BindView(R.id.photoDetails_cl_top)
    ConstraintLayout cl_top;
    /**
     * Target state of the top and bottom bars. Callers flip it right after starting the 300 ms
     * animations, so onAnimationEnd reads the new value.
     */
    private boolean barsVisible = true;

    @BindView(R.id.photoDetails_mRecyc)
    MyRecyclerView mRecyc;
    private MirrorDetailsAdapter adapter;

    private String title;//标题
    private String authorName;//作者姓名
    private String authorId;
    private String authorUsername;   //作者username
    private int likeNum;  //点赞数
    private String reportId;
    private String reportTableName;
    private String token;
    private String userId;
    private String username;
    private PlUtils plUtils;
    private PhotoDetailBean likeBean;
    private PhotoDetailBean collectionBean;
    private PhotoDetailBean commentCountBean;
    private PhotoDetailBean placeholderBean;

    private LoadingDialog deleteDialog;
    private String itemId;//动态id
    private String itemTableName;//动态tableName
    /**
     * Image URLs passed to PictureActivity and the share-card popups. loadDetails clears it before
     * refilling.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    /**
     * The post's requireFlag. In item clicks 0 opens the share card and anything else opens the
     * save dialog. In showShareMenu only 1 opens the save dialog.
     */
    private int shareMode; //分享类型
    private String shareUrl;
    private ShareCardBean shareCard;

    /**
     * Page numbers start at 1. pageNo is advanced before a load-more request and moved back if
     * that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Server-side comment total. The scroll listener compares it with commentBeans.size() to
     * decide whether more pages exist.
     */
    private int commentTotal;
    /**
     * True while a load-more request is in flight, so idle scroll events do not request the same
     * page twice.
     */
    private boolean loadingMore;

    /**
     * Set by the first refreshDisplayList. Until then onViewClick ignores every button except
     * back.
     */
    private boolean dataLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);

        // Read once here. Later author checks compare this value with authorUsername and comment
        // usernames.
        username = SPreferencesUtils.getPreference(this, "username", "").toString();
        token = SPreferencesUtils.getToken(this).toString();
        userId = SPreferencesUtils.getDeviceId(this).toString();

        //动态id
        itemId = getIntent().getStringExtra("id");
        itemTableName = getIntent().getStringExtra("tableName");

        // Two sticky events (codes 6 and 3) carry the item id in title and the table name in time.
        // Sticky posting lets subscribers that register later still receive them.
        MessageRefresh refresh = new MessageRefresh(6);
        MessageRefresh refresh1 = new MessageRefresh(3);
        refresh.setTitle(itemId);
        refresh1.setTitle(itemId);
        refresh.setTime(itemTableName);
        refresh1.setTime(itemTableName);
        EventBus.getDefault().postSticky(refresh);
        EventBus.getDefault().postSticky(refresh1);

        //首次进入时显示提示布局
        boolean firstuse = (Boolean) SPreferencesUtils.getPreference(this, "photoDetailsFirst", Boolean.TRUE);
        // The preference defaults to TRUE, so the tip shows on the first visit only. The flag is
        // written false at once, before the user dismisses the tip.
        if (firstuse) {
            cl_tip.setVisibility(View.VISIBLE);
            SPreferencesUtils.putPreference(this, "photoDetailsFirst", Boolean.FALSE);
        } else {
            cl_tip.setVisibility(View.GONE);
        }

        setPageCode("22");
        // Must run before loadDetails: it creates the lists loadDetails appends to and the adapter
        // that refreshDisplayList notifies.
        initPageContent();
        loadDetails();
    }


    /**
     * Fills the post fields and the image rows, then chains loadComments. Nothing is shown until
     * the comments arrive, because refreshDisplayList is called only from loadComments. On
     * failure, onFailed dismisses the loading dialog and shows a message.
     */
    private void loadDetails() {

        RetrofitUtils.getFindService().getDynamicDetails(token, "ANDROID",
                "11", itemId, this.itemTableName).compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<DetailsBean>() {
                    @Override
                    public void onSuccess(DetailsBean detailsBean) {
                        // Dismisses the dialog shown in initPageContent, whether or not the
                        // response is usable.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // On a non-200 code or a null result, loadComments is never called, so the
                        // list stays empty and dataLoaded stays false.
                        if (detailsBean.getCode() == 200 && detailsBean.getResult() != null) {
                            DetailsBean.ResultBean bean = detailsBean.getResult();
                            authorId = bean.getAuthorId();
                            reportId = bean.getId();   //获取用于举报的id
                            bean.getAudioUrl();    //获取语音地址
                            authorName = bean.getAuthorName();    //获取作者名字
                            bean.getAuthorAvatar();    //获取作者头像
                            likeNum = bean.getLikeNum();  //点赞数量
                            authorUsername = bean.getAuthorUsername();
                            //设置标题
                            title = bean.getTitle();
                            //设置举报的表名
                            reportTableName = bean.getTableName();
                            shareUrl = bean.getShareUrl();
                            //分享卡片
                            shareCard = new ShareCardBean(detailsBean.getResult());
                            //获取动态的分享类型
                            shareMode = bean.getRequireFlag();

                            // Image URLs arrive as one comma-joined string. For example,
                            // "a.jpg,b.jpg" gives two image rows and two entries in photoUrls, in
                            // that order.
                            String[] img = bean.getImg().split(",");
                            if (img.length > 0) {
                                photoUrls.clear();
                                for (int i = 0; i < img.length; i++) {
                                    photoDetailBeans.add(new PhotoDetailBean(img[i], shareMode));
                                    photoUrls.add(img[i]);
                                }
                            }
                            mTextTitle.setText(title);

                            // Type 1 marks the like row. When the flag is empty, the row is built
                            // with flag "0" and count 0 rather than with getLikeNum.
                            if (!TextUtils.isEmpty(bean.getUserLikeFlag())) {
                                likeBean = new PhotoDetailBean(bean.getUserLikeFlag(), bean.getLikeNum(), 1);
                            } else {
                                likeBean = new PhotoDetailBean("0", 0, 1);
                            }

                            String collectionType = bean.getCollectionType();
                            if (!TextUtils.isEmpty(collectionType)) {
                                // When the collection type is empty, the row is built with "0".
                                collectionBean = new PhotoDetailBean(collectionType);
                            } else {
                                collectionBean = new PhotoDetailBean("0");
                            }
                            // Comments are chained after the details so refreshDisplayList already
                            // has the image and like rows to place above them.
                            loadComments();
                        } else {
                            PhotoDetailsTestActivity.this.checkResponseCode(PhotoDetailsTestActivity.this, detailsBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        TToast.show(PhotoDetailsTestActivity.this, "" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * Runs from initPageContent, before any data arrives. authorUsername is therefore still unset
     * when passed to the adapter.
     */
    private void initRecyclerView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(PhotoDetailsTestActivity.this,
                LinearLayoutManager.VERTICAL, false);
        mRecyc.setLayoutManager(layoutManager);
        //Prevent nesting conflicts
        mRecyc.setNestedScrollingEnabled(false);
        // Tells RecyclerView that adapter changes do not resize the view itself, so it can skip a
        // relayout of its own bounds.
        mRecyc.setHasFixedSize(true);

        adapter = new MirrorDetailsAdapter(this, displayList, itemId, itemTableName, authorUsername);
        mRecyc.setAdapter(adapter);

        adapter.setSubItemClickListener(new MirrorDetailsAdapter.OnItemClickListeners() {
            @Override
            public void onItemClick(int subPosition, int position) {
                if (displayList != null && displayList.size() > 0) {
                    // position selects the parent comment row in displayList, and subPosition
                    // selects a reply in that row's child list. The reply's id targets the popup's
                    // reply.
                    String id = displayList.get(position).getBean().getMmCommentSonVOList().get(subPosition).getId();
                    plUtils = new PlUtils(PhotoDetailsTestActivity.this, itemId, id, itemTableName);
                    plUtils.showPopup(PhotoDetailsTestActivity.this);
                }
            }
        });

        adapter.setLongClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(PhotoDetailsTestActivity.this, PictureActivity.class);
                intent.putExtra("pageNo", position);
                // position indexes photoDetailBeans directly and becomes the start page. This
                // works because refreshDisplayList puts image rows first: with three images,
                // long-pressing row 1 opens PictureActivity at page 1.
                intent.putExtra("requireFlag", photoDetailBeans.get(position).getRequireFlag());
                intent.putStringArrayListExtra("photoList", photoUrls);
                openActivity(intent);
            }
        });

        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, int position) {
                if (displayList == null || displayList.size() <= 0) {
                    return;
                }
                // Guards against a click arriving for a row index beyond a list that was just
                // rebuilt.
                if (position >= displayList.size()) {
                    return;
                }
                switch (viewId) {
                    case R.id.comment_layout:  //回复的内容
                    case R.id.reply_text:
                    case R.id.comment_text:
                        // Builds the menu header as "nickname:comment" from the tapped comment
                        // row.
                        String comment = displayList.get(position).getBean().getNickname() + ":" + displayList.get(position).getBean().getComment();
                        // isAuthor is true when the comment's username matches the current user, and it
                        // is passed to the comment menu.
                        boolean isAuthor = false;   //是否作者；
                        if (username.equals(displayList.get(position).getBean().getUsername())) {
                            isAuthor = true;
                        }
                        // The PlUtils is built with this comment's id, so the menu's reply or
                        // delete applies to that comment. It replaces any earlier plUtils.
                        plUtils = new PlUtils(PhotoDetailsTestActivity.this, itemId, displayList.get(position).getBean().getId(), itemTableName);
                        plUtils.showDefaultActionMenu(PhotoDetailsTestActivity.this, comment, displayList.get(position).getBean().getComment(), isAuthor);
                        break;
                    case R.id.comment_icon:    //评论
                    case R.id.footer_layout:
                    case R.id.mRela_ping:
                        // Built without a comment id, so the popup posts a top-level comment on
                        // the post.
                        plUtils = new PlUtils(PhotoDetailsTestActivity.this, itemId, itemTableName);
                        plUtils.showPopup(PhotoDetailsTestActivity.this);
                        break;
                    case R.id.mImage_gift:    //打赏
                        showAwardDialog();
                        break;
                    case R.id.avatar:    //作者头像
                        Intent mIntent = new Intent(PhotoDetailsTestActivity.this, PersonalActivity.class);
                        mIntent.putExtra("authorId", displayList.get(position).getBean().getAuthorId());
                        openActivity(mIntent);
                        break;
                    case R.id.share_icon:   //分享
                        if (shareMode == 0) {
                            // Static share fields are filled before the popup opens. The share
                            // card uses shareUrl, shareCard and every image URL.
                            ShareUtils.pendingShareId = (itemId);
                            ShareUtils.pendingShareContent = (itemTableName);
                            MyConstants.shareType = 0;
                            PopupWindowUtils.getInstance().showShareCardPopup(PhotoDetailsTestActivity.this, shareUrl, "动态详情", shareCard, photoUrls);
                        } else {
                            PopupWindowUtils.getInstance().showSaveDialog(PhotoDetailsTestActivity.this);
                        }
                        break;
                    case R.id.photo_image:   //显示或隐藏顶部和底部栏
                        // Hides or shows both bars together and records the new state.
                        if (barsVisible) {
                            animateSlideFromTop(false, cl_top);
                            animateSlideFromBottom(false, cl_bottom);
                            barsVisible = false;
                        } else {
                            animateSlideFromTop(true, cl_top);
                            animateSlideFromBottom(true, cl_bottom);
                            barsVisible = true;
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        mRecyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                // Loads the next page only when the list has stopped scrolling. For example, with
                // a total of 25 and 10 loaded, the list holds 3 images + like + count + 10
                // comments + collection = 16 rows; a last visible position of 15 matches, so
                // pageNo becomes 2.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //最后一个可见的 ITEM
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    //还有数据

                    if (commentTotal > commentBeans.size()) {
                        //滑动到底部
                        if (!loadingMore && displayList.size() == lastVisibleItem + 1) {
                            //开始上拉加载时
                            loadingMore = true;
                            pageNo++;
                            loadComments();
                        }
                    }
                }
            }
        });
        mRecyc.setOnScrollViewScrollToBottom(new MyRecyclerView.OnScrollToBottomListener() {
            @Override
            public void srollToBottom(int horizontal, int height, int oldhor, int oldheight) {
                // Any change in the height argument hides the bars if they are shown. This
                // callback never shows them again; only an image tap does.
                if (height > oldheight || height < oldheight) {
                    if (barsVisible) {
                        animateSlideFromTop(false, cl_top);
                        animateSlideFromBottom(false, cl_bottom);
                        barsVisible = false;
                    }
                }
            }
        });
    }

    public void animateSlideFromTop(boolean visible, View statusBar) {
        // The slide distance is the view's measured height. With a height of 120, hiding moves it
        // from 0 to -120, fully above its own top edge, while it fades from 1 to 0.1.
        int completePosition = statusBar.getMeasuredHeight();
        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation;
        if (visible) {
            translateAnimation = new TranslateAnimation(
                    0.0F, 0.0F, -completePosition, 0.0F);
            alphaAnimation = new AlphaAnimation(0.1F, 1F);
        } else {
            translateAnimation = new TranslateAnimation(
                    0.0F, 0.0F, 0.0F, -completePosition);
            alphaAnimation = new AlphaAnimation(1f, 0.1F);
        }
        translateAnimation.setDuration(300);
        alphaAnimation.setDuration(300);
        // false lets each child animation keep its own interpolator instead of sharing the set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Final visibility follows barsVisible, not the visible argument. The caller must
                // set barsVisible to match before the 300 ms end, as the click and scroll handlers
                // do.
                if (barsVisible) {
                    statusBar.setVisibility(View.VISIBLE);
                } else {
                    statusBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        statusBar.startAnimation(animationSet);
    }

    public void animateSlideFromBottom(boolean visible, View statusBar) {
        // Mirror of animateSlideFromTop with a positive offset, so the bar slides down past its
        // bottom edge when hidden and rises back when shown.
        int completePosition = statusBar.getMeasuredHeight();
        TranslateAnimation translateAnimation;
        AlphaAnimation alphaAnimation;
        if (visible) {
            translateAnimation = new TranslateAnimation(
                    0.0F, 0.0F, completePosition, 0.0F);
            alphaAnimation = new AlphaAnimation(0.1F, 1F);
        } else {
            translateAnimation = new TranslateAnimation(
                    0.0F, 0.0F, 0.0F, completePosition);
            alphaAnimation = new AlphaAnimation(1f, 0.1F);
        }
        translateAnimation.setDuration(300);
        alphaAnimation.setDuration(300);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (barsVisible) {
                    statusBar.setVisibility(View.VISIBLE);
                } else {
                    statusBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        statusBar.startAnimation(animationSet);
    }

    private void initPageContent() {
        // The lists must exist before initRecyclerView, because the adapter captures displayList
        // and the scroll listener reads commentBeans.
        displayList = new ArrayList<>();
        photoDetailBeans = new ArrayList<>();
        commentBeans = new ArrayList<>();
        loadingDialog = new LoadingDialog(PhotoDetailsTestActivity.this);
        loadingDialog.setMessage("请稍后");
        // Stays up until a loadDetails callback dismisses it.
        loadingDialog.show();
        initRecyclerView();

        share.setVisibility(View.VISIBLE);

        // The listener is set through a static method on PlUtils, not on the PlUtils instances
        // this class creates for each popup.
        PlUtils.setPingListener(new PlUtils.OnPlListener() {
            @Override
            public void onDeleted() {
                // After a deletion, comments restart from page 1 so the removed one disappears.
                reloadComments();
            }

            @Override
            public void onSend(PingBean pingBean) {
                submitPing(pingBean);
            }

            @Override
            public void onEmotionSelected() {
                // Opens the picker. onActivityResult hands the chosen image to the current
                // plUtils.
                openImagePicker();
            }
        });
    }


    /**
     * Fetches page pageNo (pageSize 10) and appends it to commentBeans. The first call comes from
     * loadDetails, and later calls come from paging and reloadComments.
     */
    public void loadComments() {
        RetrofitUtils.getFindService()
                .pageCommentsByBelongId(token, itemId, pageNo, pageSize, itemTableName)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<PlBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        // Only a load-more request advanced pageNo, so only then is it moved back,
                        // letting the next idle scroll request the same page again.
                        if (loadingMore) {
                            pageNo--;
                        }
                        // Cleared on failure too; otherwise no further page could ever be
                        // requested.
                        loadingMore = false;
                        LogU.logError("comment onFailed=" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(PlBean plBean) {
                        loadingMore = false;
                        if (plBean != null && plBean.getCode() == 200) {
                            // Total comes from the server, but the count row below shows how many
                            // comments are loaded. After the first page of 25, it holds 10.
                            commentTotal = plBean.getResult().getTotal();
                            List<PlBean.ResultBean.RecordsBean> records = plBean.getResult().getRecords();
                            if (records != null && records.size() > 0) {
                                for (int i = 0; i < records.size(); i++) {
                                    commentBeans.add(new PhotoDetailBean(records.get(i)));
                                }
                            }

                            if (commentBeans.size() > 0) {
                                commentCountBean = new PhotoDetailBean(commentBeans.size(), 2);
                            } else {
                                commentCountBean = new PhotoDetailBean(0, 2);
                                // The placeholder is created only when no comments are loaded.
                                // refreshDisplayList adds it in that case instead of comment rows.
                                placeholderBean = new PhotoDetailBean(0);
                            }

                            // Rebuilds the whole list on every page, so rows above the comments
                            // are re-added each time.
                            refreshDisplayList();
                        } else {
                            PhotoDetailsTestActivity.this.checkResponseCode(PhotoDetailsTestActivity.this, plBean.getCode());
                        }
                    }
                });
    }

    private void submitPing(PingBean pingBean) {
        RetrofitUtils.getFindService()
                .addComment(token, pingBean)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("onFailed=" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        if (noDataBean != null && noDataBean.getCode() == 200) {
                            // A successful post reloads from page 1, so the new comment appears
                            // where the server orders it.
                            reloadComments();
                        } else {
                            PhotoDetailsTestActivity.this.checkResponseCode(PhotoDetailsTestActivity.this, noDataBean.getCode());
                        }
                        // The server message is shown whether the post succeeded or not.
                        TToast.show(PhotoDetailsTestActivity.this, "" + noDataBean.getMessage());
                    }
                });
    }

    private void reloadComments() {
        // Reset before the request so loadComments appends page 1 onto an empty list.
        pageNo = 1;
        commentBeans.clear();
        loadComments();
    }


    public void showAwardDialog() {
        // Both callbacks are empty; the dialog receives the author, item and table and handles the
        // award itself.
        new AwardDialog(PhotoDetailsTestActivity.this, authorId, itemId, itemTableName, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {

            }
        }).showDialog();
    }

    /**
     * Row order: images, like row, count row, comments or placeholder, then collection row. The
     * image-index and paging logic rely on this order, with images first and the collection row
     * last.
     */
    private void refreshDisplayList() {
        //展示所有数据
        displayList.clear();
        if (photoDetailBeans != null && photoDetailBeans.size() > 0) {
            displayList.addAll(photoDetailBeans);
        }
        if (likeBean != null) {
            displayList.add(likeBean);
        }
        if (commentCountBean != null) {
            displayList.add(commentCountBean);
        }

        if (commentBeans != null && commentBeans.size() > 0) {
            displayList.addAll(commentBeans);
        } else {
            displayList.add(placeholderBean);
        }

        if (collectionBean != null) {
            displayList.add(collectionBean);
        }

        dataLoaded = true;
        // The list is rebuilt wholesale, so a full refresh is used rather than ranged
        // notifications.
        adapter.notifyDataSetChanged();
    }

    private void showShareMenu() {
        // With shareMode 1, only the save dialog is offered. Any other value fills the static
        // share fields and shows the share menu.
        if (shareMode == 1) {
            PopupWindowUtils.getInstance().showSaveDialog(this);
        } else {
            ShareUtils.pendingShareId = (itemId);
            ShareUtils.pendingShareContent = (itemTableName);
            MyConstants.shareType = 0;
            PopupWindowUtils.getInstance().showShareMenu(PhotoDetailsTestActivity.this, true, shareUrl, title, authorName, new PopupWindowUtils.OnPopupWindowClickListener() {
                @Override
                public void onOptionClick(String option) {
                    // Whichever option is chosen, the share-card popup opens with the same URL,
                    // card and images.
                    PopupWindowUtils.getInstance().showShareCardPopup(PhotoDetailsTestActivity.this, shareUrl, "动态详情", shareCard, photoUrls);
                }
            });
        }

    }

    /**
     * Adapts ImageLoaderUtils to the picker's ImageLoader interface for thumbnails.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String s, ImageView imageView) {
            ImageLoaderUtils.loadImageWithListener(context, imageView, s, 20);
        }
    };

    /**
     * Matched in onActivityResult to recognise the picker's result.
     */
    private int requestImageCode = 120;

    private void openImagePicker() {
        // Single selection: maxNum 1 is set in the builder and again on the built config.
        ImgSelConfig config = new ImgSelConfig.Builder(loader).multiSelect(true)
                .btnBgColor(Color.parseColor("#FF6781"))
                .title("")
                .needCamera(true)
                .maxNum(1)
                .build();
        config.maxNum = 1;
        // The picker activity is handed this activity through a static field before it starts.
        ImgSelActivity.callerActivity = this;
        ImgSelActivity.start(this, config, requestImageCode, "photo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestImageCode && resultCode == RESULT_OK && data != null) {
            // The picker returns its chosen paths under "result".
            List<String> pathList = data.getStringArrayListExtra("result");
            if (pathList.size() > 0) {
                if (plUtils != null) {
                    // plUtils is the most recently created PlUtils. Without one, the picked image
                    // is dropped.
                    plUtils.uploadFirstImage(pathList, null);
                }
            }
        }
    }

    /**
     * Deletes the whole post. The deleting dialog is dismissed on both outcomes.
     */
    private void deleteDynamic(String id, String table) {
        RetrofitUtils.getFindService()
                .deleteDynamic(token, id, table)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                        TToast.show(PhotoDetailsTestActivity.this, "" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        if (deleteDialog != null) {
                            deleteDialog.dismiss();
                        }
                        if (noDataBean.getCode() == 200) {
                            // On success a sticky MessageRefresh(2) is posted before the screen
                            // closes, so subscribers registered later still see it.
                            EventBus.getDefault().postSticky(new MessageRefresh(2));
                            finish();
                        } else {
                            PhotoDetailsTestActivity.this.checkResponseCode(PhotoDetailsTestActivity.this, noDataBean.getCode());
                        }
                    }
                });
    }

    /**
     * Both checks run before the switch. Every listed view except title_back is redirected to
     * login until a token exists, and is ignored until the list has loaded.
     */
    @OnClick({R.id.title_back, R.id.share, R.id.cl_tip, R.id.more, R.id.photoDetails_cl_bottom})
    public void onViewClick(View v) {
        if (v.getId() == R.id.title_back) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(token)) {
            ToolsUtil.toLogin(this);
            return;
        }
        if (!dataLoaded) {
            return;
        }
        switch (v.getId()) {
            case R.id.share:   //更多
                // Ignored when the post has no image rows. isFastDoubleClick drops rapid repeat
                // taps so the menu opens once.
                if (photoDetailBeans != null && photoDetailBeans.size() > 0) {
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    showMoreMenu();
                }
                break;
            case R.id.cl_tip:
                cl_tip.setVisibility(View.GONE);
                break;

            case R.id.more:
            // The bottom bar and the more button both open a top-level comment popup.
            case R.id.photoDetails_cl_bottom:
                plUtils = new PlUtils(PhotoDetailsTestActivity.this, itemId, itemTableName);
                plUtils.showPopup(PhotoDetailsTestActivity.this);
                break;
        }
    }

    private void showMoreMenu() {
        // menu, color and drawable are parallel lists read by index. Each entry needs one value in
        // all three, in the same order.
        List<String> menu = new ArrayList<>();
        List<String> color = new ArrayList<>();
        //标题
        menu.add(authorName + " ：" + title);
        color.add("black");
        //分享
        menu.add("分享动态");
        color.add("black");
        //如果是自己的删除动态
        if (username.equals(authorUsername)) {
            menu.add("删除");
        } else {  //否则就是举报
            menu.add("举报");
        }
        color.add("red");

        List<Drawable> drawable = new ArrayList<>();
        drawable.add(getResources().getDrawable(R.drawable.ic_attention_detail_menu));
        drawable.add(getResources().getDrawable(R.drawable.ic_send_menu));
        if (username.equals(authorUsername)) {
            drawable.add(getResources().getDrawable(R.drawable.ic_detele_menu));
        } else {
            drawable.add(getResources().getDrawable(R.drawable.ic_trend_menu_report));
        }

        //底部弹框
        new MainDialog(PhotoDetailsTestActivity.this, menu, drawable, color, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                if (intent != null) {
                    // The tapped index comes back through onCancel. 0 is the title row and does
                    // nothing, 1 shares, 2 deletes or reports.
                    int position = intent.getIntExtra("position", 0);
                    switch (position) {
                        case 1:   //分享
                            showShareMenu();
                            break;
                        case 2:   //删除
                            // Rechecks the same condition used when building the menu, so the
                            // action always matches the label shown.
                            if (username.equals(authorUsername)) {   //相等
                                deleteDialog = new LoadingDialog(PhotoDetailsTestActivity.this);
                                deleteDialog.setMessage("删除中");
                                deleteDialog.show();
                                deleteDynamic(itemId, itemTableName);
                            } else {
                                showReportDialog(authorName + " ：" + title);    //举报
                            }
                            break;
                    }
                }
            }
        }).showDialog();
    }

    public void showReportDialog(String title) {
        // Uses the id and table name from loadDetails with report type 1. Before details load
        // these are unset, but onViewClick blocks the menu until then.
        ReportBean r = new ReportBean();
        r.setReportId(reportId);
        r.setReportType(1);      //举报类型
        r.setTableName(reportTableName);
        new ReportDialog(PhotoDetailsTestActivity.this, title, r).showDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is released after the superclass teardown.
        if (adapter != null) {
            adapter.destroyAd();
        }
    }
}
