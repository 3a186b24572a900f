/*
 * Carries membership status and, under vip, the member's nickname, avatar and end date.
 */
package com.alvodex.readera.bean;

/**
 * code 0 is an active membership ending at vip.deadline.
 */
public class VIPInfo {

    private int code;
    private VipBean vip;

    public int getCode() { return code; }

    public VipBean getVip() { return vip; }

    public static class VipBean {
        private String nick_name;
        private String user_head;
        /**
         * The deadline is text; nothing here parses it as a date.
         */
        private String deadline;

        public String getNick_name() { return nick_name; }

        public String getUser_head() { return user_head; }

        public String getDeadline() { return deadline; }
    }
}
