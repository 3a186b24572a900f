/*
 * Fills EditCommentActivity.mPresenter with a BookCommentPresenter, the same type given to the
 * comment detail screen. injectMembers rejects null, runs the supertype injector, then assigns
 * from the provider; create is a static route to the constructor.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.BookCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditCommentActivity_MembersInjector implements MembersInjector<EditCommentActivity> {
  private final MembersInjector<? super EditCommentActivity> supertypeInjector;

  /**
   * get() is called on each injection, so this screen and the detail screen share a presenter only
   * if the provider is scoped that way.
   */
  private final Provider<BookCommentPresenter> mPresenterProvider;

  public EditCommentActivity_MembersInjector(
      MembersInjector<? super EditCommentActivity> supertypeInjector, Provider<BookCommentPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditCommentActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditCommentActivity> create(
      MembersInjector<? super EditCommentActivity> supertypeInjector, Provider<BookCommentPresenter> mPresenterProvider) {
    return new EditCommentActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
