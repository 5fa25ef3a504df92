/*
 * Signs a user in with email and password, then copies country and state into the user's payment
 * profile. When a payment-profile country code is stored, it then overrides the matched country
 * with that code and the stored state code. Each step starts only after the previous one emits,
 * chained by flatMap. The result is the override's Boolean, or true when no country code is set.
 */
package app.account.interactor;

import app.preferences.UserPreferences;

import rx.Observable;

public class SignInAndMatchCountryInteractor implements SignInApi {

    private SignInExecutor signInInteractor;
    private CountryStateSaver paymentCountryInfoInteractor;
    private UserPreferences userManagerRepository;
    private PaymentProfileCountry paymentProfileMatchCountryInteractor;

    public SignInAndMatchCountryInteractor(SignInExecutor signInInteractor,
                                           CountryStateSaver paymentCountryInfoInteractor,
                                           UserPreferences userManagerRepository,
                                           PaymentProfileCountry paymentProfileMatchCountryInteractor) {
        this.signInInteractor = signInInteractor;
        this.paymentCountryInfoInteractor = paymentCountryInfoInteractor;
        this.userManagerRepository = userManagerRepository;
        this.paymentProfileMatchCountryInteractor = paymentProfileMatchCountryInteractor;
    }

    @Override public Observable<Boolean> signIn(String email, String password) {
        return signInInteractor.execute(email, password)
                .flatMap(userLoggedIn ->
                        paymentCountryInfoInteractor.saveCountryAndStateToUserPaymentProfile(
                                userManagerRepository.getUserId()
                        )
                )
                .flatMap(savedCountryAndStateToUserPaymentProfile -> {
                    String paymentProfileCountryCode = userManagerRepository.getPaymentProfileCountryCode();
                    // An empty code skips the override and ends the chain with true.
                    if (paymentProfileCountryCode.isEmpty()) {
                        return Observable.just(true);
                    }
                    return paymentProfileMatchCountryInteractor.overridePaymentProfileMatchedCountry(
                            paymentProfileCountryCode,
                            userManagerRepository.getPaymentProfileStateCode()
                    );
                });
    }
}
