/*
 * Injects a BookCityFragment: inherited fields first through the supertype injector, then
 * mPresenter from the BookCityPresenter provider; create builds the same object as the
 * constructor.
 */
package com.alvodex.readera.ui.fragment;

import com.alvodex.readera.ui.presenter.BookCityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCityFragment_MembersInjector implements MembersInjector<BookCityFragment> {
  private final MembersInjector<? super BookCityFragment> supertypeInjector;

  private final Provider<BookCityPresenter> mPresenterProvider;

  public BookCityFragment_MembersInjector(
      MembersInjector<? super BookCityFragment> supertypeInjector, Provider<BookCityPresenter> mPresenterProvider) {
    // Only enforced when assertions are enabled; without them a null collaborator is stored and
    // fails on the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BookCityFragment instance) {
    // Explicit check, so a null fragment fails even with assertions off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<BookCityFragment> create(
      MembersInjector<? super BookCityFragment> supertypeInjector, Provider<BookCityPresenter> mPresenterProvider) {
    return new BookCityFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
