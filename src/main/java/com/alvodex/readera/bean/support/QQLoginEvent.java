/*
 * Bundles token, expires and openId strings, all set only by the constructor; expires is kept as a
 * string, not a number.
 */
package com.alvodex.readera.bean.support;

public class QQLoginEvent {

    /**
     * token信息
     */
    private String token;

    /**
     * token过期时间
     */
    private String expires;

    /**
     * openID
     */
    private String openId;

    public QQLoginEvent(String token, String expires, String openId) {
        this.token = token;
        this.expires = expires;
        this.openId = openId;
    }
}
