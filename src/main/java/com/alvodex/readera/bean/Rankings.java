package com.alvodex.readera.bean;

import java.util.List;

/**
 * One page of a rank's books.
 */
public class Rankings {
    public List<BooksByCats.BooksBean> books;
}
