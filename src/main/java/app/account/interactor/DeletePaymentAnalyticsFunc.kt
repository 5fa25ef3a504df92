/*
 * Turns a deletion result into an analytics action tagged with the deleted payment profile type,
 * then re-emits the result unchanged.
 */
package app.account.interactor

import android.util.SparseArray
import com.audiencemedia.app483.R
import rx.Observable
import rx.functions.Func1

/**
 * Tracks the deletion of a payment method when it has been done.
 */
internal class DeletePaymentAnalyticsFunc(private val deleter: PaymentInformationDeleter2, val paymentProfileType: String) : Func1<Boolean, Observable<Boolean>> {
    override fun call(successful: Boolean): Observable<Boolean> {
        // Failed deletions are not tracked, but the false result is still passed on below.
        if (successful) {
            // A capacity of 1 fits the single property put next.
            SparseArray<String>(1).apply {
                put(R.string.an_param_payment_method_type, paymentProfileType)
            }.let { analyticProperties ->
                deleter.calnovoAnalyticsRepository.trackAction(
                        R.string.an_action_delete_payment_method,
                        analyticProperties)
            }
        }
        return Observable.just(successful)
    }
}
