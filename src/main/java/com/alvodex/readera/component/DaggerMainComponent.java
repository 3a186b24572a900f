/*
 * Wires presenters into activities and fragments for MainComponent. It draws its two shared
 * dependencies, a BookApi and a Context, from an AppComponent that is handed to the nested
 * Builder. build() refuses to run until that AppComponent is set, then passes the Builder to the
 * constructor, whose initialize() creates every provider and members injector once. Each inject
 * method passes its argument to the matching injector and returns the same instance, so a caller
 * can write the call inline in an assignment or a chain.
 */
package com.alvodex.readera.component;

import android.content.Context;

import com.alvodex.readera.api.BookApi;
import com.alvodex.readera.base.BaseRVFragment;
import com.alvodex.readera.base.BaseRVFragment_MembersInjector;
import com.alvodex.readera.bean.Recommend;
import com.alvodex.readera.original.OriginalBookChapterListActivity;
import com.alvodex.readera.original.OriginalBookChapterListActivity_MembersInjector;
import com.alvodex.readera.original.OriginalBookListActivity;
import com.alvodex.readera.original.OriginalBookListActivity_MembersInjector;
import com.alvodex.readera.original.OriginalHomeActivity;
import com.alvodex.readera.original.OriginalHomeActivity_MembersInjector;
import com.alvodex.readera.original.WriteOriginalBookActivity;
import com.alvodex.readera.original.WriteOriginalBookActivity_MembersInjector;
import com.alvodex.readera.original.WriteOriginalChapterActivity;
import com.alvodex.readera.original.WriteOriginalChapterActivity_MembersInjector;
import com.alvodex.readera.original.presenter.OriginalBookChapterListPresenter;
import com.alvodex.readera.original.presenter.OriginalBookChapterListPresenter_Factory;
import com.alvodex.readera.original.presenter.OriginalBookListPresenter;
import com.alvodex.readera.original.presenter.OriginalBookListPresenter_Factory;
import com.alvodex.readera.original.presenter.OriginalHomePresenter;
import com.alvodex.readera.original.presenter.OriginalHomePresenter_Factory;
import com.alvodex.readera.original.presenter.WriteOriginalBookPresenter;
import com.alvodex.readera.original.presenter.WriteOriginalBookPresenter_Factory;
import com.alvodex.readera.ui.activity.BookChapterListActivity;
import com.alvodex.readera.ui.activity.BookChapterListActivity_MembersInjector;
import com.alvodex.readera.ui.activity.EditPersonActivity;
import com.alvodex.readera.ui.activity.EditPersonActivity_MembersInjector;
import com.alvodex.readera.ui.activity.FeedbackActivity;
import com.alvodex.readera.ui.activity.FeedbackActivity_MembersInjector;
import com.alvodex.readera.ui.activity.MainActivity;
import com.alvodex.readera.ui.activity.MainActivity_MembersInjector;
import com.alvodex.readera.ui.activity.PersonInfoActivity;
import com.alvodex.readera.ui.activity.PersonInfoActivity_MembersInjector;
import com.alvodex.readera.ui.activity.PlayActivity;
import com.alvodex.readera.ui.activity.PlayActivity_MembersInjector;
import com.alvodex.readera.ui.activity.PlayVIPActivity;
import com.alvodex.readera.ui.activity.PlayVIPActivity_MembersInjector;
import com.alvodex.readera.ui.activity.SettingActivity;
import com.alvodex.readera.ui.activity.SplashActivity;
import com.alvodex.readera.ui.activity.SplashActivity_MembersInjector;
import com.alvodex.readera.ui.activity.StarPersonListActivity;
import com.alvodex.readera.ui.activity.StarPersonListActivity_MembersInjector;
import com.alvodex.readera.ui.activity.VIPZoneActivity;
import com.alvodex.readera.ui.activity.VIPZoneActivity_MembersInjector;
import com.alvodex.readera.ui.activity.WifiBookActivity;
import com.alvodex.readera.ui.fragment.BookCityFragment;
import com.alvodex.readera.ui.fragment.BookCityFragment_MembersInjector;
import com.alvodex.readera.ui.fragment.DriftBottleListFragment;
import com.alvodex.readera.ui.fragment.DriftBottleListFragment_MembersInjector;
import com.alvodex.readera.ui.fragment.FindFragment;
import com.alvodex.readera.ui.fragment.PersonFragment;
import com.alvodex.readera.ui.fragment.PersonFragment_MembersInjector;
import com.alvodex.readera.ui.fragment.PlayDriftBottleFragment;
import com.alvodex.readera.ui.fragment.PlayDriftBottleFragment_MembersInjector;
import com.alvodex.readera.ui.fragment.RecommendFragment;
import com.alvodex.readera.ui.presenter.BookChapterListPresenter;
import com.alvodex.readera.ui.presenter.BookChapterListPresenter_Factory;
import com.alvodex.readera.ui.presenter.BookCityPresenter;
import com.alvodex.readera.ui.presenter.BookCityPresenter_Factory;
import com.alvodex.readera.ui.presenter.DriftBottleListPresenter;
import com.alvodex.readera.ui.presenter.DriftBottleListPresenter_Factory;
import com.alvodex.readera.ui.presenter.EditPersonPresenter;
import com.alvodex.readera.ui.presenter.EditPersonPresenter_Factory;
import com.alvodex.readera.ui.presenter.FeedBackPresenter;
import com.alvodex.readera.ui.presenter.FeedBackPresenter_Factory;
import com.alvodex.readera.ui.presenter.MainActivityPresenter;
import com.alvodex.readera.ui.presenter.MainActivityPresenter_Factory;
import com.alvodex.readera.ui.presenter.PersonFragmentPresenter;
import com.alvodex.readera.ui.presenter.PersonFragmentPresenter_Factory;
import com.alvodex.readera.ui.presenter.PersonInfoPresenter;
import com.alvodex.readera.ui.presenter.PersonInfoPresenter_Factory;
import com.alvodex.readera.ui.presenter.PlayDriftBottlePresenter;
import com.alvodex.readera.ui.presenter.PlayDriftBottlePresenter_Factory;
import com.alvodex.readera.ui.presenter.PlayPresenter;
import com.alvodex.readera.ui.presenter.PlayPresenter_Factory;
import com.alvodex.readera.ui.presenter.PlayVIPPresenter;
import com.alvodex.readera.ui.presenter.PlayVIPPresenter_Factory;
import com.alvodex.readera.ui.presenter.RecommendPresenter;
import com.alvodex.readera.ui.presenter.RecommendPresenter_Factory;
import com.alvodex.readera.ui.presenter.SplashPresenter;
import com.alvodex.readera.ui.presenter.SplashPresenter_Factory;
import com.alvodex.readera.ui.presenter.StarPersonPresenter;
import com.alvodex.readera.ui.presenter.StarPersonPresenter_Factory;
import com.alvodex.readera.ui.presenter.VIPZonePresenter;
import com.alvodex.readera.ui.presenter.VIPZonePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Both suppressions cover the raw and unchecked uses that arise where MembersInjectors.noOp()
 * results and anonymous Factory instances are passed to the typed create methods below.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerMainComponent implements MainComponent {
  // Reads the BookApi from the AppComponent on every get() and is passed to every presenter
  // factory built in initialize(), so all presenters in this component share that source.
  private Provider<BookApi> getReaderApiProvider;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  // Used only by recommendPresenterProvider; no other presenter here receives a Context.
  private Provider<Context> getContextProvider;

  private Provider<RecommendPresenter> recommendPresenterProvider;

  // Injector typed on the generic base fragment, with RecommendPresenter and
  // Recommend.RecommendBooks as its type arguments; RecommendFragment is injected through it
  // rather than through an injector of its own.
  private MembersInjector<BaseRVFragment<RecommendPresenter, Recommend.RecommendBooks>>
      baseRVFragmentMembersInjector;

  // Delegates to baseRVFragmentMembersInjector, so changing what RecommendFragment receives means
  // changing the base-fragment injector.
  private MembersInjector<RecommendFragment> recommendFragmentMembersInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<PlayPresenter> playPresenterProvider;

  private MembersInjector<PlayActivity> playActivityMembersInjector;

  private Provider<PersonFragmentPresenter> personFragmentPresenterProvider;

  private MembersInjector<PersonFragment> personFragmentMembersInjector;

  private Provider<FeedBackPresenter> feedBackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private Provider<PlayDriftBottlePresenter> playDriftBottlePresenterProvider;

  private MembersInjector<PlayDriftBottleFragment> playDriftBottleFragmentMembersInjector;

  private Provider<DriftBottleListPresenter> driftBottleListPresenterProvider;

  private MembersInjector<DriftBottleListFragment> driftBottleListFragmentMembersInjector;

  private Provider<EditPersonPresenter> editPersonPresenterProvider;

  private MembersInjector<EditPersonActivity> editPersonActivityMembersInjector;

  private Provider<PersonInfoPresenter> personInfoPresenterProvider;

  private MembersInjector<PersonInfoActivity> personInfoActivityMembersInjector;

  private Provider<StarPersonPresenter> starPersonPresenterProvider;

  private MembersInjector<StarPersonListActivity> starPersonListActivityMembersInjector;

  private Provider<OriginalHomePresenter> originalHomePresenterProvider;

  private MembersInjector<OriginalHomeActivity> originalHomeActivityMembersInjector;

  private Provider<OriginalBookListPresenter> originalBookListPresenterProvider;

  private MembersInjector<OriginalBookListActivity> originalBookListActivityMembersInjector;

  private Provider<WriteOriginalBookPresenter> writeOriginalBookPresenterProvider;

  private MembersInjector<WriteOriginalBookActivity> writeOriginalBookActivityMembersInjector;

  // Has no presenter provider of its own: it is built from writeOriginalBookPresenterProvider, so
  // the chapter screen and the book-writing screen are supplied by the same presenter factory.
  private MembersInjector<WriteOriginalChapterActivity> writeOriginalChapterActivityMembersInjector;

  private Provider<OriginalBookChapterListPresenter> originalBookChapterListPresenterProvider;

  private MembersInjector<OriginalBookChapterListActivity>
      originalBookChapterListActivityMembersInjector;

  private Provider<BookCityPresenter> bookCityPresenterProvider;

  private MembersInjector<BookCityFragment> bookCityFragmentMembersInjector;

  private Provider<VIPZonePresenter> vIPZonePresenterProvider;

  private MembersInjector<VIPZoneActivity> vIPZoneActivityMembersInjector;

  private Provider<PlayVIPPresenter> playVIPPresenterProvider;

  private MembersInjector<PlayVIPActivity> playVIPActivityMembersInjector;

  private Provider<BookChapterListPresenter> bookChapterListPresenterProvider;

  private MembersInjector<BookChapterListActivity> bookChapterListActivityMembersInjector;

  // Private, so the only way in is Builder.build(), which has already rejected a missing
  // AppComponent; the assert adds a check only when assertions are enabled.
  private DaggerMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  // Entry point: call appComponent(...) on the result, then build(); skipping appComponent makes
  // build() throw.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters because each create call receives the current value of the fields it reads, and
  // an unassigned field is still null. For example, moving the getReaderApiProvider assignment
  // below mainActivityPresenterProvider would hand MainActivityPresenter_Factory a null provider.
  // The same holds for each presenter provider and the injector built from it.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Anonymous factory that copies builder.appComponent into its own field when it is created, so
    // a later appComponent(...) call on the Builder does not change which AppComponent it reads.
    this.getReaderApiProvider =
      new Factory<BookApi>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public BookApi get() {
          // The API is fetched afresh on each get(), that is, each time a presenter factory asks
          // for it, rather than once when the component is built.
          BookApi provided = appComponent.getReaderApi();
          // A null from getReaderApi() fails fast here with a NullPointerException at the moment a
          // presenter is requested, instead of reaching a presenter as a null API.
          if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      };

    // The no-op first argument means nothing is injected into presenter fields after construction;
    // the presenter's only dependency arrives through getReaderApiProvider.
    this.mainActivityPresenterProvider =
        MainActivityPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    // Fills MainActivity's presenter from mainActivityPresenterProvider; the no-op argument adds
    // no injection for the activity's supertypes.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(MembersInjectors.noOp(), mainActivityPresenterProvider);

    // Same pattern as the BookApi factory above: it copies the AppComponent when created and
    // rejects a null Context at get() time.
    this.getContextProvider =
      new Factory<Context>() {
        private final AppComponent appComponent = builder.appComponent;

        @Override
        public Context get() {
          Context provided = appComponent.getContext();
          if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
          }
          return provided;
        }
      };

    // Argument order is Context first, then BookApi; it has to match the parameter order of
    // RecommendPresenter_Factory.create.
    this.recommendPresenterProvider =
        RecommendPresenter_Factory.create(
            MembersInjectors.noOp(), getContextProvider, getReaderApiProvider);

    // Targets BaseRVFragment parameterised for recommendations, so the presenter it sets is the
    // field declared on the base fragment.
    this.baseRVFragmentMembersInjector =
        BaseRVFragment_MembersInjector.create(
            MembersInjectors.noOp(), recommendPresenterProvider);

    // RecommendFragment contributes no injected members of its own, so injection simply runs the
    // base-fragment injector on it.
    this.recommendFragmentMembersInjector =
        MembersInjectors.delegatingTo(baseRVFragmentMembersInjector);

    // From here on, each screen follows one pattern: a presenter factory built on
    // getReaderApiProvider, then an injector built on that factory, with the factory assigned
    // first.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(MembersInjectors.noOp(), splashPresenterProvider);

    this.playPresenterProvider =
        PlayPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.playActivityMembersInjector =
        PlayActivity_MembersInjector.create(MembersInjectors.noOp(), playPresenterProvider);

    this.personFragmentPresenterProvider =
        PersonFragmentPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.personFragmentMembersInjector =
        PersonFragment_MembersInjector.create(
            MembersInjectors.noOp(), personFragmentPresenterProvider);

    this.feedBackPresenterProvider =
        FeedBackPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(
            MembersInjectors.noOp(), feedBackPresenterProvider);

    // The drift-bottle play fragment and the drift-bottle list fragment each get a separate
    // presenter factory.
    this.playDriftBottlePresenterProvider =
        PlayDriftBottlePresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.playDriftBottleFragmentMembersInjector =
        PlayDriftBottleFragment_MembersInjector.create(
            MembersInjectors.noOp(), playDriftBottlePresenterProvider);

    this.driftBottleListPresenterProvider =
        DriftBottleListPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.driftBottleListFragmentMembersInjector =
        DriftBottleListFragment_MembersInjector.create(
            MembersInjectors.noOp(), driftBottleListPresenterProvider);

    this.editPersonPresenterProvider =
        EditPersonPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.editPersonActivityMembersInjector =
        EditPersonActivity_MembersInjector.create(
            MembersInjectors.noOp(), editPersonPresenterProvider);

    this.personInfoPresenterProvider =
        PersonInfoPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.personInfoActivityMembersInjector =
        PersonInfoActivity_MembersInjector.create(
            MembersInjectors.noOp(), personInfoPresenterProvider);

    this.starPersonPresenterProvider =
        StarPersonPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.starPersonListActivityMembersInjector =
        StarPersonListActivity_MembersInjector.create(
            MembersInjectors.noOp(), starPersonPresenterProvider);

    this.originalHomePresenterProvider =
        OriginalHomePresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.originalHomeActivityMembersInjector =
        OriginalHomeActivity_MembersInjector.create(
            MembersInjectors.noOp(), originalHomePresenterProvider);

    this.originalBookListPresenterProvider =
        OriginalBookListPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.originalBookListActivityMembersInjector =
        OriginalBookListActivity_MembersInjector.create(
            MembersInjectors.noOp(), originalBookListPresenterProvider);

    // Must stay above both injectors that read it, the book-writing one and the chapter-writing
    // one that follows.
    this.writeOriginalBookPresenterProvider =
        WriteOriginalBookPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.writeOriginalBookActivityMembersInjector =
        WriteOriginalBookActivity_MembersInjector.create(
            MembersInjectors.noOp(), writeOriginalBookPresenterProvider);

    // Reuses writeOriginalBookPresenterProvider, so WriteOriginalChapterActivity receives a
    // WriteOriginalBookPresenter; the provider must already be assigned, as it is just above.
    this.writeOriginalChapterActivityMembersInjector =
        WriteOriginalChapterActivity_MembersInjector.create(
            MembersInjectors.noOp(), writeOriginalBookPresenterProvider);

    // Distinct from bookChapterListPresenterProvider further down: the two chapter-list screens
    // use different presenter types.
    this.originalBookChapterListPresenterProvider =
        OriginalBookChapterListPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.originalBookChapterListActivityMembersInjector =
        OriginalBookChapterListActivity_MembersInjector.create(
            MembersInjectors.noOp(), originalBookChapterListPresenterProvider);

    this.bookCityPresenterProvider =
        BookCityPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.bookCityFragmentMembersInjector =
        BookCityFragment_MembersInjector.create(
            MembersInjectors.noOp(), bookCityPresenterProvider);

    // The VIP-zone screen and the VIP play screen each have their own presenter factory, both
    // built on the shared BookApi provider.
    this.vIPZonePresenterProvider =
        VIPZonePresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.vIPZoneActivityMembersInjector =
        VIPZoneActivity_MembersInjector.create(
            MembersInjectors.noOp(), vIPZonePresenterProvider);

    this.playVIPPresenterProvider =
        PlayVIPPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.playVIPActivityMembersInjector =
        PlayVIPActivity_MembersInjector.create(
            MembersInjectors.noOp(), playVIPPresenterProvider);

    // Last in order; nothing built earlier depends on it.
    this.bookChapterListPresenterProvider =
        BookChapterListPresenter_Factory.create(MembersInjectors.noOp(), getReaderApiProvider);

    this.bookChapterListActivityMembersInjector =
        BookChapterListActivity_MembersInjector.create(
            MembersInjectors.noOp(), bookChapterListPresenterProvider);
  }

  // Sets MainActivity's presenter and returns the same activity instance.
  @Override
  public MainActivity inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
    return mainActivity;
  }

  @Override
  public RecommendFragment inject(RecommendFragment recommendFragment) {
    // Runs the delegating injector, so the presenter lands in the field declared on
    // BaseRVFragment.
    recommendFragmentMembersInjector.injectMembers(recommendFragment);
    return recommendFragment;
  }

  @Override
  public SettingActivity inject(SettingActivity settingActivity) {
    // No members are injected into SettingActivity; the activity is returned unchanged.
    MembersInjectors.noOp().injectMembers(settingActivity);
    return settingActivity;
  }

  @Override
  public WifiBookActivity inject(WifiBookActivity wifiBookActivity) {
    // As with SettingActivity, the no-op injector leaves WifiBookActivity untouched.
    MembersInjectors.noOp().injectMembers(wifiBookActivity);
    return wifiBookActivity;
  }

  @Override
  public SplashActivity inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
    return splashActivity;
  }

  @Override
  public PlayActivity inject(PlayActivity playActivity) {
    playActivityMembersInjector.injectMembers(playActivity);
    return playActivity;
  }

  @Override
  public PersonFragment inject(PersonFragment personFragment) {
    personFragmentMembersInjector.injectMembers(personFragment);
    return personFragment;
  }

  @Override
  public FeedbackActivity inject(FeedbackActivity feedbackActivity) {
    feedbackActivityMembersInjector.injectMembers(feedbackActivity);
    return feedbackActivity;
  }

  @Override
  public FindFragment inject(FindFragment findFragment) {
    // FindFragment gets nothing from this component; the call returns it as given.
    MembersInjectors.noOp().injectMembers(findFragment);
    return findFragment;
  }

  @Override
  public PlayDriftBottleFragment inject(PlayDriftBottleFragment playDriftBottleFragment) {
    playDriftBottleFragmentMembersInjector.injectMembers(playDriftBottleFragment);
    return playDriftBottleFragment;
  }

  @Override
  public DriftBottleListFragment inject(DriftBottleListFragment driftBottleListFragment) {
    driftBottleListFragmentMembersInjector.injectMembers(driftBottleListFragment);
    return driftBottleListFragment;
  }

  @Override
  public EditPersonActivity inject(EditPersonActivity editPersonActivity) {
    editPersonActivityMembersInjector.injectMembers(editPersonActivity);
    return editPersonActivity;
  }

  @Override
  public PersonInfoActivity inject(PersonInfoActivity personInfoActivity) {
    personInfoActivityMembersInjector.injectMembers(personInfoActivity);
    return personInfoActivity;
  }

  @Override
  public StarPersonListActivity inject(StarPersonListActivity starPersonListActivity) {
    starPersonListActivityMembersInjector.injectMembers(starPersonListActivity);
    return starPersonListActivity;
  }

  @Override
  public OriginalHomeActivity inject(OriginalHomeActivity originalHomeActivity) {
    originalHomeActivityMembersInjector.injectMembers(originalHomeActivity);
    return originalHomeActivity;
  }

  @Override
  public OriginalBookListActivity inject(OriginalBookListActivity originalBookListActivity) {
    originalBookListActivityMembersInjector.injectMembers(originalBookListActivity);
    return originalBookListActivity;
  }

  @Override
  public WriteOriginalBookActivity inject(WriteOriginalBookActivity writeOriginalBookActivity) {
    writeOriginalBookActivityMembersInjector.injectMembers(writeOriginalBookActivity);
    return writeOriginalBookActivity;
  }

  // Injects the presenter supplied by writeOriginalBookPresenterProvider, the same factory the
  // book-writing activity uses.
  @Override
  public WriteOriginalChapterActivity inject(WriteOriginalChapterActivity writeOriginalChapterActivity) {
    writeOriginalChapterActivityMembersInjector.injectMembers(writeOriginalChapterActivity);
    return writeOriginalChapterActivity;
  }

  // Uses the chapter-list injector for the OriginalBook screens, not the one for
  // BookChapterListActivity.
  @Override
  public OriginalBookChapterListActivity inject(OriginalBookChapterListActivity originalBookChapterListActivity) {
    originalBookChapterListActivityMembersInjector.injectMembers(originalBookChapterListActivity);
    return originalBookChapterListActivity;
  }

  @Override
  public BookCityFragment inject(BookCityFragment bookCityFragment) {
    bookCityFragmentMembersInjector.injectMembers(bookCityFragment);
    return bookCityFragment;
  }

  // The parameter is spelled vipZoneActivity while the injector field is
  // vIPZoneActivityMembersInjector; both refer to the VIP-zone screen.
  @Override
  public VIPZoneActivity inject(VIPZoneActivity vipZoneActivity) {
    vIPZoneActivityMembersInjector.injectMembers(vipZoneActivity);
    return vipZoneActivity;
  }

  @Override
  public PlayVIPActivity inject(PlayVIPActivity playVIPActivity) {
    playVIPActivityMembersInjector.injectMembers(playVIPActivity);
    return playVIPActivity;
  }

  @Override
  public BookChapterListActivity inject(BookChapterListActivity bookChapterListActivity) {
    bookChapterListActivityMembersInjector.injectMembers(bookChapterListActivity);
    return bookChapterListActivity;
  }

  // Collects the single required dependency, an AppComponent, before a DaggerMainComponent can be
  // constructed.
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each call returns a new component with its own providers and injectors, so building twice
     * yields two separate object graphs from the same AppComponent.
     */
    public MainComponent build() {
      // Guards the one required input: calling build() before appComponent(...) throws
      // IllegalStateException rather than creating a component whose factories would read a null
      // AppComponent.
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerMainComponent(this);
    }

    /**
     * A null argument is rejected at once with NullPointerException; a second call replaces the
     * earlier value, and the method returns the Builder for chaining.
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
