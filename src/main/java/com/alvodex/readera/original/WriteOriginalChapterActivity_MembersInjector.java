/*
 * Injects a WriteOriginalChapterActivity, giving its mPresenter field a
 * WriteOriginalBookPresenter, which is the same presenter type the book-writing screen's injector
 * supplies. injectMembers delegates inherited members to the supertype injector before taking a
 * presenter from the provider, and create wraps the constructor.
 */
package com.alvodex.readera.original;

import com.alvodex.readera.original.presenter.WriteOriginalBookPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WriteOriginalChapterActivity_MembersInjector implements MembersInjector<WriteOriginalChapterActivity> {
  private final MembersInjector<? super WriteOriginalChapterActivity> supertypeInjector;

  /**
   * Typed as the book presenter, so the chapter activity's field must accept a
   * WriteOriginalBookPresenter.
   */
  private final Provider<WriteOriginalBookPresenter> mPresenterProvider;

  public WriteOriginalChapterActivity_MembersInjector(
      MembersInjector<? super WriteOriginalChapterActivity> supertypeInjector, Provider<WriteOriginalBookPresenter> mPresenterProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(WriteOriginalChapterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Runs before the presenter assignment so that inherited members are in place first.
    supertypeInjector.injectMembers(instance);
    instance.mPresenter = mPresenterProvider.get();
  }

  public static MembersInjector<WriteOriginalChapterActivity> create(
      MembersInjector<? super WriteOriginalChapterActivity> supertypeInjector, Provider<WriteOriginalBookPresenter> mPresenterProvider) {
    return new WriteOriginalChapterActivity_MembersInjector(supertypeInjector, mPresenterProvider);
  }
}
