/*
 * Sets a TopRankActivity's mPresenter from a provider after the supertype injector has filled
 * inherited fields; the constructor keeps both collaborators for reuse across any number of
 * injectMembers calls.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.TopRankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopRankActivity_MembersInjector implements MembersInjector<TopRankActivity> {
  private final MembersInjector<? super TopRankActivity> supertypeInjector;

  private final Provider<TopRankPresenter> mPresenterProvider;

  public TopRankActivity_MembersInjector(
      MembersInjector<? super TopRankActivity> supertypeInjector, Provider<TopRankPresenter> mPresenterProvider) {
    // Assertions guard nulls only when enabled at run time; with them off, a null collaborator
    // surfaces as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TopRankActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs first so inherited injected fields are in place before the subclass field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TopRankActivity> create(
      MembersInjector<? super TopRankActivity> supertypeInjector, Provider<TopRankPresenter> mPresenterProvider) {
    return new TopRankActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
