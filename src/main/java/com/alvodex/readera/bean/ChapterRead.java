package com.alvodex.readera.bean;

/**
 * A chapter's text: code 0 chapter.body holds it, 1 no such chapter, 2 it must be bought first
 * (price, and the user's balance), -1 error.
 */
public class ChapterRead {
    public int code;
    public String msg;
    public Chapter chapter;
    public int price;
    public int balance;

    public int getCode() {
        return code;
    }

    public static class Chapter {
        public String id;
        public String title;
        public String body;
        public int currency;
    }
}
