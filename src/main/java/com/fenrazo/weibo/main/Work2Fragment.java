/*
 * Shows a paged three-column grid of track records for the saved token. It loads the next page
 * when the scroll view reaches the bottom and restarts from page one on pull-to-refresh or
 * refresheFragment. Every load goes through initTrack, which sets loading, requests page pageNo
 * and on success appends to tempList, clearing it first for page one, or shows the empty-state
 * view when the total is zero. The reported total also decides whether more pages exist and is
 * pushed to the parent MainsFragment's tab count when it changes.
 */
package com.fenrazo.weibo.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.WorkAdapter;
import com.fenrazo.weibo.bean.TrackBean;
import com.fenrazo.weibo.net.MainApiService;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Work2Fragment extends Fragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    @BindView(R.id.mNote_login)
    LinearLayout mNoteLogin;
    private String token;
    /**
     * Page number starting at 1; raised before a bottom-scroll load and reset to 1 on refresh.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Backing list shared with the adapter by reference, so it is only changed in place and
     * followed by notifyDataSetChanged.
     */
    private List<TrackBean.ResultBean.RecordsBean> tempList;
    private WorkAdapter workAdapter;
    /**
     * Total record count from the last successful response; more pages are loaded only while it
     * exceeds the rows held.
     */
    private int toal;
    /**
     * True while a request is in flight, so repeated bottom-scroll events do not start a second
     * page load; refresh does not check it.
     */
    private boolean loading;
    private Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_work, container, false);
        ButterKnife.bind(this, view);
        //获取登录标志
        token = SharedPreferencesUtils.getParam(getFragmentContext(), "token", "").toString();
        tempList = new ArrayList<>();
        // Nested scrolling is off so the outer ScrollBottomScrollView does the scrolling and can
        // detect the bottom.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);

        GridLayoutManager manager = new GridLayoutManager(this.getFragmentContext(), 3, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        workAdapter = new WorkAdapter(this.getFragmentContext(), tempList);
        recyclerview.setAdapter(workAdapter);

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                //上拉加载
                if (!loading && toal > tempList.size()) {
                    pageNo++;
                    initTrack();
                }
            }
        });
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(this.getFragmentContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //清空
                tempList.clear();
                workAdapter.notifyDataSetChanged();
                pageNo = 1;
                //刷新
                initTrack();
                // The header closes after 1500 ms, independent of when the request completes.
                refreshLayout.finishRefresh(1500);
            }
        });
        tempList.clear();
        initTrack();
        return view;
    }

    //刷新数据
    public void refresheFragment() {
        // Does nothing if called before onCreateView has created the list and adapter.
        if (tempList != null && workAdapter != null) {
            tempList.clear();
            workAdapter.notifyDataSetChanged();
            pageNo = 1;
            initTrack();
        }
    }

    //保存宿主Activity，作为备用上下文
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        this.activity = (Activity) context;
    }

    /**
     * Prefers getContext, then getActivity, and falls back to the Activity saved in onAttach only
     * when both are null; returns null if all three are missing.
     */
    private Context getFragmentContext() {
        if (getContext() == null && getActivity() == null) {
            if (activity != null) {
                return activity;
            }
        } else {
            if (getContext() != null) {
                return getContext();
            }
            if (getActivity() != null) {
                return getActivity();
            }
        }
        return null;
    }

    //足迹
    public void initTrack() {
        // Set before the request and cleared in both callbacks.
        loading = true;
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://www.app.example/api/")
                .build();
        MainApiService mainApi = retrofit.create(MainApiService.class);
        // Sends the token, the current page and the page size of 10.
        Call<TrackBean> trackBeanCall = mainApi.trackservice(token, pageNo, pageSize, "1");
        trackBeanCall.enqueue(new Callback<TrackBean>() {
            @Override
            public void onResponse(Call<TrackBean> call, Response<TrackBean> response) {
                loading = false;
                if (response.body() != null && response.body().getCode() == 200) {
                    toal = response.body().getResult().getTotal();
                    // The cast throws if the parent is not a MainsFragment; null, when the
                    // fragment is not nested, skips the tab update.
                    MainsFragment fragment = (MainsFragment) getParentFragment();
                    if (fragment != null) {
                        // Updates the parent only when the total changed, so repeated loads with
                        // the same count leave the tab alone.
                        if (toal != ((MainsFragment) getParentFragment()).getToal2()) {
                            //动态设置数量
                            ((MainsFragment) getParentFragment()).setToal2(toal);
                            ((MainsFragment) getParentFragment()).setTabLayout(0, toal, 0);
                        }
                    }

                    // A total of zero shows the empty-state view and leaves the list as it was.
                    if (response.body().getResult().getTotal() == 0) {
                        mNoteLogin.setVisibility(View.VISIBLE);
                    } else {
                        mNoteLogin.setVisibility(View.GONE);
                        List<TrackBean.ResultBean.RecordsBean> records = response.body().getResult().getRecords();
                        // Page one replaces rather than appends, so a refresh does not duplicate
                        // rows even if rows were added between the clear and this response.
                        if (pageNo == 1) {
                            tempList.clear();
                        }
                        tempList.addAll(records);
                        workAdapter.notifyDataSetChanged();
                    }
                }
            }

            // On failure the list keeps what it had and the failed page is asked for again.
            @Override
            public void onFailure(Call<TrackBean> call, Throwable t) {
                loading = false;
                // Example: page 3 fails, pageNo falls back to 2, and the next bottom scroll raises
                // it to 3 again; page 1 is never lowered below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });

    }

}
