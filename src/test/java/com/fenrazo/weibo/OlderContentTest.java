/*
 * Robolectric tests for the older content screens (jokes, photos, video categories, dynamics,
 * video feeds, the discover page and the gift recharge), each opened as an activity or hosted in a
 * FragmentActivity with host(). Each test signs in as user 1, waits for text that shows the load
 * has finished, taps through lists and details, and checks the rows that the backend store gains.
 * The static block makes Retrofit deliver its callbacks on the main looper, which the helpers and
 * the playback test drain.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.fenrazo.weibo.find.AdDynamicFragment;
import com.fenrazo.weibo.find.DynamicFragment;
import com.fenrazo.weibo.find.ElementActivity;
import com.fenrazo.weibo.find.JokeActivity;
import com.fenrazo.weibo.find.JokeDetailsActivity;
import com.fenrazo.weibo.find.PhotopActivity;
import com.fenrazo.weibo.find.PictureDetailsActivity;
import com.fenrazo.weibo.find.VdsFragment;
import com.fenrazo.weibo.fragment.VideoFragment;
import com.fenrazo.weibo.fuli.FindFragment;
import com.fenrazo.weibo.main.DyDetailActivity;
import com.fenrazo.weibo.main.VideActivity;
import com.fenrazo.weibo.net.Constants;
import com.fenrazo.weibo.user.video.MyVideoPlay;
import com.fenrazo.weibo.view.myvideo.JZMediaExo;
import com.google.android.exoplayer2.Player;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import backend.Backend;
import backend.Store;
import cn.jzvd.Jzvd;

/** The older content screens on their hard-coded hosts, each started directly. */
public class OlderContentTest extends AppTest {
    static {
        // Retrofit hands Call callbacks to the main thread only when it sees Android's VM name.
        System.setProperty("java.vm.name", "Dalvik");
    }

    /** Writes a comment in the comment popup that is open and sends it. */
    private static void sendComment(String text) {
        // Uses the popup that is showing now; the caller must have opened the comment popup first.
        View pop = showingPopup();
        ((EditText) pop.findViewById(R.id.mEdit_commet)).setText(text);
        tap(pop.findViewById(R.id.mImage_send));
    }

    /**
     * Rows of a store table that match the alternating key/value pairs.
     */
    private static List<JsonObject> rows(String table, String... kv) {
        return Backend.store().where(table, kv);
    }

    /**
     * A detail screen reads the row id and its table name from these two extras.
     */
    private static Intent detailIntent(String id, String table) {
        return new Intent().putExtra("id", id).putExtra("tableName", table);
    }

    /**
     * Joke list to detail, then a comment, a like and a follow on joke 203.
     */
    @Test
    public void jokesListDetailCommentLikeFollow() {
        signIn("test-token-1", "1");
        JokeActivity list = open(JokeActivity.class, null);
        waitForText(root(list), "导航");
        assertNotNull(findText(root(list), "程序员的周末"));
        tap(list.findViewById(R.id.mLinear_details));
        Intent next = nextStarted();
        assertEquals(JokeDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The first list row opens joke 201.
        assertEquals("201", next.getStringExtra("id"));

        // joke 203 of author 5, whom user 1 does not follow
        JokeDetailsActivity d = open(JokeDetailsActivity.class, detailIntent("203", "mm_jokes"));
        waitForText(root(d), "导航");
        tap(d.findViewById(R.id.mRela_ping));
        // a typo taken back before sending: the last edit is a deletion and the text stays
        EditText box = showingPopup().findViewById(R.id.mEdit_commet);
        box.setText("笑出声了了");
        // Deleting index 4 to 5 removes the last character, leaving 笑出声了, which is the text
        // expected to be stored.
        box.getText().delete(4, 5);
        tap(showingPopup().findViewById(R.id.mImage_send));
        waitFor("the comment", () -> !rows("comments", "belongId", "203", "comment", "笑出声了").isEmpty());
        waitForText(root(d), "笑出声了");
        tap(d.findViewById(R.id.mImage_like));
        waitFor("the like", () -> !rows("likes", "userId", "1", "belongId", "203").isEmpty());
        tap(d.findViewById(R.id.btn_attention));
        waitFor("the follow", () -> !rows("follows", "userId", "1", "authorId", "5").isEmpty());
        // The store holds exactly one tracks row for user 1 and joke 203.
        assertEquals(1, rows("tracks", "userId", "1", "belongId", "203").size());
    }

    @Test
    public void photosListDetailLikeAndComment() {
        signIn("test-token-1", "1");
        PhotopActivity list = open(PhotopActivity.class, null);
        // The cover view exists only after the list has loaded a row.
        waitFor("the photo list", () -> list.findViewById(R.id.iv_cover) != null);
        tap(list.findViewById(R.id.iv_cover));
        assertEquals(PictureDetailsActivity.class.getName(), nextStarted().getComponent().getClassName());

        PictureDetailsActivity d = open(PictureDetailsActivity.class, detailIntent("205", "mm_photo"));
        waitForText(root(d), "海边白裙");
        tap(d.findViewById(R.id.mImage_like));
        waitFor("the like", () -> !rows("likes", "userId", "1", "belongId", "205").isEmpty());
        tap(d.findViewById(R.id.mRela_ping));
        sendComment("好美");
        waitFor("the comment", () -> !rows("comments", "belongId", "205", "comment", "好美").isEmpty());
    }

    @Test
    public void videoCategoryAndVideoDetailFollow() {
        signIn("test-token-1", "1");
        ElementActivity list = open(ElementActivity.class, new Intent().putExtra("categoryType", 1).putExtra("categoryName", "热门视频"));
        waitForText(root(list), "街头随拍");
        assertNotNull(findText(root(list), "舞蹈练习室"));
        assertTrue(findText(root(list), "清晨瑜伽") == null);   // category 2

        // video 207 of author 4, whom user 1 does not follow
        VideActivity d = open(VideActivity.class, detailIntent("207", "mm_video"));
        waitForText(root(d), "舞蹈练习室");
        // On the video detail, mImage_guan is the follow button.
        tap(d.findViewById(R.id.mImage_guan));
        waitFor("the follow", () -> !rows("follows", "userId", "1", "authorId", "4").isEmpty());
    }

    @Test
    public void dynamicsListsAndDetailComment() {
        signIn("test-token-1", "1");
        // host attaches the fragment to a bare activity, the way the Mine test attaches
        // ChatFragment.
        FragmentActivity a = host(new DynamicFragment());
        waitForText(root(a), "洱海的清晨");
        tap(a.findViewById(R.id.mLinear_details));
        assertEquals(DyDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the list with GDT ad slots: no ad is filled and the list shows without one
        FragmentActivity b = host(new AdDynamicFragment());
        waitForText(root(b), "洱海的清晨");
        waitForText(root(b), "今天天气真好，出门走走");   // a dynamic without images

        DyDetailActivity d = open(DyDetailActivity.class, detailIntent("211", "dynamic_table"));
        waitForText(root(d), "今天的晚霞特别美");
        tap(d.findViewById(R.id.mRela_ping));
        sendComment("真好看");
        waitFor("the comment", () -> !rows("comments", "belongId", "211", "comment", "真好看").isEmpty());
        waitForText(root(d), "真好看");
        tap(d.findViewById(R.id.mImage_zan));
        // After tapping the comment's heart, both the commentLikes row and the drawable resource
        // of the heart are checked.
        waitFor("the comment's heart shows the like", () -> rows("commentLikes", "userId", "1").size() == 1
                && shadowOf(((android.widget.ImageView) d.findViewById(R.id.mImage_zan)).getDrawable()).getCreatedFromResId() == R.drawable.zan_icon_s);
        // a dynamic that does not load has no author to follow: the follow button does nothing
        DyDetailActivity none = open(DyDetailActivity.class, detailIntent("999", "dynamic_table"));
        // The check is only that the tap returns without an exception.
        tap(none.findViewById(R.id.btn_attention));
    }

    @Test
    public void videoFeedsLoadAndLike() {
        signIn("test-token-1", "1");
        // followed authors' videos (user 1 follows authors 2 and 3)
        FragmentActivity f = host(new VdsFragment());
        waitForText(root(f), "海边的日落");
        // the recommended play list, with the GDT stand-in filling no ad
        FragmentActivity r = host(new VideoFragment());
        waitForText(root(r), "海边的日落");
        // w is the live stored work, so its likeNum reflects the unlike once the request is
        // handled.
        JsonObject w = Backend.store().work("101");
        // Work 101 starts liked by user 1, so the heart tap removes the like.
        assertTrue(rows("likes", "userId", "1", "belongId", "101").size() == 1);
        tap(r.findViewById(R.id.mImage_heart));
        waitFor("the unlike", () -> rows("likes", "userId", "1", "belongId", "101").isEmpty());
        // The like count drops to 29 after the unlike.
        assertEquals(29, Store.n(w, "likeNum"));
    }

    @Test
    public void olderFeedKeepsTheChosenSpeedAfterPauseAndResume() throws Exception {
        signIn("test-token-1", "1");
        FragmentActivity f = host(new VdsFragment());
        waitForText(root(f), "海边的日落");
        MyVideoPlay player = f.findViewById(R.id.mp_video);
        // The texture view is created on demand; a tap on the touch helper makes it if the player
        // has none yet.
        if (player.textureView == null) tap(player.rl_touch_help);
        // The surface listener is called with a fresh 720x1280 SurfaceTexture, which starts the
        // player's setup.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        // here the clip plays to its end within a few ticks of the clock: run the main thread's tasks one
        // by one up to its first frame, and act before its end is handled
        long end = System.currentTimeMillis() + 60_000;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        while (player.state != Jzvd.STATE_PLAYING) {
            assertTrue("timed out waiting for playback", System.currentTimeMillis() < end);
            // An idle looper moves the fake clock 1 ms ahead to release delayed tasks; otherwise
            // exactly one task runs, so the loop stops at the first playing state. The sleep gives
            // the player's own threads time.
            if (main.isIdle()) ShadowSystemClock.advanceBy(Duration.ofMillis(1)); else main.runOneTask();
            Thread.sleep(1);
        }
        // the user picks 1.5X while the clip plays, then pauses and resumes it with a tap on the video
        assertTrue(((View) player.getParent()).findViewById(R.id.mText_speed).performClick());
        assertTrue(player.rl_touch_help.performClick());
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        assertTrue(player.rl_touch_help.performClick());
        assertEquals(Jzvd.STATE_PLAYING, player.state);
        // JZMediaExo keeps its ExoPlayer in a private field, read by reflection to check that the
        // 1.5 speed was kept across the pause.
        Field exo = JZMediaExo.class.getDeclaredField("simpleExoPlayer");
        exo.setAccessible(true);
        assertEquals(1.5f, ((Player) exo.get(player.mediaInterface)).getPlaybackParameters().speed, 0f);
    }

    @Test
    public void discoverPageOpensCategories() {
        signIn("test-token-1", "1");
        FragmentActivity a = host(new FindFragment());
        waitForText(root(a), "更多段子");
        // The labels themselves do not listen for clicks, so each tap goes to the label's parent.
        tap((View) findText(root(a), "更多段子").getParent());
        assertEquals(JokeActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap((View) findText(root(a), "更多写真").getParent());
        assertEquals(PhotopActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void alipayRechargeOrderStaysUnpaid() {
        signIn("test-token-1", "1");
        Constants.hasGift = true;   // the server's gift switch, which the older home reads
        Backend.store().find("gifts", "id", "g1").addProperty("giftPhoto", "");   // a gift without a picture
        JokeDetailsActivity d = open(JokeDetailsActivity.class, detailIntent("201", "mm_jokes"));
        waitForText(root(d), "程序员的周末");
        tap(d.findViewById(R.id.mImage_gift));
        waitForText(showingPopup(), "鲜花");
        tap(showingPopup().findViewById(R.id.mLinear_topup));
        // Choosing this payment row creates an aliRecharge order for user 1.
        tap(showingPopup().findViewById(R.id.mRela1));
        waitFor("the order", () -> !rows("orders", "userId", "1", "kind", "aliRecharge").isEmpty());
        JsonObject o = rows("orders", "userId", "1", "kind", "aliRecharge").get(0);
        // The order stays WAIT_BUYER_PAY, since no payment ever completes, and it records 60 in
        // mmVirtualCurrency.
        assertEquals("WAIT_BUYER_PAY", Store.s(o, "status"));
        assertEquals(60, Store.n(o, "mmVirtualCurrency"));
    }
}
