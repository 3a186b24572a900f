/*
 * Creates TopCategoryListPresenter objects for the dependency graph, building each from the
 * provider's BookApi and finishing it with the members injector before returning; each get() call
 * results in a distinct presenter, and create() offers the constructor as a static method.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopCategoryListPresenter_Factory implements Factory<TopCategoryListPresenter> {
  private final MembersInjector<TopCategoryListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TopCategoryListPresenter_Factory(
      MembersInjector<TopCategoryListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopCategoryListPresenter get() {
    TopCategoryListPresenter instance =
        new TopCategoryListPresenter(bookApiProvider.get());
    // This step follows construction since member injection needs the instance; the constructor
    // cannot see injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TopCategoryListPresenter> create(
      MembersInjector<TopCategoryListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new TopCategoryListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
