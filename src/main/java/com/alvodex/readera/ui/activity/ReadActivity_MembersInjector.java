/*
 * Fills a ReadActivity's injected presenter field. injectMembers first runs the supertype
 * injector, then stores a value taken from the presenter provider. create builds the injector from
 * those two parts.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.BookReadPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReadActivity_MembersInjector implements MembersInjector<ReadActivity> {
  private final MembersInjector<? super ReadActivity> supertypeInjector;

  private final Provider<BookReadPresenter> mPresenterProvider;

  public ReadActivity_MembersInjector(
      MembersInjector<? super ReadActivity> supertypeInjector, Provider<BookReadPresenter> mPresenterProvider) {
    // These asserts check only when Java assertions are enabled. Otherwise a null argument is
    // stored and fails later, at injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(ReadActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<ReadActivity> create(
      MembersInjector<? super ReadActivity> supertypeInjector, Provider<BookReadPresenter> mPresenterProvider) {
    return new ReadActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
