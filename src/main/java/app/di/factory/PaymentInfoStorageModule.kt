/*
 * Binds PaymentInfoStorage to an implementation backed by user preferences; it is unscoped, so
 * every injection creates a new instance.
 */
package app.di.factory

import app.account.interactor.PaymentInfoStorage
import app.account.interactor.PaymentInfoStorageImpl
import app.preferences.UserPreferences
import dagger.Module
import dagger.Provides

@Module
class PaymentInfoStorageModule {

    @Provides
    fun providePaymentProfileMatchCountryInteractor(
            userManagerRepository: UserPreferences): PaymentInfoStorage =
            PaymentInfoStorageImpl(userManagerRepository)
}
