/*
 * Builds a PaymentInfoPresenter from a view, payment-profile use case, regions provider,
 * expiration-date source, PaymentSupport and a numeric project id, via the payment module's
 * provider method. get() hands the six stored providers to provideInstance, which resolves each in
 * order and unboxes the project id before the proxy method calls the module. The PaymentSupport
 * dependency is the type PaymentMethodsInteractorFactory supplies, and the module that creates it
 * is of the same PaymentModule type used here. A null result from the module throws; otherwise a
 * fresh presenter comes back on each get().
 */
package app.di.factory;

import app.account.interactor.ExpirationDatesSource;
import app.account.interactor.PaymentProfileUseCase;
import app.account.interactor.PaymentSupport;
import app.account.interactor.RegionsProvider;
import app.cydenex.contract.PaymentInfoPresenter;
import app.cydenex.contract.PaymentInfoView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PaymentPresenterFactory implements Factory<PaymentInfoPresenter> {
  private final PaymentModule module;

  private final Provider<PaymentInfoView> viewProvider;

  private final Provider<PaymentProfileUseCase> paymentInfoInteractorProvider;

  private final Provider<RegionsProvider> regionsInteractorProvider;

  private final Provider<ExpirationDatesSource> timeInteractorProvider;

  private final Provider<PaymentSupport> paymentMethodsInteractorProvider;

  /**
   * Yields the project id boxed as Integer; it is unboxed before reaching the module, which takes
   * a primitive int.
   */
  private final Provider<Integer> projectIdProvider;

  public PaymentPresenterFactory(PaymentModule module,
      Provider<PaymentInfoView> viewProvider,
      Provider<PaymentProfileUseCase> paymentInfoInteractorProvider,
      Provider<RegionsProvider> regionsInteractorProvider,
      Provider<ExpirationDatesSource> timeInteractorProvider,
      Provider<PaymentSupport> paymentMethodsInteractorProvider,
      Provider<Integer> projectIdProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.paymentInfoInteractorProvider = paymentInfoInteractorProvider;
    this.regionsInteractorProvider = regionsInteractorProvider;
    this.timeInteractorProvider = timeInteractorProvider;
    this.paymentMethodsInteractorProvider = paymentMethodsInteractorProvider;
    this.projectIdProvider = projectIdProvider;
  }

  public static PaymentPresenterFactory create(PaymentModule module,
      Provider<PaymentInfoView> viewProvider,
      Provider<PaymentProfileUseCase> paymentInfoInteractorProvider,
      Provider<RegionsProvider> regionsInteractorProvider,
      Provider<ExpirationDatesSource> timeInteractorProvider,
      Provider<PaymentSupport> paymentMethodsInteractorProvider,
      Provider<Integer> projectIdProvider) {
    return new PaymentPresenterFactory(module, viewProvider, paymentInfoInteractorProvider, regionsInteractorProvider, timeInteractorProvider, paymentMethodsInteractorProvider, projectIdProvider);
  }

  public static PaymentInfoPresenter provideInstance(PaymentModule module,
      Provider<PaymentInfoView> viewProvider,
      Provider<PaymentProfileUseCase> paymentInfoInteractorProvider,
      Provider<RegionsProvider> regionsInteractorProvider,
      Provider<ExpirationDatesSource> timeInteractorProvider,
      Provider<PaymentSupport> paymentMethodsInteractorProvider,
      Provider<Integer> projectIdProvider) {
    // Providers are resolved left to right, ending with the project id: a provider yielding
    // Integer 42 passes int 42, while one yielding null throws a NullPointerException on
    // intValue() before the module is called.
    return proxyProvidePresenter$app_release(module, viewProvider.get(), paymentInfoInteractorProvider.get(), regionsInteractorProvider.get(), timeInteractorProvider.get(), paymentMethodsInteractorProvider.get(), projectIdProvider.get().intValue());
  }

  public static PaymentInfoPresenter proxyProvidePresenter$app_release(PaymentModule module,
      PaymentInfoView view, PaymentProfileUseCase paymentInfoInteractor,
      RegionsProvider regionsInteractor, ExpirationDatesSource timeInteractor,
      PaymentSupport paymentMethodsInteractor, int projectId) {
    // Only the module's result is checked here; the collaborators themselves are passed through as
    // resolved.
    return Preconditions.checkNotNull(module.providePresenter$app_release(view, paymentInfoInteractor, regionsInteractor, timeInteractor, paymentMethodsInteractor, projectId), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PaymentInfoPresenter get() {
    return provideInstance(module, viewProvider, paymentInfoInteractorProvider, regionsInteractorProvider, timeInteractorProvider, paymentMethodsInteractorProvider, projectIdProvider);
  }
}
