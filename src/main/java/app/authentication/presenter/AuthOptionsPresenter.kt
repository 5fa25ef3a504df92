/*
 * Turns the configured authentication option strings into integer view types through
 * toAuthViewType, one per option and in the same order.
 */
package app.authentication.presenter

import app.account.interactor.AuthConfiguration
import app.auth.options.toAuthViewType
import app.auth.view2.AuthViewTypeOptions
import app.presenter.BasePresenter
import rx.Scheduler

class AuthOptionsPresenter(private val authenticationConfigurationInteractor: AuthConfiguration, subscribeOnScheduler: Scheduler, observeOnScheduler: Scheduler)
  : BasePresenter(observeOnScheduler, subscribeOnScheduler), AuthViewTypeOptions {

  private val authOptions: List<String>
    get() = authenticationConfigurationInteractor.getAuthenticationAvailableOptions()

  override fun getAuthViewTypeOptions(): List<Int> = authOptions.map { toViewType(it) }

  override fun toViewType(authOption: String) = authOption.toAuthViewType()
}
