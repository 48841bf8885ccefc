/*
 * Carries one user's fields for Gson to fill from the API reply. Every field is a boxed type, so a
 * key missing from the reply leaves it null, and Serializable lets the object be put into a
 * Bundle.
 */
package com.wb.cardsocial.entity;

import java.io.Serializable;

/** A user as the API returns it. */
public class UserEntity implements Serializable {
    private Long userId;
    private String nick;
    private String sign;
    private String face;
    private Byte sex;

    public Long getUserId() {
        return userId;
    }

    public String getNick() {
        return nick;
    }

    public String getSign() {
        return sign;
    }

    public String getFace() {
        return face;
    }

    public Byte getSex() {
        return sex;
    }
}
