/*
 * Wires the account/profile screen around an AccountView fixed at construction. A sign-in
 * decorator, a Facebook session manager and the "signInTypeSocial" string build the social login
 * interactor. That interactor then joins recent-search history (built from the view's context),
 * the user repository, preferences, analytics, the session manager, configuration, the SDK facade
 * and library data inside SessionInteractor. Finally, UserProfilePresenter takes the view, that
 * interactor, the main-thread and io schedulers, and the navigator. The dependency order is
 * therefore decorator and Facebook manager, then social interactor, then session interactor, then
 * presenter.
 */
package app.di.factory

import com.audiencemedia.app483.R
import com.calnovo.baseapplication.common.data.search.RecentSearchManager
import c.h.b.a.a.social.FacebookSessionManager
import app.account.interactor.SessionInteractor
import app.account.interactor.SocialSessionInteractor
import app.account.interactor.UserSessionManager
import app.account.interactor.UserSessionRepository
import app.account.interactor.CalnovoSdkFacade
import app.library.issues.DefaultSignInDecorator
import app.library.issues.SignInDecorator
import app.analytics3.AnalyticsTracker
import app.api.service.AccountService
import app.config.settings.AppConfiguration
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.session.SessionManager
import app.search.history.RecentSearchHistory
import app.login.state.LoginStateManager
import app.preferences.UserPreferences
import app.context.BaseViewModel
import app.navigation.Navigator
import app.account.presenter.UserProfilePresenter
import app.cydenex.contract.AccountPresenterContract
import app.cydenex.contract.AccountView
import javax.inject.Named
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The view is the module's only state. provideView and provideRecentSearchRepository both read it.
 */
internal class UserProfileModule(private val userProfileContractView: AccountView) {

    internal fun provideCommonSignInInteractor(authenticationDatabaseRepository: UserRepository,
                                               usermanagerRepository: UserPreferences,
                                               cydenexDatabaseRepository: LibraryIssueRepository,
                                               calnovoSdkInteractor: CalnovoSdkFacade,
                                               calnovoAnalyticsRepository: AnalyticsTracker,
                                               localyticsRepository: SessionManager): SignInDecorator
    {
        return DefaultSignInDecorator(
            authenticationDatabaseRepository,
            usermanagerRepository,
            cydenexDatabaseRepository,
            calnovoSdkInteractor,
            calnovoAnalyticsRepository,
            localyticsRepository
        )
    }

    /**
     * Each call creates a new RecentSearchManager over the context that getViewContext returns, so
     * the history is tied to the stored view's context.
     */
    internal fun provideRecentSearchRepository(): RecentSearchHistory
    {
        return RecentSearchManager(userProfileContractView.getViewContext())
    }

    /**
     * The separate "signInTypeSocial" qualifier keeps this social string apart from any
     * "signInType" string. Its value is read from R.string.an_value_sign_in_type_social.
     */
    @Named("signInTypeSocial")
    internal fun provideSignInTypeSocial(app: BaseViewModel): String
    {
        return app.getString(R.string.an_value_sign_in_type_social)
    }

    /**
     * Each call creates a new FacebookSessionManager, exposed only through the LoginStateManager
     * type.
     */
    internal fun provideSocialFacebookRepository(): LoginStateManager
    {
        return FacebookSessionManager()
    }

    /**
     * Here the decorator supplies the shared sign-in steps, and the Facebook manager supplies the
     * social session state.
     */
    internal fun provideSocialLoginInteractor(authenticationApiRepository: AccountService,
                                              socialFacebookRepository: LoginStateManager,
                                              commonSignInInteractor: SignInDecorator,
                                              @Named("signInTypeSocial") signInType: String): UserSessionManager
    {
        return SocialSessionInteractor(
            authenticationApiRepository,
            socialFacebookRepository,
            commonSignInInteractor,
            signInType)
    }

    /**
     * The arguments are not passed in parameter order: recentSearchRepository goes before
     * socialLoginInteractor. This follows SessionInteractor's positional order, so reordering
     * either list silently changes which value lands where only if the types allow it.
     */
    internal fun provideUserProfileInteractor(authenticationDatabaseRepository: UserRepository,
                                              userManagerRepository: UserPreferences,
                                              calnovoAnalyticsRepository: AnalyticsTracker,
                                              localyticsRepository: SessionManager,
                                              socialLoginInteractor: UserSessionManager,
                                              recentSearchRepository: RecentSearchHistory,
                                              configurationRepository: AppConfiguration,
                                              calnovoSdkInteractor: CalnovoSdkFacade,
                                              newsstandsDatabaseRepository: LibraryIssueRepository): UserSessionRepository
    {
        return SessionInteractor(
            authenticationDatabaseRepository,
            userManagerRepository,
            calnovoAnalyticsRepository,
            localyticsRepository,
            recentSearchRepository,
            socialLoginInteractor,
            configurationRepository,
            calnovoSdkInteractor,
            newsstandsDatabaseRepository)
    }

    /**
     * Returns the same view reference held since construction.
     */
    internal fun provideView(): AccountView
    {
        return userProfileContractView
    }

    /**
     * The arguments go in the order view, interactor, main-thread scheduler, io scheduler,
     * navigator. Each call creates a new presenter.
     */
    internal fun provideCalnovoUserProfilePresenter(view: AccountView,
                                                  userProfileInteractor: UserSessionRepository,
                                                  navigator: Navigator): AccountPresenterContract
    {
        val uiThread = AndroidSchedulers.mainThread()
        val threadExecutor = Schedulers.io()
        return UserProfilePresenter(view, userProfileInteractor, uiThread, threadExecutor, navigator)
    }
}
