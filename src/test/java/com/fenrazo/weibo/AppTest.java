package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.utils.SPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Base of the tests: the app as Robolectric runs it (MyApplication from the manifest), against
 * the backend replacement on the port that the base_url setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // as on a device: Retrofit hands Call callbacks to the main thread only on Dalvik
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Backend.start(8731);
        MyConstants.showExtraItem = MyConstants.isShowVip = false; // as a new process starts, whatever a test before set
        MyConstants.taskTime = 0;
        // Native graphics, where a test uses it, loads here on the test's thread, not first on an image thread.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888);
    }

    @After
    public void stopBackend() {
        backend.stop();
        // the login token goes over https only, to the older hosts as well
        assertEquals(new ArrayList<String>(), backend.tokensInClear);
    }

    /** Runs the main looper until the condition holds: network answers arrive from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the posted work and the pending network answers settle for a moment. */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in as a user of the starting data, as the login screens store it. */
    public static void signIn(String token, String userId) {
        android.content.Context app = RuntimeEnvironment.getApplication();
        SPreferencesUtils.setToken(app, token);
        SPreferencesUtils.putPreference(app, "userid", userId);
        SPreferencesUtils.putPreference(app, "appFirst", false);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = intent == null ? Robolectric.buildActivity(type)
                : Robolectric.buildActivity(type, intent);
        T activity = c.setup().get();
        settle();
        return activity;
    }

    /**
     * Opens the main screen once its start has shown the newer version's dialog and read the
     * mini-card switch, so that a dialog the test opens next is the latest one.
     */
    public static MainActivity openMain(Intent intent) {
        MainActivity main = open(MainActivity.class, intent);
        waitFor("the start's update dialog and mini-card switch", () -> MyConstants.showExtraItem
                && ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.mText_upversion) != null));
        return main;
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    /** A user's tap: the screens ignore a tap within a second (wall clock) of the last one. */
    public static void tap(View v) {
        com.fenrazo.weibo.utils.ClickHelper.lastClickTime = 0;
        assertTrue(v.performClick());
        settle();
    }

    public static void waitForText(View root, String text) {
        waitFor(text, () -> findText(root, text) != null);
    }

    /** Clicks the first visible view that shows this text. */
    public static void clickText(View root, String text) {
        View v = findText(root, text);
        assertTrue("no view shows " + text, v != null);
        v.performClick();
        settle();
    }

    public static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The content of the popup window that is showing. */
    public static View showingPopup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(p != null && p.isShowing());
        return p.getContentView();
    }

    /** A fragment whose older host is not built, in a plain FragmentActivity. */
    public static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    public static View root(Activity a) {
        return a.getWindow().getDecorView();
    }
}
