package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import javax.inject.Inject;

/**
 * Holds the BookApi for SearchByAuthorActivity, which no screen starts.
 */
public class SearchByAuthorPresenter {

    private BookApi bookApi;

    @Inject
    public SearchByAuthorPresenter(BookApi bookApi) {
        this.bookApi = bookApi;
    }
}
