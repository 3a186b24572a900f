/*
 * Builds a new PlayPresenter for each get() call, giving its constructor the BookApi the provider
 * currently returns and then running member injection on it.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayPresenter_Factory implements Factory<PlayPresenter> {
  private final MembersInjector<PlayPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public PlayPresenter_Factory(
      MembersInjector<PlayPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public PlayPresenter get() {
    PlayPresenter instance = new PlayPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PlayPresenter> create(
      MembersInjector<PlayPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // create() behaves like the constructor and goes through the same assert checks on both
    // providers.
    return new PlayPresenter_Factory(membersInjector, bookApiProvider);
  }
}
