/*
 * Lists feature descriptions fetched page by page from the server, and shows one description's
 * full text in place of the list when an item is tapped. records is the one list shared with the
 * adapter: fetches append to it, pull-to-refresh clears it and restarts at page 1, and load-more
 * asks for the next page while the server's total exceeds what is held. detailShown decides what
 * the back button does: it first returns from the details text to the list, and only then closes
 * the activity.
 */
package com.fenrazo.weibo.activity.setting;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.FunctionExplainAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.FunctionExplainBean;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Function introduction
 */
public class FunctionExplainActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyc)
    public RecyclerView mRecyc;
    public FunctionExplainAdapter adapter;
    /**
     * Shared by reference with FunctionExplainAdapter, so it must be changed in place and never
     * reassigned, or the adapter keeps showing the old list.
     */
    public List<FunctionExplainBean.ResultBean.RecordsBean> records;

    /**
     * Item count reported by the latest successful response, which load-more compares with
     * records.size().
     */
    public int total;
    public int page = 1;               // default page
    public String token;

    @BindView(R.id.back)
    public ImageView back;

    @BindView(R.id.text_center)
    public TextView mText_center;

    @BindView(R.id.text)
    public TextView mText;

    public boolean detailShown;    // true: the details page is shown; false: the function list is shown

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        setPageCode("52");
        // The stored token is sent with the request.
        token = SPreferencesUtils.getToken(this);
        initViews();
        fetchRecords();
    }

    /**
     * Get Function Introduction
     */
    public final void fetchRecords() {
        // Requests page number page with 10 items per page, and the reply updates the views in
        // onSuccess or onFailed.
        RetrofitUtils.getApiService().functionPageList(token,
                page,
                10)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<FunctionExplainBean>() {
                    @Override
                    public void onSuccess(FunctionExplainBean bean) {
                        // The code goes to checkResponseCode before it is tested, whatever its
                        // value, and only 200 adds records.
                        checkResponseCode(FunctionExplainActivity.this, bean.getCode());
                        if (bean.getCode() == 200) {
                            total = bean.getResult().getTotal();
                            // This local shadows the field, hence the qualified
                            // FunctionExplainActivity.this.records when appending.
                            List<FunctionExplainBean.ResultBean.RecordsBean> records = bean.getResult().getRecords();

                            if (records != null && records.size() > 0) {
                                FunctionExplainActivity.this.records.addAll(records);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Undoes the increment made by load-more so the failed page is asked for
                        // again next time, and page 1 is never lowered. For example, a failure on
                        // page 3 leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                        TToast.show(FunctionExplainActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    public final void initViews() {
        records = new ArrayList<>();
        detailShown = false;                // by default, show the function list
        setDetailVisible(detailShown);      // show the function list, hide the details page

        mText_center.setText("功能介绍");

        mRecyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new FunctionExplainAdapter(this, records);
        mRecyc.setAdapter(adapter);

        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                detailShown = true;             // change to show the page with details
                setDetailVisible(detailShown);  // change to show the page with details
                // position indexes records directly, which holds because the adapter was built on
                // that same list.
                mText.setText(records.get(position).getContent());  // set the context of the details
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailShown) {
                    detailShown = false;            // change to show the function list
                    setDetailVisible(detailShown);  // change to show the function list
                } else {
                    finish();
                }

            }
        });

        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(this));
        // down to refresh
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Paging is reset along with the list so the next fetch starts from the first
                // page.
                page = 1;
                records.clear();
                adapter.notifyDataSetChanged();
                fetchRecords();
                // The header closes after 1500 ms whether or not the fetch has answered.
                refreshLayout.finishRefresh(1500);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                // Waits 2000 ms before deciding. For example, with total 25 and 20 records held,
                // page goes to 3 and the last 5 arrive; once 25 are held nothing more is
                // requested, yet finishLoadMore still runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (total > records.size()) {
                            page++;
                            fetchRecords();

                        }
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Display function page or details page according to the requirement
     * @param isDetailVisible true to show the details page, false to show the function list
     */
    public final void setDetailVisible(boolean isDetailVisible) {
        // mText and mRecyc are toggled together so exactly one of the details text and the list is
        // visible.
        if (isDetailVisible) {
            mText.setVisibility(View.VISIBLE);
            mRecyc.setVisibility(View.GONE);
        } else {
            mText.setVisibility(View.GONE);
            mRecyc.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_function;
    }
}
