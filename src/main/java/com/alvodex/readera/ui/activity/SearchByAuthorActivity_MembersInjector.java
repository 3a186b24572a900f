/*
 * Fills SearchByAuthorActivity's mPresenter field. injectMembers throws on a null target,
 * delegates inherited fields to the supertype injector, then takes a value from the presenter
 * provider. create wraps the constructor.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.SearchByAuthorPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchByAuthorActivity_MembersInjector implements MembersInjector<SearchByAuthorActivity> {
  private final MembersInjector<? super SearchByAuthorActivity> supertypeInjector;

  private final Provider<SearchByAuthorPresenter> mPresenterProvider;

  public SearchByAuthorActivity_MembersInjector(
      MembersInjector<? super SearchByAuthorActivity> supertypeInjector, Provider<SearchByAuthorPresenter> mPresenterProvider) {
    // These asserts guard the constructor arguments only when the JVM runs with assertions
    // enabled.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SearchByAuthorActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the activity's own field, so the order follows the
    // class hierarchy.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SearchByAuthorActivity> create(
      MembersInjector<? super SearchByAuthorActivity> supertypeInjector, Provider<SearchByAuthorPresenter> mPresenterProvider) {
    return new SearchByAuthorActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
