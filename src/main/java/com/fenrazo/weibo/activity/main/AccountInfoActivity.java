/*
 * Lists wallet stream records fetched page by page from listWalletStream, grouping them in a
 * RecyclerView under header entries built from each record's getDfny value. accountInfoBeanList is
 * shared with the adapter and changed in place, after which the adapter is told to redraw.
 * Pull-to-refresh clears the list and reloads page 1. Reaching the scroll view's bottom loads the
 * next page, but only when no request is in flight and total says more records remain. On failure
 * pageNum steps back, so the same page is requested again on the next bottom scroll.
 */
package com.fenrazo.weibo.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.AccountInfoAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.AccountInfoBean;
import com.fenrazo.weibo.bean.IncomeBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

import java.util.ArrayList;
import java.util.List;

public class AccountInfoActivity extends BaseActivity{
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll)
    public ScrollBottomScrollView scroll;
    @BindView(R.id.mNote_login)
    public LinearLayout mNote_login;
    @BindView(R.id.mRecyc)
    public RecyclerView mRecyc;
    /**
     * Holds header entries and record entries interleaved in display order; the adapter receives
     * this same list, so changes here show after notifyDataSetChanged.
     */
    public List<AccountInfoBean> accountInfoBeanList=new ArrayList<>();
    public AccountInfoAdapter adapter;
    public String token;
    public int pageNum = 1;//		pageNum			第几页
    public int pageSize = 10;//		pageSize			每次请求加载数量
    /**
     * Record count reported by the last successful response; it is zero until then, which blocks
     * paging.
     */
    public int total;
    /**
     * Set for the duration of each request; only the bottom-scroll path checks it, so a refresh
     * can start while a page load is running.
     */
    private boolean loading;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new Screen().setStatusBar(this,true);
        token = SPreferencesUtils.getPreference(this,"token","").toString();
        setPageCode("37");
        initView();
        // Loads page 1 with the token read just above.
        requestIncome();
    }

    public final void initView() {
        mRecyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new AccountInfoAdapter(this, accountInfoBeanList);
        mRecyc.setAdapter(adapter);

        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                //刷新数据
                accountInfoBeanList.clear();
                // Notifying right after clearing keeps the adapter from showing old rows while
                // page 1 loads.
                adapter.notifyDataSetChanged();
                pageNum = 1;
                requestIncome();
                // Closes the refresh header after 1500 ms whether or not the request has finished.
                refreshlayout.finishRefresh(1500);
            }
        });

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                //上拉加载数据
                if (!loading && total > pageNum * pageSize) {
                    // With total 25 and pageSize 10: pageNum 1 gives 25 > 10 and loads page 2,
                    // pageNum 2 gives 25 > 20 and loads page 3, and pageNum 3 gives 25 > 30 and
                    // stops.
                    pageNum++;
                    requestIncome();
                }
            }
        });

    }

    public final void requestIncome() {
        // Cleared again in both onSuccess and onFailed.
        loading = true;
        RetrofitUtils.getApiService().listWalletStream(token, pageNum, pageSize)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<IncomeBean>() {
                    @Override
                    public void onSuccess(IncomeBean bean) {
                        loading = false;
                        // Any code other than 200 skips the list update and passes that code to
                        // checkResponseCode.
                        if (bean.getCode()==200){
                            total=bean.getResult().getTotal();
                            List<IncomeBean.ResultBean.RecordsBean> linearAccountInfoBeanRecords = bean.getResult().getRecords();
                            if (linearAccountInfoBeanRecords!=null && linearAccountInfoBeanRecords.size()>0) {
                                mNote_login.setVisibility(View.GONE);
                                LogU.logDebug("accountInfoBeanList.size()=" + accountInfoBeanList.size());
                                // With an empty list, the first record always gets a header before
                                // it, and each later record gets one only when its dfny differs
                                // from the previous record's; dfny values A, A, B give header A,
                                // record, record, header B, record.
                                if (accountInfoBeanList.size() == 0) {
                                    for (int i = 0; i < linearAccountInfoBeanRecords.size(); i++) {
                                        if (i == 0) {
                                            accountInfoBeanList.add(0,new AccountInfoBean(linearAccountInfoBeanRecords.get(i).getDfny()));
                                            accountInfoBeanList.add(new AccountInfoBean(linearAccountInfoBeanRecords.get(i)));
                                        } else {
                                            if (!linearAccountInfoBeanRecords.get(i).getDfny().equals(linearAccountInfoBeanRecords.get(i - 1).getDfny())){
                                                accountInfoBeanList.add(new AccountInfoBean(linearAccountInfoBeanRecords.get(i).getDfny()));
                                                accountInfoBeanList.add(new AccountInfoBean(linearAccountInfoBeanRecords.get(i)));
                                            }else{
                                                accountInfoBeanList.add(new AccountInfoBean(linearAccountInfoBeanRecords.get(i)));
                                            }
                                        }
                                    }
                                } else {
                                    // year takes the getYear of the last entry in the list where
                                    // it is not empty, so a page that continues the same dfny adds
                                    // no duplicate header; if the list ends under header B,
                                    // records B, C give record, header C, record.
                                    String year="";
                                    for (int j = 0;j<accountInfoBeanList.size();j++){
                                        if (!TextUtils.isEmpty(accountInfoBeanList.get(j).getYear())){
                                            year=accountInfoBeanList.get(j).getYear();
                                        }
                                    }
                                    for (int i = 0; i < linearAccountInfoBeanRecords.size(); i++) {
                                        if (!linearAccountInfoBeanRecords.get(i).getDfny().equals(year)) {
                                            year=linearAccountInfoBeanRecords.get(i).getDfny();
                                            accountInfoBeanList.add(new AccountInfoBean(linearAccountInfoBeanRecords.get(i).getDfny()));
                                            accountInfoBeanList.add(new AccountInfoBean(linearAccountInfoBeanRecords.get(i)));
                                        } else {
                                            accountInfoBeanList.add(new AccountInfoBean(linearAccountInfoBeanRecords.get(i)));
                                        }
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }else{
                                // An empty page 1 shows the empty-state note; an empty later page
                                // changes nothing.
                                if (pageNum==1){
                                    mNote_login.setVisibility(View.VISIBLE);
                                }
                            }
                        }else{
                            checkResponseCode(AccountInfoActivity.this,bean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        loading = false;
                        // Undoes the increment made before a page load: if page 3 fails, pageNum
                        // returns to 2 and the next bottom scroll asks for page 3 again. Page 1 is
                        // never decremented.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        LogU.logError("onFailed=" + throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * Bound to button1 by the generated binding; that button closes the screen.
     */
    @OnClick({R.id.button1})
    public void onViewClick(View view) {
        if (view.getId() == R.id.button1){
            finish();
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_accountinfo;
    }
}
