/*
 * Dagger factory for BookCommentPresenter: get() passes a Context and a BookApi from their
 * providers to the constructor, in the order the constructor declares them, and then runs the
 * members injector on the new instance. create() bundles the three dependencies into a factory,
 * and each get() call builds a separate presenter.
 */
package com.alvodex.readera.ui.presenter;

import android.content.Context;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookCommentPresenter_Factory implements Factory<BookCommentPresenter> {
  private final MembersInjector<BookCommentPresenter> membersInjector;
  private final Provider<Context> mContextProvider;
  private final Provider<BookApi> bookApiProvider;

  public BookCommentPresenter_Factory(
      MembersInjector<BookCommentPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // Each assert runs only when assertions are enabled, so nulls are not rejected otherwise.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookCommentPresenter get() {
    BookCommentPresenter instance =
        new BookCommentPresenter(mContextProvider.get(), bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookCommentPresenter> create(
      MembersInjector<BookCommentPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BookCommentPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
