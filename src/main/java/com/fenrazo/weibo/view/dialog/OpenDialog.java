/*
 * Presents a bottom-anchored list of string choices, with a title tip and an optional cancel
 * button, and reports which row was tapped. The constructor stores its arguments, then
 * createDialog builds and shows a window sized to the whole display. initView then looks up views
 * inside that window, so the order of these two calls matters. A tapped row is sent to the
 * listener as the Intent extra "position" and the dialog is closed. showUpDialog lets callers
 * reopen it with a different selected index.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.OpendialogAdapter;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

/**
 * 列表选择弹框
 */
public class OpenDialog extends BaseDialog {

    private String tip;
    private List<String> stringList;//菜单列表
    private boolean isCancel;//是否显示取消

    private OnDialogListener onDialogListener;//选择回调
    /**
     * The index is handed to OpendialogAdapter at construction and again through
     * setSelectedPosition in showUpDialog.
     */
    private int selection;//选择的position
    private OpendialogAdapter adapter;

    /**
     * @param mContext   context
     * @param tip        提示
     * @param stringList 菜单列表
     * @param selection  选择得
     * @param isCancel   是否显示取消
     * @param l          回调
     */
    public OpenDialog(Context mContext, String tip, List<String> stringList,
                      int selection, boolean isCancel, OnDialogListener l) {
        this.mContext = mContext;
        this.onDialogListener = l;
        this.isCancel = isCancel;
        this.selection = selection;
        this.tip = tip;
        this.stringList = stringList;
        // createDialog must run before initView, because initView finds every view through
        // dialog.findViewById, and those views exist only once createDialog has set the layout on
        // the window.
        dialog = createDialog();
        initView();
    }

    private void initView() {
        //空白部分关闭
        RelativeLayout mRel_close = dialog.findViewById(R.id.mRel_close);
        mRel_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        TextView mText_tip = dialog.findViewById(R.id.mText_tip);
        mText_tip.setText(tip);

        RecyclerView mRecycler = dialog.findViewById(R.id.mRecycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        mRecycler.setLayoutManager(layoutManager);
        adapter = new OpendialogAdapter(mContext, stringList, selection);
        mRecycler.setAdapter(adapter);

        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The listener may be null; dismissDialog below still runs either way, so no row
                // tap leaves the dialog open.
                if (onDialogListener != null) {
                    Intent intent = new Intent();
                    intent.putExtra("position", position);
                    onDialogListener.onCancel(intent);
                }
                dismissDialog();
            }
        });

        Button mBtnCancel = dialog.findViewById(R.id.mBtnCancel);
        // This changes only the button's visibility; its click listener is attached regardless and
        // just calls dismissDialog.
        if (isCancel) {
            mBtnCancel.setVisibility(View.VISIBLE);
        } else {
            mBtnCancel.setVisibility(View.GONE);
        }
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    @Override
    public Dialog createDialog() {
        AlertDialog alertDialog;
        alertDialog = new AlertDialog.Builder(mContext, R.style.wallet_dialog).create();
        // The AlertDialog is shown before its window is resized and given content, so constructing
        // an OpenDialog puts it on screen immediately.
        alertDialog.show();
        //设置Diallog宽高
        Activity activity = (Activity) mContext;
        WindowManager windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height copy the display size in pixels, e.g. a 1080 x 2340 display gives a
        // 1080 x 2340 window pinned to the bottom by the gravity below.
        params.width = size.x;
        params.height = size.y;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        //加载自定义的布局文件
        window.setContentView(R.layout.dialog_open);
        return alertDialog;
    }

    /**
     * 外部调用修改数据
     * @param selection select
     */
    public void showUpDialog(int selection){
        this.selection=selection;
        // The adapter gets the new index and redraws every row through notifyDataSetChanged before
        // showDialog is called; the null check avoids a crash if the adapter was never built.
        if (adapter != null) {
            adapter.setSelectedPosition(selection);
            adapter.notifyDataSetChanged();
        }
        showDialog();
    }
}
