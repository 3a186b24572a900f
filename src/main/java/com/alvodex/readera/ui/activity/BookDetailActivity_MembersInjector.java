/*
 * Puts a BookDetailPresenter into BookDetailActivity.mPresenter. injectMembers refuses a null
 * activity, runs the supertype injector on it, then assigns the provider's presenter; create
 * forwards to the constructor.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.BookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookDetailActivity_MembersInjector implements MembersInjector<BookDetailActivity> {
  private final MembersInjector<? super BookDetailActivity> supertypeInjector;

  /**
   * get() is called once per injectMembers call, and the presenter's lifetime follows the
   * provider's scope.
   */
  private final Provider<BookDetailPresenter> mPresenterProvider;

  public BookDetailActivity_MembersInjector(
      MembersInjector<? super BookDetailActivity> supertypeInjector, Provider<BookDetailPresenter> mPresenterProvider) {
    // Non-null collaborators are required; the asserts check this only when assertions are
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookDetailActivity> create(
      MembersInjector<? super BookDetailActivity> supertypeInjector, Provider<BookDetailPresenter> mPresenterProvider) {
    return new BookDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
