/*
 * Supplies a new StarPersonPresenter on each get(), built from the provider's BookApi and then
 * completed by the members injector; create() exposes the constructor as a static method.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class StarPersonPresenter_Factory implements Factory<StarPersonPresenter> {
  private final MembersInjector<StarPersonPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public StarPersonPresenter_Factory(
      MembersInjector<StarPersonPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // The null checks are Java asserts, active only when assertions are enabled, so with them off
    // a null argument surfaces only in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public StarPersonPresenter get() {
    StarPersonPresenter instance = new StarPersonPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<StarPersonPresenter> create(
      MembersInjector<StarPersonPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new StarPersonPresenter_Factory(membersInjector, bookApiProvider);
  }
}
