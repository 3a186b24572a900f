package com.alvodex.readera.bean;

/**
 * status 0 is success; otherwise msg says why.
 */
public class BuyChapters {

    public int status;
    public String msg;
}
