/*
 * Runs the newer publishing flows against the test backend and Robolectric shadows, moving from
 * screen to screen by reading the next started intent and opening its target activity with it. A
 * fake device gallery backs the picker: media() registers an in-memory content provider under the
 * MediaStore authority and grants storage reading, and gallery() and galleryVideo() write real
 * files and insert their rows through the content resolver, so the picker's queries find them.
 * Because intents queue up, nextStartedClear() drains the older ones before any step whose next
 * intent is checked. Every tap goes through click(), which settles the looper so that posted work
 * has run before the next assertion.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.activity.find.ImgSelActivity;
import com.fenrazo.weibo.activity.find.PublishDynamicPlusActivity;
import com.fenrazo.weibo.activity.find.SelectCityActivity;
import com.fenrazo.weibo.activity.find.TagActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.activity.main.OpenVipActivity;
import com.fenrazo.weibo.fragment.main.FindsFragment;
import com.fenrazo.weibo.utils.PopupWindowUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Store;

/**
 * Publishing a dynamic (type dialog, media picker over the device's gallery, publisher with
 * uploads, label, city and VIP switch), the city picker, and the publisher's refusals.
 */
public class PublishTest extends AppTest {

    @Test
    public void publishPhotosFromFindTab() throws Exception {
        signIn("test-token-1", "1");
        // The pictures must exist before the picker queries the provider; three here give the grid
        // four cells below, the camera cell plus one per picture.
        gallery(3);
        MainActivity main = openMain(null);
        FindsFragment finds = null;
        // Keeps the last FindsFragment the activity's manager holds; the assertion below fails the
        // test if there is none.
        for (Object f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindsFragment) finds = (FindsFragment) f;
        }
        assertNotNull(finds);
        click(main.findViewById(R.id.linear_2));
        View findTab = finds.getView();
        // Drops the intents started while the main screen opened, so the nextStarted() after the
        // type choice returns the picker's intent.
        nextStartedClear();
        click(finds.ivAddFind);
        Dialog types = latestDialog();
        View sheet = types.getWindow().getDecorView();
        waitFor("types from the server", () -> findText(sheet, "发视频") != null);
        // Picking the photo type shows its child categories in the same sheet rather than a new
        // dialog, which is why the same sheet is searched again.
        clickRow(sheet, "发图集");
        assertNotNull("the photo type opens its children", findText(sheet, "选择图集分类"));
        clickRow(sheet, "风景");
        // The chosen category's uid is kept in the static MyConstants.typeUid; the same "c4" is
        // later expected as the published work's channel.
        assertEquals("c4", MyConstants.typeUid);

        Intent pick = nextStarted();
        assertEquals(ImgSelActivity.class.getName(), pick.getComponent().getClassName());
        ImgSelActivity picker = open(ImgSelActivity.class, pick);
        RecyclerView grid = picker.findViewById(R.id.rvImageList);
        // Four children: the camera cell first, then the three gallery pictures.
        waitFor("the gallery", () -> grid.getChildCount() == 4);
        // the first cell is the camera; pick two pictures
        click(grid.getChildAt(1));
        click(grid.getChildAt(2));
        // The button counts the picks against the picker's limit, two of nine here.
        assertEquals("确定(2/9)", picker.btnConfirm.getText().toString());
        click(picker.btnConfirm);
        Intent toPublish = nextStarted();
        assertEquals(PublishDynamicPlusActivity.class.getName(), toPublish.getComponent().getClassName());
        assertEquals("photo", toPublish.getStringExtra("selType"));

        PublishDynamicPlusActivity publisher = open(PublishDynamicPlusActivity.class, toPublish);
        // The images field becomes non-empty once the uploads answer; it is a comma-joined list
        // with one url per picture, which is also stored verbatim as the work's img.
        waitFor("both uploads", () -> !publisher.images.isEmpty());
        assertEquals(2, publisher.images.split(",").length);
        assertEquals(2, backend.store().table("uploads").size());

        // label search: the popup lists the server's labels; once paged to its end and closed, it opens
        // again on the first page, where one is picked
        for (int i = 1; i <= 10; i++) backend.store().insert("labels", Store.obj("label", "标签" + i, "pageView", 0));
        click(publisher.findViewById(R.id.tag_layout));
        View paged = PopupWindowUtils.getInstance().popupWindow.getContentView();
        waitFor("the first page", () -> PopupWindowUtils.getInstance().records.size() == 10);
        // Scrolling far past the content reaches the bottom, which is what requests the next page.
        paged.findViewById(R.id.scrollview).scrollTo(0, 100_000);
        waitFor("the second page", () -> PopupWindowUtils.getInstance().records.size() == 16);
        click(paged.findViewById(R.id.btn_finish));
        // Reopening after closing must start over on the first page, where the label 萌宠 is listed;
        // picking it fills the tag text and later gives labelId 303.
        click(publisher.findViewById(R.id.tag_layout));
        View popup = PopupWindowUtils.getInstance().popupWindow.getContentView();
        waitFor("labels", () -> findText(popup, "萌宠") != null);
        clickRow(popup, "萌宠");
        assertEquals("萌宠", publisher.mText_tag.getText().toString());

        // the VIP switch: a non-member is offered membership
        publisher.ivOpenVip.setChecked(true);
        Dialog secret = latestDialog();
        click(secret.findViewById(R.id.goup));
        assertEquals(OpenVipActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The switch is turned off again so the work is published with requireFlag 0, as checked
        // below.
        publisher.ivOpenVip.setChecked(false);

        publisher.etContent.setText("山间的云海");
        click(publisher.findViewById(R.id.tv_publish));
        waitFor("published", publisher::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The work just published is taken as the table's last row.
        JsonObject work = newest(backend.store().table("works"));
        assertEquals("山间的云海", work.get("title").getAsString());
        assertEquals("1", work.get("authorId").getAsString());
        assertEquals("c4", work.get("channel").getAsString());
        assertEquals("303", work.get("labelId").getAsString());
        assertEquals(publisher.images, work.get("img").getAsString());
        assertEquals(0, work.get("requireFlag").getAsInt());
        // the publisher's refresh reaches the find tab, which lists the new work
        waitFor("the new work in the feed", () -> findText(findTab, "山间的云海") != null);
    }

    @Test
    public void publishVideoFromTagPage() throws Exception {
        signIn("test-token-1", "1");
        // A single video is inserted before the tag page opens, so the picker's video grid shows
        // one child.
        String video = galleryVideo();
        TagActivity tag = open(TagActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TagActivity.class).putExtra("tagId", "302"));
        waitFor("the tag", () -> "美食".contentEquals(tag.mText_tag.getText()));
        // Drains earlier intents so the picker's intent is the next one read.
        nextStartedClear();
        click(tag.findViewById(R.id.ivAdd));
        View sheet = latestDialog().getWindow().getDecorView();
        waitFor("types from the server", () -> findText(sheet, "发视频") != null);
        clickRow(sheet, "发视频");
        clickRow(sheet, "热门视频");
        assertEquals("c1", MyConstants.typeUid);
        // Choosing the type closes the tag page while the picker opens.
        assertTrue("the tag page closes behind the picker", tag.isFinishing());

        ImgSelActivity picker = open(ImgSelActivity.class, nextStarted());
        RecyclerView grid = picker.findViewById(R.id.recycler_view_video);
        waitFor("the device's videos", () -> grid.getChildCount() == 1);
        click(grid.getChildAt(0));
        Intent toPublish = nextStarted();
        assertEquals(PublishDynamicPlusActivity.class.getName(), toPublish.getComponent().getClassName());
        assertEquals("video", toPublish.getStringExtra("selType"));
        // The picker passes the chosen video's file path under "result", the same key used for
        // pictures.
        assertEquals(video, toPublish.getStringArrayListExtra("result").get(0));

        PublishDynamicPlusActivity publisher = open(PublishDynamicPlusActivity.class, toPublish);
        assertEquals("美食", publisher.mText_tag.getText().toString());
        // The video field stays empty until the upload answers, and the publisher refuses to
        // publish before that.
        waitFor("the upload", () -> !publisher.video.isEmpty());
        publisher.etContent.setText("一碗热汤面");
        click(publisher.findViewById(R.id.tv_publish));
        waitFor("published", publisher::isFinishing);
        JsonObject work = newest(backend.store().table("works"));
        assertEquals("一碗热汤面", work.get("title").getAsString());
        // Video works are stored with type 2, and their cover url comes from the backend rather
        // than the device.
        assertEquals(2, work.get("type").getAsInt());
        assertEquals(publisher.video, work.get("videoUrl").getAsString());
        assertTrue("a cover", work.get("videoImgUrl").getAsString().startsWith("http"));
        assertEquals("302", work.get("labelId").getAsString());
        assertEquals("c1", work.get("channel").getAsString());
    }

    @Test
    public void cityPickerSetsThePlace() {
        signIn("test-token-1", "1");
        PublishDynamicPlusActivity publisher = open(PublishDynamicPlusActivity.class, null);
        click(publisher.findViewById(R.id.local_layout));
        // Tapping the location row asks for permissions with request code 301; the shadow only
        // records the request, so the test grants them and calls onRequestPermissionsResult by
        // hand.
        ShadowActivity.PermissionsRequest asked = shadowOf(publisher).getLastRequestedPermission();
        assertEquals(301, asked.requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        publisher.onRequestPermissionsResult(301, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The city picker is started for a result, so its intent is read from the for-result queue
        // rather than nextStarted().
        ShadowActivity.IntentForResult next = shadowOf(publisher).getNextStartedActivityForResult();
        assertEquals(SelectCityActivity.class.getName(), next.intent.getComponent().getClassName());

        SelectCityActivity cities = open(SelectCityActivity.class, next.intent);
        // this device has no location fix
        assertEquals("定位失败", cities.mText_local.getText().toString());
        assertNotNull(findText(cities.mRecyc, "安庆"));
        // The index letter C is clicked before the 成都 row is searched for in the city list.
        clickRow(cities.mRecyc_child, "C");
        clickRow(cities.mRecyc, "成都");
        assertTrue(cities.isFinishing());
        ShadowActivity result = shadowOf(cities);
        assertEquals("成都", result.getResultIntent().getStringExtra("cityName"));
        // The city's result is delivered by hand; the publisher shows the city name and keeps the
        // province and city joined as "四川·成都".
        shadowOf(publisher).receiveResult(next.intent, result.getResultCode(), result.getResultIntent());
        assertEquals("成都", publisher.mText_local.getText().toString());
        assertEquals("四川·成都", publisher.address);
    }

    @Test
    public void publisherRefusals() throws Exception {
        signIn("test-token-1", "1");
        // The works count is taken before the refusals so that the test can prove none of them
        // stored a work.
        int works = backend.store().table("works").size();
        // photos: none chosen
        PublishDynamicPlusActivity photos = open(PublishDynamicPlusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishDynamicPlusActivity.class).putExtra("selType", "photo"));
        photos.etContent.setText("文字");
        click(photos.findViewById(R.id.tv_publish));
        assertEquals("请先添加图片", ShadowToast.getTextOfLatestToast());
        // video: not uploaded yet
        PublishDynamicPlusActivity video = open(PublishDynamicPlusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishDynamicPlusActivity.class).putExtra("selType", "video"));
        video.etContent.setText("文字");
        click(video.findViewById(R.id.tv_publish));
        assertEquals("请先选择视频,或文件上传完毕后再试", ShadowToast.getTextOfLatestToast());
        // a picture uploaded, no text
        ArrayList<String> chosen = new ArrayList<>(gallery(1));
        PublishDynamicPlusActivity noText = open(PublishDynamicPlusActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PublishDynamicPlusActivity.class)
                        .putExtra("selType", "photo").putStringArrayListExtra("result", chosen));
        waitFor("the upload", () -> !noText.images.isEmpty());
        click(noText.findViewById(R.id.tv_publish));
        assertEquals("请先添加内容", ShadowToast.getTextOfLatestToast());
        assertEquals(works, backend.store().table("works").size());
        // location refused: the app's settings open and the publisher closes
        click(noText.findViewById(R.id.local_layout));
        // Denied grants make the publisher show the missing-permission toast, open the app's
        // settings screen and finish.
        noText.onRequestPermissionsResult(301, shadowOf(noText).getLastRequestedPermission().requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("应用缺少必要的权限！请打开所需要的权限后再试。", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(noText).getNextStartedActivity().getAction());
        assertTrue(noText.isFinishing());
    }

    /** A tap, then the looper runs (ButterKnife's debounced clicks are enabled again there). */
    private static void click(View v) {
        v.performClick();
        // Settling lets the click's posted work run and re-enables debounced clicks before the
        // next tap.
        settle();
    }

    /** Clicks the row (the nearest clickable parent) that shows this text. */
    private static void clickRow(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no row shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    private static void nextStartedClear() {
        // nextStarted() returns null once the queue is empty, which ends the loop.
        while (nextStarted() != null) {
        }
    }

    private static JsonObject newest(List<JsonObject> rows) {
        // An empty list throws here; callers only use it after a publish has stored a row.
        return rows.get(rows.size() - 1);
    }

    /** A user's gallery: picture files on the device, listed by the media provider. */
    private static List<String> gallery(int count) throws Exception {
        // Each call registers a fresh provider, so rows inserted by an earlier call are no longer
        // listed.
        media();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dcim.mkdirs();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File f = new File(dcim, "IMG_" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // A real 8 by 8 PNG is written so that image decoding in the picker and upload can
                // succeed.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
            // Distinct DATE_ADDED values give each picture its own sort value, 0 for the first.
            v.put(MediaStore.Images.Media.DATE_ADDED, i);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
            paths.add(f.getAbsolutePath());
        }
        return paths;
    }

    /** A video file on the device, listed by the media provider. */
    private static String galleryVideo() throws Exception {
        media();
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File f = new File(dir, "VID_1.mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[4096]);
        }
        ContentValues v = new ContentValues();
        // The row carries the video columns a query may project; any column not stored comes back
        // as null.
        v.put(MediaStore.Video.Media._ID, 1);
        v.put(MediaStore.Video.Media.DATA, f.getAbsolutePath());
        v.put(MediaStore.Video.Media.DISPLAY_NAME, f.getName());
        v.put(MediaStore.Video.Media.SIZE, f.length());
        v.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        v.put(MediaStore.Video.Media.DURATION, 3000);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, v);
        return f.getAbsolutePath();
    }

    /** The media provider: keeps the rows inserted under each table's uri. */
    private static void media() {
        // Rows are kept per uri string, so image and video rows stay in separate lists.
        Map<String, List<ContentValues>> tables = new HashMap<>();
        ContentProvider media = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // The cursor's columns follow the caller's projection, so a query must pass a
                // non-null projection; selection and order are ignored and every stored row is
                // returned.
                MatrixCursor c = new MatrixCursor(projection);
                for (ContentValues row : tables.getOrDefault(uri.toString(), new ArrayList<>())) {
                    Object[] values = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                    c.addRow(values);
                }
                return c;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                List<ContentValues> rows = tables.computeIfAbsent(uri.toString(), k -> new ArrayList<>());
                rows.add(values);
                // The returned uri ends in the row's 1-based position, e.g. the third insert under
                // a uri gives ".../3".
                return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        // Registering under MediaStore.AUTHORITY routes every MediaStore uri through this
        // provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        // Storage reading is granted so that the picker's permission check passes and it goes on
        // to query the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
