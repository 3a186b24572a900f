/*
 * Builds the app's dependency graph by hand. The Builder collects the two modules, initialize
 * wraps each provide method in a caching ScopedProvider, and the AppComponent getters read from
 * those providers. Nothing is created at build time: the Context, OkHttpClient and BookApi are
 * each made on first request and then reused.
 */
package com.alvodex.readera.component;

import android.content.Context;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.module.AppModule;
import com.alvodex.readera.module.BookApiModule;

import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements AppComponent from its two modules. The providers are scoped: one Context and one
 * BookApi per component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  /**
   * Only the BookApi provider reads this provider; the component exposes no getter for the client.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<BookApi> provideBookServiceProvider;

  private DaggerAppComponent(Builder builder) {
    // Runs only when assertions are enabled; this private constructor is reached only from
    // Builder.build.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    final AppModule appModule = builder.appModule;
    final BookApiModule bookApiModule = builder.bookApiModule;

    this.provideContextProvider = ScopedProvider.create(new Factory<Context>() {
      @Override
      public Context get() {
        Context provided = appModule.provideContext();
        // A null context fails here, on the first getContext call, not when the component is
        // built.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
      }
    });

    this.provideOkHttpClientProvider = ScopedProvider.create(new Factory<OkHttpClient>() {
      @Override
      public OkHttpClient get() {
        return bookApiModule.provideOkHttpClient();
      }
    });

    this.provideBookServiceProvider = ScopedProvider.create(new Factory<BookApi>() {
      @Override
      public BookApi get() {
        // The first getReaderApi call also creates the client, so both come into being together
        // and are reused after that.
        return bookApiModule.provideBookService(provideOkHttpClientProvider.get());
      }
    });
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public BookApi getReaderApi() {
    return provideBookServiceProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;
    private BookApiModule bookApiModule;

    private Builder() {
    }

    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      // An unset BookApiModule is replaced by a default one, while AppModule has no default
      // because it needs a Context.
      if (bookApiModule == null) {
        this.bookApiModule = new BookApiModule();
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Null is rejected at set time, so build only has to check for a module that was never set.
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder bookApiModule(BookApiModule bookApiModule) {
      if (bookApiModule == null) {
        throw new NullPointerException("bookApiModule");
      }
      this.bookApiModule = bookApiModule;
      return this;
    }
  }
}
