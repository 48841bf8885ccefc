// Stands in for the app's API server: getUserData, login, chat, release, report, checkAppVersion and the URL probe.
package com.wb.cardsocial.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Serves http://127.0.0.1:PORT; params and probe replies are Base64 of UTF-8 JSON, as the app sends them. */
public class ApiServer {
    private static final Gson GSON = new Gson();
    private static final Type PARAMS = new TypeToken<Map<String, String>>() {}.getType();
    private static final List<String> KEPT = Arrays.asList("login", "chat", "release", "report");

    static class User {
        long userId;
        String nick, sign, face;
        int sex;
    }

    /** Decoded params of each API call and the form of checkAppVersion, by path. */
    public final Map<String, List<Map<String, String>>> received = new ConcurrentHashMap<>();
    public volatile String latestVersion = "1.0.0";
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final List<User> users;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("users.json"), StandardCharsets.UTF_8)) {
            users = GSON.fromJson(r, new TypeToken<List<User>>() {}.getType());
        }
        for (User u : users) {
            u.face = baseUrl() + u.face;
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Object reply;
        if (ex.getRequestMethod().equals("GET")) {
            Map<String, String> url = new LinkedHashMap<>();
            url.put("pact_url", "http://127.0.0.1:");
            url.put("domain_url", String.valueOf(server.getAddress().getPort()));
            reply = Base64.getEncoder().encodeToString(GSON.toJson(url).getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("checkAppVersion")) {
            Map<String, String> form = form(ex);
            keep(path, form);
            Map<String, String> data = new LinkedHashMap<>();
            data.put("title", "发现新版本 " + latestVersion);
            data.put("description", "修复已知问题，优化体验");
            data.put("app_download_url", baseUrl() + "/download/cardsocial.apk");
            data.put("color", "#FF8665");
            data.put("background_image", baseUrl() + "/update/background.png");
            data.put("app_channel_status", older(form.getOrDefault("app_version", ""), latestVersion) ? "2" : "1");
            reply = result(1000, "ok", data);
        } else if (path.equals("getUserData") || KEPT.contains(path)) {
            Map<String, String> p = decode(form(ex).get("params"));
            if (p == null) {
                reply = result(1001, "params cannot be decoded", null);
            } else if (path.equals("login") && p.get("userId") == null) {
                reply = result(1001, "userId is missing", null);
            } else if (path.equals("getUserData")) {
                keep(path, p);
                String sex = p.get("sex");
                boolean bySex = "1".equals(sex) || "2".equals(sex);
                List<User> list = new ArrayList<>();
                for (User u : users) {
                    if (!bySex || sex.equals(String.valueOf(u.sex))) {
                        list.add(u);
                    }
                }
                int size = p.containsKey("size") ? Integer.parseInt(p.get("size")) : list.size();
                reply = result(1000, "ok", list.subList(0, Math.min(size, list.size())));
            } else {
                keep(path, p);
                reply = result(1000, "ok", path + " received");
            }
        } else {
            reply = result(1001, "no such path", null);
        }
        byte[] body = (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private void keep(String path, Map<String, String> params) {
        received.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(params);
    }

    private static Map<String, Object> result(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, String> decode(String params) {
        try {
            return GSON.fromJson(new String(Base64.getDecoder().decode(params), StandardCharsets.UTF_8), PARAMS);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = ex.getRequestBody().read(chunk)) > 0; ) {
            buf.write(chunk, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        for (String pair : buf.toString("UTF-8").split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                form.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** True when dotted version a is below b, e.g. 1.0.9 below 1.0.10. */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d < 0;
            }
        }
        return false;
    }

    private static int number(String[] parts, int i) {
        try {
            return Integer.parseInt(parts[i].trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
