/*
 * Shows a vertical list of videos in a RecyclerView where a PagerSnapHelper settles on one item at
 * a time, and plays that item. initView builds the list, and loadVideos appends pages into the
 * items list that the adapter also holds. The scroll listener reports watch time when a drag
 * starts. When scrolling stops it requests the next page at the last item, releases all players
 * and starts the snapped one. Item clicks open the pay, reward, comment and share dialogs, which
 * read videoId and tablename set just before. Images picked for comments come back through
 * onActivityResult, and other results go to the Tencent SDK.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jzvd.Jzvd;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.ImgSelActivity;
import com.fenrazo.weibo.activity.video.MiniActivity;
import com.fenrazo.weibo.adapter.VideoItemAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.Item;
import com.fenrazo.weibo.bean.PingBean;
import com.fenrazo.weibo.bean.VideoPlayBean;
import com.fenrazo.weibo.fragment.main.VdFragment;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.MyBaseUIlistener;
import com.fenrazo.weibo.utils.NetUtils;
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
import com.fenrazo.weibo.view.dialog.PayDialog;
import com.fenrazo.weibo.view.imgsel.ImageLoader;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;
import com.fenrazo.weibo.view.myvideo.MyVideoPlayers;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainVideoFragment extends BaseFragment {

    public static final String TAG = MainVideoFragment.class.getSimpleName();
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public Unbinder unbinder;
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;
    public VideoItemAdapter adapter;
    public String userId, username;
    /**
     * currentPosition is the adapter position whose player was last started by the scroll
     * listener. page is the next page number to request; it starts at 1 and is reset to 1 on
     * pull-to-refresh.
     */
    public int currentPosition = 0, lastPosition = 0, page = 1;
    public String token, identification;
    public static int counter = 0;
    public List<Item> items;
    /**
     * 视频评论界面部分
     */
    public String videoId, tablename, authorUsername;
    /**
     * Set before each list request and cleared in onSuccess or onFailed. While it is true, reaching
     * the last item does not request another page.
     */
    public boolean loading;

    /**
     * Tags the image picker launch, so onActivityResult can tell a picked image apart from results
     * meant for the Tencent SDK.
     */
    public int requestCode = 120;
    public MyBaseUIlistener uiListener;
    public PlUtils plUtils;
    /**
     * Root view of the most recently opened comment dialog. PlUtils popups and menus anchor to it,
     * and an uploaded picker image is attached to it.
     */
    public View commentView;


    public static boolean flag = false;

    public ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.loadImageWithListener(context, imageView, path, 20);
        }
    };
    /**
     * Total record count from the last successful list response with code 200.
     */
    public int total;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        this.userId = SPreferencesUtils.getToken(view.getContext()).toString();
        this.username = SPreferencesUtils.getPreference(view.getContext(), "username", "").toString();
        this.token = SPreferencesUtils.getDeviceId(view.getContext()).toString();
        LogU.logWarn("MainVideoFragment       onCreateView");
        // The creation time in milliseconds, as text, is stored in preferences and sent with every
        // list request. It is also given to the adapter, so one value covers this view's lifetime.
        this.identification = String.valueOf(new Date().getTime());
        SPreferencesUtils.putPreference(view.getContext(), "identification", identification);

        uploadLog("1");
        // initView needs the views bound by ButterKnife.bind just above, so it must run after it.
        initView();
        initUiListener();
        loginCheckEnabled = true;
        return view;
    }

    /**
     * Must run after initView has created the adapter. An empty userId shows the logout popup
     * instead of handling the click. ClickHelper filters fast double taps.
     */
    public final void initAdapterListener() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, int position) {
                if (TextUtils.isEmpty(userId)) {
                    ToolsUtil.showLogoutPopup(getFragmentActivity());
                } else {
                    if (!ClickHelper.isFastDoubleClick()) {
                        Item item = items.get(position);
                        // videoId and tablename are kept in fields, not passed on, because
                        // showPayDialog and showAwardDialog read them. They keep these values
                        // until the next item click.
                        videoId = items.get(position).getId();
                        tablename = items.get(position).getTablename();
                        int requireFlag = items.get(position).isRequireFlag();
                        switch (viewId) {
                            case R.id.tv_vip_label:
                                // The VIP label opens the pay dialog.
                                showPayDialog();
                                break;
                            case R.id.iv_more:
                                showAwardDialog(item.getAuthorId());
                                break;
                            case R.id.hc_cb_comment:
                                authorUsername = items.get(position).getAuthorUsername();
                                String enshrineType = items.get(position).getEnshrineType();
                                showCommentDialog(getFragmentActivity(), videoId, tablename, position, enshrineType);
                                break;
                            case R.id.iv_share:
                                // When requireFlag is 1 the save dialog is shown in place of the
                                // share menu.
                                if (requireFlag == 1) {
                                    PopupWindowUtils.getInstance().showSaveDialog(getFragmentActivity());
                                } else {
                                    // The item's id and tablename are written to static ShareUtils
                                    // fields, and shareType is set to 0 on MyConstants, before the
                                    // share menu opens.
                                    ShareUtils.pendingShareId = videoId;
                                    ShareUtils.pendingShareContent = tablename;
                                    MyConstants.shareType = 0;
                                    PopupWindowUtils.getInstance().showShareMenu(getActivity(), false, items.get(position).getShareUrl(), items.get(position).getTitle(), items.get(position).getAuthorUsername(), null);
                                }
                                break;
                            case R.id.tv_tag_label:
                            case R.id.tv_tag_label_write:
                                startActivityWithAnim(getFragmentActivity(), new Intent(getFragmentActivity(), MiniActivity.class));
                                break;
                        }
                    }
                }
            }
        });
    }

    /**
     * All the work happens in onScrollStateChanged, and onScrolled does nothing. If no view is
     * snapped, for example while the list is empty, the callback returns at once.
     */
    public final void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                View snapView = snapHelper.findSnapView(layoutManager);
                if (snapView == null) {
                    return;
                }
                int position = recyclerView.getChildAdapterPosition(snapView);
                switch (newState) {
                    // When a drag starts, the snapped item is the one being left, so its played
                    // time is uploaded for that item's id. Only positions 1 through size-1 pass
                    // the check, so position 0 is never reported here.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(snapView);
                        if (viewHolder != null && viewHolder instanceof VideoItemAdapter.ItemHolder) {
                            MyVideoPlayers videoItemPlayer = ((VideoItemAdapter.ItemHolder) viewHolder).videoPlayer;
                            if (videoItemPlayer.jzDataSource != null) {
                                if (items != null) {
                                    if (items.size() > 0) {
                                        if (position < items.size() && position > 0) {
                                            // getVideoTime already returns an int, which is
                                            // uploaded as it is.
                                            int videoTime = videoItemPlayer.getVideoTime();
                                            adapter.uploadPlayBehavior(items.get(position).getId(), videoTime);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The loading flag stops a second request for the same page. Example: with
                        // 10 items, settling on position 9 gives size 10 == 9 + 1, so page 2 is
                        // requested. position > 0 means a list of one item never pages from here.
                        if (!loading) {
                            if (items.size() == position + 1) {
                                if (position > 0) {
                                    loadVideos();
                                }
                            }
                        }
                        VdFragment vdFragment = (VdFragment) getParentFragment();
                        if (vdFragment != null) {
                            vdFragment.hideTip();
                        }

                        // Players change only when the snapped position differs from the last one
                        // started. Settling back on the same item after a short drag does not
                        // restart it.
                        if (currentPosition != position) {
                            Jzvd.releaseAllVideos();
                            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(snapView);
                            if (childViewHolder != null && childViewHolder instanceof VideoItemAdapter.ItemHolder) {
                                MyVideoPlayers videoItemPlayer = ((VideoItemAdapter.ItemHolder) childViewHolder).videoPlayer;
                                if (videoItemPlayer != null) {
                                    videoItemPlayer.startVideo();
                                }
                            }
                            currentPosition = position;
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
     * Allows a single image: maxNum 1 is set both through the builder and directly on the config.
     * The result returns with requestCode 120 and is handled in onActivityResult.
     */
    public final void openImagePicker() {
        ImgSelConfig config = new ImgSelConfig.Builder(imageLoader)
                .multiSelect(true)
                .btnBgColor(Color.parseColor("#FF6781"))
                .title("")
                .needCamera(true)
                .maxNum(1)
                .build();
        config.maxNum = 1;
        ImgSelActivity.callerActivity = getFragmentActivity();
        ImgSelActivity.start(getFragmentActivity(), config, requestCode, "photo");
    }

    /**
     * Returns the player of the snapped item. It returns null when the list views are not set up,
     * when the snapped layout position is past the end of items, or when the holder is not an
     * ItemHolder. Any exception is logged and gives null.
     */
    public MyVideoPlayers getCurrentPlayer() {
        try {
            MyVideoPlayers player = null;
            if (layoutManager != null && snapHelper != null && mRecyclerView != null) {
                View snapView = snapHelper.findSnapView(layoutManager);
                RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(snapView);
                int childLayoutPosition = mRecyclerView.getChildLayoutPosition(snapView);
                if (childLayoutPosition >= items.size()) {
                    return null;
                }
                int itemViewType = childViewHolder.getItemViewType();
                if (childViewHolder != null && childViewHolder instanceof VideoItemAdapter.ItemHolder) {
                    player = ((VideoItemAdapter.ItemHolder) childViewHolder).videoPlayer;
                    if (player != null) {
                        return player;
                    }
                }
            }
        } catch (Exception e) {
            LogU.logError("video_error=" + e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * Does nothing when no player is snapped.
     */
    public void resumePlayer() {
        MyVideoPlayers currentPlayer = getCurrentPlayer();
        if (currentPlayer != null) {
            currentPlayer.goVideoOnPlayOnResume();
        }
    }

    /**
     * Called after a comment count update to keep the soft keyboard hidden.
     */
    public final void resizeSoftInput() {
        getFragmentActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    public final void initUiListener() {
        uiListener = new MyBaseUIlistener(getFragmentActivity());
    }

    /**
     * Requests page `page` with page size 10. New records are appended to the shared items list,
     * page moves on to the next one and the adapter is refreshed. A non-200 code is passed to
     * handleTokenExpired, and network failures are logged.
     */
    public final void loadVideos() {
        // Set before the request and cleared in both callbacks. This way the scroll listener
        // cannot start overlapping page requests.
        loading = true;
        RetrofitUtils.getVideoApiService().getVideoPlayList(userId, "ANDROID", "11", token, identification, page, 10)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<VideoPlayBean>() {
                    @Override
                    public void onSuccess(VideoPlayBean videoPlayBean) {
                        // Cleared before the code check, so a non-200 response also allows later
                        // paging.
                        loading = false;
                        if (videoPlayBean.getCode() == 200) {
                            total = videoPlayBean.getResult().getTotal();
                            List<VideoPlayBean.ResultBean.RecordsBean> records = videoPlayBean.getResult().getRecords();
                            if (records != null && records.size() > 0) {
                                // page moves on only when records came back. An empty page leaves
                                // page unchanged, so the next stop on the last item asks for the
                                // same page again.
                                page++;
                                for (int i = 0; i < records.size(); i++) {
                                    items.add(new Item(records.get(i)));
                                }
                                if (adapter != null) {
                                    // The adapter is handed the same list it already holds, and
                                    // notifyDataSetChanged redraws all rows.
                                    adapter.setItems(items);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            handleTokenExpired(videoPlayBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        loading = false;
                        LogU.logError("video onFailed=" + e.getLocalizedMessage());
                    }
                });
    }

    public final void initView() {
        // items is created before the network check, so later methods and the refresh listener
        // never see a null list. When offline, adapter, snapHelper and layoutManager stay null, no
        // scroll or click listeners are attached, and the methods that use them check for null.
        items = new ArrayList<>();
        boolean isOk = NetUtils.isConnected(getFragmentActivity());
        if (isOk) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(mRecyclerView);
            layoutManager = new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false);
            adapter = new VideoItemAdapter(getFragmentActivity(), items, userId, identification);
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.setLayoutManager(layoutManager);
            loadVideos();
            initAdapterListener();
            initScrollListener();
        } else {
            TToast.show(getFragmentActivity(), "网络未连接");
        }
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                boolean isNetwork = NetUtils.isConnected(getFragmentActivity());
                if (isNetwork) {
                    // Refresh empties the list, redraws and restarts from page 1 before loading.
                    items.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    page = 1;
                    loadVideos();
                } else {
                    TToast.show(getFragmentActivity(), "网络未连接");
                }
                // Ends the refresh header after 1500 ms, whether or not the request has finished.
                refreshLayout.finishRefresh(1500);
            }
        });
    }

    /**
     * Sets the attention type to "1" or "0" on every item whose authorId matches author. Only the
     * snapped item's attention button and label are shown or hidden right away. Example: the
     * author owns items 2 and 5 and item 5 is snapped; both items get the new type, but only item
     * 5's views change.
     */
    public void updateAttention(String author, boolean isAttention) {
        if (items != null && items.size() > 0 && adapter != null) {
            for (int i = 0; i < items.size(); i++) {
                Item item = items.get(i);
                if (item.getAuthorId().equals(author)) {
                    item.setAttentionType(isAttention ? "1" : "0");
                    if (layoutManager != null && snapHelper != null && mRecyclerView != null) {
                        View snapView = snapHelper.findSnapView(layoutManager);
                        RecyclerView.ViewHolder childViewHolder = mRecyclerView.getChildViewHolder(snapView);
                        if (childViewHolder instanceof VideoItemAdapter.ItemHolder && mRecyclerView.getChildAdapterPosition(snapView) == i) {
                            if (isAttention) {
                                item.setAttentionType("1");
                                ((VideoItemAdapter.ItemHolder) childViewHolder).attentionButton.setVisibility(View.GONE);
                                childViewHolder.itemView.findViewById(R.id.tv_attention_word).setVisibility(View.GONE);
                            } else {
                                item.setAttentionType("0");
                                ((VideoItemAdapter.ItemHolder) childViewHolder).attentionButton.setVisibility(View.VISIBLE);
                                childViewHolder.itemView.findViewById(R.id.tv_attention_word).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            Jzvd.goOnPlayOnPause();
        }
    }

    /**
     * The dialog gets the videoId and tablename set by the last item click.
     */
    public final void showAwardDialog(String authorId) {
        AwardDialog awardDialog = new AwardDialog(getFragmentActivity(), authorId, videoId, tablename, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {
                TToast.show(getFragmentActivity(), "打赏失败,余额不足");
            }

            @Override
            public void onCancel(Intent intent) {
                TToast.show(getFragmentActivity(), "打赏成功");
            }
        });
        awardDialog.showDialog();
    }

    public final void showCommentDialog(Context context, String videoId, String tablename, int position, String enshrineType) {
        // onConfirm carries the new comment count in the "size" extra. It stores the count on the
        // item at position and in the adapter, then hides the keyboard.
        CommentDialog dialog = new CommentDialog(context, userId, videoId, tablename, authorUsername, enshrineType, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {
                if (intent != null) {
                    int size = intent.getIntExtra("size", 0);
                    Item item = items.get(position);
                    item.setPingnum("" + size);
                    adapter.setCommentCount(size);
                    resizeSoftInput();
                }
            }

            @Override
            public void onCancel(Intent intent) {
                if (intent != null) {
                    String commentId = intent.getStringExtra("Id");
                    String info = intent.getStringExtra("info");
                    String comment = intent.getStringExtra("comment");
                    String username = intent.getStringExtra("username");
                    String sonId = intent.getStringExtra("sonId");
                    // A reply targets sonId when it is present; otherwise it targets the comment
                    // Id.
                    if (TextUtils.isEmpty(sonId))
                        plUtils = new PlUtils(context, videoId, commentId, tablename);
                    else
                        plUtils = new PlUtils(context, videoId, sonId, tablename);
                    // isEqual is true when the comment's username matches the logged-in username
                    // from preferences, and showActionMenu receives it.
                    boolean isEqual = MainVideoFragment.this.username.equals(username);
                    plUtils.showActionMenu(context, commentView, info, comment, isEqual);
                } else {
                    // A cancel without an intent opens the popup for writing a new comment on the
                    // video.
                    plUtils = new PlUtils(context, videoId, tablename);
                    plUtils.showCommentPopup(context, commentView);
                }
            }
        });
        // The root view is captured before showing, so PlUtils popups and image uploads can anchor
        // to this dialog.
        commentView = dialog.getRootView();
        dialog.showDialog();
        // The listener is static on PlUtils and is replaced each time a comment dialog opens, so
        // deletions, sends and image requests reach this newest dialog.
        PlUtils.setPingListener(new PlUtils.OnPlListener() {
            @Override
            public void onDeleted() {
                LogU.logDebug("onDelListener");
                if (dialog != null) {
                    dialog.updateComment();
                }
            }

            @Override
            public void onSend(PingBean pingBean) {
                if (dialog != null) {
                    dialog.showUpDialog(pingBean);
                }
            }

            @Override
            public void onEmotionSelected() {
                openImagePicker();
            }
        });
    }

    /**
     * Uses the videoId and tablename from the last item click. Cancelling the dialog restarts the
     * snapped player.
     */
    public final void showPayDialog() {
        PayDialog payDialog = new PayDialog(getFragmentActivity(), userId, videoId, tablename, -1);
        payDialog.showDialog();
        payDialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                MyVideoPlayers currentPlayer = getCurrentPlayer();
                if (currentPlayer != null) {
                    currentPlayer.startVideo();
                }
            }
        });
    }

    /**
     * Uploads the played time for the item at currentPosition, which is the last one started by
     * the scroll listener. The long is cast to int, and then play is paused.
     */
    public void savePlayProgress() {
        if (items != null && items.size() > 0 && adapter != null) {
            MyVideoPlayers currentPlayer = getCurrentPlayer();
            if (currentPlayer != null) {
                long videoTime = currentPlayer.getVideoTime();
                adapter.uploadPlayBehavior(items.get(currentPosition).getId(), (int) videoTime);
                Jzvd.goOnPlayOnPause();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogU.logDebug("requestCode=" + requestCode + ",resultCode=" + resultCode);
        // Only a successful picker result with data goes to the comment upload, and only when
        // adapter and plUtils exist. A cancelled picker, or any other request, falls through to
        // the Tencent SDK with uiListener.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && data != null) {
            List<String> result = data.getStringArrayListExtra("result");
            if (result.size() > 0) {
                if (adapter != null && plUtils != null) {
                    plUtils.uploadFirstImage(result, commentView);
                }
            }
        } else {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
            Tencent.handleResultData(data, uiListener);
        }
    }

    /**
     * Clears the bound views and releases all video players.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pauses the playing video when the fragment is no longer visible.
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
