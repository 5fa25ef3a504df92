/*
 * Routes the outcome of a forgot-password request back to ForgotPasswordPresenter2. Since it is
 * typed Void, only completion and error drive the screen. On completion, success is reported
 * before the loader is hidden.
 */
package app.authentication.presenter;

import app.library.issues.SubscriberBase;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;

class ForgotPasswordSubscriber extends SubscriberBase<Void> {

    final ForgotPasswordPresenter2 presenter;

    ForgotPasswordSubscriber(ForgotPasswordPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        this.presenter.handleSuccess();
        this.presenter.hideProgress();
    }

    @Override
    public void onError(Throwable e) {
        // Base handling runs first, then the loader is hidden before the failure is dispatched by
        // type.
        super.onError(e);
        this.presenter.hideProgress();
        if (e instanceof RetrofitException) {
            this.presenter.handleRetrofitException((RetrofitException) e);
        } else {
            // Any throwable other than RetrofitException is reported as an unexpected error.
            this.presenter.notifyUnexpectedError();
        }
    }
}
