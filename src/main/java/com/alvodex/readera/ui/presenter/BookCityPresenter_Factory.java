/*
 * Dagger factory for BookCityPresenter: get() builds a new presenter from the provided BookApi and
 * then runs the members injector on it, and create() wraps both dependencies. Each get() call
 * returns a new instance.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookCityPresenter_Factory implements Factory<BookCityPresenter> {
  private final MembersInjector<BookCityPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public BookCityPresenter_Factory(
      MembersInjector<BookCityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These asserts are checked only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookCityPresenter get() {
    BookCityPresenter instance =
        new BookCityPresenter(bookApiProvider.get());
    // Injection runs after the constructor, so injected members are unavailable inside it.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookCityPresenter> create(
      MembersInjector<BookCityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookCityPresenter_Factory(membersInjector, bookApiProvider);
  }
}
