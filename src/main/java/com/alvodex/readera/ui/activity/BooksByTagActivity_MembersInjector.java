/*
 * Injects a BooksByTagActivity. After a null check, injectMembers lets the supertype injector fill
 * inherited members, then stores a presenter from the BooksByTagPresenter provider in mPresenter.
 * The constructor keeps both collaborators in final fields, and create forwards to it.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.BooksByTagPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BooksByTagActivity_MembersInjector implements MembersInjector<BooksByTagActivity> {
  private final MembersInjector<? super BooksByTagActivity> supertypeInjector;

  private final Provider<BooksByTagPresenter> mPresenterProvider;

  public BooksByTagActivity_MembersInjector(
      MembersInjector<? super BooksByTagActivity> supertypeInjector, Provider<BooksByTagPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BooksByTagActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype first, so the activity's own field is assigned last.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BooksByTagActivity> create(
      MembersInjector<? super BooksByTagActivity> supertypeInjector, Provider<BooksByTagPresenter> mPresenterProvider) {
    return new BooksByTagActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
