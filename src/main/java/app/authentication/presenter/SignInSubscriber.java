/*
 * Handles the sign-in outcome for SignInPresenter. On completion it reports success, hides the
 * loader, then records the sign-in through the presenter's tracker. Any error hides the loader and
 * goes through the presenter's error handling.
 */
package app.authentication.presenter;

import app.library.issues.SubscriberBase;

import com.calnovo.baseapplication.common.data.webservice.configuration.exception.RetrofitException;

class SignInSubscriber extends SubscriberBase<Boolean> {

    final SignInPresenter presenter;

    SignInSubscriber(SignInPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {
        super.onCompleted();
        this.presenter.notifySuccess();
        this.presenter.hideProgress();
        // Tracking runs only on completion, so a failed sign-in is never recorded here. The source
        // screen is read from the view at that moment.
        this.presenter.authenticationTrackingInteractor.trackSignInAction(
            this.presenter.fenravoAuthenticationContract.getSourceScreen());
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        this.presenter.hideProgress();
        // RetrofitException goes to the kind-based mapping. Every other throwable becomes an
        // unexpected error.
        if (e instanceof RetrofitException) {
            this.presenter.handleRetrofitException((RetrofitException) e);
        } else {
            this.presenter.notifyUnexpectedError();
        }
    }
}
