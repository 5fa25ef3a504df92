/*
 * Collects four dependencies and passes them to a SignInModule method that returns the SignInApi.
 * get() hands the stored providers to static provideInstance, which resolves them and calls the
 * static proxy, where the module result is checked for null. The constructor and create() only
 * store references, and nothing is cached, so each get() resolves every dependency and calls the
 * module again.
 */
package app.di.factory;

import app.account.interactor.CountryStateSaver;
import app.account.interactor.PaymentProfileCountry;
import app.account.interactor.SignInApi;
import app.account.interactor.SignInExecutor;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Composes a SignInApi from a sign-in executor, a CountryStateSaver, a PaymentProfileCountry and
 * user preferences via SignInModule. The CountryStateSaver may itself come from
 * PaymentInformationInteractorFactory, so a get() here can trigger that chain too.
 */
public final class SignInComposedInteractorFactory implements Factory<SignInApi> {
  /**
   * The same SignInModule type also backs PaymentInformationInteractorFactory and
   * SignInFormContractFactory.
   */
  private final SignInModule module;

  private final Provider<SignInExecutor> signInInteractorProvider;

  /**
   * Supplies the CountryStateSaver, which is resolved second in provideInstance.
   */
  private final Provider<CountryStateSaver> paymentCountryInfoInteractorProvider;

  private final Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  /**
   * Stores references only; the providers are first called in provideInstance.
   */
  public SignInComposedInteractorFactory(SignInModule module,
      Provider<SignInExecutor> signInInteractorProvider,
      Provider<CountryStateSaver> paymentCountryInfoInteractorProvider,
      Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    this.module = module;
    this.signInInteractorProvider = signInInteractorProvider;
    this.paymentCountryInfoInteractorProvider = paymentCountryInfoInteractorProvider;
    this.paymentProfileMatchCountryInteractorProvider = paymentProfileMatchCountryInteractorProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
  }

  @Override
  public SignInApi get() {
    return provideInstance(module, signInInteractorProvider, paymentCountryInfoInteractorProvider, paymentProfileMatchCountryInteractorProvider, userManagerRepositoryProvider);
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static SignInComposedInteractorFactory create(SignInModule module,
      Provider<SignInExecutor> signInInteractorProvider,
      Provider<CountryStateSaver> paymentCountryInfoInteractorProvider,
      Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    return new SignInComposedInteractorFactory(module, signInInteractorProvider, paymentCountryInfoInteractorProvider, paymentProfileMatchCountryInteractorProvider, userManagerRepositoryProvider);
  }

  public static SignInApi provideInstance(SignInModule module,
      Provider<SignInExecutor> signInInteractorProvider,
      Provider<CountryStateSaver> paymentCountryInfoInteractorProvider,
      Provider<PaymentProfileCountry> paymentProfileMatchCountryInteractorProvider,
      Provider<UserPreferences> userManagerRepositoryProvider) {
    // Resolution order follows the arguments: executor, CountryStateSaver, PaymentProfileCountry,
    // then preferences. A provider that throws stops the rest, so the module is never called with
    // a partial set.
    return proxyProvideSignInComposedInteractor$app_release(module, signInInteractorProvider.get(), paymentCountryInfoInteractorProvider.get(), paymentProfileMatchCountryInteractorProvider.get(), userManagerRepositoryProvider.get());
  }

  public static SignInApi proxyProvideSignInComposedInteractor$app_release(
      SignInModule instance, SignInExecutor signInInteractor,
      CountryStateSaver paymentCountryInfoInteractor,
      PaymentProfileCountry paymentProfileMatchCountryInteractor,
      UserPreferences userManagerRepository) {
    // A null SignInApi from the module raises a NullPointerException with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideSignInComposedInteractor$app_release(signInInteractor, paymentCountryInfoInteractor, paymentProfileMatchCountryInteractor, userManagerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
