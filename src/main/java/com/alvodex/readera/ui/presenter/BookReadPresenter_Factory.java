/*
 * Supplies BookReadPresenter instances: each get() takes a Context and a BookApi from their
 * providers, passes them to the presenter's constructor in that order, then lets the members
 * injector fill the new instance. A new presenter is built on every call, and create() only wraps
 * the constructor.
 */
package com.alvodex.readera.ui.presenter;

import android.content.Context;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookReadPresenter_Factory implements Factory<BookReadPresenter> {
  private final MembersInjector<BookReadPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public BookReadPresenter_Factory(
      MembersInjector<BookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // The null checks run only when Java assertions are enabled; without them a null provider is
    // stored and fails at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookReadPresenter get() {
    BookReadPresenter instance = new BookReadPresenter(mContextProvider.get(), bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookReadPresenter> create(
      MembersInjector<BookReadPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BookReadPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
