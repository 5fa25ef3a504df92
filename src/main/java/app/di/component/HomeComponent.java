/*
 * Wires a HomeActivity with a presenter and a recent-search history. The builder takes a home
 * module, an activity module and an ApplicationComponent, and initialize() assembles the providers
 * in dependency order. Each factory-backed provider is wrapped in DoubleCheck, so its object is
 * created once per component on first use. A single cached Activity feeds both the navigator and
 * the recent-search history. The issue repository from ApplicationComponent reaches the presenter
 * through the SDK facade.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.CalnovoSdkFacade;
import app.di.factory.ActivityFactory;
import app.di.factory.ActivityModule;
import app.di.factory.HomeModule;
import app.di.factory.HomePresenterFactory;
import app.di.factory.HomeViewFactory;
import app.di.factory.NavigatorFactory;
import app.di.factory.RecentSearchRepositoryFactory;
import app.di.factory.SdkInteractorFactory;
import app.library.issues2.IssueRepository;
import app.navigation.Navigator;
import app.search.history.RecentSearchHistory;

import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivity;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeActivityMembersInjector;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomePresenter;
import com.calnovo.baseapplication.common.presentation.home.view.activity.HomeView;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Callers see only the HomeActivityComponent interface, whose one method is inject().
 */
public final class HomeComponent implements HomeActivityComponent {
  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<Activity> activity$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  private Provider<HomeView> provideViewProvider;

  private CalnovoSdkRepositoryProvider calnovoSdkRepositoryProvider;

  private Provider<HomePresenter> provideHomePresenterProvider;

  private Provider<RecentSearchHistory> provideRecentSearchRepositoryProvider;

  private HomeComponent(HomeComponentBuilder builder) {
    initialize(builder);
  }

  public static HomeComponentBuilder builder() {
    return new HomeComponentBuilder();
  }

  /**
   * Each provider is assigned before any factory that takes it, because create() receives the
   * field's current value, and a moved line would pass null.
   */
  private void initialize(final HomeComponentBuilder builder) {
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));
    // The view depends on the home module alone, so it can be built without any other provider.
    this.provideViewProvider = DoubleCheck.provider(HomeViewFactory.create(builder.homeModule));
    this.calnovoSdkRepositoryProvider = new CalnovoSdkRepositoryProvider(builder.applicationComponent);
    // The SDK interactor is created from the activity module and reads the SDK repository from
    // ApplicationComponent.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(SdkInteractorFactory.create(builder.activityModule, calnovoSdkRepositoryProvider));
    // Needs the navigator, the view and the SDK facade, so it must come after all three.
    this.provideHomePresenterProvider = DoubleCheck.provider(HomePresenterFactory.create(builder.homeModule, provideNavigator$app_releaseProvider, provideViewProvider, provideCalnovoSdkInteractor$app_releaseProvider));
    // Reuses the cached Activity provider, so the history and the navigator share one Activity
    // instance.
    this.provideRecentSearchRepositoryProvider = DoubleCheck.provider(RecentSearchRepositoryFactory.create(builder.homeModule, activity$app_releaseProvider));
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    injectHomeActivity(homeActivity);
  }

  private HomeActivity injectHomeActivity(HomeActivity instance) {
    // The presenter is injected first, and the first get() triggers its whole dependency chain.
    HomeActivityMembersInjector.injectPresenter(instance, provideHomePresenterProvider.get());
    // Injected independently of the presenter; its get() creates the history once and reuses it
    // afterwards.
    HomeActivityMembersInjector.injectRecentSearchRepository(instance, provideRecentSearchRepositoryProvider.get());
    return instance;
  }

  public static final class HomeComponentBuilder {
    private HomeModule homeModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private HomeComponentBuilder() {
    }

    public HomeComponentBuilder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public HomeComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public HomeComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if any of the three inputs is unset, before the component is
     * constructed.
     */
    public HomeActivityComponent build() {
      Preconditions.checkBuilderRequirement(homeModule, HomeModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new HomeComponent(this);
    }
  }

  /**
   * Has no cache, so each get() asks ApplicationComponent for the IssueRepository again and throws
   * NullPointerException if it returns null.
   */
  private static class CalnovoSdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoSdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
