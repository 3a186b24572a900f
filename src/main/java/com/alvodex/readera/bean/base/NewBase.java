package com.alvodex.readera.bean.base;

/**
 * Reply with a status code (-1 error, 0 success, 1 empty; callers branch on it) and a message.
 */
public class NewBase {

    private int code;
    private String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
