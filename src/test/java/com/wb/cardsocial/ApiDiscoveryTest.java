/*
 * Tests BaseActivity.checkUrl against local HTTP servers. In the first case, a server sending a
 * fixed bad reply is probed first and the test ApiServer second. The test waits for the success
 * callback and checks the stored API URL. In the second case, both URLs point at a just-released
 * port, and the test expects only the failure callback.
 */
package com.wb.cardsocial;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.wb.cardsocial.base.BaseActivity;
import com.wb.cardsocial.geturl.UrlValueUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicInteger;

/** A probe reply that decodes to nothing is retried on the other URL, whose reply becomes API_URL; failure is reported. */
public class ApiDiscoveryTest extends AppTestBase {
    /** Probes a server that always gives this reply, then the API stand-in; returns the bad server's hits. */
    private int probeBadThenGood(byte[] reply) throws Exception {
        // Counts hits on the bad server, so a test can check that it was tried exactly once before
        // the retry.
        AtomicInteger bad = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back later through getAddress.
        HttpServer garbage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbage.createContext("/", ex -> {
            bad.incrementAndGet();
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        garbage.start();
        // The stored URL is reset first, so the later equality check passes only if checkUrl wrote
        // the address it found.
        UrlValueUtils.setApiUrl("");
        AtomicInteger[] calls = check("http://127.0.0.1:" + garbage.getAddress().getPort() + "/a.png", server.baseUrl() + "/b.png");
        // checkUrl replies arrive asynchronously, so the main looper is driven until success has
        // been counted once.
        waitUntil(() -> calls[0].get() == 1);
        garbage.stop(0);
        assertEquals(server.baseUrl(), UrlValueUtils.getApiUrl());
        return bad.get();
    }

    @Test
    public void unreadableReplyIsRetriedAndTheFoundUrlStored() throws Exception {
        // The characters "!" and "?" are outside the Base64 alphabet, so responseString turns this
        // reply into an empty string.
        assertEquals(1, probeBadThenGood("x!?".getBytes()));
    }

    private static AtomicInteger[] check(String url1, String url2) {
        AtomicInteger[] calls = {new AtomicInteger(), new AtomicInteger()};
        Robolectric.buildActivity(BaseActivity.class).setup().get().checkUrl(url1, url2, new BaseActivity.RequestListener() {
            public void success() {
                calls[0].incrementAndGet();
            }

            public void fail() {
                calls[1].incrementAndGet();
            }
        });
        return calls;
    }

    @Test
    public void replyWithoutUrlsIsRetriedAndUnreachableUrlsReportFailure() throws Exception {
        // A well-formed encoded reply with no URL field must also send the probe on to the second
        // URL.
        probeBadThenGood(Base64.getEncoder().encode("{\"code\":1001}".getBytes()));

        int closed;
        // Binding port 0 and closing the socket at once leaves a local port with nothing
        // listening, so both probes fail to connect.
        try (ServerSocket socket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        AtomicInteger[] failed = check("http://127.0.0.1:" + closed + "/a.png", "http://127.0.0.1:" + closed + "/b.png");
        waitUntil(() -> failed[1].get() == 1);
        // The success callback must not fire at all when both URLs fail.
        assertEquals(0, failed[0].get());
    }
}
