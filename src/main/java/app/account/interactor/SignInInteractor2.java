/*
 * Sign-in contract: takes credentials and auth details and emits a Boolean result.
 */
package app.account.interactor;

import rx.Observable;

public interface SignInInteractor2 {
  Observable<Boolean> getObservable(String userName, String userPassword, String authSource, String authRemoteIdentifier, String authToken, String authTokenSecret);
}
