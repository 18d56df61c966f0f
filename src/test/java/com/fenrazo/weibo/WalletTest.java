/*
 * Drives the app's wallet, payment, membership, withdrawal and task screens under Robolectric
 * against the in-process stub server, then checks both the UI and the rows that server stored.
 * Each test signs a user in, opens an activity or dialog, and taps views, sends touch events or
 * clicks rows through the helpers. Replies arrive asynchronously, so results are polled with
 * waitFor before balances are read from the store's user rows. The helpers scroll and lay out a
 * RecyclerView so that a row's holder exists, find a task row in either task list, and build a
 * WeChat pay response intent for the pay entry activity.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.activity.find.RechargeableActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.activity.main.AccountInfoActivity;
import com.fenrazo.weibo.activity.setting.BjActivity;
import com.fenrazo.weibo.activity.main.MyAccountActivity;
import com.fenrazo.weibo.activity.main.OpenVipActivity;
import com.fenrazo.weibo.activity.main.TaskActivity;
import com.fenrazo.weibo.activity.main.TixianActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.service.TaskTimeService;
import com.fenrazo.weibo.utils.OnDialogListener;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.view.dialog.AwardDialog;
import com.fenrazo.weibo.view.dialog.PayDialog;
import com.fenrazo.weibo.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.Store;

/** The wallet, paid works, membership, WeChat Pay (never paid here), account, withdrawal, tasks. */
@Config(qualifiers = "w360dp-h1600dp")
public class WalletTest extends AppTest {

    private static JsonObject user(String id) {
        return Backend.store().user(id);
    }

    /**
     * Reads the numeric "wb" field of the server's user row through Store.n. The tests compare it
     * against expected balances, for example 200 before and 190 after a work priced 10.
     */
    private static int wb(String id) {
        return Store.n(user(id), "wb");
    }

    /**
     * Only the latest toast is kept. Where the toast follows an asynchronous reply, tests poll
     * this with waitFor rather than reading it once.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The row at that adapter position, scrolled into view and laid out. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling alone only asks for a layout and does not bind the row. Measuring at the
        // view's own size with EXACTLY specs and laying it out at its current bounds runs that
        // pass now. Without it findViewHolderForAdapterPosition returns null and the assertNotNull
        // below fails.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    /** Clicks the first view of a row that listens for clicks. */
    private static boolean clickIn(View v) {
        // The search is depth-first: the view itself, then each child in order, so the first
        // listening descendant of a row is clicked. settle() then lets the click's work run. It
        // returns false when nothing in the subtree listens.
        if (v.hasOnClickListeners()) {
            v.performClick();
            settle();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickIn(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /** The row of the task with that code, in whichever of the two lists holds it. */
    private static View taskRow(TaskActivity t, String code) {
        // taskList is searched before childTaskList, so a code present in both resolves to the
        // upper list. The index within the list is used as the adapter position in mRecyc or
        // mRecyc_child.
        for (int i = 0; i < t.taskList.size(); i++) {
            if (code.equals(t.taskList.get(i).getTaskCode())) return row(t.mRecyc, i);
        }
        for (int i = 0; i < t.childTaskList.size(); i++) {
            if (code.equals(t.childTaskList.get(i).getTaskCode())) return row(t.mRecyc_child, i);
        }
        throw new AssertionError("no task " + code);
    }

    /** Clicks a view that ButterKnife wires (its listener takes one click per main-loop pass). */
    private static void click(View v) {
        // Idling after each press lets the next press in a sequence register. The stepper trace in
        // the recharge test depends on this: 50, plus 1, plus 1, minus 1 gives 51.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, float x, float y, int action) {
        // Down time and event time are both now, and the meta state is 0. dispatchTouchEvent runs
        // synchronously, so the event can be recycled straight after.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** A PayResp delivered as WeChat delivers it: PayResp.toBundle's extras plus the message channel's token and checksum. */
    private static Intent fromWeChat(PayResp resp) {
        // toBundle writes the response's fields, such as errCode and prepayId, as extras. The
        // extras added below carry the sending package, the SDK version, and a checksum over those
        // two values and the content string.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdk = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class);
        intent.putExtras(extras);
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        intent.putExtra("_mmessage_content", content);
        intent.putExtra("_mmessage_sdkVersion", sdk);
        intent.putExtra("_mmessage_appPackage", "com.tencent.mm");
        intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdk, "com.tencent.mm"));
        return intent;
    }

    // pay a locked work, then a membership, from the balance; then subscribe to an author.
    @Test
    public void payDialogPaysWorkMemberAndAuthorFromBalance() {
        signIn("test-token-1", "1");
        MyAccountActivity host = open(MyAccountActivity.class, null);
        // Work 108 with type 2. The price (10) and the balance (200) come from an asynchronous
        // reply, hence the wait before anything is read.
        new PayDialog(host, "test-token-1", "108", "wb_video", 2).showDialog();
        Dialog d = latestDialog();
        waitFor("price and balance", () -> "10".contentEquals(((TextView) d.findViewById(R.id.mText_money2)).getText()));
        assertEquals("200", ((TextView) d.findViewById(R.id.mText_money)).getText().toString());
        // Buying the work takes 200 - 10 = 190. The dialog then closes and starts VideosActivity
        // with the work's id.
        d.findViewById(R.id.mBtn_pay).performClick();
        waitFor("work paid", () -> !d.isShowing());
        assertEquals("支付成功", toast());
        assertNotNull(backend.store().find("payments", "userId", "1", "kind", "work", "belongId", "108"));
        assertEquals(190, wb("1"));
        Intent opened = nextStarted();
        assertEquals(VideosActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("108", opened.getStringExtra("id"));

        new PayDialog(host, "test-token-1", "125", "wb_dynamic", 3).showDialog();
        Dialog m = latestDialog();
        waitFor("second dialog", () -> "10".contentEquals(((TextView) m.findViewById(R.id.mText_money2)).getText()));
        ((android.widget.CompoundButton) m.findViewById(R.id.iv_Switch)).setChecked(true);
        assertEquals("100", ((TextView) m.findViewById(R.id.mText_money2)).getText().toString());
        m.findViewById(R.id.mBtn_pay).performClick();
        // Membership is confirmed through the shared preference that the dialog sets, not through
        // the store.
        waitFor("member stored", () -> "1".equals(SPreferencesUtils.getPreference(host, "isMember", "")));
        assertEquals("开通会员成功", toast());
        assertFalse(Store.s(user("1"), "memberExpire").isEmpty());
        assertEquals(90, wb("1"));

        Intent toAuthor = new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class).putExtra("authorId", "4");
        PersonalActivity author = open(PersonalActivity.class, toAuthor);
        // The author subscription costs 50, so 90 - 50 = 40. The toast is polled separately
        // because it may show after the payment row is written.
        author.showPayDialog();
        Dialog a = latestDialog();
        waitFor("author price", () -> "50".contentEquals(((TextView) a.findViewById(R.id.mText_money2)).getText()));
        a.findViewById(R.id.mBtn_pay).performClick();
        waitFor("author paid", () -> backend.store().find("payments", "userId", "1", "kind", "author", "belongId", "4") != null);
        waitFor("answer shown", () -> "订阅成功".equals(toast()));
        assertEquals(40, wb("1"));
    }

    // a balance below the price is refused by the dialog itself, with nothing sent.
    @Test
    public void payDialogRefusesTooSmallBalance() {
        signIn("test-token-6", "6");
        MyAccountActivity host = open(MyAccountActivity.class, null);
        // User 6 holds 5, below the price of 10. The button already shows the insufficient-balance
        // text before any click, and the click only toasts and closes the dialog, so no payment
        // row is written and the balance stays 5.
        new PayDialog(host, "test-token-6", "108", "wb_video", 2).showDialog();
        Dialog d = latestDialog();
        waitFor("balance", () -> "5".contentEquals(((TextView) d.findViewById(R.id.mText_money)).getText()));
        assertEquals("余额不足", ((TextView) d.findViewById(R.id.mBtn_pay)).getText().toString());
        d.findViewById(R.id.mBtn_pay).performClick();
        settle();
        assertEquals("余额不足!", toast());
        assertFalse(d.isShowing());
        assertTrue(backend.store().where("payments", "userId", "6").isEmpty());
        assertEquals(5, wb("6"));
    }

    /** User 1's tip dialog for work 108 of author 4, once it shows the balance of 200. */
    private static Dialog awardDialogOfUser1() {
        signIn("test-token-1", "1");
        MyAccountActivity host = open(MyAccountActivity.class, null);
        // The constructor alone shows the dialog (no showDialog call), which is why latestDialog
        // finds it right after.
        new AwardDialog(host, "4", "108", "wb_video", null);
        Dialog d = latestDialog();
        waitFor("balance", () -> "微币余额:200".contentEquals(((TextView) d.findViewById(R.id.text_money)).getText()));
        return d;
    }

    // pick 1 with the next arrow, tap the coin: the tip goes to the author.
    @Test
    public void awardDialogTipsAuthor() {
        Dialog d = awardDialogOfUser1();
        d.findViewById(R.id.image_next).performClick();
        View coin = d.findViewById(R.id.image_bottom);
        touch(coin, 10, 10, MotionEvent.ACTION_DOWN);
        touch(coin, 10, 10, MotionEvent.ACTION_UP);
        // a second tap within 200 ms pays nothing more
        touch(coin, 10, 10, MotionEvent.ACTION_DOWN);
        touch(coin, 10, 10, MotionEvent.ACTION_UP);
        // Idling 250 ms lets the 200 ms window of the second tap pass. A single reward row of
        // money 1, with 200 - 1 = 199 left, proves the second tap paid nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        waitFor("tip recorded", () -> backend.store().find("rewards", "userId", "1", "authorId", "4") != null);
        waitFor("answer shown", () -> "打赏成功".equals(toast()));
        settle();
        assertEquals(1, backend.store().where("rewards", "userId", "1").size());
        assertEquals(1, Store.n(backend.store().find("rewards", "userId", "1"), "money"));
        assertEquals(199, wb("1"));
        assertEquals(121, wb("4"));
    }

    // dragging the coin past the top and back down before release pays nothing; a drag released at the top pays once.
    @Test
    public void awardDialogPaysOnlyADragReleasedAtTheTop() {
        Dialog d = awardDialogOfUser1();
        View coin = d.findViewById(R.id.image_bottom);
        // The touch starts 100 px below the coin's top. It moves 150 px up, then to 50 px below
        // the start, and the release there pays nothing: the dialog stays open and no reward row
        // exists.
        float y = coin.getTop() + 100;
        touch(coin, 10, y, MotionEvent.ACTION_DOWN);
        touch(coin, 10, y - 150, MotionEvent.ACTION_MOVE);
        touch(coin, 10, y + 50, MotionEvent.ACTION_MOVE);
        touch(coin, 10, y + 50, MotionEvent.ACTION_UP);
        settle();
        assertTrue(d.isShowing());
        assertTrue(backend.store().where("rewards", "userId", "1").isEmpty());

        touch(coin, 10, y, MotionEvent.ACTION_DOWN);
        touch(coin, 10, y - 150, MotionEvent.ACTION_MOVE);
        // A drag released at the raised point pays once. Without the arrow step the amount is the
        // dialog's starting one, 2 by the drop from 200 to 198.
        touch(coin, 10, y - 150, MotionEvent.ACTION_UP);
        waitFor("tip recorded", () -> backend.store().find("rewards", "userId", "1", "authorId", "4") != null);
        settle();
        assertEquals(1, backend.store().where("rewards", "userId", "1").size());
        assertEquals(198, wb("1"));
    }

    // presets, stepper and slider; the WeChat order is created and stays unpaid; WeChat's answer shows, balance unchanged.
    @Test
    public void rechargeCreatesUnpaidWeChatOrder() {
        signIn("test-token-1", "1");
        RechargeableActivity r = open(RechargeableActivity.class, null);
        waitFor("balance", () -> "200".contentEquals(r.mText_balance.getText()));
        // The fifth preset row sets the amount to 50.
        clickIn(row(r.mRecyc, 4));
        assertEquals("50", r.mText_money.getText().toString());
        click(r.ivAdd);
        click(r.ivAdd);
        click(r.ivDel);
        assertEquals("51", r.mText_money.getText().toString());
        SeekBar bar = r.progress_bar;
        // The touch lands at the middle of the track between the paddings. The amount follows
        // progress * 4.9 + 10, truncated to an int; a progress of 50 would show 255.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.5f;
        touch(bar, x, bar.getHeight() / 2f, MotionEvent.ACTION_DOWN);
        touch(bar, x, bar.getHeight() / 2f, MotionEvent.ACTION_UP);
        assertTrue(bar.getProgress() > 0);
        assertEquals(String.valueOf((int) (bar.getProgress() * 4.9f + 10)), r.mText_money.getText().toString());
        // One decrement after the slider, so the amount sent differs from the slider's value. It
        // is compared as doubles because the server parses payAmount into a double.
        click(r.ivDel);
        String amount = r.mText_money.getText().toString();
        r.mBtn_pay.performClick();
        waitFor("order created", () -> backend.store().find("orders", "userId", "1", "kind", "recharge") != null);
        JsonObject order = backend.store().find("orders", "userId", "1", "kind", "recharge");
        assertEquals(Double.parseDouble(amount), Double.parseDouble(Store.s(order, "amount")), 0.001);

        PayResp resp = new PayResp();
        // A user-cancel code with the order's prepayId. The entry activity handles the intent
        // during setup, shows the failure toast and finishes.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = Store.s(order, "prepayId");
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(resp)).setup().get();
        assertEquals("支付失败", toast());
        assertTrue(entry.isFinishing());
        // The status stays NOTPAY because nothing in the flow changes it.
        assertEquals("NOTPAY", Store.s(order, "status"));
        // onResume is called directly to make the screen reload its balance. It must still read
        // 200, since a cancelled order credits nothing.
        r.onResume();
        settle();
        waitFor("balance reloaded", () -> "200".contentEquals(r.mText_balance.getText()));
        assertEquals(200, wb("1"));
    }

    // VIP offers, pick one, the WeChat order is created; membership stays as it was.
    @Test
    public void openVipCreatesUnpaidMemberOrder() {
        signIn("test-token-1", "1");
        OpenVipActivity v = open(OpenVipActivity.class, null);
        waitFor("offers", () -> "月度会员￥30".contentEquals(v.mText_money.getText()));
        waitFor("profile", () -> "林小夏".contentEquals(v.mText_Author.getText()));
        waitFor("offer rows", () -> findText(row(v.mRecyc, 1), "季度会员") != null);
        clickIn(row(v.mRecyc, 1));
        assertEquals("季度会员￥78", v.mText_money.getText().toString());
        // Row 1 is the quarterly offer at 78. Tapping mText creates a member order for exactly
        // that amount.
        v.mText.performClick();
        waitFor("order created", () -> backend.store().find("orders", "userId", "1", "kind", "member") != null);
        assertEquals(78, Store.n(backend.store().find("orders", "userId", "1", "kind", "member"), "amount"));
        assertEquals("NOTPAY", Store.s(backend.store().find("orders", "userId", "1", "kind", "member"), "status"));
        v.onResume();
        settle();
        // Membership is unchanged on both sides: the preference reads "0" and the user's
        // memberExpire is still empty.
        assertEquals("0", SPreferencesUtils.getPreference(v, "isMember", ""));
        assertEquals("", Store.s(user("1"), "memberExpire"));
    }

    // balances and income on my account; the wallet streams grouped by year.
    @Test
    public void accountShowsBalancesAndStreamsByYear() {
        signIn("test-token-1", "1");
        MyAccountActivity a = open(MyAccountActivity.class, null);
        View root = a.getWindow().getDecorView();
        // Row 0 holds the coin balance (200) and row 1 the cash balance (12.50). Both come from
        // one balance reply.
        waitFor("balances", () -> findText(row(a.mRecyc, 0), "200") != null && findText(row(a.mRecyc, 1), "12.50") != null);
        waitFor("income", () -> findText(root, "￥100") != null);
        // The pattern expects four groups of four digits, each followed by four spaces, for a
        // 16-digit card number split for display.
        assertTrue(((TextView) row(a.mRecyc, 0).findViewById(R.id.tx_card_number)).getText().toString().matches("(\\d{4} {4}){4}"));
        assertNotNull(findText(root, "收到打赏"));
        // The income list shows only positive streams (transaction type "1"), so a purchase title
        // must be absent.
        assertNull("income only", findText(root, "购买作品"));
        clickText(row(a.mRecyc, 0), "充值");
        assertEquals(RechargeableActivity.class.getName(), nextStarted().getComponent().getClassName());
        a.findViewById(R.id.tv_sample).performClick();
        Intent next = nextStarted();
        assertEquals(AccountInfoActivity.class.getName(), next.getComponent().getClassName());

        AccountInfoActivity info = open(AccountInfoActivity.class, next);
        View list = info.getWindow().getDecorView();
        // Streams are grouped under a year header made from the first four characters of
        // createTime plus 年.
        waitFor("streams", () -> findText(list, "2023年") != null);
        List<String> texts = visibleTexts(list);
        // visibleTexts lists texts top to bottom, newest year first. The 2024 header must precede
        // the income row, and the +20 entry must come after the 2023 header.
        assertTrue(texts.toString(), texts.indexOf("2024年") < texts.indexOf("收到打赏"));
        assertTrue(texts.toString(), texts.indexOf("-10") > 0 && texts.indexOf("+20") > texts.indexOf("2023年"));
    }

    // keypad, Alipay name and account, the withdrawal recorded and taken from the cash balance.
    @Test
    public void withdrawalTakenFromBalance() {
        signIn("test-token-1", "1");
        TixianActivity t = open(TixianActivity.class, null);
        waitFor("balance", () -> "12.50".contentEquals(t.mText_balance.getText()));
        // The keys give 10.5, then 10.55. The two further fives add nothing, and delete removes
        // the last digit, so the asserted result is 10.5.
        for (int key : new int[]{R.id.key_1, R.id.key_0, R.id.key_dot, R.id.key_5, R.id.key_5, R.id.key_5, R.id.key_delete}) {
            click(t.findViewById(key));
        }
        assertEquals("10.5", t.mText_money.getText().toString());
        t.findViewById(R.id.key_confirm).performClick();
        Dialog d = latestDialog();
        // Committing without a name gives the name prompt and sends nothing. The same dialog is
        // then filled in and committed again.
        d.findViewById(R.id.mBtn_commit).performClick();
        assertEquals("请输入姓名", toast());
        ((EditText) d.findViewById(R.id.mEditName)).setText("林小夏");
        ((EditText) d.findViewById(R.id.mEditPay)).setText("lin@example.com");
        d.findViewById(R.id.mBtn_commit).performClick();
        waitFor("withdrawal recorded", () -> backend.store().find("withdrawals", "userId", "1") != null);
        waitFor("answer shown", () -> "提现申请已提交".equals(toast()));
        // 12.50 - 10.5 = 2.00, formatted by the server with two decimals.
        assertEquals("2.00", Store.s(user("1"), "change"));
        assertEquals("lin@example.com", Store.s(backend.store().find("withdrawals", "userId", "1"), "alipayAccount"));
    }

    // an amount over the cash balance is refused with the server's message.
    @Test
    public void withdrawalOverBalanceRefused() {
        signIn("test-token-1", "1");
        TixianActivity t = open(TixianActivity.class, null);
        waitFor("balance", () -> "12.50".contentEquals(t.mText_balance.getText()));
        // 20 exceeds the cash balance of 12.50. The server refuses it, so no withdrawal row is
        // written and the balance stays 12.50.
        click(t.findViewById(R.id.key_2));
        click(t.findViewById(R.id.key_0));
        t.findViewById(R.id.key_confirm).performClick();
        Dialog d = latestDialog();
        ((EditText) d.findViewById(R.id.mEditName)).setText("林小夏");
        ((EditText) d.findViewById(R.id.mEditPay)).setText("lin@example.com");
        d.findViewById(R.id.mBtn_commit).performClick();
        waitFor("refused", () -> "余额不足".equals(toast()));
        assertTrue(backend.store().where("withdrawals", "userId", "1").isEmpty());
        assertEquals("12.50", Store.s(user("1"), "change"));
    }

    // sign in, the two task lists, claim a done task, a task's button opens its screen.
    @Test
    public void tasksSignClaimAndGo() {
        signIn("test-token-1", "1");
        // Nothing else in this test records a task event, so this comment event for today is what
        // lets task "6" show its claim state.
        backend.store().insert("taskEvents", Store.obj("userId", "1", "event", "comment", "day", Store.today()));
        TaskActivity t = open(TaskActivity.class, null);
        waitFor("lists", () -> t.taskList.size() == 5 && t.childTaskList.size() == 9);
        assertNotNull(findText(taskRow(t, "0"), "上传头像"));
        // The user starts with no sign-ins. Signing raises the count to 1 and adds 5 coins: 200 +
        // 5 = 205.
        waitFor("the sign state", () -> "已连续签到0天".contentEquals(t.tv2.getText()));
        t.mImage.performClick();
        waitFor("signed", () -> "已连续签到1天".contentEquals(t.tv2.getText()));
        assertNotNull(backend.store().find("signs", "userId", "1", "day", Store.today()));
        assertEquals(205, wb("1"));

        assertEquals("领取", ((TextView) taskRow(t, "6").findViewById(R.id.tv_state)).getText().toString());
        // Claiming task 6 writes a task-award row and pays 3: 205 + 3 = 208.
        clickIn(taskRow(t, "6"));
        waitFor("claimed", () -> backend.store().find("taskAwards", "userId", "1", "taskCode", "6") != null);
        // the claim's reply empties both lists and asks for them again
        waitFor("list refreshed", () -> t.taskList.size() == 5 && t.childTaskList.size() == 9
                && findText(taskRow(t, "6"), "已完成") != null);
        assertEquals(208, wb("1"));

        // Task 0's button opens BjActivity and finishes the task screen.
        clickIn(taskRow(t, "0"));
        assertEquals(BjActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(t.isFinishing());
    }

    /**
     * Index of task "10" in the lower list while its status is 1 (done and claimable), or -1. It
     * is re-read on every poll because each reload replaces the list.
     */
    private static int claimable(TaskActivity t) {
        for (int i = 0; i < t.childTaskList.size(); i++) {
            if ("10".equals(t.childTaskList.get(i).getTaskCode()) && t.childTaskList.get(i).getStatus() == 1) return i;
        }
        return -1;
    }

    // task 10: the rewarded video plays; its start and completion reach the server, then its award pays.
    @Test
    public void rewardedVideoTaskReportsAndPays() {
        signIn("test-token-1", "1");
        TaskActivity t = open(TaskActivity.class, null);
        waitFor("lists", () -> t.childTaskList.size() == 9);
        // Playing the rewarded video sends one ad report of type 1 and one of type 0. Task 10
        // becomes claimable, and claiming it pays 5: 200 + 5 = 205.
        clickIn(taskRow(t, "10"));
        waitFor("start and completion", () -> backend.store().where("ads", "userId", "1", "type", "1").size() == 1
                && backend.store().where("ads", "userId", "1", "type", "0").size() == 1);
        waitFor("the dialog closes", () -> !t.loadingDialog.isShowing());
        // the two reports' replies each reload the lists: take the row that the last reload filled
        waitFor("claimable", () -> claimable(t) >= 0);
        // The index is read again here because a reload may have replaced the list after the wait
        // ended.
        clickIn(row(t.mRecyc_child, claimable(t)));
        waitFor("paid", () -> backend.store().find("taskAwards", "userId", "1", "taskCode", "10") != null);
        assertEquals(205, wb("1"));
    }

    // after a rewarded video the server gives a cooldown; TaskTimeService counts it down and the row shows it.
    @Test
    public void adCooldownCountsDown() {
        signIn("test-token-1", "1");
        // The ad was seen 10 seconds ago, so the cooldown the server reports is its configured
        // length minus 10. The wait only needs that value above 280.
        backend.store().insert("ads", Store.obj("userId", "1", "adId", "x", "type", 1, "time", System.currentTimeMillis() - 10_000));
        TaskActivity t = open(TaskActivity.class, null);
        waitFor("cooldown", () -> MyConstants.taskTime > 280);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(TaskTimeService.class.getName(), started.getComponent().getClassName());
        int from = MyConstants.taskTime;
        // The task screen asks for TaskTimeService to start, and the test builds and starts it by
        // hand from the recorded intent.
        ServiceController<TaskTimeService> service = Robolectric.buildService(TaskTimeService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        int now = MyConstants.taskTime;
        // After 3.5 s the count has dropped by 3 to 5, depending on how the ticks align with the
        // idle.
        assertTrue(from + " -> " + now, now <= from - 3 && now >= from - 5);
        clickIn(taskRow(t, "10"));
        // Tapping the row during cooldown toasts the seconds left and starts nothing.
        assertEquals("时间未到,请" + now + "秒后再试", toast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        // After exactly 2000 ms more the count is exactly 2 lower, and the row's state label shows
        // that figure padded with spaces.
        assertEquals(now - 2, MyConstants.taskTime);
        assertEquals("  " + (now - 2) + "s  ", ((TextView) taskRow(t, "10").findViewById(R.id.tv_state)).getText().toString());
        // a longer cooldown given while the timer runs is counted in full
        MyConstants.taskTime = from + 100;
        service.startCommand(0, 2);
        // Starting at from + 100 and idling for from + 10 seconds leaves about 100 - 10 = 90. The
        // range 88 to 91 allows for tick alignment and the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(from + 10));
        assertTrue("left " + MyConstants.taskTime, MyConstants.taskTime >= 88 && MyConstants.taskTime <= 91);
    }
}
