/*
 * Injects a PersonFragment by running the supertype injector for inherited fields and then
 * assigning mPresenter from the PersonFragmentPresenter provider.
 */
package com.alvodex.readera.ui.fragment;

import com.alvodex.readera.ui.presenter.PersonFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonFragment_MembersInjector implements MembersInjector<PersonFragment> {
  private final MembersInjector<? super PersonFragment> supertypeInjector;

  private final Provider<PersonFragmentPresenter> mPresenterProvider;

  public PersonFragment_MembersInjector(
      MembersInjector<? super PersonFragment> supertypeInjector, Provider<PersonFragmentPresenter> mPresenterProvider) {
    // Asserts run only with assertions enabled, so with them off a null collaborator is kept and
    // surfaces as a NullPointerException inside injectMembers.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(PersonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Comes first, so if it throws, mPresenter is left unassigned.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<PersonFragment> create(
      MembersInjector<? super PersonFragment> supertypeInjector, Provider<PersonFragmentPresenter> mPresenterProvider) {
    return new PersonFragment_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
