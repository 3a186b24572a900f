/*
 * Produces SearchPresenter objects for the dependency graph, passing the provider's BookApi to the
 * constructor and then letting the members injector complete the object; each get() call makes a
 * new presenter.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Null checks here depend on JVM assertions being enabled and do nothing otherwise, leaving
    // the failure to get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SearchPresenter get() {
    SearchPresenter instance = new SearchPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SearchPresenter_Factory(membersInjector, bookApiProvider);
  }
}
