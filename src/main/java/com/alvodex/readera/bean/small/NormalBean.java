package com.alvodex.readera.bean.small;

/**
 * A single value: code 0 value holds it, 1 none, -1 error.
 */
public class NormalBean {
    private int code;
    private String msg;
    private String value;

    public int getCode() { return code; }

    public String getMsg() { return msg; }

    public String getValue() { return value; }
}
