/*
 * Exercises the discover tab of MainActivity and the pages it leads to: the recommended feed, the
 * channel lists and a tag page. The helpers find the feed fragment inside the tab, lay
 * RecyclerView rows out at a fixed 720x1280 size so their child views can be tapped, and click
 * rows by the text they show; DetailTest reuses recommend, row and clickRow. Each check taps a
 * view and then reads the next started intent to see which page was requested and with which
 * extras, while likes and follows are also checked against the backend store.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.activity.find.ElementLikeActivity;
import com.fenrazo.weibo.activity.find.TagActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.fragment.find.ChannelFragment;
import com.fenrazo.weibo.fragment.find.ElementVideoFragment;
import com.fenrazo.weibo.activity.main.DynamicDetailActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.video.MiniActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.bean.DynamicItemBean;
import com.fenrazo.weibo.fragment.find.RecommendFragment;
import com.fenrazo.weibo.fragment.main.FindsFragment;

import org.junit.Test;

/** Discover (tab 1): the recommended dynamics, the channels and a tag page. */
public class DiscoverTest extends AppTest {

    /**
     * Opens MainActivity on tab 1, takes the FindsFragment among the attached fragments (the last
     * match if there are several) and returns its recommend fragment once the first page holds at
     * least one item.
     */
    static RecommendFragment recommend() {
        MainActivity main = openMain(new Intent().putExtra("showTab", 1));
        FindsFragment finds = null;
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindsFragment) finds = (FindsFragment) f;
        }
        RecommendFragment r = finds.recommendFragment;
        waitFor("the first page", () -> r.dynamicList.size() > 0);
        return r;
    }

    /** The row of list position i, laid out (scrolled into view). */
    static View row(RecyclerView list, int i) {
        // Scrolling and settling binds position i; the explicit measure and layout then give the
        // list a real size, since findViewHolderForAdapterPosition only returns a holder for a row
        // that is attached.
        list.scrollToPosition(i);
        settle();
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int indexOf(RecommendFragment r, String id) {
        for (int i = 0; i < r.dynamicList.size(); i++) if (id.equals(r.dynamicList.get(i).getId())) return i;
        return -1;
    }

    @Test
    public void recommendedDynamics() {
        signIn("test-token-1", "1");
        RecommendFragment r = recommend();
        // the home feed's mini-card switch puts the MINI剧 row ahead of the ten dynamics; the first page
        // may answer before the switch does, so the feed is pulled again once the switch is on
        VideoFeedTest.pull(r.refreshLayout);
        // 11 is the mini-card row at position 0 plus ten dynamics, which puts the first dynamic at
        // index 1.
        waitFor("the refreshed page", () -> r.dynamicList.size() == 11);
        tap(row(r.mRecycDynameic, 0).findViewById(R.id.iv_banner));
        assertEquals(MiniActivity.class.getName(), nextStarted().getComponent().getClassName());
        // first is the list's own bean for position 1, so the like flag and count the adapter
        // updates on it are visible through this reference.
        DynamicItemBean first = r.dynamicList.get(1);
        View v = row(r.mRecycDynameic, 1);
        assertTrue(visibleTexts(v).contains(first.getTitle()));

        // body -> detail page
        tap(v.findViewById(R.id.container_cont));
        Intent next = nextStarted();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getId(), next.getStringExtra("id"));
        // avatar -> author page, tag -> tag page
        tap(v.findViewById(R.id.mImage_head));
        assertEquals(PersonalActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(v.findViewById(R.id.tv_label));
        next = nextStarted();
        assertEquals(TagActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getLabelId(), next.getStringExtra("tagId"));

        // like: the server counts it, the row shows it
        int likes = first.likeNum;
        // likes is read before the tap so the label can be checked at likes + 1 and then back at
        // likes, e.g. 7 → 8 → 7.
        tap(v.findViewById(R.id.iv_like));
        waitFor("the like", () -> "1".equals(first.userLikeFlag));
        assertNotNull(backend.store().find("likes", "userId", "1", "belongId", first.getId()));
        // The row is fetched again through row() rather than reusing v, so the check reads the
        // view bound after the change.
        assertEquals(String.valueOf(likes + 1), ((android.widget.TextView) row(r.mRecycDynameic, 1).findViewById(R.id.tv_like_count)).getText().toString());
        // the second tap takes the like back
        tap(row(r.mRecycDynameic, 1).findViewById(R.id.iv_like));
        waitFor("the unlike", () -> "0".equals(first.userLikeFlag));
        assertNull(backend.store().find("likes", "userId", "1", "belongId", first.getId()));
        assertEquals(String.valueOf(likes), ((android.widget.TextView) row(r.mRecycDynameic, 1).findViewById(R.id.tv_like_count)).getText().toString());

        // follow the author
        String author = first.getBean().getAuthorId();
        tap(row(r.mRecycDynameic, 1).findViewById(R.id.btn_follow));
        // The follow is recognised by its success toast, which only follows the server's answer,
        // before the store row is checked.
        waitFor("the follow", () -> "关注成功".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertNotNull(backend.store().find("follows", "userId", "1", "authorId", author));
        // a follow reloads the feed from page 1
        waitFor("the reloaded feed", () -> r.dynamicList.size() == 11);

        // paging: scrolled to the end, page 2 arrives
        r.mRecycDynameic.smoothScrollToPosition(10);
        // smoothScrollToPosition advances only as the main looper runs, so the looper is moved on
        // in 100 ms steps, at most 50 of them (5 s of virtual time), stopping early once the list
        // grows past 11.
        for (int i = 0; i < 50 && r.dynamicList.size() == 11; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        waitFor("page 2", () -> r.dynamicList.size() > 11);
    }

    /** Clicks the row that shows this text (the nearest view with a click listener). */
    static void clickRow(View root, String text) {
        // Climbs from the view showing the text to the nearest ancestor with a click listener,
        // because rows and dialog entries put their listener on the container rather than on the
        // text view; fails the test if no view shows the text.
        View v = findText(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        tap(v);
    }

    @Test
    public void channelsAndChannelLists() {
        signIn("test-token-1", "1");
        MainActivity main = openMain(new Intent().putExtra("showTab", 1));
        ChannelFragment channels = null;
        // channelFragment is read off the FindsFragment found among the tab's fragments.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindsFragment) channels = ((FindsFragment) f).channelFragment;
        }
        // Copied into a local that is never reassigned so the lambda below can capture it.
        ChannelFragment c = channels;
        // Five channels in the seeded data; row 0 is 热门视频, whose header must request
        // ElementLikeActivity with liketype 2.
        waitFor("the channels", () -> c.channelList.size() == 5);
        View hot = row(c.mRecyc_like, 0);
        assertTrue(visibleTexts(hot).contains("热门视频"));
        tap(hot.findViewById(R.id.header_view));
        Intent next = nextStarted();
        assertEquals(ElementLikeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("liketype", 0));

        // Opened with the recorded intent so the page sees the same liketype extra.
        ElementLikeActivity list = open(ElementLikeActivity.class, next);
        ElementVideoFragment videos = list.videoFragment;
        waitFor("the channel's videos", () -> videos.photoList.size() == 10);
        assertEquals("101", videos.photoList.get(0).getId());
        // sort by likes: the server answers the most liked first
        tap(list.mText_more);
        clickRow(latestDialog().getWindow().getDecorView(), "喜欢人数");
        // Waiting on both the size and the first id ends the wait only once the re-sorted page has
        // replaced the old one, not on the old ten items.
        waitFor("the sorted list", () -> videos.photoList.size() == 10 && "110".equals(videos.photoList.get(0).getId()));
        assertEquals("喜欢人数", list.mText_more.getText().toString());
        // a visible item opens the video page; a locked one (108, another author's paid work) the pay dialog
        tap(row(videos.mRecyc, 0));
        assertEquals(VideosActivity.class.getName(), nextStarted().getComponent().getClassName());
        int locked = -1;
        // Keeps the index of the last entry with id 108; locked stays -1 if it is absent.
        for (int i = 0; i < videos.photoList.size(); i++) if ("108".equals(videos.photoList.get(i).getId())) locked = i;
        tap(row(videos.mRecyc, locked));
        assertNull(nextStarted());
        assertNotNull(latestDialog().findViewById(R.id.mBtn_pay));
        // the 日常动态 channel's more page lists its dynamics, which open the dynamic page
        ElementLikeActivity daily = open(ElementLikeActivity.class, new Intent().putExtra("uid", "c5").putExtra("categoryName", "日常动态"));
        // The 日常动态 channel lists dynamics, so its items are in photoFragment rather than in
        // videoFragment.
        waitFor("the channel's dynamics", () -> daily.photoFragment.items.size() == 10);
        tap(row(daily.photoFragment.mRecyc, 0));
        assertEquals(DynamicDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void tagPage() {
        signIn("test-token-1", "1");
        TagActivity tag = open(TagActivity.class, new Intent().putExtra("tagId", "301"));
        // The tag's name and its top record are waited for separately, so neither check runs on a
        // half-filled page.
        waitFor("the tag", () -> "旅行".contentEquals(tag.mText_tag.getText()));
        waitFor("its works", () -> tag.topRecord1 != null);
        // Tag 301 has 8 dynamics in the seeded data, shown as 8条动态.
        assertEquals("8条动态", tag.mText_count.getText().toString());
        tap(tag.ivTop1);
        Intent next = nextStarted();
        assertEquals(tag.topRecord1.getId(), next.getStringExtra("id"));
        // ivAdd only has to open a dialog here; nothing is sent.
        tap(tag.ivAdd);
        assertTrue(latestDialog().isShowing());
    }
}
