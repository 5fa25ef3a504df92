/*
 * Routes the outcome of a change-password request back to ChangePasswordPresenter. Completion
 * hides the loader and then reports success, which also closes the screen.
 */
package app.authentication.presenter;

import app.library.issues.SubscriberBase;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;

class ChangePasswordSubscriber extends SubscriberBase<Boolean> {

    final ChangePasswordPresenter presenter;

    ChangePasswordSubscriber(ChangePasswordPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        this.presenter.hideProgress();
        this.presenter.handleSuccess();
    }

    @Override
    public void onError(Throwable e) {
        // The base class handling runs first. The loader is then hidden on every error path before
        // the failure is reported.
        super.onError(e);
        this.presenter.hideProgress();
        if (e instanceof RetrofitException) {
            this.presenter.handleRetrofitException((RetrofitException) e);
        } else {
            // Throwables that are not RetrofitException skip the kind mapping and are reported as
            // unexpected errors.
            this.presenter.notifyUnexpectedError();
        }
    }
}
