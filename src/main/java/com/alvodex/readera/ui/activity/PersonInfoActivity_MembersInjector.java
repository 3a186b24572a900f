/*
 * Injects PersonInfoActivity by first delegating to the injector of its supertypes and then
 * setting mPresenter from a PersonInfoPresenter provider. A null activity raises
 * NullPointerException before anything is touched. create simply wraps the constructor, whose
 * asserts against null arguments are skipped unless assertions are enabled; when they are, a null
 * provider fails at construction rather than at injection.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.PersonInfoPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonInfoActivity_MembersInjector implements MembersInjector<PersonInfoActivity> {
  private final MembersInjector<? super PersonInfoActivity> supertypeInjector;

  private final Provider<PersonInfoPresenter> mPresenterProvider;

  public PersonInfoActivity_MembersInjector(
      MembersInjector<? super PersonInfoActivity> supertypeInjector, Provider<PersonInfoPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PersonInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PersonInfoActivity> create(
      MembersInjector<? super PersonInfoActivity> supertypeInjector, Provider<PersonInfoPresenter> mPresenterProvider) {
    return new PersonInfoActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
