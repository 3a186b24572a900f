// Stands in for the chat UI kit's EaseUser: the nickname and avatar URL a profile provider gives for a user id.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private String nickname;
    private String avatar;

    public EaseUser(String username) {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
