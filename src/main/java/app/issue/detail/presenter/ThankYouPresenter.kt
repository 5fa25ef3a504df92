/*
 * Drives the post-purchase thank-you screen: setOrderDetailData records the order, and the read
 * button, SDK reader events and tracking calls then work from it. The reader is opened through the
 * SDK facade on the given schedulers, and each resulting subscription is registered with
 * addSubscription. The two SDK callbacks act only when their publication and issue match the
 * stored order, and then the view first unregisters from SDK events.
 */
package app.issue.detail.presenter

import android.util.Log
import app.account.interactor.PurchaseTracker2
import app.account.interactor.CalnovoSdkFacade
import app.issues.view.ReaderOrderView
import app.issues.view.SdkEventsView
import app.navigation.Navigator
import app.presenter.BasePresenter
import app.purchase.model.OrderResultView
import app.rx.UiUtils
import app.rx.subscribeErrorSafe
import rx.Scheduler
import rx.lang.kotlin.subscribeBy

class ThankYouPresenter(
    private val thankYouInteractor: PurchaseTracker2,
    internal val view: SdkEventsView,
    observeOnScheduler: Scheduler,
    subscribeOnScheduler: Scheduler,
    private val navigator: Navigator,
    private val calnovoSdkInteractor: CalnovoSdkFacade) : BasePresenter(observeOnScheduler, subscribeOnScheduler), ReaderOrderView {

    /**
     * Only setOrderDetailData sets this; the reader, event and tracking methods read it, so
     * calling them first throws UninitializedPropertyAccessException.
     */
    private lateinit var orderResultView: OrderResultView

    override fun onReaderOpenError(publicationId: Int, issueId: Int, exception: Throwable) {
        Log.e(ThankYouPresenterLog.TAG, "onReaderOpenError", exception)

        view.hideLoading()

        // Events for another publication or issue only hide loading and write the log line.
        if (orderResultView.publicationId == publicationId && orderResultView.issueId == issueId) {
            view.unRegisterFromSdkEvents()
            handleReaderException(exception)
        }
    }

    override fun openReader(publicationId: Int, issueId: Int) {
        view.hideLoading()

        if (orderResultView.publicationId == publicationId && orderResultView.issueId == issueId) {
            view.unRegisterFromSdkEvents()
            // Unlike clickOnReadButton, a success here closes the screen instead of only hiding
            // loading.
            addSubscription(calnovoSdkInteractor.openReader(orderResultView.issueId)
                .subscribeOn(subscribeOnScheduler)
                .observeOn(observeOnScheduler)
                .subscribeBy(onNext = { navigator.closeScreen() }, onError = { handleReaderException(it) }))
        }
    }

    override fun setOrderDetailData(orderResultView: OrderResultView) {
        this.orderResultView = orderResultView
        // Stored purchase data is cleared as soon as the order arrives, and isSinglePurchase then
        // picks the single-issue or the subscription layout.
        thankYouInteractor.cleanUpLastIssueProfileToPurchaseData()

        if (this.orderResultView.isSinglePurchase) {
            view.showSingleIssueData()
        } else {
            view.showSubscriptionData()
        }
    }

    /**
     * Loading is shown first; OpenReaderSuccessHandler and OpenReaderErrorHandler hide it on
     * either outcome.
     */
    override fun clickOnReadButton() {
        view.showLoading()
        addSubscription(calnovoSdkInteractor.openReader(orderResultView.issueId)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeBy(onNext = OpenReaderSuccessHandler(this), onError = OpenReaderErrorHandler(this)))
    }

    /**
     * Shared by both SDK callbacks and OpenReaderErrorHandler: failures that UiUtils classes as
     * network errors get the network message, and all others get the generic error.
     */
    internal fun handleReaderException(it: Throwable) {
        if (UiUtils.isNetworkError(it)) {
            view.onNetworkError()
        } else {
            view.onUnexpectedError()
        }
    }

    override fun clickOnBackToShopButton() {
        navigator.navigateToHomeAndSelectShopTab()
    }

    /**
     * Issue, publication, amount and currency come from the stored order, and errors are handled
     * by subscribeErrorSafe rather than by a view callback.
     */
    override fun trackSingleIssuePurchase(trackingItemType: String) {
        addSubscription(thankYouInteractor.trackSingleIssuePurchase(
            orderResultView.issueId,
            orderResultView.issueName,
            orderResultView.publicationId,
            orderResultView.publicationName,
            orderResultView.orderAmount,
            trackingItemType,
            orderResultView.currencyCode)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeErrorSafe())
    }

    /**
     * Same as the single-issue case but without the issue fields, and the optional subscription
     * SKU is passed through unchanged.
     */
    override fun trackSubscriptionPurchase(trackingItemType: String, subscriptionSku: String?) {
        addSubscription(thankYouInteractor.trackSubscriptionPurchase(
            orderResultView.publicationId,
            orderResultView.publicationName,
            orderResultView.orderAmount,
            trackingItemType,
            orderResultView.currencyCode,
            subscriptionSku)
            .subscribeOn(subscribeOnScheduler)
            .observeOn(observeOnScheduler)
            .subscribeErrorSafe())
    }
}
