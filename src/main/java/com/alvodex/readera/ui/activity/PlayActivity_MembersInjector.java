/*
 * Supplies PlayActivity.mPresenter. injectMembers throws NullPointerException for a null activity,
 * lets supertypeInjector handle inherited fields, then stores mPresenterProvider.get(). Because
 * superclass injection comes first, inherited injected members are already in place when
 * mPresenter is set. The two asserts in the constructor guard against null collaborators only when
 * assertions are on.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.PlayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayActivity_MembersInjector implements MembersInjector<PlayActivity> {
  private final MembersInjector<? super PlayActivity> supertypeInjector;

  private final Provider<PlayPresenter> mPresenterProvider;

  public PlayActivity_MembersInjector(
      MembersInjector<? super PlayActivity> supertypeInjector, Provider<PlayPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PlayActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PlayActivity> create(
      MembersInjector<? super PlayActivity> supertypeInjector, Provider<PlayPresenter> mPresenterProvider) {
    return new PlayActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
