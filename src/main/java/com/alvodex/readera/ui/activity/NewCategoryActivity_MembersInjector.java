/*
 * Fills NewCategoryActivity's mPresenter with a TopCategoryListPresenter. create and the
 * constructor store the superclass injector and the provider; the asserts check both for null only
 * when the JVM runs with assertions on. injectMembers fails fast on a null activity, runs the
 * superclass injector first so inherited injected fields are set, and then assigns a presenter
 * obtained from the provider on every call.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.TopCategoryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewCategoryActivity_MembersInjector implements MembersInjector<NewCategoryActivity> {
  private final MembersInjector<? super NewCategoryActivity> supertypeInjector;

  private final Provider<TopCategoryListPresenter> mPresenterProvider;

  public NewCategoryActivity_MembersInjector(
      MembersInjector<? super NewCategoryActivity> supertypeInjector, Provider<TopCategoryListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(NewCategoryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<NewCategoryActivity> create(
      MembersInjector<? super NewCategoryActivity> supertypeInjector, Provider<TopCategoryListPresenter> mPresenterProvider) {
    return new NewCategoryActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
