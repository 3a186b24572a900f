/*
 * Gives an OriginalHomeActivity its OriginalHomePresenter. The injector holds a supertype injector
 * and a presenter provider; injectMembers runs the first on the activity, then assigns mPresenter
 * from the second.
 */
package com.alvodex.readera.original;

import com.alvodex.readera.original.presenter.OriginalHomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OriginalHomeActivity_MembersInjector implements MembersInjector<OriginalHomeActivity> {
  private final MembersInjector<? super OriginalHomeActivity> supertypeInjector;

  private final Provider<OriginalHomePresenter> mPresenterProvider;

  public OriginalHomeActivity_MembersInjector(
      MembersInjector<? super OriginalHomeActivity> supertypeInjector, Provider<OriginalHomePresenter> mPresenterProvider) {
    // The asserts are checked only when Java assertions are enabled. Without them a null
    // collaborator is kept and fails at the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OriginalHomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are filled first, and the presenter is assigned after them.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OriginalHomeActivity> create(
      MembersInjector<? super OriginalHomeActivity> supertypeInjector, Provider<OriginalHomePresenter> mPresenterProvider) {
    return new OriginalHomeActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
