/*
 * Shows one video-detail page built from a DetailsBean.ResultBean passed in the arguments under
 * "resultBean". loadFieldsFromResult copies that bean into the fragment's fields, setupRecycler
 * and bindHeader fill the item list and header, and updateCollectView, updateZanView and
 * updateAttentionView redraw from string flags in which "0" means off and any other value means
 * on. Taps go through onViewClick, which needs a non-empty token in userId and passes a
 * double-click check, then runs network calls whose results change those flags and counts and
 * redraw them. A tapped list item either asks the hosting VideosActivity to reload with that
 * item's id and table name or opens a pay dialog, and reloadContent re-reads the arguments and
 * refills the shown list in place.
 */
package com.fenrazo.weibo.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.adapter.VideoListAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.DetailsBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PayResult;
import com.fenrazo.weibo.bean.ShareCardBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.ImageLoaderUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.PlUtils;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ShareUtils;
import com.fenrazo.weibo.utils.SystemUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.utils.ad.NativeInfoAd;
import com.fenrazo.weibo.view.dialog.AwardDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VideoListFragment extends BaseFragment {
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.iv_zan)
    public ImageView ivZan;
    @BindView(R.id.mFrame_ad)
    public FrameLayout mFrame_ad;
    @BindView(R.id.mImage_head)
    public ImageView mImage_head;
    @BindView(R.id.mNote)
    public LinearLayout mNote;
    @BindView(R.id.mRecyc)
    public RecyclerView mRecyc;
    @BindView(R.id.mText)
    public TextView mText;
    @BindView(R.id.mText_attention)
    public TextView mText_attention;
    @BindView(R.id.mText_collect)
    public TextView mText_collect;
    @BindView(R.id.mText_name)
    public TextView mText_name;
    @BindView(R.id.mText_tip)
    public TextView mText_tip;
    @BindView(R.id.mText_title)
    public TextView mText_title;
    @BindView(R.id.mText_zan)
    public TextView mText_zan;
    @BindView(R.id.rl_vip_round)
    public RelativeLayout rl_vip_round;
    /**
     * Author of the shown content; compared with loginAuthorId to hide the follow button and sent
     * with follow, unfollow and reward requests.
     */
    public String authorId;
    public int authorAttentionNum;
    /**
     * "0" draws the content as not collected and any other value as collected; must be non-null
     * once loaded, since equals is called on it.
     */
    public String collectionType;
    public String contentId;
    public String img;
    /**
     * Backing list of the adapter; reloadContent keeps this same instance so the adapter keeps
     * seeing it.
     */
    public List<DetailsBean.ResultBean.WbVideoDetailsItemVOListBean> itemList;
    public int likeNum;
    public String loginAuthorId;
    public Unbinder unbinder;
    public VideoListAdapter adapter;
    /**
     * "0" means the user does not follow the author; set to "1" or "0" only after a follow or
     * unfollow request returns code 200.
     */
    public String userAttentionAuthorFlag;
    public String userId;
    /**
     * Like state sent to the server: toggleLike flips it before the request and restores it on
     * failure.
     */
    public String userLikeFlag;
    public String shareUrl;
    public DetailsBean.ResultBean resultBean;
    /**
     * Stays null until setShareCard is called, and showSharePopup does nothing while it is null.
     */
    public ShareCardBean shareCard;
    /**
     * A value of 1 makes the share button show the save dialog instead of the share menu.
     */
    public int requireFlag;
    public String tableName;

    //处理支付结果
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {
                PayResult payResult = new PayResult((Map) msg.obj);
                String result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                Log.i("Pay", "Pay:" + result + "resultStatus =" + resultStatus);
                if (TextUtils.equals(resultStatus, "9000")) {
                    TToast.show(getFragmentActivity(), "充值成功");
                } else {
                    TToast.show(getFragmentActivity(), "充值失败");
                }
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_video_list, container, false);
        unbinder = ButterKnife.bind(this, root);
        // The stored token doubles as the user id; an empty value makes every tap in onViewClick
        // show the logout popup.
        userId = SPreferencesUtils.getToken(getFragmentActivity());
        // Read as a string so bindHeader can compare it with authorId; the default "" means no
        // author id is stored.
        loginAuthorId = SPreferencesUtils.getPreference(getFragmentActivity(), "authorId", "").toString();
        uploadLog("6");
        // Must run before the null check below, since it is what sets itemList from the arguments.
        loadFieldsFromResult();
        // With no item list the bare layout is returned: the adapter stays null, so the header is
        // not bound and reloadContent returns at once.
        if (itemList == null) return root;
        // Must come before bindHeader, which calls notifyDataSetChanged on the adapter created
        // here.
        setupRecycler();
        bindHeader();
        NativeInfoAd.getInstance().loadAd(getFragmentActivity(), mFrame_ad, "YOUR_NATIVE_AD_PLACEMENT_ID", 300);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy without a created view; unbind clears all bound view
        // fields and their click listeners.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ad loaded into mFrame_ad in onCreateView.
        NativeInfoAd.getInstance().destroy();
    }

    @OnClick({R.id.iv_zan, R.id.iv_collect, R.id.iv_reward, R.id.iv_share, R.id.mText_attention, R.id.mImage_head})
    public void onViewClick(View v) {
        // The login check runs before the double-click check, so a logged-out tap always shows the
        // popup.
        if (TextUtils.isEmpty(userId)) {
            ToolsUtil.showLogoutPopup(getFragmentActivity());
            return;
        }
        if (ClickHelper.isFastDoubleClick()) return;
        switch (v.getId()) {
            case R.id.iv_collect: {
                // toCollect is true when the current state is "0". On success the state flips ("0"
                // to "1", otherwise to "0"). On failure it is restored to its value before the
                // tap.
                final boolean toCollect = collectionType.equals("0");
                PlUtils.updateCollection(getFragmentActivity(), toCollect, userId, contentId, tableName, new PlUtils.OnCollectionListener() {
                    @Override
                    public void onFailed() {
                        if (toCollect) collectionType = "0";
                        else collectionType = "1";
                        updateCollectView(collectionType);
                    }

                    @Override
                    public void onSuccess() {
                        if (toCollect) collectionType = "1";
                        else collectionType = "0";
                        updateCollectView(collectionType);
                    }

                });

                break;
            }
            case R.id.iv_reward:
                showAwardDialog();
                break;
            case R.id.iv_share:
                showSharePopup();
                break;
            case R.id.iv_zan:
                toggleLike();
                break;
            // Opens the author's page, passing authorId as the "authorId" extra.
            case R.id.mImage_head:
                Intent it = new Intent(getFragmentActivity(), PersonalActivity.class);
                it.putExtra("authorId", authorId);
                startActivityWithAnim(getFragmentActivity(), it);
                break;
            case R.id.mText_attention:
                // Only "0" leads to a follow request; any other flag value unfollows.
                if (userAttentionAuthorFlag.equals("0")) followAuthor();
                else unfollowAuthor();
                break;
            default:
                break;


        }
    }

    //关注作者
    public final void followAuthor() {
        // Sends a follow request; only a response with code 200 changes local state: it posts
        // MessageRefresh(4) carrying authorId with loading true on EventBus, sets the flag to "1",
        // adds one to the follower count and redraws. The server message is shown as a toast and
        // the code goes to handleTokenExpired whatever the code is.
        RetrofitUtils.getFindService()
                .addWbAttention(userId, authorId)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("onFailed=" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        if (noDataBean != null && noDataBean.getCode() == 200) {
                            MessageRefresh refresh = new MessageRefresh(4);
                            refresh.setMessage(authorId);
                            refresh.setLoading(true);
                            EventBus.getDefault().post(refresh);

                            userAttentionAuthorFlag = "1";
                            authorAttentionNum++;
                            updateAttentionView("1");
                        }
                        handleTokenExpired(noDataBean.getCode());
                        TToast.show(getFragmentActivity(), noDataBean.getMessage());
                    }
                });
    }

    /**
     * Mirror of followAuthor: on code 200 it posts MessageRefresh(4) with loading false, takes one
     * from the follower count, sets the flag to "0" and redraws; the toast and handleTokenExpired
     * run for every response.
     */
    public final void unfollowAuthor() {
        RetrofitUtils.getFindService()
                .removeWbAttention(userId, authorId)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("onFailed=" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        if (noDataBean != null && noDataBean.getCode() == 200) {
                            MessageRefresh refresh = new MessageRefresh(4);
                            refresh.setMessage(authorId);
                            refresh.setLoading(false);
                            EventBus.getDefault().post(refresh);

                            authorAttentionNum--;
                            userAttentionAuthorFlag = "0";
                            updateAttentionView("0");
                        }
                        TToast.show(getFragmentActivity(), noDataBean.getMessage());
                        handleTokenExpired(noDataBean.getCode());
                    }
                });
    }

    /**
     * Needs arguments holding a parcelable "resultBean"; neither is checked for null. Each call
     * overwrites every field below from the bean, and only likeNum is written back into the bean
     * (by updateZanView), so a later call restores collect and follow flags, follower count and
     * the like flag to the bean's values while keeping the latest like count.
     */
    public final void loadFieldsFromResult() {
        Bundle args = getArguments();
        resultBean = args.getParcelable("resultBean");
        authorId = resultBean.getAuthorId();
        userLikeFlag = resultBean.getUserLikeFlag();
        userAttentionAuthorFlag = resultBean.getUserAttentionAuthorFlag();
        collectionType = resultBean.getCollectionType();
        requireFlag = resultBean.getRequireFlag();
        tableName = resultBean.getTableName();
        contentId = resultBean.getId();
        likeNum = resultBean.getLikeNum();
        authorAttentionNum = resultBean.getAuthorAttentionNum();
        itemList = resultBean.getWbVideoDetailsItemVOList();
        shareUrl = resultBean.getShareUrl();
        img = resultBean.getImg();
    }

    /**
     * Depends on setupRecycler having created the adapter and on loadFieldsFromResult having
     * filled the fields it shows.
     */
    public final void bindHeader() {
        // Viewers cannot follow themselves: the button is hidden when the logged-in author id
        // equals the content's author.
        if (loginAuthorId.equals(authorId)) mText_attention.setVisibility(View.GONE);
        else mText_attention.setVisibility(View.VISIBLE);
        adapter.notifyDataSetChanged();
        mText_zan.setText("" + likeNum);
        mText_title.setText(resultBean.getTitle());
        mText_name.setText(resultBean.getAuthorName());
        String pageView = SystemUtils.formatCount("" + resultBean.getPageView());
        // The tip line joins the formatted view count, a fixed label and the creation time as the
        // bean gives it.
        mText_tip.setText(pageView + "次观看 " + resultBean.getCreateTime());
        // The VIP ring shows only when the bean's member flag is true.
        if (resultBean.isMemberFlag()) rl_vip_round.setVisibility(View.VISIBLE);
        else rl_vip_round.setVisibility(View.GONE);
        ImageLoaderUtils.loadCircleImage(getFragmentActivity(), mImage_head, resultBean.getAuthorAvatar());
    }

    public final void setupRecycler() {
        // Vertical list that is not reversed.
        mRecyc.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
        adapter = new VideoListAdapter(getFragmentActivity(), itemList);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, int pos) {
                // Each field is read from itemList at click time, so the tap uses the current
                // contents after a reload.
                boolean visibleFlag = itemList.get(pos).isVisibleFlag();
                String id = itemList.get(pos).getId();
                String tableName = itemList.get(pos).getTableName();
                // Visible items reload the host page with that item's id and table name; items
                // that are not visible open the pay dialog for that item. The null check on the
                // activity covers a fragment that is no longer attached.
                if (visibleFlag) {
                    VideosActivity activity = (VideosActivity) getActivity();
                    if (activity != null) activity.reloadWithIds(id, tableName);
                } else showPayDialog(id, tableName);
            }
        });
        mRecyc.setAdapter(adapter);
        // Draws the initial collect, like and follow state; updateAttentionView also shows
        // authorAttentionNum, which was already loaded.
        updateCollectView(collectionType);
        updateZanView(userLikeFlag);
        updateAttentionView(userAttentionAuthorFlag);
    }

    public final void showAwardDialog() {
        // Reward goes to this page's author and content; the dialog's cancel callback shows the
        // insufficient-balance toast and its confirm callback shows the success toast.
        new AwardDialog(getFragmentActivity(), authorId, contentId, tableName, new OnDialogListener() {
            @Override
            public void onCancel(Intent data) {
                TToast.show(getFragmentActivity(), "打赏失败,余额不足");
            }

            @Override
            public void onConfirm(Intent data) {
                TToast.show(getFragmentActivity(), "打赏成功");
            }
        }).showDialog();

    }

    public final void showSharePopup() {
        // Content with requireFlag 1 gets the save dialog, and the share menu is never opened for
        // it.
        if (requireFlag == 1) {
            PopupWindowUtils.getInstance().showSaveDialog(getFragmentActivity());
            return;
        }
        if (shareCard == null) return;
        // These static fields hold app-wide state and are set before the menu opens, so they
        // always describe the content being shared.
        ShareUtils.pendingShareId = contentId;
        ShareUtils.pendingShareContent = tableName;
        MyConstants.shareType = 0;
        // Title and author name come from the header views, so bindHeader must have run first.
        String title = mText_title.getText().toString();
        String authorName = mText_name.getText().toString();
        VideosActivity activity = (VideosActivity) getActivity();
        // Pauses the host's media while the share menu is open.
        if (activity != null) activity.pauseMedia();
        PopupWindowUtils.getInstance().showShareMenu(getFragmentActivity(), true, shareUrl, title, authorName, new PopupWindowUtils.OnPopupWindowClickListener() {
            @Override
            public void onOptionClick(String option) {
                ArrayList<String> imgs =new ArrayList<>();
                imgs.add(img);
                PopupWindowUtils.getInstance().showShareCardPopup(getFragmentActivity(), shareUrl, "视频详情", shareCard,imgs);
            }
        });
    }

    public void setShareCard(ShareCardBean card) {
        shareCard = card;
    }


    //显示支付对话框
    public final void showPayDialog(final String contentId, final String tableName) {
        final PayDialog dialog = new PayDialog(getFragmentActivity(), userId, contentId, tableName, -1);
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onConfirm(Intent data) {
                // A reload happens only when the dialog confirms with non-null data; a null result
                // and a cancel both leave the page as it is.
                if (data != null) {
                    VideosActivity activity = (VideosActivity) getActivity();
                    if (activity != null) activity.reloadWithIds(contentId, tableName);
                }
            }

            @Override
            public void onCancel(Intent data) {
            }
        });
        dialog.showDialog();
    }

    //更新关注状态
    public final void updateAttentionView(String flag) {
        if (flag.equals("0")) {
            mText_attention.setText("关注");
            mText_attention.setBackground(getResources().getDrawable(R.drawable.shape_attention));
        } else {
            mText_attention.setText("已关注");
            mText_attention.setBackground(getResources().getDrawable(R.drawable.shape_attention_gray));
        }
        String count = SystemUtils.formatCount("" + authorAttentionNum);
        mText.setText(count + "人关注");
    }

    //更新收藏状态
    public final void updateCollectView(String flag) {
        if (flag.equals("0")) {
            ivCollect.setImageDrawable(getFragmentActivity().getResources().getDrawable(R.drawable.collect_nor));
            mText_collect.setText("收藏");
            mText_collect.setTextColor(getFragmentActivity().getResources().getColor(R.color.gray3));
        } else {
            ivCollect.setImageDrawable(getFragmentActivity().getResources().getDrawable(R.drawable.collect_sel));
            mText_collect.setText("已收藏");
            mText_collect.setTextColor(getFragmentActivity().getResources().getColor(R.color.red3));
        }
    }

    //更新赞状态
    public final void updateZanView(String flag) {
        if (flag.equals("0")) {
            ivZan.setImageDrawable(getFragmentActivity().getResources().getDrawable(R.drawable.video_zan_nor));
            mText_zan.setTextColor(getFragmentActivity().getResources().getColor(R.color.gray3));
        } else {
            ivZan.setImageDrawable(getFragmentActivity().getResources().getDrawable(R.drawable.video_zan_sel));
            mText_zan.setTextColor(getFragmentActivity().getResources().getColor(R.color.red3));
        }
        resultBean.setLikeNum(likeNum);
        mText_zan.setText("" + likeNum);
    }

    //点赞
    public final void toggleLike() {
        final String prevLikeFlag = userLikeFlag;
        final int prevLikeNum = likeNum;
        if (userLikeFlag.equals("0")) {//点赞
            userLikeFlag = "1";
            likeNum++;
        } else { //取消点赞
            likeNum--;
            userLikeFlag = "0";
        }
        RetrofitUtils.getFindService().likeDynamic(userId, contentId, tableName, userLikeFlag).
                compose(RxHelper.ioMainTransformer(getFragmentActivity())).subscribe(new BaseObserver<NoDataBean>() {
            @Override
            public void onSuccess(NoDataBean model) {
                if (model != null && model.getCode() == 200) {
                    updateZanView(userLikeFlag);
                } else {
                    userLikeFlag = prevLikeFlag;
                    likeNum = prevLikeNum;
                    handleTokenExpired(model.getCode());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                userLikeFlag = prevLikeFlag;
                likeNum = prevLikeNum;
            }
        });
    }

    /**
     * Returns early when onCreateView stopped before setupRecycler, leaving the adapter or list
     * null.
     */
    public void reloadContent() {
        if (adapter == null || mRecyc == null || itemList == null) return;
        // The adapter holds this instance, so it is saved before loadFieldsFromResult replaces
        // itemList.
        List<DetailsBean.ResultBean.WbVideoDetailsItemVOListBean> shown = itemList;
        loadFieldsFromResult();
        // Copying first matters when the bean returns the same list object as the one shown:
        // clearing the shown list would then empty the source too. A null list leaves the page
        // empty.
        List<DetailsBean.ResultBean.WbVideoDetailsItemVOListBean> fresh = new ArrayList<>();
        if (itemList != null) fresh.addAll(itemList);
        shown.clear();
        shown.addAll(fresh);
        itemList = shown;
        updateCollectView(collectionType);
        updateZanView(userLikeFlag);
        updateAttentionView(userAttentionAuthorFlag);
        adapter.notifyDataSetChanged();

    }
}
