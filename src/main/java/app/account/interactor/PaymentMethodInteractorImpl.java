/*
 * Adds a payment card through the payment service, records an analytics action for the saved
 * method, then hands its country and province to the country-matching interactor and emits the
 * saved method for each result the matcher emits.
 */
package app.account.interactor;

import android.util.SparseArray;

import app.data.library.UserRepository;
import app.api.service.PaymentService;
import app.analytics3.AnalyticsTracker;
import app.catalog.dto.PaymentCard;
import app.catalog.dto.SavedPaymentMethod;

import com.audiencemedia.app483.R;

import rx.Observable;

public class PaymentMethodInteractorImpl extends BaseCommerceInteractor
    implements PaymentProfileUseCase {

  private AnalyticsTracker calnovoAnalyticsRepository;
  private PaymentProfileCountry paymentProfileMatchCountryInteractor;

  public PaymentMethodInteractorImpl(PaymentService commerceApiRepository,
      UserRepository authenticationDatabaseRepository,
      AnalyticsTracker calnovoAnalyticsRepository,
      PaymentProfileCountry paymentProfileMatchCountryInteractor,
      int projectId) {
    super(commerceApiRepository, authenticationDatabaseRepository, projectId);
    this.calnovoAnalyticsRepository = calnovoAnalyticsRepository;
    this.paymentProfileMatchCountryInteractor = paymentProfileMatchCountryInteractor;
  }

  /**
   * The method type falls back to the provider when getType is null, and is sent with the source
   * screen under the given action id; the method is re-emitted unchanged so the chain can
   * continue.
   */
  private Observable<SavedPaymentMethod> trackActionPaymentMethod(SavedPaymentMethod paymentMethod,
      int analyticsActionId,
      String paymentMethodSource) {
    String paymentMethodType = paymentMethod.getType();
    if (paymentMethodType == null) paymentMethodType = paymentMethod.getProvider();
    SparseArray<String> additionalParameters = new SparseArray<>(1);
    additionalParameters.put(R.string.an_param_payment_method_type, paymentMethodType);
    additionalParameters.put(R.string.an_param_payment_method_type, paymentMethodType);
    additionalParameters.put(R.string.an_param_source_screen, paymentMethodSource);
    calnovoAnalyticsRepository.trackAction(analyticsActionId, additionalParameters);
    return Observable.just(paymentMethod);
  }

  @Override
  public Observable<SavedPaymentMethod> addPaymentProfile(PaymentCard paymentCard,
      int analyticsActionId, String paymentMethodSource) {
    // Analytics are recorded before the country check, so a method later rejected for a missing
    // country code is still tracked.
    return commerceApiRepository.addUserPaymentProfile(paymentCard)
        .flatMap(paymentMethod -> trackActionPaymentMethod(paymentMethod, analyticsActionId, paymentMethodSource))
        .flatMap(savedPaymentMethod -> {
          // A saved method without a country code ends the chain with a Throwable that carries no
          // message; otherwise the matcher's Boolean is dropped by PaymentMethodResultFunc and the
          // saved method is emitted.
          if (savedPaymentMethod != null && savedPaymentMethod.getCountryCode() != null) {
            return paymentProfileMatchCountryInteractor.overridePaymentProfileMatchedCountry(
                savedPaymentMethod.getCountryCode(), savedPaymentMethod.getProvinceCode())
                .map(new PaymentMethodResultFunc(savedPaymentMethod));
          } else {
            return Observable.error(new Throwable());
          }
        });
  }

  // Ignores the country match result and hands back the saved payment method.
  static SavedPaymentMethod keepSavedPaymentMethod(SavedPaymentMethod paymentMethod,
      Boolean countryMatched) {
    return paymentMethod;
  }
}
