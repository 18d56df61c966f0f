/*
 * Drives the older publish screen against the test backend: a signed-in user types text, attaches
 * a photo through the picker's result, picks a track from the music popup and submits. The photo
 * result starts an upload, and the loading dialog closing is taken as the sign that it finished.
 * The test then checks that the stored work reuses that upload's url as its image and carries the
 * chosen track's audio url.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.weibo.main.DynameActivity;
import com.google.gson.JsonObject;
import com.yuyh.library.imgsel.ImgSelActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import backend.Store;

/** The older "publish a dynamic" screen (main/DynameActivity) on its hard-coded host. */
public class OlderPublishTest extends AppTest {

    @Test
    public void publishDynamicWithImageAndMusic() throws Exception {
        signIn("test-token-1", "1");
        DynameActivity a = open(DynameActivity.class, null);
        ((EditText) a.findViewById(R.id.et_content)).setText("山顶的风很大");

        // the grid's add slot opens the picker; it returns the chosen paths under "result"
        GridView grid = a.findViewById(R.id.gridview);
        // With no picture chosen yet, the grid's first child is the add slot, so tapping its image
        // starts the picker.
        tap(grid.getChildAt(0).findViewById(R.id.image));
        Intent pick = nextStarted();
        assertEquals(ImgSelActivity.class.getName(), pick.getComponent().getClassName());
        File photo = new File(a.getCacheDir(), "peak.png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The picker is never run: its answer is delivered straight to the screen under "result",
        // the key the screen reads the chosen paths from.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        waitFor("the upload", () -> !latestDialog().isShowing());
        List<JsonObject> up = Backend.store().where("uploads", "userId", "1", "fileName", "peak.png");
        assertEquals(1, up.size());

        // the music list in its popup
        tap(a.findViewById(R.id.mRela_choice));
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView music = p.getContentView().findViewById(R.id.mRecyc_list);
        // The backend lists two tracks; tapping the second row (index 1) selects the one whose
        // title and audio url are checked below.
        waitFor("the music list", () -> music.getChildCount() == 2);
        tap(music.getChildAt(1));
        assertEquals("夏日海风", ((android.widget.TextView) a.findViewById(R.id.mText_music)).getText().toString());

        tap(a.findViewById(R.id.submit_btn));
        waitFor("the publish", a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        JsonObject w = Backend.store().find("works", "authorId", "1", "tableName", "dynamic_table");
        assertEquals("山顶的风很大", Store.s(w, "content"));
        // The work's image must be exactly the url the backend gave the upload, which ties the
        // upload step to the publish step.
        assertEquals(Store.s(up.get(0), "url"), Store.s(w, "img"));
        assertTrue(Store.s(w, "audioUrl").endsWith("files/music-2.mp3"));
    }
}
