/*
 * Sets a DriftBottleListFragment's injected fields, handing inherited ones to the supertype
 * injector before assigning mPresenter from its provider.
 */
package com.alvodex.readera.ui.fragment;

import com.alvodex.readera.ui.presenter.DriftBottleListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DriftBottleListFragment_MembersInjector implements MembersInjector<DriftBottleListFragment> {
  private final MembersInjector<? super DriftBottleListFragment> supertypeInjector;

  /**
   * Asked once per injectMembers call; one injector can serve any number of fragments.
   */
  private final Provider<DriftBottleListPresenter> mPresenterProvider;

  public DriftBottleListFragment_MembersInjector(
      MembersInjector<? super DriftBottleListFragment> supertypeInjector, Provider<DriftBottleListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(DriftBottleListFragment instance) {
    // Rejects a null fragment before the supertype injector runs, so neither step sees it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Direct field assignment, so mPresenter needs package-level access and must not be final.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<DriftBottleListFragment> create(
      MembersInjector<? super DriftBottleListFragment> supertypeInjector, Provider<DriftBottleListPresenter> mPresenterProvider) {
    return new DriftBottleListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
