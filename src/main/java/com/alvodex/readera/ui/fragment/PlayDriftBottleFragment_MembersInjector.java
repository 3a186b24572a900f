/*
 * Fills the injected fields of a PlayDriftBottleFragment for Dagger. The supertype's injector runs
 * first, and then the fragment's mPresenter is set from the presenter Provider. Instances come
 * from create and keep both collaborators for their whole life.
 */
package com.alvodex.readera.ui.fragment;

import com.alvodex.readera.ui.presenter.PlayDriftBottlePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayDriftBottleFragment_MembersInjector implements MembersInjector<PlayDriftBottleFragment> {
  private final MembersInjector<? super PlayDriftBottleFragment> supertypeInjector;

  private final Provider<PlayDriftBottlePresenter> mPresenterProvider;

  public PlayDriftBottleFragment_MembersInjector(
      MembersInjector<? super PlayDriftBottleFragment> supertypeInjector, Provider<PlayDriftBottlePresenter> mPresenterProvider) {
    // The asserts reject null collaborators only when assertions are enabled; otherwise a null
    // shows up later, when injectMembers runs.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PlayDriftBottleFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members go first so that base-class fields are set before this class's own.
    // mPresenter gets whatever the Provider returns on each call, so the binding's scope decides
    // whether fragments share a presenter.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PlayDriftBottleFragment> create(
      MembersInjector<? super PlayDriftBottleFragment> supertypeInjector, Provider<PlayDriftBottlePresenter> mPresenterProvider) {
    return new PlayDriftBottleFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
