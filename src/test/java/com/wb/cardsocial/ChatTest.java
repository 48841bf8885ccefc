/*
 * Drives ChatActivity for partner 1001 while user 7 is the current user. It seeds two users and
 * two stored chats, then checks that only the chat with 1001 is listed. Blank sends must toast
 * without sending a request. A real send must reach the server, be stored trimmed and appear as
 * the second row. The menu's third entry must post its report reason, and destroying the screen
 * must broadcast refresh_message.
 */
package com.wb.cardsocial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.cardsocial.activity.ChatActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Chat shows the partner and sent messages, sends, reports, and refreshes Messages on leaving. */
public class ChatTest extends AppTestBase {
    @Test
    public void chatSendsStoresReportsAndRefreshesOnLeaving() {
        UserManager.getINSTANCE().insert(new User(null, 7L, "小明", "", (byte) 1, ""));
        UserManager.getINSTANCE().insert(new User(null, 1001L, "阿花", "", (byte) 2, ""));
        // Id 7 in the "user" preferences makes user 7 the current user, matching the sender that
        // MessageTest.chat writes.
        RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putLong("id", 7).commit();
        MessageTest.chat(1001, "阿花", "你好");
        MessageTest.chat(1002, "阿草", "嗨");
        // Only the chat with 1001 should load: the list holds one row here and two after the send
        // below.
        ActivityController<ChatActivity> c = Robolectric.buildActivity(ChatActivity.class, new Intent().putExtra("toUserId", 1001L)).setup();
        Activity a = c.get();
        assertEquals("阿花", MessageTest.text(a.getWindow().getDecorView(), R.id.nick));
        assertEquals("你好", MessageTest.text(MessageTest.item(a.getWindow().getDecorView(), R.id.chatRCV, 0), R.id.content));

        EditText edit = a.findViewById(R.id.edit);
        // The first tap has an empty field and the second has only spaces; both must toast, giving
        // a count of two, and neither may send.
        a.findViewById(R.id.send).performClick();
        edit.setText("  ");
        a.findViewById(R.id.send).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received.containsKey("chat"));

        edit.setText(" 在吗 ");
        a.findViewById(R.id.send).performClick();
        RecyclerView rv = a.findViewById(R.id.chatRCV);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertTrue(server.received.containsKey("chat"));
        // Two chats were inserted above, so the sent one is the third row, index 2, with its
        // surrounding spaces removed.
        assertEquals("在吗", DataBaseManager.getINSTANCE().getDaoSession().getChatDao().loadAll().get(2).getContent());
        assertEquals("在吗", MessageTest.text(MessageTest.item(rv, R.id.chatRCV, 1), R.id.content));
        assertEquals("", edit.getText().toString());

        a.findViewById(R.id.more).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 0);
        waitUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("广告骚扰", server.received.get("report").get(0).get("report"));

        a.findViewById(R.id.back).performClick();
        assertTrue(a.isFinishing());
        // The refresh_message broadcast is checked only after destroy, the point where leaving the
        // screen asks the Messages list to reload.
        c.destroy();
        assertEquals("refresh_message", shadowOf(a).getBroadcastIntents().get(0).getAction());
    }
}
