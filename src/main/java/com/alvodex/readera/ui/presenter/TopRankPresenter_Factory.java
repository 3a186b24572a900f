/*
 * Supplies TopRankPresenter instances: get() constructs one with the BookApi from its provider,
 * runs the members injector on it and returns it, giving a new presenter per call.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TopRankPresenter_Factory implements Factory<TopRankPresenter> {
  private final MembersInjector<TopRankPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public TopRankPresenter_Factory(
      MembersInjector<TopRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // Active only with JVM assertions on; without them a null argument is stored and fails in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public TopRankPresenter get() {
    TopRankPresenter instance = new TopRankPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TopRankPresenter> create(
      MembersInjector<TopRankPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new TopRankPresenter_Factory(membersInjector, bookApiProvider);
  }
}
