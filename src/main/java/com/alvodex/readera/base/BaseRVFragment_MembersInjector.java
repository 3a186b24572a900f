/*
 * Injects the presenter into a BaseRVFragment: injectMembers first lets the supertype injector
 * fill its fields, then sets mPresenter from the provider. create is the factory that builds this
 * injector from those two parts.
 */
package com.alvodex.readera.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseRVFragment_MembersInjector<T1 extends BaseContract.BasePresenter, T2>
    implements MembersInjector<BaseRVFragment<T1, T2>> {
  private final MembersInjector<? super BaseRVFragment<T1, T2>> supertypeInjector;

  private final Provider<T1> mPresenterProvider;

  public BaseRVFragment_MembersInjector(
      MembersInjector<? super BaseRVFragment<T1, T2>> supertypeInjector,
      Provider<T1> mPresenterProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument is stored
    // and fails at the first injection.
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(BaseRVFragment<T1, T2> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // The provider is asked on every injection, so whether fragments share a presenter depends on
    // that provider's scope.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static <T1 extends BaseContract.BasePresenter, T2> MembersInjector<BaseRVFragment<T1, T2>> create(
      MembersInjector<? super BaseRVFragment<T1, T2>> supertypeInjector,
      Provider<T1> mPresenterProvider) {
    return new BaseRVFragment_MembersInjector<T1, T2>(supertypeInjector, mPresenterProvider);
  }
}
