/*
 * Supplies SubRankPresenter objects to the dependency graph, constructing each one with the
 * provider's BookApi and then running the members injector on it; a new presenter comes from every
 * get() call.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubRankPresenter_Factory implements Factory<SubRankPresenter> {
  private final MembersInjector<SubRankPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public SubRankPresenter_Factory(
      MembersInjector<SubRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public SubRankPresenter get() {
    SubRankPresenter instance = new SubRankPresenter(bookApiProvider.get());
    // Injected fields get their values only here, after the constructor has finished, so the
    // constructor cannot use them.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SubRankPresenter> create(
      MembersInjector<SubRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new SubRankPresenter_Factory(membersInjector, bookApiProvider);
  }
}
