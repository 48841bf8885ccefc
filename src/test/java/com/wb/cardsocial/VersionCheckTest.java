/*
 * Checks that the version check LoginActivity sends on start opens UpdateActivity only when the
 * server reports a newer version. It also checks that the update screen shows the reply's title,
 * text and color and opens the download URL. The check helper sets the server's latest version and
 * starts login. It then waits for the request and for the threads it spawned before reading the
 * next started activity.
 */
package com.wb.cardsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.wb.cardsocial.activity.LoginActivity;
import com.wb.cardsocial.update.UpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Set;

/** The version check from Login opens UpdateActivity only for channel status "2". */
public class VersionCheckTest extends AppTestBase {
    private Intent check(String latest) throws Exception {
        server.latestVersion = latest;
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Cleared right after setup so that only activities started by the version reply remain.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        waitUntil(() -> server.received.containsKey("checkAppVersion"));
        // Joins threads created since the snapshot that carry default Thread- names, up to 5 s
        // each, so the reply has been handled before the check.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Thread-")) {
                t.join(5000);
            }
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void newerVersionOpensUpdateScreenWhoseButtonDownloads() throws Exception {
        // The app sends 1.0.0, which the server finds below 1.0.1, so it replies with status 2.
        Intent update = check("1.0.1");
        Map<String, String> form = server.received.get("checkAppVersion").get(0);
        assertEquals("1.0.0", form.get("app_version"));
        assertEquals("com.wb.cardsocial", form.get("app_name"));
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        Activity a = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        assertEquals("发现新版本 1.0.1", ((TextView) a.findViewById(R.id.title)).getText().toString());
        assertEquals("修复已知问题，优化体验", ((TextView) a.findViewById(R.id.description)).getText().toString());
        // The reply's color #FF8665 arrives here with full alpha.
        assertEquals(0xFFFF8665, ((ColorDrawable) a.findViewById(R.id.download).getBackground()).getColor());
        a.findViewById(R.id.download).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "/download/cardsocial.apk", view.getDataString());
        a.findViewById(R.id.close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void currentVersionOpensNothing() throws Exception {
        // Equal versions give status 1, and no activity starts.
        assertNull(check("1.0.0"));
    }
}
