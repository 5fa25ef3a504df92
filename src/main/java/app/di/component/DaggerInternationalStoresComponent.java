/*
 * Wires the international stores screen: a builder collects three required inputs, the constructor
 * turns them into a graph of providers, and inject hands the finished presenter to the activity.
 * The repository adapters read their objects from the application component on every get. The
 * view, SDK interactor, stores interactor, activity, navigator and presenter providers are wrapped
 * by DoubleCheck, so each is created once per component instance and then reused. Nothing in the
 * graph is built until inject first calls get on the presenter provider, and injecting twice from
 * one component hands the activity the same presenter.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.CydenexRepository;
import app.account.interactor.CalnovoSdkFacade;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.InternationalStoreModule;
import app.di.factory.InternationalStorePresenterFactory;
import app.di.factory.InternationalStoreViewFactory;
import app.di.factory.InternationalStoresInteractorFactory;
import app.di.factory.NavigatorFactory;
import app.di.factory.SdkInteractorFactory;
import app.navigation.Navigator;
import app.cydenex.contract.CydenexPresenterContract;
import app.cydenex.contract.CydenexView;
import app.analytics3.AnalyticsTracker;
import app.api.service.CatalogService;
import app.data.library.LibraryIssueRepository;
import app.library.issues2.IssueRepository;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.settings.view.activity.InternationalStoresActivity;
import com.calnovo.baseapplication.common.presentation.settings.view.activity.InternationalStoresActivityMembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerInternationalStoresComponent implements InternationalStoresActivityComponent {
  /**
   * Wrapped in DoubleCheck, so the view created from the international store module is made once
   * and reused for every later get.
   */
  private Provider<CydenexView> provideInternationalStoreViewProvider;

  /**
   * This adapter and the four like it below call an application component accessor on each get and
   * hold nothing themselves, so any reuse of those objects depends on the application component.
   */
  private NewsstandsBackendRepositoryProvider newsstandsBackendRepositoryProvider;

  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractorProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private Provider<CydenexRepository> provideInternationalStoresInteractorProvider;

  private Provider<Activity> activityProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<CydenexPresenterContract> provideInternationalStorePresenterProvider;

  /**
   * Only Builder.build calls this, after its three requirement checks, so every builder field read
   * in initialize is non-null.
   */
  private DaggerInternationalStoresComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("cast")
  private void initialize(final Builder builder) {
    this.provideInternationalStoreViewProvider =
        DoubleCheck.provider(
            InternationalStoreViewFactory.create(builder.internationalStoreModule));
    this.newsstandsBackendRepositoryProvider =
        new NewsstandsBackendRepositoryProvider(builder.applicationComponent);
    this.newsstandsDatabaseRepositoryProvider =
        new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // Built from the activity module and the SDK issue repository adapter and then cached; the
    // stores interactor below receives this cached provider, so it shares one SDK interactor.
    this.provideCalnovoSdkInteractorProvider =
        DoubleCheck.provider(
            SdkInteractorFactory.create(builder.activityModule, calnovoSdkRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider =
        new UserManagerRepositoryProvider(builder.applicationComponent);
    // Combines the backend catalog service, the local issue repository, the cached SDK interactor,
    // analytics and user preferences into one cached stores interactor.
    this.provideInternationalStoresInteractorProvider =
        DoubleCheck.provider(
            InternationalStoresInteractorFactory.create(
                builder.internationalStoreModule,
                newsstandsBackendRepositoryProvider,
                newsstandsDatabaseRepositoryProvider,
                provideCalnovoSdkInteractorProvider,
                calnovoAnalyticsRepositoryProvider,
                userManagerRepositoryProvider));
    // One Activity per component, shared with the navigator factory so the navigator works on that
    // same activity.
    this.activityProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigatorProvider =
        DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activityProvider));
    // Top of the graph: the first get creates the view, stores interactor and navigator through
    // their own cached providers, then keeps the presenter for every later call.
    this.provideInternationalStorePresenterProvider =
        DoubleCheck.provider(
            InternationalStorePresenterFactory.create(
                builder.internationalStoreModule,
                provideInternationalStoreViewProvider,
                provideInternationalStoresInteractorProvider,
                provideNavigatorProvider));
  }

  @Override
  public void inject(InternationalStoresActivity internationalStoresActivity) {
    // Delegates to a private method that performs the field injection and also returns the
    // instance.
    injectInternationalStoresActivity(internationalStoresActivity);
  }

  private InternationalStoresActivity injectInternationalStoresActivity(
      InternationalStoresActivity instance) {
    // Only the presenter field is set; the first call builds the whole chain set up in initialize,
    // and later calls return the cached presenter.
    InternationalStoresActivityMembersInjector.injectMPresenter(
        instance, provideInternationalStorePresenterProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null at once with a NullPointerException, and build rejects any setter
   * that was never called, so a component can't be created with a missing input.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private InternationalStoreModule internationalStoreModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public InternationalStoresActivityComponent build() {
      // The check order only decides which missing input is reported first; if both modules are
      // missing, the IllegalStateException names InternationalStoreModule.
      Preconditions.checkBuilderRequirement(internationalStoreModule, InternationalStoreModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerInternationalStoresComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder internationalStoreModule(InternationalStoreModule internationalStoreModule) {
      this.internationalStoreModule = Preconditions.checkNotNull(internationalStoreModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Adapts an application component accessor to the Provider interface; get re-reads it on each
   * call and throws NullPointerException with the message below if it returns null.
   */
  private static class NewsstandsBackendRepositoryProvider
      implements Provider<CatalogService> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CatalogService get() {
      return Preconditions.checkNotNull(
          applicationComponent.newsstandsBackendRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern as the catalog adapter above, for the local issue repository.
   */
  private static class NewsstandsDatabaseRepositoryProvider
      implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.newsstandsDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the SDK issue repository used by the SDK interactor factory.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoSdkRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for the analytics tracker.
   */
  private static class CalnovoAnalyticsRepositoryProvider
      implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same pattern, for user preferences.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(
          applicationComponent.userManagerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
