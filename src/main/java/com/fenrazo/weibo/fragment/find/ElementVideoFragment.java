/*
 * Shows a two-column staggered grid of video entries, loaded page by page from either the
 * signed-in user's collection or another user's video list, depending on whether a non-empty "uid"
 * argument is present. onCreateView binds the views, reads the token and membership flag from
 * preferences, builds the list, adapter and listeners in initView, then calls loadData, which
 * picks loadCollection or loadVideoList. Both loaders append into photoList, which the adapter
 * shares, and read page, pageSize and total; pull-to-refresh, load-more and the public reset
 * methods also change these. Clicks open VideosActivity or a pay dialog depending on item
 * visibility and membership, and long clicks offer removal from the collection.
 */
package com.fenrazo.weibo.fragment.find;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.adapter.ElementVideoAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.CollectionBean;
import com.fenrazo.weibo.bean.ElementPhotoBean;
import com.fenrazo.weibo.bean.MoreBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.PlUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;
import com.fenrazo.weibo.view.dialog.RelieveDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @description ElementVideoFragment 视频
 */
public class ElementVideoFragment extends BaseFragment {

    @BindView(R.id.rv_video)
    public RecyclerView mRecyc;
    @BindView(R.id.smartRefreshLa_video)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_note_login_video)
    public LinearLayout mNote_login;
    public Unbinder unbinder;
    public StaggeredGridLayoutManager layoutManager;

    /**
     * page is 1-based and sent to the API as is; the loaders read it when building the request, so
     * callers must set it before calling them.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * The server's overall record count from the last successful response; load-more compares it
     * with photoList.size() to decide whether another page exists.
     */
    public int total;
    /**
     * The same list instance is handed to the adapter in initView, so it is only cleared and
     * appended to, never replaced, and the adapter sees changes after notifyDataSetChanged.
     */
    public List<ElementPhotoBean> photoList;
    public ElementVideoAdapter adapter;

    /**
     * True when no non-empty "uid" argument was given, in which case loadData reads the collection
     * instead of targetUid's videos.
     */
    public boolean isSelfMode = false;
    public String targetUid;
    public String deviceId;
    public String token;
    /**
     * "1" means member; any other value, including the default "0", makes hidden items open the
     * pay dialog. It is read in onCreateView and again in unlockPhoto.
     */
    public String memberStatus;
    public LoadingDialog loadingDialog;
    /**
     * Passed only to getVideoMore, so it orders the user video list and not the collection.
     */
    public String sortOrder = "0";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_element_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        
        // These must be read before loadData, because both loaders send the token with the first
        // request.
        token = SPreferencesUtils.getToken(getFragmentActivity());
        deviceId = SPreferencesUtils.getDeviceId(getFragmentActivity()).toString();
        memberStatus = SPreferencesUtils.getPreference(getFragmentActivity(), "isMember", "0").toString();
        
        // initView has to run before loadData, because the loaders append into photoList and
        // notify the adapter that initView creates; the mode is set from the arguments in between.
        Bundle args = getArguments();
        mNote_login.setVisibility(View.GONE);
        // 初始化视图和适配器
        initView();

        // 判断模式：如果传入了uid则是用户视频列表，否则是收藏视频列表
        if (args != null && !TextUtils.isEmpty(args.getString("uid"))) {
            // For example, arguments holding uid "42" select loadVideoList for that user, while
            // missing arguments or an empty uid fall through to the collection.
            isSelfMode = false;
            targetUid = args.getString("uid");
        } else {
            isSelfMode = true;
        }
        
        // 加载数据
        loadData();
        return view;
    }

    @Override
    public void onDestroy() {
        // Unbinding nulls the three bound views, and the dialog is closed in case no response or
        // failure has closed it yet.
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 根据isSelfMode加载收藏视频列表或用户视频列表
     */
    public final void loadData() {
        // Only the user-video branch calls uploadLog; refresh(boolean) bypasses this method and so
        // never logs.
        if (isSelfMode) {
            loadCollection();
        } else {
            loadVideoList();
            uploadLog("14");
        }
    }

    /**
     * 加载用户视频列表
     */
    public final void loadVideoList() {
        // Requests page `page` of `pageSize` records of targetUid's videos in sortOrder; results
        // are appended, so a restart at page 1 needs photoList cleared first.
        RetrofitUtils.getApiService().getVideoMore(token, targetUid, sortOrder, page, pageSize)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<MoreBean>() {
                    @Override
                    public void onSuccess(MoreBean moreBean) {
                        // Any successful response closes the loading dialog shown in initView,
                        // whatever its code. onFailed here closes it as well.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        // Only a 200 code with a result updates total and the list; any other code
                        // leaves both untouched.
                        if (moreBean.getCode() == 200) {
                            if (moreBean.getResult() != null) {
                                total = moreBean.getResult().getTotal();
                                List<MoreBean.ResultBean.RecordsBean> records = moreBean.getResult().getRecords();
                                if (records != null && records.size() > 0) {
                                    // The empty-state view is changed only for page 1, so a later
                                    // empty page adds nothing and leaves earlier items on screen.
                                    if (page == 1) {
                                        if (mNote_login != null) {
                                            mNote_login.setVisibility(View.GONE);
                                        }
                                    }

                                    if (photoList != null) {
                                        for (int i = 0; i < records.size(); i++) {
                                            // Every third record of this page, counting from its
                                            // first, gets 1 as the second constructor argument and
                                            // the rest get 0; for 10 records, indexes 0, 3, 6 and
                                            // 9 get 1. The count restarts with each page rather
                                            // than following the position in photoList.
                                            if (i % 3 == 0) {
                                                photoList.add(new ElementPhotoBean(records.get(i), 1));
                                            } else {
                                                photoList.add(new ElementPhotoBean(records.get(i), 0));
                                            }
                                        }
                                    }

                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                } else {
                                    if (page == 1) {
                                        if (mNote_login != null) {
                                            mNote_login.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }
                        }

                        // Runs for every successful response, including code 200, so
                        // handleTokenExpired receives the code in all cases.
                        handleTokenExpired(moreBean.getCode());
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        loadFailed(throwable);
                    }
                });
    }

    // A failed page closes the loading dialog, steps the page back and tells the user.
    private void loadFailed(Throwable throwable) {
        LogU.logError("onFailed=" + throwable.getLocalizedMessage());
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Stepping back makes the next load-more, which increments before loading, ask for the
        // same page again; a failed page 3 leaves page at 2, and the retry requests 3. Page 1 is
        // never lowered.
        if (page > 1) {
            page--;
        }
        TToast.show(getFragmentActivity(), "加载失败，请稍后重试");
    }

    /**
     * 加载收藏视频列表
     */
    public final void loadCollection() {
        // Same flow as loadVideoList but for the collection, with "1" as the first query value and
        // no sort order.
        RetrofitUtils.getVideoApiService().getMyCollection(token, "1", page, pageSize)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<CollectionBean>() {
                    @Override
                    public void onSuccess(CollectionBean collectionBean) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }

                        if (collectionBean.getCode() == 200 && collectionBean.getResult() != null) {
                            total = collectionBean.getResult().getTotal();
                            List<CollectionBean.ResultBean.RecordsBean> records = collectionBean.getResult().getRecords();
                            if (records != null && records.size() > 0) {
                                // Unlike loadVideoList, the empty-state view is hidden on any
                                // non-empty page, not only page 1.
                                if (mNote_login != null) {
                                    mNote_login.setVisibility(View.GONE);
                                }

                                if (photoList != null) {
                                    for (int i = 0; i < records.size(); i++) {
                                        if (i % 3 == 0) {
                                            photoList.add(new ElementPhotoBean(records.get(i), 1));
                                        } else {
                                            photoList.add(new ElementPhotoBean(records.get(i), 0));
                                        }
                                    }
                                }

                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            } else {
                                if (page == 1) {
                                    if (mNote_login != null) {
                                        mNote_login.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            // Here handleTokenExpired is called only when the code is not 200 or
                            // the result is null, never after a successful page.
                            handleTokenExpired(collectionBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        loadFailed(throwable);
                    }
                });
    }

    /**
     * 初始化视图和适配器
     */
    public final void initView() {
        // 初始化Dialog
        loadingDialog = new LoadingDialog(getFragmentActivity());
        loadingDialog.setMessage("请稍后");
        // Shown once per view creation; a response, a failed request or onDestroy closes it.
        loadingDialog.show();

        // 初始化列表数据
        photoList = new ArrayList<>();

        // 设置瀑布流布局
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between columns by itself; the
        // scroll listener below calls invalidateSpanAssignments instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyc.setLayoutManager(layoutManager);

        // 绑定适配器
        adapter = new ElementVideoAdapter(getFragmentActivity(), photoList);
        // Must come before setAdapter, since RecyclerView throws if stable ids change while the
        // adapter has registered observers.
        adapter.setHasStableIds(true);
        mRecyc.setAdapter(adapter);

        // 设置长按监听
        adapter.setItemLongClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showRelieveDialog(getFragmentActivity(), position);
            }
        });
        
        // 设置点击监听
        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position is used directly as an index into photoList.
                ElementPhotoBean elementPhotoBean = photoList.get(position);
                boolean visibleFlag = elementPhotoBean.isVisibleFlag();
                String photoId = elementPhotoBean.getId();
                String tableName = elementPhotoBean.getTableName();
                // An item opens directly when its visible flag is set or memberStatus is "1"; a
                // hidden item with memberStatus "0" or empty shows the pay dialog instead.
                if (!visibleFlag && (TextUtils.isEmpty(memberStatus) || !memberStatus.equals("1"))) {
                    // 显示支付Dialog
                    showPayDialog(photoId, tableName);
                } else {
                    // 跳转VideosActivity
                    Intent intent = new Intent(getFragmentActivity(), VideosActivity.class);
                    intent.putExtra("id", photoId);
                    intent.putExtra("tableName", tableName);
                    getFragmentActivity().startActivity(intent);
                }
            }
        });

        // 监听滚动，及时刷新布局
        mRecyc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Two slots because the grid has two spans; each receives the first completely
                // visible position in its column.
                int[] datas = new int[2];
                layoutManager.findFirstCompletelyVisibleItemPositions(datas);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When scrolling stops with position 1 as the first full item in either
                    // column, spans are reassigned so the columns are laid out again near the top.
                    if (datas[0] == 1 || datas[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }
        });

        // 初始化SmartRefreshLayout
        refreshLayout.setNestedScrollingEnabled(true);

        // 设置下拉刷新头部
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The grid empties at once, before the new page arrives.
                photoList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadData();
                // The refresh animation closes after 1500 ms whatever the request does; it does
                // not wait for the response.
                refreshLayout.finishRefresh(1500);
            }
        });

        // 上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // After 2000 ms the next page is requested only if fewer items are held than
                // total; total 25 with 20 items moves page 2 to 3, while total 20 with 20 items
                // just ends the animation. Before any success total is 0, so nothing is requested.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (total > photoList.size()) {
                            page++;
                            loadData();
                        }
                        // Runs in both cases, right after the request starts, not after its
                        // response.
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 将匹配的条目（会员则全部条目）设为可见并刷新列表
     */
    public void unlockPhoto(String photoId, String tableName) {
        if (photoList != null && adapter != null) {
            // Re-read from preferences so a membership change since onCreateView counts here.
            memberStatus = SPreferencesUtils.getPreference(getFragmentActivity(), "isMember", "0").toString();
            for (int i = 0; i < photoList.size(); i++) {
                // A member unlocks every item; otherwise only items matching both photoId and
                // tableName, so the same id in another table stays hidden.
                if (memberStatus.equals("1") || ((photoList.get(i).getId().equals(photoId) && photoList.get(i).getTableName().equals(tableName)))) {
                    photoList.get(i).setVisibleFlag(true);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新页面（收藏/用户视频）
     */
    public void refresh(boolean isCollection) {
        // The source is chosen by isCollection rather than isSelfMode. page is reset even before
        // the views exist, but nothing loads then.
        page = 1;
        if (photoList != null && adapter != null) {
            photoList.clear();
            adapter.notifyDataSetChanged();
            if (isCollection) {
                loadCollection();
            } else {
                loadVideoList();
            }
        }
    }

    /**
     * 重置并重新加载数据
     */
    public void resetAndLoad() {
        // Does nothing until initView has created the list and adapter.
        if (photoList != null && adapter != null) {
            photoList.clear();
            page = 1;
            adapter.notifyDataSetChanged();
            loadData();
        }
    }

    /**
     * Does not reload; the new order applies to the next loadVideoList call, so it takes effect
     * once the list is reset and reloaded.
     */
    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public final void showPayDialog(String id, String tableName) {
        // A new dialog is built for each tap from the current token and the item's id and
        // tableName.
        new PayDialog(getFragmentActivity(), token, id, tableName, 2).showDialog();
    }

    public void showRelieveDialog(Context context, int position) {
        // onCancel, not onConfirm, triggers removal from the collection; neither removal callback
        // changes photoList, so the grid keeps the item after removal.
        new RelieveDialog(context, 3, new OnDialogListener() {
            @Override
            public void onCancel(Intent data) {
                // position is resolved when the cancel callback fires, so it indexes the list as
                // it is at that moment.
                ElementPhotoBean elementPhotoBean = photoList.get(position);
                String id = elementPhotoBean.getId();
                String tableName = elementPhotoBean.getTableName();
                PlUtils.removeCollection(getFragmentActivity(), token, id, tableName, new PlUtils.OnCollectionListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailed() {

                    }
                });
            }

            @Override
            public void onConfirm(Intent data) {
            }
        }).showDialog();
    }
}
