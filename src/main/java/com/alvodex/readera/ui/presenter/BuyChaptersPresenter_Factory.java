/*
 * Supplies BuyChaptersPresenter instances: get() takes a Context and a BookApi from their
 * providers, constructs the presenter with them, and then runs the members injector on it. Each
 * call returns a new presenter, and create() simply forwards to the constructor.
 */
package com.alvodex.readera.ui.presenter;

import android.content.Context;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyChaptersPresenter_Factory implements Factory<BuyChaptersPresenter> {
  private final MembersInjector<BuyChaptersPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public BuyChaptersPresenter_Factory(
      MembersInjector<BuyChaptersPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BuyChaptersPresenter get() {
    // Both providers are asked fresh on every get(), so their own scoping decides whether
    // instances share a Context or BookApi.
    BuyChaptersPresenter instance =
        new BuyChaptersPresenter(mContextProvider.get(), bookApiProvider.get());
    // Injection follows construction, so members are filled only after the constructor has stored
    // its two arguments.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BuyChaptersPresenter> create(
      MembersInjector<BuyChaptersPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new BuyChaptersPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
