/*
 * Gives an EditPersonActivity its EditPersonPresenter. The two constructor arguments are kept as
 * final fields and used only by injectMembers, which refuses a null activity, injects inherited
 * members through the supertype injector, then sets mPresenter from the provider.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.EditPersonPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditPersonActivity_MembersInjector implements MembersInjector<EditPersonActivity> {
  private final MembersInjector<? super EditPersonActivity> supertypeInjector;

  private final Provider<EditPersonPresenter> mPresenterProvider;

  public EditPersonActivity_MembersInjector(
      MembersInjector<? super EditPersonActivity> supertypeInjector, Provider<EditPersonPresenter> mPresenterProvider) {
    // A null argument trips these asserts only when assertions are enabled; otherwise it is stored
    // and fails on first use.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditPersonActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<EditPersonActivity> create(
      MembersInjector<? super EditPersonActivity> supertypeInjector, Provider<EditPersonPresenter> mPresenterProvider) {
    return new EditPersonActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
