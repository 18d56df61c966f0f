/*
 * Drives the dynamic detail page and the photo detail page through their views, signed in as user
 * 1, and checks both the page's fields and the rows the test backend's store receives. The helpers
 * open each page with its id and table-name extras and return only after the first load has
 * landed, so each test starts from a filled screen. Comment text doubles as the lookup key in the
 * store's comments table, which is why every sent comment uses a distinct string. Tests that stop
 * the backend start it again on the same port before they end, so the backend field points at a
 * running server afterwards.
 */
package com.fenrazo.weibo;

import static com.fenrazo.weibo.DiscoverTest.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fenrazo.weibo.activity.find.PhotoDetailsTestActivity;
import com.fenrazo.weibo.activity.find.PictureActivity;
import com.fenrazo.weibo.fragment.find.RecommendFragment;
import com.fenrazo.weibo.activity.main.DynamicDetailActivity;
import com.fenrazo.weibo.utils.SPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;

import backend.Backend;
import backend.Store;

/** The dynamic and photo detail pages: comments, replies, likes, favourites, deleting and reporting. */
public class DetailTest extends AppTest {

    /** User 1 as the login screens store it (the pages tell own works and comments by the user name). */
    static void signInLin() {
        signIn("test-token-1", "1");
        // Without this preference the pages could not match user 1 to their own works and
        // comments, so the 删除 entries these tests tap would not be offered.
        SPreferencesUtils.putPreference(RuntimeEnvironment.getApplication(), "username", "13800000001");
    }

    static DynamicDetailActivity dynamic(String id) {
        // Returns only once both dynamicId and likeFlag are set, which the tests take as the
        // detail request having answered; callers then read the page's fields directly.
        DynamicDetailActivity a = open(DynamicDetailActivity.class,
                new Intent().putExtra("id", id).putExtra("tableName", "wb_dynamic"));
        waitFor("the dynamic", () -> a.dynamicId != null && a.likeFlag != null);
        return a;
    }

    static PopupWindow popup() {
        // The comment input opens as a popup window, so sendComment reads its views from the
        // newest popup Robolectric recorded for the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Types into the comment popup and sends. */
    static void sendComment(String text) {
        // Must run after something has opened the comment popup (the page's comment field or the
        // photo page's comment icon); otherwise the latest popup is another one or none.
        View p = popup().getContentView();
        ((EditText) p.findViewById(R.id.et_emotion_list_input)).setText(text);
        tap(p.findViewById(R.id.tv_emotion_list_send));
    }

    private JsonObject comment(String text) {
        // Exact-text lookup, so it stays null until the server has stored the comment and turns
        // null again after a deletion; the waits below rely on both.
        return backend.store().find("comments", "comment", text);
    }

    @Test
    public void dynamicDetailAndComments() {
        signInLin();
        DynamicDetailActivity a = dynamic("121");
        View root = a.getWindow().getDecorView();
        assertTrue(visibleTexts(root).contains("今天天气真好，出门走走"));
        waitFor("the comments", () -> a.commentList.size() > 0);
        // The message says the total counts replies as well as top-level comments, so it can
        // exceed what commentList holds.
        assertEquals("comments and replies", 3, a.commentTotal);

        // a comment, then a reply to another user's comment
        tap(a.mEdit_commet);
        sendComment("写得真好");
        waitFor("the comment", () -> comment("写得真好") != null);
        assertEquals("121", comment("写得真好").get("belongId").getAsString());
        waitFor("the list shows it", () -> findText(root, "写得真好") != null);
        // The test relies on the first listed comment being another user's, so its row menu offers
        // 回复 rather than 删除.
        String other = a.commentList.get(0).getComment();
        String otherId = a.commentList.get(0).getId();
        clickRow(root, other);
        clickRow(latestDialog().getWindow().getDecorView(), "回复");
        sendComment("同意");
        waitFor("the reply", () -> comment("同意") != null);
        // A reply stores the id of the comment it answers as parentId, so the stored reply must
        // point at the id read from the list.
        assertEquals(otherId, comment("同意").get("parentId").getAsString());

        // delete the own comment, once the reply's reload shows both: menu, confirm
        waitFor("the reloaded list", () -> a.commentTotal == 5 && findText(root, "写得真好") != null);
        clickRow(root, "写得真好");
        clickRow(latestDialog().getWindow().getDecorView(), "删除");
        // tv_yue is the confirm button of the dialog the 删除 entry opens.
        tap(latestDialog().findViewById(R.id.tv_yue));
        waitFor("the deletion", () -> comment("写得真好") == null);

        // follow the author, collect
        tap(a.btnAttention);
        // In the seeded data dynamic 121's author is user 4, so following creates a follows row
        // from 1 to 4.
        waitFor("the follow", () -> backend.store().find("follows", "userId", "1", "authorId", "4") != null);
        tap(a.mImage_collect);
        // Checked both in the store and on the page: collectionType only becomes "1" once the page
        // has handled the server's answer.
        waitFor("the favourite", () -> backend.store().find("collections", "userId", "1", "belongId", "121") != null
                && "1".equals(a.collectionType));
    }

    @Test
    public void commentPagesWithRepliesAllLoad() {
        signInLin();
        // Each round seeds a top-level comment by user 5 and one reply by user 4 whose parentId
        // and rootId are that comment's id, 20 of each.
        for (int i = 0; i < 20; i++) {
            JsonObject c = backend.store().insert("comments", Store.obj("belongId", "121", "tableName", "wb_dynamic",
                    "userId", "5", "comment", "评论" + i, "img", "", "parentId", "", "rootId", ""));
            backend.store().insert("comments", Store.obj("belongId", "121", "tableName", "wb_dynamic", "userId", "4",
                    "comment", "回复" + i, "img", "", "parentId", c.get("id").getAsString(), "rootId", c.get("id").getAsString()));
        }
        DynamicDetailActivity a = dynamic("121");
        // Pages hold 10 entries, so with 22 top-level comments the list grows 10, 20, 22; replies
        // do not add entries to commentList.
        waitFor("page 1", () -> a.commentList.size() == 10);
        // each scroll to the bottom loads the next page, until all 22 comments are shown
        for (int want : new int[] {20, 22}) {
            // Scrolling back to the top first makes each jump a real change of position, so the
            // scroll listener sees a move to the bottom every round; 1_000_000 is simply beyond
            // any content height.
            a.scroll.scrollTo(0, 0);
            a.scroll.scrollTo(0, 1_000_000);
            waitFor("the page up to " + want, () -> a.commentList.size() == want);
        }
    }

    @Test
    public void ownDynamicImagesAndDelete() {
        signInLin();
        DynamicDetailActivity a = dynamic("123");
        // Dynamic 123 is user 1's own and carries two images, so both cells must be attached
        // before the second one is tapped.
        waitFor("the images", () -> a.mRecycPhoto.getChildCount() == 2);
        tap(a.mRecycPhoto.getChildAt(1).findViewById(R.id.cover_image));
        Intent pictures = nextStarted();
        assertEquals(PictureActivity.class.getName(), pictures.getComponent().getClassName());
        // pageNo carries the tapped position, 1 here, and photoList all two URLs of the dynamic.
        assertEquals(1, pictures.getIntExtra("pageNo", -1));
        assertEquals(2, pictures.getStringArrayListExtra("photoList").size());

        // the more menu of an own work deletes it
        tap(a.findViewById(R.id.comment_rl));
        clickRow(latestDialog().getWindow().getDecorView(), "删除");
        // The page finishes itself once the server confirms, and only then is the works row 123
        // gone from the store.
        waitFor("the deletion", a::isFinishing);
        assertNull(backend.store().find("works", "id", "123"));
    }

    @Test
    public void reportADynamic() {
        signInLin();
        DynamicDetailActivity a = dynamic("121");
        tap(a.findViewById(R.id.comment_rl));
        clickRow(latestDialog().getWindow().getDecorView(), "举报");
        View report = latestDialog().getWindow().getDecorView();
        // no reason chosen: refused with the dialog's message
        tap(report.findViewById(R.id.btn_set));
        assertEquals("请选择举报理由", ShadowToast.getTextOfLatestToast());
        clickRow(report, "有害信息");
        tap(report.findViewById(R.id.btn_set));
        // Waiting for exactly one row means the reports table must start empty in this test's
        // backend.
        waitFor("the report", () -> backend.store().table("reports").size() == 1);
        JsonObject r = backend.store().table("reports").get(0);
        assertEquals("121", r.get("reportId").getAsString());
        assertEquals("有害信息", r.get("reportReason").getAsString());
        assertEquals("举报成功!", ShadowToast.getTextOfLatestToast());
    }

    /** The first view under root with this id, laid out in a list (null if none). */
    static View first(View root, int id) {
        // Depth-first and pre-order: a matching parent wins over its children, and children are
        // visited in index order, so with several matches the one earliest in the view tree is
        // returned.
        if (root.getId() == id) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = first(g.getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    static PhotoDetailsTestActivity photos(String id) {
        PhotoDetailsTestActivity a = open(PhotoDetailsTestActivity.class,
                new Intent().putExtra("id", id).putExtra("tableName", "wb_photo"));
        View root = a.getWindow().getDecorView();
        // Waits for any photo_image view in the tree, i.e. until the photo list has been bound,
        // rather than for a field of the activity.
        waitFor("the photos", () -> first(root, R.id.photo_image) != null);
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void photoSetAndPictures() throws Exception {
        signInLin();
        PhotoDetailsTestActivity a = photos("113");
        View root = a.getWindow().getDecorView();
        // a comment from the photo page
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) first(root, R.id.recycler_view);
        // Set 113 has three photos, so the action row with the comment icon sits at position 3 and
        // must be scrolled into view to be bound.
        list.scrollToPosition(3);
        waitFor("the action row", () -> first(root, R.id.comment_icon) != null);
        tap(first(root, R.id.comment_icon));
        sendComment("好看");
        waitFor("the comment", () -> comment("好看") != null);
        assertEquals("113", comment("好看").get("belongId").getAsString());

        // long press on a photo: the picture viewer, saving
        list.scrollToPosition(0);
        // Back to position 0 so a photo_image row is attached again; settle lets the layout pass
        // run before the long press.
        settle();
        first(root, R.id.photo_image).performLongClick();
        settle();
        Intent next = nextStarted();
        assertEquals(PictureActivity.class.getName(), next.getComponent().getClassName());
        // All three pictures of set 113 are handed to the viewer.
        assertEquals(3, next.getStringArrayListExtra("photoList").size());
        // Robolectric only records started activities, so the viewer is opened explicitly with the
        // recorded intent.
        PictureActivity pictures = open(PictureActivity.class, next);
        View photo = first(pictures.getWindow().getDecorView(), R.id.image_view);
        photo.performLongClick();
        settle();
        View save = latestDialog().getWindow().getDecorView();
        assertNotNull(findText(save, "保存图片"));
        // The dialog must first show 保存图片; text_del is the row tapped to save.
        tap(save.findViewById(R.id.text_del));
        // the picture is downloaded and saved whole in the media store: it decodes to the source's
        // size (native graphics as on a device; decoding files needs --add-opens java.base/java.io=ALL-UNNAMED)
        Bitmap source = BitmapFactory.decodeStream(new java.net.URL(pictures.photoList.get(0)).openStream());
        Uri album = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Polls the media store until it holds exactly one image that decodes to the source's
        // width and height; an IOException while opening it counts as not yet, so the wait simply
        // tries again.
        waitFor("the saved picture", () -> {
            try (android.database.Cursor c = pictures.getContentResolver().query(album, null, null, null, null)) {
                // A count other than 1 also fails, so a stray extra row makes this wait time out
                // instead of comparing the wrong picture.
                if (c == null || c.getCount() != 1 || !c.moveToFirst()) return false;
                Bitmap saved = BitmapFactory.decodeStream(pictures.getContentResolver().openInputStream(ContentUris.withAppendedId(album, c.getLong(c.getColumnIndexOrThrow("_id")))));
                return saved != null && saved.getWidth() == source.getWidth() && saved.getHeight() == source.getHeight();
            } catch (java.io.IOException e) {
                return false;
            }
        });
    }

    @Test
    public void photoPageThatCannotLoadClosesItsLoadingDialog() throws Exception {
        signInLin();
        backend.stop(); // the server is unreachable
        open(PhotoDetailsTestActivity.class, new Intent().putExtra("id", "113").putExtra("tableName", "wb_photo"));
        // The page must dismiss its loading dialog on the failed request; otherwise the latest
        // dialog would still be showing and the wait would time out.
        waitFor("the loading dialog closed", () -> !latestDialog().isShowing());
        // Started again on the same port the fixed photo URLs use, so the backend field is live
        // again.
        backend = Backend.start(8731);
    }

    @Test
    public void commentDeleteThatCannotReachTheServerClosesItsLoadingDialog() throws Exception {
        signInLin();
        // userId 1 makes this the signed-in user's own comment, so its menu offers 删除.
        backend.store().insert("comments", Store.obj("belongId", "121", "tableName", "wb_dynamic",
                "userId", "1", "comment", "马上删除", "img", "", "parentId", "", "rootId", ""));
        DynamicDetailActivity a = dynamic("121");
        View root = a.getWindow().getDecorView();
        waitFor("the list shows it", () -> findText(root, "马上删除") != null);
        clickRow(root, "马上删除");
        clickRow(latestDialog().getWindow().getDecorView(), "删除");
        // Stopped after the list has loaded and the menu has opened, so only the delete request
        // itself fails.
        backend.stop(); // the server is unreachable
        tap(latestDialog().findViewById(R.id.tv_yue));
        // The failure path must both dismiss plUtils' loading dialog and show 删除失败.
        waitFor("the loading dialog closed", () -> !a.plUtils.loadingDialog.isShowing());
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
        backend = Backend.start(8731);
    }

    @Test
    public void rulesEmptyCommentPrivateWorkLockedWork() {
        signInLin();
        // an empty comment is refused, nothing reaches the server
        DynamicDetailActivity a = dynamic("121");
        // Counted before sending, so an unchanged count proves the empty send stored nothing.
        int before = backend.store().table("comments").size();
        tap(a.mEdit_commet);
        sendComment("");
        assertEquals("请输入内容后再发送!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.store().table("comments").size());

        // a private work's pictures are not saved
        java.util.ArrayList<String> urls = new java.util.ArrayList<>();
        urls.add("http://localhost:8731/files/photo-114-1.jpg");
        // requireFlag 1 marks the picture as a private work's; the viewer's dialog must then say
        // 私密作品不可保存本地, and tapping its text_del row must not produce 保存成功.
        PictureActivity pictures = open(PictureActivity.class, new Intent().putExtra("requireFlag", 1).putStringArrayListExtra("photoList", urls));
        first(pictures.getWindow().getDecorView(), R.id.image_view).performLongClick();
        settle();
        View dialog = latestDialog().getWindow().getDecorView();
        assertNotNull(findText(dialog, "私密作品不可保存本地"));
        tap(dialog.findViewById(R.id.text_del));
        settle();
        assertTrue(!"保存成功".equals(ShadowToast.getTextOfLatestToast()));

        // another author's paid work (125) in the discover feed: the pay dialog, no detail page
        RecommendFragment r = DiscoverTest.recommend();
        int locked = -1;
        // Scans the whole loaded list for id 125, keeping the last match; locked stays -1 if the
        // id is absent.
        for (int i = 0; i < r.dynamicList.size(); i++) if ("125".equals(r.dynamicList.get(i).getId())) locked = i;
        // The item must arrive locked (visibleFlag false) for the tap below to exercise the paid
        // path.
        assertTrue(!r.dynamicList.get(locked).isVisibleFlag());
        tap(DiscoverTest.row(r.mRecycDynameic, locked).findViewById(R.id.container_cont));
        // No activity start plus a dialog holding mBtn_pay are the two signs the tap went to
        // payment rather than to the detail page.
        assertNull(nextStarted());
        assertNotNull(latestDialog().findViewById(R.id.mBtn_pay));
    }
}
