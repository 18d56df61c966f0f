/*
 * Shows one author's dynamics in a paged vertical list inside a scroll view with pull-to-refresh,
 * loading pageSize entries at a time and appending them to the records list that backs the
 * adapter. Taps on an entry open a detail, tag or menu flow or toggle a like; entries whose
 * visible flag is false open a pay dialog instead. Each tap stores the entry's id, table name and
 * share URL in fields that later dialog callbacks and network calls read. Whether the viewer's
 * wbid matches the author's decides the empty-state text and the menu options. Refresh, delete and
 * scroll-to-bottom all go back through fetchDynamics, with page and loading deciding which page is
 * requested next.
 */
package com.fenrazo.weibo.fragment.second;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.fenrazo.weibo.utils.LogU;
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
import com.fenrazo.weibo.view.dialog.ReportDialog;
import com.fenrazo.weibo.view.dialog.WorkDialog;

import java.util.ArrayList;
import java.util.List;

public class Work4Fragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.scroll)
    public ScrollBottomScrollView scroll;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.mNoteLogin)
    public LinearLayout mNoteLogin;
    @BindView(R.id.mImage_new)
    public ImageView mImage_new;
    @BindView(R.id.mText_new)
    public TextView mText_new;
    @BindView(R.id.mText_refresh)
    public TextView mText_refresh;
    public Unbinder unbinder;
    /**
     * One-based page number sent to the server; reset to 1 on refresh or delete, increased on
     * scroll-to-bottom and stepped back when a later page fails.
     */
    public int page = 1;
    public int pageSize = 10;
    /**
     * Author whose dynamics are listed, read from the fragment arguments in onCreateView; it stays
     * null if no arguments were passed.
     */
    public String authorId;
    public DynamicWorkAdapter adapter;
    /**
     * Backing list shared with the adapter, so it is cleared and refilled in place and never
     * replaced after initViews creates it.
     */
    public List<PersonalDynamicBean.ResultBean.RecordsBean> records;
    /**
     * Set from outside through setAuthorWbid and compared with myWbid to tell whether the viewer
     * owns this list.
     */
    public String authorWbid;
    public String myWbid;
    public String memberFlag;
    /**
     * Total entry count reported by the last successful response; scrolling loads another page
     * only while more records than this are still missing.
     */
    public int total;
    public String token;
    /**
     * dynamicId, tableName, itemId and shareUrl hold the values of the most recently tapped entry
     * and are read later by the pay, subscribe, share, report and set-private flows.
     */
    public String dynamicId;
    public String tableName;
    public String itemId;
    public String shareUrl;
    /**
     * Built on the first showShareDialog call and reused afterwards, so its option list and
     * listener stay as they were first built.
     */
    public WorkDialog workDialog;
    public LoadingDialog loadingDialog;
    /**
     * Copied from the tapped entry before the menu opens; a value of 1 makes the share option show
     * the save dialog instead of the share menu.
     */
    public int requireFlag;
    /**
     * True while a page request is in flight; the scroll listener checks it so reaching the bottom
     * twice does not request the same page twice.
     */
    private boolean loading;
    /**
     * Updated on every showShareDialog call so the reused dialog's listener shares and reports
     * with the latest entry's text.
     */
    private String shareName;
    private String shareContent;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Keeps the hosting context as the activity used by the base class; the cast assumes the
        // fragment is always attached to an Activity.
        activity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work4, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Viewer id defaults to an empty string and the member flag to "0" when no preference is
        // stored, so the ownership checks treat a missing id as not the author.
        Bundle bundle = getArguments();
        myWbid = SPreferencesUtils.getPreference(getFragmentActivity(), "wbid", "").toString();
        memberFlag = SPreferencesUtils.getPreference(getFragmentActivity(), "isMember", "0").toString();
        token = SPreferencesUtils.getToken(getFragmentActivity());
        if (bundle != null) {
            authorId = bundle.getString("authorId");
        }
        // initViews must run before fetchDynamics because it creates records and the adapter that
        // the response callback fills and notifies.
        initViews();
        fetchDynamics();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife view bindings made in onCreateView.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
    /**
     * Deletes one dynamic on the server and, on success, reloads the list from page 1 rather than
     * removing just the deleted row. The id and table name come from the menu dialog's result
     * intent, not from the stored fields.
     */
    public final void deleteDynamic(String id, String tableName) {
        RetrofitUtils.getFindService().deleteDynamic(token,id,tableName)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        // The loading dialog shown by the menu listener is closed first, whatever
                        // the response code.
                        dismissLoading();
                        if (bean.getCode() == 200) {
                            TToast.show(getFragmentActivity(), "成功删除此动态");
                            // Clearing and notifying before the refetch empties the list at once;
                            // fetchDynamics with page 1 then refills it.
                            records.clear();
                            page = 1;
                            adapter.notifyDataSetChanged();
                            fetchDynamics();
                        } else {
                            LogU.logDebug("delDy=" + bean.getMessage());
                            // A non-200 code is logged and handed to the base class's token
                            // handling, and the list stays unchanged.
                            handleTokenExpired(bean.getCode());
                        }
                    }

                    // Network failures close the loading dialog and are reported to the user.
                    @Override
                    public void onFailed(Throwable e) {
                        dismissLoading();
                        TToast.show(getFragmentActivity(), "删除失败");
                    }
                });
    }

    /**
     * Null-safe because the loading dialog is only created when a delete is started from the menu.
     */
    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Requests the current page for authorId and merges it into records. Page 1 replaces the list
     * and later pages are appended, so the caller sets page before calling. A success toggles
     * between the list and the empty-state panel.
     */
    public final void fetchDynamics() {
        LogU.logDebug("authorId=" + authorId);
        // Raised before the request and lowered in both callbacks, so a page request that never
        // returns would stop further scroll loading.
        loading = true;
        RetrofitUtils.getApiService().getOtherDynamic(token,"ANDROID","11",authorId, page + "", pageSize + "")
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<PersonalDynamicBean>() {
                    @Override
                    public void onSuccess(PersonalDynamicBean bean) {
                        loading = false;
                        // The result is only used when it is present and the code is 200; anything
                        // else shows the empty-state panel and passes the code to the token
                        // handling.
                        if (bean.getResult() != null && bean.getCode() == 200) {
                            PersonalDynamicBean.ResultBean result = bean.getResult();
                            total = result.getTotal();
                            // Clearing here as well as at the callers keeps a first-page response
                            // from adding to rows that arrived in between.
                            if (page == 1) {
                                records.clear();
                            }
                            List<PersonalDynamicBean.ResultBean.RecordsBean> list = result.getRecords();
                            if (list != null && list.size() > 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    records.add(list.get(i));
                                }
                            }
                            // The panel reflects the whole list, not just this page, so an empty
                            // later page leaves the loaded rows visible.
                            if (records.size() > 0) {
                                mNoteLogin.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                mNoteLogin.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                                // The owner, whose non-empty wbid equals the viewer's, gets a
                                // prompt to post and the refresh text without the image; anyone
                                // else sees the image and the no-content text.
                                if (!TextUtils.isEmpty(authorWbid) && !TextUtils.isEmpty(myWbid) && authorWbid.equals(myWbid)) {
                                    mImage_new.setVisibility(View.GONE);
                                    mText_new.setText("发布第一条动态,让大家看到你");
                                    mText_refresh.setVisibility(View.VISIBLE);
                                } else {
                                    mImage_new.setVisibility(View.VISIBLE);
                                    mText_new.setText("暂无内容");
                                    mText_refresh.setVisibility(View.GONE);
                                }
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A failed response code hides the list even if earlier pages were
                            // loaded.
                            mNoteLogin.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                            handleTokenExpired(bean.getCode());
                        }
                    }
                    @Override
                    public void onFailed(Throwable e) {
                        // On failure a log entry is written and the failed page is requested again
                        // on the next load, so the views keep their previous state.
                        LogU.logError("initData onFailed=" + e.getLocalizedMessage());
                        loading = false;
                        // Example: the scroll listener moves page from 2 to 3, the request fails
                        // and page goes back to 2, so the next scroll asks for page 3 again. Page
                        // 1 is never decreased.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    /**
     * Asks the server to make the last tapped dynamic paid-only, using the dynamicId and tableName
     * fields. The server message is shown in both cases and the list is not reloaded.
     */
    public final void setDynamicPrivate(){
        RetrofitUtils.getFindService().setToPayDynamic(token,dynamicId,tableName)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        LogU.logDebug("initPrivate=" + bean.getMessage());
                        if (bean.getCode() == 200) {
                            TToast.show(getFragmentActivity(),bean.getMessage()+"");
                        }else {
                            TToast.show(getFragmentActivity(),bean.getMessage()+"");
                            handleTokenExpired(bean.getCode());
                        }
                    }
                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    /**
     * Creates the backing list and adapter, wires the item-click handler, the scroll-to-bottom
     * pager and the pull-to-refresh listener. It must run once, after the views are bound.
     */
    public final void initViews() {
        records = new ArrayList<>();
        recyclerview.setLayoutManager(new LinearLayoutManager(getFragmentActivity(), RecyclerView.VERTICAL, false));
        // Nested scrolling is off because the list scrolls inside the bottom-detecting scroll
        // view, whose listener drives paging.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setHasFixedSize(true);
        adapter = new DynamicWorkAdapter(getFragmentActivity(), records, false);
        recyclerview.setAdapter(adapter);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int viewId, int position) {
                // Drops clicks whose position no longer exists, for example after a refresh has
                // cleared the list.
                if (position >= records.size()) return;
                boolean visibleFlag = records.get(position).isVisibleFlag();
                // These fields are written before the branch below, so even a pay-dialog tap
                // changes the entry that later dialogs work on.
                dynamicId = records.get(position).getId();
                tableName = records.get(position).getTableName();
                itemId = records.get(position).getId();
                shareUrl = records.get(position).getShareUrl();
                int type = records.get(position).getType();

                // Entries with a false visible flag ignore which view was tapped and always open
                // the pay dialog for their type.
                if (visibleFlag) {
                    switch (viewId) {
                        case R.id.ivMenu: { //分享
                            String authorName = records.get(position).getAuthorName();
                            String name = authorName + ":";
                            String content;
                            //动态内容
                            if (TextUtils.isEmpty(records.get(position).getDynamicContent())) {
                                content = records.get(position).getTitle();
                            } else {
                                content = records.get(position).getDynamicContent();
                            }
                            // Stored in a field because the share menu's listener runs later and
                            // reads it there.
                            requireFlag = records.get(position).isRequireFlag();
                            // The first text argument is the author name, a colon and the content;
                            // the content falls back to the title when the dynamic text is empty.
                            showShareDialog(getFragmentActivity(), name + content,itemId,content);
                        }
                        break;
                        case R.id.ivZan:
                        case R.id.mText_zan: { //点赞
                            LogU.logDebug("mText_zan");
                            // A star flag of 0 sends "1" to add a like; any other value sends "0"
                            // to remove it.
                            if (records.get(position).getStarFlag() == 0) {
                                likeDynamic(position, itemId, tableName, "1");
                            } else {
                                likeDynamic(position, itemId, tableName, "0");
                            }
                        }
                        break;
                        case R.id.ll_local:
                        case R.id.ll_tag: { //话题
                            Intent intent = new Intent(getFragmentActivity(), TagActivity.class);
                            intent.putExtra("tagId", records.get(position).getLabelId());
                            startActivityWithAnim(getFragmentActivity(), intent);
                        }
                        break;
                        case R.id.ll_work:
                        case R.id.mRecyc:
                        case R.id.rl_photo: { //详情
                            if (visibleFlag) {
                                Intent intent = new Intent();
                                // Type 3 opens DynamicDetailActivity, type 2 VideosActivity and
                                // every other type PhotoDetailsTestActivity, each given the entry
                                // id and table name.
                                if (type == 3) {
                                    intent.setClass(getFragmentActivity(), DynamicDetailActivity.class);
                                } else if (type == 2) {
                                    intent.setClass(getFragmentActivity(), VideosActivity.class);
                                } else {
                                    intent.setClass(getFragmentActivity(), PhotoDetailsTestActivity.class);
                                }
                                intent.putExtra("id", records.get(position).getId());
                                intent.putExtra("tableName", records.get(position).getTableName());
                                startActivityWithAnim(getFragmentActivity(), intent);
                            } else {
                                String authorName = records.get(position).getAuthorName();
                                String name = authorName + ":";
                                String content;
                                if (TextUtils.isEmpty(records.get(position).getDynamicContent())) {
                                    content = records.get(position).getTitle();
                                } else {
                                    content = records.get(position).getDynamicContent();
                                }
                                showSubscribeDialog(getFragmentActivity(), name + content, authorId, type);
                            }
                        }
                        break;
                        default:
                            break;
                    }
                } else {
                    showPayDialog(type);
                }
            }
        });
        //开启滚动监听
        scroll.registerOnScrollViewScrollToBottom(
                new ScrollBottomScrollView.OnScrollBottomListener() {
                    @Override
                    public void srollToBottom() {
                        // Example: with total 23 and 20 records loaded, page goes from 2 to 3 and
                        // the last 3 entries are fetched; with 23 loaded nothing more is
                        // requested.
                        if(!loading && total>records.size()){
                            page++;
                            fetchDynamics();
                        }
                    }
                });
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setRefreshHeader(new WaterDropHeader(getFragmentActivity()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Rows are cleared and the adapter is notified at once; the new rows arrive with
                // the response.
                records.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                fetchDynamics();
                // The header is closed after a fixed 1500 ms whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(1500);
            }
        });
    }

    /**
     * Public reload hook; the null checks skip the call when the views have not been created yet,
     * since records and the adapter only exist after initViews.
     */
    public void refreshData() {
        if (records != null && adapter != null) {
            records.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            fetchDynamics();
        }
    }
    /**
     * Empty values are ignored, so a blank argument keeps the earlier author id instead of
     * clearing it.
     */
    public void setAuthorWbid(String authorWbid) {
        if (!TextUtils.isEmpty(authorWbid)) {
            this.authorWbid = authorWbid;
        }
    }

    /**
     * Pays for the last tapped entry, using the dynamicId and tableName fields and the given type.
     */
    public final void showPayDialog(int type) {
        new PayDialog(getFragmentActivity(), token, dynamicId, tableName, type).showDialog();
    }

    /**
     * Offers two options for a dynamic. Position 0 opens the author's personal page with authorId
     * and position 1 opens a pay dialog for the stored itemId. The choice arrives through onCancel
     * with a "position" extra.
     */
    public final void showSubscribeDialog(Context context,String content,String authorId,int type) {
        List<String> list = new ArrayList<>();
        list.add("订阅作者");
        list.add("购买作品/购买会员");
        new WorkDialog(context, content, list, new OnDialogListener() {
            @Override
            public void onConfirm(Intent data) {
            }
            @Override
            public void onCancel(Intent data) {
                // A null intent means no option was chosen, so nothing happens.
                if (data != null) {
                    int position = data.getIntExtra("position", 0);
                    if (position == 0) {//订阅作者
                        Intent intent = new Intent();
                        intent.setClass(getFragmentActivity(), PersonalActivity.class);
                        intent.putExtra("authorId", authorId);
                        startActivityWithAnim(getFragmentActivity(), intent);
                    } else if (position == 1) {
                        new PayDialog(getFragmentActivity(),token,itemId,tableName,type).showDialog();
                    }
                }
            }
        }).showDialog();
    }

    /**
     * Opens the per-entry menu dialog. Later calls only update its text and id through
     * showUpDialog. Options are share plus report for other viewers, or share, set-paid (members
     * only) and delete for the owner.
     */
    public final void showShareDialog(Context context, String name, String id,String content) {
        // Read from preferences on each call, but the listener below captures the value from the
        // first call because the dialog is kept.
        String member = SPreferencesUtils.getPreference(getFragmentActivity(), "isMember", "0").toString();
        shareName = name;
        shareContent = content;

        if (workDialog != null){
            workDialog.showUpDialog(name,id, content);
        }else {
            List<String> showList = new ArrayList<>();
            List<String> colorList = new ArrayList<>();
            showList.add("分享动态");
            colorList.add("black");
            // Any empty wbid counts as not the owner, so a viewer with no stored id gets the
            // report option.
            if (TextUtils.isEmpty(authorWbid) || TextUtils.isEmpty(myWbid) || TextUtils.isEmpty(authorWbid) || !authorWbid.equals(myWbid)) {
                showList.add("举报");
                colorList.add("black");
            } else {
                if (member.equals("1")) {
                    showList.add("设为付费");
                    colorList.add("black");
                }
                showList.add("删除");
                colorList.add("red");
            }

            workDialog = new WorkDialog(context, name,id,content, showList, colorList, new OnDialogListener() {
                @Override
                public void onConfirm(Intent data) {
                }
                @Override
                public void onCancel(Intent data) {
                    if (data != null) {
                        // Example for an owner who is a member: the list is share, set-paid,
                        // delete, so position 1 sets the dynamic paid and position 2 deletes it.
                        // For an owner who is not a member, position 1 deletes.
                        int position = data.getIntExtra("position", 0);
                        if (position == 0) {
                            if (requireFlag == 1){
                                PopupWindowUtils.getInstance().showSaveDialog(getFragmentActivity());
                                return;
                            }
                            // The pending id and table name are put on ShareUtils and shareType is
                            // set to 0 before the share menu opens.
                            ShareUtils.pendingShareId = itemId;
                            ShareUtils.pendingShareContent = tableName;
                            MyConstants.shareType=0;
                            PopupWindowUtils.getInstance().showShareMenu(getActivity(), false, shareUrl, shareContent, shareName, null);
                        } else if (position == 1) {
                            // The same ownership test as when the options were built decides
                            // whether position 1 means report or an owner action.
                            if (TextUtils.isEmpty(authorWbid) || TextUtils.isEmpty(myWbid) || TextUtils.isEmpty(authorWbid) || !authorWbid.equals(myWbid)) {
                                ReportBean reportBean = new ReportBean();
                                // The report targets the last tapped dynamic, with report type 1
                                // and its table name.
                                reportBean.setReportId(dynamicId);
                                reportBean.setReportType(1);
                                reportBean.setTableName(tableName);
                                new ReportDialog(getFragmentActivity(), shareName,reportBean).showDialog();
                            } else {
                                if (member.equals("1")) {
                                    setDynamicPrivate();
                                } else {
                                    loadingDialog = new LoadingDialog(context);
                                    loadingDialog.setMessage("删除中");
                                    loadingDialog.show();
                                    // Id and table name come from the dialog's result intent; if
                                    // either is empty the loading dialog is closed and no request
                                    // is sent.
                                    String id = data.getStringExtra("id");
                                    String tableName = data.getStringExtra("tableName");
                                    if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(tableName)) {
                                        deleteDynamic(id, tableName);
                                    } else {
                                        dismissLoading();
                                    }
                                }
                            }
                        } else if (position == 2) {
                            loadingDialog = new LoadingDialog(context);
                            loadingDialog.setMessage("删除中");
                            loadingDialog.show();
                            String id = data.getStringExtra("id");
                            String tableName = data.getStringExtra("tableName");
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(tableName)) {
                                deleteDynamic(id, tableName);
                            } else {
                                dismissLoading();
                            }
                        }
                    }
                }
            });
            workDialog.showDialog();
        }
    }

    //点赞
    public final void likeDynamic(int position, String id, String tableName, String likeFlag){
        RetrofitUtils.getFindService().likeDynamic(token, id, tableName,likeFlag)
                .compose(RxHelper.ioMainTransformer(getFragmentActivity()))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("onFailed=" + e.getLocalizedMessage());
                    }
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        if (bean != null && bean.getCode() == 200) {
                            // The row is found again by id because the list may have been
                            // refreshed while the request was running; if it is gone, only the
                            // toast is shown.
                            int index = -1;
                            for (int i = 0; i < records.size(); i++) {
                                if (TextUtils.equals(records.get(i).getId(), id)) {
                                    index = i;
                                    break;
                                }
                            }
                            // Example: an entry with 5 stars and flag 0 is liked, becomes flag 1
                            // with 6 stars and only that row is redrawn; unliking goes back to 5.
                            if (index >= 0 && likeFlag.equals("1")) {
                                records.get(index).setStarFlag(1);
                                int num = records.get(index).getStar() + 1;
                                records.get(index).setStar(num);
                                adapter.notifyItemChanged(index);
                            } else if (index >= 0) {
                                records.get(index).setStarFlag(0);
                                int num = records.get(index).getStar() - 1;
                                records.get(index).setStar(num);
                                adapter.notifyItemChanged(index);
                            }
                            TToast.show(getFragmentActivity(), bean.getMessage());
                        } else {
                            TToast.show(getFragmentActivity(), "点赞失败");
                            // A non-200 code also goes to the base class's token handling, after
                            // the failure toast.
                            handleTokenExpired(bean.getCode());
                        }
                    }
                });
    }
}
