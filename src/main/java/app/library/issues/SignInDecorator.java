/*
 * Contract for turning a stream of signed-in accounts, tagged with a sign-in type, into a stream
 * of Boolean results.
 */
package app.library.issues;

import app.catalog.dto.UserAccount;

import rx.Observable;

public interface SignInDecorator {

	Observable<Boolean> decorateSignInObservable(final Observable<UserAccount> observableSignIn, String signInType);

}
