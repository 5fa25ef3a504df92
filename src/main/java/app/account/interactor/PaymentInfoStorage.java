/*
 * Saves and clears the payment-profile country and state codes, each returning an
 * Observable<Boolean>.
 */
package app.account.interactor;

import rx.Observable;

public interface PaymentInfoStorage {

  Observable<Boolean> storeUserPaymentProfileCountryAndStateCode(String countryCode,
      String provinceCode);

  Observable<Boolean> removeUserPaymentProfileCountryAndStateCode();
}
