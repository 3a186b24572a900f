/*
 * Creates SubCategoryFragmentPresenter instances: each get() builds one from the provider's
 * BookApi and lets the members injector fill its injected fields before returning, and create() is
 * a static route to the same constructor.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubCategoryFragmentPresenter_Factory
    implements Factory<SubCategoryFragmentPresenter> {
  private final MembersInjector<SubCategoryFragmentPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubCategoryFragmentPresenter_Factory(
      MembersInjector<SubCategoryFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts only fire when JVM assertions are turned on; with them off a null argument is
    // stored and breaks later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubCategoryFragmentPresenter get() {
    SubCategoryFragmentPresenter instance =
        new SubCategoryFragmentPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubCategoryFragmentPresenter> create(
      MembersInjector<SubCategoryFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new SubCategoryFragmentPresenter_Factory(membersInjector, bookApiProvider);
  }
}
