/*
 * Builds VIPZonePresenter instances for Dagger. Each get() call creates a new presenter by passing
 * a fresh BookApi from the provider into the constructor, then runs the members injector on that
 * object before returning it. The static create() method is how callers obtain the factory from
 * its two dependencies.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VIPZonePresenter_Factory implements Factory<VIPZonePresenter> {
  private final MembersInjector<VIPZonePresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public VIPZonePresenter_Factory(
      MembersInjector<VIPZonePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    // The asserts run only when Java assertions are enabled, so a null argument is not otherwise
    // rejected here.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public VIPZonePresenter get() {
    VIPZonePresenter instance = new VIPZonePresenter(bookApiProvider.get());
    // Member injection has to follow construction, because the injector needs an existing object
    // to fill in.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<VIPZonePresenter> create(
      MembersInjector<VIPZonePresenter> membersInjector, Provider<BookApi> bookApiProvider) {
    return new VIPZonePresenter_Factory(membersInjector, bookApiProvider);
  }
}
