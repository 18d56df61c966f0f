/*
 * Checks that opening a screen stores a page log on the test server, and that the heartbeat job
 * posts time statistics carrying the signed-in token. The test clears the JobIntentService
 * enqueuer cache and signs in. It opens the settings screen, then runs the heartbeat work by hand
 * and moves the main looper clock forward so the first and second records can arrive.
 */
package com.fenrazo.weibo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.fenrazo.weibo.activity.setting.SettingActivity;
import com.fenrazo.weibo.service.AlarmIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The heartbeat of AlarmIntentService and the page logs reach the server's store. */
public class TelemetryTest extends AppTest {

    @Test
    public void heartbeatAndPageLogsReachTheServer() throws Exception {
        // JobIntentService caches its enqueuer (and so an earlier test's JobScheduler) per class
        java.lang.reflect.Field cache = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        signIn("test-token-1", "1");
        Context app = RuntimeEnvironment.getApplication();
        open(SettingActivity.class, null);
        waitFor("the page log", () -> backend.store().table("pageLogs").size() > 0);

        // the first started activity scheduled the heartbeat job; run it as the system would
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        assertTrue(scheduler.getAllPendingJobs().stream().anyMatch(j -> j.getId() == 1000));
        AlarmIntentService service = Robolectric.buildService(AlarmIntentService.class).create().get();
        // Calling onHandleWork directly stands in for the system running the pending job.
        service.onHandleWork(new Intent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the first heartbeat", () -> backend.store().table("timeStats").size() == 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // A second record is expected only once the clock has moved ten more simulated seconds.
        waitFor("the next heartbeat", () -> backend.store().table("timeStats").size() == 2);
        assertEquals("test-token-1", backend.store().table("timeStats").get(0).get("token").getAsString());
        AlarmIntentService.cancelTimer();
    }
}
