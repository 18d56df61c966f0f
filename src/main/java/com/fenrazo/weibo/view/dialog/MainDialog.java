/*
 * Shows a bottom action sheet that lists text options, optionally with icons and colours, plus a
 * cancel button. Tapping an option reports its position in an Intent extra through onCancel and
 * closes the sheet. Tapping the root or cancel simply dismisses it. Either constructor shows the
 * dialog immediately, because createDialog calls show, and the list is then filled by initView.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.MaindialogAdapter;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class MainDialog extends BaseDialog {
    private List<String> stringList;
    private List<Drawable> drawableList;
    private List<String> colorList;
    private OnDialogListener onDialogListener;

    public MainDialog(Context mContext, List<String> stringList, List<Drawable> drawableList, List<String> colorList, OnDialogListener onDialogListener) {
        this.mContext = mContext;
        // createDialog reads only mContext, so it can run before the lists are assigned. initView
        // reads them, so it must come last.
        dialog = createDialog();
        this.stringList = stringList;
        this.drawableList = drawableList;
        this.colorList = colorList;
        this.onDialogListener = onDialogListener;
        initView();
    }

    /**
     * A text-only variant. drawableList stays null, and initView checks that to choose the
     * adapter.
     */
    public MainDialog(Context mContext, List<String> stringList, List<String> colorList, OnDialogListener onDialogListener) {
        this.mContext = mContext;
        dialog = createDialog();
        this.stringList = stringList;
        this.colorList = colorList;
        this.onDialogListener = onDialogListener;
        initView();
    }

    private void initView() {
        RelativeLayout rootView = dialog.findViewById(R.id.root);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        RecyclerView mRecyc = dialog.findViewById(R.id.mRecyc);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mRecyc.setLayoutManager(linearLayoutManager);
        MaindialogAdapter maindialogAdapter;
        // An empty icon list is treated the same as null, so the text-only adapter is used.
        if (drawableList != null && drawableList.size() > 0) {
            maindialogAdapter = new MaindialogAdapter(mContext, stringList, drawableList, colorList);
        } else {
            maindialogAdapter = new MaindialogAdapter(mContext, stringList, colorList);
        }
        mRecyc.setAdapter(maindialogAdapter);
        maindialogAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row's index is passed under "position"; the caller maps it back to
                // its own stringList.
                Intent intent = new Intent();
                intent.putExtra("position", position);
                onDialogListener.onCancel(intent);
                dismissDialog();
            }
        });
        Button cancel = dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    @Override
    public Dialog createDialog() {
        // The dialog is shown before its window content is set, then sized to the full display and
        // anchored at the bottom.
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
        window.setContentView(R.layout.dialog_main);
        return dialog;
    }
}
