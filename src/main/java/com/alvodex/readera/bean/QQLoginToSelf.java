package com.alvodex.readera.bean;

/**
 * The app account given for a QQ sign-in.
 */
public class QQLoginToSelf {

    private boolean ok;
    private String userid;
    private String password;
    private String token;

    public boolean isOk() { return ok; }

    public String getUserid() { return userid; }

    public String getPassword() { return password; }

    public String getToken() { return token; }
}
