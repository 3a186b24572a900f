/*
 * Wires presenters for the category, ranking, read-record and book-comment screens into their
 * activities and fragments, drawing the book API and an Android Context from a parent
 * AppComponent. The Builder must receive that AppComponent before build. The constructor then runs
 * initialize, which creates the whole graph of Providers and MembersInjectors once and keeps it in
 * fields. Each inject method passes its target to the matching injector and returns the same
 * instance. Fragments built on BaseRVFragment reuse a shared base injector through delegation, so
 * SubRankFragment and NewSubRankFragment get identical wiring.
 */
package com.alvodex.readera.component;

import android.content.Context;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.BaseRVFragment;
import com.alvodex.readera.base.BaseRVFragment_MembersInjector;
import com.alvodex.readera.bean.BookCommentBean;
import com.alvodex.readera.bean.BooksByCats;
import com.alvodex.readera.ui.activity.NewCategoryActivity;
import com.alvodex.readera.ui.activity.NewCategoryActivity_MembersInjector;
import com.alvodex.readera.ui.activity.SubCategoryListActivity;
import com.alvodex.readera.ui.activity.SubCategoryListActivity_MembersInjector;
import com.alvodex.readera.ui.activity.SubRankActivity;
import com.alvodex.readera.ui.activity.TopCategoryListActivity;
import com.alvodex.readera.ui.activity.TopCategoryListActivity_MembersInjector;
import com.alvodex.readera.ui.activity.TopRankActivity;
import com.alvodex.readera.ui.activity.TopRankActivity_MembersInjector;
import com.alvodex.readera.ui.fragment.BookCommentFragment;
import com.alvodex.readera.ui.fragment.NewSubRankFragment;
import com.alvodex.readera.ui.fragment.SubCategoryFragment;
import com.alvodex.readera.ui.fragment.SubRankFragment;
import com.alvodex.readera.ui.fragment.SubReadRecordFragment;
import com.alvodex.readera.ui.presenter.BookCommentPresenter;
import com.alvodex.readera.ui.presenter.BookCommentPresenter_Factory;
import com.alvodex.readera.ui.presenter.SubCategoryActivityPresenter;
import com.alvodex.readera.ui.presenter.SubCategoryActivityPresenter_Factory;
import com.alvodex.readera.ui.presenter.SubCategoryFragmentPresenter;
import com.alvodex.readera.ui.presenter.SubCategoryFragmentPresenter_Factory;
import com.alvodex.readera.ui.presenter.SubRankPresenter;
import com.alvodex.readera.ui.presenter.SubRankPresenter_Factory;
import com.alvodex.readera.ui.presenter.SubReadRcordPresenter;
import com.alvodex.readera.ui.presenter.SubReadRcordPresenter_Factory;
import com.alvodex.readera.ui.presenter.TopCategoryListPresenter;
import com.alvodex.readera.ui.presenter.TopCategoryListPresenter_Factory;
import com.alvodex.readera.ui.presenter.TopRankPresenter;
import com.alvodex.readera.ui.presenter.TopRankPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Implements FindComponent. Apart from the fields that initialize assigns once during
 * construction, an instance holds no state.
 */
@SuppressWarnings("unchecked")
public final class DaggerFindComponent implements FindComponent {
  /**
   * Wraps AppComponent.getReaderApi as a Provider. Every presenter factory below takes it, so it
   * is the root input of nearly the whole graph.
   */
  private Provider<BookApi> getReaderApiProvider;

  /**
   * Injector for the BaseRVFragment base typed for book comments. BookCommentFragment delegates to
   * it instead of having injection of its own.
   */
  private MembersInjector<BaseRVFragment<BookCommentPresenter, BookCommentBean.BodyBean>>
      baseRVFragmentBookCommentMembersInjector;

  /**
   * Base injector typed for sub-category listings, reached through
   * subCategoryFragmentMembersInjector.
   */
  private MembersInjector<BaseRVFragment<SubCategoryFragmentPresenter, BooksByCats.BooksBean>>
      baseRVFragmentSubCategoryMembersInjector;

  /**
   * Base injector typed for rankings, shared by SubRankFragment and NewSubRankFragment.
   */
  private MembersInjector<BaseRVFragment<SubRankPresenter, BooksByCats.BooksBean>>
      baseRVFragmentSubRankMembersInjector;

  private MembersInjector<BaseRVFragment<SubReadRcordPresenter, BooksByCats.BooksBean>>
      baseRVFragmentSubReadRecordMembersInjector;

  private Provider<SubCategoryFragmentPresenter> subCategoryFragmentPresenterProvider;

  private MembersInjector<SubCategoryFragment> subCategoryFragmentMembersInjector;

  private Provider<TopCategoryListPresenter> topCategoryListPresenterProvider;

  private MembersInjector<TopCategoryListActivity> topCategoryListActivityMembersInjector;

  private Provider<TopRankPresenter> topRankPresenterProvider;

  private MembersInjector<TopRankActivity> topRankActivityMembersInjector;

  private Provider<SubRankPresenter> subRankPresenterProvider;

  private MembersInjector<SubRankFragment> subRankFragmentMembersInjector;

  private Provider<SubCategoryActivityPresenter> subCategoryActivityPresenterProvider;

  private MembersInjector<SubCategoryListActivity> subCategoryListActivityMembersInjector;

  private Provider<SubReadRcordPresenter> subReadRcordPresenterProvider;

  private MembersInjector<SubReadRecordFragment> subReadRecordFragmentMembersInjector;

  /**
   * Wraps AppComponent.getContext. Only BookCommentPresenter depends on it.
   */
  private Provider<Context> getContextProvider;

  private Provider<BookCommentPresenter> bookCommentPresenterProvider;

  private MembersInjector<BookCommentFragment> bookCommentFragmentMembersInjector;

  private MembersInjector<NewCategoryActivity> newCategoryActivityMembersInjector;

  private MembersInjector<NewSubRankFragment> newSubRankFragmentMembersInjector;

  /**
   * Private, so it is reached only through Builder.build, which has already rejected a missing
   * AppComponent. The assert is checked only when assertions are enabled.
   */
  private DaggerFindComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create or delegatingTo call receives the current value of a field, so a
   * provider must be assigned before anything that uses it. Moving a line above its dependency
   * would pass null into the factory.
   */
  private void initialize(final Builder builder) {
    // Captures builder.appComponent when the factory is created, so later calls on the same
    // Builder do not change this component.
    this.getReaderApiProvider =
        new Factory<BookApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public BookApi get() {
            BookApi provided = appComponent.getReaderApi();
            // The parent's method is not marked nullable, so a null result is turned into a
            // NullPointerException here, at get time, rather than reaching a presenter.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Also used by NewCategoryActivity, so both activities receive a TopCategoryListPresenter
    // built the same way.
    this.topCategoryListPresenterProvider =
        TopCategoryListPresenter_Factory.create(
            MembersInjectors.<TopCategoryListPresenter>noOp(), getReaderApiProvider);

    this.topCategoryListActivityMembersInjector =
        TopCategoryListActivity_MembersInjector.create(
            MembersInjectors.<TopCategoryListActivity>noOp(), topCategoryListPresenterProvider);

    this.subCategoryActivityPresenterProvider =
        SubCategoryActivityPresenter_Factory.create(
            MembersInjectors.<SubCategoryActivityPresenter>noOp(), getReaderApiProvider);

    this.subCategoryListActivityMembersInjector =
        SubCategoryListActivity_MembersInjector.create(
            MembersInjectors.<SubCategoryListActivity>noOp(), subCategoryActivityPresenterProvider);

    this.subCategoryFragmentPresenterProvider =
        SubCategoryFragmentPresenter_Factory.create(
            MembersInjectors.<SubCategoryFragmentPresenter>noOp(), getReaderApiProvider);

    // Builds the injector that fills BaseRVFragment's injected member from
    // subCategoryFragmentPresenterProvider.
    this.baseRVFragmentSubCategoryMembersInjector =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment<
                    SubCategoryFragmentPresenter, BooksByCats.BooksBean>>
                noOp(),
            subCategoryFragmentPresenterProvider);

    // SubCategoryFragment adds no injected fields of its own, so injecting it only runs the
    // base-class injector.
    this.subCategoryFragmentMembersInjector =
        MembersInjectors.<SubCategoryFragment>delegatingTo(baseRVFragmentSubCategoryMembersInjector);

    this.topRankPresenterProvider =
        TopRankPresenter_Factory.create(
            MembersInjectors.<TopRankPresenter>noOp(), getReaderApiProvider);

    this.topRankActivityMembersInjector =
        TopRankActivity_MembersInjector.create(
            MembersInjectors.<TopRankActivity>noOp(), topRankPresenterProvider);

    this.subRankPresenterProvider =
        SubRankPresenter_Factory.create(
            MembersInjectors.<SubRankPresenter>noOp(), getReaderApiProvider);

    this.baseRVFragmentSubRankMembersInjector =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment<SubRankPresenter, BooksByCats.BooksBean>>noOp(),
            subRankPresenterProvider);

    // SubRankFragment and NewSubRankFragment both delegate to this one base injector.
    this.subRankFragmentMembersInjector =
        MembersInjectors.<SubRankFragment>delegatingTo(baseRVFragmentSubRankMembersInjector);

    this.subReadRcordPresenterProvider =
        SubReadRcordPresenter_Factory.create(
            MembersInjectors.<SubReadRcordPresenter>noOp(), getReaderApiProvider);

    this.baseRVFragmentSubReadRecordMembersInjector =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment<SubReadRcordPresenter, BooksByCats.BooksBean>>noOp(),
            subReadRcordPresenterProvider);

    this.subReadRecordFragmentMembersInjector =
        MembersInjectors.<SubReadRecordFragment>delegatingTo(
            baseRVFragmentSubReadRecordMembersInjector);

    // Defined here, before bookCommentPresenterProvider, because that factory is the only consumer
    // and captures the field's value when it is created.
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

    // Arguments follow the factory's parameter order: members injector, then Context, then book
    // API.
    this.bookCommentPresenterProvider =
        BookCommentPresenter_Factory.create(
            MembersInjectors.<BookCommentPresenter>noOp(), getContextProvider, getReaderApiProvider);

    this.baseRVFragmentBookCommentMembersInjector =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.<BaseRVFragment<BookCommentPresenter, BookCommentBean.BodyBean>>noOp(),
            bookCommentPresenterProvider);

    this.bookCommentFragmentMembersInjector =
        MembersInjectors.<BookCommentFragment>delegatingTo(baseRVFragmentBookCommentMembersInjector);

    // Reuses topCategoryListPresenterProvider rather than defining a presenter of its own.
    this.newCategoryActivityMembersInjector =
        NewCategoryActivity_MembersInjector.create(
            MembersInjectors.<NewCategoryActivity>noOp(), topCategoryListPresenterProvider);

    // Gives NewSubRankFragment the same SubRankPresenter-based injection as SubRankFragment.
    this.newSubRankFragmentMembersInjector =
        MembersInjectors.<NewSubRankFragment>delegatingTo(baseRVFragmentSubRankMembersInjector);
  }

  /**
   * Returns the argument itself, so a caller can inject and use the instance in one expression.
   */
  @Override
  public TopCategoryListActivity inject(TopCategoryListActivity topCategoryListActivity) {
    topCategoryListActivityMembersInjector.injectMembers(topCategoryListActivity);
    return topCategoryListActivity;
  }

  @Override
  public SubCategoryListActivity inject(SubCategoryListActivity subCategoryListActivity) {
    subCategoryListActivityMembersInjector.injectMembers(subCategoryListActivity);
    return subCategoryListActivity;
  }

  @Override
  public SubCategoryFragment inject(SubCategoryFragment subCategoryFragment) {
    subCategoryFragmentMembersInjector.injectMembers(subCategoryFragment);
    return subCategoryFragment;
  }

  @Override
  public TopRankActivity inject(TopRankActivity topRankActivity) {
    topRankActivityMembersInjector.injectMembers(topRankActivity);
    return topRankActivity;
  }

  /**
   * No injector is stored for SubRankActivity. A fresh no-op injector leaves the activity
   * unchanged, and the method only satisfies FindComponent.
   */
  @Override
  public SubRankActivity inject(SubRankActivity subRankActivity) {
    MembersInjectors.<SubRankActivity>noOp().injectMembers(subRankActivity);
    return subRankActivity;
  }

  /**
   * Delegates to the SubRank base injector.
   */
  @Override
  public SubRankFragment inject(SubRankFragment subRankFragment) {
    subRankFragmentMembersInjector.injectMembers(subRankFragment);
    return subRankFragment;
  }

  /**
   * Runs the base injector typed for SubReadRcordPresenter.
   */
  @Override
  public SubReadRecordFragment inject(SubReadRecordFragment subReadRecordFragment) {
    subReadRecordFragmentMembersInjector.injectMembers(subReadRecordFragment);
    return subReadRecordFragment;
  }

  /**
   * BookCommentFragment's presenter is the only one here that also needs a Context.
   */
  @Override
  public BookCommentFragment inject(BookCommentFragment bookCommentFragment) {
    bookCommentFragmentMembersInjector.injectMembers(bookCommentFragment);
    return bookCommentFragment;
  }

  /**
   * Fills the activity from the shared TopCategoryListPresenter provider.
   */
  @Override
  public NewCategoryActivity inject(NewCategoryActivity newCategoryActivity) {
    newCategoryActivityMembersInjector.injectMembers(newCategoryActivity);
    return newCategoryActivity;
  }

  @Override
  public NewSubRankFragment inject(NewSubRankFragment newSubRankFragment) {
    newSubRankFragmentMembersInjector.injectMembers(newSubRankFragment);
    return newSubRankFragment;
  }

  /**
   * The only way to build the component, since the DaggerFindComponent constructor is private. The
   * Builder constructor is private too, so callers start from DaggerFindComponent.builder().
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FindComponent build() {
      // Fails with IllegalStateException when appComponent was never set, so initialize never sees
      // a null parent.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFindComponent(this);
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so the error points at the bad call instead of at build. A second
      // call replaces the earlier value.
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }
}
