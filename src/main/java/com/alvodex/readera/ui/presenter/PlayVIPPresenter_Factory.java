/*
 * Gives the dependency graph a new PlayVIPPresenter on each get(). The constructor takes the
 * provider's BookApi, and the members injector then completes the object before it is returned.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayVIPPresenter_Factory implements Factory<PlayVIPPresenter> {
  private final MembersInjector<PlayVIPPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public PlayVIPPresenter_Factory(
      MembersInjector<PlayVIPPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Both checks are asserts and run only when assertions are enabled; create() reaches them too
    // because it calls this constructor.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public PlayVIPPresenter get() {
    PlayVIPPresenter instance = new PlayVIPPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayVIPPresenter> create(
      MembersInjector<PlayVIPPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new PlayVIPPresenter_Factory(membersInjector, bookApiProvider);
  }
}
