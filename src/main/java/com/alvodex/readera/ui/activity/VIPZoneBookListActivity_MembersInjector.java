/*
 * Fills a VIPZoneBookListActivity's injected fields, inherited ones through the supertype injector
 * first and then mPresenter, whose type here is SubCategoryFragmentPresenter rather than a VIP
 * zone presenter.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.SubCategoryFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VIPZoneBookListActivity_MembersInjector implements MembersInjector<VIPZoneBookListActivity> {
  private final MembersInjector<? super VIPZoneBookListActivity> supertypeInjector;

  /**
   * The provider's type must match the activity's mPresenter field, which this class assigns
   * directly.
   */
  private final Provider<SubCategoryFragmentPresenter> mPresenterProvider;

  public VIPZoneBookListActivity_MembersInjector(
      MembersInjector<? super VIPZoneBookListActivity> supertypeInjector, Provider<SubCategoryFragmentPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VIPZoneBookListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Done before the own field, so a supertype injector that throws leaves mPresenter unset.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<VIPZoneBookListActivity> create(
      MembersInjector<? super VIPZoneBookListActivity> supertypeInjector, Provider<SubCategoryFragmentPresenter> mPresenterProvider) {
    return new VIPZoneBookListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
