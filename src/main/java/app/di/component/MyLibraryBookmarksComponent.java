/*
 * Wires the object graph that supplies a BookmarksFragment with its presenter. A Builder collects
 * the modules and the ApplicationComponent, checks that the required ones are set, and constructs
 * the component. The component's initialize step then links the factories into memoized providers.
 * Repository lookups are handed off to the ApplicationComponent through small adapter providers.
 * inject pulls the presenter, which lazily builds its interactors, view, navigator and the shared
 * SDK facade, and passes it to the fragment's members injector.
 */
package app.di.component;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.account.interactor.BookmarksDataSource;
import app.account.interactor.IssueActions;
import app.account.interactor.CalnovoSdkFacade;
import app.analytics3.AnalyticsTracker;
import app.config.settings.AppConfiguration;
import app.data.library.LibraryIssueRepository;
import app.di.factory.AycrCommonInteractorFactory;
import app.di.factory.CommonInteractorModule;
import app.di.factory.ContextFactory;
import app.di.factory.FragmentFactory;
import app.di.factory.FragmentModule;
import app.di.factory.MyLibraryBookmarkInteractorFactory;
import app.di.factory.MyLibraryBookmarksModule;
import app.di.factory.MyLibraryBookmarksPresenterFactory;
import app.di.factory.MyLibraryBookmarksViewFactory;
import app.di.factory.NavigatorFactory2;
import app.di.factory.SdkInteractorFactory2;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.preferences.UserPreferences;

import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksPresenter;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.BookmarksView;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.BookmarksFragment;
import com.calnovo.baseapplication.common.presentation.mylibrary.view.bookmarks.TabFragmentMembersInjector;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Basic component to inject MyLibraryBookmarksFragment creating MyLibraryBookmarks(Modules)
 */

public final class MyLibraryBookmarksComponent implements MyLibraryViewComponent {
  /**
   * Each provider field is assigned once, in initialize. The DoubleCheck-wrapped ones create their
   * instance on the first get and return that same instance for the rest of this component's life.
   */
  private Provider<IssueActions> aycrCommonInteractorProvider;
  private Provider<BookmarksDataSource> bookmarkInteractorProvider;
  private Provider<BookmarksView> bookmarksViewProvider;
  private Provider<BookmarksPresenter> bookmarksPresenterProvider;
  private Provider<Fragment> fragmentProvider;
  private Provider<Navigator> navigatorProvider;
  private Provider<Context> contextProvider;
  private Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;
  /**
   * These adapters are not wrapped in DoubleCheck, so every get asks the ApplicationComponent
   * again. Any reuse of the repositories depends on how that component provides them.
   */
  private UserManagerRepositoryProvider userManagerRepositoryProvider;
  private NewsstandsDatabaseRepositoryProvider newsstandsDatabaseRepositoryProvider;
  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;
  private ConfigurationRepositoryProvider configurationRepositoryProvider;
  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;
  private ConnectivityRepositoryProvider connectivityRepositoryProvider;

  /**
   * This is the only entry point, because the constructor is private and instances come only from
   * Builder.build.
   */
  public static Builder builder() {
    return new Builder();
  }

  private MyLibraryBookmarksComponent(final Builder builder) {
    initialize(builder);
  }

  /**
   * Each provider must be assigned before it is passed to a factory that needs it, for example
   * contextProvider before the bookmark interactor and fragmentProvider before the navigator.
   * Moving a line below its consumer would hand that factory a null provider. DoubleCheck
   * postpones each wrapped factory until its first get.
   */
  private void initialize(final Builder builder) {
    userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(builder.applicationComponent);
    calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    // Only the bookmark interactor uses this context provider.
    contextProvider = DoubleCheck.provider(ContextFactory.create(builder.fragmentModule));
    calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // Built on the same cached context-scoped module as the bookmark and AYCR interactors, so all
    // three share one CalnovoSdkFacade instance.
    calnovoSdkInteractorProvider = DoubleCheck.provider(SdkInteractorFactory2.create(builder.fragmentModule, calnovoSdkRepositoryProvider));
    // This takes the shared facade provider, so it must come after the facade line. Every adapter
    // it uses is assigned above it.
    bookmarkInteractorProvider = DoubleCheck.provider(MyLibraryBookmarkInteractorFactory.create(builder.myLibraryBookmarksModule, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider,
        calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider, contextProvider, calnovoSdkInteractorProvider));
    // Only the AYCR interactor uses this adapter, so it must stay above that line.
    connectivityRepositoryProvider = new ConnectivityRepositoryProvider(builder.applicationComponent);
    aycrCommonInteractorProvider = DoubleCheck.provider(AycrCommonInteractorFactory.create( builder.aYCRModule, userManagerRepositoryProvider,  connectivityRepositoryProvider,  calnovoSdkInteractorProvider));
    // This depends only on the bookmarks module, so it can sit anywhere as long as it comes before
    // the presenter.
    bookmarksViewProvider = DoubleCheck.provider(MyLibraryBookmarksViewFactory.create(builder.myLibraryBookmarksModule));
    fragmentProvider = DoubleCheck.provider(FragmentFactory.create(builder.fragmentModule));
    // This receives the cached fragmentProvider, so it must follow that line.
    navigatorProvider = DoubleCheck.provider(NavigatorFactory2.create(builder.fragmentModule, fragmentProvider));
    // The presenter is the root of the graph. Its first get resolves the bookmark and AYCR
    // interactors, the view, the navigator, the SDK facade and the analytics tracker, and later
    // gets reuse that one presenter.
    bookmarksPresenterProvider =
        DoubleCheck.provider(
            MyLibraryBookmarksPresenterFactory.create(
                builder.myLibraryBookmarksModule,
                bookmarkInteractorProvider,
                aycrCommonInteractorProvider,
                bookmarksViewProvider,
                navigatorProvider,
                calnovoSdkInteractorProvider,
                calnovoAnalyticsRepositoryProvider));
  }

  /**
   * Each call assigns the component's single cached presenter, so fragments injected by the same
   * component instance share one presenter.
   */
  @Override
  public void inject(final BookmarksFragment fragment) {
    injectMyLibraryBookmarksFragment(fragment);
  }

  /**
   * Returns the fragment it was given, but inject ignores the result.
   */
  private BookmarksFragment injectMyLibraryBookmarksFragment(final BookmarksFragment instance){
    TabFragmentMembersInjector.injectPresenter(instance, bookmarksPresenterProvider.get());
    return instance;
  }

  /**
   * Gathers the inputs for one component. The setters return this for chaining and can be called
   * in any order before build.
   */
  public static final class Builder {
    private MyLibraryBookmarksModule myLibraryBookmarksModule;
    private FragmentModule fragmentModule;
    private CommonInteractorModule aYCRModule;
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * The checks run in a fixed order, so the exception names the first missing input. For
     * example, with only fragmentModule and applicationComponent set, the message names
     * MyLibraryBookmarksModule. A missing AYCR module is not an error, because a new
     * CommonInteractorModule is used instead. Each build call creates a fresh component with its
     * own cached instances.
     */
    public MyLibraryViewComponent build() {
      if (myLibraryBookmarksModule == null) {
        throw new IllegalStateException(MyLibraryBookmarksModule.class.getCanonicalName() + " must be set");
      }
      if (fragmentModule == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (aYCRModule == null) {
        this.aYCRModule = new CommonInteractorModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new MyLibraryBookmarksComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail here with a NullPointerException, so an explicit
     * null cannot fall back to the default module in build.
     */
    public Builder aYCRModule(CommonInteractorModule aYCRModule) {
      this.aYCRModule = checkNotNull(aYCRModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = checkNotNull(applicationComponent);
      return this;
    }

    public Builder myLibraryBookmarksModule(MyLibraryBookmarksModule myLibraryBookmarksModule) {
      this.myLibraryBookmarksModule = checkNotNull(myLibraryBookmarksModule);
      return this;
    }

    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = checkNotNull(fragmentModule);
      return this;
    }
  }

  /**
   * Adapts one ApplicationComponent method to a Provider. Each adapter below follows the same
   * pattern and throws a NullPointerException with the shown message if the component returns
   * null.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  /**
   * Only the bookmark interactor factory uses this adapter.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueRepository> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueRepository get() {
      return checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  private static class CalnovoAnalyticsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
  /**
   * Only the bookmark interactor factory uses this adapter.
   */
  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Only SdkInteractorFactory2 uses this adapter, in initialize.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return checkNotNull(applicationComponent.connectivityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
