/*
 * Builds a new SearchByAuthorPresenter on every get(): the BookApi from its provider goes to the
 * constructor, and the members injector then fills any injected fields; create() is a static
 * shortcut to the constructor.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchByAuthorPresenter_Factory implements Factory<SearchByAuthorPresenter> {
  private final MembersInjector<SearchByAuthorPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchByAuthorPresenter_Factory(
      MembersInjector<SearchByAuthorPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchByAuthorPresenter get() {
    SearchByAuthorPresenter instance = new SearchByAuthorPresenter(bookApiProvider.get());
    // Field injection runs after construction, so injected fields are not yet set while the
    // constructor body executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchByAuthorPresenter> create(
      MembersInjector<SearchByAuthorPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SearchByAuthorPresenter_Factory(membersInjector, bookApiProvider);
  }
}
