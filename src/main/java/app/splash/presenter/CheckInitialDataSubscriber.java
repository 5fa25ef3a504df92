/*
 * Receives the outcome of the splash presenter's initial-data check and then either picks the next
 * screen from the onboarding state or shows a dialog on failure.
 */
package app.splash.presenter;

import app.library.issues.SubscriberBase;

import com.calnovo.baseapplication.common.domain.exception.AndroidVersionException;

class CheckInitialDataSubscriber extends SubscriberBase<Boolean> {

    final SplashPresenter splashPresenter;

    CheckInitialDataSubscriber(SplashPresenter presenter) {

        this.splashPresenter = presenter;
    }

    @Override
    public void onCompleted() {

        // Onboarding is shown only when cards exist and have not yet been seen; every other
        // completed case goes home.
        if (splashPresenter.splashInteractor.hasOnboardingCards()) {

            if (splashPresenter.splashInteractor.hasSeenOnboarding()) {

                splashPresenter.navigateToHome();
            } else {

                splashPresenter.navigateToOnboarding();
            }
        } else {
            //In case onboarding cards are not present
            splashPresenter.navigateToHome();
        }
    }

    @Override
    public void onError(Throwable e) {

        super.onError(e);

        // An AndroidVersionException leads to the invalid-version dialog; any other error offers a
        // retry instead.
        if (e instanceof AndroidVersionException) {

            splashPresenter.view.showInvalidVersionDialog();
        } else {

            splashPresenter.showRetryDialog();
        }
    }
}
