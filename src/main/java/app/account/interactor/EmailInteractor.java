/*
 * Contract for an email-driven action plus format and length checks.
 */
package app.account.interactor;

import rx.Observable;

public interface EmailInteractor {

    Observable<Void> execute(String email);

    boolean validateEmail(String email);

    boolean validateEmailLength(String email);
}
