/*
 * Builds payment-info storage as a new PaymentInfoStorageImpl over user preferences; the class
 * holds no state.
 */
package app.di.factory

import app.account.interactor.PaymentInfoStorage
import app.account.interactor.PaymentInfoStorageImpl
import app.preferences.UserPreferences

class PaymentProfileModule {

    fun providePaymentProfileMatchCountryInteractor(userManagerRepository: UserPreferences): PaymentInfoStorage
    {
        return PaymentInfoStorageImpl(userManagerRepository)
    }
}
