/*
 * Decides whether an external forgot-password page exists and opens it through Navigator. The page
 * address comes from AppConfiguration, and the schedulers are only passed on to BasePresenter.
 */
package app.authentication.presenter

import app.config.settings.AppConfiguration
import app.navigation.Navigator
import app.presenter.BasePresenter
import com.calnovo.baseapplication.common.presentation.authentication.view.activity.AuthenticationPresenter2
import rx.Scheduler

class ForgotPasswordPresenter(private val configurationRepository: AppConfiguration,
                              private val navigator: Navigator,
                              observeScheduler: Scheduler,
                              subscribeScheduler: Scheduler)
    : BasePresenter(observeScheduler, subscribeScheduler), AuthenticationPresenter2 {

    override fun goToExternalForgotPasswordView() {
        navigator.navigateToExternalForgotPasswordView(configurationRepository.externalForgotPasswordUrl)
    }

    /**
     * An empty URL counts as unavailable. goToExternalForgotPasswordView does not repeat this
     * check and passes whatever URL is configured.
     */
    override fun isExternalForgotPasswordAvailable(): Boolean = configurationRepository.externalForgotPasswordUrl.length > 0
}
