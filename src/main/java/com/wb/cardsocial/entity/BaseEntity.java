package com.wb.cardsocial.entity;

import java.util.List;

/** Common API response: code, message and a list of data. */
public class BaseEntity<T> {
    private int code;
    private String msg;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
