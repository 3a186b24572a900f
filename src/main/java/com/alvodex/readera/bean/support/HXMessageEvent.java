/*
 * Carries a single user id string, set in the constructor and exposed only through a getter.
 */
package com.alvodex.readera.bean.support;

public class HXMessageEvent {

    /**
     * 用户Id
     */
    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public HXMessageEvent(String user_id) {
        this.user_id = user_id;
    }
}
