/*
 * Shows a bottom sheet that lists an item's comments page by page and handles collecting
 * (favouriting) the item. Construction shows the dialog and then starts loading page 1. Scrolling
 * to the bottom requests further pages until loaded comments plus their replies reach the server's
 * total. Taps on a comment or a reply hand reply details to the OnDialogListener through onCancel.
 * showUpDialog posts a new comment and then reloads from page 1 through updateComment, which also
 * reports the new total through onConfirm.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.DynamicPlAdapter;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.PingBean;
import com.fenrazo.weibo.bean.PlBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.PlUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.view.ScrollBottomScrollView;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog extends BaseDialog {
    private String itemAuthorUsername;
    /**
     * Collection state as a string. "1" shows the collected icon and makes a tap remove the item;
     * any other value makes a tap add it. The updateCollection callbacks change it.
     */
    public String flag;
    private ImageView mImage_collect;
    private String itemId;
    private DynamicPlAdapter plAdapter;
    private LinearLayout mNote_login;
    private RecyclerView mRecyc_pl;
    private OnDialogListener onDialogListener;
    private String token;
    private ConstraintLayout cl_bottom;
    /**
     * One-based page to request next. The scroll handler increments it, and it is rolled back when
     * a later page fails to load.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int pages;
    /**
     * Server total from the last successful response, compared with commentList.size() +
     * childPlCount in the scroll handler.
     */
    private int total;
    /**
     * True while a page request is in flight. The scroll handler checks it so that only one
     * request runs at a time.
     */
    private boolean loadingPage;
    private String itemTablename;
    /**
     * Shared with plAdapter, so it is only ever cleared or appended to, never reassigned.
     */
    private ArrayList<PlBean.ResultBean.RecordsBean> commentList;
    /**
     * Number of replies across all loaded pages. Together with commentList.size() it is compared with
     * total to decide whether another page exists.
     */
    private int childPlCount;

    public CommentDialog(Context mContext, String token, String itemId, String itemTablename, String itemAuthorUsername, String flag, OnDialogListener onDialogListener) {
        this.mContext = mContext;
        this.onDialogListener = onDialogListener;
        this.itemTablename = itemTablename;
        this.itemId = itemId;
        this.token = token;
        this.itemAuthorUsername = itemAuthorUsername;
        this.flag = flag;
        commentList = new ArrayList<>();
        // createDialog must run first, because initView looks up its views on the shown dialog.
        // initView then starts the first page load.
        dialog = createDialog();
        initView();
    }

    /**
     * Requests page pageNo and appends its records. When loading is true the total is also
     * reported through onConfirm under "size"; updateComment passes true after a new comment is
     * posted.
     */
    private void initComment(boolean loading) {
        loadingPage = true;
        RetrofitUtils.getFindService().pageCommentsByBelongId(token, itemId, pageNo, pageSize, itemTablename)
                .compose(RxHelper.ioMainTransformer(mContext))
                .subscribe(new BaseObserver<PlBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        loadingPage = false;
                        // Undo the scroll handler's increment so that the next scroll retries the
                        // same page. Page 1 is never decremented.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        LogU.logError("onFailed=" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(PlBean bean) {
                        loadingPage = false;
                        if (bean.getCode() == 200) {
                            pages = bean.getResult().getPages();
                            total = bean.getResult().getTotal();
                            if (loading == true) {
                                Intent intent = new Intent();
                                intent.putExtra("size", total);
                                onDialogListener.onConfirm(intent);
                            }
                            // A total of 0 shows the empty view. commentList is not touched here.
                            if (bean.getResult().getTotal() == 0) {
                                mNote_login.setVisibility(View.VISIBLE);
                                mRecyc_pl.setVisibility(View.GONE);
                            } else {
                                mNote_login.setVisibility(View.GONE);
                                mRecyc_pl.setVisibility(View.VISIBLE);
                                List<PlBean.ResultBean.RecordsBean> records = bean.getResult().getRecords();
                                // Records are appended, not replaced; updateComment clears the
                                // list before a reload.
                                commentList.addAll(records);
                                // count only the replies of the newly loaded page
                                for (int i = 0; i < records.size(); i++) {
                                    childPlCount = childPlCount + records.get(i).getMmCommentSonVOList().size();
                                }
                                plAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A non-200 code hides the list and shows the empty view even if
                            // earlier pages were already loaded.
                            mRecyc_pl.setVisibility(View.GONE);
                            mNote_login.setVisibility(View.VISIBLE);
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            TToast.show(mContext, bean.getMessage());
                        }
                    }
                });
    }

    private void initView() {
        RelativeLayout root = dialog.findViewById(R.id.root);
        cl_bottom = dialog.findViewById(R.id.cl_bottom);
        ScrollBottomScrollView mScroll = dialog.findViewById(R.id.mScroll);
        mNote_login = dialog.findViewById(R.id.mNote_login);
        mRecyc_pl = dialog.findViewById(R.id.mRecyc_pl);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyc_pl.setLayoutManager(linearLayoutManager);
        mImage_collect = dialog.findViewById(R.id.image_collect);
        mImage_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateCollection(flag);
            }
        });
        // The initial icon comes from flag. Any value other than "1" shows the uncollected icon.
        if (flag.equals("1")) {
            mImage_collect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yishoucang));
        } else {
            mImage_collect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoucang));
        }
        plAdapter = new DynamicPlAdapter(mContext, commentList, itemAuthorUsername);
        plAdapter.setCurrentUser(itemAuthorUsername);
        mRecyc_pl.setAdapter(plAdapter);
        plAdapter.notifyDataSetChanged();
        plAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores taps on positions beyond the loaded comments.
                if (position >= commentList.size()) {
                    return;
                }
                String info = commentList.get(position).getNickname() + ":" + commentList.get(position).getComment();
                String comment = commentList.get(position).getComment();
                String username = commentList.get(position).getUsername();
                Intent intent = new Intent();
                intent.putExtra("Id", commentList.get(position).getId());
                intent.putExtra("info", info);
                intent.putExtra("comment", comment);
                intent.putExtra("username", username);
                onDialogListener.onCancel(intent);
            }
        });
        plAdapter.setChildClickListener(new DynamicPlAdapter.OnItemClickListeners() {
            @Override
            public void onItemClick(int position, int childPosition) {
                if (position >= commentList.size()) {
                    return;
                }
                String info = commentList.get(position).getNickname() + ":" + commentList.get(position).getComment();
                String comment = commentList.get(position).getComment();
                // For a reply tap, username is the reply's author and sonId identifies the reply.
                // Id, info and comment still describe the parent comment.
                String username = commentList.get(position).getMmCommentSonVOList().get(childPosition).getUsername();
                Intent intent = new Intent();
                intent.putExtra("sonId", commentList.get(position).getMmCommentSonVOList().get(childPosition).getId());
                intent.putExtra("Id", commentList.get(position).getId());
                intent.putExtra("info", info);
                intent.putExtra("comment", comment);
                intent.putExtra("username", username);
                onDialogListener.onCancel(intent);
            }
        });
        // The window resizes for the keyboard so that the bottom bar stays visible above it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mNote_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty view and the bottom bar both call onCancel with null, unlike item
                // taps, so the listener must handle a null Intent.
                onDialogListener.onCancel(null);
            }
        });
        cl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDialogListener.onCancel(null);
            }
        });
        // Tapping the root sets the activity's keyboard mode to always hidden and then dismisses
        // the dialog.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                dismissDialog();
            }
        });
        // Reset before the first load so that the reply count covers only pages loaded from here
        // on.
        childPlCount = 0;
        initComment(false);
        mScroll.registerOnScrollViewScrollToBottom(new ScrollBottomScrollView.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                // Example: total 25. After page 1 there are 10 comments holding 5 replies, and 25
                // > 15, so page 2 is requested. Once the loaded comments plus their replies reach
                // 25, no more requests are made.
                if (!loadingPage && total > commentList.size() + childPlCount) {
                    pageNo++;
                    initComment(false);
                }
            }
        });
    }

    private void showSubDialog() {
        SubSuccessDialog subSuccess = new SubSuccessDialog(mContext);
        subSuccess.showDialog();
    }

    @Override
    public Dialog createDialog() {
        // Calling show before setting the window content makes the constructor display the dialog.
        // It also means the layout set afterwards is the one that appears. The window spans the
        // full display size and sits at the bottom.
        Dialog dialog = new AlertDialog.Builder(mContext, R.style.dialog).create();
        dialog.show();
        Window window = dialog.getWindow();
        Display defaultDisplay = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = point.x;
        attributes.height = point.y;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        window.setContentView(R.layout.dialog_comment);
        return dialog;
    }

    public Dialog getCommentDialog() {
        return dialog;
    }

    /**
     * Returns the bottom bar, not the dialog's root layout.
     */
    public View getRootView() {
        return cl_bottom;
    }

    public String getTableName() {
        return itemTablename;
    }

    public void setTableName(String itemTablename) {
        this.itemTablename = itemTablename;
    }

    /**
     * Posts the comment. On code 200 it reloads the list from page 1 and then shows a
     * SubSuccessDialog. Any other response calls toLogin with the code and shows a failure toast.
     */
    public void showUpDialog(PingBean pingBean) {
        RetrofitUtils.getFindService().addComment(token, pingBean)
                .compose(RxHelper.ioMainTransformer(mContext))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logError("onFailed=" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean bean) {
                        if (bean != null && bean.getCode() == 200) {
                            updateComment();
                            showSubDialog();
                        } else {
                            toLogin(mContext, bean.getCode());
                            TToast.show(mContext, "评论失败");
                        }
                    }
                });
    }

    /**
     * flag "0" means add the item; any other value means remove it. isAdd[0] records that choice
     * for both callbacks.
     */
    public void updateCollection(String itemFlag) {
        final boolean[] isAdd = {false};
        if (itemFlag.equals("0")) {
            isAdd[0] = true;
        } else {
            isAdd[0] = false;
        }
        PlUtils.updateCollection(mContext, isAdd[0], token, itemId, itemTablename, new PlUtils.OnCollectionListener() {
            @Override
            public void onSuccess() {
                if (isAdd[0]) {
                    flag = "1";
                    mImage_collect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yishoucang));
                } else {
                    flag = "0";
                    mImage_collect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoucang));
                }
            }

            @Override
            public void onFailed() {
                // On failure, flag and the icon are set to the state from before the request.
                if (isAdd[0]) {
                    flag = "0";
                    mImage_collect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.shoucang));
                } else {
                    flag = "1";
                    mImage_collect.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.yishoucang));
                }
            }
        });
    }

    /**
     * Clears all paging state before reloading page 1. initComment(true) then reports the
     * refreshed total through onConfirm.
     */
    public void updateComment() {
        childPlCount = 0;
        commentList.clear();
        pageNo = 1;
        initComment(true);
    }
}
