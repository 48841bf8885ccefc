/*
 * Tests the My tab, reached through MessageTest.main with user 7 stored. The tab holds a works
 * page and a likes page as child fragments. Tapping the works and like labels swaps white and grey
 * text. The likes list reloads from stored Square rows on an empty-view tap or a refreshLike
 * broadcast. Row and header buttons open ChatActivity, SettingActivity and EditInfoActivity, and a
 * refreshUser broadcast makes the header show the updated nick.
 */
package com.wb.cardsocial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.wb.cardsocial.activity.MainActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.Square;
import com.wb.cardsocial.database.SquareManager;
import com.wb.cardsocial.database.User;
import com.wb.cardsocial.fragment.MyFragment;

import org.junit.Test;

import java.util.List;

/** The My tab shows the user, works and likes pages with styled tabs, and opens other screens; a recreated view keeps two pages. */
public class MyTest extends AppTestBase {
    private MainActivity m;

    /**
     * Clicks v and checks the started screen and its toUserId, which reads 0 when the intent
     * carries none.
     */
    private void opened(View v, String name, long toUserId) {
        v.performClick();
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals("com.wb.cardsocial.activity." + name, i.getComponent().getClassName());
        assertEquals(toUserId, i.getLongExtra("toUserId", 0));
    }

    private static void liked(long userId) {
        // Stores a liked Square whose nick is 喜 followed by the user id, so rows can be told
        // apart.
        SquareManager.getINSTANCE().insert(new Square(null, userId, "喜" + userId, "", "", true, "", (byte) 1, ""));
    }

    @Test
    public void recreatedViewKeepsTwoPagesAndOneLikesReceiver() {
        m = MessageTest.main("我的");
        FragmentManager fm = m.getSupportFragmentManager();
        Fragment my = fm.getFragments().get(1);
        fm.beginTransaction().detach(my).commitNow();
        fm.beginTransaction().attach(my).commitNow();
        assertEquals(2, ((ViewPager) my.getView().findViewById(R.id.myViewPager)).getAdapter().getCount());
        // Exactly one refreshLike receiver after detach and attach shows that the recreated view
        // did not register a second one.
        assertEquals(1, shadowOf(m.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.getIntentFilter().hasAction("refreshLike")).count());
    }

    @Test
    public void myTabShowsUserPagesAndTabsRefreshesAndOpensScreens() {
        m = MessageTest.main("我的");
        Fragment my = null;
        for (Fragment f : m.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) my = f;
        }
        View root = my.getView();
        assertEquals("小明", MessageTest.text(root, R.id.nick));
        List<Fragment> pages = my.getChildFragmentManager().getFragments();
        assertEquals("暂无作品", MessageTest.text(pages.get(0).getView(), R.id.noText));
        View likes = pages.get(1).getView();
        assertEquals("暂无喜欢,点击刷新", MessageTest.text(likes, R.id.noText));
        assertEquals(View.VISIBLE, likes.findViewById(R.id.noRl).getVisibility());

        TextView works = root.findViewById(R.id.works), like = root.findViewById(R.id.like);
        like.performClick();
        // The selected label turns white and the other turns 0xFF666666.
        assertEquals(0xFFFFFFFF, like.getCurrentTextColor());
        assertEquals(0xFF666666, works.getCurrentTextColor());
        works.performClick();
        assertEquals(0xFFFFFFFF, works.getCurrentTextColor());
        assertEquals(0xFF666666, like.getCurrentTextColor());

        liked(1003);
        // Tapping the empty text reloads the likes, so the row stored for 1003 hides the empty
        // view.
        likes.findViewById(R.id.noText).performClick();
        assertEquals(View.GONE, likes.findViewById(R.id.noRl).getVisibility());
        liked(1004);
        m.sendBroadcast(new Intent("refreshLike"));
        RecyclerView rv = likes.findViewById(R.id.myRCV);
        // 1004 was stored after the last load, so only the refreshLike broadcast can bring the
        // count to 2.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // Row 1 is the later insert, 1004.
        View item = MessageTest.item(likes, R.id.myRCV, 1);
        assertEquals("喜1004", MessageTest.text(item, R.id.nick));
        opened(item.findViewById(R.id.chat), "ChatActivity", 1004);
        opened(root.findViewById(R.id.setting), "SettingActivity", 0);
        opened(root.findViewById(R.id.editInfo), "EditInfoActivity", 0);

        User u = DataBaseManager.getINSTANCE().getDaoSession().getUserDao().loadAll().get(0);
        u.setNick("小刚");
        DataBaseManager.getINSTANCE().getDaoSession().getUserDao().update(u);
        m.sendBroadcast(new Intent("refreshUser"));
        // The edited nick is read only after refreshUser, so the header must reload the User row
        // on that broadcast.
        waitUntil(() -> MessageTest.text(root, R.id.nick).equals("小刚"));
    }
}
