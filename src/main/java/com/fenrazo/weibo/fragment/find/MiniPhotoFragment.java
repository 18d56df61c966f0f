/*
 * Shows a two-column grid of mini photo posts fetched for the stored user, and sends taps to an
 * author page, a detail page or a pay dialog. onCreateView binds the views, reads the user id and
 * device value from preferences, and builds the grid, adapter and listeners in initViews before
 * calling loadPhotos. initViews must run first because loadPhotos adds into the photoList that
 * initViews creates and hands to the adapter. Each successful load appends rows tagged type 0, so
 * pull-to-refresh clears the list before reloading. A locked item opens only when the member
 * preference is "1" or its visible flag is set, and updateVisibility sets those flags.
 */
package com.fenrazo.weibo.fragment.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.utils.OnBlurItemClickListener;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ToolsUtil;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;

import java.util.ArrayList;
import java.util.List;

public class MiniPhotoFragment extends BaseFragment {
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
     * Backing list shared with the adapter; click positions index straight into it, so it must
     * only change on the main thread followed by a notify call.
     */
    public List<MiniPhotoBean> photoList;

    //当前登录的用户ID
    public String userId;
    /**
     * Holds the device id read from preferences, not a login token.
     */
    public String token;
    public String lastId = "0";

    /**
     * Requests the photo list for userId and handles the reply in BaseObserver callbacks; success
     * and failure both dismiss the loading dialog that initViews showed.
     */
    public final void loadPhotos() {
        RetrofitUtils.getVideoApiService()
                .listMiniPhoto(userId)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<MiniBean>() {

                    @Override
                    public void onSuccess(MiniBean miniBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        // Only code 200 counts as success; any other code goes to
                        // handleTokenExpired and leaves the list untouched.
                        if (miniBean.getCode() == 200) {
                            List<MiniBean.ResultBean> result = miniBean.getResult();
                            // A null or empty result shows the mNote_login placeholder but keeps
                            // whatever items are already held.
                            if (result != null && result.size() > 0) {
                                // The reply can arrive after unbind has set the bound views to
                                // null, hence the null checks.
                                if (mNote_login != null) {
                                    mNote_login.setVisibility(View.GONE);
                                }

                                for (int i = 0; i < result.size(); i++) {
                                    // Appends rather than replaces, so two loads of 3 rows without
                                    // a clear leave 6 items; type 0 routes taps to
                                    // PhotoDetailsTestActivity.
                                    photoList.add(new MiniPhotoBean(result.get(i), 0));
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
                            // Codes other than 200 are passed on so the base fragment can react to
                            // them.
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
     * Builds the loading dialog, list, grid and listeners; it must run before loadPhotos or
     * updateVisibility have anything to work on.
     */
    public void initViews() {
        //创建对象
        loadingDialog = new LoadingDialog(getFragmentActivity());
        loadingDialog.setMessage("请稍后");
        // Stays visible until loadPhotos gets a success or failure callback.
        loadingDialog.show();

        photoList = new ArrayList<>();
        // 15 dp is turned into pixels for the device, then padded on the left, top and right only,
        // leaving the bottom edge flush.
        int paddingLine = DensityUtils.dp2px(getFragmentActivity(), 15.0F);
        mRecyc.setPadding(paddingLine, paddingLine, paddingLine, 0);
        //设置布局管理器
        mRecyc.setLayoutManager(new GridLayoutManager(getFragmentActivity(), 2, RecyclerView.VERTICAL, false));
        //设置适配器
        adapter = new MiniAdapter(getFragmentActivity(), photoList);
        // Stable ids let the RecyclerView keep item views across notifyDataSetChanged, provided
        // the adapter supplies a unique id per item.
        adapter.setHasStableIds(true);
        mRecyc.setAdapter(adapter);
        //设置点击事件
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int clickViewId, int position) {
                // 判断用户是否登录
                if (TextUtils.isEmpty(userId)) {
                    // A null or empty userId means nobody is logged in, so no screen is opened.
                    ToolsUtil.showLogoutPopup(getFragmentActivity());

                } else {
                    // A second tap within the helper's interval is dropped so one item cannot open
                    // two screens.
                    if (ClickHelper.isFastDoubleClick()) {
                        return;
                    }
                    Intent intent = new Intent();
                    // position indexes photoList directly, so it must match the adapter's current
                    // data.
                    MiniBean.ResultBean resultBean = photoList.get(position).getBean();
                    switch (clickViewId) {
                        case R.id.mImage_head:
                            intent.setClass(getFragmentActivity(), PersonalActivity.class);
                            intent.putExtra("authorId", resultBean.getAuthorId());
                            startActivityWithAnim(getFragmentActivity(), intent);
                            break;
                        case R.id.mImage_video:
                        case R.id.mLinear_click:
                            // Every item added by loadPhotos has type 0, so this branch picks the
                            // photo detail screen here.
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
                    // A missing position extra falls back to 0, the first item.
                    int position = intent.getIntExtra("position", 0);

                    MiniBean.ResultBean resultBean = photoList.get(position).getBean();
                    boolean visibleFlag = resultBean.isVisibleFlag();
                    // Membership is read again on each tap, so a changed preference takes effect
                    // without a reload.
                    Object preference = SPreferencesUtils.getPreference(getFragmentActivity(), "isMember", "0");
                    String memberFlag = preference.toString();
                    // A member ("1") or an item already marked visible goes straight to details;
                    // otherwise the pay dialog opens for that id and table.
                    if ((!TextUtils.isEmpty(memberFlag) && memberFlag.equals("1")) || visibleFlag) {
                        Intent intent2 = new Intent(getFragmentActivity(), PhotoDetailsTestActivity.class);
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

        //设置下拉刷新
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 清空数据
                photoList.clear();
                // Clearing and notifying before the reload stops the adapter from binding stale
                // positions while the request runs, and stops loadPhotos from appending onto old
                // rows.
                adapter.notifyDataSetChanged();
                //刷新数据
                loadPhotos();
                //结束刷新
                refreshLayout.finishRefresh(1500);
            }
        });
    }

    /**
     * 更新当前页面的 可见标志
     */
    public void updateVisibility(String currentId, String tableName) {
        // Returns quietly if initViews has not run yet.
        if (photoList == null || adapter == null) {
            return;
        }

        Object preference = SPreferencesUtils.getPreference(getFragmentActivity(),
                "isMember", "0");
        String memberFlag = preference.toString();
        for (int i = 0; i < photoList.size(); i++) {
            MiniBean.ResultBean resultBean = photoList.get(i).getBean();

            // Example: with member "0", currentId "7" and tableName "t", only items whose id is
            // "7" and table is "t" are marked; with member "1" every item is marked. Flags are
            // only ever set to true here, never cleared.
            if ((memberFlag.equals("1")) ||
                    (resultBean.getId().equals(currentId)
                            && resultBean.getTableName().equals(tableName))
            ) {
                resultBean.setVisibleFlag(true);
            }
        }

        // Redraws all rows so the changed visible flags show.
        adapter.notifyDataSetChanged();
    }

    /**
     * 创建VIEW
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates a layout holding the placeholder, the list and the refresh container that the
        // bindings below look up.
        View view = inflater.inflate(R.layout.rv_recycler_pull_lv, container, false);
        // Assigns the three bound view fields; everything after this relies on them being set.
        unbinder = ButterKnife.bind(this, view);
        //当前用户的登录ID
        userId = SPreferencesUtils.getToken(getFragmentActivity());
        // Reads the device id and stores it in token.
        token = SPreferencesUtils.getDeviceId(getFragmentActivity()).toString();
        uploadLog("5");
        //初始化View
        initViews();
        //获取数据
        loadPhotos();
        return view;
    }

    /**
     * 解绑
     */
    @Override
    public void onDestroy() {
        // Unbinding sets the bound views to null, which is why the network callbacks check them
        // first.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 弹出支付框
     */
    public final void showPayDialog(String id, String tableName) {
        // Passes the current user, the item's id and table, and the fixed value 1 that this
        // fragment uses.
        PayDialog payDialog = new PayDialog(getFragmentActivity(), userId, id, tableName, 1);
        payDialog.showDialog();
    }

}
