/*
 * Holds a chat partner's id, nickname and avatar along with an ok flag. CacheManager stores it as
 * Gson JSON text keyed by user id and reads it back from there.
 */
package com.alvodex.readera.bean;

import java.io.Serializable;

/**
 * A chat partner's profile; Serializable so it can be cached.
 */
public class GetFriendInfoBean implements Serializable {

    private boolean ok;
    private String msg;
    /**
     * id, nick_name and user_head each have setters, so a profile can be assembled locally before
     * it is cached.
     */
    private String id;
    private String nick_name;
    private String user_head;

    public boolean isOk() { return ok; }

    public void setOk(boolean ok) { this.ok = ok; }

    public void setMsg(String msg) { this.msg = msg; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getNick_name() { return nick_name; }

    public void setNick_name(String nick_name) { this.nick_name = nick_name; }

    public String getUser_head() { return user_head; }

    public void setUser_head(String user_head) { this.user_head = user_head; }
}
