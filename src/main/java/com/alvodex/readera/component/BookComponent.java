/*
 * Declares the Dagger component through which nine activities get their dependencies injected.
 * Each inject method takes one activity instance and returns it with its injected members filled
 * in. Everything it supplies is built from what AppComponent exposes.
 */
package com.alvodex.readera.component;

import com.alvodex.readera.ui.activity.BookCommentDeatilActivity;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.activity.BooksByTagActivity;
import com.alvodex.readera.ui.activity.EditCommentActivity;
import com.alvodex.readera.ui.activity.PushBookDetailActivity;
import com.alvodex.readera.ui.activity.ReadActivity;
import com.alvodex.readera.ui.activity.SearchActivity;
import com.alvodex.readera.ui.activity.SearchByAuthorActivity;
import com.alvodex.readera.ui.activity.VIPZoneBookListActivity;

import dagger.Component;

/**
 * Because AppComponent is a dependency, building this component needs an AppComponent instance,
 * and only the methods AppComponent exposes are available as sources.
 */
@Component(dependencies = AppComponent.class)
public interface BookComponent {

    BookDetailActivity inject(BookDetailActivity bookDetailActivity);

    ReadActivity inject(ReadActivity readActivity);

    BooksByTagActivity inject(BooksByTagActivity booksByTagActivity);

    SearchActivity inject(SearchActivity searchActivity);

    SearchByAuthorActivity inject(SearchByAuthorActivity searchByAuthorActivity);

    BookCommentDeatilActivity inject(BookCommentDeatilActivity bookCommentDeatilActivity);

    EditCommentActivity inject(EditCommentActivity editCommentActivity);

    VIPZoneBookListActivity inject(VIPZoneBookListActivity vipZoneBookListActivity);

    PushBookDetailActivity inject(PushBookDetailActivity pushBookDetailActivity);
}
