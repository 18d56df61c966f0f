/*
 * Shows the paged comment list for one video item passed in as the Parcelable argument
 * "resultBean", and handles posting comments and replies, attaching an image and toggling the
 * favorite icon. onCreateView binds the views, reads the login token and username from
 * preferences, copies the id, table name, collection flag and author from the bean, wires the
 * listeners in initViews, then calls refresh. refresh resets the paging state and calls
 * loadComments, which appends each page to commentList (the same list DynamicPlAdapter displays)
 * and posts the server total on EventBus. Pull-to-refresh, a deletion and a successful send all go
 * through refresh, while scrolling to the bottom requests the next page.
 */
package com.fenrazo.weibo.fragment.find;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.ImgSelActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.adapter.DynamicPlAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.DetailsBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PingBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.message.MessageVidos;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.PlUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.view.dialog.SubSuccessDialog;
import com.fenrazo.weibo.view.imgsel.ImageLoader;
import com.fenrazo.weibo.view.imgsel.ImgSelConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoCommentFragment extends BaseFragment {

    @BindView(R.id.recyc)
    RecyclerView mRecyc;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;

    @BindView(R.id.note)
    LinearLayout mNote;

    @BindView(R.id.mImage_collect)
    ImageView mImage_collect;

    @BindView(R.id.mImage_brow)
    ImageView mImage_brow;

    private String token;
    private String currentUsername;//当前登录用户名称,取自于共享配置文件
    private DynamicPlAdapter adapter;
    /**
     * This exact list instance is handed to DynamicPlAdapter, so it is only cleared or appended in
     * place and followed by notifyDataSetChanged; reassigning it would leave the adapter showing a
     * stale list.
     */
    private List<PlBean.ResultBean.RecordsBean> commentList = new ArrayList<>();
    private DetailsBean.ResultBean resultBean;
    private PlUtils plUtils;
    private String dynamicId;
    private String tableName;

    private String collectionType;//收藏类型，0未收藏，1收藏

    private Unbinder unbinder;
    /**
     * Number of replies across all loaded pages; it is added to commentList.size() when deciding
     * whether more pages remain.
     */
    private int commentSonCount;
    private int page = 1;
    /**
     * True while a page request is in flight; the bottom-scroll listener checks it so two pages
     * are never requested at once.
     */
    private boolean loading;
    private int pageSize = 10;

    /**
     * Tags the image-selector launch; onActivityResult handles only results carrying this same
     * code.
     */
    private int requestCode = 120;
    /**
     * Handed to the image selector config so its thumbnails are drawn through ImageLoaderUtils.
     */
    private ImageLoader imageLoader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            ImageLoaderUtils.loadImageWithListener(context, imageView, path, 20);
        }
    };

    private String authorUsername;
    /**
     * Last count reported by the server, compared against loaded comments plus replies to decide
     * whether to page further.
     */
    private int total;

    //点击事件
    @OnClick({R.id.mImage_brow, R.id.mImage_collect, R.id.note,R.id.comment})
    public void onViewClick(View view) {
        // Without a token every click goes to the login screen instead of acting.
        if (TextUtils.isEmpty(token)) {
            ToolsUtil.toLogin(getFragmentActivity());
        } else {
            // Taps arriving too soon after the previous one are dropped.
            if (ClickHelper.isFastDoubleClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.mImage_brow:
                case R.id.comment:
                case R.id.note:
                    // A fresh PlUtils built with the dynamic id targets the video itself; it is
                    // kept in the field so onActivityResult can attach a picked image to this same
                    // popup.
                    plUtils = new PlUtils(getFragmentActivity(), dynamicId, tableName);
                    plUtils.showPopup(getFragmentActivity());
                    break;
                case R.id.mImage_collect:
                    // Flips the flag between "0" and "1" (any value other than "0" becomes "0")
                    // and redraws the icon; an empty or null flag leaves both untouched.
                    if (!TextUtils.isEmpty(collectionType)) {
                        if (collectionType.equals("0")) {
                            collectionType = "1";
                        } else {
                            collectionType = "0";
                        }
                        updateCollectIcon(collectionType);
                    }
                    break;
            }
        }


    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        token = SPreferencesUtils.getToken(getFragmentActivity());

        currentUsername = SPreferencesUtils.getPreference(getFragmentActivity(), "username", "").toString();

        uploadLog("6");
        //获取传递的数据
        resultBean = getArguments().getParcelable("resultBean");
        dynamicId = resultBean.getId();
        tableName = resultBean.getTableName();
        collectionType = resultBean.getCollectionType();
        authorUsername = resultBean.getAuthorUsername();

        //初始化
        initViews();
        // The pager recreates this view for each video the page shows (a related item), so the
        // list, page and reply counter are reset before the first load.
        refresh();
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    //获取评论列表
    private void loadComments() {
        // Set before the request starts so the scroll listener cannot start a second page
        // meanwhile.
        loading = true;
        RetrofitUtils.getFindService().pageCommentsByBelongId(token, dynamicId, page, pageSize, tableName)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<PlBean>() {
                    @Override
                    public void onSuccess(PlBean plBean) {
                        loading = false;
                        // unbind sets these views to null in onDestroy, so a response arriving
                        // after that returns here instead of touching them.
                        if (mRecyc == null || mNote == null) {
                            return;
                        }
                        if (plBean != null && plBean.getCode() == 200) {
                            //总数
                            total = plBean.getResult().getTotal();
                            //发送总数
                            EventBus.getDefault().post(MessageVidos.create(total));

                            List<PlBean.ResultBean.RecordsBean> records = plBean.getResult().getRecords();
                            // Appends rather than replaces; refresh clears the list first, so page
                            // 1 starts from empty.
                            commentList.addAll(records);

                            //计算子评论数
                            for (int i = 0; i < records.size(); i++) {
                                commentSonCount += records.get(i).getMmCommentSonVOList().size();
                            }

                            // An empty result shows the note view, which is itself clickable to
                            // open the comment popup.
                            if (commentList.size() == 0) {
                                mRecyc.setVisibility(View.GONE);
                                mNote.setVisibility(View.VISIBLE);
                            } else {
                                mRecyc.setVisibility(View.VISIBLE);
                                mNote.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-200 code is passed to handleTokenExpired and the note view is
                            // shown, leaving the loaded list as it was.
                            handleTokenExpired(plBean.getCode());
                            mNote.setVisibility(View.VISIBLE);
                        }
                    }

                    // On a network failure the views keep their current state and a later page is
                    // requested again on the next scroll.
                    @Override
                    public void onFailed(Throwable throwable) {
                        loading = false;
                        // Rolling the page back means the next bottom scroll requests the same
                        // page again; page 1 never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    //初始化
    private void initViews() {

        mRecyc.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
        adapter = new DynamicPlAdapter(getFragmentActivity(), commentList, authorUsername);
        mRecyc.setAdapter(adapter);

        //评论点击事件
        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes commentList directly, which matches the adapter because both
                // share the list.
                String commentName = commentList.get(position).getNickname();
                String msg = commentName + ":" + commentList.get(position).getComment();
                // Marks the comment as the user's own when its username equals the stored one,
                // which the action menu receives as a flag.
                boolean isOwnComment = currentUsername.equals(commentList.get(position).getUsername());

                // Passing the comment id as well makes the menu's reply or delete act on this
                // comment rather than on the video.
                plUtils = new PlUtils(getFragmentActivity(), dynamicId,
                        commentList.get(position).getId(), tableName);

                plUtils.showDefaultActionMenu(getFragmentActivity(), msg,
                        commentList.get(position).getComment(), isOwnComment);
            }
        });

        //二级评论
        adapter.setChildClickListener(new DynamicPlAdapter.OnItemClickListeners() {
            @Override
            public void onItemClick(int commentPosition, int replyPosition) {
                // For a nested reply, the parent comment id takes the place of the dynamic id and
                // the reply id is passed as the second id.
                String replyId = commentList.get(commentPosition).getMmCommentSonVOList().get(replyPosition).getId();
                plUtils = new PlUtils(getFragmentActivity(), commentList.get(commentPosition).getId(),
                        replyId, tableName);

                plUtils.showPopup(getFragmentActivity());
            }
        });

        //评论功能
        PlUtils.setPingListener(new PlUtils.OnPlListener() {
            @Override
            public void onDeleted() {
                //刷新
                refresh();
            }

            @Override
            public void onSend(PingBean pingBean) {
                //提交评论内容
                addPing(pingBean);
            }

            @Override
            public void onEmotionSelected() {

                //打开图片选择器
                openImageSelector();

            }
        });

        //刷新
        refreshLayout.setNestedScrollingEnabled(true);

        //刷新头
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
                // The header animation is closed after 1500 ms whether or not the reload has
                // finished.
                refreshLayout.finishRefresh(1500);
            }
        });

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Paging stops once loaded comments plus replies reach the total; e.g. total 25
                // with 10 comments and 5 replies loaded gives 15 < 25, so page 2 is requested.
                if (!loading && total > commentList.size() + commentSonCount) {
                    page++;
                    loadComments();
                }

            }
        });

    }

    /**
     * Order matters: the reply count, page and list are reset before loadComments, otherwise page
     * 1 would be appended to old data and old replies counted twice.
     */
    private void refresh() {
        commentSonCount=0;
        page = 1;
        commentList.clear();
        loadComments();
    }


    private void addPing(PingBean pingBean) {
        RetrofitUtils.getFindService().addComment(token, pingBean)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        // On success the dialog is shown and the list reloads from page 1 so the
                        // new comment appears.
                        if (null != noDataBean && noDataBean.getCode() == 200) {
                            //显示评论发表成功对话框
                            showSubSuccessDialog();
                            //评论完毕，刷新页面
                            refresh();
                        } else {
                            TToast.show(getFragmentActivity(), "评论失败");
                            handleTokenExpired(noDataBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        LogU.logError("onFailed=" + throwable.getLocalizedMessage());
                    }
                });
    }

    private void showSubSuccessDialog() {
        new SubSuccessDialog(getFragmentActivity()).showDialog();
    }

    //打开图片选择器
    private void openImageSelector() {
        // Limited to one image with the camera offered; maxNum is set again on the built config.
        ImgSelConfig config = new ImgSelConfig.Builder(imageLoader)
                .multiSelect(true)
                .btnBgColor(Color.parseColor("#FF6781"))
                .title("")
                .needCamera(true)
                .maxNum(1)
                .build();
        config.maxNum=1;
        // The host activity must be a VideosActivity or this cast throws ClassCastException; the
        // static field hands it to ImgSelActivity.
        ImgSelActivity.callerActivity = (VideosActivity) activity;
        ImgSelActivity.start(this, config, requestCode, "photo");
    }

    //更新收藏图标
    private void updateCollectIcon(String flag) {
        // "0" shows the unfavorite drawable; every other value shows the favorite one.
        if (flag.equals("0")) {
            mImage_collect.setImageDrawable(getFragmentActivity().getResources().getDrawable(R.drawable.video_play_unfavorite));
        } else {
            mImage_collect.setImageDrawable(getFragmentActivity().getResources().getDrawable(R.drawable.video_play_favorite));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result for this fragment's request code with a non-null intent is
        // used.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK && intent != null) {
            List<String> imagelist = intent.getStringArrayListExtra("result");

            // The image goes to whichever PlUtils was opened last; if none was opened or the list
            // is empty, the result is ignored.
            if (imagelist.size() > 0 && plUtils != null) {
                plUtils.uploadFirstImage(imagelist, null);
            }
        }
    }

}
