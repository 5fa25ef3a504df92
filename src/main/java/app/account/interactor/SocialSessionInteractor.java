/*
 * Handles social-login sessions. Login state and logout are delegated to LoginStateManager.
 * loginUser sends the id and token to the account API and passes that Observable through the
 * common sign-in decorator, tagged with the signInType given at construction.
 */
package app.account.interactor;

import app.api.service.AccountService;
import app.library.issues.SignInDecorator;
import app.catalog.dto.UserAccount;
import app.login.state.LoginStateManager;

import rx.Observable;

public class SocialSessionInteractor implements UserSessionManager {

    private AccountService authenticationApiRepository;
    private LoginStateManager socialFacebookRepository;
    private SignInDecorator commonSignInInteractor;
    private String signInType;

    public SocialSessionInteractor(
            AccountService authenticationApiRepository,
            LoginStateManager socialFacebookRepository,
            SignInDecorator commonSignInInteractor,
            String signInType) {
        this.authenticationApiRepository = authenticationApiRepository;
        this.socialFacebookRepository = socialFacebookRepository;
        this.commonSignInInteractor = commonSignInInteractor;
        this.signInType = signInType;
    }

    @Override public boolean isUserLogged() {
        return socialFacebookRepository.isUserLogged();
    }

    @Override public Observable<Boolean> loginUser(int id,
                                                   String token) {
        Observable<UserAccount> userAccountObservable =
                authenticationApiRepository.socialLogin(id, token);
        // retry(3L) resubscribes to the whole decorated chain on error, up to three more times,
        // before passing the last error on, so any work done on subscription inside the chain is
        // repeated with each attempt.
        return commonSignInInteractor.decorateSignInObservable(userAccountObservable, signInType)
                .retry(3L);
    }

    @Override public void logoutUser() {
        socialFacebookRepository.logoutUser();
    }
}
