/*
 * Contract for checking, starting and ending a user session, with login returning an Observable.
 */
package app.account.interactor;

import rx.Observable;

public interface UserSessionManager {

    boolean isUserLogged();

    Observable<Boolean> loginUser(int id,
                                  String token);

    void logoutUser();
}
