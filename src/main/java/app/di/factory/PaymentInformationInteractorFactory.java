/*
 * Builds a CountryStateSaver through SignInModule from a PaymentProfileUseCase and a
 * PaymentInfoStorage. get() hands the stored providers to static provideInstance, which resolves
 * both and calls the static proxy. The proxy calls the module and turns a null result into a
 * NullPointerException. Nothing is cached, so each get() resolves both inputs and calls the module
 * again.
 */
package app.di.factory;

import app.account.interactor.CountryStateSaver;
import app.account.interactor.PaymentInfoStorage;
import app.account.interactor.PaymentProfileUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * CountryStateSaver is also the type SignInComposedInteractorFactory takes as a dependency, so
 * this factory can sit upstream of it.
 */
public final class PaymentInformationInteractorFactory implements Factory<CountryStateSaver> {
  private final SignInModule module;

  private final Provider<PaymentProfileUseCase> paymentInfoInteractorProvider;

  private final Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider;

  public PaymentInformationInteractorFactory(SignInModule module,
      Provider<PaymentProfileUseCase> paymentInfoInteractorProvider,
      Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider) {
    this.module = module;
    this.paymentInfoInteractorProvider = paymentInfoInteractorProvider;
    this.paymentInfoStorageInteractorProvider = paymentInfoStorageInteractorProvider;
  }

  @Override
  public CountryStateSaver get() {
    return provideInstance(module, paymentInfoInteractorProvider, paymentInfoStorageInteractorProvider);
  }

  public static PaymentInformationInteractorFactory create(SignInModule module,
      Provider<PaymentProfileUseCase> paymentInfoInteractorProvider,
      Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider) {
    return new PaymentInformationInteractorFactory(module, paymentInfoInteractorProvider, paymentInfoStorageInteractorProvider);
  }

  public static CountryStateSaver provideInstance(SignInModule module,
      Provider<PaymentProfileUseCase> paymentInfoInteractorProvider,
      Provider<PaymentInfoStorage> paymentInfoStorageInteractorProvider) {
    // The use case is resolved before the storage object because arguments are evaluated left to
    // right; a failing provider stops the call before the module runs.
    return proxyProvidePaymentInformationInteractor$app_release(module, paymentInfoInteractorProvider.get(), paymentInfoStorageInteractorProvider.get());
  }

  public static CountryStateSaver proxyProvidePaymentInformationInteractor$app_release(
      SignInModule instance, PaymentProfileUseCase paymentInfoInteractor,
      PaymentInfoStorage paymentInfoStorageInteractor) {
    return Preconditions.checkNotNull(instance.providePaymentInformationInteractor$app_release(paymentInfoInteractor, paymentInfoStorageInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
