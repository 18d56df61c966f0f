/*
 * Exercises the main screen's video tab and the mini-card screen against the test backend on a
 * fixed 360 by 640 dp screen. Each test signs in or stays a guest, finds the VdFragment among
 * MainActivity's fragments and waits for a feed page. It then acts on bound card holders and
 * checks both the views and the rows in the backend store. watch() plays a card's clip to its end
 * by giving its player a surface and idling the main looper until a plays row for the work
 * appears. The two watched-card tests use it to show that the report names the card's own work.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.main.OpenVipActivity;
import com.fenrazo.weibo.activity.video.MiniActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.adapter.VdsItemAdapter;
import com.fenrazo.weibo.adapter.VideoItemAdapter;
import com.fenrazo.weibo.fragment.main.VdFragment;
import com.fenrazo.weibo.fragment.vd.MainConcernedFragment;
import com.fenrazo.weibo.fragment.vd.MainVideoFragment;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.fenrazo.weibo.view.myvideo.JZMediaExo;
import com.fenrazo.weibo.view.myvideo.MyVideoPlayers;
import com.fenrazo.weibo.view.myvideo.OnMyListener;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jzvd.Jzvd;

/** The recommended feed, the followed feed, the mini cards and the feed's comment dialog. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoFeedTest extends AppTest {

    @Test
    public void recommendedFeedPlaysPagesAndActsOnTheServer() {
        signIn("test-token-1", "1");
        MainActivity main = openMain(null);
        // vd() finds the VdFragment among MainActivity's fragments, and its videoFragment is the
        // recommended feed.
        MainVideoFragment feed = vd(main).videoFragment;
        // The server's first page holds ten works, with work 101 at position 0.
        waitFor("the first page", () -> feed.items.size() == 10);
        VideoItemAdapter.ItemHolder card = card(feed, 0);
        assertEquals("海边的日落", card.titleView.getText().toString());

        // the cards play through JZMediaExo (watched to the end in guestIsAskedToLogInAndLongViewingNagsForVip)
        assertTrue(card.videoPlayer.mediaInterface instanceof JZMediaExo);

        // the like toggles (user 1 likes 101 already) and the follow reach the server; the card updates
        tap(card.likeIcon);
        // User 1 already likes 101, which has 30 likes, so the first tap unlikes it and the count
        // falls to 29. The second tap restores both likeNum in the store and the count on the
        // card.
        waitFor("the unlike", () -> backend.store().find("likes", "userId", "1", "belongId", "101") == null);
        waitFor("the like count", () -> "29".contentEquals(card.likeCountView.getText()));
        tap(card.likeIcon);
        waitFor("the like again", () -> "30".equals(likeNum("101")) && "30".contentEquals(card.likeCountView.getText()));
        tap(card.shareButton);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing() && share.getContentView().findViewById(R.id.imgFriend) != null);
        share.dismiss();
        feed.mRecyclerView.scrollToPosition(2);
        settle();
        VideoItemAdapter.ItemHolder third = card(feed, 2);
        // Card 2's author 4 is not followed yet, so its follow button is visible. Following adds
        // the row, hides the button and makes the followed feed reload with author 4 in it.
        assertEquals(View.VISIBLE, third.attentionButton.getVisibility());
        tap(third.attentionButton);
        waitFor("the follow", () -> backend.store().find("follows", "userId", "1", "authorId", "4") != null);
        waitFor("the button hides", () -> third.attentionButton.getVisibility() == View.GONE);
        MainConcernedFragment followed = vd(main).concernedFragment;
        waitFor("the followed feed reloads", () -> followed.records.stream().anyMatch(r -> "4".equals(r.getAuthorId())));

        // tip and the mini cards from the card's own views; a locked work (108: requireFlag 1, not paid by
        // this non-member) shows itself and offers its VIP label, which leads to the pay dialog
        tap(third.moreButton);
        // The more button opens a dialog, which the test recognises by its iv_icon_1 view.
        assertNotNull(latestDialog().findViewById(R.id.iv_icon_1));
        latestDialog().dismiss();
        // Drains every intent already recorded as started, so the next nextStarted() returns the
        // one the tag tap starts.
        while (nextStarted() != null) { }
        tap(card(feed, 2).tagView1);
        assertEquals(MiniActivity.class.getName(), nextStarted().getComponent().getClassName());
        feed.mRecyclerView.scrollToPosition(7);
        settle();
        // Card 7 is a locked work for this non-member: its VIP label is visible, and tapping the
        // label opens the pay dialog.
        VideoItemAdapter.ItemHolder locked = card(feed, 7);
        assertEquals("古镇清晨", locked.titleView.getText().toString());
        assertEquals(View.VISIBLE, locked.vipLabel.getVisibility());
        tap(locked.vipLabel);
        Dialog pay = latestDialog();
        assertNotNull(pay.findViewById(R.id.mBtn_pay));
        pay.dismiss();

        // pulling refreshes from page 1; settling on the last card asks the server for more
        feed.mRecyclerView.scrollToPosition(0);
        settle();
        // pull() drags a finger down the refresh layout from its top. The refresh must replace the
        // list, so both items and the adapter hold ten again, not twenty.
        pull(feed.refreshLayout);
        waitFor("the refreshed page", () -> feed.items.size() == 10 && feed.adapter.getItemCount() == 10);
        // Smooth scrolling to the last loaded card asks the server for the next page, which brings
        // items to twenty.
        feed.mRecyclerView.smoothScrollToPosition(9);
        waitFor("the next page", () -> feed.items.size() == 20);
        // Twenty distinct ids show that the second page does not repeat the first.
        assertEquals(20, feed.items.stream().map(i -> i.getId()).distinct().count());
        feed.mRecyclerView.smoothScrollToPosition(19);
        waitFor("the last work", () -> "沙滩篝火".contentEquals(card(feed, 19).titleView.getText()));
        settle();
        assertEquals(20, feed.items.size());
    }

    @Test
    public void followedFeedShowsFollowedAuthorsOrTheEmptyState() {
        signIn("test-token-1", "1");
        MainActivity main = openMain(null);
        VdFragment vd = vd(main);
        vd.mytab.setCurrentTab(0);
        settle();
        MainConcernedFragment followed = vd.concernedFragment;
        // User 1 follows authors 2 and 3, whose four works make up the followed list.
        waitFor("the followed videos", () -> followed.records != null && followed.records.size() == 4);
        for (com.fenrazo.weibo.bean.VideoPlayBean.ResultBean.RecordsBean r : followed.records) {
            assertTrue(r.getAuthorId().equals("2") || r.getAuthorId().equals("3"));
        }
        RecyclerView list = followed.recyclerView;
        waitFor("the first card", () -> list.findViewHolderForAdapterPosition(0) != null);
        VdsItemAdapter.ItemHolder card = (VdsItemAdapter.ItemHolder) list.findViewHolderForAdapterPosition(0);
        String id = followed.records.get(0).getId();
        // The starting liked state decides which way the first tap toggles.
        boolean liked = backend.store().find("likes", "userId", "1", "belongId", id) != null;
        // like and unlike: the card's count stays the server's
        for (int i = 0; i < 2; i++) {
            // The holder is looked up again on each pass, so the tap reaches whichever holder is
            // bound to position 0 at that moment.
            tap(((VdsItemAdapter.ItemHolder) list.findViewHolderForAdapterPosition(0)).forwardButton);
            // Parsed as (i == 0) != liked, since == and != share precedence. If liked is true,
            // pass 0 expects no row and pass 1 expects the row back. Each time, the count shown
            // must equal likeNum in the store.
            boolean now = i == 0 != liked;
            waitFor("the like toggles", () -> (backend.store().find("likes", "userId", "1", "belongId", id) != null) == now
                    && likeNum(id).contentEquals(((VdsItemAdapter.ItemHolder) list.findViewHolderForAdapterPosition(0)).likeCountView.getText()));
        }
        tap(card.commentButton);
        // The card's comment button opens a dialog that has a collect image.
        assertNotNull(latestDialog().findViewById(R.id.image_collect));
        latestDialog().dismiss();

        // a user who follows nobody sees the empty state, whose button goes to the recommended feed
        backend.store().table("follows").removeIf(f -> "6".equals(f.get("userId").getAsString()));
        // User 6's follows rows were removed just above, so this user's followed feed loads empty.
        signIn("test-token-6", "6");
        MainActivity other = openMain(null);
        VdFragment vd6 = vd(other);
        vd6.mytab.setCurrentTab(0);
        MainConcernedFragment empty = vd6.concernedFragment;
        waitFor("the empty state", () -> empty.emptyLayout.getVisibility() == View.VISIBLE
                && empty.recyclerView.getVisibility() == View.GONE);
        tap(empty.vdButton);
        // The empty state's button switches the pager to item 1, the recommended feed.
        assertEquals(1, vd6.vp.getCurrentItem());
    }

    @Test
    public void miniCardsOpenForMembersAndAskOthersToPay() {
        // User 6 is not a member here, and the mini screen lists four videos.
        signIn("test-token-6", "6");
        MiniActivity mini = open(MiniActivity.class, null);
        RecyclerView videos = mini.videoFragment.mRecyc;
        waitFor("the mini videos", () -> videos.getAdapter().getItemCount() == 4);
        RecyclerView photos = mini.photoFragment.mRecyc;
        waitFor("the mini photos", () -> photos.getAdapter().getItemCount() > 0);
        // 103 is locked (requireFlag 1, author 4, not paid by user 6): the non-member is asked to pay
        int locked = position(mini.videoFragment.photoList, "103");
        // Work 103 is locked for user 6, so tapping its image opens a pay dialog instead of
        // starting a screen.
        tap(holder(videos, locked).itemView.findViewById(R.id.mImage_video));
        assertNotNull(latestDialog().findViewById(R.id.mBtn_pay));
        assertTrue(latestDialog().isShowing());
        // an open card goes to the video screen
        while (nextStarted() != null) { }
        // Started intents were drained just above, so nextStarted() returns the one this tap
        // starts, which carries id 101 as an extra.
        tap(holder(videos, position(mini.videoFragment.photoList, "101")).itemView.findViewById(R.id.mImage_video));
        Intent open = nextStarted();
        assertEquals(VideosActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("101", open.getStringExtra("id"));

        // a member opens the locked card
        signIn("test-token-2", "2");
        // isMember is stored as the string 1 before the mini screen opens; with it set, the same
        // locked card 103 starts the video screen.
        SPreferencesUtils.putPreference(RuntimeEnvironment.getApplication(), "isMember", "1");
        MiniActivity member = open(MiniActivity.class, null);
        RecyclerView list = member.videoFragment.mRecyc;
        waitFor("the mini videos", () -> list.getAdapter().getItemCount() == 4);
        tap(holder(list, position(member.videoFragment.photoList, "103")).itemView.findViewById(R.id.mImage_video));
        Intent opened = nextStarted();
        assertEquals(VideosActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("103", opened.getStringExtra("id"));
    }

    @Test
    public void commentDialogListsAddsAndCollects() {
        signIn("test-token-1", "1");
        MainActivity main = openMain(null);
        MainVideoFragment feed = vd(main).videoFragment;
        waitFor("the first page", () -> feed.items.size() == 10);
        tap(card(feed, 0).commentIcon);
        Dialog comments = latestDialog();
        RecyclerView list = comments.findViewById(R.id.mRecyc_pl);
        // Counts the store's comments on 101 whose rootId field is empty; the dialog's list must
        // show that many rows.
        int roots = backend.store().where("comments", "belongId", "101", "rootId", "").size();
        waitFor("the comments", () -> list.getAdapter().getItemCount() == roots);

        // collect
        tap(comments.findViewById(R.id.image_collect));
        waitFor("the collection", () -> backend.store().find("collections", "userId", "1", "belongId", "101") != null);

        // write a comment: the input popup sends it, the list reloads and the card's count follows
        tap(comments.findViewById(R.id.cl_bottom));
        // Tapping the bottom bar shows the input popup, which is then the latest popup window.
        View input = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(R.id.et_emotion_list_input)).setText("好看的日落");
        tap(input.findViewById(R.id.tv_emotion_list_send));
        waitFor("the comment", () -> backend.store().find("comments", "belongId", "101", "comment", "好看的日落") != null);
        // The list grows by exactly the one new row.
        waitFor("the reloaded list", () -> list.getAdapter().getItemCount() == roots + 1);
        // The card's count is compared with every comment on 101 in the store, whatever its
        // rootId.
        waitFor("the card's count", () -> String.valueOf(backend.store().where("comments", "belongId", "101").size()).contentEquals(card(feed, 0).commentCountView.getText()));
    }

    @Test
    public void guestIsAskedToLogInAndLongViewingNagsForVip() {
        // No sign-in happens first, so this part runs as a guest; appFirst is set to false before
        // the main screen opens.
        SPreferencesUtils.putPreference(RuntimeEnvironment.getApplication(), "appFirst", false);
        MainActivity guest = openMain(null);
        MainVideoFragment feed = vd(guest).videoFragment;
        waitFor("the first page", () -> feed.items.size() == 10);
        tap(card(feed, 0).likeIcon);
        PopupWindow login = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(login.isShowing());
        while (nextStarted() != null) { }
        tap(login.getContentView().findViewById(R.id.button_sure));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The likes table still holds its three fixture rows, so the guest's tap wrote nothing.
        assertEquals(3, backend.store().table("likes").size());

        // a signed-in non-member watches a clip: JiaoZi counts it playing (JZMediaExo reports rendering
        // start), its end is reported, and the server's "1" opens the VIP prompt
        backend.store().settings.addProperty("vipNagSeconds", 0);
        // vipNagSeconds was set to 0 in the server settings just above, before this user signs in.
        signIn("test-token-1", "1");
        MainActivity main = openMain(null);
        MainVideoFragment signed = vd(main).videoFragment;
        waitFor("the first page", () -> signed.items.size() == 10);
        // Captures the current dialog so the wait below can insist on a newer one.
        Dialog before = latestDialog();
        // A one-element array lets the anonymous listener record the playing callback, since a
        // captured local must be effectively final.
        boolean[] playing = {false};
        // The listener is set through a static method, so it covers whichever player plays next.
        MyVideoPlayers.setOnVideoListener(new OnMyListener() {
            @Override public void onStatePlaying() { playing[0] = true; }
            @Override public void onAutoCompletion() { }
            @Override public void onStatePause() { }
            @Override public void onError() { }
        });
        watch(card(signed, 0).videoPlayer, "101");
        assertTrue(playing[0]);
        // A new dialog with txt_name is the VIP prompt, and tapping txt_name starts
        // OpenVipActivity.
        waitFor("the VIP prompt", () -> latestDialog() != before && latestDialog().findViewById(R.id.txt_name) != null);
        while (nextStarted() != null) { }
        tap(latestDialog().findViewById(R.id.txt_name));
        assertEquals(OpenVipActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWatchedCardReportsItsOwnWork() {
        signIn("test-token-1", "1");
        MainActivity main = openMain(null);
        MainVideoFragment feed = vd(main).videoFragment;
        waitFor("the first page", () -> feed.items.size() == 10);
        // the next card is bound, then the first one shows again and plays to its end
        feed.mRecyclerView.scrollToPosition(1);
        settle();
        // Binding card 1 first means two holders exist before card 0 shows again. The check then
        // proves the play is reported for 101 and not for 102.
        card(feed, 1);
        feed.mRecyclerView.scrollToPosition(0);
        settle();
        watch(card(feed, 0).videoPlayer, "101");
        assertTrue(backend.store().find("plays", "worksId", "102") == null);
    }

    @Test
    public void aWatchedFollowedCardReportsItsOwnWork() {
        signIn("test-token-1", "1");
        VdFragment vd = vd(openMain(null));
        vd.mytab.setCurrentTab(0);
        settle();
        MainConcernedFragment followed = vd.concernedFragment;
        waitFor("the followed videos", () -> followed.records != null && followed.records.size() == 4);
        // the next card is bound, then the first one shows again and is played to its end
        holder(followed.recyclerView, 1);
        // Same case in the followed feed: row 1 is bound first, then row 0's play button is tapped
        // and its clip watched.
        VdsItemAdapter.ItemHolder first = (VdsItemAdapter.ItemHolder) holder(followed.recyclerView, 0);
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true;   // play on mobile data was allowed before
        tap(first.player.findViewById(R.id.ll_video_play));
        watch(first.player, followed.records.get(0).getId());
        assertTrue(backend.store().find("plays", "worksId", followed.records.get(1).getId()) == null);
    }

    /** Gives the card's player the surface a screen would and lets its clip play to the end, which is reported. */
    private void watch(Jzvd player, String worksId) {
        // Hands the texture view a new SurfaceTexture of 720 by 1280, as a screen would, so the
        // player can start rendering.
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        // The limit is 30 seconds of wall-clock time, while each pass advances the main looper by
        // 100 simulated milliseconds and settles.
        long end = System.currentTimeMillis() + 30_000;
        // The loop ends when a plays row for worksId appears, which is how the end of the clip
        // shows up in the store.
        while (backend.store().find("plays", "worksId", worksId) == null) {
            assertTrue("timed out waiting for the end of " + worksId, System.currentTimeMillis() < end);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            settle();
        }
    }

    private String likeNum(String worksId) {
        // likeNum is read as a string so it can be compared directly with a count view's text.
        return backend.store().find("works", "id", worksId).get("likeNum").getAsString();
    }

    /** A finger pulls the layout down from its top. */
    static void pull(View layout) {
        // Every event shares downTime t, and each move's event time is t plus its y.
        long t = SystemClock.uptimeMillis();
        // Down at (100, 100), then 30 moves from y 120 to 700 in steps of 20, then up at y 700 at
        // t + 800.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 100, 700, 0));
    }

    private static VdFragment vd(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Returns the first VdFragment found, and throws AssertionError to fail the test if
            // the activity has none.
            if (f instanceof VdFragment) return (VdFragment) f;
        }
        throw new AssertionError("no VdFragment");
    }

    private static VideoItemAdapter.ItemHolder card(MainVideoFragment feed, int position) {
        // Waits until the RecyclerView has bound a holder for the position, then casts it to the
        // feed's card holder.
        waitFor("card " + position, () -> feed.mRecyclerView.findViewHolderForAdapterPosition(position) != null);
        return (VideoItemAdapter.ItemHolder) feed.mRecyclerView.findViewHolderForAdapterPosition(position);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Scrolls first because findViewHolderForAdapterPosition returns null for rows that are
        // not laid out.
        list.scrollToPosition(position);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static int position(java.util.List<com.fenrazo.weibo.bean.MiniPhotoBean> list, String id) {
        // Matches on getBean().getId(), and a missing id fails the test with AssertionError.
        for (int i = 0; i < list.size(); i++) if (id.equals(list.get(i).getBean().getId())) return i;
        throw new AssertionError("no card " + id);
    }
}
