/*
 * Lists the authors the user subscribes to, requested with type 1 and an empty keyword, with
 * pull-to-refresh and scroll-to-bottom paging. initViews checks the network, and only when it is
 * connected does it create authorList, the adapter and the listeners. onCreate calls
 * requestAuthorList straight afterwards. requestSeq tags each request so only the newest reply
 * changes state, loading blocks a second page load while one is out, and total from the last reply
 * stops paging once every item is in the list.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.adapter.RvGuanAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.AttentionListBean;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述： 我的关注
 */

public class AttentionAuthorActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;     //退出
    @BindView(R.id.mine_text)
    TextView mText_center;  //居中text
    @BindView(R.id.text_new)
    TextView mText_new;     //获取失败text
    @BindView(R.id.image_new)
    ImageView mImage_new;   //获取失败图片
    @BindView(R.id.note_login)
    LinearLayout mNote_login;       //获取失败占位
    @BindView(R.id.recyc)
    RecyclerView mRecyc;    //列表
    @BindView(R.id.scroll)
    ScrollBottomScrollView scroll;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String token;
    private List<AttentionListBean.ResultBean.RecordsBean> authorList;
    private RvGuanAdapter adapter;
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set from each successful reply. If total is 23 and pageSize is 10, pages 1 to 3 bring the
     * list to 23, and after that the bottom listener stops asking.
     */
    private int total;  //总数量
    /**
     * Raised by every request. A reply, success or failure, whose captured value no longer matches
     * is ignored, so a pull-to-refresh started during a page load wins.
     */
    private int requestSeq;
    /**
     * True from the start of a request until the newest request answers.
     */
    private boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_author;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Screen().setStatusBar(this, true);
        ButterKnife.bind(this);
        token = SPreferencesUtils.getToken(this);
        initViews();

        requestAuthorList();

        setPageCode("54");
    }

    @Override
    protected void onResume() {
        // Nothing reloads here, unlike the search screen. The list changes only through refresh or
        // paging.
        super.onResume();
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void initViews() {
        boolean networkConnected = isNetworkConnected();
        // When offline, only the no-network placeholder is set up, and authorList, the adapter and
        // the listeners are never created.
        if (!networkConnected) {        //无网
            mImage_new.setImageDrawable(getResources().getDrawable(R.drawable.no_netwrok));
            mNote_login.setVisibility(View.VISIBLE);
            mText_new.setText("暂无网络");
        } else {
            mImage_new.setImageDrawable(getResources().getDrawable(R.drawable.not_data));
            mNote_login.setVisibility(View.GONE);
            mText_new.setText("暂无数据");
            mText_center.setText("我的订阅作者");

            authorList = new ArrayList<>();
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyc.setLayoutManager(manager);
            adapter = new RvGuanAdapter(this, 2, authorList);
            mRecyc.setAdapter(adapter);
            //跳转到个人博主
            adapter.setItemClickListener(new OnRvItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(AttentionAuthorActivity.this, PersonalActivity.class);
                    intent.putExtra("authorId", authorList.get(position).getAuthorId());
                    openActivity(intent);
                }
            });

            //设置下拉刷新头
            //设置下拉刷新动作
            refreshLayout.setNestedScrollingEnabled(true);
            refreshLayout.setRefreshHeader(new WaterDropHeader(this));
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    page = 1;
                    authorList.clear();
                    adapter.notifyDataSetChanged();
                    requestAuthorList();
                    // The header animation ends after 1.5 s regardless of when the reply comes.
                    refreshLayout.finishRefresh(1500);
                }
            });
            //滚动到底部时加载下一页
            scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
                @Override
                public void srollToBottom() {
                    // Both checks are needed: loading stops repeated bottom events from skipping
                    // pages, and the total check stops requests once the list holds every item.
                    if (!loading && total > authorList.size()) {
                        page++;
                        requestAuthorList();
                    }
                }
            });

        }
    }

    /**
     * 请求"我的订阅作者"
     */
    private void requestAuthorList() {
        final int seq = ++requestSeq;
        loading = true;
        RetrofitUtils.getApiService().getAttentionList(token, "", 1, page, pageSize)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<AttentionListBean>() {
                    @Override
                    public void onSuccess(AttentionListBean bean) {
                        // The response code is checked even for stale replies, before the sequence
                        // test.
                        checkResponseCode(AttentionAuthorActivity.this, bean.getCode());
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        // A failed later page rolls page back so the next bottom scroll asks for
                        // it again. For example, if page 3 returns a non-200 code, page becomes 2,
                        // and the next scroll requests 3 again.
                        if (bean.getCode() != 200 && page > 1) {
                            page--;
                        }
                        if (bean.getCode() == 200) {
                            total = bean.getResult().getTotal();
                            List<AttentionListBean.ResultBean.RecordsBean> records = bean.getResult().getRecords();
                            // An empty or null first page shows the placeholder. An empty later
                            // page appends nothing.
                            if (page == 1 && (records == null || records.size() == 0)) {
                                mNote_login.setVisibility(View.VISIBLE);
                                mRecyc.setVisibility(View.GONE);
                            } else if (records != null) {
                                authorList.addAll(records);
                                adapter.notifyDataSetChanged();
                                mRecyc.setVisibility(View.VISIBLE);
                                mNote_login.setVisibility(View.GONE);
                            }

                        }
                    }

                    // On failure the page counter is rolled back; the placeholder and list keep
                    // whatever state they had.
                    @Override
                    public void onFailed(Throwable throwable) {
                        if (seq != requestSeq) {
                            return;
                        }
                        loading = false;
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }
}
