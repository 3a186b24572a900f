/*
 * Assigns a PlayVIPPresenter to PlayVIPActivity.mPresenter after the supertype injector has filled
 * inherited fields; a null activity stops first with NullPointerException. The provider is queried
 * on every injectMembers call, so two activities share one presenter only if the provider returns
 * the same object. create is a static shortcut for the constructor, whose null checks are asserts
 * and run only with assertions enabled.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.PlayVIPPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayVIPActivity_MembersInjector implements MembersInjector<PlayVIPActivity> {
  private final MembersInjector<? super PlayVIPActivity> supertypeInjector;

  private final Provider<PlayVIPPresenter> mPresenterProvider;

  public PlayVIPActivity_MembersInjector(
      MembersInjector<? super PlayVIPActivity> supertypeInjector, Provider<PlayVIPPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PlayVIPActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PlayVIPActivity> create(
      MembersInjector<? super PlayVIPActivity> supertypeInjector, Provider<PlayVIPPresenter> mPresenterProvider) {
    return new PlayVIPActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
