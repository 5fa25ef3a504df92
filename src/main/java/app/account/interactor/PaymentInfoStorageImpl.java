/*
 * Keeps the payment-profile country and state codes in user preferences.
 */
package app.account.interactor;

import app.preferences.UserPreferences;

import rx.Observable;

public class PaymentInfoStorageImpl implements PaymentInfoStorage {

  private UserPreferences userManagerRepository;

  public PaymentInfoStorageImpl(UserPreferences userManagerRepository) {
    this.userManagerRepository = userManagerRepository;
  }

  /**
   * The preference write happens when this method is called, not on subscription; the returned
   * Observable only emits true.
   */
  @Override public Observable<Boolean> removeUserPaymentProfileCountryAndStateCode() {
    userManagerRepository.resetPaymentInfoCountryAndStateCode();
    return Observable.just(true);
  }

  /**
   * Same eager write as the removal: codes are saved immediately and true is emitted.
   */
  @Override public Observable<Boolean> storeUserPaymentProfileCountryAndStateCode(String countryCode,
      String provinceCode) {
    userManagerRepository.savePaymentProfileCountryAndStateCode(countryCode, provinceCode);
    return Observable.just(true);
  }
}
