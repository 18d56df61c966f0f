/*
 * Lets the user view and change push-notification preferences: one master notice switch and four
 * per-category switches (comment, like, attention, reward). loadSettings queries the server with
 * the stored token, copies the reply into settingsBean and sets settingsLoaded. Each click edits
 * one field of that shared bean, and submitSwitch posts the whole bean. On a 200 reply only the
 * matching label is refreshed; any other reply or a failure reloads everything from the server.
 * The master switch toggles only while system notifications are enabled for the app. Otherwise a
 * dialog opens the system settings with request code 999, and onActivityResult turns the switch on
 * after the user returns if permission is now granted.
 */
package com.fenrazo.weibo.activity.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.fenrazo.weibo.R;

import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.NotificationBean;
import com.fenrazo.weibo.bean.NotificationPlusBean;
import com.fenrazo.weibo.utils.LogU;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.Screen;
import com.fenrazo.weibo.view.dialog.OpenDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知设置
 */
public class NotificationActivity extends BaseActivity {
    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.mText_center)
    public TextView mText_center;
    @BindView(R.id.tv1)
    public TextView tv1;
    @BindView(R.id.iv2)
    public ImageView iv2;
    @BindView(R.id.tv2)
    public TextView tv2;
    @BindView(R.id.iv3)
    public ImageView iv3;
    @BindView(R.id.tv3)
    public TextView tv3;
    @BindView(R.id.iv4)
    public ImageView iv4;
    @BindView(R.id.tv4)
    public TextView tv4;
    @BindView(R.id.iv5)
    public ImageView iv5;
    @BindView(R.id.tv5)
    public TextView tv5;

    public String token;
    /**
     * Full switch set that submitSwitch posts. It is replaced by an empty bean at the start of
     * every loadSettings and filled only on a 200 query reply.
     */
    public NotificationPlusBean settingsBean;
    /**
     * True only after a successful query has filled settingsBean. While it is false, submitSwitch
     * posts nothing and starts a reload instead.
     */
    private boolean settingsLoaded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageCode("42");
        // initViews must run first because it binds the TextViews that the query callback writes
        // to.
        initViews();
        loadToken();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogU.logDebug("requestCode="+requestCode+",resultCode="+resultCode);
        // 999 is the request code used in showPermissionDialog. The decision uses the current
        // system notification state, not resultCode, and it fires only when the stored master
        // switch is still 0.
        if(requestCode == 999 && NotificationManagerCompat.from(this).areNotificationsEnabled() && settingsBean.getNoticeSwitch() == 0) {
            settingsBean.setNoticeSwitch(1);
            submitSwitch(4);
        }

    }

    /**
     * The four category rows pass type 0 to 3, matching the switchType values handled in
     * submitSwitch; the master row uses 4.
     */
    @OnClick({R.id.back, R.id.cl_switch, R.id.cl_ping, R.id.cl_like, R.id.cl_attention, R.id.cl_money})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cl_switch:
                // Without system permission, flipping the server-side switch would have no visible
                // effect, so the user is sent to the permission dialog instead.
                if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                    if(settingsBean.getNoticeSwitch() == 0) {
                        settingsBean.setNoticeSwitch(1);
                    } else {
                        settingsBean.setNoticeSwitch(0);
                    }
                    submitSwitch(4);
                } else {
                    showPermissionDialog();
                }

                break;
            case R.id.cl_ping:
                showOpenDialog("动态评论", 0);
                break;
            case R.id.cl_like:
                showOpenDialog("动态被喜欢", 1);
                break;
            case R.id.cl_attention:
                showOpenDialog("被关注", 2);
                break;
            case R.id.cl_money:
                showOpenDialog("打赏消息", 3);
                break;
            default:
                break;
        }
    }

    // switchType: 0 comment, 1 like, 2 attention, 3 reward, 4 notice
    public final void submitSwitch(int switchType) {
        // When the query has not completed, the edit just made to settingsBean is discarded:
        // loadSettings replaces the bean, so nothing is posted for this click.
        if (!settingsLoaded) {
            loadSettings();
            return;
        }
        // The whole bean is sent, so every switch value it holds goes to the server, not only the
        // one that changed.
        RetrofitUtils.getApiService().editSwitch(token, settingsBean)
                .compose(RxHelper.ioMainTransformer(NotificationActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onSuccess(NoDataBean bean) {
                        // Labels are refreshed from the value the client set, not from the reply.
                        // For example, type 1 with likeSwitch 0 makes tv3 show "关闭".
                        if (bean.getCode() == 200) {
                            switch (switchType) {
                                case 0:
                                    updateSwitchText(settingsBean.getCommentSwitch(), tv2);
                                    break;
                                case 1:
                                    updateSwitchText(settingsBean.getLikeSwitch(), tv3);
                                    break;
                                case 2:
                                    updateSwitchText(settingsBean.getAttentionSwitch(), tv4);
                                    break;
                                case 3:
                                    updateSwitchText(settingsBean.getRewardSwitch(), tv5);
                                    break;
                                case 4:
                                    if(settingsBean.getNoticeSwitch() == 0) {
                                        tv1.setText("已关闭,点击开启");
                                        tv1.setTextColor(getResources().getColor(R.color.color_main));
                                    } else {
                                        tv1.setText("已开启");
                                        tv1.setTextColor(getResources().getColor(R.color.black));
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // A non-200 code is passed to checkResponseCode, and the reload then
                            // resynchronises the bean and labels with the server, discarding the
                            // local edit.
                            checkResponseCode(NotificationActivity.this,bean.getCode());
                            loadSettings();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("onFailed=" + e.getLocalizedMessage());
                        // On a network or parse failure, reloading brings the labels back in line
                        // with the server.
                        loadSettings();
                    }
                });
    }

    public final void loadToken() {
        // The token is kept in a field because both the query and every later submitSwitch send
        // it.
        token = SPreferencesUtils.getToken(this);
        loadSettings();
    }

    //加载设置页面的显示信息
    public final void loadSettings() {
        // A fresh bean and a false flag come first, so a failed or non-200 query leaves
        // submitSwitch reloading rather than posting stale values.
        settingsBean = new NotificationPlusBean();
        settingsLoaded = false;
        RetrofitUtils.getApiService()
                .querySwitchById(token)
                .compose(RxHelper.ioMainTransformer(this))
                .subscribe(new BaseObserver<NotificationBean>() {
                    @Override
                    public void onSuccess(NotificationBean bean) {
                        // A null or non-200 reply returns silently, leaving the labels as they
                        // were and settingsLoaded false.
                        if (bean == null || bean.getCode() != 200) {
                            return;
                        }
                        NotificationBean.ResultBean result = bean.getResult();
                        settingsBean.setRewardSwitch(result.getRewardSwitch());
                        settingsBean.setNoticeSwitch(result.getNoticeSwitch());
                        settingsBean.setLikeSwitch(result.getLikeSwitch());
                        settingsBean.setCommentSwitch(result.getCommentSwitch());
                        settingsBean.setAttentionSwitch(result.getAttentionSwitch());
                        // The flag is set only after all five fields are copied, so a submit never
                        // posts a partly filled bean.
                        settingsLoaded = true;
                        updateSwitchText(result.getRewardSwitch(), tv5);
                        updateSwitchText(result.getAttentionSwitch(), tv4);
                        updateSwitchText(result.getLikeSwitch(), tv3);
                        updateSwitchText(result.getCommentSwitch(), tv2);

                        // A master value of 0 shows the tap-to-enable prompt in the main colour;
                        // any other value shows enabled in black.
                        if(result.getNoticeSwitch() == 0) {
                            tv1.setText("已关闭,点击开启");
                            tv1.setTextColor(getResources().getColor(R.color.color_main));
                        } else {
                            tv1.setText("已开启");
                            tv1.setTextColor(getResources().getColor(R.color.black));
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        LogU.logDebug("onFailed=" + e.getLocalizedMessage());
                    }
                });
    }

    public final void initViews() {
        // Binding must happen before any bound field below is touched.
        ButterKnife.bind(NotificationActivity.this);
        Screen screen = new Screen();
        screen.setStatusBar(this,true);
        mText_center.setText("推送通知设置");
        tv1.setText("已开启");
        // tv1 starts as enabled in b4_color until the query reply replaces both its text and its
        // colour.
        tv1.setTextColor(getResources().getColor(R.color.b4_color));
    }

    /**
     * A status of 0 shows "关闭"; any other value, not just 1, shows "开启".
     */
    public final void updateSwitchText(int status, TextView tv) {

        if (status == 0) {
            tv.setText("关闭");
        } else {
            tv.setText("开启");
        }
    }

    /**
     * The chosen option comes back through onCancel as a "position" extra in the Intent. A null
     * Intent changes nothing and posts nothing.
     */
    public final void showOpenDialog(String title, final int type) {
        List<String> list = new ArrayList<>();
        list.add("开启");
        list.add("关闭");
        OpenDialog openDialog = new OpenDialog(this, title, list, -1, false, new OnDialogListener() {

            @Override
            public void onCancel(Intent intent) {
                if (intent == null) {
                    return;
                }
                int position = intent.getIntExtra("position", -1);
                // The list puts "开启" at position 0, so position 0 maps to 1. Every other position
                // maps to 0, including the -1 default used when the extra is absent; for example,
                // picking "关闭" at position 1 stores 0.
                int value = position == 0 ? 1 : 0;
                switch (type) {
                    case 0:
                        settingsBean.setCommentSwitch(value);
                        break;
                    case 1:
                        settingsBean.setLikeSwitch(value);
                        break;
                    case 2:
                        settingsBean.setAttentionSwitch(value);
                        break;
                    case 3:
                        settingsBean.setRewardSwitch(value);
                        break;
                    default:
                        break;
                }
                // type is also the switchType, so only the label for the edited category is
                // refreshed on success.
                submitSwitch(type);
            }

            @Override
            public void onConfirm(Intent intent) {

            }
        });
        openDialog.showDialog();
    }

    /**
     * Builds the settings Intent by API level. From O onward it uses the standard package extra;
     * from Lollipop up to O it uses the "app_package" and "app_uid" extras; on KitKat and on
     * levels 15 to 18 (and 20, which fails the earlier tests) it opens the app details page.
     */
    public void showPermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请在“通知”中打开通知权限")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        Intent localIntent = new Intent();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            localIntent.putExtra("android.provider.extra.APP_PACKAGE", getPackageName());
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                            localIntent.putExtra("app_package", getPackageName());
                            localIntent.putExtra("app_uid", getApplicationInfo().uid);
                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT) {
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.addCategory("android.intent.category.DEFAULT");
                            localIntent.setData(Uri.parse("package:" + getPackageName()));
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        }
                        // The result comes back to onActivityResult under 999, where the current
                        // permission state is re-checked.
                        startActivityForResult(localIntent, 999);
                    }
                }).create();
        dialog.show();
        // getButton returns the buttons only once the dialog has been shown, so the colours are
        // set after show().
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);

    }

}
