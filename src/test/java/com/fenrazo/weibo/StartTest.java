/*
 * Starts the app from its launcher intent under Robolectric, with native graphics on a 360 by 640
 * dp xhdpi screen. Frames are drawn while the looper clock advances, until the splash finishes and
 * starts MainActivity. The first test accepts the privacy dialog, prints the visible texts and
 * writes the screen to a PNG. The second refuses the terms while a SecurityManager catches
 * System.exit.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.fenrazo.weibo.activity.login.StartActivity;
import com.fenrazo.weibo.activity.main.MainActivity;
import com.fenrazo.weibo.utils.SPreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command (mvn -B test -Dtest=StartTest): MyApplication and the
 * launcher StartActivity as Android starts them, on to MainActivity; prints the visible texts of
 * the screen reached and writes target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartTest extends AppTest {

    @Test
    public void launcherOpensMainAfterPrivacyConsent() throws Exception {
        // The intent comes from the manifest's launcher entry, so the declared launch activity is
        // tested rather than a chosen class.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.fenrazo.weibo");
        assertNotNull("a launcher activity is declared", launch);
        StartActivity splash = Robolectric.buildActivity(StartActivity.class, launch).setup().get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // frames are drawn while the clock runs: the logo's rotation ends, then the splash opens
        // MainActivity 500 ms later and finishes
        View decor = splash.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup; drawing into it lets the animations
        // run frame by frame.
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // At most 40 steps of 100 ms, four seconds of clock, ending early once the splash is
        // finishing.
        for (int i = 0; i < 40 && !splash.isFinishing(); i++) {
            decor.draw(frame);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Intent next = nextStarted();
        assertNotNull("splash went on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = open(MainActivity.class, next);
        Dialog privacy = latestDialog();
        assertTrue("first run shows the privacy dialog", privacy != null && privacy.isShowing());
        clickText(privacy.getWindow().getDecorView(), "同意");
        // appFirst false is stored after agreeing, and the second start below relies on it.
        assertEquals(false, SPreferencesUtils.getPreference(main, "appFirst", true));
        waitFor("the three tabs", () -> main.getSupportFragmentManager().getFragments().size() >= 3);

        View root = main.getWindow().getDecorView();
        System.out.println("Screen reached: " + main.getClass().getName());
        System.out.println("Visible texts: " + visibleTexts(root));
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());

        // the next start skips the dialog
        MainActivity again = open(MainActivity.class, next);
        Dialog shown = latestDialog();
        // Either no new dialog was shown, or the one shown lacks the refuse button.
        assertTrue(shown == privacy || findText(shown.getWindow().getDecorView(), "不同意并退出") == null);
        assertFalse(again.isFinishing());
    }

    @Test
    public void refusingThePrivacyTermsClosesTheApp() {
        MainActivity main = open(MainActivity.class, null);
        Dialog privacy = latestDialog();
        View refuse = findText(privacy.getWindow().getDecorView(), "不同意并退出");
        // Keeps the current manager so the finally block can restore it.
        SecurityManager before = System.getSecurityManager();
        int[] status = {-1};
        // Records the exit code and throws, so System.exit cannot end the test JVM;
        // checkPermission is emptied so every other check passes.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit");
            }
            @Override public void checkPermission(java.security.Permission p) { }
        });
        try {
            refuse.performClick();
        } catch (SecurityException expected) {
            // System.exit(0), as the code does
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(0, status[0]);
        assertTrue(main.isFinishing());
        // appFirst stays true because the terms were refused.
        assertEquals(true, SPreferencesUtils.getPreference(main, "appFirst", true));
    }
}
