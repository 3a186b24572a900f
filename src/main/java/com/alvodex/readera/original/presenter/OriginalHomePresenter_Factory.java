/*
 * Produces OriginalHomePresenter instances for dependency injection; each get builds a new
 * presenter around a BookApi fetched from the provider, then passes it to the members injector
 * before returning it.
 */
package com.alvodex.readera.original.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OriginalHomePresenter_Factory
    implements Factory<OriginalHomePresenter> {
  private final MembersInjector<OriginalHomePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public OriginalHomePresenter_Factory(
      MembersInjector<OriginalHomePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // Checked only when assertions are enabled, so by default a null is not rejected here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public OriginalHomePresenter get() {
    // The provider is queried on every call, so presenters share a BookApi only if the provider
    // returns the same one.
    OriginalHomePresenter instance = new OriginalHomePresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OriginalHomePresenter> create(
      MembersInjector<OriginalHomePresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new OriginalHomePresenter_Factory(membersInjector, bookApiProvider);
  }
}
