/*
 * Tests the Messages tab and holds helpers that ChatTest and MyTest reuse. main() stores user 7,
 * marks it current and logged in, starts MainActivity and taps the tab whose label matches. chat()
 * inserts a message from user 7, and item() and text() read bound list rows. Stored chats are
 * expected to collapse to one row per partner showing the latest content, and a refresh_message
 * broadcast must rebuild the list.
 */
package com.wb.cardsocial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wb.cardsocial.activity.MainActivity;
import com.wb.cardsocial.database.Chat;
import com.wb.cardsocial.database.ChatManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The Messages tab lists conversations by partner, newest first, and opens Chat. */
public class MessageTest extends AppTestBase {
    static MainActivity main(String tab) {
        UserManager.getINSTANCE().insert(new User(null, 7L, "小明", "", (byte) 1, ""));
        Context c = RuntimeEnvironment.getApplication();
        c.getSharedPreferences("user", 0).edit().putLong("id", 7).commit();
        c.getSharedPreferences("login", 0).edit().putBoolean("isLogin", true).commit();
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ArrayList<View> v = new ArrayList<>();
        // Finds the tab by its label text; the label's parent is the view that gets clicked.
        m.getWindow().getDecorView().findViewsWithText(v, tab, View.FIND_VIEWS_WITH_TEXT);
        ((View) v.get(0).getParent()).performClick();
        // Runs the work posted by the tab switch before the caller inspects fragments.
        ShadowLooper.idleMainLooper();
        return m;
    }

    static View item(View root, int rvId, int i) {
        RecyclerView rv = root.findViewById(rvId);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void chat(long to, String nick, String content) {
        // The sender is always user 7, matching the id that main() stores.
        ChatManager.getINSTANCE().insert(new Chat(null, 7L, "", to, nick, "", content, 0, true));
    }

    @Test
    public void allChatsLoadAndARecreatedViewListsEachConversationOnce() {
        for (int i = 0; i < 100; i++) {
            chat(1001, "甲", "a" + i);
        }
        chat(1002, "乙", "b");
        MainActivity m = main("消息");
        FragmentManager fm = m.getSupportFragmentManager();
        // Index 1 is the second fragment added, the one for the tab just opened.
        Fragment f = fm.getFragments().get(1);
        // 101 chats with two partners give 2 rows, and still 2 after detach and attach, so
        // recreating the view must not append the conversations again.
        assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.messageRCV)).getAdapter().getItemCount());
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        assertEquals(2, ((RecyclerView) f.getView().findViewById(R.id.messageRCV)).getAdapter().getItemCount());
    }

    @Test
    public void conversationsGroupedNewestFirstRebuiltOnBroadcastAndOpenChat() {
        MainActivity m = main("消息");
        View root = m.getWindow().getDecorView();
        // With no chats, the empty view shows and the list is hidden.
        assertEquals(View.VISIBLE, root.findViewById(R.id.noMessage).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.messageRCV).getVisibility());

        chat(1001, "甲", "a1");
        chat(1002, "乙", "b1");
        chat(1001, "甲", "a2");
        m.sendBroadcast(new Intent("refresh_message"));
        waitUntil(() -> root.findViewById(R.id.noMessage).getVisibility() == View.GONE);
        RecyclerView rv = root.findViewById(R.id.messageRCV);
        assertEquals(2, rv.getAdapter().getItemCount());
        View v = item(root, R.id.messageRCV, 0), w = item(root, R.id.messageRCV, 1);
        // 甲 has both a1 and a2, yet the list shows one row per partner: 乙 first, then 甲 with its
        // latest content a2.
        assertEquals("乙b1甲a2", text(v, R.id.nick) + text(v, R.id.content) + text(w, R.id.nick) + text(w, R.id.content));
        w.performClick();
        Intent started = shadowOf(m).getNextStartedActivity();
        assertEquals("com.wb.cardsocial.activity.ChatActivity", started.getComponent().getClassName());
        // The 甲 row opens ChatActivity for partner 1001.
        assertEquals(1001L, started.getLongExtra("toUserId", 0));
    }
}
