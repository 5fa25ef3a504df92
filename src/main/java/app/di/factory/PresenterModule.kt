/*
 * Builds Dagger bindings for issue-list presenters and for the magazine checkout screen, together
 * with the use-case objects behind them. A module instance is created with one of two views, and
 * that view is kept in a lateinit field that the view providers and the campaign list presenter
 * read directly. Three list variants bind that same view under the qualifiers "IssueList",
 * "CategoryIssueList" and "PublicationIssueList". Each qualifier is paired with its own
 * IssueListQuery implementation and presenter class. On the checkout side, providers chain
 * together: the country currency, subscription status and checkout bindings feed
 * IssueDetailsInteractor, and that interactor feeds IssueDetailPresenter along with the purchase
 * providers.
 */
package app.di.factory

import app.account.interactor.CountryCurrencyResolver
import app.account.interactor.CountryCurrencyResolverImpl
import app.account.interactor.EntitlementCheckoutManager
import app.account.interactor.IssueCheckout
import app.account.interactor.IssueDetailsInteractor
import app.account.interactor.IssueListQuery
import app.account.interactor.IssueDetailInteractor
import app.account.interactor.IssueStatusResolver
import app.account.interactor.CydenexInteractor2
import app.account.interactor.CydenexIssueListUseCase
import app.account.interactor.CydenexIssuesUseCase
import app.account.interactor.PublicationIssuesInteractor
import app.account.interactor.PurchaseOrderService
import app.account.interactor.PurchaseRestoreRepository
import app.account.interactor.SubscriptionStatusInteractor
import app.account.interactor.ZenithPurchaseRepository
import app.account.interactor.CalnovoSdkFacade
import app.analytics3.AnalyticsTracker
import app.api.service.CatalogService
import app.api.service.CheckoutService
import app.api.service.CountryRestrictionService
import app.api.service.IssueTocService
import app.api.service.PaymentService
import app.api.service.SubscriptionService
import app.api.service.AccountService
import app.billing.pricing.PriceRepository
import app.category.issues.CategoryIssuesLoader
import app.config.settings.AppConfiguration
import app.data.library.CountryRepository
import app.data.library.LibraryIssueRepository
import app.data.library.UserRepository
import app.issue.detail.presenter.IssueListPresenter2
import app.issue.detail.presenter.ClassifiedIssueListPresenter
import app.issue.detail.presenter.CompactIssueListPresenter
import app.issue.detail.presenter.IssueDetailPresenter
import app.issues.view.IssueListView
import app.issues.view.MagazineCheckoutView
import app.issues.view.PurchaseFlowView
import app.navigation.Navigator
import app.preferences.UserPreferences
import app.purchase.PurchaseController
import dagger.Module
import dagger.Provides
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Named

/**
 * There is no primary constructor, so only the two secondary constructors below can create this
 * module. The caller must choose which kind of view it holds.
 */
@Module
class PresenterModule {
    /**
     * Assigned only by the IssueListView constructor. It is read by the three list contract
     * providers and by provideCampaignIssueListPresenter. In a module built with a
     * MagazineCheckoutView, any of those reads throws UninitializedPropertyAccessException.
     */
    lateinit var issueListContract: IssueListView
    /**
     * Assigned only by the MagazineCheckoutView constructor. In a module built with an
     * IssueListView, reading it throws UninitializedPropertyAccessException, so the magazine
     * profile presenter can only be resolved from a module built this way.
     */
    lateinit var magazineProfileHybridView: MagazineCheckoutView

    /**
     * Use this constructor for the issue-list screens. It leaves magazineProfileHybridView unset.
     */
    constructor(issueListContract: IssueListView) {
        // All three qualified list contract providers return this single reference, so the
        // "IssueList", "CategoryIssueList" and "PublicationIssueList" views are one object.
        this.issueListContract = issueListContract
    }

    /**
     * Use this constructor for the magazine profile screen. It leaves issueListContract unset.
     */
    constructor(magazineProfileHybridView: MagazineCheckoutView) {
        // This is the only place the field is assigned, and provideMagazineProfileHybridView is
        // the only reader.
        this.magazineProfileHybridView = magazineProfileHybridView
    }

    /**
     * Binds the stored view under "IssueList" so that provideIssueListPresenter can request it by
     * qualifier.
     */
    @Provides
    @Named("IssueList")
    internal fun provideIssueListContract(): IssueListView = issueListContract

    /**
     * This unqualified binding reaches provideMagazineProfilePresenter through its view parameter.
     */
    @Provides
    internal fun provideMagazineProfileHybridView(): MagazineCheckoutView =
        magazineProfileHybridView

    // Issue List
    @Provides
    internal fun provideCampaignIssueListPresenter(
        @Named("IssueList") baseIssueListInteractor: IssueListQuery<*>,
        navigator: Navigator,
    ): IssueListPresenter2 = IssueListPresenter2(
        issueListContract,
        baseIssueListInteractor,
        AndroidSchedulers.mainThread(),
        Schedulers.io(),
        navigator,
    )

    /**
     * Arguments are passed in the same positional order as the campaign provider above. Here the
     * view arrives through the "IssueList" binding instead of the field, but both resolve to the
     * same object because provideIssueListContract returns that field.
     */
    @Provides
    internal fun provideIssueListPresenter(
        @Named("IssueList") issueListContract: IssueListView,
        @Named("IssueList") baseIssueListInteractor: IssueListQuery<*>,
        navigator: Navigator,
    ): CompactIssueListPresenter = CompactIssueListPresenter(
        issueListContract,
        baseIssueListInteractor,
        AndroidSchedulers.mainThread(),
        Schedulers.io(),
        navigator,
    )

    /**
     * All three IssueListQuery providers share the raw IssueListQuery<*> type. Only their
     * qualifiers keep them apart, so removing one would give Dagger duplicate bindings for the
     * same key.
     */
    @Provides
    @Named("IssueList")
    internal fun provideIssueListInteractor(
        newsstandsApiRepository: CatalogService,
        newsstandsDatabaseRepository: LibraryIssueRepository,
    ): IssueListQuery<*> {
        // Arguments are positional: the catalog service comes first and the local issue repository
        // second.
        return CydenexIssueListUseCase(
            newsstandsApiRepository, newsstandsDatabaseRepository
        )
    }

    /**
     * Three providers below consume this resolver: the magazine profile interactor, the purchase
     * restore repository and the purchase order service.
     */
    @Provides
    internal fun provideCountryCurrencyInteractor(
        newsstandsApiRepository: CatalogService,
        userManagerRepository: UserPreferences,
        projectConfigurationRepository: CountryRepository,
    ): CountryCurrencyResolver = CountryCurrencyResolverImpl(
        newsstandsApiRepository,
        userManagerRepository,
        projectConfigurationRepository,
    )

    /**
     * Binds SubscriptionStatusInteractor to IssueStatusResolver, built from configuration, user
     * preferences, the checkout service, the subscription service and the price repository. In
     * this module, only provideMagazineProfileInteractor consumes it.
     */
    @Provides
    internal fun provideIssueValidationStateInteractor(
        configurationRepository: AppConfiguration,
        userManagerRepository: UserPreferences,
        entitlementApiRepository: CheckoutService,
        fulfillmentApiRepository: SubscriptionService,
        googleIapRepository: PriceRepository,
    ): SubscriptionStatusInteractor = IssueStatusResolver(
        configurationRepository = configurationRepository,
        userManagerRepository = userManagerRepository,
        entitlementApiRepository = entitlementApiRepository,
        fulfillmentApiRepository = fulfillmentApiRepository,
        googleIapRepository = googleIapRepository
    )

    // Magazine Profile
    @Provides
    internal fun provideMagazineProfilePresenter(
        view: MagazineCheckoutView,
        magazineProfileInteractor: IssueDetailInteractor,
        googleInAppPurchaseInteractor: ZenithPurchaseRepository,
        googleIapRepository: PriceRepository,
        purchaseConfirmationInteractor: PurchaseOrderService,
        userManagerRepository: UserPreferences,
        configurationRepository: AppConfiguration,
        purchaseManager: PurchaseController,
        navigator: Navigator,
        calnovoAnalyticsRepository: AnalyticsTracker,
        calnovoSdkInteractor: CalnovoSdkFacade,
    ): PurchaseFlowView = IssueDetailPresenter(
        view = view,
        magazineProfileInteractor = magazineProfileInteractor,
        googleInAppPurchaseInteractor = googleInAppPurchaseInteractor,
        googleIapRepository = googleIapRepository,
        purchaseConfirmationInteractor = purchaseConfirmationInteractor,
        purchaseManager = purchaseManager,
        userManagerRepository = userManagerRepository,
        configurationRepository = configurationRepository,
        observeScheduler = AndroidSchedulers.mainThread(),
        subscribeScheduler = Schedulers.io(),
        navigator = navigator,
        calnovoAnalyticsRepository = calnovoAnalyticsRepository,
        calnovoSdkInteractor = calnovoSdkInteractor,
    )

    /**
     * Three of its inputs come from this module: CountryCurrencyResolver,
     * SubscriptionStatusInteractor and IssueCheckout. Changing those providers changes what this
     * interactor receives. Its result is the IssueDetailInteractor passed to the magazine profile
     * presenter.
     */
    @Provides
    internal fun provideMagazineProfileInteractor(
        authenticationDatabaseRepository: UserRepository,
        userManagerRepository: UserPreferences,
        configurationRepository: AppConfiguration,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        calnovoSdkInteractor: CalnovoSdkFacade,
        newsstandsApiRepository: CatalogService,
        countryCurrencyInteractor: CountryCurrencyResolver,
        issueValidationStateInteractor: SubscriptionStatusInteractor,
        checkoutInteractor: IssueCheckout,
        apiSearchMiddlewareRepository: IssueTocService,
    ): IssueDetailInteractor = IssueDetailsInteractor(
        authenticationDatabaseRepository = authenticationDatabaseRepository,
        userManagerRepository = userManagerRepository,
        configurationRepository = configurationRepository,
        newsstandsDatabaseRepository = newsstandsDatabaseRepository,
        calnovoSdkInteractor = calnovoSdkInteractor,
        newsstandsApiRepository = newsstandsApiRepository,
        countryCurrencyInteractor = countryCurrencyInteractor,
        checkoutInteractor = checkoutInteractor,
        issueValidationStateInteractor = issueValidationStateInteractor,
        apiSearchMiddlewareRepository = apiSearchMiddlewareRepository,
    )

    /**
     * The Int arrives through the "applicationId" qualifier, so a binding with that name must
     * exist in the component. The magazine profile presenter receives both this controller and a
     * separate PurchaseOrderService parameter.
     */
    @Provides
    internal fun providePurchaseManager(
        purchaseConfirmationInteractor: PurchaseOrderService,
        @Named("applicationId") applicationId: Int,
    ): PurchaseController = PurchaseController(purchaseConfirmationInteractor, applicationId)

    /**
     * Binds ZenithPurchaseRepository to PurchaseRestoreRepository. The arguments are positional,
     * so their order must match that class's constructor.
     */
    @Provides
    internal fun provideGoogleInAppPurchaseInteractor(
        countryCurrencyInteractor: CountryCurrencyResolver,
        authenticationApiRepository: AccountService,
        googleIapRepository: PriceRepository,
        userManagerRepository: UserPreferences,
        commerceApiRepository: PaymentService,
    ): ZenithPurchaseRepository = PurchaseRestoreRepository(
        countryCurrencyInteractor, authenticationApiRepository, googleIapRepository,
        userManagerRepository, commerceApiRepository
    )

    /**
     * The value bound as "projectId" is passed on as platformId. Changing either qualifier or name
     * affects which Int the service receives.
     */
    @Provides
    internal fun provideInteractorPurchaseConfirmationInteractor(
        commerceApiRepository: PaymentService,
        authenticationDatabaseRepository: UserRepository,
        newsstandsApiRepository: CatalogService,
        newsstandsDatabaseRepository: LibraryIssueRepository,
        entitlementApiRepository: CheckoutService,
        userManagerRepository: UserPreferences,
        configurationRepository: AppConfiguration,
        projectConfigurationRepository: CountryRepository,
        catalogApiRepository: CountryRestrictionService,
        countryCurrencyInteractor: CountryCurrencyResolver,
        @Named("projectId") projectId: Int,
    ): PurchaseOrderService = CydenexInteractor2(
        commerceApiRepository = commerceApiRepository,
        authenticationDatabaseRepository = authenticationDatabaseRepository,
        newsstandsApiRepository = newsstandsApiRepository,
        newsstandsDatabaseRepository = newsstandsDatabaseRepository,
        entitlementApiRepository = entitlementApiRepository,
        userManagerRepository = userManagerRepository,
        configurationRepository = configurationRepository,
        projectConfigurationRepository = projectConfigurationRepository,
        catalogApiRepository = catalogApiRepository,
        countryCurrencyInteractor = countryCurrencyInteractor,
        platformId = projectId,
    )

    /**
     * The IssueCheckout built here is consumed by provideMagazineProfileInteractor. It combines
     * the checkout service, user preferences and the SDK facade.
     */
    @Provides
    internal fun providesCheckoutInteractor(
        entitlementApiRepository: CheckoutService,
        userManagerRepository: UserPreferences,
        calnovoSdkInteractor: CalnovoSdkFacade,
    ): IssueCheckout = EntitlementCheckoutManager(
        entitlementApiRepository = entitlementApiRepository,
        userManagerRepository = userManagerRepository,
        calnovoSdkInteractor = calnovoSdkInteractor,
    )

    // Category Issue List
    @Provides
    @Named("CategoryIssueList")
    internal fun provideCategoryIssueListContract(): IssueListView = issueListContract

    /**
     * This is the category variant. It uses the same view object under its own key, and
     * CydenexIssuesUseCase in place of CydenexIssueListUseCase.
     */
    @Provides
    @Named("CategoryIssueList")
    internal fun provideCategoryIssueListInteractor(
        newsstandsApiRepository: CatalogService,
        newsstandsDatabaseRepository: LibraryIssueRepository,
    ): IssueListQuery<*> {
        // As with the other list queries, the catalog service is passed first and the local issue
        // repository second.
        return CydenexIssuesUseCase(
            newsstandsApiRepository, newsstandsDatabaseRepository
        )
    }

    /**
     * The return type is the concrete CategoryIssuesLoader, so injection sites must request that
     * class. Both of its inputs carry the "CategoryIssueList" qualifier.
     */
    @Provides
    internal fun provideCategoryIssueListPresenter(
        @Named("CategoryIssueList") issueListContract: IssueListView,
        @Named("CategoryIssueList") baseIssueListInteractor: IssueListQuery<*>,
        navigator: Navigator,
    ): CategoryIssuesLoader = CategoryIssuesLoader(
        issueListContract,
        baseIssueListInteractor,
        AndroidSchedulers.mainThread(),
        Schedulers.io(),
        navigator,
    )

    // Publication Issue List
    @Provides
    @Named("PublicationIssueList")
    internal fun providePublicationIssueListContract(): IssueListView = issueListContract

    /**
     * This is the publication variant. It is paired with the "PublicationIssueList" view binding
     * read by the presenter below.
     */
    @Provides
    @Named("PublicationIssueList")
    internal fun providePublicationIssueListInteractor(
        newsstandsApiRepository: CatalogService,
        newsstandsDatabaseRepository: LibraryIssueRepository,
    ): IssueListQuery<*> {
        // The arguments are positional, in the same order as the other two IssueListQuery
        // providers.
        return PublicationIssuesInteractor(
            newsstandsApiRepository, newsstandsDatabaseRepository
        )
    }

    /**
     * There is no declared return type, so the bound type is inferred as
     * ClassifiedIssueListPresenter. Constructing a different class here would change the binding
     * key, and sites requesting ClassifiedIssueListPresenter would no longer resolve.
     */
    @Provides
    internal fun providePublicationIssueListPresenter(
        @Named("PublicationIssueList") issueListContract: IssueListView,
        @Named("PublicationIssueList") baseIssueListInteractor: IssueListQuery<*>,
        navigator: Navigator,
    ) = ClassifiedIssueListPresenter(
        issueListContract,
        baseIssueListInteractor,
        AndroidSchedulers.mainThread(),
        Schedulers.io(),
        navigator,
    )
}
