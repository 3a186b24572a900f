package com.alvodex.readera.bean;

/**
 * An order to hand to the payment SDK.
 */
public class buyGoods {

    public String transId;
    public String appId;
}
