/*
 * Shows a vertical list of mini video posts fetched for the stored user, and sends taps to an
 * author page, a video page or a pay dialog. onCreateView binds the views, reads the user id,
 * device value and member flag from preferences, then runs initViews before loadVideos, which
 * fills the photoList that initViews created. Each successful load replaces the list with rows
 * tagged type 1. Pull-to-refresh and load-more both call loadVideos again, and updateVisibility
 * marks items as unlocked.
 */
package com.fenrazo.weibo.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.PhotoDetailsTestActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.adapter.MiniAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.MiniBean;
import com.fenrazo.weibo.bean.MiniPhotoBean;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnBlurItemClickListener;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;

import java.util.ArrayList;
import java.util.List;

public class MiniVideoFragment extends BaseFragment {
    @BindView(R.id.mNote_login)
    public LinearLayout mNote_login;
    @BindView(R.id.mRecyc)
    public RecyclerView mRecyc;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    public Unbinder unbinder;
    public MiniAdapter adapter;
    public LoadingDialog loadingDialog;
    /**
     * Backing list shared with the adapter; taps index into it by position.
     */
    public List<MiniPhotoBean> photoList;

    //分页用
    public int page = 1;
    public int pageSize = 10;
    //当前登录的用户ID
    public String userId;
    public String token;
    /**
     * Read in onCreateView and refreshed by updateVisibility; the blur click handler reads its own
     * local copy instead.
     */
    public String memberFlag;

    /**
     * 获取动态
     */
    public final void loadVideos() {
        // Requests the video list for userId; success and failure both dismiss the loading dialog.
        RetrofitUtils.getVideoApiService()
                .listMiniVideo(userId)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<MiniBean>() {

                    @Override
                    public void onSuccess(MiniBean miniBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        if (miniBean.getCode() == 200) {
                            List<MiniBean.ResultBean> result = miniBean.getResult();
                            // A null or empty result shows the placeholder and keeps the items
                            // already held.
                            if (result != null && result.size() > 0) {
                                if (mNote_login != null) {
                                    mNote_login.setVisibility(View.GONE);
                                }
                                // the list comes unpaged, whole each time: it replaces what is held
                                photoList.clear();
                                for (int i = 0; i < result.size(); i++) {
                                    // Type 1 makes the tap handler open VideosActivity.
                                    photoList.add(new MiniPhotoBean(result.get(i), 1));
                                }

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (mNote_login != null) {
                                    mNote_login.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // Codes other than 200 go to the base fragment's handler.
                            handleTokenExpired(miniBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                });
    }

    /**
     * 创建VIEW
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rv_recycler_pull_lv, container, false);

        unbinder = ButterKnife.bind(this, view);
        //当前用户的登录ID
        userId = SPreferencesUtils.getToken(getFragmentActivity());
        token = SPreferencesUtils.getDeviceId(getFragmentActivity()).toString();
        // The stored value is turned into a string; "0" is the fallback when nothing is stored.
        memberFlag = SPreferencesUtils.getPreference(getFragmentActivity(),
                "isMember", "0").toString();
        uploadLog("4");

        //初始化View
        initViews();
        //获取数据
        loadVideos();
        return view;
    }

    /**
     * 解绑界面
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    /**
     * 初始化List布局
     */
    public final void initViews() {
        //创建对象
        loadingDialog = new LoadingDialog(getFragmentActivity());
        loadingDialog.setMessage("请稍后");
        loadingDialog.show();

        // New list each call; the adapter below gets this same reference.
        photoList = new ArrayList<>();
        //设置布局管理器
        mRecyc.setLayoutManager(new LinearLayoutManager(getFragmentActivity(),
                RecyclerView.VERTICAL, false));
        //设置适配器
        adapter = new MiniAdapter(getFragmentActivity(), photoList);
        // Unlike the photo grid, this adapter does not ask for stable ids.
        mRecyc.setAdapter(adapter);
        //设置点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int clickViewId, int position) {
                // 判断用户是否登录
                if (TextUtils.isEmpty(userId)) {
                    // A null or empty userId blocks navigation and shows the logout popup instead.
                    ToolsUtil.showLogoutPopup(getFragmentActivity());

                } else {
                    // Drops a rapid second tap.
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent();
                    MiniBean.ResultBean resultBean = photoList.get(position).getBean();
                    switch (clickViewId) {
                        case R.id.mImage_head:
                            intent.setClass(getFragmentActivity(), PersonalActivity.class);
                            intent.putExtra("authorId", resultBean.getAuthorId());
                            startActivityWithAnim(getFragmentActivity(), intent);
                            break;
                        case R.id.mImage_video:
                        case R.id.mLinear_click:
                            // Items from loadVideos have type 1, so this branch opens
                            // VideosActivity here.
                            if (photoList.get(position).getType() == 0) {
                                intent.setClass(getFragmentActivity(), PhotoDetailsTestActivity.class);
                            } else {
                                intent.setClass(getFragmentActivity(), VideosActivity.class);
                            }
                            intent.putExtra("id", resultBean.getId());
                            intent.putExtra("tableName", resultBean.getTableName());
                            startActivityWithAnim(getFragmentActivity(), intent);
                            break;
                    }
                }
            }
        });

        adapter.setOnBlurItemClickListener(new OnBlurItemClickListener() {

            @Override
            public void onBlurItemClick(Intent intent) {
                if (intent != null) {
                    // A missing position extra falls back to the first item.
                    int position = intent.getIntExtra("position", 0);

                    MiniBean.ResultBean resultBean = photoList.get(position).getBean();
                    boolean visibleFlag = resultBean.isVisibleFlag();
                    Object preference = SPreferencesUtils.getPreference(getFragmentActivity(),
                            "isMember", "0");
                    // This local value hides the memberFlag field, so a tap reads the preference
                    // fresh each time.
                    String memberFlag = preference.toString();
                    // A member or an already unlocked item opens the video; any other item leads
                    // to the pay dialog.
                    if ((!TextUtils.isEmpty(memberFlag) && memberFlag.equals("1")) || visibleFlag) {
                        Intent intent2 = new Intent(getFragmentActivity(), VideosActivity.class);
                        intent2.putExtra("id", resultBean.getId());
                        intent2.putExtra("tableName", resultBean.getTableName());
                        startActivityWithAnim(getFragmentActivity(), intent2);
                    } else {
                        String id = resultBean.getId();
                        String tableName = resultBean.getTableName();
                        showPayDialog(id, tableName);
                    }
                }
            }
        });

        //设置下拉刷新和上拉加载
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                LogU.logDebug("onRefresh");
                // 清空数据
                photoList.clear();
                // Page numbering starts again at 1 on refresh.
                page = 1;
                // Notifying right after the clear keeps the adapter in step while the reload runs.
                adapter.notifyDataSetChanged();
                //刷新数据
                loadVideos();
                //结束刷新
                refreshLayout.finishRefresh(1500);
            }
        });
        //加载数据监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The no-argument Handler posts to the current thread's looper, here the main
                // thread, and runs the load after 2000 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LogU.logDebug("onLoadMore");
                        // Raised before the request is sent.
                        page++;
                        //请求数据
                        loadVideos();
                        //结束加载
                        refreshLayout.finishLoadMore();
                    }
                }, 2000L);
            }
        });
    }

    /**
     * 更新当前页面的 可见标志
     */
    public void updateVisibility(String currentId, String tableName) {
        LogU.logDebug("video_refreshFragment_id=" + currentId + ",tableName=" + tableName);
        // Returns if initViews has not built the list and adapter yet.
        if (photoList == null || adapter == null) {
            return;
        }

        // Updates the cached field so later reads see the current membership.
        memberFlag = SPreferencesUtils.getPreference(getFragmentActivity(),
                "isMember", "0").toString();
        for (int i = 0; i < photoList.size(); i++) {
            MiniBean.ResultBean resultBean = photoList.get(i).getBean();
            // With member "1" every item is marked; otherwise only items matching both the id and
            // the table name are marked.
            if ((memberFlag.equals("1")) ||
                    (resultBean.getId().equals(currentId) && resultBean.getTableName().equals(tableName))) {
                resultBean.setVisibleFlag(true);
            }
        }

        // Redraws all rows so the new flags show.
        adapter.notifyDataSetChanged();
    }

    /**
     * 弹出支付框
     */
    public final void showPayDialog(String id, String tableName) {
        // Same as the photo fragment's dialog but with the fixed value 2.
        PayDialog payDialog = new PayDialog(getFragmentActivity(), userId, id, tableName, 2);
        payDialog.showDialog();
    }
}
