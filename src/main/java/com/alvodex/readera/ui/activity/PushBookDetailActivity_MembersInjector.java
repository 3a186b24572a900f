/*
 * Gives PushBookDetailActivity its BookDetailPresenter. injectMembers refuses a null activity with
 * NullPointerException, hands inherited @Inject fields to supertypeInjector, and only then reads
 * mPresenterProvider. This order keeps superclass members set before the subclass field. Both
 * constructor arguments are kept final and checked for null by asserts, which do nothing unless
 * assertions are turned on; create builds the same injector from the same two arguments.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.BookDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PushBookDetailActivity_MembersInjector implements MembersInjector<PushBookDetailActivity> {
  private final MembersInjector<? super PushBookDetailActivity> supertypeInjector;

  private final Provider<BookDetailPresenter> mPresenterProvider;

  public PushBookDetailActivity_MembersInjector(
      MembersInjector<? super PushBookDetailActivity> supertypeInjector, Provider<BookDetailPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PushBookDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PushBookDetailActivity> create(
      MembersInjector<? super PushBookDetailActivity> supertypeInjector, Provider<BookDetailPresenter> mPresenterProvider) {
    return new PushBookDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
