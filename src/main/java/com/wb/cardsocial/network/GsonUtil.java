/*
 * Wraps one static Gson instance for turning objects into JSON text and back; Gson is thread-safe,
 * so every caller can share the single copy.
 */
package com.wb.cardsocial.network;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String GsonToString(Object object) {
        return gson.toJson(object);
    }

    /**
     * Returns null for null or empty input.
     */
    public static <T> T GsonToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
