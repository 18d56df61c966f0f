/*
 * Drives the settings, account, notification and blacklist screens end to end under Robolectric,
 * against the in-process Backend. Each test signs a user in and opens a screen. It then taps views
 * through the tap helper and follows each started intent with expect. Finally it checks toasts,
 * popups, dialogs, preferences and the user records in backend.store(). The helpers at the bottom
 * reset the click debounce before a tap and check the class of the next started activity. They
 * also lay out views at a fixed 720 by 1280 size so lists have child rows, and they prune
 * AppCompat's delegate registry before a night mode switch.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.activity.main.MyAccountActivity;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.setting.BlackListActivity;
import com.fenrazo.weibo.activity.setting.CancellationActivity;
import com.fenrazo.weibo.activity.setting.CancellationFaileActivity;
import com.fenrazo.weibo.activity.setting.CancellationSuccessActivity;
import com.fenrazo.weibo.activity.setting.FunctionExplainActivity;
import com.fenrazo.weibo.activity.setting.GuanYuActivity;
import com.fenrazo.weibo.activity.setting.Main2Activity;
import com.fenrazo.weibo.activity.setting.NotificationActivity;
import com.fenrazo.weibo.activity.setting.OtherAccountActivity;
import com.fenrazo.weibo.activity.setting.PrivateActivity;
import com.fenrazo.weibo.activity.setting.ResetPasswordActivity;
import com.fenrazo.weibo.activity.setting.ServiceActivity;
import com.fenrazo.weibo.activity.setting.SettingActivity;
import com.fenrazo.weibo.activity.setting.VoucherActivity;
import com.fenrazo.weibo.utils.ClickHelper;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import backend.Backend;

/** Settings, account and security, cancelling the account, notification switches, blacklist. */
public class SettingsTest extends AppTest {

    /**
     * Works through the rows of one SettingActivity in order: cache clearing, the agreement page,
     * the two-step share popup, and the night mode toggle, which recreates the screen.
     */
    @Test
    public void settingsRows() throws Exception {
        signIn("test-token-1", "1");
        Context app = RuntimeEnvironment.getApplication();
        Intent in = new Intent(app, SettingActivity.class).putExtra("shareUrl", "http://www.share-host.example/u/1")
                .putExtra("authorName", "林小夏");
        // The card's id text is asserted against this preference value, so it is stored before the
        // activity is built.
        SPreferencesUtils.putPreference(app, "wbid", "WB10001");
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class, in).setup();
        SettingActivity settings = screen.get();
        settle();

        // clear cache deletes the cache folders
        File cached = new File(settings.getCacheDir(), "img/a.jpg");
        // Creates the img subfolder first, because createNewFile throws when the parent directory
        // is missing.
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        tap(settings, R.id.cache_layout);
        // The file sat in a subfolder of the cache dir, so its removal shows the clearing goes
        // into subfolders.
        assertFalse(cached.exists());
        assertEquals("已清除缓存", ShadowToast.getTextOfLatestToast());

        // the agreement in the web page
        tap(settings, R.id.user_agreement_layout);
        Main2Activity web = open(Main2Activity.class, expect(Main2Activity.class));
        WebView wv = web.webView;
        assertEquals("http://www.appvendor.example/mm/user2.html", shadowOf(wv).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, wv.getSettings().getMixedContentMode());

        // share card: the share menu, then the card with the user's name and id
        tap(settings, R.id.share_layout);
        // The first popup is the share menu; clicking its card item must open a second
        // PopupWindow, which the identity check below confirms.
        PopupWindow menu = latestPopup();
        menu.getContentView().findViewById(R.id.imgCard).performClick();
        settle();
        PopupWindow card = latestPopup();
        assertTrue(card != menu && card.isShowing());
        assertEquals("林小夏", ((TextView) card.getContentView().findViewById(R.id.txt_author)).getText().toString());
        assertEquals("WB10001", ((TextView) card.getContentView().findViewById(R.id.txt_wbid)).getText().toString());

        // night mode switches, is kept for the next start, and the screen is recreated in it
        forgetEarlierTestsActivities(settings, web);
        tap(settings, R.id.system_mode_layout);
        // The stored 2 pairs with MODE_NIGHT_YES and 1 with MODE_NIGHT_NO, as the two checks show;
        // 1 is also the default when the key is absent.
        assertEquals(2, SPreferencesUtils.getPreference(app, "system_mode", 1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Recreation swaps the controller's activity for a new one, so the second tap must go to
        // screen.get() and not to the destroyed settings.
        assertTrue(settings.isDestroyed() && screen.get() != settings);
        tap(screen.get(), R.id.system_mode_layout);
        assertEquals(1, SPreferencesUtils.getPreference(app, "system_mode", 1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    /**
     * Covers the customer service QR save, the about page's version check with its update dialog,
     * and the release notes list opened from the about page.
     */
    @Test
    public void serviceAboutAndReleaseNotes() throws Exception {
        signIn("test-token-1", "1");
        SettingActivity settings = open(SettingActivity.class, null);

        tap(settings, R.id.service_layout);
        ServiceActivity service = open(ServiceActivity.class, expect(ServiceActivity.class));
        service.findViewById(R.id.image_lian_qr).performLongClick();
        settle();
        PopupWindow save = latestPopup();
        assertTrue(save.isShowing());
        save.getContentView().findViewById(R.id.method_one_layout).performClick();
        settle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Exactly one file must be in this external storage folder after the save.
        File[] saved = new File(android.os.Environment.getExternalStorageDirectory(), "youshikefuweixin").listFiles();
        assertEquals(1, saved.length);

        tap(settings, R.id.acout_layout);
        GuanYuActivity about = open(GuanYuActivity.class, expect(GuanYuActivity.class));
        // The version text arrives asynchronously, so the test waits for its prefix before
        // checking the full value.
        waitFor("the version check", () -> about.updateText.getText().toString().startsWith("版本更新"));
        assertEquals("版本更新: V2.6.0", about.updateText.getText().toString());
        assertNotNull("the update dialog", latestDialog());
        assertTrue(latestDialog().isShowing());

        about.findViewById(R.id.function_explain).performClick();
        settle();
        FunctionExplainActivity notes = open(FunctionExplainActivity.class, expect(FunctionExplainActivity.class));
        waitFor("the release notes", () -> notes.records.size() == 5);
        // Without a measure and layout pass the RecyclerView has created no child views, and
        // getChildCount would be 0.
        layout(notes);
        RecyclerView list = notes.mRecyc;
        assertEquals(5, list.getChildCount());
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        // Clicking a row shows mText holding that row's title text.
        list.getChildAt(0).performClick();
        assertEquals(View.VISIBLE, notes.mText.getVisibility());
        assertEquals(first, notes.mText.getText().toString());
    }

    /**
     * Changes the password through resettype 1: SMS code, then the two new password fields, ending
     * on the login screen with the token emptied.
     */
    @Test
    public void changePasswordThroughSmsCode() {
        signIn("test-token-2", "2");
        // The reset screen works on this stored phone number, and the test reads the sent code
        // from Backend.smsCode with the same number.
        SPreferencesUtils.putPreference(RuntimeEnvironment.getApplication(), "phone", "13800000002");
        VoucherActivity voucher = open(VoucherActivity.class, null);
        waitFor("the account info", () -> "去修改".contentEquals(voucher.mText_pass.getText()));
        assertEquals("未绑定", voucher.mText_bind.getText().toString());
        tap(voucher, R.id.change_password);
        Intent next = expect(ResetPasswordActivity.class);
        assertEquals(1, next.getIntExtra("resettype", -1));
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, next);
        tap(reset, R.id.text_view);
        // The code is read from the backend once it exists, not guessed.
        waitFor("the SMS code", () -> Backend.smsCode("13800000002") != null);
        reset.pass.setText(Backend.smsCode("13800000002"));
        // The first tap of btn_complet checks the code; once the cl_pass group is visible, the
        // same button submits the new password.
        tap(reset, R.id.btn_complet);
        waitFor("the password step", () -> reset.cl_pass.getVisibility() == View.VISIBLE);
        reset.passOne.setText("newpass88");
        reset.passTwo.setText("newpass88");
        tap(reset, R.id.btn_complet);
        waitFor("the login screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("newpass88", backend.store().user("2").get("password").getAsString());
        // An empty stored token shows the app signed the user out after the change.
        assertEquals("", SPreferencesUtils.getToken(RuntimeEnvironment.getApplication()));
    }

    /**
     * Binds WeChat by handing WXEntryActivity a SendAuth response built by hand, then unbinds
     * through the same screen.
     */
    @Test
    public void bindAndUnbindWeChat() {
        signIn("test-token-2", "2");
        VoucherActivity voucher = open(VoucherActivity.class, null);
        waitFor("the account info", () -> "未绑定".contentEquals(voucher.mText_bind.getText()));
        tap(voucher, R.id.bind_other_account);
        OtherAccountActivity other = open(OtherAccountActivity.class, expect(OtherAccountActivity.class));
        tap(other, R.id.mText_bind);
        // no WeChat client here: the app says so
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // WeChat answers the authorisation: WXEntryActivity hands the code on
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-new";
        // With state "bind" the entry activity forwards the code to OtherAccountActivity in the
        // wxcode extra, as the next checks show.
        resp.state = "bind";
        entry.onResp(resp);
        Intent withCode = expect(OtherAccountActivity.class);
        assertEquals("wx-code-new", withCode.getStringExtra("wxcode"));
        OtherAccountActivity bound = open(OtherAccountActivity.class, withCode);
        waitFor("the binding", () -> "已绑定".contentEquals(bound.mText_bind.getText()));
        assertEquals("openid-new", backend.store().user("2").get("wxOpenId").getAsString());
        // The VoucherActivity opened earlier also switches to the bound text, so the result
        // reaches screens already open.
        waitFor("the account screen", () -> "已绑定".contentEquals(voucher.mText_bind.getText()));

        // On a bound account btn_complet unbinds, and the stored wxOpenId becomes an empty string.
        tap(bound, R.id.btn_complet);
        waitFor("the unbinding", () -> "未绑定".contentEquals(bound.mText_bind.getText()));
        assertEquals("", backend.store().user("2").get("wxOpenId").getAsString());
    }

    /**
     * Cancels account 6 fully: the agreement link, the agreement tick, the SMS code with resettype
     * 4, the confirm dialog, the success page, then MainActivity on tab 2 with the user signed
     * out.
     */
    @Test
    public void cancelAccount() {
        signIn("test-token-6", "6");
        SPreferencesUtils.putPreference(RuntimeEnvironment.getApplication(), "phone", "13800000006");
        CancellationActivity cancel = open(CancellationActivity.class, null);
        tap(cancel, R.id.mText);
        assertEquals("https://www.app-vendor.example/page/wb/logout.html", expect(Main2Activity.class).getStringExtra("url"));
        // mImage is the agreement tick; without it btn_complet only shows a toast, as the refusal
        // test shows.
        tap(cancel, R.id.mImage);
        tap(cancel, R.id.btn_complet);
        Intent next = expect(ResetPasswordActivity.class);
        assertEquals(4, next.getIntExtra("resettype", -1));
        ResetPasswordActivity sms = open(ResetPasswordActivity.class, next);
        tap(sms, R.id.text_view);
        waitFor("the SMS code", () -> Backend.smsCode("13800000006") != null);
        sms.pass.setText(Backend.smsCode("13800000006"));
        tap(sms, R.id.btn_complet);
        waitFor("the confirm dialog", () -> latestDialog() != null && latestDialog().isShowing());
        // btn_update in the confirm dialog sends the cancellation request.
        latestDialog().findViewById(R.id.btn_update).performClick();
        waitFor("the success page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CancellationSuccessActivity done = open(CancellationSuccessActivity.class, expect(CancellationSuccessActivity.class));
        // Both the user record and its token are gone from the backend store.
        assertEquals(null, backend.store().user("6"));
        assertFalse(backend.store().tokens.containsKey("test-token-6"));
        tap(done, R.id.confirm);
        Intent main = expect(MainActivity.class);
        assertEquals(2, main.getIntExtra("showTab", -1));
        assertEquals("", SPreferencesUtils.getToken(RuntimeEnvironment.getApplication()));
    }

    /**
     * Each of four rows opens a choice dialog; the test picks the opposite of the stored value and
     * waits for the server value and the row label to flip.
     */
    @Test
    public void notificationSwitchesSavedOnServer() {
        signIn("test-token-1", "1");
        // likeSwitch starts at 0, so the loop flips one switch from off to on while the others go
        // from on to off.
        backend.store().user("1").addProperty("likeSwitch", 0);
        NotificationActivity n = open(NotificationActivity.class, null);
        waitFor("the switches", () -> "关闭".contentEquals(n.tv3.getText()));
        assertEquals("开启", n.tv2.getText().toString());
        assertEquals("已开启", n.tv1.getText().toString());

        // The three arrays line up by index: row id, backend key, and the label that shows that
        // key.
        int[] rows = {R.id.cl_ping, R.id.cl_like, R.id.cl_attention, R.id.cl_money};
        String[] keys = {"commentSwitch", "likeSwitch", "attentionSwitch", "rewardSwitch"};
        TextView[] labels = {n.tv2, n.tv3, n.tv4, n.tv5};
        for (int i = 0; i < rows.length; i++) {
            int was = backend.store().user("1").get(keys[i]).getAsInt();
            tap(n, rows[i]);
            // the dialog lists 开启, 关闭
            Dialog d = latestDialog();
            RecyclerView choices = d.findViewById(R.id.mRecycler);
            layout(choices);
            // Row 0 of the dialog is on and row 1 is off. A stored 1 therefore picks row 1;
            // anything else picks row 0. For likeSwitch, 0 picks row 0, the store becomes 1 and
            // tv3 shows the on text.
            choices.getChildAt(was == 1 ? 1 : 0).findViewById(R.id.item_layout).performClick();
            // Copied into a local because the lambda below cannot capture the changing loop index.
            String key = keys[i];
            waitFor("saving " + key, () -> backend.store().user("1").get(key).getAsInt() != was);
            settle();
            assertEquals(was == 1 ? "关闭" : "开启", labels[i].getText().toString());
        }
        // The master switch row flips without a dialog, storing noticeSwitch 0 and showing the
        // closed text on tv1.
        tap(n, R.id.cl_switch);
        waitFor("saving noticeSwitch", () -> backend.store().user("1").get("noticeSwitch").getAsInt() == 0
                && "已关闭,点击开启".equals(n.tv1.getText().toString()));
    }

    /**
     * Unblocks the single blacklisted user through the row's action view and its confirm dialog,
     * then waits for both the store and the reloaded list to be empty.
     */
    @Test
    public void blacklistUnblock() {
        signIn("test-token-1", "1");
        PrivateActivity priv = open(PrivateActivity.class, null);
        priv.cl_list.performClick();
        settle();
        BlackListActivity black = open(BlackListActivity.class, expect(BlackListActivity.class));
        waitFor("the blacklist", () -> black.records.size() == 1);
        layout(black);
        View row = black.mRecyc.getChildAt(0);
        assertEquals("路人小王", ((TextView) row.findViewById(R.id.author_name_view)).getText().toString());
        row.findViewById(R.id.action_view).performClick();
        settle();
        Dialog d = latestDialog();
        assertEquals("解除", ((TextView) d.findViewById(R.id.tv_yue)).getText().toString());
        d.findViewById(R.id.tv_yue).performClick();
        // The blacklist records with userId 1 must all be removed on the server side.
        waitFor("the unblock", () -> backend.store().where("blacklist", "userId", "1").isEmpty());
        waitFor("the list reloaded", () -> black.records.isEmpty());
    }

    /**
     * The reset screen refuses an empty code, a wrong code and three bad password pairs, and the
     * stored password is left unchanged.
     */
    @Test
    public void passwordRulesRefuseWrongCodeWeakAndMismatchedPasswords() {
        signIn("test-token-1", "1");
        SPreferencesUtils.putPreference(RuntimeEnvironment.getApplication(), "phone", "13800000001");
        ResetPasswordActivity reset = open(ResetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("resettype", 1));
        tap(reset, R.id.btn_complet);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(reset, R.id.text_view);
        waitFor("the SMS code", () -> Backend.smsCode("13800000001") != null);
        // Builds a code that cannot match: 111111 if the real code is 000000, otherwise 000000.
        reset.pass.setText("000000".equals(Backend.smsCode("13800000001")) ? "111111" : "000000");
        tap(reset, R.id.btn_complet);
        waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the wrong code, the password group stays hidden.
        assertEquals(View.GONE, reset.cl_pass.getVisibility());

        reset.pass.setText(Backend.smsCode("13800000001"));
        tap(reset, R.id.btn_complet);
        waitFor("the password step", () -> reset.cl_pass.getVisibility() == View.VISIBLE);
        // Each row holds the first field, the second field and the expected toast: letters only,
        // too short, and two valid but different passwords.
        String[][] refused = {{"abcdef", "abcdef", "密码必须为6-16位的包含字母和数字的组合"},
                {"ab12", "ab12", "密码必须为6-16位的包含字母和数字的组合"},
                {"abc12345", "abc12346", "两次密码必须保持一致"}};
        for (String[] r : refused) {
            reset.passOne.setText(r[0]);
            reset.passTwo.setText(r[1]);
            tap(reset, R.id.btn_complet);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        // The password is still abc123 after all three refused attempts.
        assertEquals("abc123", backend.store().user("1").get("password").getAsString());
    }

    /**
     * Checks the agreement toast, then a server refusal for user 1 that lists two reasons, each
     * with an action opening the screen where it is dealt with.
     */
    @Test
    public void cancellationRefusedWithoutAgreementAndWithTheServersReasons() {
        signIn("test-token-1", "1");
        SPreferencesUtils.putPreference(RuntimeEnvironment.getApplication(), "phone", "13800000001");
        CancellationActivity cancel = open(CancellationActivity.class, null);
        tap(cancel, R.id.btn_complet);
        assertEquals("请先阅读并同意《微播注销协议》!", ShadowToast.getTextOfLatestToast());
        // Without the tick, nothing is started.
        assertEquals(null, nextStarted());

        // The SMS step is opened directly with resettype 4, because the agreement screen did not
        // move on.
        ResetPasswordActivity sms = open(ResetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class).putExtra("resettype", 4));
        tap(sms, R.id.text_view);
        waitFor("the SMS code", () -> Backend.smsCode("13800000001") != null);
        sms.pass.setText(Backend.smsCode("13800000001"));
        tap(sms, R.id.btn_complet);
        waitFor("the confirm dialog", () -> latestDialog() != null && latestDialog().isShowing());
        latestDialog().findViewById(R.id.btn_update).performClick();
        waitFor("the refusal page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent refusal = expect(CancellationFaileActivity.class);
        // User 1 still exists, since the server refused the cancellation.
        assertNotNull(backend.store().user("1"));

        CancellationFaileActivity reasons = open(CancellationFaileActivity.class, refusal);
        layout(reasons);
        assertEquals(2, reasons.mRecyc.getChildCount());
        // Each reason row shows a reason and a status text; containsAll ignores their order.
        assertTrue(visibleTexts(reasons.mRecyc).containsAll(java.util.Arrays.asList("请先解除微信绑定", "未解绑", "账户余额未清空", "未结清")));
        reasons.mRecyc.getChildAt(0).findViewById(R.id.action_view).performClick();
        Intent wx = expect(OtherAccountActivity.class);
        assertTrue(wx.getBooleanExtra("isBind", false));
        // The refusal screen is opened again from the same intent so the second row is clicked on
        // a fresh screen.
        reasons = open(CancellationFaileActivity.class, refusal);
        layout(reasons);
        reasons.mRecyc.getChildAt(1).findViewById(R.id.action_view).performClick();
        expect(MyAccountActivity.class);
        // system back: MainActivity on the Mine tab
        open(CancellationFaileActivity.class, refusal).onBackPressed();
        assertEquals(2, expect(MainActivity.class).getIntExtra("showTab", -1));
    }

    // ---------------------------------------------------------------------------------------

    /** A tap as a user makes it, a moment after the last one (the screens ignore double taps). */
    private static void tap(Activity a, int id) {
        // the screens ignore a tap within a second (wall clock) of the last one
        ClickHelper.lastClickTime = 0;
        // Runs pending main looper tasks first, so work posted by earlier steps finishes before
        // the view is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View v = a.findViewById(id);
        // A missing id fails with its number instead of a NullPointerException on the click.
        assertNotNull("no view " + id, v);
        v.performClick();
        settle();
    }

    /**
     * Gets the intent from nextStarted, fails if it is absent or names another class, and returns
     * it so callers can read extras or open it.
     */
    private static Intent expect(Class<?> type) {
        Intent next = nextStarted();
        assertNotNull("nothing started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Returns the most recent PopupWindow Robolectric recorded for the app, which may already be
     * dismissed, so callers check isShowing where it matters.
     */
    private static PopupWindow latestPopup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", p);
        return p;
    }

    /**
     * Lays out the activity's whole window through its decor view.
     */
    private static void layout(Activity a) {
        layout(a.getWindow().getDecorView());
    }

    /**
     * Measures and lays out the root of v at exactly 720 by 1280 pixels so lists create their
     * visible rows; any view in a window yields the same root.
     */
    private static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        settle();
    }

    /**
     * Robolectric never destroys the activities of earlier tests, and AppCompat would recreate
     * them too on a night mode change: it is told only of this test's screens.
     */
    private static void forgetEarlierTestsActivities(AppCompatActivity... current) throws Exception {
        // Reads AppCompat's private static collection of delegate references by reflection; the
        // cast below is unchecked.
        Field f = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        f.setAccessible(true);
        Collection<WeakReference<AppCompatDelegate>> delegates = (Collection<WeakReference<AppCompatDelegate>>) f.get(null);
        List<AppCompatDelegate> keep = new ArrayList<>();
        for (AppCompatActivity a : current) keep.add(a.getDelegate());
        // Drops every entry whose delegate is not among current, including cleared references
        // whose get returns null.
        for (Iterator<WeakReference<AppCompatDelegate>> i = delegates.iterator(); i.hasNext(); ) {
            if (!keep.contains(i.next().get())) i.remove();
        }
    }
}
