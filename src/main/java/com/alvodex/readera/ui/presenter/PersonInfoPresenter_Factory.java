/*
 * Creates PersonInfoPresenter objects on demand: each get() pulls a BookApi from its provider,
 * constructs a new presenter with it, and runs the members injector on the result before returning
 * it.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonInfoPresenter_Factory implements Factory<PersonInfoPresenter> {
  private final MembersInjector<PersonInfoPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public PersonInfoPresenter_Factory(
      MembersInjector<PersonInfoPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public PersonInfoPresenter get() {
    // The provider is queried on every call, so whether presenters share one BookApi depends on
    // how that provider is scoped.
    PersonInfoPresenter instance = new PersonInfoPresenter(bookApiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonInfoPresenter> create(
      MembersInjector<PersonInfoPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new PersonInfoPresenter_Factory(membersInjector, bookApiProvider);
  }
}
