/*
 * Drives the change-password screen. It shows a loader, checks the new password locally through
 * the use case, and subscribes to the use case's change request on the injected schedulers only
 * when every check passes. The result comes back through ChangePasswordSubscriber, which calls the
 * package-visible hideProgress, handleSuccess, notifyUnexpectedError and handleRetrofitException.
 * Those methods forward to the view or close the screen through the navigator. Each request
 * subscription is registered with the base presenter through addSubscription.
 */
package app.authentication.presenter;

import android.util.Log;

import app.account.interactor.ChangePasswordUseCase;
import app.presenter.BasePresenter;
import app.navigation.Navigator;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordView;
import com.calnovo.sdk.data.webservice.model.ZenithResponseDto;

import java.io.IOException;

import javax.inject.Inject;

import rx.Scheduler;

public class ChangePasswordPresenter extends BasePresenter implements com
        .calnovo.baseapplication.common.presentation.authentication.view.activity
        .ChangePasswordPresenter {

    private static final String TAG = "j";

    private ChangePasswordUseCase changePasswordInteractor;
    private ChangePasswordView view;
    private Navigator navigator;

    @Inject
    public ChangePasswordPresenter(ChangePasswordView view,
                                   ChangePasswordUseCase changePasswordInteractor,
                                   Scheduler subscribeOnScheduler,
                                   Scheduler observeOnScheduler,
                                   Navigator navigator) {
        // The base presenter keeps both schedulers and returns them later from
        // getSubscribeOnScheduler and getObserveOnScheduler.
        super(subscribeOnScheduler, observeOnScheduler);
        this.view = view;
        this.changePasswordInteractor = changePasswordInteractor;
        this.navigator = navigator;
    }

    @Override
    public void changePasswordProcess(String currentPassword,
                                      String newPassword,
                                      String confirmPassword) {
        // The loader is shown before validation, so the failing branch below must hide it again or
        // it stays on screen.
        showProgress();
        if (validateFields(newPassword, confirmPassword)) {
            // Each call creates a new subscriber that holds this presenter, so its callbacks reach
            // this instance's view and navigator.
            ChangePasswordSubscriber subscriber = new ChangePasswordSubscriber(this);
            // The request runs on the subscribe-on scheduler and its callbacks arrive on the
            // observe-on scheduler. The subscription is handed to the base presenter.
            addSubscription(
                    changePasswordInteractor.execute(currentPassword, newPassword)
                            .subscribeOn(getSubscribeOnScheduler())
                            .observeOn(getObserveOnScheduler())
                            .subscribe(subscriber));
        } else {
            hideProgress();
        }
    }

    /**
     * The checks run in a fixed order and stop at the first failure, so the view gets exactly one
     * error. For example, a new password that is both too short and unmatched only reports the
     * length error. The current password is not checked here.
     */
    private boolean validateFields(String newPassword, String confirmPassword) {
        if (!this.changePasswordInteractor.validatePasswordLength(newPassword)) {
            notifyIncorrectNewPasswordLength();
            return false;
        }
        else if (!this.changePasswordInteractor.validatePasswordWhiteSpaces(newPassword)) {
            notifyIncorrectNewPasswordWhiteSpaces();
            return false;
        }
        else if(!this.changePasswordInteractor.matchPasswords(newPassword, confirmPassword)){
            notifyPasswordMissMatch();
            return false;
        }
        return true;
    }

    private void showProgress() {
        this.view.showLoading();
    }

    /**
     * Package-visible and final so ChangePasswordSubscriber, in the same package, can call it.
     */
    final void hideProgress() {
        this.view.hideLoading();
    }

    /**
     * The view is notified first and the screen is closed afterwards through the navigator.
     */
    final void handleSuccess() {
        this.view.notifySuccess();
        this.navigator.closeScreen();
    }

    private void notifyIncorrectNewPasswordLength() {
        this.view.incorrectNewPasswordLength();
    }

    private void notifyIncorrectNewPasswordWhiteSpaces() {
        this.view.incorrectNewPasswordWhiteSpaces();
    }

    private void notifyPasswordMissMatch() {
        this.view.passwordsMismatch();
    }

    private void notifyAuthenticationFailedError(String appCode, String message) {
        this.view.onAuthenticationFailed(appCode, message);
    }

    private void notifyNetworkError() {
        this.view.onNetworkError();
    }

    final void notifyUnexpectedError() {
        this.view.onUnexpectedError();
    }

    /**
     * Turns a request failure into exactly one view callback. For kind 2 the error body is parsed
     * as ZenithResponseDto, and its error's internal code and message go to
     * onAuthenticationFailed. A body without an error object, or one that fails to parse with
     * IOException, becomes an unexpected error, as does any kind other than 1 or 2.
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

    @Override
    public void clickOnCancel() {
        // Cancel closes the screen straight through the navigator.
        this.navigator.closeScreen();
    }
}
