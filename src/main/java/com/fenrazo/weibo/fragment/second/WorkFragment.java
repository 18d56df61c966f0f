/*
 * Shows a paged list of dynamics fetched from the server, using the token saved in preferences and
 * the fragment's "type" argument, and lets the user act on each row. loadDynamics fills the shared
 * records list that the adapter draws. Reaching the bottom of the scroll view raises page, and
 * pull-to-refresh resets it to 1. A row click stores the row's id and tableName in fields that
 * later menu choices read: delete through the handler into deleteDynamic, the pay dialog, sharing
 * and reporting. Star and delete replies edit records in place and then notify the adapter.
 */
package com.fenrazo.weibo.fragment.second;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.find.PhotoDetailsTestActivity;
import com.fenrazo.weibo.activity.find.TagActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.activity.main.DynamicDetailActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.adapter.DynamicWorkAdapter;
import com.fenrazo.weibo.base.BaseFragment;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PersonalDynamicBean;
import com.fenrazo.weibo.bean.ReportBean;
import com.fenrazo.weibo.message.MessageRefresh;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnItemClickListener;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.ShareUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.ScrollBottomScrollView;
import com.fenrazo.weibo.view.dialog.LoadingDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;
import com.fenrazo.weibo.view.dialog.PublishTypeDialog;
import com.fenrazo.weibo.view.dialog.ReportDialog;
import com.fenrazo.weibo.view.dialog.WorkDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkFragment extends BaseFragment {


    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mImage_new)
    public ImageView mImage_new;
    @BindView(R.id.mText_new)
    public TextView mText_new;
    @BindView(R.id.mText_refresh)
    public TextView mText_refresh;
    @BindView(R.id.scroll)
    public ScrollBottomScrollView scroll;
    /**
     * page is 1-based and is sent as a string with pageSize; each reply for page 1 replaces the
     * list, and each later page is appended.
     */
    public int page = 1, pageSize = 18;
    @BindView(R.id.mNoteLogin)
    public LinearLayout mNoteLogin;
    public DynamicWorkAdapter adapter;
    /**
     * Owned list handed to DynamicWorkAdapter at construction, so it is cleared and filled in
     * place rather than replaced; assigning a new list would detach it from the adapter.
     */
    public List<PersonalDynamicBean.ResultBean.RecordsBean> records;
    public Unbinder unbinder;
    /**
     * Server-reported row count from the last successful reply; compared with records.size() to
     * decide whether another page exists.
     */
    public int total;
    /**
     * Set when a list request starts and cleared on success or failure, so scroll-to-bottom never
     * issues a second page request while one is in flight.
     */
    public boolean loading;
    public LoadingDialog loadingDialog;
    /**
     * userId holds the value returned by SPreferencesUtils.getToken and is sent as the first
     * argument of every request here; tableName is overwritten on each row click.
     */
    public String userId, tableName;
    public String type;
    /**
     * Built only on menu clicks when type is not "0", and read later by showReportDialog.
     */
    public ReportBean report;
    /**
     * Id of the most recently clicked row; the handler, PayDialog and showShareDialog all act on
     * whatever row was clicked last.
     */
    public String id;
    public String shareUrl;
    /**
     * Copied from the clicked row before its menu opens; shareDynamic checks it against 1.
     */
    public int requireFlag;
    // 显示加载框并删除当前选中的动态
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // A new dialog is created for each delete; deleteDynamic dismisses this same field on
            // success or failure.
            loadingDialog = new LoadingDialog(getFragmentActivity());
            loadingDialog.setMessage("删除中");
            loadingDialog.show();
            // With no row clicked yet, id and tableName are still null; the dialog is then shown
            // and no request is sent.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(tableName)) {
                deleteDynamic(id, tableName);

            }
            return false;
        }
    });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must precede initViews because initViews configures the bound views, and
        // initViews must precede loadDynamics so records and adapter exist when the first reply
        // arrives.
        View view = inflater.inflate(R.layout.fragment_work, container, false);
        /**绑定Fragment页面**/
        unbinder = ButterKnife.bind(this, view);
        userId = SPreferencesUtils.getToken(getFragmentActivity());
        // The arguments must carry "type", because the code compares it with "0" in several places
        // without a null check.
        type = getArguments().getString("type");
        initViews();
        loadDynamics();
        return view;
    }

    /**
     * Does nothing until initViews has created records and the adapter; otherwise it restarts
     * paging from page 1 with an emptied list.
     */
    public void refreshData() {
        if (records != null && adapter != null) {
            page = 1;
            records.clear();
            adapter.notifyDataSetChanged();
            loadDynamics();
        }
    }

    /**
     * Opened from the empty-state refresh text; both callbacks are empty, so the dialog handles
     * its own choices.
     */
    public void showPublishDialog() {
        PublishTypeDialog dialog = new PublishTypeDialog(getFragmentActivity(), new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {

            }
        });
        dialog.showDialog();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // ButterKnife's unbind sets the bound view fields to null, so replies that arrive later
        // stop at the null check in loadDynamics.
        if (unbinder != null) {
            /**解绑Fragment**/
            unbinder.unbind();
        }
    }

    public final void initViews() {
        records = new ArrayList<>();
        recyclerview.setNestedScrollingEnabled(false);//解决和scrollview冲突
        // Row size changes do not resize the RecyclerView itself, because it is not scrolled on
        // its own and the outer scroll view handles paging.
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new DynamicWorkAdapter(getFragmentActivity(), records, true);
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, int position) {
                // Clicks can refer to a position that a delete or refresh has just removed; those
                // are dropped here.
                if (records != null) {
                    if (position >= records.size()) {
                        return;
                    }
                }
                Intent intent = new Intent();
                // These fields are set before any branch runs, so every later menu action applies
                // to this row.
                id = records.get(position).getId();
                tableName = records.get(position).getTableName();
                String authorId = records.get(position).getAuthorId();
                switch (viewId) {
                    case R.id.ivMenu:
                        String title = records.get(position).getAuthorName() + ":";
                        String content = TextUtils.isEmpty(records.get(position).getDynamicContent()) ? records.get(position).getTitle() : records.get(position).getDynamicContent();
                        shareUrl = records.get(position).getShareUrl();
                        requireFlag = records.get(position).isRequireFlag();
                        // When type is "0" the menu offers share, optional set-paid and delete;
                        // otherwise it offers share and report, with a ReportBean of report type 1
                        // prepared beforehand.
                        if (type.equals("0")) {
                            showDynamicMenu(getFragmentActivity(), title + content, id, content, tableName);
                        } else {
                            report = new ReportBean();
                            report.setReportId(records.get(position).getId());
                            report.setReportType(1);
                            report.setTableName(records.get(position).getTableName());
                            showShareDialog(getFragmentActivity(), title + content, id, content);
                        }
                        break;
                    case R.id.mText_name:
                        intent.setClass(getFragmentActivity(), PersonalActivity.class);
                        intent.putExtra("authorId", authorId);
                        startActivityWithAnim(getFragmentActivity(), intent);
                        break;
                    case R.id.ll_tag:
                        Intent tagIntent = new Intent(getFragmentActivity(), TagActivity.class);
                        tagIntent.putExtra("tagId", records.get(position).getLabelId());
                        startActivityWithAnim(getFragmentActivity(), tagIntent);
                        break;
                    case R.id.ll_work:
                    case R.id.rl_photo:
                        // This local shadows the type field, which is why the visibility check
                        // names WorkFragment.this.type explicitly.
                        int type = records.get(position).getType();
                        // Rows open when the record is visible or the fragment's type is "0"; any
                        // other row shows the subscribe/buy dialog instead.
                        if (records.get(position).isVisibleFlag() || WorkFragment.this.type.equals("0")) {
                            // Record type 3 opens DynamicDetailActivity, 2 opens VideosActivity,
                            // and any other value opens PhotoDetailsTestActivity; each receives
                            // the same id and tableName extras.
                            if (type == 3) {
                                intent.setClass(getFragmentActivity(), DynamicDetailActivity.class);
                            } else {
                                if (type == 2) {
                                    intent.setClass(getFragmentActivity(), VideosActivity.class);
                                } else {
                                    intent.setClass(getFragmentActivity(), PhotoDetailsTestActivity.class);
                                }
                            }
                            intent.putExtra("id", records.get(position).getId());
                            intent.putExtra("tableName", records.get(position).getTableName());
                            startActivityWithAnim(getFragmentActivity(), intent);
                        } else {

                            String title1 = records.get(position).getAuthorName() + ":";
                            String content1 = TextUtils.isEmpty(records.get(position).getDynamicContent()) ? records.get(position).getTitle() : records.get(position).getDynamicContent();
                            showSubscribeDialog(getFragmentActivity(), title1 + content1, authorId, type);

                        }
                        break;
                    case R.id.ivZan:
                    case R.id.mText_zan:

                        // The request sends the opposite of the current flag: a row with starFlag
                        // 0 sends "1", and any other value sends "0".
                        if (records.get(position).getStarFlag() == 0) {
                            toggleStar(position, records.get(position).getId(), records.get(position).getTableName(), "1");
                        } else {
                            toggleStar(position, records.get(position).getId(), records.get(position).getTableName(), "0");
                        }
                        break;
                }
            }
        });
        scroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Paging is driven by the outer scroll view reaching its bottom, and continues
                // only while the server's total exceeds the rows loaded. With a total of 40: 18
                // rows, then 36, then 40, then it stops. No page is asked for while one is still
                // waiting for its reply.
                if (!loading && total > records.size()) {
                    // On failure loadDynamics moves page back by one, so the next bottom scroll
                    // asks for the same page again.
                    page++;
                    loadDynamics();
                }
            }
        });
        refreshLayout.setNestedScrollingEnabled(true);
        //设置 Header 为 水滴 样式
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and notifying before the request gives immediate empty feedback; page
                // must be reset before loadDynamics reads it.
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                loadDynamics();
                // The header closes after 1500 ms whether or not the reply has arrived by then.
                refreshLayout.finishRefresh(1500);
            }
        });
        mText_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPublishDialog();
            }
        });
    }

    /**
     * title is only displayed; type is the record's type, passed on to PayDialog.
     */
    public final void showSubscribeDialog(Context context, String title, String authorId, int type) {

        List<String> list = new ArrayList<>();
        list.add("订阅作者");
        list.add("购买作品/购买会员");

        WorkDialog workDialog = new WorkDialog(context, title, list, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                if (intent != null) {
                    // A missing extra defaults to 0, which is the subscribe-author entry.
                    int position = intent.getIntExtra("position", 0);

                    // Positions follow the order of list: 0 opens the author's page, 1 opens
                    // PayDialog.
                    if (position == 0) {
                        Intent intent1 = new Intent();
                        intent1.setClass(getFragmentActivity(), PersonalActivity.class);
                        intent1.putExtra("authorId", authorId);
                        startActivityWithAnim(getFragmentActivity(), intent1);
                    } else if (position == 1) {
                        // id and tableName come from the fields set by the last row click, not
                        // from this method's arguments.
                        PayDialog payDialog = new PayDialog(getFragmentActivity(), userId, id, tableName, type);
                        payDialog.showDialog();
                    }
                }
            }
        });
        workDialog.showDialog();

    }

    /**
     * 加载列表
     */
    public final void loadDynamics() {

        // Set before subscribing and cleared in both callbacks, so a reply of either kind
        // re-enables paging.
        loading = true;
        RetrofitUtils.getQueryApi().getPersonalDynamic(userId, type, "" + page, "" + pageSize)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<PersonalDynamicBean>() {
                    @Override
                    public void onSuccess(PersonalDynamicBean personalDynamicBean) {
                        loading = false;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        // Returning here keeps the reply from touching views that were unbound
                        // after the fragment was destroyed.
                        if (mImage_new == null || mText_refresh == null || mText_refresh == null || recyclerview == null || mNoteLogin == null) {
                            return;
                        }
                        // Any reply without a result or with a code other than 200 is passed to
                        // handleTokenExpired, and the list is left as it was.
                        if (personalDynamicBean.getResult() != null && personalDynamicBean.getCode() == 200) {
                            PersonalDynamicBean.ResultBean result = personalDynamicBean.getResult();
                            total = result.getTotal();
                            // A total of 0 swaps the list for the empty view; for type "0" the
                            // view shows the publish prompt and its refresh text, otherwise an
                            // image and "no content".
                            if (result.getTotal() == 0) {
                                mNoteLogin.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                                if (type.equals("0")) {
                                    mImage_new.setVisibility(View.GONE);
                                    mText_new.setText("发布第一条动态,让大家看到你");
                                    mText_refresh.setVisibility(View.VISIBLE);
                                } else {
                                    mImage_new.setVisibility(View.VISIBLE);
                                    mText_new.setText("暂无内容");
                                    mText_refresh.setVisibility(View.GONE);
                                }

                            } else {
                                mNoteLogin.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                                // Clearing on page 1 means that if two page-1 replies arrive, for
                                // example after a refresh followed by refreshData, the list holds
                                // only the last batch and not both.
                                if (page == 1) {
                                    records.clear();
                                }
                                records.addAll(result.getRecords());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            handleTokenExpired(personalDynamicBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        loading = false;
                        // Page 1 is never lowered, so it stays at its minimum of 1.
                        if (page > 1) {
                            page--;
                        }
                        TToast.show(getFragmentActivity(), "加载失败");
                    }
                });
    }

    /**
     * The reply updates the record with this `id`, wherever it sits in `records` by then.
     */
    public final void toggleStar(int position, String id, String tableName, String starFlag) {
        RetrofitUtils.getActionApi()
                .likeDynamic(userId, id, tableName, starFlag)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        if (noDataBean != null && noDataBean.getCode() == 200) {
                            // The row is looked up by id in the reply because a delete or refresh
                            // may have shifted or removed it; if the id is gone, nothing changes.
                            int index = indexOfRecord(id);
                            if (index >= 0 && starFlag.equals("1")) {
                                records.get(index).setStarFlag(1);
                                // The count is adjusted locally by one instead of being reloaded:
                                // a star count of 5 becomes 6 after starring, or 4 after
                                // unstarring.
                                int star = records.get(index).getStar() + 1;
                                records.get(index).setStar(star);
                                adapter.notifyItemChanged(index);
                            } else if (index >= 0) {
                                records.get(index).setStarFlag(0);
                                int star = records.get(index).getStar() - 1;
                                records.get(index).setStar(star);
                                adapter.notifyItemChanged(index);
                            }
                            TToast.show(getFragmentActivity(), noDataBean.getMessage());

                        } else {
                            handleTokenExpired(noDataBean.getCode());
                            TToast.show(getFragmentActivity(), "点赞失败");
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    /**
     * Linear scan returning the first row whose getId equals recordId, or -1 when there is no such
     * row or recordId is null.
     */
    private int indexOfRecord(String recordId) {
        for (int i = 0; i < records.size(); i++) {
            if (recordId != null && recordId.equals(records.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * showDynamicMenu passes the dynamic id into the parameter named userId; the request sends
     * this.userId first and that parameter second.
     */
    public final void setPaid(String userId, String tableName) {
        RetrofitUtils.getActionApi()
                .setToPayDynamic(this.userId, userId, tableName)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        // The server message is shown whatever the code, and handleTokenExpired
                        // receives every code.
                        TToast.show(getFragmentActivity(), "" + noDataBean.getMessage());
                        handleTokenExpired(noDataBean.getCode());
                    }

                    @Override
                    public void onFailed(Throwable e) {

                    }
                });
    }

    public final void deleteDynamic(String id, String tableName) {
        RetrofitUtils.getActionApi()
                .deleteDynamic(userId, id, tableName)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        // The dialog created by the handler is dismissed in both callbacks, so it
                        // never stays open.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        if (noDataBean.getCode() == 200) {
                            TToast.show(getFragmentActivity(), "成功删除此动态");
                            // Every row with the deleted id is removed; after removing index 2, i
                            // goes back to 1 and the loop continues at the element that moved into
                            // index 2.
                            for (int i = 0; i < records.size(); i++) {
                                EventBus.getDefault().post(new MessageRefresh(8));
                                if (id.equals(records.get(i).getId())) {
                                    records.remove(i);
                                    i--;
                                }
                            }
                            // The list was just emptied, so the empty view replaces it, as after a
                            // reply with a total of 0.
                            if (records.size() == 0) {
                                mNoteLogin.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            handleTokenExpired(noDataBean.getCode());
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        TToast.show(getFragmentActivity(), "删除失败");
                    }
                });
    }

    public final void showReportDialog(String title) {
        // Uses the report field built on the latest non-"0" row click, so that click must come
        // first.
        ReportDialog reportDialog = new ReportDialog(getFragmentActivity(), title, report);
        reportDialog.showDialog();
    }

    /**
     * When `requireFlag` is 1, only the save dialog is shown and nothing is shared. Otherwise the
     * pending share values and `MyConstants.shareType` are set before the menu opens. Both callers pass the
     * table name as `pendingShareContent`.
     */
    public final void shareDynamic(String pendingShareId, String pendingShareContent, String content, String title) {
        if (requireFlag == 1) {
            PopupWindowUtils.getInstance().showSaveDialog(getFragmentActivity());
        } else {
            ShareUtils.pendingShareId = pendingShareId;
            ShareUtils.pendingShareContent = pendingShareContent;
            MyConstants.shareType = 0;
            PopupWindowUtils.getInstance().showShareMenu(getActivity(), false, shareUrl, content, title, null);
        }
    }

    public final void showDynamicMenu(Context context, String title, String id, String content, String tableName) {
        // Reads a preference stored as a string, defaulting to "0"; only "1" adds the set-paid
        // entry.
        String isMember = SPreferencesUtils.getPreference(this.getFragmentActivity(), "isMember", "0").toString();
        List<String> list = new ArrayList<>();
        List<String> listColor = new ArrayList<>();
        list.add("分享动态");
        listColor.add("black");
        if (isMember.equals("1")) {
            list.add("设为付费");
            listColor.add("black");
        }
        list.add("删除");
        listColor.add("red");
        WorkDialog workDialog = new WorkDialog(context, title, id, content, list, listColor, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                if (intent != null) {
                    int position = intent.getIntExtra("position", 0);
                    String dynamicId = intent.getStringExtra("id");
                    String tableName = intent.getStringExtra("tableName");
                    // Menu indices depend on isMember: for members 0 is share, 1 is set-paid and 2
                    // is delete; for others 0 is share and 1 is delete, so position 1 goes to the
                    // handler.
                    if (position == 0) {
                        shareDynamic(dynamicId, tableName, content, title);
                    } else if (position == 1) {
                        if (isMember.equals("1")) {
                            setPaid(dynamicId, tableName);

                        } else {
                            // Deletion goes through the handler, which shows the loading dialog
                            // and then calls deleteDynamic with the id and tableName fields.
                            handler.sendEmptyMessage(1);
                        }
                    } else if (position == 2) {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        });
        // The dialog needs the table name set separately, and its reply returns the id and table
        // name as extras.
        workDialog.setTableName(tableName);
        workDialog.showDialog();

    }

    public final void showShareDialog(Context context, String title, String id, String content) {
        List<String> list = new ArrayList<>();
        List<String> listColor = new ArrayList<>();
        list.add("分享动态");
        listColor.add("black");
        list.add("举报");
        listColor.add("red");
        WorkDialog workDialog = new WorkDialog(context, title, id, content, list, listColor, new OnDialogListener() {
            @Override
            public void onConfirm(Intent intent) {

            }

            @Override
            public void onCancel(Intent intent) {
                if (intent != null) {
                    int position = intent.getIntExtra("position", 0);
                    if (position == 0) {
                        // tableName here is the field from the last row click, not a value
                        // returned by the dialog.
                        shareDynamic(id, tableName, content, title);
                    } else if (position == 1) {

                        // Reporting relies on the report field, which the row click fills before
                        // opening this dialog.
                        showReportDialog(title);
                    }

                }
            }
        });
        workDialog.showDialog();
    }
}
