/*
 * Injects SplashActivity's mPresenter. It rejects a null target, runs the supertype injector for
 * inherited members, then stores a presenter taken from the provider. create forwards to the
 * constructor.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.SplashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final MembersInjector<? super SplashActivity> supertypeInjector;

  private final Provider<SplashPresenter> mPresenterProvider;

  public SplashActivity_MembersInjector(
      MembersInjector<? super SplashActivity> supertypeInjector, Provider<SplashPresenter> mPresenterProvider) {
    // These checks run only when assertions are enabled, so a null provider otherwise surfaces at
    // the first injectMembers call.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Throwing before delegating keeps the supertype injector from ever seeing a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<SplashActivity> create(
      MembersInjector<? super SplashActivity> supertypeInjector, Provider<SplashPresenter> mPresenterProvider) {
    return new SplashActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
