/*
 * Builds the checkout screen's presenter from three interactors: PaymentInformationDeleter2 over
 * the payment service, IssueStatusResolver over configuration, preferences, checkout, subscription
 * and price sources, and PaymentInfoStorageImpl over user preferences. The presenter takes them
 * together with the view, the navigator, and main-thread and io schedulers. The first interactor
 * also needs an Int project id supplied under the "projectId" qualifier.
 */
package app.di.factory

import app.account.interactor.IssueStatusResolver
import app.account.interactor.PaymentInfoStorage
import app.account.interactor.PaymentInfoStorageImpl
import app.account.interactor.PaymentInformationDeleter
import app.account.interactor.PaymentInformationDeleter2
import app.account.interactor.SubscriptionStatusInteractor
import app.account.presenter.PaymentSummaryPresenter
import app.analytics3.AnalyticsTracker
import app.api.service.CheckoutService
import app.api.service.PaymentService
import app.api.service.SubscriptionService
import app.billing.pricing.PriceRepository
import app.config.settings.AppConfiguration
import app.data.library.UserRepository
import app.navigation.Navigator
import app.cydenex.contract.CheckoutView
import app.cydenex.contract.FreePurchasePresenter
import app.preferences.UserPreferences
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * mView is the CheckoutView captured at construction; only provideView reads it.
 */
internal class PaymentPresenterModule(private val mView: CheckoutView) {

    /**
     * projectId is a plain Int, so only the "projectId" qualifier tells it apart from any other
     * Int binding. It is passed as the last constructor argument.
     */
    internal fun provideInteractor(
        commerceApiRepository: PaymentService,
        authenticationDatabaseRepository: UserRepository,
        calnovoAnalyticsRepository: AnalyticsTracker,
        @Named("projectId") projectId: Int
    ): PaymentInformationDeleter {
        return PaymentInformationDeleter2(
            commerceApiRepository,
            authenticationDatabaseRepository,
            calnovoAnalyticsRepository,
            projectId,
        )
    }

    /**
     * All five sources are passed to IssueStatusResolver in their declared order.
     */
    internal fun provideIssueValidationStateInteractor(
        configurationRepository: AppConfiguration,
        userManagerRepository: UserPreferences,
        entitlementApiRepository: CheckoutService,
        fulfillmentApiRepository: SubscriptionService,
        googleIapRepository: PriceRepository
    ): SubscriptionStatusInteractor {
        return IssueStatusResolver(
            configurationRepository,
            userManagerRepository,
            entitlementApiRepository,
            fulfillmentApiRepository,
            googleIapRepository,
        )
    }

    internal fun providePaymentInfoStorageInteractor(userManagerRepository: UserPreferences): PaymentInfoStorage {
        return PaymentInfoStorageImpl(userManagerRepository)
    }

    /**
     * Takes its own view parameter rather than reading mView. The main-thread scheduler comes
     * before the io scheduler in the constructor call.
     */
    internal fun providePresenter(
        view: CheckoutView,
        interactor: PaymentInformationDeleter,
        paymentInfoStorageInteractor: PaymentInfoStorage,
        issueValidationStateInteractor: SubscriptionStatusInteractor,
        navigator: Navigator
    ): FreePurchasePresenter {
        return PaymentSummaryPresenter(
            view,
            interactor,
            paymentInfoStorageInteractor,
            issueValidationStateInteractor,
            navigator,
            AndroidSchedulers.mainThread(),
            Schedulers.io()
        )
    }

    internal fun provideView(): CheckoutView {
        return mView
    }
}
