/*
 * Fills a TopCategoryListActivity's injected fields: whatever the supertype injector sets comes
 * first, and mPresenter is taken from its provider last.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.TopCategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopCategoryListActivity_MembersInjector implements MembersInjector<TopCategoryListActivity> {
  private final MembersInjector<? super TopCategoryListActivity> supertypeInjector;

  private final Provider<TopCategoryListPresenter> mPresenterProvider;

  public TopCategoryListActivity_MembersInjector(
      MembersInjector<? super TopCategoryListActivity> supertypeInjector, Provider<TopCategoryListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(TopCategoryListActivity instance) {
    // A null instance is rejected before either injector or provider is touched, so nothing is
    // half injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // One get() call per injection; whether it returns a shared or new TopCategoryListPresenter
    // depends on the provider.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<TopCategoryListActivity> create(
      MembersInjector<? super TopCategoryListActivity> supertypeInjector, Provider<TopCategoryListPresenter> mPresenterProvider) {
    // Same as calling the constructor; a static entry point.
    return new TopCategoryListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
