/*
 * Provides StarPersonListActivity's mPresenter. injectMembers refuses a null target, runs the
 * supertype injector for inherited fields, then stores the provider's value. create builds a new
 * injector from the two parts.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.StarPersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StarPersonListActivity_MembersInjector implements MembersInjector<StarPersonListActivity> {
  private final MembersInjector<? super StarPersonListActivity> supertypeInjector;

  private final Provider<StarPersonPresenter> mPresenterProvider;

  public StarPersonListActivity_MembersInjector(
      MembersInjector<? super StarPersonListActivity> supertypeInjector, Provider<StarPersonPresenter> mPresenterProvider) {
    // These asserts check nothing unless assertions are enabled at run time.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(StarPersonListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every call, so each injected activity gets whatever instance the
    // binding supplies.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<StarPersonListActivity> create(
      MembersInjector<? super StarPersonListActivity> supertypeInjector, Provider<StarPersonPresenter> mPresenterProvider) {
    return new StarPersonListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
