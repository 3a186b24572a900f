/*
 * Holds a list of book summaries; Rankings reuses the same BooksBean type for its books.
 */
package com.alvodex.readera.bean;

import java.util.List;

public class BooksByCats {

    public List<BooksBean> books;

    public static class BooksBean {
        public String _id;
        public String cover;
        public String title;
        public String author;
        public String cat;
        public String shortIntro;
        public int latelyFollower;
        public String retentionRatio;

        /**
         * Fills all eight fields in parameter order, so books can also be built locally. Since
         * this is the only constructor, BooksBean has no no-argument constructor.
         */
        public BooksBean(String _id, String cover, String title, String author, String cat,
                         String shortIntro, int latelyFollower, String retentionRatio) {
            this._id = _id;
            this.cover = cover;
            this.title = title;
            this.author = author;
            this.cat = cat;
            this.shortIntro = shortIntro;
            this.latelyFollower = latelyFollower;
            this.retentionRatio = retentionRatio;
        }
    }
}
