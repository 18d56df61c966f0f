/*
 * Shows the signed-in user's blacklist and lets the user remove an entry. onCreate binds views,
 * reads the stored token, builds the list and requests the first page. Results from listBlackList
 * are appended to the records list that the adapter also reads, so every reload first clears
 * records and resets pageNumber. Tapping a row opens a RelieveDialog whose onCancel callback calls
 * deleteBlackList, and a successful response reloads page one.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.fenrazo.weibo.R;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.adapter.BlackListAdapter;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.BlackListBean;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.view.dialog.RelieveDialog;

import java.util.ArrayList;
import java.util.List;

public class BlackListActivity extends BaseActivity {

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.mText_center)
    public TextView mText_center;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll)
    public ScrollBottomScrollView scroll;
    @BindView(R.id.mNote_login)
    public LinearLayout mNote_login;
    @BindView(R.id.mRecyc)
    public RecyclerView mRecyc;

    /**
     * Read once in onCreate and sent with both the list and the delete request.
     */
    public String userToken;
    public BlackListAdapter adapter;
    /**
     * The same list instance is handed to BlackListAdapter in initViews, so it must be changed in
     * place and never reassigned, or the adapter would stop seeing updates.
     */
    public List<BlackListBean.ResultBean.RecordsBean> records = new ArrayList<>();
    /**
     * Sent with each listBlackList request and set back to 1 before every full reload.
     */
    public int pageNumber = 1; //初始页
    public int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters: views must be bound before initViews touches them, and initViews must
        // create the adapter before loadRecords runs, because onSuccess calls
        // adapter.notifyDataSetChanged.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        new Screen().setStatusBar(this, true);
        userToken = SPreferencesUtils.getToken(this);
        initViews();
        loadRecords();
        setPageCode("51");
    }

    //数据对接
    public final void loadRecords() {
        // Appends rather than replaces, so callers that want a fresh list clear records first. A
        // non-200 code is handed to checkResponseCode and a transport error is only logged, and in
        // both cases the list stays as it was.
        RetrofitUtils.getApiService().listBlackList(userToken, pageNumber, pageSize)
                .compose(RxHelper.ioMainTransformer(BlackListActivity.this))
                .subscribe(new BaseObserver<BlackListBean>() {

                    @Override
                    public void onSuccess(BlackListBean blackListBean) {
                        if (blackListBean.getCode() == 200) {
                            List<BlackListBean.ResultBean.RecordsBean> list = blackListBean.getResult().getRecords();
                            records.addAll(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            checkResponseCode(BlackListActivity.this, blackListBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("blcaklist_onFailede=" + e.getLocalizedMessage());
                    }

                });
    }

    public final void initViews() {
        mText_center.setText("黑名单");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Vertical, not reversed, so rows appear in the order the server returns them.
        mRecyc.setLayoutManager(new LinearLayoutManager(BlackListActivity.this, LinearLayoutManager.VERTICAL, false));
        adapter = new BlackListAdapter(BlackListActivity.this, records);
        mRecyc.setAdapter(adapter);

        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // pos indexes the shared records list, so it matches the row only while the
                // adapter shows that same list.
                showRelieveDialog(records.get(pos).getAuthorId());
            }
        });

        //刷新
        refreshLayout.setNestedScrollingEnabled(true);
        WaterDropHeader header = new WaterDropHeader(BlackListActivity.this);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears and notifies first so the old rows vanish at once, then reloads page one;
                // finishRefresh(1500) hides the header after 1500 ms whether or not the request
                // has returned.
                records.clear();
                adapter.notifyDataSetChanged();
                pageNumber = 1;
                loadRecords();
                refreshLayout.finishRefresh(1500);
            }
        });

        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                //滚动到底部时不加载更多
            }
        });
    }

    public final void showRelieveDialog(String authorId) {
        // onConfirm leaves the blacklist unchanged; only the onCancel callback calls unblockUser
        // with the chosen authorId.
        new RelieveDialog(BlackListActivity.this, 0, new OnDialogListener() {
            @Override
            public void onConfirm(Intent data) {

            }

            @Override
            public void onCancel(Intent data) {
                unblockUser(authorId);
            }

        }).showDialog();
    }

    //解除黑名单
    public final void unblockUser(String authorId) {
        // On code 200 this shows the server message and reloads from page one, so the removed
        // entry disappears and paging restarts.
        RetrofitUtils.getFindService().deleteBlackList(userToken, authorId)
                .compose(RxHelper.ioMainTransformer(BlackListActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("onFailed=" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean entity) {
                        if (entity.getCode() == 200) {
                            TToast.show(BlackListActivity.this, entity.getMessage());
                            //刷新黑名单列表
                            pageNumber = 1;
                            records.clear();
                            adapter.notifyDataSetChanged();
                            loadRecords();
                        } else {
                            checkResponseCode(BlackListActivity.this, entity.getCode());
                        }
                    }

                });
    }

}
