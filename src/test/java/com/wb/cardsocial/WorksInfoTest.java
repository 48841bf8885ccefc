/*
 * Stores a User and a Square for user 1004 and opens WorksInfoActivity with that id as the userId
 * extra. It checks the shown nick, sign, sex icon and background, the chat button, playing and
 * stopping the work's music, and the back button.
 */
package com.wb.cardsocial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.wb.cardsocial.activity.WorksInfoActivity;
import com.wb.cardsocial.database.*;

import org.junit.Test;

/** Works info shows the stored User and Square, chats, plays and pauses the music, goes back. */
public class WorksInfoTest extends AppTestBase {
    @Test
    public void showsStoredWorkAndProfileChatsPlaysPausesAndGoesBack() throws Exception {
        User u = new User();
        u.setUserId(1004L);
        u.setNick("木子");
        u.setSign("慢慢来，比较快");
        u.setSex((byte) 1);
        UserManager.getINSTANCE().insert(u);
        Square s = new Square();
        s.setUserId(1004L);
        s.setBgPhoto("android.resource://com.wb.cardsocial/" + R.drawable.girl);
        s.setMusic("work.mp3");
        SquareManager.getINSTANCE().insert(s);
        WorksInfoActivity a = MainTest.start(WorksInfoActivity.class, new Intent().putExtra("userId", 1004L));
        assertEquals("木子", ((TextView) a.findViewById(R.id.nick)).getText().toString());
        assertEquals("慢慢来，比较快", ((TextView) a.findViewById(R.id.sign)).getText().toString());
        ImageView sex = a.findViewById(R.id.sex), photo = a.findViewById(R.id.photo);
        // Sex 1 shows the boy drawable.
        assertEquals(R.drawable.boy, shadowOf(sex.getDrawable()).getCreatedFromResId());
        // The background loads asynchronously, so the test waits for a drawable.
        waitUntil(() -> photo.getDrawable() != null);

        a.findViewById(R.id.chat).performClick();
        MainTest.chatOpens(a, 1004, "木子");
        MainTest.playable("work.mp3");
        a.findViewById(R.id.play).performClick();
        // Runs the main looper's queued tasks so that playback has started before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainTest.player().isPlaying());
        a.findViewById(R.id.play).performClick();
        // A second click leaves no player at all.
        assertNull(MainTest.player());
        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
    }
}
