/*
 * Shows the signed-in user's followed authors with live search, pull-to-refresh, delayed pull-up
 * paging and an unfollow confirmation popup. onCreate binds the views, reads the token and builds
 * the list and listeners in initViews; onResume then loads page 1. Every listener resets or
 * advances page and calls requestAttentionList, which appends the reply's records into
 * attentionList, the list handed to RvGuanAdapter. loadGeneration is raised on each page-1
 * request, so replies from an older search or refresh are dropped. Unfollowing runs popup, then
 * cancelAttention, then a fresh unfiltered page-1 load.
 */
package com.fenrazo.weibo.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.header.WaterDropHeader;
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
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;

import java.util.ArrayList;
import java.util.List;

/*
 *  描述：关注页面
 */

public class AttentionActivity extends BaseActivity {

    @BindView(R.id.edit)
    EditText mEdit;     //搜索框
    @BindView(R.id.back)
    ImageView back;     //返回键
    @BindView(R.id.recyc_guan)
    RecyclerView recycGuan;
    @BindView(R.id.text_cancel)
    TextView mText_cancel; //取消键
    @BindView(R.id.cl_top)
    ConstraintLayout cl_top;   //我的关注
    @BindView(R.id.text_new)
    TextView mTextNew;
    @BindView(R.id.note_login)
    LinearLayout mNote_login; //空数据提示
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private String token;  //用户令牌
    /**
     * Only ever cleared and appended to, never reassigned, and it is the same list given to the
     * adapter. Item positions reported by the adapter index straight into it.
     */
    private List<AttentionListBean.ResultBean.RecordsBean> attentionList;   //关注作者列表
    private RvGuanAdapter adapter;
    /**
     * 1-based page number sent with each request. Every fresh load sets it back to 1; only pull-up
     * raises it.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Identifies the latest fresh load. Page-1 requests increment it and later pages reuse the
     * current value, so a reply is applied only while its captured value still equals this field.
     */
    private int loadGeneration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Screen().setStatusBar(this, true);

        // Binding must come before initViews, which touches the bound views. The token must be
        // read before any request is made.
        ButterKnife.bind(this);
        token = SPreferencesUtils.getToken(this);

        initViews();

        setPageCode("49");
    }

    /**
     * 刷新一次关注作者列表
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the screen reloads from
        // page 1 on return from the profile or my-follows screens.
        if (attentionList != null) {
            page = 1;
            attentionList.clear();
            // The current search text is the keyword here, so an empty box sends an empty string,
            // while the other unfiltered reloads pass null.
            requestAttentionList(0, mEdit.getText().toString());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention;
    }

    @OnClick({R.id.back, R.id.text_cancel, R.id.cl_top})
    public void onViewClicked(View view) {
        // Clearing the text in the cancel branch also fires afterTextChanged, which reloads with a
        // null keyword.
        switch (view.getId()) {
            //退出
            case R.id.back:
                finish();
                break;
            //取消
            case R.id.text_cancel:
                mEdit.setText("");
                mText_cancel.setVisibility(View.GONE);
                mEdit.clearFocus();
                break;
            //我的关注
            case R.id.cl_top:
                Intent intent = new Intent(this, AttentionAuthorActivity.class);
                openActivity(intent);
                break;
        }
    }


    private void initViews() {
        mNote_login.setVisibility(View.GONE);
        mTextNew.setVisibility(View.GONE);
        mText_cancel.setVisibility(View.GONE);

        attentionList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getApplication(), LinearLayoutManager.VERTICAL, false);
        recycGuan.setLayoutManager(manager);
        adapter = new RvGuanAdapter(this, 0, attentionList);
        recycGuan.setAdapter(adapter);
        //取消关注
        adapter.setFollowClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The author id comes from attentionList at the clicked position, so the list
                // order has to match what the adapter shows.
                showUnfollowDialog(AttentionActivity.this, attentionList.get(position).getAuthorId());
            }
        });
        //跳转到个人博主
        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(AttentionActivity.this, PersonalActivity.class);
                intent.putExtra("authorId", attentionList.get(position).getAuthorId());
                openActivity(intent);
            }
        });

        //搜索框
        mEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Losing focus brings the header back but leaves the cancel button as it was; only
                // the cancel click or empty text hides it.
                if (hasFocus) {
                    //获取焦点
                    cl_top.setVisibility(View.GONE);
                    mText_cancel.setVisibility(View.VISIBLE);
                } else {
                    //失去焦点
                    cl_top.setVisibility(View.VISIBLE);
                }
            }
        });
        //监听搜索框变化更改关注列表
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new page-1 search. An empty box is sent as a null keyword,
                // hides cancel and drops focus. If you type "ab", two requests go out with
                // generations 1 and 2; if the reply for "a" arrives last, 1 no longer equals 2 and
                // it is ignored.
                String name = mEdit.getText().toString();
                if (name.length() == 0) {
                    name = null;
                    mText_cancel.setVisibility(View.GONE);
                    mEdit.clearFocus();
                }

                page = 1;
                attentionList.clear();
                requestAttentionList(0, name);
            }
        });
        //设置是否启用嵌套滚动
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(this));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied on screen at once rather than when the reply arrives.
                // finishRefresh(1500) ends the header animation after 1.5 s whether or not the
                // reply has come.
                attentionList.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                requestAttentionList(0, mEdit.getText().toString());
                refreshLayout.finishRefresh(1500);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is requested 2000 ms after the pull. There is no total check, so
                // page keeps growing on every pull-up, and the request carries the current search text.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page++;
                        requestAttentionList(0, mEdit.getText().toString());
                        refreshLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });
    }

    /**
     * 关注作者列表
     *
     * @param type     列表类型
     * @param keywords 搜索关键字
     */
    private void requestAttentionList(int type, String keywords) {
        // If a fresh load runs at generation 3 and a pull-up then also captures 3, typing a search
        // before that page-2 reply raises the counter to 4, and the page-2 reply is discarded.
        final int generation = page == 1 ? ++loadGeneration : loadGeneration;
        RetrofitUtils.getApiService().getAttentionList(token, keywords, type, page, pageSize)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<AttentionListBean>() {
                    @Override
                    public void onSuccess(AttentionListBean bean) {
                        // The response code is checked for every reply, stale or not, before the
                        // generation filter.
                        checkResponseCode(AttentionActivity.this, bean.getCode());
                        if (bean.getCode() == 200 && generation == loadGeneration) {
                            List<AttentionListBean.ResultBean.RecordsBean> records = bean.getResult().getRecords();
                            // An empty or null first page shows the placeholder and hides the
                            // list. An empty later page appends nothing, and a null later page
                            // changes nothing on screen.
                            if (page == 1 && (records == null || records.size() == 0)) {
                                mNote_login.setVisibility(View.VISIBLE);
                                recycGuan.setVisibility(View.GONE);
                            } else if (records != null) {
                                attentionList.addAll(records);
                                adapter.notifyDataSetChanged();
                                recycGuan.setVisibility(View.VISIBLE);
                                mNote_login.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        LogU.logDebug("onFailed=" + throwable.getLocalizedMessage());
                    }
                });
    }

    /**
     * 取消关注
     *
     * @param authorID 作者id
     */
    private void cancelAttention(String authorID) {
        // A 200 reply shows a toast and reloads page 1 with no keyword, even if the search box
        // still holds text.
        RetrofitUtils.getFindService().removeWbAttention(token, authorID)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        LogU.logDebug("onFailed=" + throwable.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean bean) {
                        if (bean != null) {
                            if (bean.getCode() == 200) {
                                TToast.show(AttentionActivity.this, "取消关注");

                                attentionList.clear();
                                page = 1;
                                requestAttentionList(0, null);
                            }
                        }
                        checkResponseCode(AttentionActivity.this, bean.getCode());
                    }
                });
    }

    /**
     * 取消关注确认弹框
     */
    private void showUnfollowDialog(Context context, String authorId) {
        //弹框布局
        final View mContentView = LayoutInflater.from(context).inflate(R.layout.dialog_unfollow, null);
        //创建PopupWindow
        final PopupWindow popupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        //设置布局
        popupWindow.setContentView(mContentView);
        //允许超出屏幕范围
        popupWindow.setClippingEnabled(false);
        //绑定弹出框中的控件
        Button cancelUnfollow = (Button) mContentView.findViewById(R.id.cancel_unfollow);
        // The popup fills the screen and is focusable, and with clipping off it may extend past
        // the screen edges.
        Button confirmUnfollow = (Button) mContentView.findViewById(R.id.confirm_unfollow);

        //取消
        cancelUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //确定取消
        confirmUnfollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The popup is dismissed before the request starts, so a second tap on confirm
                // cannot reach cancelAttention through this popup.
                popupWindow.dismiss();
                cancelAttention(authorId);
            }
        });

        //作为弹出位置的父视图
        View rootView = LayoutInflater.from(context).inflate(R.layout.activity_attention_anchor, null);
        //设置弹出动画
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        // The anchor passed here is a freshly inflated view; the popup is centred with zero
        // offset.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

    }
}
