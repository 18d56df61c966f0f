/*
 * Shows a bottom-anchored, screen-sized sheet with a title and a vertical list of option strings,
 * optionally with per-row colours from WorkdialogAdapter. Picking a row packs its position and the
 * stored id, comment and tableName into an Intent. That Intent goes to OnDialogListener.onCancel,
 * and then the sheet closes. Each constructor calls createDialog first, which already puts the
 * window on screen, and then initView, which looks up views inside that window. showUpDialog
 * reuses an instance by retitling it, optionally swapping its rows, replacing id and comment, and
 * showing it again.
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.WorkdialogAdapter;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.utils.EmojiUtils;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.OnRvItemClickListener;

import java.util.List;

public class WorkDialog extends BaseDialog {

    private TextView mText_name;
    private String name;
    private String id;
    private String comment;
    private OnDialogListener onDialogListener;

    private WorkdialogAdapter adapter;
    /**
     * Option texts that become the rows. The row tapped is reported by its index into this list.
     */
    public List<String> list;
    private List<String> colorList;
    private String tableName;

    private TextView mText_copy,mText_hui,mText_del;

    public WorkDialog(Context context, String name, List<String> list, OnDialogListener onDialogListener) {
        mContext = context;
        this.onDialogListener = onDialogListener;
        this.list = list;
        // This form has no per-row colours, so the adapter is given null for colorList.
        this.colorList = null;
        dialog = createDialog();
        // name is stored after createDialog but before initView, which reads it. A null name
        // therefore fails at name.length() during construction.
        this.name = name;
        initView();
    }

    public WorkDialog(Context context, String name, String id, String comment, List<String> list, List<String> colorList, OnDialogListener onDialogListener) {
        mContext = context;
        this.onDialogListener = onDialogListener;
        this.list = list;
        this.colorList = colorList;
        dialog = createDialog();
        this.name = name;
        this.id = id;
        this.comment = comment;
        initView();
    }

    public WorkDialog(Context context, String name, List<String> list, List<String> colorList, OnDialogListener onDialogListener) {
        mContext = context;
        this.onDialogListener = onDialogListener;
        this.list = list;
        this.colorList = colorList;
        dialog = createDialog();
        this.name = name;
        id = id;
        comment = comment;
        initView();
    }

    private void initView() {
        dialog.findViewById(R.id.mContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });

        mText_name = dialog.findViewById(R.id.text_title);

        // Titles longer than 15 characters are cut. For example, a 20-character name becomes its
        // first 15 characters plus "...", which is 18 in total.
        if (name.length() > 15) {
            name = name.substring(0, 15) + "...";
        }
        mText_name.setText(name);
        // Emoji spanning runs only when the displayed text holds both a "[" and a "]" somewhere.
        if (name.contains("[") && name.contains("]")) {
            EmojiUtils.spanEmojis(mContext, mText_name);
        }

        RecyclerView rv = dialog.findViewById(R.id.rv);

        rv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        adapter = new WorkdialogAdapter(mContext,list,colorList);
        rv.setAdapter(adapter);

        // id, comment and tableName are read when the row is tapped, not when the sheet is built.
        // Values set later by showUpDialog or setTableName are therefore the ones sent.
        adapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                Intent intent = new Intent();
                intent.putExtra("position", pos);
                intent.putExtra("id", id);
                intent.putExtra("comment", comment);
                intent.putExtra("tableName", tableName);
                // A row selection is delivered through onCancel, the same callback used for the
                // type reports below.
                onDialogListener.onCancel(intent);
                dismissDialog();
            }
        });

        Button mText_cancel = dialog.findViewById(R.id.text_cancel);
        mText_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    /**
     * Makes a tap on v report the given type string in an Intent through onDialogListener, and
     * then closes the sheet.
     */
    private void onViewClick(View v, final String type) {
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("type", type);
                onDialogListener.onCancel(intent);
                dismissDialog();
            }
        });
    }

    @Override
    public Dialog createDialog() {
        // The dialog is shown here, so constructing a WorkDialog already displays it.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext, R.style.CustomDialogStyle).create();
        alertDialog.show();

        // The cast requires mContext to be an Activity. Any other Context throws
        // ClassCastException.
        Display d = ((Activity)mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        d.getSize(size);

        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width and height are set to the full display size, with the content anchored to the
        // bottom edge.
        params.width = size.x;
        params.height = size.y;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setContentView(R.layout.work_dialog);

        return alertDialog;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Must be called before a row is tapped for the value to appear in the "tableName" extra.
     */
    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    /**
     * Applies the same 15-character cut and emoji rule as initView. The rows are left unchanged,
     * and only the title, id and comment are replaced before the sheet is shown again.
     */
    public void showUpDialog(String name, String id, String comment) {
        if (mText_name != null) {
            if (name.length() > 15) {
                name = name.substring(0, 15) + "...";
            }
            mText_name.setText(name);

            if (name.contains("[") && name.contains("]")) {
                EmojiUtils.spanEmojis(mContext, mText_name);
            }
        }

        this.id = id;
        this.comment = comment;

        showDialog();
    }

    public void showUpDialog(String name, String id, String comment, List<String> list, List<String> colorList) {
        if (mText_name != null) {
            if (name.length() > 15) {
                name = name.substring(0, 15) + "...";
            }
            mText_name.setText(name);

            if (name.contains("[") && name.contains("]")) {
                EmojiUtils.spanEmojis(mContext, mText_name);
            }
        }

        // The rows and colours are replaced, and every row is then redrawn with
        // notifyDataSetChanged.
        if (adapter != null) {
            adapter.setItems(list);
            adapter.setTextColors(colorList);
            adapter.notifyDataSetChanged();
        }

        this.id = id;
        this.comment = comment;

        showDialog();
    }
}
