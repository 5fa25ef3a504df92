/*
 * Produces an IssueCheckout by having MyLibraryModule combine a CheckoutService, UserPreferences
 * and a facade object. get hands the module and the three stored providers to provideInstance,
 * which draws one value from each and passes them to the proxy. The proxy calls
 * providesCheckoutInteractor and throws if it yields null. The factory keeps no result, so each
 * get asks the module again.
 */
package app.di.factory;

import app.account.interactor.IssueCheckout;
import app.account.interactor.CalnovoSdkFacade;
import app.api.service.CheckoutService;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IssueCheckout from MyLibraryModule. Field names describe repositories, but the types
 * are CheckoutService, UserPreferences and CalnovoSdkFacade.
 */
public final class CheckoutInteractorFactory implements Factory<IssueCheckout> {
  private final MyLibraryModule module;

  private final Provider<CheckoutService> entitlementApiRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

  public CheckoutInteractorFactory(
      MyLibraryModule module,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
    this.module = module;
    this.entitlementApiRepositoryProvider = entitlementApiRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
  }

  /**
   * create and the constructor take the same providers in the same order. The last argument is
   * stored as calnovoSdkInteractorProvider.
   */
  public static CheckoutInteractorFactory create(
      MyLibraryModule module,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CalnovoSdkFacade> sdkInteractorProvider) {
    return new CheckoutInteractorFactory(module, entitlementApiRepositoryProvider, userManagerRepositoryProvider, sdkInteractorProvider);
  }

  public static IssueCheckout provideInstance(
      MyLibraryModule module,
      Provider<CheckoutService> entitlementApiRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<CalnovoSdkFacade> sdkInteractorProvider) {
    // Arguments are evaluated left to right, so the checkout service is resolved first and the
    // facade last. An exception from any provider ends the call before the module runs.
    return proxyProvidesCheckoutInteractor(module, entitlementApiRepositoryProvider.get(), userManagerRepositoryProvider.get(), sdkInteractorProvider.get());
  }

  public static IssueCheckout proxyProvidesCheckoutInteractor(
      MyLibraryModule instance,
      CheckoutService entitlementApiInteractor,
      UserPreferences userManagerInteractor,
      CalnovoSdkFacade sdkInteractor) {
    // The proxy is public and static, so a caller that already holds the three values can skip the
    // providers. The null check still applies.
    return Preconditions.checkNotNull(instance.providesCheckoutInteractor(entitlementApiInteractor, userManagerInteractor, sdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IssueCheckout get() {
    // Passes the fields in constructor order, which matches the parameter order of
    // provideInstance.
    return provideInstance(module, entitlementApiRepositoryProvider, userManagerRepositoryProvider, calnovoSdkInteractorProvider);
  }
}
