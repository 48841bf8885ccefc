package com.wb.cardsocial.network;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The API's encoding: Base64 of the UTF-8 text, both for request params and probe replies.
 */
public class NetWorkStringUtil {
    public static String requestString(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Returns "" for a null or non-Base64 reply, which GsonUtil turns into null.
     */
    public static String responseString(String content) {
        try {
            return new String(Base64.getDecoder().decode(content), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return "";
        }
    }
}
