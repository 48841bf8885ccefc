package com.wb.cardsocial;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.geturl.UrlValueUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

/** J2: a probe reply that decodes to nothing is retried on the other URL, whose reply becomes API_URL. */
public class ApiDiscoveryTest extends AppTestBase {
    @Test
    public void unreadableReplyIsRetriedAndTheFoundUrlStored() throws Exception {
        AtomicInteger bad = new AtomicInteger();
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", ex -> {
            bad.incrementAndGet();
            ex.sendResponseHeaders(200, 3);
            ex.getResponseBody().write("x!?".getBytes());
            ex.close();
        });
        garbage.start();
        UrlValueUtils.setApiUrl("");
        AtomicInteger success = new AtomicInteger();
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        activity.checkUrl("http://127.0.0.1:" + garbage.getAddress().getPort() + "/a.png", server.baseUrl() + "/b.png",
                new BaseActivity.RequestListener() {
                    public void success() {
                        success.incrementAndGet();
                    }

                    public void fail() {
                    }
                });
        waitUntil(() -> success.get() == 1);
        garbage.stop(0);
        assertEquals(1, bad.get());
        assertEquals(server.baseUrl(), UrlValueUtils.getApiUrl());
    }
}
