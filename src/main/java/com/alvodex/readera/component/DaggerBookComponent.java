/*
 * Implements BookComponent by wiring every provider once, at construction. Two adapters pull
 * BookApi and Context out of the supplied AppComponent, seven presenter factories are built on
 * those adapters, and each of the nine activities gets a MembersInjector bound to one presenter
 * provider. An inject call then runs that activity's injector on the given instance and returns
 * the same instance. Construction goes only through Builder, which requires a non-null
 * AppComponent before build succeeds. No scoping wrapper is placed around any provider here, so
 * whether presenters are reused is decided inside the factory classes.
 */
package com.alvodex.readera.component;

import android.content.Context;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.ui.activity.BookCommentDeatilActivity;
import com.alvodex.readera.ui.activity.BookCommentDeatilActivity_MembersInjector;
import com.alvodex.readera.ui.activity.BookDetailActivity;
import com.alvodex.readera.ui.activity.BookDetailActivity_MembersInjector;
import com.alvodex.readera.ui.activity.BooksByTagActivity;
import com.alvodex.readera.ui.activity.BooksByTagActivity_MembersInjector;
import com.alvodex.readera.ui.activity.EditCommentActivity;
import com.alvodex.readera.ui.activity.EditCommentActivity_MembersInjector;
import com.alvodex.readera.ui.activity.PushBookDetailActivity;
import com.alvodex.readera.ui.activity.PushBookDetailActivity_MembersInjector;
import com.alvodex.readera.ui.activity.ReadActivity;
import com.alvodex.readera.ui.activity.ReadActivity_MembersInjector;
import com.alvodex.readera.ui.activity.SearchActivity;
import com.alvodex.readera.ui.activity.SearchActivity_MembersInjector;
import com.alvodex.readera.ui.activity.SearchByAuthorActivity;
import com.alvodex.readera.ui.activity.SearchByAuthorActivity_MembersInjector;
import com.alvodex.readera.ui.activity.VIPZoneBookListActivity;
import com.alvodex.readera.ui.activity.VIPZoneBookListActivity_MembersInjector;
import com.alvodex.readera.ui.presenter.BookCommentPresenter;
import com.alvodex.readera.ui.presenter.BookCommentPresenter_Factory;
import com.alvodex.readera.ui.presenter.BookDetailPresenter;
import com.alvodex.readera.ui.presenter.BookDetailPresenter_Factory;
import com.alvodex.readera.ui.presenter.BookReadPresenter;
import com.alvodex.readera.ui.presenter.BookReadPresenter_Factory;
import com.alvodex.readera.ui.presenter.BooksByTagPresenter;
import com.alvodex.readera.ui.presenter.BooksByTagPresenter_Factory;
import com.alvodex.readera.ui.presenter.SearchByAuthorPresenter;
import com.alvodex.readera.ui.presenter.SearchByAuthorPresenter_Factory;
import com.alvodex.readera.ui.presenter.SearchPresenter;
import com.alvodex.readera.ui.presenter.SearchPresenter_Factory;
import com.alvodex.readera.ui.presenter.SubCategoryFragmentPresenter;
import com.alvodex.readera.ui.presenter.SubCategoryFragmentPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Eighteen fields, nine activity injectors and nine providers, all assigned once in initialize and
 * not reassigned afterwards.
 */
public final class DaggerBookComponent implements BookComponent {
    private MembersInjector<BookDetailActivity> bookDetailActivityMembersInjector;
    /**
     * Adapter over AppComponent.getReaderApi(); all seven presenter factories take it.
     */
    private Provider<BookApi> getReaderApiProvider;
    private Provider<BookDetailPresenter> bookDetailPresenterProvider;
    private MembersInjector<ReadActivity> readActivityMembersInjector;
    /**
     * Adapter over AppComponent.getContext(); only the BookRead and BookComment presenter
     * factories take it.
     */
    private Provider<Context> getContextProvider;
    private Provider<BookReadPresenter> bookReadPresenterProvider;
    private MembersInjector<BooksByTagActivity> booksByTagActivityMembersInjector;
    private Provider<BooksByTagPresenter> booksByTagPresenterProvider;
    private MembersInjector<SearchActivity> searchActivityMembersInjector;
    private Provider<SearchPresenter> searchPresenterProvider;
    private MembersInjector<SearchByAuthorActivity> searchByAuthorActivityMembersInjector;
    private Provider<SearchByAuthorPresenter> searchByAuthorPresenterProvider;
    private MembersInjector<BookCommentDeatilActivity> bookCommentDeatilActivityMembersInjector;
    private Provider<BookCommentPresenter> bookCommentPresenterProvider;
    private MembersInjector<EditCommentActivity> editCommentActivityMembersInjector;
    /**
     * Feeds only the VIPZoneBookListActivity injector.
     */
    private Provider<SubCategoryFragmentPresenter> subCategoryFragmentPresenterProvider;
    private MembersInjector<VIPZoneBookListActivity> vIPZoneBookListActivityMembersInjector;
    /**
     * Bound to bookDetailPresenterProvider, the same provider that BookDetailActivity uses.
     */
    private MembersInjector<PushBookDetailActivity> pushBookDetailActivityMembersInjector;

    /**
     * Private, so a component comes only from Builder.build, which has already rejected a missing
     * AppComponent; the assert fires only when JVM assertions are enabled.
     */
    private DaggerBookComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Start here: set appComponent on the returned Builder, then call build.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assignment order matters because each factory receives a field's value at the moment the
     * factory is created. getReaderApiProvider must be set before bookDetailPresenterProvider, and
     * that one before bookDetailActivityMembersInjector; moving a line above its dependency would
     * hand a null provider to the factory.
     */
    private void initialize(final Builder builder) {
        this.getReaderApiProvider =
                new Factory<BookApi>() {
                    // Copies builder.appComponent when this factory is created, so a later
                    // appComponent call on the same Builder does not reach an already built
                    // component.
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public BookApi get() {
                        // Called on every get(), so each request goes back to AppComponent rather
                        // than reusing a stored BookApi.
                        BookApi provided = appComponent.getReaderApi();
                        // A component method without @Nullable must not return null, so a null
                        // BookApi fails here at the lookup instead of later inside a presenter.
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // The noOp members injector means the presenter receives only its constructor arguments,
        // here the BookApi provider, with no field injection afterwards.
        this.bookDetailPresenterProvider =
                BookDetailPresenter_Factory.create(
                        MembersInjectors.<BookDetailPresenter>noOp(), getReaderApiProvider);

        // On injection, BookDetailActivity receives a presenter obtained from
        // bookDetailPresenterProvider.
        this.bookDetailActivityMembersInjector =
                BookDetailActivity_MembersInjector.create(
                        MembersInjectors.<BookDetailActivity>noOp(), bookDetailPresenterProvider);
        // Same adapter pattern as for BookApi, this time for the Context that AppComponent
        // exposes; a null Context likewise fails at the lookup.
        this.getContextProvider =
                new Factory<Context>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public Context get() {
                        Context provided = appComponent.getContext();
                        if (provided == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };

        // Apart from BookCommentPresenter, this is the only presenter here that needs both Context
        // and BookApi.
        this.bookReadPresenterProvider =
                BookReadPresenter_Factory.create(
                        MembersInjectors.<BookReadPresenter>noOp(),
                        getContextProvider,
                        getReaderApiProvider);

        // ReadActivity receives a BookReadPresenter from the provider above.
        this.readActivityMembersInjector =
                ReadActivity_MembersInjector.create(
                        MembersInjectors.<ReadActivity>noOp(), bookReadPresenterProvider);

        // Tag browsing, search and author search repeat the same two steps: a presenter factory
        // over BookApi alone, then an injector for the matching activity over that factory.
        this.booksByTagPresenterProvider =
                BooksByTagPresenter_Factory.create(
                        MembersInjectors.<BooksByTagPresenter>noOp(), getReaderApiProvider);

        this.booksByTagActivityMembersInjector =
                BooksByTagActivity_MembersInjector.create(
                        MembersInjectors.<BooksByTagActivity>noOp(), booksByTagPresenterProvider);

        this.searchPresenterProvider =
                SearchPresenter_Factory.create(
                        MembersInjectors.<SearchPresenter>noOp(), getReaderApiProvider);

        this.searchActivityMembersInjector =
                SearchActivity_MembersInjector.create(
                        MembersInjectors.<SearchActivity>noOp(), searchPresenterProvider);

        this.searchByAuthorPresenterProvider =
                SearchByAuthorPresenter_Factory.create(
                        MembersInjectors.<SearchByAuthorPresenter>noOp(), getReaderApiProvider);

        this.searchByAuthorActivityMembersInjector =
                SearchByAuthorActivity_MembersInjector.create(
                        MembersInjectors.<SearchByAuthorActivity>noOp(),
                        searchByAuthorPresenterProvider);

        // This one provider serves two activities, BookCommentDeatilActivity and
        // EditCommentActivity, each through its own injector.
        this.bookCommentPresenterProvider =
                BookCommentPresenter_Factory.create(
                        MembersInjectors.<BookCommentPresenter>noOp(),
                        getContextProvider,
                        getReaderApiProvider);

        this.bookCommentDeatilActivityMembersInjector =
                BookCommentDeatilActivity_MembersInjector.create(
                        MembersInjectors.<BookCommentDeatilActivity>noOp(),
                        bookCommentPresenterProvider);

        // Reuses bookCommentPresenterProvider instead of creating a separate presenter factory.
        this.editCommentActivityMembersInjector =
                EditCommentActivity_MembersInjector.create(
                        MembersInjectors.<EditCommentActivity>noOp(), bookCommentPresenterProvider);

        // Built on BookApi alone and used here only for VIPZoneBookListActivity.
        this.subCategoryFragmentPresenterProvider =
                SubCategoryFragmentPresenter_Factory.create(
                        MembersInjectors.<SubCategoryFragmentPresenter>noOp(),
                        getReaderApiProvider);

        this.vIPZoneBookListActivityMembersInjector =
                VIPZoneBookListActivity_MembersInjector.create(
                        MembersInjectors.<VIPZoneBookListActivity>noOp(),
                        subCategoryFragmentPresenterProvider);

        // Reuses bookDetailPresenterProvider, so PushBookDetailActivity and BookDetailActivity
        // draw from the same presenter factory.
        this.pushBookDetailActivityMembersInjector =
                PushBookDetailActivity_MembersInjector.create(
                        MembersInjectors.<PushBookDetailActivity>noOp(), bookDetailPresenterProvider);
    }

    @Override
    public BookDetailActivity inject(BookDetailActivity bookDetailActivity) {
        bookDetailActivityMembersInjector.injectMembers(bookDetailActivity);
        return bookDetailActivity;
    }

    @Override
    public ReadActivity inject(ReadActivity readActivity) {
        readActivityMembersInjector.injectMembers(readActivity);
        return readActivity;
    }

    @Override
    public BooksByTagActivity inject(BooksByTagActivity booksByTagActivity) {
        booksByTagActivityMembersInjector.injectMembers(booksByTagActivity);
        return booksByTagActivity;
    }

    @Override
    public SearchActivity inject(SearchActivity searchActivity) {
        searchActivityMembersInjector.injectMembers(searchActivity);
        return searchActivity;
    }

    @Override
    public SearchByAuthorActivity inject(SearchByAuthorActivity searchByAuthorActivity) {
        searchByAuthorActivityMembersInjector.injectMembers(searchByAuthorActivity);
        return searchByAuthorActivity;
    }

    @Override
    public BookCommentDeatilActivity inject(BookCommentDeatilActivity bookCommentDeatilActivity) {
        bookCommentDeatilActivityMembersInjector.injectMembers(bookCommentDeatilActivity);
        return bookCommentDeatilActivity;
    }

    @Override
    public EditCommentActivity inject(EditCommentActivity editCommentActivity) {
        editCommentActivityMembersInjector.injectMembers(editCommentActivity);
        return editCommentActivity;
    }

    @Override
    public VIPZoneBookListActivity inject(VIPZoneBookListActivity vipZoneBookListActivity) {
        vIPZoneBookListActivityMembersInjector.injectMembers(vipZoneBookListActivity);
        return vipZoneBookListActivity;
    }

    @Override
    public PushBookDetailActivity inject(PushBookDetailActivity pushBookDetailActivity) {
        pushBookDetailActivityMembersInjector.injectMembers(pushBookDetailActivity);
        return pushBookDetailActivity;
    }

    /**
     * Holds the one required dependency; its private constructor leaves
     * DaggerBookComponent.builder() as the only way to get a Builder.
     */
    public static final class Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException if appComponent was never set, so a DaggerBookComponent
         * never starts with a null AppComponent.
         */
        public BookComponent build() {
            if (appComponent == null) {
                throw new IllegalStateException("appComponent must be set");
            }
            // Hands over this Builder itself; initialize copies appComponent out of it into each
            // adapter, so changing the Builder afterwards leaves the built component untouched.
            return new DaggerBookComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException naming the parameter; calling it again
         * replaces the earlier value, and it returns this for chaining.
         */
        public Builder appComponent(AppComponent appComponent) {
            if (appComponent == null) {
                throw new NullPointerException("appComponent");
            }
            this.appComponent = appComponent;
            return this;
        }
    }
}
