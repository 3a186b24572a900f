package com.alvodex.readera.bean;

import java.util.List;

/**
 * Table of contents of a book.
 */
public class BookMixAToc {

    public int code;
    public mixToc mixToc;

    public int getCode() {
        return code;
    }

    public static class mixToc {

        public List<Chapters> chapters;

        /**
         * currency is the chapter's price in coins.
         */
        public static class Chapters {
            public String title;
            public int currency;
        }
    }
}
