/*
 * Dagger factory for BookChapterListPresenter: get() builds a new presenter from the BookApi its
 * provider supplies and then runs the members injector on it. create() bundles the two
 * dependencies into a factory, so each get() call yields a separate presenter.
 */
package com.alvodex.readera.ui.presenter;

import com.alvodex.readera.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookChapterListPresenter_Factory implements Factory<BookChapterListPresenter> {
  private final MembersInjector<BookChapterListPresenter> membersInjector;
  private final Provider<BookApi> bookApiProvider;

  public BookChapterListPresenter_Factory(
      MembersInjector<BookChapterListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert bookApiProvider != null;
    this.bookApiProvider = bookApiProvider;
  }

  @Override
  public BookChapterListPresenter get() {
    BookChapterListPresenter instance =
        new BookChapterListPresenter(bookApiProvider.get());
    // Member injection happens after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<BookChapterListPresenter> create(
      MembersInjector<BookChapterListPresenter> membersInjector,
      Provider<BookApi> bookApiProvider) {
    return new BookChapterListPresenter_Factory(membersInjector, bookApiProvider);
  }
}
