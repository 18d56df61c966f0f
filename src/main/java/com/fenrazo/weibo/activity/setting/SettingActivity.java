/*
 * Settings screen whose rows all go through one click handler bound by ButterKnife in onCreate.
 * Most rows open another activity; others toggle the stored night-mode value, clear the app cache,
 * show the share menu or log out. onCreate reads the share URL and author name from the launching
 * intent, and the author id, avatar and wbid from preferences. These fields feed the personal card
 * built after a share option is picked. Logout asks the server to delete the token, and only on a
 * 200 code clears the local login state and returns to the login screen.
 */
package com.fenrazo.weibo.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrazo.weibo.MyApplication;
import com.fenrazo.weibo.MyConstants;
import com.fenrazo.weibo.R;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.base.BaseActivity;
import com.fenrazo.weibo.base.BaseObserver;
import com.fenrazo.weibo.base.RxHelper;
import com.fenrazo.weibo.bean.NoDataBean;
import com.fenrazo.weibo.bean.ShareCardUserInfoBean;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.FileSizeUtil;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.fenrazo.weibo.utils.RetrofitUtils;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.utils.TToast;

public class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_setting_layout;
    }

    /**
     * shareUrl and authorName come from the launching intent and are null when those extras are
     * absent; avatar and wbid come from preferences.
     */
    private String shareUrl;
    private String avatar;
    private String wbid;
    private String authorName;
    private String authorId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setPageCode("40");
        shareUrl = getIntent().getStringExtra("shareUrl");
        authorName = getIntent().getStringExtra("authorName");

        authorId = SPreferencesUtils.getPreference(this, "authorId", "").toString();
        avatar = SPreferencesUtils.getPreference(this, "avatar", "").toString();
        // When the stored wbid is empty, the author id is used instead; for example, wbid "" and
        // authorId "123" gives wbid "123".
        String storedWbid = SPreferencesUtils.getPreference(this, "wbid", "").toString();
        if (TextUtils.isEmpty(storedWbid)) {
            wbid = authorId;
        } else {
            wbid = storedWbid;
        }
    }

    /**
     * One handler for every listed id, wired by the generated binding. Rows that open pages mostly
     * also check ClickHelper.isFastDoubleClick. Back, logout, night mode, cache, collection and
     * share act on every click that reaches here.
     */
    @OnClick({R.id.back, R.id.service_layout, R.id.logout_layout, R.id.mine_credential_layout, R.id.system_mode_layout, R.id.cache_layout, R.id.collection_layout, R.id.user_agreement_layout, R.id.private_agreement_layout, R.id.share_layout, R.id.acout_layout, R.id.notification_layout, R.id.privacy_layout})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.service_layout:
                if (!ClickHelper.isFastDoubleClick()) {
                    intent = new Intent(this, ServiceActivity.class);
                    openActivity(intent);
                }
                break;
            case R.id.logout_layout:
                logout();
                break;
            case R.id.mine_credential_layout:
                if (!ClickHelper.isFastDoubleClick()) {
                    intent = new Intent(this, VoucherActivity.class);
                    openActivity(intent);
                }
                break;
            case R.id.system_mode_layout:
                // Value 1, also the default when unset, means day: a click stores 2 and switches
                // to night. Any other stored value stores 1 and switches to day, so the first
                // click on a fresh install turns night mode on.
                int mode = (int) SPreferencesUtils.getPreference(this, "system_mode", 1);
                if (mode == 1) {
                    SPreferencesUtils.putPreference(this, "system_mode", 2);
                    MyApplication.setNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                } else {
                    SPreferencesUtils.putPreference(this, "system_mode", 1);
                    MyApplication.setNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                }
                break;
            case R.id.cache_layout:
                // The toast appears only when FileSizeUtil reports success; a false result shows
                // nothing.
                boolean cleaned = FileSizeUtil.deleteAppCache(this);
                if (cleaned) {
                    TToast.show(this, "已清除缓存");
                }
                break;
            case R.id.collection_layout:
                intent = new Intent(this, CollectionActivity.class);
                openActivity(intent);
                break;
            case R.id.user_agreement_layout:
                if (!ClickHelper.isFastDoubleClick()) {
                    intent = new Intent(this, Main2Activity.class);
                    intent.putExtra("url", "http://www.appvendor.example/mm/user2.html");
                    openActivity(intent);
                }
                break;
            case R.id.private_agreement_layout:
                if (!ClickHelper.isFastDoubleClick()) {
                    intent = new Intent(this, Main2Activity.class);
                    intent.putExtra("url", "http://www.appvendor.example/privacy/");
                    openActivity(intent);
                }
                break;
            case R.id.share_layout:
                // Sets the shared static share type to 2 before the menu opens; being static, it
                // keeps that value after this screen closes.
                MyConstants.shareType = 2;
                PopupWindowUtils.getInstance().showShareMenu(this, true, shareUrl, "微播", "海量高清美女", new PopupWindowUtils.OnPopupWindowClickListener() {
                    @Override
                    public void onOptionClick(String content) {
                        ShareCardUserInfoBean infoBean = new ShareCardUserInfoBean();
                        // Only the exact string "0" clears the member flag; any other stored
                        // value, including an empty string, sets it.
                        String member = SPreferencesUtils.getPreference(SettingActivity.this, "isMember", "0").toString();
                        if(member.equals("0")){
                            infoBean.setMemberFlag(false);
                        } else {
                            infoBean.setMemberFlag(true);
                        }
                        infoBean.setShareUrl(shareUrl);
                        infoBean.setTitle("我的个人卡片");
                        infoBean.setAuatarUrl(avatar);
                        infoBean.setAuthorName(authorName);
                        infoBean.setWbid(wbid);
                        PopupWindowUtils.getInstance().showShareUserCard(SettingActivity.this, infoBean);
                    }
                });
                break;
            case R.id.acout_layout:
                if (!ClickHelper.isFastDoubleClick()) {
                    intent = new Intent(this, GuanYuActivity.class);
                    openActivity(intent);
                }
                break;
            case R.id.notification_layout:
                if (!ClickHelper.isFastDoubleClick()) {
                    intent = new Intent(this, NotificationActivity.class);
                    openActivity(intent);
                }
                break;
            case R.id.privacy_layout:
                if (!ClickHelper.isFastDoubleClick()) {
                    intent = new Intent(this, PrivateActivity.class);
                    openActivity(intent);
                }
                break;
        }
    }

    /**
     * Sends the stored token and device token to the server's delete call, which runs on IO and
     * delivers its result on the main thread. A failure shows the error message, and a non-200
     * code leaves local state untouched.
     */
    private void logout() {
        String token = SPreferencesUtils.getToken(SettingActivity.this);
        String uuid = SPreferencesUtils.getDeviceToken(SettingActivity.this);
        RetrofitUtils.getApi().deleteYmToken(token, uuid)
                .compose(RxHelper.ioMainTransformer(SettingActivity.this))
                .subscribe(new BaseObserver<NoDataBean>() {
                    @Override
                    public void onFailed(Throwable throwable) {
                        TToast.show(SettingActivity.this, throwable.getLocalizedMessage());
                    }

                    @Override
                    public void onSuccess(NoDataBean loginBean) {
                        int code = loginBean.getCode();
                        if (code == 200) {
                            // On a 200 code the login screen opens with CLEAR_TOP and the main
                            // activity is finished through its static instance. The token and
                            // member flag are then cleared locally before this screen finishes.
                            Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            openActivity(intent);
                            MainActivity.instance.finish();

                            SPreferencesUtils.setToken(SettingActivity.this, "");
                            SPreferencesUtils.putPreference(SettingActivity.this, "isMember", "");
                            SettingActivity.this.finish();
                        }
                    }
                });
    }
}
