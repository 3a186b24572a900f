/*
 * Supplies a new MainActivityPresenter on every get(). The constructor receives the BookApi the
 * provider returns, and the members injector then completes the object before it is handed out.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {
  private final MembersInjector<MainActivityPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public MainActivityPresenter_Factory(
      MembersInjector<MainActivityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // These checks are Java asserts, so they take effect only when assertions are enabled; without
    // them a null provider is stored and the failure shows up at the first get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public MainActivityPresenter get() {
    MainActivityPresenter instance = new MainActivityPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MainActivityPresenter> create(
      MembersInjector<MainActivityPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new MainActivityPresenter_Factory(membersInjector, bookApiProvider);
  }
}
