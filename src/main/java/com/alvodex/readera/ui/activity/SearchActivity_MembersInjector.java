/*
 * Supplies SearchActivity's presenter. injectMembers rejects a null target, lets the supertype
 * injector fill inherited fields first, then assigns mPresenter from the provider. create is a
 * static shortcut to the constructor.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.SearchPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final MembersInjector<? super SearchActivity> supertypeInjector;

  private final Provider<SearchPresenter> mPresenterProvider;

  public SearchActivity_MembersInjector(
      MembersInjector<? super SearchActivity> supertypeInjector, Provider<SearchPresenter> mPresenterProvider) {
    // The asserts act only when assertions are enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether activities share a presenter depends on the
    // provider's binding.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchActivity> create(
      MembersInjector<? super SearchActivity> supertypeInjector, Provider<SearchPresenter> mPresenterProvider) {
    return new SearchActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
