/*
 * Extends Base with a list of FollowingsBean, each holding _id, nickname, avatar and three int
 * counts.
 */
package com.alvodex.readera.bean.user;

import com.alvodex.readera.bean.base.Base;

import java.util.List;

public class Following extends Base {

    public List<FollowingsBean> followings;

    public static class FollowingsBean {
        public int followers;
        public String _id;
        public String avatar;
        public int tweets;
        public String nickname;
        public int followings;
    }
}
