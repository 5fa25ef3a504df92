/*
 * Wires the FH sign-in screen around a sync-dialog view that is fixed at construction. provideView
 * hands that view back, and the same view is passed into the presenter. The sign-in decorator and
 * the FH "signInType" string feed SignInInteractor, alongside the account service, preferences,
 * configuration, analytics and resources. That interactor then feeds FhSignInPresenter, which also
 * receives the Android main-thread scheduler and the RxJava io scheduler.
 */
package app.di.factory

import com.audiencemedia.app483.R
import app.account.interactor.SignInContract
import app.account.interactor.SignInInteractor
import app.account.interactor.CalnovoSdkFacade
import app.library.issues.DefaultSignInDecorator
import app.library.issues.SignInDecorator
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.session.SessionManager
import app.locale.data.ResourceProvider
import app.preferences.UserPreferences
import app.context.BaseViewModel
import app.authentication.presenter.FhSignInPresenter
import app.auth.view2.SignInView
import app.auth.view2.SyncDialogView
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The view is the module's only state. Every presenter this instance builds shares that one view.
 */
internal class FhSignInModule(private val view: SyncDialogView) {

    internal fun provideCommonSignInInteractor(authenticationDatabaseRepository: UserRepository,
                                               userManagerRepository: UserPreferences,
                                               newsstandsDatabaseRepository: LibraryIssueRepository,
                                               calnovoSdkInteractor: CalnovoSdkFacade,
                                               calnovoAnalyticsRepository: AnalyticsTracker,
                                               pushNotificationsRepository: SessionManager): SignInDecorator
    {
        return DefaultSignInDecorator(
            authenticationDatabaseRepository,
            userManagerRepository,
            newsstandsDatabaseRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            pushNotificationsRepository
        )
    }

    fun provideFHSignInInteractor(authenticationRepository: AccountService,
                                  userManagerRepository: UserPreferences,
                                  configurationRepository: AppConfiguration,
                                  calnovoAnalyticsRepository: AnalyticsTracker,
                                  commonSignInInteractor: SignInDecorator,
                                  resourcesRepository: ResourceProvider,
                                  @Named("signInType") signInType: String): SignInContract
    {
        return SignInInteractor(
            authenticationRepository,
            userManagerRepository,
            configurationRepository,
            calnovoAnalyticsRepository,
            commonSignInInteractor,
            resourcesRepository,
            signInType)
    }

    /**
     * The schedulers are passed in the order uiThread then threadExecutor; swapping them would
     * give the presenter the io scheduler where it expects the main thread. Each call creates a
     * new presenter bound to the stored view.
     */
    fun provideFHSignInPresenter(fhSignInInteractor: SignInContract): SignInView
    {
        val uiThread = AndroidSchedulers.mainThread()
        val threadExecutor = Schedulers.io()
        return FhSignInPresenter(view, fhSignInInteractor, uiThread, threadExecutor)
    }

    /**
     * Reads R.string.an_value_sign_in_type_fh through the BaseViewModel's getString, so the value
     * is a string resource rather than a literal.
     */
    @Named("signInType")
    internal fun provideSignInType(app: BaseViewModel): String
    {
        return app.getString(R.string.an_value_sign_in_type_fh)
    }

    /**
     * Returns the same view reference held since construction.
     */
    fun provideView(): SyncDialogView
    {
        return view
    }
}
