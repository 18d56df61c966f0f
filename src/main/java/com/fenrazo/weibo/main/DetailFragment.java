/*
 * Shows a paged list of records, requested from MmMoneyApiService with the stored token and type
 * "0". Pages are appended to tempList, and reaching the bottom of the scroll view loads the next
 * page when more remain. Pull-to-refresh clears the list and restarts from page 1. A successful
 * reply rebuilds the adapter, shows or hides an end tip by page size, and switches between the
 * list and a no-data text. A non-200 reply or a failure steps pageNo back, and a failure with
 * nothing loaded shows the no-data text.
 */
package com.fenrazo.weibo.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.MmListAdapter;
import com.fenrazo.weibo.bean.MmDetailsBean;
import com.fenrazo.weibo.net.MmMoneyApiService;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.user.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DetailFragment extends Fragment {
    private String token;
    @BindView(R.id.mRecyc_detail)
    RecyclerView mRecycDetail;
    private List<MmDetailsBean.ResultBean.RecordsBean> tempList;
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Total record count from the last successful reply; 0 until then, which blocks bottom-scroll
     * loads.
     */
    private int toal;
    /**
     * True while a page request is in flight; it blocks bottom-scroll loads but is not checked by
     * pull-to-refresh.
     */
    private boolean isLoading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mText_noData)
    TextView mText_noData;
    @BindView(R.id.mText_tip)
    TextView mText_tip;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.detail_frag, container, false);
        ButterKnife.bind(this, view);
        // Read once when the view is created; getParam returns an Object, so toString gives the
        // token string.
        token = SharedPreferencesUtils.getParam(getActivity(), "token", "").toString();
        tempList = new ArrayList<>();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecycDetail.setLayoutManager(layoutManager);
        // Load the next page when scrolled to the bottom and more records remain
        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Example: with a total of 15 and 10 loaded, page 2 is requested; once all 15 are
                // held, scrolling does nothing.
                if (!isLoading && toal > tempList.size()) {
                    pageNo = pageNo + 1;
                    initDetail();
                }
            }
        });

        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The old rows vanish immediately because the list is cleared and the adapter
                // notified before the page-1 reload.
                tempList.clear();
                if (mRecycDetail.getAdapter() != null) {
                    mRecycDetail.getAdapter().notifyDataSetChanged();
                }
                pageNo = 1;
                initDetail();
                // Closes the refresh header after 1500 ms, independent of when the request
                // returns.
                refreshLayout.finishRefresh(1500);
            }
        });

        initDetail();
        return view;
    }

    /**
     * Builds a new Retrofit client per call and enqueues the request; on Android, Retrofit
     * delivers the callbacks on the main thread.
     */
    public void initDetail() {
        isLoading = true;

        MmMoneyApiService api = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl("https://api.example/service/")
                .build()
                .create(MmMoneyApiService.class);

        // Type "0" selects which records this tab shows.
        api.mmmoneyservice(token, pageNo, pageSize, "0").enqueue(new Callback<MmDetailsBean>() {
            @Override
            public void onResponse(Call<MmDetailsBean> call, Response<MmDetailsBean> response) {
                isLoading = false;
                if (response.body() != null && response.body().getCode() == 200) {

                    toal = response.body().getResult().getTotal();

                    List<MmDetailsBean.ResultBean.RecordsBean> records = response.body().getResult().getRecords();
                    tempList.addAll(records);

                    MmListAdapter adapter;
                    // The adapter is replaced only while the fragment is attached to an activity.
                    if (getActivity() != null) {
                        adapter = new MmListAdapter(getActivity(), tempList);
                        mRecycDetail.setAdapter(adapter);
                    }

                    // Example with pageSize 10: a page of 7 records shows the tip; a full page of
                    // 10, or an empty page, hides it.
                    if (records.size() != 0 && records.size() < pageSize) {
                        mText_tip.setVisibility(View.VISIBLE);
                    } else {
                        mText_tip.setVisibility(View.GONE);
                    }
                    // After a successful reply an empty list shows the no-data text instead of the
                    // RecyclerView.
                    if (tempList.size() == 0) {
                        mRecycDetail.setVisibility(View.GONE);
                        mText_noData.setVisibility(View.VISIBLE);
                    } else {
                        mRecycDetail.setVisibility(View.VISIBLE);
                        mText_noData.setVisibility(View.GONE);
                    }

                } else if (pageNo > 1) {
                    // A null body or non-200 code is treated like a failure, so the next
                    // bottom-scroll retries the same page.
                    pageNo = pageNo - 1;
                }
            }

            @Override
            public void onFailure(Call<MmDetailsBean> call, Throwable t) {
                isLoading = false;
                // Page 1 is never decremented, so pageNo stays at least 1.
                if (pageNo > 1) {
                    pageNo = pageNo - 1;
                }
                // Already loaded rows stay visible after a failure; the no-data text appears only
                // if nothing has been loaded.
                if (tempList.size() == 0) {
                    mRecycDetail.setVisibility(View.GONE);
                    mText_noData.setVisibility(View.VISIBLE);
                }
            }
        });

    }


}
