/*
 * Builds SubCategoryActivityPresenter objects for the dependency graph. get() passes the BookApi
 * taken from its provider to the constructor, then applies the members injector to the new
 * instance before returning it, so every call yields a separate presenter; create() wraps the
 * constructor.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCategoryActivityPresenter_Factory
    implements Factory<SubCategoryActivityPresenter> {
  private final MembersInjector<SubCategoryActivityPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubCategoryActivityPresenter_Factory(
      MembersInjector<SubCategoryActivityPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubCategoryActivityPresenter get() {
    SubCategoryActivityPresenter instance =
        new SubCategoryActivityPresenter(bookApiProvider.get());
    // Injection comes second because the injector needs an existing object; injected fields are
    // unset inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubCategoryActivityPresenter> create(
      MembersInjector<SubCategoryActivityPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubCategoryActivityPresenter_Factory(membersInjector, bookApiProvider);
  }
}
