/*
 * Drives the payment summary screen. Each action shows loading, subscribes to an interactor stream
 * on the subscribe scheduler, then hides loading on the observe scheduler and sends one outcome to
 * the view. Deleting a payment method also clears the stored country and state codes. The
 * auto-renewing subscription check decides whether the view shows an alert or the delete
 * confirmation dialog. Every subscription is registered through the base presenter's
 * addSubscription, and failures are split into network and unexpected errors with
 * UiUtils.isNetworkError.
 */
package app.account.presenter

import app.account.interactor.PaymentInfoStorage
import app.account.interactor.PaymentInformationDeleter
import app.account.interactor.SubscriptionStatusInteractor
import app.navigation.Navigator
import app.cydenex.contract.CheckoutView
import app.cydenex.contract.FreePurchasePresenter
import app.presenter.BasePresenter
import app.rx.UiUtils
import com.calnovo.baseapplication.common.data.database.model.UserTable
import rx.Observable
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class PaymentSummaryPresenter(
        internal val paymentSummaryView: CheckoutView,
        internal val paymentSummaryInteractor: PaymentInformationDeleter,
        internal val paymentInfoStorageInteractor: PaymentInfoStorage,
        private val issueValidationStateInteractor: SubscriptionStatusInteractor,
        private val navigator: Navigator,
        observeOnScheduler: Scheduler,
        subscribeOnScheduler: Scheduler
) : BasePresenter(observeOnScheduler, subscribeOnScheduler), FreePurchasePresenter {

    /**
     * A true result reports the deletion. A false result shows the same unexpected-error callback
     * as a thrown non-network failure. Thrown errors go through handleError.
     */
    override fun deletePaymentMethod(paymentProfileId: Long, paymentProfileType: String) {
        paymentSummaryView.showLoading()

        val deletePaymentMethodObservable = paymentSummaryInteractor.deletePaymentInformation(paymentProfileId, paymentProfileType)
                .flatMap {
                    // This runs for every emitted result, including false, and then re-emits that
                    // result unchanged so the subscriber still receives it.
                    paymentInfoStorageInteractor.removeUserPaymentProfileCountryAndStateCode()
                    Observable.just(it)
                }
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)

        addSubscription(deletePaymentMethodObservable.subscribeBy(
                onNext = { isPaymentDeleted ->
                    paymentSummaryView.hideLoading()
                    if (isPaymentDeleted) {
                        paymentSummaryView.onPaymentMethodDeleted()
                    } else {
                        paymentSummaryView.onDeletePaymentMethodUnexpectedError()
                    }
                },
                onError = ::handleError
        ))
    }

    /**
     * Shared failure path for deletion and the subscription check. It hides loading first so the
     * spinner never stays up, then picks the delete-specific network or unexpected message.
     */
    private fun handleError(throwable: Throwable) {
        paymentSummaryView.hideLoading()
        if (UiUtils.isNetworkError(throwable)) {
            paymentSummaryView.onDeletePaymentMethodNetworkError()
        } else {
            paymentSummaryView.onDeletePaymentMethodUnexpectedError()
        }
    }

    /**
     * True shows the auto-renewable subscription alert and false shows the delete confirmation.
     * Errors reuse the deletion error callbacks through handleError.
     */
    override fun fetchAutoRenewableSubscriptions() {
        paymentSummaryView.showLoading()
        val userHasAutoRenewableSubscriptionObservable: Observable<Boolean> = issueValidationStateInteractor.userHasAutoRenewableSubscriptions()
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
        addSubscription(userHasAutoRenewableSubscriptionObservable.subscribeBy(
                onNext = { hasAutorenewingSubscriptions ->
                    paymentSummaryView.hideLoading()
                    if(hasAutorenewingSubscriptions){
                        paymentSummaryView.showAutoRenewableSubscriptionAlert()
                    } else {
                        paymentSummaryView.showDeleteConfirmationDialog()
                    }
                },
                onError =  ::handleError
        ))
    }

    override fun fetchUserPaymentProfile() {
        paymentSummaryView.showLoading()
        // Loads the user, maps it to its id, and uses that id to request the user's payment
        // profile, so the profile lookup waits for the user lookup.
        val observable = paymentSummaryInteractor.getUserInfo().map(UserTable::id)
                .flatMap(paymentSummaryInteractor::getUserPaymentProfile)
                .observeOn(observeOnScheduler)
                .subscribeOn(subscribeOnScheduler)

        addSubscription(observable.subscribeBy(
                onNext = { userPaymentProfile ->
                    paymentSummaryView.hideLoading()
                    if (userPaymentProfile?.isValid() == true) {
                        paymentSummaryView.onPaymentProfileReceived(userPaymentProfile)
                    } else {
                        paymentSummaryView.showPaymentMethodCallToAction()
                    }
                },
                onError = {
                    paymentSummaryView.hideLoading()
                    if (UiUtils.isNetworkError(it)) {
                        paymentSummaryView.onNetworkError()
                    } else {
                        paymentSummaryView.onUnexpectedError()
                    }
                }
        ))
    }

    /**
     * Passes the request code and source screen unchanged to the navigator.
     */
    override fun navigateToUpdatePaymentInfo(requestCode: Int, sourceScreen: String) {
        navigator.navigateToPaymentInformationForResult(requestCode, sourceScreen)
    }

}
