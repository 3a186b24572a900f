/*
 * Supplies DriftBottleListPresenter instances: get() constructs the presenter with a BookApi from
 * its provider and then lets the members injector complete the object. A fresh presenter is
 * returned each time, and create() is a static path to the constructor.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriftBottleListPresenter_Factory
    implements Factory<DriftBottleListPresenter> {
  private final MembersInjector<DriftBottleListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public DriftBottleListPresenter_Factory(
      MembersInjector<DriftBottleListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public DriftBottleListPresenter get() {
    DriftBottleListPresenter instance =
        new DriftBottleListPresenter(bookApiProvider.get());
    // Members are injected only after the constructor has stored the BookApi.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DriftBottleListPresenter> create(
      MembersInjector<DriftBottleListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new DriftBottleListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
