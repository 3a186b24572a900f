/*
 * Builds an OriginalBookChapterListPresenter for dependency injection: each get call creates a new
 * instance with the BookApi the provider returns at that moment, then applies member injection
 * before returning it. The null assertions only run when the JVM has assertions enabled.
 */
package com.alvodex.readera.original.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OriginalBookChapterListPresenter_Factory
    implements Factory<OriginalBookChapterListPresenter> {
  private final MembersInjector<OriginalBookChapterListPresenter> membersInjector;

  private final Provider<BookApi> bookApiProvider;

  public OriginalBookChapterListPresenter_Factory(
      MembersInjector<OriginalBookChapterListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public OriginalBookChapterListPresenter get() {
    OriginalBookChapterListPresenter instance =
        new OriginalBookChapterListPresenter(bookApiProvider.get());
    // Runs after construction, so injected fields are set only after the constructor has stored
    // the BookApi.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<OriginalBookChapterListPresenter> create(
      MembersInjector<OriginalBookChapterListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new OriginalBookChapterListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
