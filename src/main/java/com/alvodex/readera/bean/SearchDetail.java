package com.alvodex.readera.bean;

import java.util.List;

/**
 * Books whose title or author holds the keyword; code 0 found, 1 none.
 */
public class SearchDetail {
    public int code;
    public List<Recommend.RecommendBooks> books;

    public int getCode() {
        return code;
    }
}
