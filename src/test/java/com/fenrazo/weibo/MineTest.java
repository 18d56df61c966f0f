/*
 * Robolectric tests that drive the Mine tab, profile editing, the follow and fan lists, an
 * author's page, the message centre and the chat list against the in-process backend that AppTest
 * provides. Each test signs in or stays a guest, opens a screen, taps views, then uses waitFor
 * with a condition on the backend store or the UI. The private helpers find a hosted fragment, lay
 * out a RecyclerView so that a row's view exists, reach the newest popup window through
 * WindowManagerGlobal, and click a text in the latest dialog. Store objects read in assertions are
 * the live ones, so changes made by requests show in them directly.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.activity.chat.ChatSearchActivity;
import com.fenrazo.weibo.activity.login.LoginActivity;
import com.fenrazo.weibo.activity.main.AttentionActivity;
import com.fenrazo.weibo.activity.main.AttentionAuthorActivity;
import com.fenrazo.weibo.activity.main.FansActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.main.UpdateperActivity;
import com.fenrazo.weibo.activity.main.UpdatnameActivity;
import com.fenrazo.weibo.activity.message.MessageActivity;
import com.fenrazo.weibo.activity.setting.BjActivity;
import com.fenrazo.weibo.activity.video.PersonalActivity;
import com.fenrazo.weibo.fragment.main.ChatFragment;
import com.fenrazo.weibo.fragment.main.MainsFragment;
import com.fenrazo.weibo.fragment.second.Work4Fragment;
import com.fenrazo.weibo.fragment.second.Work5Fragment;
import com.fenrazo.weibo.fragment.second.WorkFragment;
import com.fenrazo.weibo.utils.SPreferencesUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import backend.Store;

/** The Mine tab, profile, people and messages. */
public class MineTest extends AppTest {

    /**
     * Returns the first top-level fragment of the given type in the activity's support fragment
     * manager, or null if there is none; child fragments nested inside other fragments are not
     * searched.
     */
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Shorthand for a row view in a WorkFragment's own recyclerview.
     */
    private static View rowView(WorkFragment f, int row, int id) {
        return rowView(f.recyclerview, row, id);
    }

    /** A view of a list row, the list laid out tall enough to hold its rows. */
    private static View rowView(RecyclerView rv, int row, int id) {
        // An exact 1080 px width and a height of at most 100000 px let the RecyclerView lay out
        // every row it holds, so findViewByPosition returns a view even for rows past the first
        // screen. A row that is still not laid out gives null, and a non-zero id then throws a
        // NullPointerException. An id of 0 returns the row itself, which the tests also use just
        // to force the layout.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        View item = rv.getLayoutManager().findViewByPosition(row);
        return id == 0 ? item : item.findViewById(id);
    }

    /** The root view of the window shown last (a popup window or dialog). */
    @SuppressWarnings("unchecked")
    private static View topWindow() throws Exception {
        // WindowManagerGlobal is a hidden class, so reflection reaches it. getWindowViews lists
        // the root views in the order their windows were added. A PopupWindow is not a Dialog, so
        // latestDialog cannot find it, but its root is the last entry here.
        Class<?> g = Class.forName("android.view.WindowManagerGlobal");
        Object global = g.getMethod("getInstance").invoke(null);
        List<View> views = (List<View>) g.getMethod("getWindowViews").invoke(global);
        return views.get(views.size() - 1);
    }

    /** Clicks a text in the latest dialog once it has been laid out (the row that listens, if not the text). */
    private static void dialogClick(String text) {
        // Settling first lets the dialog lay out its views before the text search.
        settle();
        View v = findText(latestDialog().getWindow().getDecorView(), text);
        // Once the text is found, the loop climbs to the nearest ancestor with a click listener,
        // because a label is often inside a clickable row. At the root it stops and clicks
        // whatever view it has reached.
        assertTrue("no view shows " + text, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /**
     * Opens MainActivity on the Mine tab and returns its MainsFragment, which the tests below read
     * and tap.
     */
    private static MainsFragment mineTab() {
        // past the first-run privacy dialog
        SPreferencesUtils.putPreference(RuntimeEnvironment.getApplication(), "appFirst", false);
        // The "showTab" extra of 2 is what makes MainsFragment the visible fragment, as the
        // assertion that follows checks.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("showTab", 2);
        MainActivity main = openMain(i);
        MainsFragment mine = fragment(main, MainsFragment.class);
        assertTrue(mine != null && mine.isVisible());
        return mine;
    }

    /**
     * Signed in as user 2, checks the profile header, the own-works menu (paid, then delete) and a
     * like from the list.
     */
    @Test
    public void mineTabShowsProfileAndWorks() {
        signIn("test-token-2", "2");
        MainsFragment mine = mineTab();
        waitFor("the profile", () -> "阿杰的镜头".contentEquals(mine.mUserName.getText()));
        assertEquals("WID：WB10002", mine.mText_id.getText().toString());
        assertEquals("♂·28·杭州", mine.mText_info.getText().toString());
        assertEquals(View.VISIBLE, mine.rl_vip_round.getVisibility());
        waitFor("own works", () -> mine.dynamicFragment != null && mine.dynamicFragment.records.size() > 0);
        WorkFragment own = mine.dynamicFragment;
        assertEquals("101", own.records.get(0).getId());
        // the member's own menu: set paid, then delete
        tap(rowView(own, 0, R.id.ivMenu));
        dialogClick("设为付费");
        // A requireFlag of 1 in the stored work is how the paid setting shows in the backend.
        waitFor("set paid", () -> backend.store().work("101").get("requireFlag").getAsInt() == 1);
        tap(rowView(own, 0, R.id.ivMenu));
        dialogClick("删除");
        // Both the store and the list must lose work 101; only then does row 0 hold the next work,
        // which the like below uses.
        waitFor("deleted", () -> backend.store().work("101") == null && !"101".equals(own.records.get(0).getId()));
        // a like from the list
        int before = own.records.get(0).getStar();
        tap(rowView(own, 0, R.id.ivZan));
        // The list's own star count goes up by one, so the row updates locally as well as in the
        // store.
        waitFor("liked", () -> own.records.get(0).getStar() == before + 1);
        assertTrue(backend.store().find("likes", "userId", "2", "belongId", own.records.get(0).getId()) != null);
    }

    /**
     * With the backend stopped, the delete request fails; the fragment must still close its
     * loading dialog and leave work 101 as the first row.
     */
    @Test
    public void deleteThatCannotReachTheServerClosesItsLoadingDialog() {
        signIn("test-token-2", "2");
        MainsFragment mine = mineTab();
        waitFor("own works", () -> mine.dynamicFragment != null && mine.dynamicFragment.records.size() > 0);
        WorkFragment own = mine.dynamicFragment;
        backend.stop();
        tap(rowView(own, 0, R.id.ivMenu));
        dialogClick("删除");
        // A non-null loadingDialog that is no longer showing proves that the dialog was opened and
        // then dismissed.
        waitFor("the loading dialog closes", () -> own.loadingDialog != null && !own.loadingDialog.isShowing());
        assertEquals("101", own.records.get(0).getId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as on a device: the camera shot is decoded from its file
    public void editProfile() throws Exception {
        signIn("test-token-1", "1");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // public folders under the external storage, as on a device (the FileProvider's external-path)
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        JsonObject me = backend.store().user("1");
        // Sex starts at "0" for this run; the picks below then show that 女 is saved as "2" and 男
        // as "1".
        me.addProperty("sex", "0");
        BjActivity bj = open(BjActivity.class, null);
        View root = bj.getWindow().getDecorView();
        waitFor("the profile", () -> findText(root, "林小夏") != null);
        // sex through OpenDialog: 未知 preselects 女, and choosing 女 is still saved
        tap(root.findViewById(R.id.mCl_sex));
        dialogClick("女");
        waitFor("sex 女 saved", () -> "2".equals(me.get("sex").getAsString()));
        tap(root.findViewById(R.id.mCl_sex));
        dialogClick("男");
        waitFor("sex saved", () -> "1".equals(me.get("sex").getAsString()));
        // birthday through TimeDialog
        tap(root.findViewById(R.id.mCl_age));
        settle();
        // The year picker is set to 1999 and confirmed, so the saved birthday starts with "1999-"
        // whatever day and month are kept.
        Dialog time = latestDialog();
        ((NumberPicker) time.findViewById(R.id.year_pv)).setValue(1999);
        time.findViewById(R.id.mBtnSure).performClick();
        waitFor("birthday saved", () -> me.get("birthday").getAsString().startsWith("1999-"));
        assertTrue(findText(root, me.get("birthday").getAsString()) != null);
        // avatar from the camera, through the FileProvider
        tap(root.findViewById(R.id.image_head));
        dialogClick("拍照");
        // The camera intent is only recorded here, not run: the test acts as the camera by writing
        // the shot file and then delivering the result.
        Intent camera = shadowOf(bj).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.fenrazo.weibo.fileprovider", out.getAuthority());
        // The shot goes into DCIM/fileImg.jpg under the public directory set above, where the app
        // reads it after RESULT_OK.
        File shot = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "fileImg.jpg");
        writePng(shot);
        // The result intent is empty because the picture travels through the file, not through the
        // intent's extras.
        shadowOf(bj).receiveResult(camera, Activity.RESULT_OK, new Intent());
        // The avatar field holds an upload path once the decoded picture has been sent and the
        // profile has been saved.
        waitFor("avatar uploaded and saved", () -> me.get("avatar").getAsString().contains("files/upload/"));
        // name and introduction screens
        tap(root.findViewById(R.id.mCl_nickname));
        // nextStarted only returns the intent, so the test then starts UpdatnameActivity itself
        // with it.
        Intent nameIntent = nextStarted();
        assertEquals("林小夏", nameIntent.getStringExtra("nickname"));
        UpdatnameActivity name = open(UpdatnameActivity.class, nameIntent);
        name.editName.setText("夏天");
        tap(name.findViewById(R.id.btn_down));
        // The screen finishes only after the save, so both conditions are waited for together.
        waitFor("name saved", () -> name.isFinishing() && "夏天".equals(me.get("name").getAsString()));
        tap(root.findViewById(R.id.mCl_info));
        UpdateperActivity intro = open(UpdateperActivity.class, nextStarted());
        ((EditText) intro.findViewById(R.id.edit_input)).setText("新的简介");
        tap(intro.findViewById(R.id.btn_down));
        waitFor("intro saved", () -> intro.isFinishing() && "新的简介".equals(me.get("briefIntroduction").getAsString()));
    }

    /**
     * Writes an 8x8 blank ARGB bitmap as PNG; the quality of 100 is ignored by PNG, and the
     * BitmapFactory decoders go by the content, not the .jpg name.
     */
    private static void writePng(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
    }

    /**
     * Signed in as user 1, covers the following list, its search, unfollowing, the fan list and
     * the subscribed-authors screen.
     */
    @Test
    public void followListsSearchAndUnfollow() throws Exception {
        signIn("test-token-1", "1");
        AttentionActivity following = open(AttentionActivity.class, null);
        View root = following.getWindow().getDecorView();
        RecyclerView list = root.findViewById(R.id.recyc_guan);
        waitFor("the followed authors", () -> list.getAdapter().getItemCount() == 2);
        // Two followed authors show different button texts, one followed back and one not.
        assertTrue("2 follows back, 3 does not", findText(root, "互相关注") != null && findText(root, "已关注") != null);
        // search by name
        ((EditText) root.findViewById(R.id.edit)).setText("山野");
        // Typing in the search box filters the list to the single matching author.
        waitFor("the search", () -> list.getAdapter().getItemCount() == 1 && findText(root, "山野摄影师") != null);
        // row -> author page; follow button -> unfollow popup -> confirm
        tap(rowView(list, 0, R.id.cl_icon));
        assertEquals("3", nextStarted().getStringExtra("authorId"));
        tap(rowView(list, 0, R.id.btn_follow));
        // The unfollow confirmation is a popup window, so topWindow reaches it.
        tap(topWindow().findViewById(R.id.confirm_unfollow));
        waitFor("unfollowed", () -> backend.store().find("follows", "userId", "1", "authorId", "3") == null);
        // fans: user 5 follows user 1 and is followed back from the list
        FansActivity fans = open(FansActivity.class, null);
        RecyclerView fansList = fans.findViewById(R.id.recyc);
        waitFor("the fans", () -> fansList.getAdapter().getItemCount() == 2);
        // The fan rows may come in either order, so row is chosen as the one showing 城市漫步者, and 1
        // - row is the other fan.
        int row = "城市漫步者".contentEquals(((TextView) rowView(fansList, 0, R.id.sortName)).getText()) ? 0 : 1;
        // user 2 is followed back: 互相关注 -> RelieveDialog -> 取消关注 unfollows, the list reloads
        tap(rowView(fansList, 1 - row, R.id.btn_follow));
        tap(latestDialog().findViewById(R.id.tv_yue));
        // After unfollowing, the list reloads: it keeps both fans, but none shows 互相关注 any longer.
        waitFor("user 2 unfollowed", () -> backend.store().find("follows", "userId", "1", "authorId", "2") == null && findText(fansList, "互相关注") == null
                && fansList.getAdapter().getItemCount() == 2);
        // The remaining fan, not followed back, offers 回粉, and tapping it adds the follow of
        // author 5.
        assertEquals("回粉", ((TextView) rowView(fansList, row, R.id.btn_follow)).getText().toString());
        tap(rowView(fansList, row, R.id.btn_follow));
        waitFor("followed back", () -> backend.store().find("follows", "userId", "1", "authorId", "5") != null);
        // subscribed authors (type 1)
        tap(root.findViewById(R.id.cl_top));
        Intent subscribed = nextStarted();
        assertEquals(AttentionAuthorActivity.class.getName(), subscribed.getComponent().getClassName());
        // The payment is stored before the screen opens, so its first load lists author 4 as
        // subscribed.
        backend.store().insert("payments", json("userId", "1", "kind", "author", "belongId", "4", "money", 5));
        AttentionAuthorActivity authors = open(AttentionAuthorActivity.class, subscribed);
        waitFor("the subscribed author", () -> findText(authors.getWindow().getDecorView(), "小鹿视频") != null);
    }

    /**
     * Builds a JsonObject through Store.obj from alternating keys and values.
     */
    private static JsonObject json(Object... kv) {
        return Store.obj(kv);
    }

    /**
     * Covers an author's page: following, unfollowing, a paid subscription, blacklisting and the
     * menu of one's own page.
     */
    @Test
    public void authorPageFollowSubscribeBlacklist() throws Exception {
        signIn("test-token-1", "1");
        backend.store().user("4").addProperty("address", "四川·");
        PersonalActivity page = open(PersonalActivity.class, new Intent().putExtra("authorId", "4"));
        View root = page.getWindow().getDecorView();
        waitFor("the profile", () -> findText(root, "小鹿视频") != null);
        Work4Fragment posts = fragment(page, Work4Fragment.class);
        Work5Fragment album = fragment(page, Work5Fragment.class);
        // Both tabs of the page, posts and album, must load records before the buttons are tested.
        waitFor("posts and album", () -> posts.records.size() > 0 && album.records.size() > 0);
        // follow, then unfollow
        tap(root.findViewById(R.id.btn_attention));
        waitFor("followed", () -> backend.store().find("follows", "userId", "1", "authorId", "4") != null);
        // The store change and the button text are waited for separately, since the text changes
        // after the reply is handled.
        waitFor("the button updated", () -> findText(root, "已关注") != null);
        tap(root.findViewById(R.id.btn_attention));
        waitFor("unfollowed", () -> backend.store().find("follows", "userId", "1", "authorId", "4") == null
                && findText(root, "已关注") == null);
        // subscribe through PayDialog, paid from the balance
        tap(root.findViewById(R.id.text_subscribe));
        settle();
        // PayDialog shows a price of 50 for this author before paying.
        waitFor("the price", () -> "50".contentEquals(((TextView) latestDialog().findViewById(R.id.mText_money2)).getText()));
        tap(latestDialog().findViewById(R.id.mBtn_pay));
        waitFor("subscribed", () -> backend.store().find("payments", "userId", "1", "kind", "author", "belongId", "4") != null
                && root.findViewById(R.id.text_subscribe).getVisibility() != View.VISIBLE);
        // Paying the 50 from the balance leaves user 1 with 150 wb.
        assertEquals(150, backend.store().user("1").get("wb").getAsInt());
        // menu: blacklist
        tap(root.findViewById(R.id.menu));
        dialogClick("拉黑");
        waitFor("blacklisted", () -> backend.store().find("blacklist", "userId", "1", "authorId", "4") != null);
        // one's own page (known by the wbid that the Mine tab stores): own menu -> edit profile
        SPreferencesUtils.putPreference(page, "wbid", "WB10001");
        // With wbid WB10001 stored, author 1's page counts as one's own, and its menu offers
        // profile editing.
        PersonalActivity own = open(PersonalActivity.class, new Intent().putExtra("authorId", "1"));
        waitFor("own profile", () -> findText(own.getWindow().getDecorView(), "林小夏") != null);
        tap(own.findViewById(R.id.menu));
        dialogClick("编辑个人资料");
        assertEquals(BjActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void messageCentreFromTheRedDot() {
        signIn("test-token-1", "1");
        MainsFragment mine = mineTab();
        waitFor("the red dot", () -> mine.point.getVisibility() == View.VISIBLE);
        tap(mine.message);
        Intent next = nextStarted();
        assertEquals(MessageActivity.class.getName(), next.getComponent().getClassName());
        MessageActivity messages = open(MessageActivity.class, next);
        RecyclerView list = messages.findViewById(R.id.recycle);
        waitFor("the messages", () -> list.getAdapter().getItemCount() == 3);
        View root = messages.getWindow().getDecorView();
        // Lays out the list so that row 2 exists before findText searches the window.
        rowView(list, 2, 0);
        assertTrue(findText(root, "欢迎加入") != null && findText(root, "关注了你") != null && findText(root, "互相关注") != null);
        // a follow message opens the follower's page
        tap(rowView(list, 2, R.id.rela));
        assertEquals("2", nextStarted().getStringExtra("authorId"));
        // read now: the dot goes when the tab shows again
        mine.onResume();
        waitFor("no red dot", () -> mine.point.getVisibility() == View.GONE);
    }

    /**
     * ChatFragment is attached to a plain FragmentActivity without signing in; its list and the
     * search screen are checked.
     */
    @Test
    public void chatListAndSearchOpen() {
        // ChatFragment has no host in the app: a plain FragmentActivity holds it
        FragmentActivity host = open(FragmentActivity.class, null);
        ChatFragment chat = new ChatFragment();
        // commitNow attaches the fragment synchronously, so its views exist after the settle.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, chat).commitNow();
        settle();
        // Thirteen rows show with no sign-in and no backend data involved.
        assertEquals(13, chat.mRecyc.getAdapter().getItemCount());
        rowView(chat.mRecyc, 0, 0);
        assertTrue(findText(chat.getView(), "9  Hi How are you?") != null);
        // a guest's tap asks for login
        tap(chat.getView().findViewById(R.id.iv_search));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        ChatSearchActivity search = open(ChatSearchActivity.class, null);
        // The search screen opened directly starts with an empty list.
        assertEquals(0, search.mRecyc.getAdapter().getItemCount());
    }

    /**
     * Guest flows that lead to login, and the refusal of an empty name or introduction.
     */
    @Test
    public void guestsAreAskedToLogInAndEmptyTextIsRefused() throws Exception {
        // a guest's Mine tab: placeholders, no request, every click -> login
        MainsFragment mine = mineTab();
        assertEquals("游客登录", mine.mUserName.getText().toString());
        assertEquals(View.GONE, mine.point.getVisibility());
        // Each of these four views, tapped by a guest, starts LoginActivity.
        for (View v : new View[]{mine.mBtn, mine.iv1, mine.message, mine.mText_fans}) {
            tap(v);
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        // a guest on an author's page: follow asks for login through the popup
        PersonalActivity page = open(PersonalActivity.class, new Intent().putExtra("authorId", "2"));
        tap(page.findViewById(R.id.btn_attention));
        // The popup's confirm button leads to login, and the stored follows of author 2 stay at
        // three, so no follow was sent.
        tap(topWindow().findViewById(R.id.button_sure));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(backend.store().where("follows", "authorId", "2").size() == 3);

        // an empty name or introduction is refused with the code's message, nothing is sent
        signIn("test-token-1", "1");
        UpdatnameActivity name = open(UpdatnameActivity.class, new Intent().putExtra("nickname", "林小夏"));
        // The name box is cleared on purpose, and the introduction screen below opens with no
        // extras.
        name.editName.setText("");
        tap(name.findViewById(R.id.btn_down));
        assertEquals("请先输入", ShadowToast.getTextOfLatestToast());
        assertTrue(!name.isFinishing());
        UpdateperActivity intro = open(UpdateperActivity.class, new Intent());
        tap(intro.findViewById(R.id.btn_down));
        assertEquals("请先输入", ShadowToast.getTextOfLatestToast());
        // Both stored fields keep their values, so neither refused screen sent a request.
        assertEquals("林小夏", backend.store().user("1").get("name").getAsString());
        assertEquals("喜欢拍照和旅行，记录生活的美好", backend.store().user("1").get("briefIntroduction").getAsString());
    }
}
