/*
 * Injects an OriginalBookListActivity under Dagger's MembersInjector contract. injectMembers
 * passes the activity to the supertype injector, then sets mPresenter from the provider. The
 * static create method builds the injector from those two collaborators, which are the only state
 * it holds.
 */
package com.alvodex.readera.original;

import com.alvodex.readera.original.presenter.OriginalBookListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OriginalBookListActivity_MembersInjector implements MembersInjector<OriginalBookListActivity> {
  private final MembersInjector<? super OriginalBookListActivity> supertypeInjector;

  /**
   * get() is called on every injection, so whether activities get one presenter each or share one
   * depends on how the provider is scoped.
   */
  private final Provider<OriginalBookListPresenter> mPresenterProvider;

  public OriginalBookListActivity_MembersInjector(
      MembersInjector<? super OriginalBookListActivity> supertypeInjector, Provider<OriginalBookListPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OriginalBookListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before this type's own field.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OriginalBookListActivity> create(
      MembersInjector<? super OriginalBookListActivity> supertypeInjector, Provider<OriginalBookListPresenter> mPresenterProvider) {
    return new OriginalBookListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
