/*
 * Supplies a BookCommentDeatilActivity with a BookCommentPresenter, the same presenter type the
 * EditCommentActivity injector hands out. injectMembers checks the activity for null, lets the
 * supertype injector fill inherited members, then assigns mPresenter from the provider.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.BookCommentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCommentDeatilActivity_MembersInjector implements MembersInjector<BookCommentDeatilActivity> {
  private final MembersInjector<? super BookCommentDeatilActivity> supertypeInjector;

  /**
   * Read on every injectMembers call. Whether the two comment screens share a presenter depends on
   * the provider's scope.
   */
  private final Provider<BookCommentPresenter> mPresenterProvider;

  public BookCommentDeatilActivity_MembersInjector(
      MembersInjector<? super BookCommentDeatilActivity> supertypeInjector, Provider<BookCommentPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookCommentDeatilActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Static factory that does the same as calling the constructor with these two arguments.
   */
  public static MembersInjector<BookCommentDeatilActivity> create(
      MembersInjector<? super BookCommentDeatilActivity> supertypeInjector, Provider<BookCommentPresenter> mPresenterProvider) {
    return new BookCommentDeatilActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
