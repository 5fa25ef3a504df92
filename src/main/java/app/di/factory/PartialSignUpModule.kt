/*
 * Builds the partial sign-up presenter around the view and directory id given to the module
 * constructor. An AccountVerifier over the catalog and account services is bound as
 * VerificationRepository. Unlike the other inputs, directoryId never enters the graph; it goes
 * straight from the module field into the presenter.
 */
package app.di.factory

import app.account.interactor.AccountVerifier
import app.account.interactor.AuthConfiguration
import app.account.interactor.VerificationRepository
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.api.service.CatalogService
import app.auth.view2.PartialSignUpPresenter
import app.auth.view2.PartialSignUpView2
import app.preferences.UserPreferences
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@Module
class PartialSignUpModule(private val view: PartialSignUpView2,
                          private val directoryId: Int) {

    @Provides
    fun providePartialSignUpInteractor(
        newsstandsApiRepository: CatalogService,
        authenticationApiRepository: AccountService
    ): VerificationRepository =
            AccountVerifier(newsstandsApiRepository, authenticationApiRepository)

    /**
     * The implementation is written fully qualified because the return type PartialSignUpPresenter
     * is imported from app.auth.view2 under the same simple name. directoryId is passed as the
     * fourth positional argument.
     */
    @Provides
    fun providePartialSignUpPresenter(
        partialSignUpInteractor: VerificationRepository,
        userManagerRepository: UserPreferences,
        calnovoAnalyticsRepository: AnalyticsTracker,
        authenticationConfigurationInteractor: AuthConfiguration
    ): PartialSignUpPresenter = app.authentication.presenter.PartialSignUpPresenter(view,
            partialSignUpInteractor, userManagerRepository, directoryId, calnovoAnalyticsRepository,
            authenticationConfigurationInteractor, AndroidSchedulers.mainThread(), Schedulers.io())

    @Provides
    fun provideView(): PartialSignUpView2 = view
}
