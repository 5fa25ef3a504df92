/*
 * Produces a DeepLinkScreenOpener by resolving a CheckoutService, UserPreferences and
 * AppConfiguration and passing them to the deep-link module's provider method. get() delegates to
 * provideInstance, which turns providers into instances, and the proxy method makes the module
 * call and rejects a null result. The factory only forwards and keeps no state beyond the module
 * and three providers. Each get() therefore asks the module anew, and any sharing of one opener
 * across callers has to come from the module or from whatever wraps this factory.
 */
package app.di.factory;

import app.api.service.CheckoutService;
import app.config.settings.AppConfiguration;
import app.preferences.UserPreferences;
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkScreenOpener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeepLinkInteractorFactory implements Factory<DeepLinkScreenOpener> {
  private final DeepLinkModule module;

  /**
   * Supplies the CheckoutService passed first to the module.
   */
  private final Provider<CheckoutService> entitlementApiRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  public DeepLinkInteractorFactory(
      DeepLinkModule module,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    this.module = module;
    this.entitlementApiRepositoryProvider = entitlementApiRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static DeepLinkInteractorFactory create(
      DeepLinkModule module,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    return new DeepLinkInteractorFactory(
        module,
        entitlementApiRepositoryProvider,
        userManagerRepositoryProvider,
        configurationRepositoryProvider);
  }

  public static DeepLinkScreenOpener provideInstance(
      DeepLinkModule module,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    // The three providers are asked in order (checkout service, preferences, configuration) on
    // every call; an exception from one leaves the later ones unqueried.
    return proxyProvideDeepLinkInteractor$app_release(
        module,
        entitlementApiRepositoryProvider.get(),
        userManagerRepositoryProvider.get(),
        configurationRepositoryProvider.get());
  }

  public static DeepLinkScreenOpener proxyProvideDeepLinkInteractor$app_release(
      DeepLinkModule module,
      CheckoutService entitlementApiRepository,
      UserPreferences userManagerRepository,
      AppConfiguration configurationRepository) {
    // checkNotNull returns the module's value unchanged when it is non-null, and otherwise throws
    // a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeepLinkInteractor$app_release(
            entitlementApiRepository, userManagerRepository, configurationRepository),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeepLinkScreenOpener get() {
    // Delegates with the stored providers, so a caller holding this factory and one calling
    // provideInstance with the same providers get identical behaviour.
    return provideInstance(
        module,
        entitlementApiRepositoryProvider,
        userManagerRepositoryProvider,
        configurationRepositoryProvider);
  }
}
