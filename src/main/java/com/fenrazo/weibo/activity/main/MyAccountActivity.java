/*
 * Shows the user's account screen: a horizontal row of balance cards on top and a paged income
 * list below, both loaded from the API with the stored token as user id. onCreate binds the views,
 * builds both adapters and the shared records list in initViews, then starts the balance and
 * income requests. Income pages accumulate in records, and scrolling to the end asks for the next
 * page until the server's total is reached. The page counter is shared between the scroll listener
 * and the income callbacks, which move it forward and back.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.RechargeableActivity;
import com.fenrazo.weibo.adapter.AccountBottomAdapter;
import com.fenrazo.weibo.adapter.AccountTopAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.BalanceBean;
import com.fenrazo.weibo.bean.IncomeBean;
import com.fenrazo.weibo.utils.EndlessRecyclerOnScrollListener;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title :我的账户
 */

public class MyAccountActivity extends BaseActivity {

    /**
     * Horizontal list of balance cards; loadBalance pushes its values into this list's adapter.
     */
    @BindView(R.id.rec_vip)
    public RecyclerView mRecyc;
    /**
     * Vertical income list, which pages in more records as it is scrolled.
     */
    @BindView(R.id.scroll_secondary)
    public RecyclerView mRecyc_child;
    /**
     * Empty-state view: shown only when the first income page comes back empty, and hidden as soon
     * as any records arrive.
     */
    @BindView(R.id.ll_acount_login)
    public LinearLayout mNote_login;

    public AccountTopAdapter topAdapter;
    public AccountBottomAdapter bottomAdapter;
    public String userId;
    /**
     * 1-based page number sent with each income request; it is raised before a load-more request
     * and lowered again if that request fails.
     */
    public int page = 1;//当前页
    public int pageSize = 10;//每页条数
    /**
     * Shared with bottomAdapter; loadIncome appends every page to it and nothing in this class
     * clears it, so its size is the number of records loaded so far.
     */
    public List<IncomeBean.ResultBean.RecordsBean> records;
    /**
     * Starts at 0, so onLoadMore requests nothing until the first income response sets it.
     */
    public int total;//收益总条数

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initViews, which reads the bound RecyclerViews.
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        userId = SPreferencesUtils.getToken(this);
        setPageCode("36");
        // initViews must run before loadData, because the request callbacks use the adapters and
        // records list that it creates.
        initViews();
        loadData();
    }

    @OnClick({R.id.tv_sample, R.id.iv_back})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_sample://个人信息
                intent.setClass(this, AccountInfoActivity.class);
                openActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public final void loadData() {
        loadIncome();//收益
        loadBalance();//余额
    }

    /**
     * 获取余额
     */
    public final void loadBalance() {
        RetrofitUtils.getApiService().getBalance(userId).compose(RxHelper.ioMainTransformer(this)).subscribe(new BaseObserver<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                if (bean.getCode() == 200) {
                    String coinBalance = bean.getResult().getWb();//微币
                    String money = bean.getResult().getChange();//现金
                    String randCard = bean.getResult().getWbRandCard();//抽奖钻
                    // Each balance is stored on topAdapter as a string, and the full refresh
                    // redraws every card with the new values.
                    topAdapter.setCardNumber(randCard);
                    topAdapter.setCoinBalance(coinBalance);
                    topAdapter.setCashBalance(money);
                    topAdapter.notifyDataSetChanged();
                } else {
                    // Any code other than 200 is handed to checkResponseCode in BaseActivity, and
                    // the cards keep their old values.
                    checkResponseCode(MyAccountActivity.this, bean.getCode());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                LogU.logError("onFailed=" + e.getLocalizedMessage());
            }
        });
    }

    public final void initViews() {
        records = new ArrayList<>();
        // Two background drawables for the top cards, handed to AccountTopAdapter.
        List<Drawable> drawables = new ArrayList<>();
        drawables.add(getResources().getDrawable(R.drawable.account_bg_icon));
        drawables.add(getResources().getDrawable(R.drawable.account_bg_icon2));
        mRecyc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        topAdapter = new AccountTopAdapter(this, drawables);
        topAdapter.setListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                switch (position) {
                    // Position 0 leads to RechargeableActivity.
                    case 0://充值
                        intent.setClass(MyAccountActivity.this, RechargeableActivity.class);
                        break;
                }
                openActivity(intent);//前往业务
            }
        });
        mRecyc.setAdapter(topAdapter);
        mRecyc_child.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bottomAdapter = new AccountBottomAdapter(this, records);
        mRecyc_child.setAdapter(bottomAdapter);
        mRecyc_child.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                // With total 25 and pageSize 10: after page 1 there are 10 records, so 25 > 10
                // loads page 2; at 20, page 3 loads; at 25 the check fails and paging stops.
                if(total > records.size()){
                    page++;
                    loadIncome();
                }
            }
        });
    }

    /**
     * 获取收益
     */
    public final void loadIncome() {
        RetrofitUtils.getApiService().listIncomeStream(userId, page, pageSize).compose(RxHelper.ioMainTransformer(this)).subscribe(new BaseObserver<IncomeBean>() {
            @Override
            public void onSuccess(IncomeBean bean) {
                if (bean.getCode() == 200) {//成功
                    // total is refreshed on every successful page, so the scroll check always uses
                    // the latest count.
                    total = bean.getResult().getTotal();//总条数
                    List<IncomeBean.ResultBean.RecordsBean> list = bean.getResult().getRecords();
                    if(list != null && list.size() > 0){
                        mNote_login.setVisibility(View.GONE);
                        // Records are appended rather than replaced, so earlier pages stay in the
                        // list.
                        records.addAll(list);
                        bottomAdapter.notifyDataSetChanged();
                    }else{
                        // An empty later page leaves the list and the empty-state view as they
                        // are.
                        if(page == 1){//只有第一页无数据时显示
                            mNote_login.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    checkResponseCode(MyAccountActivity.this, bean.getCode());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                // Undoes the increment from onLoadMore so that the next scroll asks for the same
                // page again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                LogU.logError("onFailed=" + e.getLocalizedMessage());
            }
        });
    }
}
