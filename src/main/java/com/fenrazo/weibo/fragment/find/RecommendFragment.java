/*
 * Shows a paged feed of dynamic items in a pull-to-refresh list and routes taps on its rows to
 * detail, payment, like, follow, profile and tag actions. onCreateView binds the views, reads the
 * saved username and token, wires the list in initList, then requests page 1. lazyLoad, a
 * pull-down refresh and coming to rest on the last row all call loadDynamicList, which appends
 * each returned record to dynamicList, the same list object the adapter renders. The field page
 * holds the last page requested and total holds the server's item count; together they decide when
 * another page is fetched. The like and follow taps show a loading dialog that their request
 * callbacks dismiss.
 */
package com.fenrazo.weibo.fragment.find;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.TagActivity;
import com.fenrazo.weibo.activity.main.DynamicDetailActivity;
import com.fenrazo.weibo.activity.video.MiniActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.adapter.RecommendDynameAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.DiscoverV3Bean;
import com.fenrazo.weibo.bean.DynamicItemBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.MyLinearLayoutManager;
import com.fenrazo.weibo.view.MyRecyclerView;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 推荐页：分页展示动态列表
 */
public class RecommendFragment extends BaseFragment {

    @BindView(R.id.mRecycDynameic)
    public MyRecyclerView mRecycDynameic;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Last page requested. It starts at 1, is raised by the scroll listener before a request, and
     * is lowered again in loadDynamicList's onFailed so that a failed page is retried on the next
     * scroll.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Item count reported by the latest successful response, overwritten on each one. The scroll
     * listener stops fetching once dynamicList.size() reaches it, and the optional first-page
     * extra item also counts toward that size.
     */
    public int total;
    /**
     * Shared by reference with the adapter, so every change to it is followed by a notify call on
     * adapter.
     */
    public List<DynamicItemBean> dynamicList;
    /**
     * Read once in onCreateView and sent with every request. When it is empty, row taps open the
     * login screen instead.
     */
    public String token;
    public String userName;
    public int typeFlag = 3;
    public RecommendDynameAdapter adapter;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    @BindView(R.id.mImageNew)
    public ImageView mImageNew;
    @BindView(R.id.mTextNew)
    public TextView mTextNew;
    @BindView(R.id.mTextRefresh)
    public TextView mTextRefresh;
    @BindView(R.id.mLinear)
    public LinearLayout mLinear;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recommend, container, false);
        // Binding has to come before initView, which dereferences refreshLayout and
        // mRecycDynameic.
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getFragmentActivity());
        loadingDialog.setMessage("请稍后");
        // The list must exist before initList hands it to the adapter.
        dynamicList = new ArrayList<>();
        userName = SPreferencesUtils.getPreference(getFragmentActivity(), "username", "").toString();
        token = SPreferencesUtils.getToken(getFragmentActivity());
        initView();
        // The field page is already 1 here, so this first request and the paging state agree.
        loadDynamicList(1);
        uploadLog("9");
        return view;
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // These null checks skip the reload if lazyLoad runs before onCreateView has created the
        // list and the adapter.
        if (dynamicList != null && adapter != null) {
            // The list is emptied and the adapter notified before refetching, because
            // loadDynamicList only appends. Otherwise page 1 would be added after the old rows.
            dynamicList.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadDynamicList(1);  //重新加载第一页
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void initView() {
        initList();
    }


    public final void initList() {
        // Built-in load-more is off because paging is driven by the scroll listener added below.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setNestedScrollingEnabled(true);//支持嵌套滚动
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));  //水滴样式的下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets paging and empties the list before refetching page 1, for the same
                // append-only reason as in lazyLoad.
                page = 1;
                dynamicList.clear();
                adapter.notifyDataSetChanged();
                loadDynamicList(page);
                // Closes the refresh header after a fixed 1500 ms delay, not when the request
                // returns.
                refreshLayout.finishRefresh(1500);
            }
        });

        // Declared final so the scroll listener can call findLastVisibleItemPosition on it.
        final MyLinearLayoutManager layoutManager = new MyLinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycDynameic.setLayoutManager(layoutManager);

        adapter = new RecommendDynameAdapter(getFragmentActivity(), dynamicList);
        mRecycDynameic.setAdapter(adapter);
        mRecycDynameic.setNestedScrollingEnabled(true);//支持嵌套滚动

        mRecycDynameic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The check runs only when scrolling settles, so each idle event starts at
                    // most one request. Example: 10 rows are loaded and total is 25. The list
                    // rests with index 9 as the last visible row, 9+1 == 10, so page goes from 1
                    // to 2 and the next rows are appended.
                    int lastItemPosition = layoutManager.findLastVisibleItemPosition();

                    //滑到最后一条且还有未加载的数据时加载下一页
                    if (total > dynamicList.size() && dynamicList.size() == (++lastItemPosition)) {
                        // The field is raised before the request; if the request fails, onFailed
                        // rolls it back.
                        ++page;
                        loadDynamicList(page);
                    }
                }
            }
        });

        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, int index) {
                // Ignores taps whose index no longer exists, such as a tap arriving after a
                // refresh has cleared dynamicList.
                if (index >= dynamicList.size()) {
                    return;
                }
                // Every action below needs a token, so without one the user is sent to log in.
                if (TextUtils.isEmpty(token)) {
                    ToolsUtil.toLogin(getFragmentActivity());
                } else {
                    // Repeated taps in quick succession are dropped.
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    // visibleFlag decides whether a tap opens content or the payment dialog; id
                    // and tableName identify the item for either path.
                    boolean visibleFlag = dynamicList.get(index).isVisibleFlag();
                    String id = dynamicList.get(index).getId();
                    String tableName = dynamicList.get(index).getTableName();
                    switch (viewId) {
                        //动态正文相关的点击
                        case R.id.top_section:
                        case R.id.iv_location:
                        case R.id.iv_comment:
                        case R.id.iv_attention:
                        case R.id.iv_attention1:
                        case R.id.iv_attention2:
                        case R.id.iv_attention3:
                        case R.id.container_comment:
                        case R.id.container_cont:
                        case R.id.tv_action:
                        case R.id.tv_comment_count:
                            if (visibleFlag) {  //公开
                                Intent detailIntent = new Intent(getFragmentActivity(), DynamicDetailActivity.class);
                                detailIntent.putExtra("id", id);
                                detailIntent.putExtra("tableName", tableName);
                                startActivityWithAnim(getFragmentActivity(), detailIntent);

                            } else { //非公开动态  需要弹窗拉去支付
                                showPayDialog(id, tableName);
                            }

                            break;
                        case R.id.iv_banner:   //进入小视频页
                            startActivityWithAnim(getFragmentActivity(), new Intent(getFragmentActivity(), MiniActivity.class));
                            break;
                        case R.id.iv_like:
                        case R.id.tv_like_count:
                            // The dialog is dismissed in likeDynamic's onSuccess or onFailed.
                            showLoading();

                            // A value of "0" sends "1" to like the item; any other value sends "0"
                            // to unlike it.
                            if (dynamicList.get(index).userLikeFlag.equals("0")) {  //没有赞
                                likeDynamic("1", index);
                            } else {  //已赞
                                likeDynamic("0", index);
                            }
                            break;
                        case R.id.btn_follow:
                            // Compares the author name with the saved username to stop users from
                            // following themselves.
                            if (dynamicList.get(index).getBean().getAuthorName().equals(userName)) {
                                TToast.show(getFragmentActivity(), "不可给自己关注");
                                return;
                            }
                            showLoading();
                            String authorId = dynamicList.get(index).getBean().getAuthorId();

                            // The row's follow state is not changed here. followAuthor and
                            // cancelFollow report the result through a toast and a sticky event.
                            if (dynamicList.get(index).getBean().getUserAttentionAuthorFlag().equals("0")) {//未关注     关注
                                followAuthor(authorId);
                            } else {//已关注  取消关注
                                cancelFollow(authorId);
                            }
                            break;
                        case R.id.mImage_head:   //进入作者主页
                            Intent intent = new Intent(getFragmentActivity(), PersonalActivity.class);
                            // Opens the author's page using the item's own authorId.
                            intent.putExtra("authorId", dynamicList.get(index).getAuthorId());
                            startActivityWithAnim(getFragmentActivity(), intent);
                            break;
                        case R.id.tv_label://标签   公开时跳转标签页
                            if (visibleFlag) {
                                Intent tagIntent = new Intent(getFragmentActivity(), TagActivity.class);
                                tagIntent.putExtra("tagId", dynamicList.get(index).getLabelId());
                                startActivityWithAnim(getFragmentActivity(), tagIntent);
                            } else {
                                showPayDialog(id, tableName);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    //关注扭蛋
    public final void followAuthor(String authorId) {
        // Sends a follow request for authorId with the stored token. On code 200 it shows a toast
        // and posts a sticky MessageRefresh with count 9 and loading true, which later EventBus
        // subscribers also receive. Any other response shows the server's message and passes the
        // code to handleTokenExpired.
        RetrofitUtils.getFindService()
                .addWbAttention(token, authorId)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("onFailed=" + e.getLocalizedMessage());
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(NoDataBean bean) {
                        hideLoading();
                        if (bean != null && bean.getCode() == 200) {
                            TToast.show(getFragmentActivity(), "关注成功");
                            MessageRefresh messageRefresh = new MessageRefresh();
                            messageRefresh.setCount(9); //以此区分
                            messageRefresh.setLoading(true);
                            EventBus.getDefault().postSticky(messageRefresh);
                        } else {
                            TToast.show(getFragmentActivity(), bean.getMessage());
                            handleTokenExpired(bean.getCode());
                        }
                    }
                });
    }


    //弹出支付弹框
    public final void showPayDialog(String iid, String tableName) {
        // Opens the payment dialog for the item identified by iid and tableName, passing the
        // stored token.
        new PayDialog(getFragmentActivity(), token, iid, tableName, 3).showDialog();
    }

    //取消关注扭蛋
    public final void cancelFollow(String authorId) {
        // Works like followAuthor but unfollows. The sticky event differs from the follow event
        // only in loading=false, which is how receivers can tell the two apart.
        RetrofitUtils.getFindService()
                .removeWbAttention(token, authorId)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("onFailed=" + e.getLocalizedMessage());
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(NoDataBean bean) {
                        hideLoading();
                        if (bean != null && bean.getCode() == 200) {
                            TToast.show(getFragmentActivity(), "取消关注");
                            MessageRefresh messageRefresh = new MessageRefresh();
                            messageRefresh.setCount(9);
                            messageRefresh.setLoading(false);
                            EventBus.getDefault().postSticky(messageRefresh);
                        } else {
                            TToast.show(getFragmentActivity(), "服务器错误,请联系客服");
                            handleTokenExpired(bean.getCode());
                        }
                    }
                });
    }

    //点赞扭蛋
    public final void likeDynamic(final String likeFlag, final int position) {
        // The item reference is taken before the request and changed in onSuccess. Its like flag
        // and count change only after a 200 answer, never beforehand.
        DynamicItemBean item = dynamicList.get(position);
        String id = item.getId();
        String tableName = item.getTableName();

        RetrofitUtils.getFindService()
                .likeDynamic(token, id, tableName, likeFlag)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("findAdmireService_onFailed=" + e.getLocalizedMessage());
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(NoDataBean bean) {
                        hideLoading();
                        if (bean != null && bean.getCode() == 200) {
                            if (likeFlag.equals("1")) {
                                TToast.show(getFragmentActivity(), "点赞成功");
                                item.userLikeFlag = "1";
                                // Example: liking moves likeNum from 4 to 5, and unliking
                                // afterwards brings it back to 4.
                                item.likeNum = item.likeNum + 1;
                            } else {
                                item.userLikeFlag = "0";
                                item.likeNum = item.likeNum - 1;
                                TToast.show(getFragmentActivity(), "取消点赞");
                            }
                            // Only the affected row is rebound, not the whole list.
                            adapter.notifyItemChanged(position);
                        } else {
                            TToast.show(getFragmentActivity(), "点赞失败");
                            handleTokenExpired(bean.getCode());
                        }
                    }
                });
    }

    public final void showLoading() {
        // The null check covers calls made before onCreateView creates the dialog.
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public final void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    //分页查询扭蛋信息
    public final void loadDynamicList(int page) {
        // Fetches one page of pageSize records. The parameter page shadows the field, so the
        // first-page check below reads the requested page while onFailed adjusts the field.
        RetrofitUtils.getFindService()
                .getDynamicData(token, page, pageSize)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<DiscoverV3Bean>() {
                    @Override
                    public void onSuccess(DiscoverV3Bean bean) {
                        hideLoading();
                        // Returns early when onDestroy has unbound the views or the list is not
                        // set up yet, so a late response does not touch cleared fields.
                        if (mRecycDynameic == null || mLinear == null || adapter == null || dynamicList == null) {
                            return;
                        }
                        if (bean != null && bean.getCode() == 200) {
                            total = bean.getResult().getTotal();

                            // A total of 0 hides the list and shows the mLinear empty view
                            // instead; a nonzero total reverses this.
                            if (total == 0) {
                                mRecycDynameic.setVisibility(View.GONE);
                                mLinear.setVisibility(View.VISIBLE);
                            } else {
                                mRecycDynameic.setVisibility(View.VISIBLE);
                                mLinear.setVisibility(View.GONE);

                                List<DiscoverV3Bean.ResultBean.RecordsBean> records = bean.getResult().getRecords();

                                if (page == 1) {
                                    // The extra type-2 item lands at index 0 because page 1 is
                                    // requested only after dynamicList has been cleared or newly
                                    // created.
                                    if (MyConstants.showExtraItem) {  //第一页时在列表头部加入一条类型为2的条目
                                        dynamicList.add(new DynamicItemBean(2));
                                    }
                                }
                                // Records are appended in server order after any rows already
                                // loaded.
                                for (int i = 0; i < records.size(); i++) {
                                    DiscoverV3Bean.ResultBean.RecordsBean recordsBean = records.get(i);
                                    dynamicList.add(new DynamicItemBean(recordsBean));
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // For a non-200 response the code is passed to handleTokenExpired, and
                            // the list and total are left unchanged.
                            handleTokenExpired(bean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("init_dyname  onFailure" + e.getLocalizedMessage());
                        hideLoading();
                        // Lowers the field, not the parameter, so the next idle scroll asks for
                        // the same page again. Example: if page 3 fails, page becomes 2 and the
                        // next scroll raises it back to 3. Page 1 is never lowered.
                        if (page > 1) {
                            RecommendFragment.this.page--;
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which the null check in loadDynamicList relies on to
        // ignore late responses.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

}
