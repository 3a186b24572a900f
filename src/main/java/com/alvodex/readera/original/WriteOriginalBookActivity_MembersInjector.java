/*
 * Sets the mPresenter field of a WriteOriginalBookActivity. Each injectMembers call rejects a null
 * activity, lets the supertype injector fill inherited members, then calls get() on the
 * WriteOriginalBookPresenter provider; create is a static shortcut to the constructor.
 */
package com.alvodex.readera.original;

import com.alvodex.readera.original.presenter.WriteOriginalBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOriginalBookActivity_MembersInjector implements MembersInjector<WriteOriginalBookActivity> {
  private final MembersInjector<? super WriteOriginalBookActivity> supertypeInjector;

  private final Provider<WriteOriginalBookPresenter> mPresenterProvider;

  public WriteOriginalBookActivity_MembersInjector(
      MembersInjector<? super WriteOriginalBookActivity> supertypeInjector, Provider<WriteOriginalBookPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WriteOriginalBookActivity instance) {
    // A null activity is refused with a NullPointerException before any injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Whether this is a new presenter each time depends on the provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WriteOriginalBookActivity> create(
      MembersInjector<? super WriteOriginalBookActivity> supertypeInjector, Provider<WriteOriginalBookPresenter> mPresenterProvider) {
    return new WriteOriginalBookActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
