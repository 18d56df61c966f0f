/*
 * Shows a paged list of the user's fans with pull-to-refresh and load-more, and lets the user
 * follow or unfollow each one. onCreate reads the saved token, builds the list, adapter and
 * listeners, then requests page 1; each later response appends to one list that the adapter reads
 * directly. page is shared state: refresh and a successful follow or unfollow reset it to 1 and
 * clear the list, load-more raises it by one, and a failed request lowers it again.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.adapter.RvGuanAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.AttentionListBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.dialog.RelieveDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝
 */
public class FansActivity extends BaseActivity {
    @BindView(R.id.text_center)
    public TextView mText_center;//标题
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.note_login)
    public LinearLayout mNote_login;
    @BindView(R.id.recyc)
    public RecyclerView mRecyc;
    @BindView(R.id.text_new)
    public TextView mTextNew;

    /**
     * Rows from every page loaded so far, in request order; null until initViews creates it.
     */
    public List<AttentionListBean.ResultBean.RecordsBean> list;
    public RvGuanAdapter adapter;
    /**
     * Current one-based page; only when it is 1 can an empty result switch the screen to the empty
     * view.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Read once in onCreate and sent with every request while the screen is open.
     */
    public String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans;
    }


    /**
     * Order matters: views must be bound before initViews uses them, and initViews must create
     * list and adapter before the first response appends to them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Screen mScreen = new Screen();
        mScreen.setStatusBar(this, true);
        ButterKnife.bind(this);

        token = SPreferencesUtils.getToken(this);

        setPageCode("50");
        initViews();
        loadAttentionList();
    }

    /**
     * The binder attaches this handler to R.id.back alone, so back is the only case.
     */
    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 关注接口
     */
    public final void followUser(String authorId) {
        // On code 200 the whole list is reloaded from page 1 rather than one row being changed, so
        // the follow state shown comes from the server.
        RetrofitUtils.getFindService().addWbAttention(token, authorId)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean data) {
                        checkResponseCode(FansActivity.this, data.getCode());
                        int code = data.getCode();
                        if (code == 200) {
                            TToast.show(FansActivity.this, "关注成功");
                            page = 1;
                            list.clear();
                            loadAttentionList();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * 请求数据
     */
    public final void loadAttentionList() {
        // Results are appended, never replaced, so a caller wanting a fresh list must clear list
        // and set page to 1 first, as refresh, follow and unfollow do.
        RetrofitUtils.getApiService().getFansList(token, page, pageSize)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<AttentionListBean>() {
                    @Override
                    public void onSuccess(AttentionListBean data) {
                        checkResponseCode(FansActivity.this, data.getCode());
                        int code = data.getCode();
                        if (code == 200) {
                            List<AttentionListBean.ResultBean.RecordsBean> records = data.getResult().getRecords();
                            // Only an empty first page counts as no data; if page 4 returns zero
                            // records, the first three pages stay on screen and nothing is added.
                            if (page == 1 && (records == null || records.size() == 0)) {
                                //暂无数据
                                mNote_login.setVisibility(View.VISIBLE);
                                mRecyc.setVisibility(View.GONE);
                            } else {
                                if (records != null) {
                                    list.addAll(records);
                                }
                                adapter.notifyDataSetChanged();
                                mRecyc.setVisibility(View.VISIBLE);
                                mNote_login.setVisibility(View.GONE);
                            }
                        } else {
                            // Any code other than 200 reuses the empty-state view with an error
                            // text without clearing list, so earlier rows are only hidden.
                            mTextNew.setText("系统异常，请刷新重试");
                            mRecyc.setVisibility(View.GONE);
                            mNote_login.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // A failed request is logged and a later page is given back, so the next
                        // load-more asks for it again. Visibility and list contents stay as they were.
                        LogU.logDebug("atten initdata onFailed=" + e.getLocalizedMessage());
                        if (page > 1) {
                            page -= 1;
                        }
                    }
                });
    }


    public final void initViews() {
        mText_center.setText("我的粉丝");

        mRecyc.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list = new ArrayList<>();
        // The adapter holds this same list instance, which is why list is only cleared and filled
        // in place and never reassigned.
        adapter = new RvGuanAdapter(this, 1, list);
        //关注
        adapter.setFollowClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes list directly; an already-followed row asks for confirmation
                // first, while any other row is followed at once.
                if (list.get(position).isIsAttention()) {
                    showUnfollowDialog(list.get(position).getAuthorId());
                } else {
                    followUser(list.get(position).getAuthorId());
                }
            }
        });
        //整条点击事件
        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(FansActivity.this, PersonalActivity.class);
                intent.putExtra("authorId", list.get(position).getAuthorId());
                openActivity(intent);
            }
        });
        mRecyc.setAdapter(adapter);

        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //请求数据
                page = 1;
                list.clear();
                // Notifying right after clearing empties the screen before the new page 1 arrives,
                // so stale rows never mix with fresh ones.
                adapter.notifyDataSetChanged();
                loadAttentionList();
                // The indicator stops after this fixed delay whether or not the request has
                // returned.
                refreshLayout.finishRefresh(1500);//1500毫秒动画时间
                //刷新完成,并结束动画效果
            }
        });
        //加载监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page increment and the request wait 2000 ms; until then page still holds the
                // last requested value.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //更改page值
                        page += 1;
                        loadAttentionList();
                        // Called as soon as the request is issued, not when its result arrives, so
                        // the footer closes even if the load later fails.
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });

    }

    /**
     * 取消关注接口
     */
    public final void unfollowUser(String authorId) {
        // Same reload-from-page-1 flow as followUser, except that the toast and reload happen
        // before checkResponseCode runs.
        RetrofitUtils.getFindService().removeWbAttention(token, authorId)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean data) {
                        if (data != null && data.getCode() == 200) {
                            TToast.show(FansActivity.this, "取消关注");
                            page = 1;
                            list.clear();
                            loadAttentionList();
                        }
                        checkResponseCode(FansActivity.this, data.getCode());
                    }

                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * Reached only from rows whose isIsAttention is true; onConfirm does nothing here.
     */
    public final void showUnfollowDialog(String authorId) {
        // 创建弹出框，动作按钮经 onCancel 回调为确定操作
        RelieveDialog mRelieveDialog = new RelieveDialog(FansActivity.this, 2,
                new OnDialogListener() {
                    @Override
                    public void onConfirm(Intent data) {
                    }

                    @Override
                    public void onCancel(Intent data) {
                        //点击确定，启动相应动作
                        unfollowUser(authorId);
                    }
                });
// 展示弹出框
        mRelieveDialog.showDialog();
    }
}
