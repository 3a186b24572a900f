/*
 * Holds one book's detail in public fields that are read directly; getCode is the only accessor.
 */
package com.alvodex.readera.bean;

import java.util.List;

/**
 * A book's detail; code 0 found, -1 no such book (msg says why).
 */
public class BookDetail {
    public int code;
    public String msg;
    public String _id;
    public String title;
    public String author;
    public String cover;
    public String longIntro;
    public String cat;
    public List<String> tags;
    public String source;
    public int wordCount;
    public int chaptersCount;
    public int latelyFollower;
    /**
     * retentionRatio and updated are text, while the word, chapter and follower counts are ints.
     */
    public String retentionRatio;
    public String updated;
    public String lastChapter;

    public int getCode() {
        return code;
    }
}
