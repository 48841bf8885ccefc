/*
 * Follows the launcher intent to LoginActivity under MyApplication and checks the permission
 * request and the dialog shown after a denial. It also checks the getUserData and checkAppVersion
 * calls the login screen sends to the test server.
 */
package com.wb.cardsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.wb.cardsocial.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The launcher opens LoginActivity through MyApplication; its probe reaches the API. */
public class StartTest extends AppTestBase {
    @Test
    public void launcherOpensLoginWhichProbesTheApiAndChecksTheVersion() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof MyApplication);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();

        assertEquals(100, shadowOf(login).getLastRequestedPermission().requestCode);
        // 0 is a grant and -1 a denial, so one of three permissions is refused and a dialog is
        // expected.
        login.onRequestPermissionsResult(100, new String[]{"a", "b", "c"}, new int[]{0, -1, 0});
        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings.isShowing());

        // Both calls are read from the server's record only after checkAppVersion has arrived.
        waitUntil(() -> server.received.containsKey("checkAppVersion"));
        assertEquals("0", server.received.get("getUserData").get(0).get("sex"));
        assertEquals("official", server.received.get("checkAppVersion").get(0).get("app_channel"));

        ((MyApplication) context).removeALLActivity();
        assertTrue(login.isFinishing());
    }
}
