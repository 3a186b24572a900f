/*
 * Hands out a new PersonFragmentPresenter each time get() runs, built from the BookApi the
 * provider yields and then completed by the members injector; create() just wraps both providers
 * in a factory.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonFragmentPresenter_Factory implements Factory<PersonFragmentPresenter> {
  private final MembersInjector<PersonFragmentPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public PersonFragmentPresenter_Factory(
      MembersInjector<PersonFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public PersonFragmentPresenter get() {
    PersonFragmentPresenter instance = new PersonFragmentPresenter(bookApiProvider.get());
    // This has to run after the constructor because injection targets an existing object; a
    // presenter returned without this step would lack its injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PersonFragmentPresenter> create(
      MembersInjector<PersonFragmentPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new PersonFragmentPresenter_Factory(membersInjector, bookApiProvider);
  }
}
