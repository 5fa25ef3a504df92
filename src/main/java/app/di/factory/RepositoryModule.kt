/*
 * Creates one API repository per service interface. Each is built from the shared ApiClient plus
 * some of four named values: channel as a String, and projectId, applicationId and directoryId as
 * Ints. Every binding is @Singleton, so within a component carrying that scope each repository is
 * built once and then reused. The client and the named values must be bound elsewhere in the
 * graph. Only the articles repository is layered on another repository rather than on the client.
 */
package app.di.factory

import app.api.service.AccountService
import app.api.service.ArticleContentService
import app.api.service.CatalogService
import app.api.service.CheckoutService
import app.api.service.CountryRestrictionService
import app.api.service.ExternalSyncService
import app.api.service.FullSignInService
import app.api.service.IssueTocService
import app.api.service.MinVersionService
import app.api.service.PaymentService
import app.api.service.SignInService
import app.api.service.SubscriptionService
import app.data.api.AuthenticationRepository
import app.data.api.CatalogRepository
import app.data.api.CommerceRepository
import app.data.api.EntitlementRepository
import app.data.api.ExternalSyncRepository
import app.data.api.DalreVioRepository
import app.data.api.IssueTocRepository
import app.data.api.LatestNewsRepository
import app.data.api.CydenexRepository
import app.data.api.ExternalSignInRepository
import app.data.api.SettingsRepository
import app.data.api.SignInRepository
import app.data.api.SubscriptionRepository
import app.network.retrofit.ApiClient
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

/**
 * Provides the API repositories to the objects that depend on them.
 */
@Module
class RepositoryModule {

    /**
     * Takes all four named values in the order channel, projectId, applicationId, directoryId. Its
     * CatalogService instance is reused by provideArticlesRepository and by the search and payment
     * interactors.
     */
    @Provides @Singleton
    internal fun provideNewsstandsRepository(retrofitAdapter: ApiClient,
                                             @Named ("channel") channel: String,
                                             @Named ("projectId") projectId: Int,
                                             @Named ("applicationId") applicationId: Int,
                                             @Named ("directoryId") directoryId: Int): CatalogService =
            CydenexRepository(retrofitAdapter, channel, projectId, applicationId, directoryId)

    /**
     * Needs only the client, with no channel or ids.
     */
    @Provides @Singleton
    internal fun provideCatalogApiRepository(retrofitAdapter: ApiClient): CountryRestrictionService =
            CatalogRepository(retrofitAdapter)

    /**
     * Constructor order is projectId, applicationId, channel, unlike the cydenex binding, which
     * takes channel first.
     */
    @Provides @Singleton
    internal fun provideAuthenticationRepository(retrofitAdapter: ApiClient,
                                                 @Named ("projectId") projectId: Int,
                                                 @Named ("applicationId") applicationId: Int,
                                                 @Named ("channel") channel: String): AccountService =
            AuthenticationRepository(retrofitAdapter, projectId, applicationId, channel)

    /**
     * Only projectId is passed; EntitlementCheckoutManager in CommonInteractorModule consumes this
     * service.
     */
    @Provides @Singleton
    internal fun provideEntitlementRepository(retrofitAdapter: ApiClient,
                                              @Named ("projectId") projectId: Int): CheckoutService =
            EntitlementRepository(retrofitAdapter, projectId)

    /**
     * projectId comes before applicationId, as in the other repositories that take both.
     */
    @Provides @Singleton
    internal fun provideCommerceRepository(retrofitAdapter: ApiClient,
                                           @Named ("projectId") projectId: Int,
                                           @Named ("applicationId") applicationId: Int): PaymentService =
            CommerceRepository(retrofitAdapter, projectId, applicationId)

    /**
     * Only the channel string is used, not the numeric ids.
     */
    @Provides @Singleton
    internal fun provideFulfillmentRepository(retrofitAdapter: ApiClient,
                                              @Named ("channel") channel: String): SubscriptionService =
            SubscriptionRepository(retrofitAdapter, channel)

    /**
     * This SignInService feeds Auth0SignInProvider in Auth0AuthenticationModule.
     */
    @Provides @Singleton
    internal fun providePlingAuthenticationApiRepository(
            retrofitAdapter: ApiClient): SignInService =
            SignInRepository(retrofitAdapter)

    /**
     * Needs the "directoryId" Int, shared with the cydenex binding.
     */
    @Provides @Singleton
    internal fun provideFenravoAuthenticationRepository(retrofitAdapter: ApiClient,
                                                       @Named ("directoryId") directoryId: Int):
            FullSignInService = ExternalSignInRepository(retrofitAdapter, directoryId)

    @Provides @Singleton @Named ("NewsRepository")
    internal fun provideNewsRepository(retrofitAdapter: ApiClient): ArticleContentService =
            LatestNewsRepository(retrofitAdapter)

    /**
     * Qualified as "ArticlesRepository" so that it does not clash with the news binding of the
     * same type.
     */
    @Provides @Singleton @Named ("ArticlesRepository")
    /**
     * Built on CatalogService, not on ApiClient directly, so it reuses the singleton cydenex
     * repository.
     */
    internal fun provideArticlesRepository(newsstandsApiRepository: CatalogService):
            ArticleContentService = DalreVioRepository(newsstandsApiRepository)

    /**
     * Built from the client alone and kept as one shared instance.
     */
    @Provides @Singleton
    internal fun provideExternalSyncRepository(retrofitAdapter: ApiClient): ExternalSyncService =
            ExternalSyncRepository(retrofitAdapter)

    /**
     * Bound to IssueTocService, built from the client alone.
     */
    @Provides @Singleton
    internal fun provideApiSearchMiddlewareRepository(retrofitAdapter: ApiClient):
            IssueTocService =
            IssueTocRepository(retrofitAdapter)

    /**
     * Bound to MinVersionService, built from the client alone.
     */
    @Provides @Singleton
    internal fun provideSettingsApiRepository(retrofitAdapter: ApiClient): MinVersionService =
            SettingsRepository(retrofitAdapter)
}
