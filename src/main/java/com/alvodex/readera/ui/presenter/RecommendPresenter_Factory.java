/*
 * Supplies RecommendPresenter instances to the dependency graph. Each get() pulls a Context and a
 * BookApi from their providers, passes both to the constructor, then runs the members injector on
 * the new object, so every call returns a distinct presenter; create() just wraps the constructor.
 */
package com.alvodex.readera.ui.presenter;

import android.content.Context;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> membersInjector;

  private final Provider<Context> mContextProvider;

  private final Provider<BookApi> bookApiProvider;

  public RecommendPresenter_Factory(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    // These asserts act only when the JVM runs with assertions enabled; otherwise a null argument
    // is kept and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public RecommendPresenter get() {
    RecommendPresenter instance =
        new RecommendPresenter(mContextProvider.get(), bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<Context> mContextProvider,
      Provider<BookApi> bookApiProvider) {
    return new RecommendPresenter_Factory(membersInjector, mContextProvider, bookApiProvider);
  }
}
