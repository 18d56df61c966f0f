package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.fragment.CardFragment;
import com.fenrazo.weibo.fuli.InviteActivity;
import com.fenrazo.weibo.main.CardBagActivity;
import com.fenrazo.weibo.main.Detail3Fragment;
import com.fenrazo.weibo.main.DetailsActivity;
import com.fenrazo.weibo.main.DyDetailActivity;
import com.fenrazo.weibo.main.MainsFragment;
import com.fenrazo.weibo.main.MessageDetailActivity;
import com.fenrazo.weibo.main.WithdrawActivity;
import com.fenrazo.weibo.main.WithdrawAdActivity;
import com.fenrazo.weibo.main.Work2Fragment;
import com.fenrazo.weibo.main.Work3Fragment;
import com.fenrazo.weibo.service.TimerService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.Store;

/** The older earnings screens on their hard-coded hosts, each started directly. */
public class OlderEarningsTest extends AppTest {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The task row's button, by the task's title. */
    private static View taskButton(View root, String title) {
        return ((View) findText(root, title).getParent()).findViewById(R.id.mBtn_top);
    }

    @Test
    public void earnCardGoldNoviceSignInAndTaskAwards() {
        signIn("test-token-1", "1");
        Store db = backend.store();
        // user 1 watched a video today: that task's award is to claim
        db.insert("taskEvents", Store.obj("userId", "1", "event", "play", "day", Store.today()));
        FragmentActivity a = host(new CardFragment());
        View card = root(a);
        waitFor("the gold", () -> "52000".equals(text(card, R.id.mText_golded)));
        assertEquals("约5.20元", text(card, R.id.mText_goldcost));
        waitForText(card, "每日看视频");

        // novice sign-in: the popup's button plays a rewarded ad, then the button signs in
        tap(card.findViewById(R.id.mBtn));
        tap(showingPopup().findViewById(R.id.iv1));
        assertEquals("领取", text(card, R.id.mBtn));
        assertTrue(db.where("noviceSigns", "userId", "1").isEmpty());
        tap(card.findViewById(R.id.mBtn));
        waitFor("the sign-in", () -> db.where("noviceSigns", "userId", "1").size() == 1);
        waitFor("the new gold", () -> "55000".equals(text(card, R.id.mText_golded)));
        waitFor("done", () -> "已完成".equals(text(card, R.id.mBtn)));
        assertNotNull(findText(card, "已连续签到1天，明日可再领0.50元"));

        // a done task's award: the gold popup, the server's gold and the row
        assertEquals("领取奖励", ((TextView) taskButton(card, "每日看视频")).getText().toString());
        tap(taskButton(card, "每日看视频"));
        waitFor("the award", () -> db.find("cardAwards", "userId", "1", "type", "mei_ri_shi_ping") != null);
        waitFor("the gold popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("恭喜获得50金币", text(showingPopup(), R.id.mText_title));
        assertEquals(55050, db.user("1").get("gold").getAsInt());
        waitFor("the task row", () -> "已完成".contentEquals(((TextView) taskButton(card, "每日看视频")).getText()));

        // the daily sign: a rewarded ad, then its award; the ad task: a rewarded ad, reported to the server
        tap(taskButton(card, "每日签到"));
        waitFor("the sign award", () -> db.find("cardAwards", "userId", "1", "type", "qian_dao") != null);
        waitFor("its gold", () -> db.user("1").get("gold").getAsInt() == 55150);
        tap(taskButton(card, "看广告领碎片"));
        waitFor("the ad seen", () -> !db.where("ads", "user", "1", "channel", "15").isEmpty());

        // the card bag opens with the user's withdrawal cards
        tap(card.findViewById(R.id.mText_detail));
        Intent next = nextStarted();
        assertEquals(CardBagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("withdrawalCard", -1));
        CardBagActivity bag = open(CardBagActivity.class, next);
        assertEquals("1张", text(root(bag), R.id.tv2));
        assertEquals(View.INVISIBLE, bag.findViewById(R.id.tvAdd).getVisibility());
    }

    @Test
    public void fragmentsExchangedForACardFromTheStartPopup() {
        // user 2 holds the 30 fragments that a withdrawal card takes: the card screen offers the exchange
        signIn("test-token-2", "2");
        host(new CardFragment());
        waitFor("the exchange popup", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        tap(showingPopup().findViewById(R.id.tvAdd));
        waitFor("the card", () -> backend.store().user("2").get("withdrawalCard").getAsInt() == 1);
        assertEquals(0, backend.store().user("2").get("withdrawalCardFragments").getAsInt());
    }

    @Test
    public void coinRecordsInTheDetailTabs() {
        signIn("test-token-1", "1");
        // a gold award of earlier
        backend.store().insert("streams", Store.obj("userId", "1", "title", "每日看视频", "transactionType", "1", "gold", 50,
                "mmVirtualCurrency", 0, "type", "1", "createTime", "2024-06-28 10:00:00"));
        DetailsActivity d = open(DetailsActivity.class, null);
        // MM coins (tab 0): income and spending, newest first, and no gold record
        waitForText(root(d), "收到打赏");
        assertTrue(findText(root(d), "+2") != null && findText(root(d), "-10") != null);
        assertNotNull(findText(root(d), "金币收益"));
        // the gold records, in the gold tab's fragments
        Detail3Fragment gold = new Detail3Fragment();
        host(gold);
        waitForText(gold.getView(), "每日看视频");
        assertNotNull(findText(gold.getView(), "+50"));
        assertTrue(findText(gold.getView(), "收到打赏") == null);
    }

    @Test
    public void withdrawToAlipayFromTheBalance() {
        signIn("test-token-2", "2");
        Store db = backend.store();
        WithdrawActivity w = open(WithdrawActivity.class, new Intent().putExtra("money", 88.0));
        waitForText(root(w), "绑定支付宝");
        // a refused phone binds nothing: a withdrawal still asks for the account first
        tap(w.findViewById(R.id.mRela_alipay));
        ((EditText) showingPopup().findViewById(R.id.mEditName)).setText("阿杰");
        tap(showingPopup().findViewById(R.id.mBtnNext));
        assertEquals("手机号不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.mEditMoney)).setText("10");
        tap(w.findViewById(R.id.mBtnSure));
        tap(showingPopup().findViewById(R.id.mBtnSure));
        // bind the Alipay account
        tap(w.findViewById(R.id.mRela_alipay));
        View pop = showingPopup();
        ((EditText) pop.findViewById(R.id.mEditName)).setText("阿杰");
        ((EditText) pop.findViewById(R.id.mEditPay)).setText("jie@example.com");
        ((EditText) pop.findViewById(R.id.mEditPhone)).setText("13800000002");
        tap(pop.findViewById(R.id.mBtnNext));
        waitFor("the account", () -> "jie@example.com".equals(db.user("2").get("alipayAccount").getAsString()));
        waitForText(root(w), "支付宝（138****0002）");

        // an amount over the balance is refused with the server's message
        ((EditText) w.findViewById(R.id.mEditMoney)).setText("100");
        tap(w.findViewById(R.id.mBtnSure));
        waitFor("the refusal", () -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(db.where("withdrawals", "userId", "2").isEmpty());
        assertFalse(w.isFinishing());

        // the whole balance
        tap(w.findViewById(R.id.mTextWithdarw));
        tap(w.findViewById(R.id.mBtnSure));
        waitFor("the withdrawal", () -> db.where("withdrawals", "userId", "2").size() == 1);
        waitFor("the screen closes", w::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", db.user("2").get("change").getAsString());
    }

    @Test
    public void withdrawOptionsWithTheirRulesAndAdGate() {
        signIn("test-token-1", "1");
        WithdrawAdActivity w = open(WithdrawAdActivity.class, null);
        View r = root(w);
        waitForText(r, "5.20元");
        assertEquals("去提现", text(r, R.id.mBtnSure));
        // 20 yuan is over the balance: the button says so and refuses
        tap((View) findText(r, "次数 5").getParent());
        assertEquals("余额不足", text(r, R.id.mBtnSure));
        tap(w.findViewById(R.id.mBtnSure));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        tap(w.findViewById(R.id.mTextInfo));
        assertEquals(DetailsActivity.class.getName(), nextStarted().getComponent().getClassName());
        // an account without a name is refused: the loading dialog closes with the server's message
        tap(w.findViewById(R.id.btn_ali));
        ((EditText) latestDialog().findViewById(R.id.edit_name)).setText("");
        tap(latestDialog().findViewById(R.id.btn_sure));
        waitFor("the refusal", () -> "支付宝信息不完整".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(latestDialog().isShowing());
        // binding an account: the dialog, a rewarded ad, then the account is saved
        tap(w.findViewById(R.id.btn_ali));
        ((EditText) latestDialog().findViewById(R.id.edit_name)).setText("林夏");
        tap(latestDialog().findViewById(R.id.btn_sure));
        waitFor("the new name", () -> "林夏".equals(backend.store().user("1").get("alipayName").getAsString()));
        // 0.3 yuan: the account dialog, a rewarded ad, then the withdrawal
        tap((View) findText(r, "次数 1").getParent());
        tap(w.findViewById(R.id.mBtnSure));
        tap(latestDialog().findViewById(R.id.btn_sure));
        waitFor("the withdrawal", () -> backend.store().where("withdrawals", "userId", "1").size() == 1);
        waitFor("the screen closes", w::isFinishing);
    }

    @Test
    public void announcementsAreListedAndMarkedRead() {
        signIn("test-token-1", "1");
        Store db = backend.store();
        MessageDetailActivity m = open(MessageDetailActivity.class, new Intent().putExtra("type", "system"));
        waitForText(root(m), "系统维护通知");
        assertNotNull(findText(root(m), "新版本上线"));
        assertEquals("官方助手", text(root(m), R.id.text_head));
        waitFor("both read", () -> db.where("announcementReads", "userId", "1").size() == 2);
        // the wallet ones are user 1's own
        MessageDetailActivity wallet = open(MessageDetailActivity.class, new Intent().putExtra("type", "wallet"));
        waitForText(root(wallet), "提现到账");
        // a user with none sees the empty page
        signIn("test-token-2", "2");
        MessageDetailActivity none = open(MessageDetailActivity.class, new Intent().putExtra("type", "wallet"));
        waitForText(root(none), "暂无数据");
        assertEquals(View.GONE, none.findViewById(R.id.recycle).getVisibility());
    }

    @Test
    public void likedAndFootprintListsInTheOlderMineHub() {
        signIn("test-token-1", "1");
        MainActivity main = open(MainActivity.class, null);
        MainsFragment mains = new MainsFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mains).commitNow();
        View r = mains.getView();
        waitForText(r, "足迹（2）");
        waitForText(r, "喜欢（3）");
        // each later count answer sets the tabs again and gives every page a new view: look it up each time
        waitFor("the liked works", () -> {
            RecyclerView liked = pageList(mains, Work2Fragment.class);
            return liked != null && liked.getAdapter().getItemCount() == 3 && liked.findViewHolderForAdapterPosition(2) != null;
        });
        tap(pageList(mains, Work2Fragment.class).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mRela_video));   // dynamic 122
        assertEquals(DyDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        waitFor("the footprints", () -> {
            RecyclerView footprints = pageList(mains, Work3Fragment.class);
            return footprints != null && footprints.getAdapter().getItemCount() == 2;
        });
    }

    @Test
    public void mineHubAndCardScreenLeftBeforeTheirAnswers() {
        signIn("test-token-1", "1");
        org.robolectric.android.controller.ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        left.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MainsFragment()).add(android.R.id.content, new CardFragment()).commitNow();
        // the user leaves at once, then opens the card screen again: the first answers come to no screen
        left.pause().stop().destroy();
        View card = root(host(new CardFragment()));
        waitFor("the gold", () -> "52000".equals(text(card, R.id.mText_golded)));
    }

    private static RecyclerView pageList(MainsFragment mains, Class<? extends Fragment> page) {
        for (Fragment f : mains.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f) && f.getView() != null) return f.getView().findViewById(R.id.recyclerview);
        }
        return null;
    }

    @Test
    public void invitationPageAndItsShareLink() throws Exception {
        signIn("test-token-1", "1");
        InviteActivity a = open(InviteActivity.class, null);
        WebView web = a.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        assertEquals("https://www.app-host.example/youshi/api/v2/invitation/youshi/inviteModel", url);
        assertEquals("test-token-1", headers.get("X-Access-Token"));
        // the page the WebView is sent to shows the user's invitation code
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("X-Access-Token", headers.get("X-Access-Token"));
        try (InputStream in = c.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("WB10001"));
        }
        // the page's share link asks the server for the invitation share and opens the share sheet
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.app-host.example/");
        waitFor("the share sheet", () -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() && p.getContentView().findViewById(R.id.iv1) != null;
        });
    }

    @Test
    public void timerServiceUploadsWhenStarted() {
        signIn("test-token-1", "1");
        Robolectric.buildService(TimerService.class).create().startCommand(0, 1);
        // the first upload comes ten seconds after the start
        waitLong("the upload", () -> backend.store().table("timeStats").size() == 1);
        JsonObject row = backend.store().table("timeStats").get(0);
        assertEquals("1", row.get("userId").getAsString());
        assertEquals("test-token-1", row.get("token").getAsString());
        TimerService.executor.shutdownNow();
    }

    private static void waitLong(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            settle();
        }
    }
}
