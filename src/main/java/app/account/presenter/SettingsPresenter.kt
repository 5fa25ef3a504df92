/*
 * Drives the settings screen. It supplies the setting items, starts the list with the user's email
 * when logged in, and routes taps to the navigator, sending logged-out users to sign-in for
 * profile and payment. It also restores Google purchases behind a loading indicator and can turn
 * Localytics off. The asynchronous work for user info, purchase restore and device metadata runs
 * as Rx subscriptions registered with addSubscription, and results arrive on observeOnScheduler.
 * Views that need the user's state read it from the interactor at the moment of each tap.
 */
package app.account.presenter

import app.account.presenter.PaymentPresenterLog.TAG
import android.util.Log
import android.util.SparseArray
import app.account.interactor.AppInteractor
import app.account.interactor.GooglePurchaseRestorer
import app.config.settings.AppConfiguration
import app.data.models.SettingsItem
import app.navigation.Navigator
import app.cydenex.contract.SettingsPresenter as SettingsContract
import app.cydenex.contract.SettingsView
import app.presenter.BasePresenter
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

/** The name the library module uses for this class. */
typealias SettingsPresenterImpl = SettingsPresenter

class SettingsPresenter(private val view: SettingsView,
    private val settingsInteractor: AppInteractor,
    private val restorePurchasesInteractor: GooglePurchaseRestorer,
    private val navigator: Navigator,
    private val configurationRepository: AppConfiguration,
    observeScheduler: Scheduler,
    subscribeScheduler: Scheduler) : BasePresenter(observeScheduler, subscribeScheduler),
    SettingsContract {

    /**
     * Delegates to the interactor on every read and does no caching.
     */
    override val settingItems: List<SettingsItem>
        get() = settingsInteractor.settingsItem

    /**
     * The view receives an empty string when the user is logged out, when userInfo or its email is
     * null, or when the request fails, so the list is initialised in each of these cases.
     */
    override fun initData() {
        if (settingsInteractor.isUserLogged) {
            addSubscription(settingsInteractor.userInformation
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)
                .subscribeBy(
                    onNext = { userInfo -> view.initializeSettingsList(userInfo?.email ?: "") },
                    onError = {
                        Log.e(TAG, "Error while getting user information ")
                        view.initializeSettingsList("")
                    }
                ))
        } else {
            // The logged-out path is synchronous and runs no subscription.
            view.initializeSettingsList("")
        }
    }

    override fun clickOnRestorePurchases() {
        // This only opens the account chooser. The restore itself starts in restorePurchases,
        // which takes the chosen email.
        view.showChooseAccountDialog()
    }

    override fun restorePurchases(email: String) {
        // Loading is shown before subscribing. Both the success and error callbacks hide it before
        // reporting the result.
        view.showLoading()
        addSubscription(restorePurchasesInteractor.restoreGooglePurchases(email)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeBy(
                onNext = {
                    view.hideLoading()
                    view.onPurchasesRestored()
                },
                onError = {
                    view.hideLoading()
                    view.onUnexpectedError()
                }
            ))
    }

    override fun clickOnSignIn() {
        // Goes to sign-in directly, without checking whether the user is already logged in.
        navigator.navigateToSignInForResult(view.signInTitle, view.sourceScreen)
    }

    override fun clickOnUserProfile() {
        // If the user is logged out, sign-in is opened instead of the profile, using the view's
        // title and source screen.
        if (settingsInteractor.isUserLogged) {
            navigator.navigateToUserProfile()
        } else {
            navigator.navigateToSignInForResult(view.signInTitle, view.sourceScreen)
        }
    }

    override fun clickOnPaymentInformation() {
        if (settingsInteractor.isUserLogged) {
            navigator.navigateToPaymentSummary(view.sourceScreen)
        } else {
            navigator.navigateToSignInForResult(view.signInTitle, view.sourceScreen)
        }
    }

    override fun clickOnInternationalStores() {
        navigator.navigateToInternationalStore()
    }

    override fun clickOnPreferences() {
        navigator.navigateToPreferences()
    }

    override fun clickOnHowToNavigate() {
        navigator.navigateToHowTo()
    }

    override fun clickOnFaqs() {
        // Connectivity is checked only after metadata arrives, at the moment of emission. When
        // offline, a network error is shown instead of navigating, and a metadata failure shows
        // the unexpected-error message.
        addSubscription(settingsInteractor.deviceMetadata
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(onNext = {
                if(settingsInteractor.isConnectedToInternet) navigator.navigateToHelp(it)
                else view.onNetworkError()
            }, onError = { view.onUnexpectedError() }))
    }

    override fun clickOnContactUs() {
        // Unlike FAQs, this path does not check connectivity before navigating with the metadata.
        addSubscription(settingsInteractor.deviceMetadata
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(onNext = { navigator.navigateToContactUs(it) }, onError = { view.onUnexpectedError() }))
    }

    override fun clickOnLegalInformation() {
        navigator.navigateToLegalInformation()
    }

    override fun trackAnalyticsClick(analyticId: Int, parameter: SparseArray<String>?) {
        // Passes the id and the possibly null parameter array straight to the interactor.
        settingsInteractor.trackAnalyticsClick(analyticId, parameter)
    }

    override fun disableLocalytics() {
        // Acts only while Localytics is enabled, so repeated calls do nothing and do not show the
        // message again.
        if (configurationRepository.isLocalyticsEnabled) {
            configurationRepository.isLocalyticsEnabled = false
            view.showLocalyticsDisabled()
        }
    }
}
