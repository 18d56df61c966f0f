/*
 * Drives the video detail screen and its related pages against the test backend. Each test signs
 * in through DetailTest, opens a work by id and taps views, then checks both the on-screen text
 * and the rows in the backend store. video() opens a work and returns only once its fragment's
 * title view and adapter are set. The tests cover playback with follow and comments, related
 * items, like counts on video and photo pages, favourites, the share menu, and the paid, private,
 * own-work and guest cases.
 */
package com.fenrazo.weibo;

import static com.fenrazo.weibo.DetailTest.first;
import static com.fenrazo.weibo.DetailTest.popup;
import static com.fenrazo.weibo.DiscoverTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.activity.find.PhotoDetailsTestActivity;
import com.fenrazo.weibo.activity.find.VideosActivity;
import com.fenrazo.weibo.activity.setting.CollectionActivity;
import com.fenrazo.weibo.fragment.find.VideoListFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import backend.Backend;

/** The video detail page, likes on detail pages, favourites, share. */
public class VideoDetailTest extends AppTest {

    /**
     * Without the wait, callers that read mText_title or the adapter right after opening could get
     * null.
     */
    static VideosActivity video(String id) {
        VideosActivity a = open(VideosActivity.class,
                new Intent().putExtra("id", id).putExtra("tableName", "wb_video"));
        waitFor("the video", () -> a.videoListFragment.mText_title != null && a.videoListFragment.adapter != null);
        return a;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void videoDetail() {
        DetailTest.signInLin();
        VideosActivity a = video("101");
        View root = a.getWindow().getDecorView();
        // containsAll passes only when the title, the author, a comment tab count of three, an
        // existing comment and a related title are all visible at the same time.
        waitFor("the page", () -> visibleTexts(root).containsAll(Arrays.asList("海边的日落", "阿杰的镜头", "评论（3）", "拍得真棒", "雨天的咖啡馆")));
        assertEquals("http://localhost:8731/files/video-101.mp4", a.videoUrl);
        assertTrue(a.mVideoPlayer.isPlaying());

        // unfollow and follow the author
        VideoListFragment f = a.videoListFragment;
        // User 1 already follows author 2, so the first tap unfollows and deletes the follows row,
        // and the second tap restores it.
        tap(f.mText_attention);
        waitFor("the unfollow", () -> "关注".equals(text(f.mText_attention)));
        assertNull(backend.store().find("follows", "userId", "1", "authorId", "2"));
        tap(f.mText_attention);
        waitFor("the follow", () -> "已关注".equals(text(f.mText_attention)));
        assertNotNull(backend.store().find("follows", "userId", "1", "authorId", "2"));

        // a comment from the comment tab
        tap(a.videoCommentFragment.getView().findViewById(R.id.comment));
        DetailTest.sendComment("日落真美");
        waitFor("the comment", () -> backend.store().find("comments", "comment", "日落真美") != null);
        // belongId links the new comment to the open work, 101, and the tab count then rises from
        // three to four.
        assertEquals("101", backend.store().find("comments", "comment", "日落真美").get("belongId").getAsString());
        waitFor("the list and tab show it", () -> findText(root, "日落真美") != null && findText(root, "评论（4）") != null);

        // a related video opens in the same page, with its own comments
        int i = 0;
        while (!"106".equals(f.itemList.get(i).getId())) i++;
        // The unbounded loop above finds 106 in itemList and throws IndexOutOfBoundsException if
        // it is absent. Its index is used as the row position, so the list and the adapter must be
        // in the same order.
        tap(row(f.mRecyc, i).findViewById(R.id.clayout_item));
        // The same activity and fragment stay open: videoUrl, the title and the comment tab all
        // switch to work 106, which has no comments.
        waitFor("the related video", () -> a.videoUrl.endsWith("video-106.mp4") && a.videoListFragment.mText_title != null
                && "雨天的咖啡馆".equals(text(a.videoListFragment.mText_title)) && findText(root, "评论（0）") != null);
        settle();
        // After settling, 101's comment must be gone, which proves the comment list was reloaded
        // for 106 rather than kept.
        assertNull(findText(root, "拍得真棒"));
        assertTrue(a.mVideoPlayer.isPlaying());
    }

    @Test
    public void videoPageThatCannotLoadClosesItsLoadingDialog() throws Exception {
        DetailTest.signInLin();
        // With the server stopped the page load fails, and the test passes only if that failure
        // path dismisses progressDialog.
        backend.stop(); // the server is unreachable
        VideosActivity a = open(VideosActivity.class, new Intent().putExtra("id", "101").putExtra("tableName", "wb_video"));
        waitFor("the loading dialog closed", () -> !a.progressDialog.isShowing());
        // Reassigns the shared backend field with a fresh server, so later tests have one running.
        backend = Backend.start(8731);
    }

    @Test
    public void likeAndUnlikeOnDetailPages() {
        DetailTest.signInLin();
        // the video page: 101 is liked by user 1 (30 likes)
        VideoListFragment f = video("101").videoListFragment;
        // Work 101 starts at 30 likes and is liked by user 1, so the first tap lowers the count to
        // 29 and removes the likes row.
        assertEquals("30", text(f.mText_zan));
        tap(f.ivZan);
        waitFor("the unlike", () -> "29".equals(text(f.mText_zan)));
        assertNull(backend.store().find("likes", "userId", "1", "belongId", "101"));
        tap(f.ivZan);
        waitFor("the like", () -> "30".equals(text(f.mText_zan)));
        assertNotNull(backend.store().find("likes", "userId", "1", "belongId", "101"));

        // the photo page: 113 is not liked (30 likes)
        PhotoDetailsTestActivity p = DetailTest.photos("113");
        View root = p.getWindow().getDecorView();
        ((RecyclerView) first(root, R.id.recycler_view)).scrollToPosition(3);
        // The list was scrolled to position 3 first, and the wait lets that row bind before its
        // icon is looked up.
        waitFor("the like row", () -> first(root, R.id.zan_icon) != null);
        // count is looked up once, so the waits below rely on this same TextView being updated in
        // place.
        TextView count = (TextView) first(root, R.id.zan_count_text);
        assertEquals("30", text(count));
        // Photo 113 is not liked yet, so the order is reversed: the first tap raises 30 to 31 and
        // adds a row, and the second tap undoes it.
        tap(first(root, R.id.zan_icon));
        waitFor("the like", () -> "31".equals(text(count)));
        assertNotNull(backend.store().find("likes", "userId", "1", "belongId", "113"));
        tap(first(root, R.id.zan_icon));
        waitFor("the unlike", () -> "30".equals(text(count)));
        assertNull(backend.store().find("likes", "userId", "1", "belongId", "113"));
    }

    @Test
    public void favourites() {
        DetailTest.signInLin();
        // collect 101 on its page
        VideoListFragment f = video("101").videoListFragment;
        assertEquals("收藏", text(f.mText_collect));
        tap(f.ivCollect);
        waitFor("the favourite", () -> "已收藏".equals(text(f.mText_collect)));
        assertNotNull(backend.store().find("collections", "userId", "1", "belongId", "101"));

        // my favourites: videos and photos
        CollectionActivity c = open(CollectionActivity.class, null);
        // The expected video count includes 101, collected just above.
        waitFor("both lists", () -> c.videoFragment.photoList.size() == 3 && c.photoFragment.items.size() == 2);
        int i = 0;
        while (!"101".equals(c.videoFragment.photoList.get(i).getId())) i++;

        // remove a video and a photo: long press, confirm
        row(c.videoFragment.mRecyc, i).performLongClick();
        // settle lets the confirm dialog from the long press appear before latestDialog() is asked
        // for its tv_yue view.
        settle();
        tap(latestDialog().findViewById(R.id.tv_yue));
        waitFor("the video removed", () -> backend.store().find("collections", "userId", "1", "belongId", "101") == null);
        // the removal reloads both lists
        waitFor("the lists reloaded", () -> c.videoFragment.photoList.size() == 2 && c.photoFragment.items.size() == 2);
        // The id is read before removal because row 0 will hold another photo once the list
        // reloads.
        String photo = c.photoFragment.items.get(0).getId();
        row(c.photoFragment.mRecyc, 0).performLongClick();
        settle();
        tap(latestDialog().findViewById(R.id.tv_yue));
        waitFor("the photo removed", () -> backend.store().find("collections", "userId", "1", "belongId", photo) == null);
        waitFor("the list reloaded", () -> c.photoFragment.items.size() == 1);
    }

    @Test
    public void shareMenuCopyLinkAndCard() throws Exception {
        DetailTest.signInLin();
        VideosActivity a = video("101");
        VideoListFragment f = a.videoListFragment;
        waitFor("the share card", () -> f.shareCard != null);

        // copy the link
        tap(a.findViewById(R.id.iv_share));
        assertTrue(popup().isShowing());
        // Opening the menu pauses the player but leaves it visible.
        assertTrue(a.mVideoPlayer.getVisibility() == View.VISIBLE && !a.mVideoPlayer.isPlaying());
        tap(popup().getContentView().findViewById(R.id.imgCopy));
        assertEquals("复制成功!", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly shareUrl, which is then fetched over HTTP and must
        // return a page that names the work.
        assertEquals(f.shareUrl, cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(f.shareUrl.length() > 0);
        String page = new String(new java.net.URL(f.shareUrl).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("海边的日落"));

        // WeChat is not installed: the menu says so and stays open
        tap(a.findViewById(R.id.iv_share));
        tap(popup().getContentView().findViewById(R.id.imgFriend));
        // With no messaging client installed on the test device, the friend option only shows a
        // toast, and the popup stays up.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertTrue(popup().isShowing());

        // the share card
        tap(popup().getContentView().findViewById(R.id.imgCard));
        // popup() is read again after the tap, so card is the content of whichever popup is
        // newest, and that popup must still be showing.
        View card = popup().getContentView();
        assertTrue(popup().isShowing());
        assertEquals("海边的日落", text(card.findViewById(R.id.txt_name)));
        assertEquals("阿杰的镜头", text(card.findViewById(R.id.txt_author)));
        assertEquals("视频详情", text(card.findViewById(R.id.txt_num)));
        tap(card.findViewById(R.id.txt_close));
        assertTrue(!popup().isShowing());
    }

    @Test
    public void rulesLockedRelatedPrivateShareGuestOwnDelete() {
        DetailTest.signInLin();
        // another author's paid work among the related items: the pay dialog, the page stays
        VideosActivity a = video("102");
        VideoListFragment f = a.videoListFragment;
        int i = 0;
        while (!"125".equals(f.itemList.get(i).getId())) i++;
        // Related item 125 has isVisibleFlag false; tapping it must open the pay dialog while
        // videoUrl stays on 102.
        assertTrue(!f.itemList.get(i).isVisibleFlag());
        tap(row(f.mRecyc, i).findViewById(R.id.clayout_item));
        assertNotNull(latestDialog().findViewById(R.id.mBtn_pay));
        settle();
        assertTrue(a.videoUrl.endsWith("video-102.mp4"));

        // a private work is not shared
        VideosActivity p = video("103");
        tap(p.findViewById(R.id.iv_share));
        // Work 103 is private, so the share icon raises a dialog with the refusal text instead of
        // the share popup. popup() may be null because no popup was shown earlier in this test.
        assertNotNull(findText(latestDialog().getWindow().getDecorView(), "私密作品无法分享"));
        assertTrue(popup() == null || !popup().isShowing());

        // an own video is deleted from the more menu
        VideosActivity own = video("105");
        tap(own.menu);
        // Work 105 belongs to user 1; choosing the delete row in the more menu finishes the
        // activity and removes the works row.
        DiscoverTest.clickRow(latestDialog().getWindow().getDecorView(), "删除");
        waitFor("the deletion", own::isFinishing);
        assertNull(backend.store().find("works", "id", "105"));

        // a guest's like asks to log in and reaches no server
        signIn("", "");
        // The empty token and id passed just above make this a guest session.
        VideoListFragment g = video("101").videoListFragment;
        tap(g.ivZan);
        // The guest sees a login popup, and both the count on screen and likeNum in the store stay
        // at 30, so no like took effect.
        assertNotNull(popup().getContentView().findViewById(R.id.button_sure));
        assertEquals("30", text(g.mText_zan));
        assertEquals(30, backend.store().find("works", "id", "101").get("likeNum").getAsInt());
    }
}
