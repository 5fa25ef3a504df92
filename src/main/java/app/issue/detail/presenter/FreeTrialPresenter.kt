/*
 * Runs the free-trial alert flow. validateFreeTrialAction branches on login: a logged-in user
 * first has active subscriptions checked, and the trial's after-trial price is loaded only if none
 * exist, while a guest goes straight to the price. The loaded price is shown and kept in
 * priceView, and performFreeTrialAction later passes it to the purchase summary or sends a guest
 * to sign-in. Both requests show loading, run on the subscribe scheduler, deliver on the observe
 * scheduler and register through BasePresenter.addSubscription. Any error only hides loading.
 */
package app.issue.detail.presenter

import app.account.interactor.SubscriptionRepository
import app.issues.view.FreeTrialView
import app.issues.view.SubscriptionAlertView
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.purchase.model.ProductPrice as PriceView
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class FreeTrialPresenter(
    private val view: SubscriptionAlertView,
    private val freeTrialInteractor: SubscriptionRepository,
    observeScheduler: Scheduler,
    subscribeScheduler: Scheduler,
    private val navigator: Navigator
) : BasePresenter(observeScheduler, subscribeScheduler), FreeTrialView {

    override fun checkUserActiveSubscriptionsForTrialAction(productId: Long) {
        view.showLoading()
        addSubscription(freeTrialInteractor.userHasActiveSubscriptions()
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(
                onNext = {
                    if (it) {
                        view.hideLoading()
                        view.showSubscriptionAlert()
                    } else {
                        // Loading is not hidden here, because the price request shows it again and
                        // hides it when a price or an error arrives.
                        getPriceAfterTrialInformation(productId)
                    }
                },
                onError = {
                    view.hideLoading()
                }
            ))
    }

    override fun getPriceAfterTrialInformation(productId: Long) {
        view.showLoading()
        // The emitted price is saved before it is displayed, so performFreeTrialAction can use it;
        // an error leaves any earlier price in place.
        addSubscription(freeTrialInteractor.getFreeTrialProductPrice(productId)
            .observeOn(observeOnScheduler)
            .subscribeOn(subscribeOnScheduler)
            .subscribeBy(
                onNext = {
                    priceView = it
                    view.hideLoading()
                    view.showFreeTrialInformationAlert(it.taxInclusiveDisplayPrice, it.displayCurrency.code)
                },
                onError = {
                    view.hideLoading()
                }
            ))
    }

    override fun navigateToShop() {
        navigator.navigateToHomeAndSelectShopTab()
    }

    override fun performFreeTrialAction() {
        if (freeTrialInteractor.isUserLogged()) {
            // Nothing happens until a price has loaded, because priceView starts as null.
            priceView?.let { navigator.navigateToAycrPurchaseSummary(it, false) }
        } else {
            navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen())
        }
    }

    override fun validateFreeTrialAction(productId: Long) {
        if (freeTrialInteractor.isUserLogged()) {
            checkUserActiveSubscriptionsForTrialAction(productId)
        } else {
            getPriceAfterTrialInformation(productId)
        }
    }

    /**
     * Last price from getPriceAfterTrialInformation; it stays null until one arrives.
     */
    private var priceView: PriceView? = null
}
