/*
 * Shows an author's posts as a three-column photo grid, fetching them page by page from the remote
 * API and keeping only posts that have an image URL. onCreateView binds the views, reads username
 * and authorId from the arguments and the stored wbid and token, builds the grid in initViews and
 * then starts the first loadRecords. Reaching the bottom of the scroll view asks for the next
 * page, while pull-to-refresh and refresh() start again from page 1. The loading flag, total and
 * page are shared by these paths. The records list is the adapter's own list, so it is changed in
 * place and followed by notifyDataSetChanged. Tapping a cell opens a PayDialog for that post.
 */
package com.fenrazo.weibo.fragment.second;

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
import com.fenrazo.weibo.adapter.PhotoAlbumAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.PersonalDynamicBean;
import com.fenrazo.weibo.utils.DensityUtils;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.view.GridSpacingItemDecoration;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.view.dialog.PayDialog;

import java.util.ArrayList;
import java.util.List;

public class Work5Fragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.note_login)
    public LinearLayout mNoteLogin;
    @BindView(R.id.image_new)
    public ImageView mImage_new;
    @BindView(R.id.text_new)
    public TextView mText_new;
    @BindView(R.id.text_refresh)
    public TextView mText_refresh;
    @BindView(R.id.scroll)
    public ScrollBottomScrollView scroll;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Read from preferences in onCreateView; it is sent with every page request and passed to each
     * PayDialog.
     */
    public String token;
    public Unbinder unbinder;
    public int total; // 总条数
    public String username;
    public String authorId;
    public PhotoAlbumAdapter adapter;
    /**
     * Created in initViews and handed to the adapter, so it must be cleared and added to, never
     * replaced; it is null until initViews runs.
     */
    public List<PersonalDynamicBean.ResultBean.RecordsBean> records;
    /**
     * One-based page number. Scrolling raises it before a request, and onFailed lowers it again.
     */
    public int page = 1;
    public int pageSize = 18;
    /**
     * True from the start of a request until onSuccess or onFailed runs; it stops scroll-triggered
     * requests from overlapping.
     */
    public boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.work4_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            username = arguments.getString("username");
            authorId = arguments.getString("authorId");
        }
        // The logged-in user's wbid, or an empty string if none is stored; it is compared with
        // wbid to choose the empty-state text.
        userWbid = SPreferencesUtils.getPreference(getFragmentActivity(), "wbid", "").toString();
        token = SPreferencesUtils.getToken(getFragmentActivity());
        // initViews must run before loadRecords, because it creates records and adapter, which the
        // reply handler uses.
        initViews();
        loadRecords();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * 分页获取作者的动态,只保留带图片或视频封面的记录
     */
    public final void loadRecords() {
        loading = true;
        RetrofitUtils.getApiService()
                .getOtherDynamic(token, "ANDROID", "11", authorId, page + "", pageSize + "")
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<PersonalDynamicBean>() {
                    @Override
                    public void onSuccess(PersonalDynamicBean model) {
                        loading = false;
                        // Called with every reply code before the success check, so the
                        // token-expiry handling sees failing replies too.
                        handleTokenExpired(model.getCode());

                        if (model.getResult() != null && model.getCode() == 200) {
                            PersonalDynamicBean.ResultBean result = model.getResult();
                            total = result.getTotal();
                            // The first page replaces the list, so a reply for page 1 never
                            // appends to stale records.
                            if (page == 1) {
                                records.clear();
                            }
                            List<PersonalDynamicBean.ResultBean.RecordsBean> resultRecords = result.getRecords();
                            if (resultRecords != null && resultRecords.size() > 0) {
                                for (int i = 0; i < resultRecords.size(); i++) {
                                    String url;
                                    int type = resultRecords.get(i).getType();
                                    // Types 1 and 3 take their image from the photo field; every
                                    // other type uses the video cover. A record with an empty URL
                                    // is dropped. For example, if 18 records come back and 5 lack
                                    // an image, only 13 are added.
                                    if (type == 1 || type == 3)
                                        url = resultRecords.get(i).getPhoto();
                                    else
                                        url = resultRecords.get(i).getVideoImgUrl();
                                    if (!TextUtils.isEmpty(url))
                                        records.add(resultRecords.get(i));
                                }
                            }
                            LogU.logDebug(records.size() + ",wbid=" + wbid + ",userWbid=" + userWbid);
                            // An empty list swaps the grid for the notice panel. The text depends
                            // on whether the shown author is the logged-in user.
                            if (records.size() == 0) {
                                recyclerview.setVisibility(View.GONE);
                                mNoteLogin.setVisibility(View.VISIBLE);
                                // This counts as the user's own page only when both ids are
                                // non-empty and equal; otherwise the generic no-content notice is
                                // shown.
                                if (!TextUtils.isEmpty(wbid) && !TextUtils.isEmpty(userWbid) && wbid.equals(userWbid)) {
                                    mImage_new.setVisibility(View.GONE);
                                    mText_new.setText("发布第一条动态,让大家看到你");
                                    mText_refresh.setVisibility(View.VISIBLE);
                                } else {
                                    mImage_new.setVisibility(View.VISIBLE);
                                    mText_new.setText("暂无内容");
                                    mText_refresh.setVisibility(View.GONE);
                                }
                            } else {
                                recyclerview.setVisibility(View.VISIBLE);
                                mNoteLogin.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-200 code or a missing result shows the notice panel but leaves
                            // its image and text as they were.
                            mNoteLogin.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        loading = false;
                        LogU.logError("initData onFailed=" + e.getLocalizedMessage());
                        // Undoes the increment made before the request, so a failed page 3 sets
                        // page back to 2 and the next bottom-scroll asks for page 3 again.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * 初始化照片网格、点击付费弹窗、滚动加载和下拉刷新
     */
    public final void initViews() {
        records = new ArrayList<>();
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        // Three columns in a vertical grid. The decoration below uses the same span count of 3 and
        // must stay in step with it.
        recyclerview.setLayoutManager(new GridLayoutManager(getFragmentActivity(), 3, RecyclerView.VERTICAL, false));
        // A spacing of 2 dp, converted to pixels for the current screen.
        int spacingInPixels = DensityUtils.dp2px(getFragmentActivity(), 2.0F);
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, spacingInPixels, true));
        adapter = new PhotoAlbumAdapter(getFragmentActivity(), records);
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes records directly, because the adapter shows that same list.
                String id = records.get(position).getId();
                String tableName = records.get(position).getTableName();
                int type = records.get(position).getType();
                showPayDialog(id, tableName, type);
            }
        });

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // The next page is requested only while fewer records are kept than total and
                // no page request is still waiting for its reply.
                if (!loading && total > records.size()) {
                    page++;
                    loadRecords();
                }
            }
        });

        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Clearing and notifying at once empties the grid before the reply comes back;
                // page is reset so loadRecords treats the reply as page 1.
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadRecords();
                // The refresh header is closed after a fixed 1500 ms delay, whether or not the
                // request has answered by then.
                refreshlayout.finishRefresh(1500);
            }
        });
    }

    /**
     * Does nothing before initViews has created records and adapter, which makes it harmless to
     * call before the view exists. It does not check loading.
     */
    public void refresh() {
        if (records != null && adapter != null) {
            records.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            loadRecords();
        }
    }

    public String wbid;
    public String userWbid;

    /**
     * Null or empty ids are ignored and the previous value is kept. wbid is only used for the
     * empty-state choice and the log line.
     */
    public void setWbid(String wbid) {
        if (!TextUtils.isEmpty(wbid))
            this.wbid = wbid;
    }

    public final void showPayDialog(String id, String tableName, int type) {
        new PayDialog(getFragmentActivity(), token, id, tableName, type).showDialog();
    }
}
