/*
 * Holds the reader ranking as an ok flag and one BodyBean per reader, all read through getters
 * only.
 */
package com.alvodex.readera.bean;

import java.util.List;

/**
 * Reader ranking; d_duration is the reading time shown.
 */
public class StarPersonBean {

    private boolean ok;
    private List<BodyBean> body;

    public boolean isOk() { return ok; }

    public List<BodyBean> getBody() { return body; }

    public static class BodyBean {
        private String user_id;
        private String nick_name;
        /**
         * Kept as text exactly as received; nothing here parses or formats it.
         */
        private String d_duration;
        private String user_head;

        public String getUser_id() { return user_id; }

        public String getNick_name() { return nick_name; }

        public String getD_duration() { return d_duration; }

        public String getUser_head() { return user_head; }
    }
}
