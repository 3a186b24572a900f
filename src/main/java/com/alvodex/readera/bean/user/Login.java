/*
 * Adds a token string and a nested UserBean to Base's ok flag; UserBean holds five strings (id,
 * nickname, gender, type and avatar) and two ints, exp and lv.
 */
package com.alvodex.readera.bean.user;

import com.alvodex.readera.bean.base.Base;

/**
 * 登录
 */
public class Login extends Base {

    public UserBean user;
    public String token;

    public static class UserBean {

        public String _id;
        public String nickname;
        public int exp;
        public String gender;
        public String type;
        public String avatar;
        public int lv;

        /**
         * Prints the fields in a different order from their declaration, with avatar before exp; a
         * null string prints as 'null' inside quotes.
         */
        @Override
        public String toString() {
            return "UserBean{" +
                    "_id='" + _id + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", exp=" + exp +
                    ", lv=" + lv +
                    ", gender='" + gender + '\'' +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
