/*
 * Tests MainActivity's bottom bar and back key, and holds helpers that other tests share. start()
 * stores user 9 and saves its login after building the screen. playable() and player() let tests
 * start music and see whether MediaManager still holds a player. chatOpens() and item() check a
 * started chat and a bound list row. In the tab test, each tab tap must release the playing music,
 * leave only its own fragment visible and set full screen only for tab 0.
 */
package com.wb.cardsocial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.wb.cardsocial.activity.ChatActivity;
import com.wb.cardsocial.activity.MainActivity;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.database.UserManager;
import com.wb.cardsocial.fragment.*;
import com.wb.cardsocial.utils.MediaManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

/** Main's bottom bar switches tab fragments, stops music, full screen on the first tab; back twice exits, other keys pass. */
public class MainTest extends AppTestBase {
    @Test
    public void tabsShowTheirPagesStopMusicAndBackTwiceWithin2sExits() throws Exception {
        MainActivity m = start(MainActivity.class, null);
        // Index 2 is the centre release button, which has no fragment and no title.
        Class<?>[] pages = {FoundFragment.class, SquareFragment.class, null, MessageFragment.class, MyFragment.class};
        String[] titles = {"发现", "广场", "", "消息", "我的"};
        ImageView release = (ImageView) ((ViewGroup) tab(m, 2)).getChildAt(0);
        assertEquals(R.drawable.release, shadowOf(release.getDrawable()).getCreatedFromResId());
        // Tab 0 comes last so the full-screen flag is checked after leaving other tabs, and each
        // round restarts the song so every tap must stop it.
        for (int i : new int[]{1, 3, 4, 0}) {
            playable("song");
            MediaManager.playSound("song", null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(player().isPlaying());
            assertEquals(titles[i], ((TextView) ((ViewGroup) tab(m, i)).getChildAt(1)).getText());
            tab(m, i).performClick();
            assertNull(player());
            assertEquals(List.of(pages[i]), m.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> !f.isHidden()).map(Object::getClass).collect(Collectors.toList()));
            assertEquals(i == 0, (m.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        }
        assertFalse(m.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        m.dispatchKeyEvent(back);
        assertEquals("再点击一次退出应用程序", ShadowToast.getTextOfLatestToast());
        // Waiting past 2 seconds makes the next back a first press again, giving a second toast
        // and no finish; the third back, within 2 seconds, finishes.
        Thread.sleep(2100);
        m.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(m.isFinishing());
        m.dispatchKeyEvent(back);
        assertTrue(m.isFinishing());
    }

    static View tab(Activity m, int i) {
        // The tab row is the bar's second child, and i indexes its children.
        return ((ViewGroup) ((ViewGroup) m.findViewById(R.id.easyBar)).getChildAt(1)).getChildAt(i);
    }

    /** Starts a screen with the user 9 stored and logged in, as after sign-up. */
    static <T extends BaseActivity> T start(Class<T> c, Intent i) {
        User me = new User();
        me.setUserId(9L);
        me.setNick("我");
        UserManager.getINSTANCE().insert(me);
        T a = Robolectric.buildActivity(c, i).setup().get();
        a.saveLoginState(9L);
        return a;
    }

    /**
     * Registers media 1000 ms long with no preparation delay, so a player for this path prepares
     * at once.
     */
    static void playable(String path) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    static MediaPlayer player() throws Exception {
        // Reads MediaManager's static mediaPlayer by reflection; null means no player is held.
        Field f = MediaManager.class.getDeclaredField("mediaPlayer");
        f.setAccessible(true);
        return (MediaPlayer) f.get(null);
    }

    static Intent started(Activity from, Class<?> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static void chatOpens(Activity from, long toUserId, String nick) {
        Intent i = started(from, ChatActivity.class);
        assertEquals(toUserId, i.getLongExtra("toUserId", 0));
        Activity chat = Robolectric.buildActivity(ChatActivity.class, i).setup().get();
        assertEquals(nick, ((TextView) chat.findViewById(R.id.nick)).getText().toString());
    }

    static RecyclerView.ViewHolder item(RecyclerView rv, int position) {
        // Lays the list out at a fixed 1080 by 1920 so holders are bound; before a layout,
        // findViewHolderForAdapterPosition finds none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }
}
