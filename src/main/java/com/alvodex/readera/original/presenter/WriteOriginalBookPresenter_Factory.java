/*
 * Creates WriteOriginalBookPresenter instances for dependency injection: get constructs a new
 * presenter with the provider's current BookApi, runs member injection on it and returns it, so
 * this factory caches no instance.
 */
package com.alvodex.readera.original.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WriteOriginalBookPresenter_Factory
    implements Factory<WriteOriginalBookPresenter> {
  private final MembersInjector<WriteOriginalBookPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public WriteOriginalBookPresenter_Factory(
      MembersInjector<WriteOriginalBookPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Guards against null arguments only when the JVM runs with assertions enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public WriteOriginalBookPresenter get() {
    WriteOriginalBookPresenter instance = new WriteOriginalBookPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Returns a new factory on each call; the factory holds no shared state.
   */
  public static Factory<WriteOriginalBookPresenter> create(
      MembersInjector<WriteOriginalBookPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new WriteOriginalBookPresenter_Factory(membersInjector, bookApiProvider);
  }
}
