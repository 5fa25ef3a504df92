/*
 * Builds the presenter for the AuthenticationPresenter2 contract. The concrete type is
 * ForgotPasswordPresenter, which receives the configuration, the navigator and two Rx schedulers.
 */
package app.di.factory

import app.authentication.presenter.ForgotPasswordPresenter
import app.config.settings.AppConfiguration
import app.navigation.Navigator
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationPresenter2
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AuthenticationPresenterModule {

    fun provideAuthenticationPresenter(
        configurationRepository: AppConfiguration,
        navigator: Navigator
    ): AuthenticationPresenter2 {
        // The schedulers go in main-thread then io order. Both are rx Schedulers, so swapping them
        // would still compile but give each slot the other thread.
        return ForgotPasswordPresenter(
            configurationRepository,
            navigator,
            AndroidSchedulers.mainThread(),
            Schedulers.io()
        )
    }
}
