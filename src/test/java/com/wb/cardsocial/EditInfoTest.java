/*
 * Checks EditInfoActivity for the signed-in user 1001. Tapping the nick row starts
 * FloatEditorActivity as a new task, and its submitted text is trimmed and must be 1 to 15
 * characters. Photo and sex are chosen on the edit screen itself. The nick shows on the edit
 * screen at once, but the test reads the stored User only after the edit screen is paused, stopped
 * and destroyed, and it expects a refreshUser broadcast by then.
 */
package com.wb.cardsocial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.wb.cardsocial.activity.EditInfoActivity;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.floating_edit_box.FloatEditorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Editing the stored user's photo, nick (floating editor) and sex, saved on leaving. */
public class EditInfoTest extends AppTestBase {
    /**
     * Kept so that nick() can read the edit screen after the floating editor has finished.
     */
    private ActivityController<EditInfoActivity> edit;

    /**
     * Builds the edit screen, opens the editor it starts and submits text once; callers then check
     * whether the editor finished.
     */
    private Activity editor(String text) {
        SignUpTest.signIn(1001);
        edit = Robolectric.buildActivity(EditInfoActivity.class).setup();
        edit.get().findViewById(R.id.nickRl).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FloatEditorActivity.class.getName(), i.getComponent().getClassName());
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity f = Robolectric.buildActivity(FloatEditorActivity.class, i).setup().get();
        submit(f, text);
        return f;
    }

    private void submit(Activity f, String text) {
        ((EditText) f.findViewById(R.id.edit)).setText(text);
        f.findViewById(R.id.submit).performClick();
    }

    private String nick() {
        return ((TextView) edit.get().findViewById(R.id.nick)).getText().toString();
    }

    @Test
    public void editsAreSavedOnLeavingAndRefreshUserIsSent() {
        Activity f = editor(" Bob ");
        assertTrue(f.isFinishing());
        assertEquals("Bob", nick());
        Activity a = edit.get();
        a.findViewById(R.id.headPhotoRl).performClick();
        SignUpTest.pick(a);
        SignUpTest.chooseSex(a, R.id.sexRl);
        assertEquals("女", ((TextView) a.findViewById(R.id.sex)).getText().toString());
        edit.pause().stop().destroy();
        User u = SignUpTest.users().get(0);
        // The nick was trimmed, the photo URI comes from SignUpTest.pick, and sex 2 matches the 女
        // label chosen above.
        assertEquals("Bob content://photo/7 2", u.getNick() + " " + u.getHeadPhoto() + " " + u.getSex());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().anyMatch(b -> "refreshUser".equals(b.getAction())));
    }

    @Test
    public void nickMustBeOneToFifteenCharacters() {
        // Three spaces trim to nothing and toast. Sixteen letters toast again, giving two toasts,
        // while the editor stays open and the nick keeps Ann. Exactly fifteen letters are
        // accepted.
        Activity f = editor("   ");
        assertEquals("请输入1-15个字符", ShadowToast.getTextOfLatestToast());
        submit(f, "abcdefghijklmnop");
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(f.isFinishing());
        assertEquals("Ann", nick());
        submit(f, "abcdefghijklmno");
        assertTrue(f.isFinishing());
        assertEquals("abcdefghijklmno", nick());
    }
}
