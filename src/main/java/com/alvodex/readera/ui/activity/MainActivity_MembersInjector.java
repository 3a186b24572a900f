/*
 * Sets MainActivity's injected presenter field. injectMembers rejects a null instance with
 * NullPointerException. It then lets supertypeInjector fill fields declared in superclasses before
 * assigning mPresenter from mPresenterProvider, so superclass fields are ready first. Each call
 * asks the provider again, and the provider decides whether that yields a new or a shared
 * presenter. The constructor's null asserts take effect only with Java assertions enabled.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final MembersInjector<? super MainActivity> supertypeInjector;

  private final Provider<MainActivityPresenter> mPresenterProvider;

  public MainActivity_MembersInjector(
      MembersInjector<? super MainActivity> supertypeInjector, Provider<MainActivityPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<MainActivity> create(
      MembersInjector<? super MainActivity> supertypeInjector, Provider<MainActivityPresenter> mPresenterProvider) {
    return new MainActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
