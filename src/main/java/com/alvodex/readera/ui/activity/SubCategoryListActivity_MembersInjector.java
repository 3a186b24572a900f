/*
 * Injects a SubCategoryListActivity in two steps: the supertype injector sets the fields declared
 * higher in the class tree, then mPresenter is assigned from the presenter provider. create is a
 * static factory that calls the constructor unchanged.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.SubCategoryActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubCategoryListActivity_MembersInjector implements MembersInjector<SubCategoryListActivity> {
  private final MembersInjector<? super SubCategoryListActivity> supertypeInjector;

  private final Provider<SubCategoryActivityPresenter> mPresenterProvider;

  public SubCategoryListActivity_MembersInjector(
      MembersInjector<? super SubCategoryListActivity> supertypeInjector, Provider<SubCategoryActivityPresenter> mPresenterProvider) {
    // These asserts check only when the JVM runs with assertions on; otherwise a null passes here
    // and fails later when injectMembers dereferences it.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SubCategoryListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SubCategoryListActivity> create(
      MembersInjector<? super SubCategoryListActivity> supertypeInjector, Provider<SubCategoryActivityPresenter> mPresenterProvider) {
    return new SubCategoryListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
