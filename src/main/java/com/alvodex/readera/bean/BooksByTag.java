/*
 * Holds a list of books, where each TagBook carries a tags list in the place where
 * BooksByCats.BooksBean carries cat.
 */
package com.alvodex.readera.bean;

import java.util.List;

public class BooksByTag {
    public List<TagBook> books;

    public static class TagBook {
        public String _id;
        public String cover;
        public String title;
        public String author;
        public String shortIntro;
        public List<String> tags;
        public int latelyFollower;
        public String retentionRatio;
    }
}
