/*
 * Injects a FeedbackActivity with a FeedBackPresenter. After a null check that throws
 * NullPointerException, injectMembers runs the supertype injector on the activity, then assigns
 * the provider's presenter to mPresenter. create builds the injector from the same two arguments
 * as the constructor.
 */
package com.alvodex.readera.ui.activity;

import com.alvodex.readera.ui.presenter.FeedBackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final MembersInjector<? super FeedbackActivity> supertypeInjector;

  private final Provider<FeedBackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(
      MembersInjector<? super FeedbackActivity> supertypeInjector, Provider<FeedBackPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members come first, then this type's own field.
    supertypeInjector.injectMembers(instance);
    // The provider is asked again on each call.
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<FeedbackActivity> create(
      MembersInjector<? super FeedbackActivity> supertypeInjector, Provider<FeedBackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
