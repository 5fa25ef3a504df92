/*
 * Drives the splash screen. getInitialData subscribes to the interactor's initial-data check on
 * the injected schedulers and passes the result to a CheckInitialDataSubscriber. That subscriber
 * reads the package-private splashInteractor and view fields and calls back into navigateToHome,
 * navigateToOnboarding or showRetryDialog. Each navigation path ends by closing the splash screen,
 * and onLoadingCancelled drops pending work through unSubscribeRX.
 */
package app.splash.presenter;

import app.account.interactor.OnboardingState;
import app.navigation.Navigator;
import app.presenter.BasePresenter;

import com.calnovo.baseapplication.common.presentation.splash.view.activity.SplashView;

import javax.inject.Inject;

import rx.Scheduler;

/**
 * Handles user interaction in a welcome screen.
 */
public class SplashPresenter extends BasePresenter implements UpdatePromptPresenter {

    OnboardingState splashInteractor;
    SplashView view;
    private Navigator navigator;

    @Inject
    public SplashPresenter(
        SplashView view,
        OnboardingState splashInteractor,
        Scheduler subscribeOnScheduler,
        Scheduler observeOnScheduler,
        Navigator navigator) {
        super(subscribeOnScheduler, observeOnScheduler);
        this.splashInteractor = splashInteractor;
        this.navigator = navigator;
        this.view = view;
    }

    @Override
    public void getInitialData() {

        CheckInitialDataSubscriber mCheckInitialDataSubscriber = new CheckInitialDataSubscriber(this);
        // The subscription is registered with addSubscription so onLoadingCancelled can cancel it;
        // each call starts a new check with a new subscriber.
        addSubscription(
            splashInteractor.checkInitialData()
                .observeOn(getObserveOnScheduler())
                .subscribeOn(getSubscribeOnScheduler())
                .subscribe(mCheckInitialDataSubscriber)
        );
    }

    final void navigateToHome() {

        // A launch from a push notification opens home with the library tab selected; any other
        // launch opens the default tab.
        if (view.isOpenedFromPushNotification()) {

            navigator.navigateToHomeAndSelectLibraryTab();
        } else {

            navigator.navigateToDefaultTab();
        }

        navigator.closeScreen();
    }

    final void navigateToOnboarding() {

        navigator.navigateToOnboarding();
        navigator.closeScreen();
    }

    @Override
    public void onLoadingCancelled() {

        unSubscribeRX();
    }

    final void showRetryDialog() {

        view.showRetryDialog();
    }

    @Override
    public void navigateToPlayStore() {

        navigator.navigateToPlayStore();
    }

    /**
     * Cancelling closes the splash screen without navigating anywhere else.
     */
    @Override
    public void clickOnCancel() {

        navigator.closeScreen();
    }
}
