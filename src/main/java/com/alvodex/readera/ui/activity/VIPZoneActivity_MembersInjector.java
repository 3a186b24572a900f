/*
 * Injects VIPZoneActivity by delegating inherited fields to the supertype injector and then
 * setting mPresenter from the VIPZonePresenter provider.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.VIPZonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VIPZoneActivity_MembersInjector implements MembersInjector<VIPZoneActivity> {
  private final MembersInjector<? super VIPZoneActivity> supertypeInjector;

  private final Provider<VIPZonePresenter> mPresenterProvider;

  public VIPZoneActivity_MembersInjector(
      MembersInjector<? super VIPZoneActivity> supertypeInjector, Provider<VIPZonePresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(VIPZoneActivity instance) {
    // Checked explicitly rather than by assert, so a null instance throws whether or not
    // assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // Assigns directly to the field, so mPresenter must stay visible to this package and not be
    // final.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<VIPZoneActivity> create(
      MembersInjector<? super VIPZoneActivity> supertypeInjector, Provider<VIPZonePresenter> mPresenterProvider) {
    return new VIPZoneActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
