/*
 * Deletes a payment profile through the commerce API, then passes the result and the profile type
 * to an analytics step.
 */
package app.account.interactor

import app.analytics3.AnalyticsTracker
import app.api.service.PaymentService
import app.data.library.UserRepository
import rx.Observable

class PaymentInformationDeleter2(
    commerceApiRepository: PaymentService,
    authenticationDatabaseRepository: UserRepository,
    internal val calnovoAnalyticsRepository: AnalyticsTracker,
    zenithId: Int
) : BaseCommerceInteractor(commerceApiRepository, authenticationDatabaseRepository, zenithId), PaymentInformationDeleter {

    override fun deletePaymentInformation(paymentProfileId: Long, paymentProfileType: String): Observable<Boolean> {
        // Because the analytics step sits inside flatMap, an API error skips it.
        return commerceApiRepository.deletePaymentProfile(paymentProfileId)
            .flatMap(DeletePaymentAnalyticsFunc(this, paymentProfileType))
    }
}
