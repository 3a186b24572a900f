/*
 * Fills the presenter field of OriginalBookChapterListActivity. The supertype's injector runs
 * first, and then mPresenter gets a value from its provider.
 */
package com.alvodex.readera.original;

import com.alvodex.readera.original.presenter.OriginalBookChapterListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OriginalBookChapterListActivity_MembersInjector implements MembersInjector<OriginalBookChapterListActivity> {
  private final MembersInjector<? super OriginalBookChapterListActivity> supertypeInjector;

  private final Provider<OriginalBookChapterListPresenter> mPresenterProvider;

  public OriginalBookChapterListActivity_MembersInjector(
      MembersInjector<? super OriginalBookChapterListActivity> supertypeInjector, Provider<OriginalBookChapterListPresenter> mPresenterProvider) {
    // Both checks run only when assertions are enabled; otherwise a null argument shows up at the
    // first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(OriginalBookChapterListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass members are injected before this class's own, so the supertype's fields are
    // already set when mPresenter is assigned.
    supertypeInjector.injectMembers(instance);
    // Each call asks the provider again, so whether activities share a presenter depends on that
    // provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<OriginalBookChapterListActivity> create(
      MembersInjector<? super OriginalBookChapterListActivity> supertypeInjector, Provider<OriginalBookChapterListPresenter> mPresenterProvider) {
    return new OriginalBookChapterListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
