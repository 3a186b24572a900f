/*
 * Extends Base with a list of book summaries.
 */
package com.alvodex.readera.bean;

import com.alvodex.readera.bean.base.Base;

import java.io.Serializable;
import java.util.List;

public class Recommend extends Base {

    public List<RecommendBooks> books;

    /**
     * Serializable, and reused as the book type by the bookshelf, SearchDetail and
     * OriginalHomeList.
     */
    public static class RecommendBooks implements Serializable {
        public String _id;
        public String cover;
        public String title;
        public String author;
        public String shortIntro;
        public int latelyFollower;
        public String retentionRatio;
    }
}
