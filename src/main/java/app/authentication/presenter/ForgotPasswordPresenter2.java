/*
 * Runs the forgot-password flow. It shows a loader, validates the email through the interactor,
 * and on success subscribes to the interactor's request on the injected schedulers, with
 * ForgotPasswordSubscriber reporting back. Each outcome is forwarded to the
 * ForgotPasswordContract2 view. Success only notifies the view, and no navigation is done here.
 * Cancelling the loader hides it and calls unSubscribeRX on the base presenter.
 */
package app.authentication.presenter;

import android.util.Log;

import app.account.interactor.EmailInteractor;
import app.auth.view2.ForgotPasswordContract;
import app.auth.view2.ForgotPasswordContract2;
import app.presenter.BasePresenter;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto;

import java.io.IOException;

import javax.inject.Inject;

import rx.Scheduler;

public class ForgotPasswordPresenter2 extends BasePresenter implements ForgotPasswordContract {

    private static final String TAG = "w";

    private EmailInteractor forgotPasswordInteractor;
    private ForgotPasswordContract2 viewContract;

    @Inject
    public ForgotPasswordPresenter2(ForgotPasswordContract2 viewContract,
                                    EmailInteractor forgotPasswordInteractor,
                                    Scheduler subscribeOnScheduler,
                                    Scheduler observeOnScheduler) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.forgotPasswordInteractor = forgotPasswordInteractor;
        this.viewContract = viewContract;
    }

    @Override
    public void forgotPasswordProcess(String email) {
        // The loader is shown before the email is validated, so the else branch must hide it
        // again.
        showProgress();
        if (validateFields(email)) {
            // A new subscriber per call holds this presenter and calls back its package-visible
            // methods.
            ForgotPasswordSubscriber subscriber = new ForgotPasswordSubscriber(this);
            addSubscription(
                    forgotPasswordInteractor.execute(email)
                            .subscribeOn(getSubscribeOnScheduler())
                            .observeOn(getObserveOnScheduler())
                            .subscribe(subscriber));
        } else {
            hideProgress();
        }
    }

    /**
     * This is the only local check. An invalid email triggers incorrectEmail and no request is
     * made.
     */
    private boolean validateFields(String email) {
        if (!this.forgotPasswordInteractor.validateEmail(email)) {
            notifyIncorrectEmail();
            return false;
        }
        return true;
    }

    private void showProgress() {
        this.viewContract.showLoading();
    }

    final void hideProgress() {
        this.viewContract.hideLoading();
    }

    /**
     * Package-visible so ForgotPasswordSubscriber can report completion. It only notifies the
     * view.
     */
    final void handleSuccess() {
        this.viewContract.onSuccess();
    }

    private void notifyIncorrectEmail() {
        this.viewContract.incorrectEmail();
    }

    private void notifyAuthenticationFailedError(String appCode, String message) {
        this.viewContract.onAuthenticationFailed(appCode, message);
    }

    private void notifyNetworkError() {
        this.viewContract.onNetworkError();
    }

    final void notifyUnexpectedError() {
        this.viewContract.onUnexpectedError();
    }

    /**
     * Turns a failure into one view callback. For kind 2 the body is parsed as ZenithResponseDto,
     * and its error's internal code and message go to onAuthenticationFailed. A missing error
     * object or an IOException while parsing gives an unexpected error, as does any kind other
     * than 1 or 2.
     */
    final void handleRetrofitException(RetrofitException exception) {
        switch (exception.getKind()) {
            // kind 2: failed response carrying an error body
            case 2:
                try {
                    ZenithResponseDto errorDto = exception.getErrorBodyAs(ZenithResponseDto.class);
                    if (errorDto.getError() != null) {
                        this.notifyAuthenticationFailedError(errorDto.getError().getInternalCode(),
                                errorDto.getError().getMessage());
                    } else {
                        this.notifyUnexpectedError();
                    }
                } catch (IOException e) {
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

    /**
     * Hides the loader, then asks the base presenter to unsubscribe its registered subscriptions.
     */
    @Override
    public void onLoadingCancelled() {
        hideProgress();
        unSubscribeRX();
    }
}
