/*
 * Wires the deep-link screen so that DeepLinkActivity receives a DeepLinkPresenter. The presenter
 * has three inputs: a navigator built from the activity, a screen-opening interactor fed by the
 * parent's checkout, user-preference and configuration bindings, and an SDK facade fed by the
 * parent's issue repository. The builder needs all three inputs before build(), and initialize()
 * then links providers without creating anything. The first inject() pulls the presenter and,
 * through it, each memoized provider once. The four parent bridges stay uncached and call
 * ApplicationComponent on each of their own get() calls.
 */
package app.di.component;

import android.app.Activity;

import app.account.interactor.CalnovoSdkFacade;
import app.api.service.CheckoutService;
import app.config.settings.AppConfiguration;
import app.library.issues2.IssueRepository;
import app.preferences.UserPreferences;
import app.di.factory.ActivityModule;
import app.di.factory.ActivityFactory;
import app.di.factory.NavigatorFactory;
import app.di.factory.SdkInteractorFactory;
import app.di.factory.DeepLinkModule;
import app.di.factory.BranchLinkPresenterFactory;
import app.di.factory.DeepLinkInteractorFactory;
import app.navigation.Navigator;

import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkActivity;
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkActivityMembersInjector;
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkPresenter;
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkScreenOpener;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger component for DeepLinkActivity. It assembles DeepLinkPresenter from DeepLinkModule,
 * ActivityModule and ApplicationComponent bindings.
 */
public final class DeepLinkComponentImpl implements DeepLinkActivityInjector {
  /**
   * Declared as DeepLinkScreenOpener although DeepLinkInteractorFactory supplies it; the presenter
   * factory receives it as its third argument, after the module and the navigator.
   */
  private Provider<DeepLinkScreenOpener> provideDeepLinkInteractor$app_releaseProvider;

  private EntitlementApiRepositoryProvider entitlementApiRepositoryProvider;

  private UserManagerRepositoryProvider userManagerRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private Provider<Activity> activity$app_releaseProvider;

  private Provider<Navigator> provideNavigator$app_releaseProvider;

  /**
   * Concrete bridge class, whose only consumer in this component is the SDK facade provider.
   */
  private SdkRepositoryProvider calnovoSdkRepositoryProvider;

  private Provider<CalnovoSdkFacade> provideCalnovoSdkInteractor$app_releaseProvider;

  /**
   * Built by BranchLinkPresenterFactory yet typed DeepLinkPresenter; it is the only provider that
   * inject() reads directly.
   */
  private Provider<DeepLinkPresenter> provideBranchLinkPresenter$app_releaseProvider;

  /**
   * Private, so every instance comes through build(), after the three builder inputs are known to
   * be non-null.
   */
  private DeepLinkComponentImpl(DeepLinkComponentBuilder builder) {
    initialize(builder);
  }

  public static DeepLinkComponentBuilder builder() {
    return new DeepLinkComponentBuilder();
  }

  /**
   * Order matters because each create() captures the field values at that moment: activity before
   * navigator, the three bridges before the interactor, the SDK bridge before the facade, and all
   * of them before the presenter. Swapping any pair would pass a null provider into a factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DeepLinkComponentBuilder builder) {
    this.activity$app_releaseProvider = DoubleCheck.provider(ActivityFactory.create(builder.activityModule));
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory.create(builder.activityModule, activity$app_releaseProvider));
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(builder.applicationComponent);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    // Memoized, so the module method that combines the three bridged values runs once per
    // component. A thrown exception leaves nothing cached, and the next get() retries.
    this.provideDeepLinkInteractor$app_releaseProvider = DoubleCheck.provider(DeepLinkInteractorFactory.create(builder.deepLinkModule, entitlementApiRepositoryProvider, userManagerRepositoryProvider, configurationRepositoryProvider));
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(builder.applicationComponent);
    // The SDK facade is created from ActivityModule rather than DeepLinkModule, and the
    // issue-repository bridge is its only other input.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(SdkInteractorFactory.create(builder.activityModule, calnovoSdkRepositoryProvider));
    // Assigned last because it needs the navigator, interactor and facade providers. Its first
    // get() triggers all three, and later calls return the cached presenter.
    this.provideBranchLinkPresenter$app_releaseProvider = DoubleCheck.provider(BranchLinkPresenterFactory.create(builder.deepLinkModule, provideNavigator$app_releaseProvider, provideDeepLinkInteractor$app_releaseProvider, provideCalnovoSdkInteractor$app_releaseProvider));
  }

  /**
   * Repeated calls on the same component inject the same presenter instance, even into different
   * activities.
   */
  @Override
  public void inject(DeepLinkActivity activity) {
    injectDeepLinkActivity(activity);
  }

  private DeepLinkActivity injectDeepLinkActivity(DeepLinkActivity instance) {
    // First call builds the graph, so errors from modules or parent null checks surface from
    // inject().
    DeepLinkActivityMembersInjector.injectPresenter(instance, provideBranchLinkPresenter$app_releaseProvider.get());
    return instance;
  }

  /**
   * Setters can be called in any order and repeatedly, with the last value kept; each one throws
   * NullPointerException on null immediately.
   */
  public static final class DeepLinkComponentBuilder {
    private DeepLinkModule deepLinkModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private DeepLinkComponentBuilder() {
    }

    /**
     * Throws IllegalStateException for the first input that is still unset. Calling it again
     * yields a separate component with fresh caches over the same modules.
     */
    public DeepLinkActivityInjector build() {
      Preconditions.checkBuilderRequirement(deepLinkModule, DeepLinkModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DeepLinkComponentImpl(this);
    }

    public DeepLinkComponentBuilder deepLinkModule(DeepLinkModule deepLinkModule) {
      this.deepLinkModule = Preconditions.checkNotNull(deepLinkModule);
      return this;
    }

    public DeepLinkComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public DeepLinkComponentBuilder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }

  /**
   * Bridges the parent's entitlementApiRepository() as a Provider<CheckoutService>; a null from
   * the parent throws NullPointerException with this message.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<CheckoutService> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CheckoutService get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges userManagerRepository() as Provider<UserPreferences>, calling the parent on every
   * get().
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridges configurationRepository() as Provider<AppConfiguration>; it feeds only the deep-link
   * interactor.
   */
  private static class ConfigurationRepositoryProvider implements Provider<AppConfiguration> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AppConfiguration get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Bridge to calnovoSdkRepository(). It is used only by the memoized SDK facade.
   */
  private static class SdkRepositoryProvider implements Provider<IssueRepository> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public IssueRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
