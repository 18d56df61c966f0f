/*
 * Shows a vertically paged feed of videos from followed accounts, fetched 10 at a time from the
 * attention-videos endpoint, with one item filling the screen. The list, adapter and records exist
 * only when a stored token is non-empty at view creation. The scroll listener starts the player of
 * the snapped item when scrolling stops, reports play time, and loads the next page at the end.
 * Item clicks store videoId and tableName, which the like, award and comment calls then read. The
 * comment dialog, image selector and onActivityResult share commentUtils and rootView, so a picked
 * image is uploaded through the comment popup that asked for it.
 */
package com.fenrazo.weibo.fragment.vd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.ImgSelActivity;
import com.fenrazo.weibo.activity.video.MiniActivity;
import com.fenrazo.weibo.adapter.VdsItemAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PingBean;
import com.fenrazo.weibo.bean.VideoPlayBean;
import com.fenrazo.weibo.fragment.main.VdFragment;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.PlUtils;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ShareUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.dialog.AwardDialog;
import com.fenrazo.weibo.view.dialog.CommentDialog;
import com.fenrazo.weibo.view.imgsel.ImageLoader;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;
import com.fenrazo.weibo.view.myvideo.MyVideoPlay;
import com.fenrazo.weibo.view.myvideo.OnMyListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * vd-关注
 */
public class MainConcernedFragment extends BaseFragment {

    /**
     * Index in records of the item the list last settled on; the scroll listener compares it with
     * the newly snapped index to tell whether the page changed.
     */
    public int currentPosition = 0;
    public List<VideoPlayBean.ResultBean.RecordsBean> records;
    public PagerSnapHelper snapHelper;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public SmartRefreshLayout refreshLayout;
    /**
     * True while a page request is in flight, so the scroll listener does not start a second
     * load-more.
     */
    public boolean loading;
    /**
     * total is the server's item count; page is the next page to request, starting at 1 and
     * advancing only when a non-empty page arrives.
     */
    public int total, page = 1;
    public LinearLayout emptyLayout;
    public Button vdButton;
    public VdsItemAdapter adapter;
    public String token;
    /**
     * videoId and tableName belong to the most recently clicked item, and requestLike and
     * showAwardDialog read them instead of taking them as arguments.
     */
    public String videoId;
    public String tableName;
    public String authorName;
    public String username;
    /**
     * Request code for the image selector; onActivityResult sends results with any other code to
     * the Tencent handlers.
     */
    public int requestCode = 0x78;//图片请求码
    /**
     * Replaced each time the comment dialog's onCancel fires, so it always refers to the latest
     * comment action.
     */
    public PlUtils commentUtils;//内容评论
    /**
     * Root view of the open comment dialog, used as the anchor for PlUtils popups and image
     * uploads.
     */
    public View rootView;
    public MyBaseUIlistener qqListener;

    public MainConcernedFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_vd_tab_item, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        vdButton = view.findViewById(R.id.button);
        refreshLayout = view.findViewById(R.id.refresh);
        emptyLayout = view.findViewById(R.id.ll_empty_video);

        // The stored username is compared later with a comment's author to tell whether the
        // comment is the user's own.
        username = SPreferencesUtils.getPreference(view.getContext(), "username", "").toString();
        token = SPreferencesUtils.getToken(view.getContext()).toString();
        // Without a token, no records list, snap helper or adapter is created, and the fields stay
        // null.
        if (!TextUtils.isEmpty(token)) {
            initRecyclerView();
        }
        vdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pauses playback and asks the parent VdFragment to switch to its video tab;
                // nothing happens when the parent is of another type.
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null && parentFragment instanceof VdFragment) {
                    Jzvd.goOnPlayOnPause();//暂停播放
                    ((VdFragment) parentFragment).showVideoTab();
                }
            }
        });
        refreshLayout.setNestedScrollingEnabled(true);//支持嵌套滚動功能
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));//設置刷新頭部
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads from page 1 only once the list exists; the header is dismissed after
                // 1500 ms whatever the request does.
                if (records != null) {
                    records.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    loadVideos();
                }
                refreshLayout.finishRefresh(1500);
            }
        });
        uploadLog("2");
        initListeners();
        // The first page is requested every time the view is created.
        loadVideos();
        return view;
    }

    /**
     * 图片选择器的图片加载
     */
    public ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.loadImageWithListener(context, imageView, path, 20);
        }
    };

    /**
     * 打开图片选择器
     */
    public final void openImageSelector() {
        // The selector allows one image, with the camera offered; maxNum is also set on the built
        // config directly.
        ImgSelConfig config = new ImgSelConfig.Builder(imageLoader)
                .multiSelect(true)
                .btnBgColor(Color.parseColor("#FF6781"))
                .title("")
                .needCamera(true)
                .maxNum(1)
                .build();
        config.maxNum = 1;
        // The static callerActivity is set before start so the selector can reach the hosting
        // activity.
        ImgSelActivity.callerActivity = getFragmentActivity();
        ImgSelActivity.start(getFragmentActivity(), config, requestCode, "photo");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data for this fragment's request code is handled here;
        // everything else, including a cancelled pick, goes to Tencent so QQ callbacks reach
        // qqListener.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("result");
            // The image is uploaded only if a comment popup has already created commentUtils.
            if (pathList.size() > 0 && adapter != null) {
                if (commentUtils != null) {
                    commentUtils.uploadFirstImage(pathList, rootView);
                }
            }
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
            Tencent.handleResultData(data, qqListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen reports the current play time and pauses the player.
        pausePlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns the player in the holder of the item PagerSnapHelper has centred, or null. When the
     * list is not ready, it shows the empty layout as a side effect. An index past the end of
     * records also yields null. Any exception during the lookup is logged, and the method returns
     * null.
     */
    public MyVideoPlay getCurrentVideoPlay() {
        try {
            if (layoutManager != null && snapHelper != null && recyclerView != null
                    && records != null && records.size() > 0) {
                // findSnapView can return null when nothing is laid out; the catch below then
                // turns the failed lookup into a null result.
                View snapView = snapHelper.findSnapView(layoutManager);
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                int layoutPosition = recyclerView.getChildLayoutPosition(snapView);
                if (layoutPosition >= records.size()) {
                    return null;
                }
                if (holder != null && holder instanceof VdsItemAdapter.ItemHolder) {
                    VdsItemAdapter.ItemHolder itemHolder = (VdsItemAdapter.ItemHolder) holder;
                    if (itemHolder.player != null) {
                        return itemHolder.player;
                    }
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogU.logError("vds_error=" + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * 恢复播放
     */
    public void resumePlayback() {
        // Resumes only when the record at currentPosition has a video URL; otherwise the list is
        // hidden and the empty layout shown.
        if (records != null && records.size() > 0) {
            MyVideoPlay player = getCurrentVideoPlay();
            if (player != null) {
                if (records.size() > currentPosition && !TextUtils.isEmpty(records.get(currentPosition).getVideoUrl())) {
                    player.goVdsOnPlayOnResume();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public final void hideSoftInput() {
        // Hides the keyboard by setting the window's soft input mode rather than calling the input
        // method manager.
        getFragmentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * 设置播放监听
     */
    public final void initListeners() {
        // qqListener is built here and handed to Tencent's result handlers in onActivityResult.
        qqListener = new MyBaseUIlistener(getFragmentActivity());
        // The video listener is static on MyVideoPlay, so this replaces any listener set
        // elsewhere, with callbacks that do nothing.
        MyVideoPlay.setOnVideoListener(new OnMyListener() {
            @Override
            public void onAutoCompletion() {}
            @Override
            public void onStatePlaying() {}
            @Override
            public void onStatePause() {}
            @Override
            public void onError() {}
        });
    }

    /**
     * 请求点赞/取消点赞
     *
     * @param position 列表位置
     * @param type     "1" 点赞, "0" 取消点赞
     */
    public final void requestLike(final int position, final String type) {
        RetrofitUtils.getCommonApi().likeDynamic(token, videoId, tableName, type)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean re) {
                        if (re != null && re.getCode() == 200) {
                            int star;
                            if (type.equals("0")) {//取消点赞
                                star = Integer.valueOf(records.get(position).getLikeNum()) - 1;
                            } else {
                                star = Integer.valueOf(records.get(position).getLikeNum()) + 1;
                            }
                            records.get(position).setStar("" + star);
                            records.get(position).setLikeType(type);
                            adapter.notifyItemChanged(position);
                            TToast.show(getFragmentActivity(), re.getMessage());
                        } else {
                            TToast.show(getFragmentActivity(), "点赞失败");
                            // Any non-200 code is passed on so an expired token can be handled.
                            handleTokenExpired(re.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("onFailed=" + e.getLocalizedMessage());
                    }
                });
    }

    /**
     * 初始化数据
     */
    public final void initRecyclerView() {
        // The adapter holds this same records list, so every later add, clear or remove must be
        // followed by an adapter notify.
        records = new ArrayList<>();
        // PagerSnapHelper makes each fling settle on exactly one item, and findSnapView returns
        // that item throughout this class.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        layoutManager = new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new VdsItemAdapter(getFragmentActivity(), records, token);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, int position) {
                // Every item action needs a login; without a token the user is sent to the login
                // screen.
                if (TextUtils.isEmpty(token)) {
                    ToolsUtil.toLogin(getFragmentActivity());
                    return;
                }
                // A second click arriving too soon after the first is dropped.
                if (ClickHelper.isFastDoubleClick()) return;

                VideoPlayBean.ResultBean.RecordsBean bean = records.get(position);
                // The clicked item's id and table are stored before the switch, because
                // requestLike, the award dialog and the comment dialog read them from these
                // fields.
                videoId = records.get(position).getId();
                tableName = bean.getTableName();

                int requireFlag = bean.getRequireFlag();

                switch (viewId) {
                    case R.id.top_layout://小窗口播放
                        // Opens MiniActivity with no extras.
                        startActivityWithAnim(getFragmentActivity(), new Intent(getFragmentActivity(), MiniActivity.class));
                        break;
                    case R.id.button_fav:
                        String likeType = records.get(position).getLikeType();
                        // A likeType of "1" means already liked, so the click unlikes; null, empty
                        // or any other value means like.
                        if (!TextUtils.isEmpty(likeType) && likeType.equals("1")) {
                            requestLike(position, "0");//取消点赞
                        } else {
                            requestLike(position, "1");//点赞
                        }
                        break;
                    case R.id.button_comment:
                        authorName = records.get(position).getAuthorUsername();
                        String enshrineType = records.get(position).getEnshrineType();//收藏码
                        showCommentDialog(getFragmentActivity(), videoId, tableName, position, enshrineType);
                        break;
                    case R.id.button_share:
                        // A requireFlag of 1 shows the save dialog instead of the share menu.
                        if (requireFlag == 1) {
                            PopupWindowUtils.getInstance().showSaveDialog(getFragmentActivity());
                        } else {
                            // The share target is stored in static fields and shareType reset to 0
                            // before the menu opens.
                            ShareUtils.pendingShareId = videoId;
                            ShareUtils.pendingShareContent = tableName;
                            MyConstants.shareType = 0;

                            PopupWindowUtils.getInstance().showShareMenu(getActivity(), false, records.get(position).getShareUrl(),
                                    records.get(position).getTitle(), records.get(position).getAuthorUsername(), null);
                        }
                        break;
                    case R.id.fav_menu:
                        // The award goes to the clicked item's author id.
                        showAwardDialog(bean.getAuthorId());
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Gets the view that is currently aligned
                View snapView = snapHelper.findSnapView(layoutManager);
                // No item is laid out yet, so there is nothing to play or report.
                if (snapView == null) return;
                int position = recyclerView.getChildAdapterPosition(snapView);
                // Reject requests when data is cleared
                if (records.size() <= position) return;

                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // When scrolling stops, the parent's tip is hidden before playback is
                        // handled.
                        VdFragment fragment = (VdFragment) getParentFragment();
                        if (fragment != null) {
                            fragment.hideTip();
                        }
                        // A record without a video URL stops all players but still becomes the
                        // current position.
                        if (position < records.size() && TextUtils.isEmpty(records.get(position).getVideoUrl())) {
                            currentPosition = position;
                            Jzvd.releaseAllVideos();
                        } else {
                            // Loads more only when idle on the last record with no request in
                            // flight and the server holds another page. position > 0 keeps a
                            // one-item list from triggering it.
                            if (!loading && records.size() == (position + 1) && (page - 1) * 10 < total) {
                                if (position > 0) {
                                    loadVideos();
                                }
                            }
                            // Only a real page change releases every player, reports the new
                            // item's player time under the new record's id, and starts it.
                            if (currentPosition != position) {
                                Jzvd.releaseAllVideos();

                                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                                if (holder != null && holder instanceof VdsItemAdapter.ItemHolder) {
                                    VdsItemAdapter.ItemHolder itemHolder = (VdsItemAdapter.ItemHolder) holder;
                                    if (itemHolder.player != null) {
                                        long videoTime = itemHolder.player.getVideoTime();
                                        adapter.reportPlayTime(records.get(position).getId(), (int) videoTime);
                                        itemHolder.player.startVideo();
                                    }
                                }
                            }
                            // Updated even when nothing switched, so a second idle on the same
                            // item does not restart its video.
                            currentPosition = position;
                        }
                        break;
                    // When a drag begins, the play time of the item being left is reported, but
                    // only if its player has a data source.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        if (position < records.size() && TextUtils.isEmpty(records.get(position).getVideoUrl())) {
                        } else {
                            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(snapView);
                            if (holder != null && holder instanceof VdsItemAdapter.ItemHolder) {
                                VdsItemAdapter.ItemHolder itemHolder = (VdsItemAdapter.ItemHolder) holder;
                                if (itemHolder.player.jzDataSource != null
                                        && records != null
                                        && records.size() > 0) {
                                    if (position < records.size()) {
                                        int videoTime = itemHolder.player.getVideoTime();
                                        adapter.reportPlayTime(records.get(position).getId(), videoTime);
                                    }
                                }
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {

            }
        });
    }

    /**
     * 获取视频内容
     */
    public final void loadVideos() {
        // Cleared in both callbacks, so a failed request does not block later load-more.
        loading = true;
        // Asks for page `page` with 10 items and appends the result to records. Callers that
        // want a fresh list clear records and go back to page 1 first, as the refresh listener
        // and removeAuthorVideos do.
        RetrofitUtils.getVideoApi().getAttentionVideos(token, page, 10)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<VideoPlayBean>() {
                    @Override
                    public void onSuccess(VideoPlayBean result) {
                        loading = false;
                        // Any code other than 200 leaves records, page and the views unchanged.
                        if (result.getCode() == 200) {
                            // total is refreshed from every successful response and drives the
                            // load-more check.
                            total = result.getResult().getTotal();

                            List<VideoPlayBean.ResultBean.RecordsBean> newRecords = result.getResult().getRecords();
                            if (newRecords != null && newRecords.size() > 0) {
                                // page counts pages the server returned, not records kept. For
                                // example, a page of 10 with 2 URL-less items adds 8 records and
                                // still advances page by 1.
                                page++;
                                for (int i = 0; i < newRecords.size(); i++) {
                                    // Records without a video URL are dropped, so the list holds
                                    // only playable items.
                                    if (!TextUtils.isEmpty(newRecords.get(i).getVideoUrl())) {
                                        records.add(newRecords.get(i));
                                    }
                                }
                                if (records.size() > 0) {
                                    emptyLayout.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    if (adapter != null)
                                        adapter.notifyDataSetChanged();
                                } else {
                                    recyclerView.setVisibility(View.GONE);
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // An empty page hides the list and shows the empty layout, even
                                // when earlier pages are already in records.
                                recyclerView.setVisibility(View.GONE);
                                emptyLayout.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        loading = false;
                        LogU.logError("video onFailed=" + e.getLocalizedMessage());
                    }
                });
    }

    //刷新列表，或移除该作者的视频
    public void removeAuthorVideos(String authorId, boolean isRefresh) {
        if (isRefresh) {
            if (records != null) {
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadVideos();
            }
        } else {
            // The iterator's remove allows deleting during traversal without a
            // ConcurrentModificationException.
            Iterator<VideoPlayBean.ResultBean.RecordsBean> it = records.iterator();
            while (it.hasNext()) {
                VideoPlayBean.ResultBean.RecordsBean next = it.next();
                if (!TextUtils.isEmpty(next.getAuthorId())) {
                    if (next.getAuthorId().equals(authorId)) {
                        it.remove();
                    }
                }
            }
            adapter.notifyDataSetChanged();
            // Once the last record is removed, the empty layout replaces the list.
            if (records.size() == 0) {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 打赏
     */
    public final void showAwardDialog(String authorBackId) {
        // The award targets the videoId and tableName of the last clicked item. onConfirm shows
        // the insufficient-balance toast, and onCancel shows the success toast.
        AwardDialog rewardDialog = new AwardDialog(getFragmentActivity(), authorBackId, videoId, tableName,
                new OnDialogListener() {
                    @Override
                    public void onConfirm(Intent intent) {//打赏余额不足
                        TToast.show(getFragmentActivity(), "打赏失败,余额不足");
                    }

                    @Override
                    public void onCancel(Intent intent) {//打赏成功
                        TToast.show(getFragmentActivity(), "打赏成功");
                    }
                });
        rewardDialog.showDialog();
    }

    /**
     * 内容评论弹窗dialog
     */
    public final void showCommentDialog(Context context, String id, String tableName, int position, String enshrineType) {
        // onConfirm carries the new comment count. onCancel with an intent opens the action menu
        // for a tapped comment; onCancel without one opens the popup for writing a new comment.
        CommentDialog commentDialog = new CommentDialog(context, token, id, tableName, authorName,
                enshrineType, new OnDialogListener() {
                    @Override
                    public void onConfirm(Intent intent) {
                        if (intent != null) {
                            // A missing "size" extra counts as 0 comments.
                            int size = intent.getIntExtra("size", 0);
                            records.get(position).setCommentNum("" + size);
                            adapter.setCommentCount(size);
                            hideSoftInput();
                        }
                    }

                    @Override
                    public void onCancel(Intent intent) {
                        if (intent != null) {
                            String commentId = intent.getStringExtra("Id");
                            String info = intent.getStringExtra("info");
                            String comment = intent.getStringExtra("comment");
                            String commentUser = intent.getStringExtra("username");
                            String sonId = intent.getStringExtra("sonId");

                            // A top-level comment builds PlUtils from the video id and comment id;
                            // a nested reply builds it from the comment id and sonId.
                            if (TextUtils.isEmpty(sonId)) {
                                commentUtils = new PlUtils(context, id, commentId, tableName);
                            } else {
                                commentUtils = new PlUtils(context, commentId, sonId, tableName);
                            }
                            // The last argument is true only when the comment's author matches the
                            // stored username; a null author gives false.
                            commentUtils.showActionMenu(context, rootView, info, comment, MainConcernedFragment.this.username.equals(commentUser));
                        } else {
                            commentUtils = new PlUtils(context, id, tableName);
                            commentUtils.showCommentPopup(context, rootView);
                        }
                    }
                });
        // rootView is captured before the dialog shows, so the popups and image uploads have an
        // anchor.
        rootView = commentDialog.getRootView();

        commentDialog.showDialog();
        // The listener is static and replaced each time a dialog opens, and each version calls
        // back into that dialog. onEmotionSelected opens the image selector, and the picked image
        // returns through onActivityResult to commentUtils.
        PlUtils.setPingListener(new PlUtils.OnPlListener() {
            @Override
            public void onDeleted() {
                LogU.logDebug("onDelListener");
                if (commentDialog != null) {
                    commentDialog.updateComment();
                }
            }

            @Override
            public void onSend(PingBean pingBean) {
                if (commentDialog != null) {
                    commentDialog.showUpDialog(pingBean);
                }
            }

            @Override
            public void onEmotionSelected() {
                openImageSelector();
            }
        });
    }

    /**
     * Reports play time only while the player is playing, then pauses through the static Jzvd
     * call. With no records, no adapter or no player, the empty layout is shown instead.
     */
    public void pausePlayback() {
        if (records != null && records.size() > 0 && adapter != null) {
            MyVideoPlay player = getCurrentVideoPlay();
            if (player != null) {
                if (records.size() > currentPosition && !TextUtils.isEmpty(records.get(currentPosition).getVideoUrl())) {
                    if (player.isPlay()) {
                        long videoTime = player.getVideoTime();
                        adapter.reportPlayTime(records.get(currentPosition).getId(), (int) videoTime);
                    }
                    Jzvd.goOnPlayOnPause();
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
