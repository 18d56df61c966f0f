/*
 * Checks each way into and out of a session: SMS code login, password login, WeChat authorisation
 * with phone binding, the QQ button, password reset, logout and what happens when the server no
 * longer knows a token. Screens are opened directly, driven through their views with click, which
 * settles the looper after each tap, and checked through toasts, the next started intent, the
 * shared preferences and the backend store's users and tokens. guest resets the device to signed
 * out before each guest flow, and SMS codes are read back with Backend.smsCode instead of being
 * guessed.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrazo.weibo.activity.login.BindPhoneActivity;
import com.fenrazo.weibo.activity.login.ForgetActivity;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.activity.login.LoginPlusActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.main.MyAccountActivity;
import com.fenrazo.weibo.activity.setting.Main2Activity;
import com.fenrazo.weibo.activity.setting.SettingActivity;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Signing in, out and back in, against the backend replacement. */
public class LoginJobsTest extends AppTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void guest() {
        // An empty token is how the assertions below recognise the signed-out state, as after
        // failed logins and after logout.
        SPreferencesUtils.setToken(app(), "");
        SPreferencesUtils.putPreference(app(), "appFirst", false);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // Settling after the click runs what the click posted before the next assertion; answers
        // from the server still need waitFor.
        a.findViewById(id).performClick();
        settle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void waitToast(String text) {
        // Polls the latest toast, for messages that only appear after a server answer.
        waitFor("toast " + text, () -> text.equals(toast()));
    }

    /** Ticks the privacy box: the box opens the privacy dialog, whose 同意 agrees. */
    private static void agree(Activity a) {
        // image is the privacy box; the box alone only opens the dialog, so 同意 must be tapped as
        // well.
        click(a, R.id.image);
        clickText(latestDialog().getWindow().getDecorView(), "同意");
    }

    /** Sends a code for the phone from the screen's code button; returns the code the SMS carried. */
    private static String sendCode(Activity a, int phoneId, String phone) {
        type(a, phoneId, phone);
        click(a, R.id.mTextView);
        waitToast("短信发送成功");
        // The code button must be counting down after a successful send: its label ends in s后重新获取
        // and it is no longer clickable.
        assertTrue(((TextView) a.findViewById(R.id.mTextView)).getText().toString().endsWith("s后重新获取"));
        assertFalse(a.findViewById(R.id.mTextView).isClickable());
        return Backend.smsCode(phone);
    }

    private static void drainStarted() {
        // Empties the queue of started intents, so started() afterwards sees only what the test's
        // own action caused.
        while (nextStarted() != null) {
            // the screens the opened activity started on its own
        }
    }

    private static Intent started(Class<?> type) {
        // Fails unless the next started intent targets type; returns it so the test can open that
        // screen with the same extras.
        Intent next = nextStarted();
        assertNotNull("no activity started, expected " + type.getSimpleName(), next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * WeChat's answer to SendAuth.Req, sent the way WeChat sends it: the response's bundle through
     * the SDK's message channel, from WeChat's package, to this app's .wxapi.WXEntryActivity.
     */
    private static Intent wechatAnswers(String code, String state) {
        // Builds a successful SendAuth.Resp with the given code and state, writes it into the
        // bundle MMessageActV2 delivers, and sends it from a context reporting WeChat's package;
        // send must return true and WXEntryActivity must be the started screen.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app().getPackageName();
        args.content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        args.flags = MMessageActV2.Args.INVALID_FLAGS;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // Only getPackageName is overridden; every other call goes to the application context.
        Context wechat = new ContextWrapper(app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        assertTrue(MMessageActV2.send(wechat, args));
        return started(WXEntryActivity.class);
    }

    @Test
    public void smsLoginCreatesTheAccountAndOpensMain() {
        guest();
        String phone = "13900000077";
        LoginActivity login = open(LoginActivity.class, null);
        // 13900000077 is not a seeded user, so signing in with it must create the account.
        String code = sendCode(login, R.id.et_phone, phone);
        assertNotNull(code);
        type(login, R.id.et_pass, code);
        agree(login);
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        started(MainActivity.class);

        JsonObject user = backend.store().userByPhone(phone);
        assertNotNull("account created", user);
        String token = SPreferencesUtils.getToken(app());
        // The token saved on the device must map to the new user's id in the store's token table,
        // i.e. it is the session the server issued.
        assertEquals(user.get("id").getAsString(), backend.store().tokens.get(token));
        assertEquals(user.get("id").getAsString(), SPreferencesUtils.getPreference(app(), "userid", ""));
        // newuser is true because the account was created by this login.
        assertEquals(true, SPreferencesUtils.getPreference(app(), "newuser", false));
        assertEquals(phone, SPreferencesUtils.getPreference(app(), "phone", ""));
    }

    @Test
    public void passwordLoginWithToggleAndLinks() {
        guest();
        LoginActivity sms = open(LoginActivity.class, null);
        // Switching to password login must also finish the SMS screen.
        click(sms, R.id.mText_loginplus);
        LoginPlusActivity login = open(LoginPlusActivity.class, started(LoginPlusActivity.class));
        assertTrue(sms.isFinishing());

        EditText pass = login.findViewById(R.id.et_pass);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pass, "abc123");
        // Each hide tap toggles masking: the first shows the text, the second restores
        // PasswordTransformationMethod.
        click(login, R.id.hide);
        assertFalse(pass.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.hide);
        assertTrue(pass.getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.yhxy);
        assertEquals("http://www.appsite.example/privacy/", started(Main2Activity.class).getStringExtra("url"));
        click(login, R.id.tv_forget);
        started(ForgetActivity.class);
        login = open(LoginPlusActivity.class, null);
        click(login, R.id.tv_login);
        started(LoginActivity.class);

        login = open(LoginPlusActivity.class, null);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_pass, "wrong1");
        agree(login);
        click(login, R.id.btn_login);
        waitToast("手机号或密码错误");
        // After a refused password no token is stored on the device.
        assertEquals("", SPreferencesUtils.getToken(app()));

        type(login, R.id.et_pass, "abc123");
        // a character typed too many and deleted again leaves the password to send
        ((EditText) login.findViewById(R.id.et_pass)).append("4");
        ((EditText) login.findViewById(R.id.et_pass)).getText().delete(6, 7);
        // The append and delete(6, 7) leave abc123 in the field again, and the login must succeed,
        // so what is sent is the field's final text.
        click(login, R.id.btn_login);
        waitFor("login", login::isFinishing);
        started(MainActivity.class);
        // The token maps to user 1, the seeded account with phone 13800000001.
        assertEquals("1", backend.store().tokens.get(SPreferencesUtils.getToken(app())));
        assertEquals("林小夏", SPreferencesUtils.getPreference(app(), "nickname", ""));
    }

    @Test
    public void wechatLoginSignsInOldUserAndBindsNewOne() {
        guest();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.wx_login);
        // Until the privacy box is agreed to, the WeChat button only shows this toast.
        assertEquals("请先阅读并同意隐私政策和用户协议!", toast());
        agree(login);
        click(login, R.id.wx_login);
        // With no WeChat client installed under Robolectric the tap stops here, so WeChat's answer
        // is simulated with wechatAnswers.
        assertEquals("您的设备未安装微信客户端", toast());

        // an old WeChat user: WeChat answers, LoginActivity checks the code and signs in
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswers("wx-code-lin", "login")).setup();
        // WXEntryActivity hands the code to LoginActivity as wxcode, and that screen checks it
        // with the server.
        Intent check = started(LoginActivity.class);
        assertEquals("wx-code-lin", check.getStringExtra("wxcode"));
        LoginActivity checking = open(LoginActivity.class, check);
        waitFor("WeChat check", checking::isFinishing);
        started(MainActivity.class);
        // wx-code-lin belongs to user 1 on the backend, so the check signs that user in and opens
        // MainActivity.
        assertEquals("1", backend.store().tokens.get(SPreferencesUtils.getToken(app())));

        // a new WeChat user binds a phone with its SMS code
        guest();
        Robolectric.buildActivity(WXEntryActivity.class, wechatAnswers("wx-code-new", "login")).setup();
        LoginActivity checkNew = open(LoginActivity.class, started(LoginActivity.class));
        waitFor("WeChat check", checkNew::isFinishing);
        // An unknown WeChat user is sent to BindPhoneActivity, carrying the WeChat nickname.
        Intent bindIntent = started(BindPhoneActivity.class);
        assertEquals("微信新朋友", bindIntent.getStringExtra("nickname"));
        BindPhoneActivity bind = open(BindPhoneActivity.class, bindIntent);
        String phone = "13900000088";
        String code = sendCode(bind, R.id.mEdit_phone, phone);
        type(bind, R.id.mEdit_code, code);
        click(bind, R.id.btn_bind);
        waitFor("binding", bind::isFinishing);
        started(MainActivity.class);
        JsonObject user = backend.store().userByPhone(phone);
        // Binding stores the WeChat openid and sex on the account for the bound phone and issues a
        // token for it.
        assertEquals("openid-new", user.get("wxOpenId").getAsString());
        assertEquals("1", user.get("sex").getAsString());
        assertEquals(user.get("id").getAsString(), backend.store().tokens.get(SPreferencesUtils.getToken(app())));
    }

    @Test
    public void qqLoginIsNeverAuthorised() {
        guest();
        LoginActivity login = open(LoginActivity.class, null);
        // The server's token count is taken before the tap to prove no session was created there.
        int tokens = backend.store().tokens.size();
        click(login, R.id.qq_login);
        // No toast, no started screen, no finishing and no token: the tap leads nowhere.
        assertNull(toast());
        assertNull(nextStarted());
        assertFalse(login.isFinishing());
        assertEquals("", SPreferencesUtils.getToken(app()));
        assertEquals(tokens, backend.store().tokens.size());
    }

    @Test
    public void forgotPasswordResetsAndReturnsToLogin() {
        guest();
        // MainActivity is opened first so the test can check the reset finishes it; drainStarted
        // drops whatever it started on its own.
        MainActivity main = open(MainActivity.class, null);
        drainStarted();
        LoginPlusActivity plus = open(LoginPlusActivity.class, null);
        click(plus, R.id.tv_forget);
        ForgetActivity forget = open(ForgetActivity.class, started(ForgetActivity.class));
        String code = sendCode(forget, R.id.etPhone, "13800000002");
        type(forget, R.id.yzm, code);
        // new2024a meets the rules checked in resetRefusesWeakAndMismatchedPasswords: at least 6
        // characters, letters and digits, the same in both fields.
        type(forget, R.id.passOne, "new2024a");
        type(forget, R.id.passTwo, "new2024a");
        click(forget, R.id.btn_resign);
        waitToast("密码修改成功");
        assertEquals("new2024a", backend.store().userByPhone("13800000002").get("password").getAsString());
        // A successful reset finishes MainActivity too and starts LoginActivity before the reset
        // screen closes.
        assertTrue(main.isFinishing());
        started(LoginActivity.class);
        waitFor("the reset screen closes", forget::isFinishing);
    }

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        signIn("test-token-1", "1");
        MainActivity main = open(MainActivity.class, null);
        SettingActivity setting = open(SettingActivity.class, null);
        drainStarted();
        click(setting, R.id.logout_layout);
        waitFor("logout", setting::isFinishing);
        Intent login = started(LoginActivity.class);
        // CLEAR_TOP on the login intent together with main finishing means no signed-in screen is
        // left behind.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(main.isFinishing());
        assertEquals("", SPreferencesUtils.getToken(app()));
        // The server forgets the token as well, not only the device.
        assertFalse(backend.store().tokens.containsKey("test-token-1"));
    }

    @Test
    public void unknownTokenSendsTheUserToLogin() {
        // a screen (BaseActivity.checkResponseCode)
        signIn("token-the-server-forgot", "1");
        // isMember is set so the check below can prove it is cleared along with the token.
        SPreferencesUtils.putPreference(app(), "isMember", "1");
        open(MyAccountActivity.class, null);
        // The wait's label says the backend answers 403 for the unknown token; the screen must
        // then clear the token and start login with CLEAR_TASK.
        waitFor("login after 403", () -> "".equals(SPreferencesUtils.getToken(app())));
        Intent login = started(LoginActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", SPreferencesUtils.getPreference(app(), "isMember", "1"));

        // a tab (BaseFragment.handleTokenExpired, the mine tab's profile)
        drainStarted();
        signIn("token-the-server-forgot", "1");
        open(MainActivity.class, null);
        waitFor("login after 403", () -> "".equals(SPreferencesUtils.getToken(app())));
        assertTrue((started(LoginActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void smsLoginRefusesEmptyOrShortPhoneUnagreedPrivacyAndWrongCode() {
        guest();
        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.mTextView);
        assertEquals("手机号不能为空", toast());
        // 7 digits is too short for a phone number.
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.mTextView);
        waitToast("手机号格式不正确");

        click(login, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        type(login, R.id.et_pass, "000000");
        type(login, R.id.et_phone, "");
        click(login, R.id.btn_login);
        assertEquals("手机号不可为空", toast());
        // 10 digits still fails the phone check; 13800000001 below has 11 and passes.
        type(login, R.id.et_phone, "1380000000");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", toast());
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("请先阅读并同意隐私政策和用户协议!", toast());

        sendCode(login, R.id.et_phone, "13800000001");
        // Picks a code that cannot match the one sent: 999999, or 111111 when 999999 happens to be
        // the real code.
        type(login, R.id.et_pass, "999999".equals(Backend.smsCode("13800000001")) ? "111111" : "999999");
        agree(login);
        click(login, R.id.btn_login);
        waitToast("验证码错误");
        assertFalse(login.isFinishing());
        assertEquals("", SPreferencesUtils.getToken(app()));
    }

    @Test
    public void resetRefusesWeakAndMismatchedPasswords() {
        guest();
        ForgetActivity forget = open(ForgetActivity.class, null);
        type(forget, R.id.etPhone, "13800000002");
        type(forget, R.id.yzm, "123456");
        // ab12 has 4 characters, below the 6 minimum.
        type(forget, R.id.passOne, "ab12");
        click(forget, R.id.btn_resign);
        assertEquals("密码不能小于6位", toast());
        // 123456 is long enough but has no letter.
        type(forget, R.id.passOne, "123456");
        click(forget, R.id.btn_resign);
        assertEquals("密码必须包含字母和数字", toast());
        // abc1234 passes length and mix, but passTwo differs in the last digit.
        type(forget, R.id.passOne, "abc1234");
        type(forget, R.id.passTwo, "abc1235");
        click(forget, R.id.btn_resign);
        assertEquals("两次密码必须保持一致", toast());
        // The stored password is still the seeded one, so none of the refused attempts reached the
        // server.
        assertEquals("jie2024", backend.store().userByPhone("13800000002").get("password").getAsString());
    }
}
