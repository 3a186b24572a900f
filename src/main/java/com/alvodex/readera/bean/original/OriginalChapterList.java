/*
 * Holds a book's chapters under body, where each chapter has a review state and a title.
 */
package com.alvodex.readera.bean.original;

import java.util.List;

public class OriginalChapterList {

    private int code;
    private BodyBean body;

    public int getCode() { return code; }

    public BodyBean getBody() { return body; }

    public static class BodyBean {
        private List<ChaptersBean> chapters;

        public List<ChaptersBean> getChapters() { return chapters; }

        /**
         * state "1" approved, "0" under review.
         */
        public static class ChaptersBean {
            /**
             * The state is text, so compare it as a string, for example "1".equals(getState()),
             * not as a number.
             */
            private String state;
            private String title;

            public String getState() { return state; }

            public String getTitle() { return title; }
        }
    }
}
