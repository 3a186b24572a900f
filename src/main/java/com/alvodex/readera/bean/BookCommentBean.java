/*
 * Holds a page of comments with a status code, where each row is a BodyBean whose like state can
 * change locally after loading.
 */
package com.alvodex.readera.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of comments; body starts as an empty list that callers fill in place.
 */
public class BookCommentBean {

    private int code;
    /**
     * Because body is never replaced here, callers that add to getBody() change this bean's own
     * list.
     */
    private List<BodyBean> body = new ArrayList<>();

    public int getCode() { return code; }

    public List<BodyBean> getBody() { return body; }

    /**
     * like_count is numeric text; checked is a local selection flag.
     */
    public static class BodyBean {
        /**
         * Only like, like_count and checked have setters, so the other row fields stay as
         * received.
         */
        private String id;
        private String content;
        private String nick_name;
        private String time;
        private String user_head;
        /**
         * Kept as text, so a like change means parsing, adjusting and writing back: for example
         * "12" becomes "13" through setLike_count.
         */
        private String like_count;
        private boolean like;
        private boolean checked;

        public String getId() { return id; }

        public String getContent() { return content; }

        public String getNick_name() { return nick_name; }

        public String getTime() { return time; }

        public String getUser_head() { return user_head; }

        public String getLike_count() { return like_count; }

        public void setLike_count(String like_count) { this.like_count = like_count; }

        public boolean isLike() { return like; }

        public void setLike(boolean like) { this.like = like; }

        public boolean isChecked() { return checked; }

        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
