/*
 * Supplies a SubscriptionRepository by passing a SubscriptionStatusInteractor, a
 * ProductPriceProvider and UserPreferences to FreeTrialModule.provideFreeTrialInteractor. get()
 * hands the stored providers to the static provideInstance. That method resolves each provider and
 * passes the values to the static proxy method, which calls the module and null-checks its result.
 * The factory keeps no built instance, so every get() asks the module again.
 */
package app.di.factory;

import app.account.interactor.ProductPriceProvider;
import app.account.interactor.SubscriptionRepository;
import app.account.interactor.SubscriptionStatusInteractor;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFreeTrialInteractorFactory implements Factory<SubscriptionRepository> {
  /**
   * Module whose provideFreeTrialInteractor builds the result; this one instance serves every
   * get() for the life of the factory.
   */
  private final FreeTrialModule module;

  private final Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider;

  private final Provider<ProductPriceProvider> productPriceInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  public ProvideFreeTrialInteractorFactory(FreeTrialModule module,
      Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider,
      Provider<ProductPriceProvider> productPriceInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.issueValidationStateInteractorProvider = issueValidationStateInteractorProvider;
    this.productPriceInteractorProvider = productPriceInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public SubscriptionRepository get() {
    // Delegates to the static path, so code holding only the providers can build the same value
    // without a factory instance.
    return provideInstance(module, issueValidationStateInteractorProvider, productPriceInteractorProvider, userManagerRepositoryProvider);
  }

  public static ProvideFreeTrialInteractorFactory create(FreeTrialModule module,
      Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider,
      Provider<ProductPriceProvider> productPriceInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new ProvideFreeTrialInteractorFactory(module, issueValidationStateInteractorProvider, productPriceInteractorProvider, userManagerRepositoryProvider);
  }

  public static SubscriptionRepository provideInstance(FreeTrialModule module,
      Provider<SubscriptionStatusInteractor> issueValidationStateInteractorProvider,
      Provider<ProductPriceProvider> productPriceInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    // Java evaluates arguments left to right, so the providers are queried in this order, each
    // once per call. If one throws, the later providers and the module method are never reached.
    return proxyProvideFreeTrialInteractor(module, issueValidationStateInteractorProvider.get(), productPriceInteractorProvider.get(), userManagerRepositoryProvider.get());
  }

  public static SubscriptionRepository proxyProvideFreeTrialInteractor(FreeTrialModule instance,
      SubscriptionStatusInteractor issueValidationStateInteractor,
      ProductPriceProvider productPriceInteractor, UserPreferences userManagerRepository) {
    // A null from the module fails here with a NullPointerException carrying this message, so it
    // never reaches the consumer.
    return Preconditions.checkNotNull(
        instance.provideFreeTrialInteractor(issueValidationStateInteractor, productPriceInteractor, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
