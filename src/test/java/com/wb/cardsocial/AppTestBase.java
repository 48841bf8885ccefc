/*
 * Gives each Robolectric test a fresh start. Before each test, it closes and drops the database
 * session and the Retrofit client that the singletons kept from the previous test. It then starts
 * a local ApiServer on a free port and points the stored API URL at it, and it stops the server
 * after the test. waitUntil lets tests wait for replies from background threads while the main
 * looper is paused.
 */
package com.wb.cardsocial;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.wb.cardsocial.base.DataBaseManager;
import com.wb.cardsocial.database.DaoSession;
import com.wb.cardsocial.geturl.UrlValueUtils;
import com.wb.cardsocial.network.BaseNetWork;
import com.wb.cardsocial.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Runs each test against the API stand-in on this machine, with API_URL pointing at it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // singletons outlive Robolectric's per-test application: drop what they hold
        Field session = DataBaseManager.class.getDeclaredField("daoSession");
        session.setAccessible(true);
        DaoSession old = (DaoSession) session.get(DataBaseManager.getINSTANCE());
        if (old != null) {
            old.getDatabase().close();
        }
        session.set(DataBaseManager.getINSTANCE(), null);
        // Dropping the client makes the next createService build a new one on the URL stored just
        // below.
        BaseNetWork.getInstance().destroyApi();
        server = ApiServer.start(0);
        UrlValueUtils.setApiUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as replies arrive from background threads. */
    public static void waitUntil(BooleanSupplier condition) {
        // The deadline is ten seconds from now; a condition still false after that fails the test.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // In paused looper mode, posted main-thread work runs only when the looper is idled
            // here.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // A final idle runs any work posted alongside the change that made the condition true.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
