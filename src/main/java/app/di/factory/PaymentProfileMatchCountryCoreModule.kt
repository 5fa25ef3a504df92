/*
 * Binds PaymentProfileCountry from the catalog service, payment info storage and user preferences.
 * PaymentInfoStorage must come from another module, such as PaymentInfoStorageModule.
 */
package app.di.factory

import app.account.interactor.PaymentInfoStorage
import app.account.interactor.PaymentProfileCountry
import app.account.interactor.PaymentProfileInteractorImpl
import app.api.service.CatalogService
import app.preferences.UserPreferences
import dagger.Module
import dagger.Provides

/**
 * Provides the payment profile country matching interactor.
 */
@Module
class PaymentProfileMatchCountryCoreModule {

    /**
     * Same binding as in PaymentProfileMatchCountryModule, so a component may include only one of
     * the two modules.
     */
    @Provides
    fun providePaymentProfileMatchCountryInteractor(newsstandsApiRepository: CatalogService,
                                                    paymentInfoStorageInteractor: PaymentInfoStorage,
                                                    userManagerRepository: UserPreferences):
            PaymentProfileCountry = PaymentProfileInteractorImpl(newsstandsApiRepository,
            paymentInfoStorageInteractor, userManagerRepository)
}
