/*
 * Loads the user's payment profile and copies its country and province codes into local
 * payment-info storage.
 */
package app.account.interactor;

import rx.Observable;

public class CountryStateSaveInteractorImpl implements CountryStateSaver {

  private PaymentProfileUseCase paymentInfoInteractor;
  private PaymentInfoStorage paymentInfoStorageInteractor;

  public CountryStateSaveInteractorImpl(PaymentProfileUseCase paymentInfoInteractor,
      PaymentInfoStorage paymentInfoStorageInteractor) {
    this.paymentInfoInteractor = paymentInfoInteractor;
    this.paymentInfoStorageInteractor = paymentInfoStorageInteractor;
  }

  @Override public Observable<Boolean> saveCountryAndStateToUserPaymentProfile(long userId) {
    return paymentInfoInteractor.getUserPaymentProfile(userId)
        .flatMap(userPaymentProfile -> {
          String countryCode = userPaymentProfile.getCountryCode();
          // Without a country code nothing is stored, yet true is still emitted; the province code
          // is passed as is, even if null.
          if (countryCode != null) {
            paymentInfoStorageInteractor.storeUserPaymentProfileCountryAndStateCode(countryCode,
                userPaymentProfile.getProvinceCode());
          }
          return Observable.just(true);
        });
  }
}
