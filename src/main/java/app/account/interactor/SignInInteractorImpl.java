/*
 * Signs a user in through the sign-in service, wraps that call with the sign-in decorator for the
 * configured analytics sign-in type, and on any emission updates the locally stored user. The
 * stored user is read, given the analytics remote identifier and an email, and written back; the
 * emitted value is whatever insertUser emits.
 */
package app.account.interactor;

import app.api.service.FullSignInService;
import app.data.library.UserRepository;
import app.library.issues.SignInDecorator;
import app.analytics3.AnalyticsTracker;

import rx.Observable;

public class SignInInteractorImpl implements SignInInteractor2 {

  protected FullSignInService authenticationApiRepository;
  protected SignInDecorator commonSignInInteractor;
  protected UserRepository authenticationDatabaseRepository;
  private String analyticsSignInType;
  private AnalyticsTracker calnovoAnalyticsRepository;

  public SignInInteractorImpl(FullSignInService authenticationApiRepository,
                              SignInDecorator commonSignInInteractor,
                              UserRepository authenticationDatabaseRepository,
                              AnalyticsTracker calnovoAnalyticsRepository,
                              String analyticsSignInType) {
    this.authenticationApiRepository = authenticationApiRepository;
    this.commonSignInInteractor = commonSignInInteractor;
    this.authenticationDatabaseRepository = authenticationDatabaseRepository;
    this.analyticsSignInType = analyticsSignInType;
    this.calnovoAnalyticsRepository = calnovoAnalyticsRepository;
  }

  @Override public Observable<Boolean> getObservable(String userName, String userPassword,
                                                     String source, String remoteIdentifier,
                                                     String source2, String remoteIdentifier2) {
    return commonSignInInteractor.decorateSignInObservable(
        authenticationApiRepository.signIn(userName, userPassword, source, remoteIdentifier, source2,
            remoteIdentifier2), analyticsSignInType)
        .flatMap(success -> authenticationDatabaseRepository.getUser())
        .flatMap(user -> {
          // The user name becomes the analytics remote identifier; this runs only after the stored
          // user has been read.
          calnovoAnalyticsRepository.setRemoteIdentifier(userName);
          // The email is set from the sixth argument of getObservable, then the user is passed to
          // insertUser to save it.
          user.setEmail(remoteIdentifier2);
          return authenticationDatabaseRepository.insertUser(user);
        });
  }
}
