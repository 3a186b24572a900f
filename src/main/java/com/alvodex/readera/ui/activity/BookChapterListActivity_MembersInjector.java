/*
 * Injects a BookChapterListActivity with a BookChapterListPresenter. The injector keeps two final
 * references set once in the constructor. injectMembers uses them in order: the supertype injector
 * first, then the provider's get() into mPresenter.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.BookChapterListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookChapterListActivity_MembersInjector implements MembersInjector<BookChapterListActivity> {
  private final MembersInjector<? super BookChapterListActivity> supertypeInjector;

  private final Provider<BookChapterListPresenter> mPresenterProvider;

  /**
   * Both arguments must be non-null; the asserts enforce this only when assertions are enabled.
   */
  public BookChapterListActivity_MembersInjector(
      MembersInjector<? super BookChapterListActivity> supertypeInjector, Provider<BookChapterListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookChapterListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // get() runs on every call, so injecting the same activity again replaces its presenter
    // reference.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookChapterListActivity> create(
      MembersInjector<? super BookChapterListActivity> supertypeInjector, Provider<BookChapterListPresenter> mPresenterProvider) {
    return new BookChapterListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
