/*
 * Shows the app name and current version, checks the server for a newer release, and offers an
 * update. onCreate reads the token and sets up the views with a default up-to-date label and
 * toast, then calls checkVersion. checkVersion's reply replaces that label, and when a newer
 * version exists it also replaces the click listener with one that opens the update dialog. The
 * dialog's update action hands off to UpUtils, which is given the download URL and the target file
 * before the dialog can appear. A separate link opens FunctionExplainActivity.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrazo.weibo.R;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.VersionBean;
import com.fenrazo.weibo.utils.OnVersionDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.utils.TToast;
import com.fenrazo.weibo.utils.UpUtils;
import com.fenrazo.weibo.view.dialog.UpVersionDialog;

import java.io.File;

/**
 * [About Weibo Video] page
 */
public class GuanYuActivity extends BaseActivity {

    public RelativeLayout backLayout;
    public TextView titleText;
    public TextView versionText;//Show version information
    public TextView updateText;//Update prompts
    public String token;

    /**
     * Version detection
     */
    public final void checkVersion() {
        // Sends the stored token and a fixed "0" argument. The reply writes to updateText, so
        // initViews must have run first.
        RetrofitUtils.getApiService().getAndroidVersion(
                token,
                "0")
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<VersionBean>() {
                    @Override
                    public void onSuccess(VersionBean bean) {
                        if (bean.getCode() == 200) {
                            if (bean.getResult() != null) {
                                String url = bean.getResult().getApkUrl();//Download web address
                                //Check and compare
                                boolean isShowDialog = UpUtils.needUpdate(GuanYuActivity.this, bean.getResult().getVersion());
                                if (isShowDialog) {
                                    updateText.setText("版本更新: V" + bean.getResult().getVersion());

                                    // The download goes to the app's external Downloads files
                                    // directory, named after the result id, so an id of 12 gives
                                    // 12.apk.
                                    File downfile = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), bean.getResult().getId() + ".apk");
                                    String path_ = downfile.getAbsolutePath();
                                    final UpUtils upUtils = new UpUtils(GuanYuActivity.this);
                                    upUtils.setApkUrl(url);
                                    upUtils.setApkPath(path_);
                                    upUtils.setApkFile(downfile);
                                    // Replaces the toast listener set in initViews, so tapping the
                                    // label now opens the dialog.
                                    updateText.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            showUpdateDialog(upUtils);
                                        }
                                    });

                                    // The dialog opens by itself only when the update is needed
                                    // and getTodayAlreadyFlag is "0". With any other flag, the
                                    // user opens it by tapping the label.
                                    if (UpUtils.needUpdate(GuanYuActivity.this, bean.getResult().getVersion()) && bean.getResult().getTodayAlreadyFlag().equals("0")) {
                                        showUpdateDialog(upUtils);
                                    }

                                    UpUtils.clearState();
                                } else {
                                    updateText.setText("已是最新版本");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // On failure only the label changes, and the default toast listener stays
                        // on it.
                        updateText.setText("检查更新失败");
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Screen().setStatusBar(this, true);
        token = SPreferencesUtils.getToken(this);
        initViews();
        checkVersion();
        setPageCode("47");
    }


    /**
     * Initialize data controls and add event listeners
     */
    public final void initViews() {

        // Views are looked up by hand with findViewById, since this activity binds nothing through
        // ButterKnife.
        backLayout = findViewById(R.id.back);
        titleText = findViewById(R.id.title_text);
        titleText.setText("微播视频");
        versionText = findViewById(R.id.version_text);
        updateText = findViewById(R.id.update_text);
        String string_version = "基准版 Version " + UpUtils.getVersionName(this);
        String patch_version = "补丁版  Version " + UpUtils.getVersionName(this);

        String simple_version = "V " + UpUtils.getVersionName(GuanYuActivity.this);

        versionText.setText(simple_version);
        // Color is set twice, and the second call, white, is the one that stays.
        updateText.setTextColor(getResources().getColor(R.color.c_333333));
        updateText.setText("已是最新版本");
        updateText.setTextColor(getResources().getColor(R.color.white));
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Function Introduction
        findViewById(R.id.function_explain).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openActivity(new Intent(GuanYuActivity.this, FunctionExplainActivity.class));
            }
        });
        // Default tap action until checkVersion finds a newer version.
        updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TToast.show(GuanYuActivity.this, "已经是最新版了");
            }
        });
    }


    /**
     * Show Update dialog
     */
    public final void showUpdateDialog(final UpUtils upUtils) {

        new UpVersionDialog(GuanYuActivity.this, "", new OnVersionDialogListener() {
            @Override
            public void onUpdate() {
                // Starts the download with the URL and file that checkVersion set on upUtils.
                // Cancelling does nothing more.
                upUtils.startDownload(GuanYuActivity.this);
            }

            @Override
            public void onCancel() {

            }
        }).showDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guanyu;
    }
}
