/*
 * Holds a list of Recommend.RecommendBooks that starts empty; addBook appends to whichever list is
 * current at the time.
 */
package com.alvodex.readera.bean.original;

import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.bean.base.NewBase;

import java.util.ArrayList;
import java.util.List;

public class OriginalBookList extends NewBase {

    private List<Recommend.RecommendBooks> book = new ArrayList<>();

    public void addBook(Recommend.RecommendBooks books){
        this.book.add(books);
    }

    public List<Recommend.RecommendBooks> getBook() {
        return book;
    }

    /**
     * Replaces the reference, not the contents, so later addBook calls change the list passed in,
     * and passing null makes them throw.
     */
    public void setBook(List<Recommend.RecommendBooks> book) {
        this.book = book;
    }
}
