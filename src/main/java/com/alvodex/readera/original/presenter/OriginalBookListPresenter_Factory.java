/*
 * Supplies OriginalBookListPresenter instances for dependency injection, creating a fresh
 * presenter on every get call with the current BookApi from its provider and then injecting
 * members into it.
 */
package com.alvodex.readera.original.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OriginalBookListPresenter_Factory
    implements Factory<OriginalBookListPresenter> {
  private final MembersInjector<OriginalBookListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public OriginalBookListPresenter_Factory(
      MembersInjector<OriginalBookListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These checks fire only when Java assertions are enabled; otherwise a null argument is stored
    // and fails later in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public OriginalBookListPresenter get() {
    OriginalBookListPresenter instance = new OriginalBookListPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that only wraps the constructor.
   */
  public static Factory<OriginalBookListPresenter> create(
      MembersInjector<OriginalBookListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new OriginalBookListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
