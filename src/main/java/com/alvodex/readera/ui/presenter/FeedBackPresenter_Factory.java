/*
 * Supplies FeedBackPresenter instances to the dependency graph, building a new one on each get()
 * from the BookApi the provider returns at that moment.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final MembersInjector<FeedBackPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public FeedBackPresenter_Factory(
      MembersInjector<FeedBackPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public FeedBackPresenter get() {
    FeedBackPresenter instance = new FeedBackPresenter(bookApiProvider.get());
    // Member injection has to come after construction because it works on the finished instance;
    // it fills whatever fields or methods the presenter marks for injection.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FeedBackPresenter> create(
      MembersInjector<FeedBackPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new FeedBackPresenter_Factory(membersInjector, bookApiProvider);
  }
}
