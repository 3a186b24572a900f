/*
 * Supplies BooksByTagPresenter instances: get() builds the presenter around a BookApi taken from
 * its provider, then applies the members injector to the new object before returning it. Every
 * call creates a separate presenter; create() is a static wrapper around the constructor.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BooksByTagPresenter_Factory implements Factory<BooksByTagPresenter> {
  private final MembersInjector<BooksByTagPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BooksByTagPresenter_Factory(
      MembersInjector<BooksByTagPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BooksByTagPresenter get() {
    // The provider is asked on each call, so it decides whether presenters share one BookApi.
    BooksByTagPresenter instance = new BooksByTagPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BooksByTagPresenter> create(
      MembersInjector<BooksByTagPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BooksByTagPresenter_Factory(membersInjector, bookApiProvider);
  }
}
