/*
 * Opens MainActivity on its first tab, FoundFragment, and waits for the card it fills from
 * getUserData. The card must be stored as a Square plus a User, and it must match an entry in the
 * users.json resource beside ApiServer. Like, more, head photo and play are then tapped in turn.
 * The last part stops the server to show that a failed like reply leaves the Square unliked. A
 * second test stops the server before start, so no card arrives and the three taps must do
 * nothing.
 */
package com.wb.cardsocial;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.wb.cardsocial.activity.MainActivity;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.*;
import com.wb.cardsocial.databinding.FragmentFoundBinding;
import com.wb.cardsocial.fragment.FoundFragment;
import com.wb.cardsocial.stub.ApiServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** The Discover card from getUserData is stored; like (only on the reply taken as success), report, chat, play; none before a card. */
public class FoundTest extends AppTestBase {
    @Test
    public void cardIsStoredLikedReportedChattedAndPlayed() throws Exception {
        MainActivity m = MainTest.start(MainActivity.class, null);
        FragmentFoundBinding b = ((FoundFragment) m.getSupportFragmentManager().getFragments().get(0)).foundBinding;
        // A non-empty nick means the card has been bound.
        waitUntil(() -> b.nick.length() > 0);
        DaoSession db = DataBaseManager.getINSTANCE().getDaoSession();
        Square s = db.getSquareDao().loadAll().get(0);
        User u = db.getUserDao().queryBuilder().where(UserDao.Properties.UserId.eq(s.getUserId())).unique();
        String users = new String(ApiServer.class.getResourceAsStream("users.json").readAllBytes(), StandardCharsets.UTF_8);
        // Matches the exact JSON text layout of users.json, so reformatting that file breaks this
        // check.
        assertTrue(users.contains("\"userId\": " + s.getUserId() + ", \"nick\": \"" + b.nick.getText() + "\", \"sign\": \"" + b.sign.getText() + "\""));
        assertEquals(b.nick.getText().toString(), s.getNick());
        assertEquals(s.getSign(), u.getSign());

        b.like.performClick();
        waitUntil(() -> "喜欢".equals(ShadowToast.getTextOfLatestToast()));
        // The like goes out as a report request whose like field is 0.
        assertEquals("0", server.received.get("report").get(0).get("like"));
        assertEquals("refreshLike", shadowOf(m.getApplication()).getBroadcastIntents().get(0).getAction());
        assertTrue(liked(s));

        b.more.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        b.headPhoto.performClick();
        MainTest.chatOpens(m, s.getUserId(), s.getNick());

        MainTest.playable(s.getMusic());
        b.play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MainTest.player().isPlaying());
        assertEquals(View.INVISIBLE, b.play.getVisibility());
        b.play.performClick();
        assertNull(MainTest.player());

        // Resets the stored flag, so the failed like below must leave it false rather than find it
        // already true.
        s.setIsLike(false);
        db.getSquareDao().update(s);
        server.stop();
        b.like.performClick();
        waitUntil(() -> !"喜欢".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(liked(s));
    }

    @Test
    public void cardTapsBeforeAUserArrivesDoNothing() {
        server.stop();
        MainActivity m = MainTest.start(MainActivity.class, null);
        FragmentFoundBinding b = ((FoundFragment) m.getSupportFragmentManager().getFragments().get(0)).foundBinding;
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        b.headPhoto.performClick();
        b.like.performClick();
        b.play.performClick();
        assertNull(shadowOf(m).getNextStartedActivity());
        assertEquals(View.VISIBLE, b.play.getVisibility());
    }

    /**
     * detachAll clears greenDAO's cached entities, so load reads the row again instead of
     * returning the same cached object s.
     */
    private boolean liked(Square s) {
        SquareDao dao = DataBaseManager.getINSTANCE().getDaoSession().getSquareDao();
        dao.detachAll();
        return dao.load(s.getId()).getIsLike();
    }
}
