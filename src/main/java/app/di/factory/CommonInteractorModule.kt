/*
 * Builds two interactors that share the SDK facade and user preferences. The checkout one is
 * backed by the entitlement service. The library-download one also consults connectivity. Both are
 * unscoped, so each consumer gets its own instance.
 */
package app.di.factory

import app.account.interactor.EntitlementCheckoutManager
import app.account.interactor.IssueActions
import app.account.interactor.IssueCheckout
import app.account.interactor.LibraryDownloadInteractor
import app.account.interactor.CalnovoSdkFacade
import app.api.service.CheckoutService
import app.preferences.UserPreferences
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import dagger.Module
import dagger.Provides

/**
 * Provides the checkout and AYCR common interactors.
 */
@Module
class CommonInteractorModule {

    /**
     * The CheckoutService argument is the singleton EntitlementRepository bound in
     * RepositoryModule.
     */
    @Provides
    internal fun providesCheckoutInteractor(entitlementApiRepository: CheckoutService,
                                            userManagerRepository: UserPreferences,
                                            calnovoSdkInteractor: CalnovoSdkFacade): IssueCheckout =
            EntitlementCheckoutManager(entitlementApiRepository, userManagerRepository,
                    calnovoSdkInteractor)

    /**
     * Connectivity comes from the SDK's ConnectivityRepository, which must be bound elsewhere in
     * the graph.
     */
    @Provides
    internal fun provideAYCRCommonInteractor(userManagerRepository: UserPreferences,
                                             connectivityRepository: ConnectivityRepository,
                                             calnovoSdkInteractor: CalnovoSdkFacade): IssueActions =
            LibraryDownloadInteractor(userManagerRepository, connectivityRepository, calnovoSdkInteractor)
}
