package com.alvodex.readera.bean;

/**
 * code 0 thrown, 1 no throws left.
 */
public class PushBottleInfo {

    private int code;

    public int getCode() { return code; }
}
