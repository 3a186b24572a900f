/*
 * Produces a new SubReadRcordPresenter on each get(): the BookApi from the provider is given to
 * the constructor, then the members injector fills the object's injected fields; create() wraps
 * the constructor statically.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubReadRcordPresenter_Factory implements Factory<SubReadRcordPresenter> {
  private final MembersInjector<SubReadRcordPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubReadRcordPresenter_Factory(
      MembersInjector<SubReadRcordPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Java asserts guard these arguments only when assertions are enabled; otherwise nulls pass
    // and fail in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubReadRcordPresenter get() {
    SubReadRcordPresenter instance = new SubReadRcordPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubReadRcordPresenter> create(
      MembersInjector<SubReadRcordPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubReadRcordPresenter_Factory(membersInjector, bookApiProvider);
  }
}
