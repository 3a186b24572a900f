package com.alvodex.readera.bean;

/**
 * QQ user info as the sign-in SDK returns it.
 */
public class QQUseInfo {

    private String nickname;
    private String figureurl_qq_2;

    public String getNickname() { return nickname; }

    public String getFigureurl_qq_2() { return figureurl_qq_2; }
}
