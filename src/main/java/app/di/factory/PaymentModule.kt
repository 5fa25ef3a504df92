/*
 * Assembles the payment-info screen. A PaymentInfoPresenter receives the view, a payment-profile
 * interactor, a region list provider, a card-expiry date source and a payment-support check built
 * from app configuration. The presenter and PaymentMethodInteractorImpl both take the same
 * @Named("projectId") Int, which must be bound in the graph under that exact name. The view comes
 * from the module constructor through provideView.
 */
package app.di.factory

import app.config.settings.AppConfiguration
import app.account.interactor.CreditCardExpirationInteractor
import app.account.interactor.ExpirationDatesSource
import app.account.interactor.PaymentMethodInteractorImpl
import app.account.interactor.PaymentProfileCountry
import app.account.interactor.PaymentProfileUseCase
import app.account.interactor.PaymentSupport
import app.account.interactor.ConfigurationPaymentSupport
import app.account.interactor.RegionsProvider
import app.account.interactor.RegionsProviderImpl
import app.api.service.PaymentService
import app.analytics3.AnalyticsTracker
import app.data.library.UserRepository
import app.locale.data.CountryDataSource
import app.locale.data.DateOptionsProvider
import app.cydenex.contract.PaymentInfoView
import app.cydenex.contract.PaymentInfoPresenter
import dagger.Module
import dagger.Provides
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class PaymentModule(private val mView: PaymentInfoView) {

    @Provides
    internal fun provideView(): PaymentInfoView = mView

    /**
     * Card expiry options come from DateOptionsProvider wrapped in CreditCardExpirationInteractor.
     */
    @Provides
    internal fun provideTimeInteractor(
        timeRepository: DateOptionsProvider
    ): ExpirationDatesSource = CreditCardExpirationInteractor(timeRepository)

    /**
     * The implementation class is fully qualified because PaymentInfoPresenter is already imported
     * from the contract package as the return type. The view parameter resolves to provideView, so
     * it is the same mView instance.
     */
    @Provides
    internal fun providePresenter(
        view: PaymentInfoView,
        paymentInfoInteractor: PaymentProfileUseCase,
        regionsInteractor: RegionsProvider,
        timeInteractor: ExpirationDatesSource,
        paymentMethodsInteractor: PaymentSupport,
        @Named("projectId") projectId: Int
    ): PaymentInfoPresenter = app.account.presenter.PaymentInfoPresenter(view,
            paymentInfoInteractor,
            regionsInteractor,
            timeInteractor,
            paymentMethodsInteractor,
            projectId,
            AndroidSchedulers.mainThread(),
            Schedulers.io())

    @Provides
    internal fun providePaymentMethodsInteractor(
        configurationRepository: AppConfiguration
    ): PaymentSupport = ConfigurationPaymentSupport(configurationRepository)

    /**
     * UserRepository here is the singleton from DatabaseModule. PaymentProfileCountry has no
     * provider in this module and must be supplied by the component.
     */
    @Provides
    internal fun provideInteractor(
        commerceApiRepository: PaymentService,
        authenticationDatabaseRepository: UserRepository,
        calnovoAnalyticsRepository: AnalyticsTracker,
        paymentProfileMatchCountryInteractor: PaymentProfileCountry,
        @Named("projectId")
        projectId: Int
    ): PaymentProfileUseCase =
        PaymentMethodInteractorImpl(
            commerceApiRepository,
            authenticationDatabaseRepository,
            calnovoAnalyticsRepository,
            paymentProfileMatchCountryInteractor,
            projectId
        )

    @Provides
    internal fun provideCountriesInteractor(
        regionsRepository: CountryDataSource
    ): RegionsProvider = RegionsProviderImpl(regionsRepository)
}
