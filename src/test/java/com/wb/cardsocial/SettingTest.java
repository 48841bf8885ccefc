/*
 * Exercises SettingActivity: the version label, cache clearing with its progress dialog and
 * closing toast, and the exit and logout buttons. The settings helper signs in two users, opens
 * two settings screens and presses one button. It then asserts the outcome both buttons share:
 * LoginActivity is started, both screens finish and the login flag is off. Each test then checks
 * what happened to the stored rows and the login id.
 */
package com.wb.cardsocial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.wb.cardsocial.activity.LoginActivity;
import com.wb.cardsocial.activity.SettingActivity;
import com.wb.cardsocial.database.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Settings screen: version, clear cache, exit and logout. */
public class SettingTest extends AppTestBase {
    private Activity settings(int button) {
        SignUpTest.signIn(1002);
        // Signing in 1001 second makes it the current user, since each signIn overwrites the
        // stored id.
        SignUpTest.signIn(1001);
        // An extra screen that is never touched must finish too, so the button closes every open
        // activity.
        Activity other = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        a.findViewById(button).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing() && other.isFinishing());
        assertFalse(MyApplication.getLoginState());
        return a;
    }

    @Test
    public void showsVersionClearsCacheAndExits() {
        Activity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("版本1.0.0", ((TextView) a.findViewById(R.id.version)).getText().toString());
        a.findViewById(R.id.crash).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitUntil(() -> "清理完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(progress.isShowing());

        settings(R.id.exit);
        // Exit only drops the login flag: both rows and the stored id 1001 survive, unlike logout
        // below.
        assertEquals(2, SignUpTest.users().size());
        assertEquals(1001L, (long) MyApplication.getLoginUserId());
    }

    @Test
    public void logoutDeletesOnlyTheCurrentUsersRow() {
        settings(R.id.logout);
        List<User> left = SignUpTest.users();
        assertEquals(1, left.size());
        assertEquals(1002L, (long) left.get(0).getUserId());
        assertEquals(0L, (long) MyApplication.getLoginUserId());
    }
}
