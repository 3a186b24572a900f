package com.alvodex.readera.bean;

/**
 * Throws and catches the user has left.
 */
public class BottleCountInfo {

    private int pushbottlecount;
    private int getbottlecount;

    public int getPushbottlecount() { return pushbottlecount; }

    public int getGetbottlecount() { return getbottlecount; }
}
