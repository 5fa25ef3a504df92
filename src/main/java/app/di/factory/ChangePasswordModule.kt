package app.di.factory

import app.account.interactor.ChangePasswordInteractor
import app.account.interactor.ChangePasswordUseCase
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.authentication.presenter.ChangePasswordPresenter
import app.data.library.UserRepository
import app.navigation.Navigator
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.ChangePasswordView
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Provides the change password screen's view, the use case that changes the password and the
 * presenter that runs it.
 */
class ChangePasswordModule(private val view: ChangePasswordView) {

    internal fun provideView(): ChangePasswordView = view

    internal fun provideChangePasswordUseCase(authenticationApiRepository: AccountService,
                                              authenticationDatabaseRepository: UserRepository,
                                              calnovoAnalyticsRepository: AnalyticsTracker): ChangePasswordUseCase =
            ChangePasswordInteractor(authenticationApiRepository, authenticationDatabaseRepository, calnovoAnalyticsRepository)

    internal fun provideChangePasswordPresenter(view: ChangePasswordView,
                                                changePasswordInteractor: ChangePasswordUseCase,
                                                navigator: Navigator): ChangePasswordPresenter =
            ChangePasswordPresenter(view, changePasswordInteractor, AndroidSchedulers.mainThread(), Schedulers.io(), navigator)
}
