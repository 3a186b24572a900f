/*
 * Holds the home page as sections, where each BodyBean pairs a section label with books typed as
 * Recommend.RecommendBooks.
 */
package com.alvodex.readera.bean.original;

import com.alvodex.readera.bean.Recommend;

import java.util.List;

/**
 * Home sections: each has a type (its title) and its books.
 */
public class OriginalHomeList {

    private int code;
    private List<BodyBean> body;

    public int getCode() { return code; }

    public List<BodyBean> getBody() { return body; }

    public static class BodyBean {
        private String type;
        private List<Recommend.RecommendBooks> book;

        public String getType() { return type; }

        public List<Recommend.RecommendBooks> getBook() { return book; }
    }
}
