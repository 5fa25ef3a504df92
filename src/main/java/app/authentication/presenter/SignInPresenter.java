/*
 * Starts a sign-in request and reports its outcome to an AuthenticationFlowView. signInProcess
 * shows the loader and subscribes to the interactor's observable on the injected schedulers,
 * passing all six arguments through unchanged with no local validation. SignInSubscriber receives
 * the result and calls the package-visible notifySuccess, hideProgress, notifyUnexpectedError and
 * handleRetrofitException. It also reads this presenter's package-private tracker and view fields
 * to record the sign-in. Failures from the server are mapped by kind onto the view's
 * authentication, network or unexpected error callbacks.
 */
package app.authentication.presenter;

import android.util.Log;

import app.account.interactor.AuthTracker;
import app.account.interactor.SignInInteractor2;
import app.presenter.BasePresenter;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationFlowView;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationPresenter;
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto;

import java.io.IOException;

import javax.inject.Inject;

import rx.Scheduler;

public class SignInPresenter extends BasePresenter implements AuthenticationPresenter {

    private static final String TAG = "H";

    private SignInInteractor2 authenticationInteractor;
    /**
     * Package-private so SignInSubscriber can record a sign-in once the request completes.
     */
    AuthTracker authenticationTrackingInteractor;
    /**
     * Package-private because SignInSubscriber reads the source screen from it when tracking.
     */
    AuthenticationFlowView fenravoAuthenticationContract;

    @Inject
    public SignInPresenter(AuthenticationFlowView fenravoAuthenticationContract,
                           SignInInteractor2 authenticationInteractor,
                           AuthTracker authenticationTrackingInteractor,
                           Scheduler subscribeOnScheduler,
                           Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.authenticationInteractor = authenticationInteractor;
        this.fenravoAuthenticationContract = fenravoAuthenticationContract;
        this.authenticationTrackingInteractor = authenticationTrackingInteractor;
    }

    @Override
    public void signInProcess(String publicationId,
                              String email,
                              String password,
                              String accessToken,
                              String refreshToken,
                              String sourceScreen) {
        // With no validation step, the loader is only hidden later by SignInSubscriber's
        // completion or error callback.
        showProgress();
        SignInSubscriber subscriber = new SignInSubscriber(this);
        // The sourceScreen argument goes to the interactor. Tracking after completion uses the
        // view's getSourceScreen instead.
        addSubscription(
            authenticationInteractor.getObservable(publicationId, email,
                password, accessToken, refreshToken, sourceScreen)
                .subscribeOn(getSubscribeOnScheduler())
                .observeOn(getObserveOnScheduler())
                .subscribe(subscriber));
    }

    private void showProgress() {
        this.fenravoAuthenticationContract.showLoading();
    }

    final void hideProgress() {
        this.fenravoAuthenticationContract.hideLoading();
    }

    final void notifySuccess() {
        this.fenravoAuthenticationContract.onAuthenticationSuccess();
    }

    private void notifyAuthenticationFailedError(String appCode, String message) {
        this.fenravoAuthenticationContract.onAuthenticationFailed(appCode, message);
    }

    private void notifyNetworkError() {
        this.fenravoAuthenticationContract.onNetworkError();
    }

    final void notifyUnexpectedError() {
        this.fenravoAuthenticationContract.onUnexpectedError();
    }

    /**
     * Maps a failure to one view callback. For kind 2 the error body is parsed as
     * ZenithResponseDto, and its error's internal code and message go to onAuthenticationFailed.
     * Any other kind except 1 ends as an unexpected error.
     */
    final void handleRetrofitException(RetrofitException exception) {
        switch (exception.getKind()) {
            // kind 2: failed response carrying an error body
            case 2:
                try {
                    ZenithResponseDto errorDto = exception.getErrorBodyAs(ZenithResponseDto.class);

                    // A parsed body without an error object carries no code or message, so it is
                    // reported as unexpected.
                    if(errorDto.getError() != null) {
                        this.notifyAuthenticationFailedError(errorDto.getError().getInternalCode(),
                            errorDto.getError().getMessage());
                    } else {
                        this.notifyUnexpectedError();
                    }
                } catch (IOException e) {
                    // A body that cannot be parsed is logged with the exception and reported as an
                    // unexpected error.
                    Log.e(TAG, "onError: " + e.getMessage(), e);
                    this.notifyUnexpectedError();
                }
                break;
            // kind 1: network failure
            case 1:
                this.notifyNetworkError();
                break;
            default:
                this.notifyUnexpectedError();
                break;
        }
    }
}
