/*
 * Builds a BookDetailPresenter for dependency injection: get() takes a BookApi from its provider,
 * constructs the presenter with it, then runs the members injector on the new instance before
 * returning it. Each get() call yields a fresh presenter, and create() is a static shortcut for
 * the constructor.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookDetailPresenter_Factory implements Factory<BookDetailPresenter> {
  private final MembersInjector<BookDetailPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public BookDetailPresenter_Factory(
      MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookDetailPresenter get() {
    BookDetailPresenter instance = new BookDetailPresenter(bookApiProvider.get());
    // Member injection runs after construction, so injected fields are set only once the
    // constructor has finished.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookDetailPresenter> create(
      MembersInjector<BookDetailPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new BookDetailPresenter_Factory(membersInjector, bookApiProvider);
  }
}
