/*
 * Supplies EditPersonPresenter instances: get() passes a BookApi from its provider to the
 * presenter's constructor and then runs the members injector on the result. Each call produces a
 * new presenter, and create() is a static shortcut to the constructor.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPersonPresenter_Factory implements Factory<EditPersonPresenter> {
  private final MembersInjector<EditPersonPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public EditPersonPresenter_Factory(
      MembersInjector<EditPersonPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public EditPersonPresenter get() {
    EditPersonPresenter instance = new EditPersonPresenter(bookApiProvider.get());
    // Injection comes after construction, so the presenter already holds its BookApi when members
    // are filled.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<EditPersonPresenter> create(
      MembersInjector<EditPersonPresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new EditPersonPresenter_Factory(membersInjector, bookApiProvider);
  }
}
