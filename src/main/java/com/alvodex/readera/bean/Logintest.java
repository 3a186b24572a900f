package com.alvodex.readera.bean;

/**
 * Device registration: the user id and token handed out for it.
 */
public class Logintest {

    public String id;
    public String token;
}
