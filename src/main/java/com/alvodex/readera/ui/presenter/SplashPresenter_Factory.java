/*
 * Creates SplashPresenter instances for the dependency graph: get() hands the BookApi from its
 * provider to the constructor, runs the members injector on the result and returns it, so each
 * call gives a new presenter.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final MembersInjector<SplashPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = new SplashPresenter(bookApiProvider.get());
    // Injection must follow construction because the injector works on an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SplashPresenter_Factory(membersInjector, bookApiProvider);
  }
}
