package com.alvodex.readera.bean;

/**
 * Answer to adding or removing a record: code 0 done, -1 error; msg says what happened.
 */
public class RecvCollectionMsg {
    private int code;
    private String msg;

    public int getCode() { return code; }

    public String getMsg() { return msg; }
}
