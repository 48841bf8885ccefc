/*
 * Checks the Square tab of MainActivity, which is fragment index 1. Its works carousel and
 * recommended row fill from the API, and their items open WorksInfoActivity or a chat. Its two
 * more buttons each start WorksActivity with the matching full list. The second test holds every
 * API reply on a local server until the Discover and Square fragments are detached, then checks
 * that the late replies left their views untouched.
 */
package com.wb.cardsocial;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.wb.cardsocial.activity.*;
import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.SquareDao;
import com.wb.cardsocial.geturl.UrlValueUtils;
import com.wb.cardsocial.network.BaseNetWork;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The Square tab's works carousel and recommended row, and the two full lists behind "more"; late replies skip gone views. */
public class SquareTest extends AppTestBase {
    @Test
    public void carouselAndRecommendedRowOpenWorksInfoChatAndTheFullLists() {
        MainActivity m = MainTest.start(MainActivity.class, null);
        MainTest.tab(m, 1).performClick();
        View v = m.getSupportFragmentManager().getFragments().get(1).getView();
        RecyclerView works = v.findViewById(R.id.worksRCV), promise = v.findViewById(R.id.promiseRCV);
        // The adapters are set only once the replies arrive, so both must be non-null before their
        // items are counted.
        waitUntil(() -> works.getAdapter() != null && promise.getAdapter() != null);
        assertEquals(8, works.getAdapter().getItemCount());
        assertEquals(20, promise.getAdapter().getItemCount());
        // The eight works are also stored in the Square table, counted here by their music URL.
        assertEquals(8, DataBaseManager.getINSTANCE().getDaoSession().getSquareDao().queryBuilder()
                .where(SquareDao.Properties.Music.like("http://cdn.example%")).count());
        MainTest.item(works, 0).itemView.performClick();
        worksInfo(m, "小雨");
        MainTest.item(promise, 2).itemView.findViewById(R.id.chat).performClick();
        MainTest.chatOpens(m, 1003, "晴天");

        v.findViewById(R.id.worksBtn).performClick();
        // Both more buttons start WorksActivity; building it from the started intent lets that
        // intent's extras choose which list it shows.
        Activity hot = Robolectric.buildActivity(WorksActivity.class, MainTest.started(m, WorksActivity.class)).setup().get();
        RecyclerView list = hot.findViewById(R.id.RCV);
        MainTest.item(list, 1).itemView.performClick();
        assertEquals(8, list.getAdapter().getItemCount());
        worksInfo(hot, "阿杰");

        v.findViewById(R.id.promiseBtn).performClick();
        Activity grid = Robolectric.buildActivity(WorksActivity.class, MainTest.started(m, WorksActivity.class)).setup().get();
        list = grid.findViewById(R.id.RCV);
        MainTest.item(list, 4).itemView.findViewById(R.id.chat).performClick();
        assertEquals(20, list.getAdapter().getItemCount());
        MainTest.chatOpens(grid, 1005, "星河");
    }

    @Test
    public void repliesArrivingAfterTheDiscoverAndSquareViewsAreGoneLeaveThemAlone() throws Exception {
        CountDownLatch gone = new CountDownLatch(1);
        AtomicInteger asked = new AtomicInteger();
        // Port 0 takes a free port, and the cached pool lets all requests wait on the latch at
        // once.
        HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        slow.setExecutor(Executors.newCachedThreadPool());
        slow.createContext("/", ex -> {
            asked.incrementAndGet();
            try {
                // Each reply waits here until the fragments are detached.
                gone.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = "{\"code\":1000,\"data\":[{\"userId\":1,\"nick\":\"n\",\"sex\":1}]}".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        slow.start();
        UrlValueUtils.setApiUrl("http://127.0.0.1:" + slow.getAddress().getPort());
        BaseNetWork.getInstance().destroyApi();
        MainActivity m = MainTest.start(MainActivity.class, null);
        MainTest.tab(m, 1).performClick();
        FragmentManager fm = m.getSupportFragmentManager();
        Fragment found = fm.getFragments().get(0), square = fm.getFragments().get(1);
        TextView nick = found.getView().findViewById(R.id.nick);
        RecyclerView works = square.getView().findViewById(R.id.worksRCV), promise = square.getView().findViewById(R.id.promiseRCV);
        // Four waiting requests mean both fragments have asked before their views go.
        waitUntil(() -> asked.get() == 4);
        // commitNow detaches at once, so the views are gone before any reply is released.
        fm.beginTransaction().detach(found).detach(square).commitNow();
        gone.countDown();
        // Gives the released replies time to travel and be handled before the views are checked.
        Thread.sleep(500);
        waitUntil(() -> true);
        slow.stop(0);
        // The reply holds one user, so a filled nick or a set adapter would mean a late reply
        // reached a detached view.
        assertEquals("", nick.getText().toString());
        assertNull(works.getAdapter());
        assertNull(promise.getAdapter());
    }

    private void worksInfo(Activity from, String nick) {
        Activity a = Robolectric.buildActivity(WorksInfoActivity.class, MainTest.started(from, WorksInfoActivity.class)).setup().get();
        assertEquals(nick, ((TextView) a.findViewById(R.id.nick)).getText().toString());
    }
}
