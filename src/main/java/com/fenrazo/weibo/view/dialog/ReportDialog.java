/*
 * Shows a full-screen bottom sheet for reporting content. It shows the given name, offers six
 * fixed reasons in a three-column grid, and on submit writes the chosen reason into the caller's
 * ReportBean and posts it with the stored token. selStr holds the current choice, is shared
 * between the grid's click handler and the submit button, and stays empty until a reason is
 * tapped. The dialog closes after any parsed server response or on a root tap, but stays open when
 * the request itself fails.
 */
package com.fenrazo.weibo.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.adapter.ReportAdapter;
import com.fenrazo.weibo.base.BaseDialog;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.ReportBean;
import com.fenrazo.weibo.utils.OnRvItemClickListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;

import java.util.ArrayList;
import java.util.List;

public class ReportDialog extends BaseDialog {
    private String token;
    private int type;
    private String name;
    /**
     * Supplied by the caller and changed in place, because setReportReason overwrites its reason
     * on each submit.
     */
    private ReportBean reportBean;
    /**
     * Selected reason text. It is reset to empty in initView, so submitting without a pick only
     * shows a prompt.
     */
    private String selStr;
    private Button mBtn;

    public ReportDialog(Context mContext,String name,ReportBean reportBean) {
        this.mContext = mContext;
        this.token = SPreferencesUtils.getToken(mContext);
        this.reportBean = reportBean;
        this.name = name;
        // createDialog must run before initView, which looks up its views inside the dialog's
        // content.
        this.dialog = createDialog();
        initView();
    }

    private void initView() {
        ConstraintLayout mCancel = dialog.findViewById(R.id.cl_root);//关闭弹窗
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });

        selStr = "";
        List<String> reportList = new ArrayList<>();
        reportList.add("垃圾营销");
        reportList.add("涉黄信息");
        reportList.add("有害信息");
        reportList.add("违法信息");
        reportList.add("人身攻击");
        reportList.add("泄露隐私");
        RecyclerView mTypeRv = dialog.findViewById(R.id.rv_dynamic);
        // Three columns for six reasons give two rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3, RecyclerView.VERTICAL, false);
        mTypeRv.setLayoutManager(layoutManager);
        ReportAdapter typeAdapter = new ReportAdapter(mContext, reportList);
        mTypeRv.setAdapter(typeAdapter);
        typeAdapter.setItemClickListener(new OnRvItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // mBtn is assigned further down in initView. This handler only reads it on a tap,
                // after initView has finished, so it is set by then.
                mBtn.setTextColor(mContext.getResources().getColor(R.color.red17));
                selStr = reportList.get(position);
                // The adapter is given the new position and then fully refreshed, so it can redraw
                // every cell against the new selection.
                typeAdapter.setSelectedPosition(position);
                typeAdapter.notifyDataSetChanged();
            }
        });

        TextView mTv_tip = dialog.findViewById(R.id.mText_name);
        mTv_tip.setText(name);
        mBtn = dialog.findViewById(R.id.btn_set);
        mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, so no request is sent until a reason
                // has been picked.
                if (TextUtils.isEmpty(selStr)) {
                    TToast.show(mContext, "请选择举报理由");
                } else {
                    reportBean.setReportReason(selStr);
                    // Each tap sends its own request, so a second tap before the response arrives
                    // posts the same bean again.
                    addReport(reportBean);
                }
            }
        });
    }

    public void addReport(ReportBean reportBean) {
        RetrofitUtils.getFindService().addWbReport(token,reportBean)
                .compose(RxHelper.ioMainTransformer(mContext))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean noDataBean) {
                        // Only code 200 counts as success. Any other code shows the failure toast
                        // and is passed to toLogin from the base class.
                        if (noDataBean.getCode() == 200) {
                            TToast.show(mContext, "举报成功!");
                        } else {
                            TToast.show(mContext, "举报失败!");
                            toLogin(mContext, noDataBean.getCode());
                        }
                        // Dismissal follows either outcome once a response has been parsed.
                        dismissDialog();
                    }

                    // On a request failure nothing is shown and the dialog stays open, so the user
                    // can submit again.
                    @Override
                    public void onFailed(Throwable e) {
                    }
                });
    }

    @Override
    public Dialog createDialog() {
        AlertDialog dialog = new AlertDialog.Builder(mContext, R.style.CustomDialogTheme).create();
        dialog.show();
        // Requires an Activity context. The window then takes the full display size and sits at
        // the bottom, as in the other dialogs here.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        Point point = new Point();
        display.getSize(point);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = point.x;
        lp.height = point.y;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setContentView(R.layout.dialog_report);
        return dialog;
    }
}
