/*
 * Builds and holds the SDK's object graph. The Builder collects an ApplicationModule and an
 * optional DatabaseModule, and the private constructor runs initialize. That method wires one
 * Provider field per bound type, handing each module factory the module and the provider fields it
 * depends on. Every field is wrapped with DoubleCheck.provider, so nothing is constructed during
 * wiring, and each type is created on its first get() and then reused for the life of this
 * component. The accessors and inject read these same cached providers, so an injected SdkManager
 * and any accessor caller see one shared set of instances, while separate components keep separate
 * sets.
 */
package com.calnovo.sdk.presentation.dagger.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.calnovo.sdk.SdkManager;
import com.calnovo.sdk.SdkManager_MembersInjector;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.data.webservice.OauthApi;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.data.webservice.TokenRepository;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.interactor.FeaturedArticleInteractor;
import com.calnovo.sdk.domain.interactor.FilesInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.interactor.PreviewArticleInteractor;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FeaturedArticleRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.domain.repository.PreviewArticleRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_FeaturedArticleRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_GetDatabaseHelperFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_GetFileSystemManagerFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_GetPdfPrivateKeyFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_GetSdkContentProviderFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_IssueRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_PreviewArticleRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideBookmarkInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideConnnectivityRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloaderEngineFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideFeaturedArticleInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideFilesInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideOauthApiFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvidePreferencesFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvidePreviewArticleInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideSessionManagerFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideTokenUpdaterFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoApplicationContextFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoContentFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoMigrationFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoReaderFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProviderConfigurationRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvidesCalnovoApiConfigurationFactory;
import com.calnovo.sdk.presentation.dagger.module.DatabaseModule;
import com.calnovo.sdk.presentation.dagger.module.DatabaseModule_ProvideEngineDatabaseRepositoryFactory;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * Implements ApplicationComponent by delegating each accessor to one cached provider field.
 * Instances can only be made through builder(), because the constructor is private.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Root of the graph, built from the module alone. The preferences, file system, database
     * helper, connectivity, notification and downloader engine factories are all wired to this one
     * field, so all six receive the same Application.
     */
    private Provider<Application> provideCalnovoApplicationContextProvider;

    private Provider<SharedPreferences> providePreferencesProvider;

    /**
     * Wired into eight factories below, and also read by inject and userRepository(). Because it
     * is wrapped in DoubleCheck, every one of those holders receives the single cached
     * UserRepository rather than a copy per consumer.
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<FileSystemRepository> getFileSystemManagerProvider;

    /**
     * Wired from the user repository and consumed only by the token manager factory. No accessor
     * returns it, so it is reached only as a dependency.
     */
    private Provider<TokenRepository> provideSessionManagerProvider;

    /**
     * Feeds both the Retrofit adapter factory and the auth factory, so the two share the same
     * TokenManager instance.
     */
    private Provider<TokenManager> provideTokenUpdaterProvider;

    /**
     * Wired into the bookmark, issue, featured article, preview article and OAuth factories, so
     * all five network-facing bindings sit on the same adapter and, through it, the same
     * TokenManager.
     */
    private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;

    private Provider<BookmarkNetworkRepository> bookmarkRepositoryProvider;

    /**
     * Its only consumer is the database repository factory. It is built from the Application.
     */
    private Provider<DatabaseHelper> getDatabaseHelperProvider;

    /**
     * The only binding supplied by DatabaseModule rather than ApplicationModule. The content
     * provider, migration, bookmark interactor, downloader engine and downloader interactor
     * factories, plus inject, all share this one instance.
     */
    private Provider<DatabaseRepository> provideEngineDatabaseRepositoryProvider;

    /**
     * A String binding produced by the module with no provider dependencies. It is cached like the
     * rest, so pdfTronKey() hands back the same String object on every call.
     */
    private Provider<String> getPdfPrivateKeyProvider;

    /**
     * Wired to the database repository and the file system repository. The download service
     * interactor, content and reader factories share it, and sdkContentProvider() exposes it.
     */
    private Provider<SdkContentProvider> getSdkContentProvider;

    private Provider<ConnectivityRepository> provideConnnectivityRepositoryProvider;

    private Provider<NotificationRepository> provideNotificationRepositoryProvider;

    /**
     * Built from the module alone. Both the download issue request factory and the download
     * service interactor are wired to this instance.
     */
    private Provider<ConfigurationRepository> providerConfigurationRepositoryProvider;

    private Provider<CalnovoApiConfiguration> providesCalnovoApiConfigurationProvider;

    private Provider<IssueRepository> issueRepositoryProvider;

    private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;

    private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;

    /**
     * Consumed by four factories: issue reader, content, auth and engine. A download service state
     * change seen by one of them is therefore seen through the same object by the others.
     */
    private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;

    private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

    private Provider<FeaturedArticleRepository> featuredArticleRepositoryProvider;

    private Provider<FeaturedArticleInteractor> provideFeaturedArticleInteractorProvider;

    private Provider<PreviewArticleRepository> previewArticleRepositoryProvider;

    private Provider<PreviewArticleInteractor> providePreviewArticleInteractorProvider;

    private Provider<CalnovoProMigration> provideCalnovoMigrationProvider;

    private Provider<BookmarkInteractor> provideBookmarkInteractorProvider;

    /**
     * Shared by the content, reader and auth factories and by inject, so all of them run on one
     * ReaderCoroutineDispatchers instance.
     */
    private Provider<ReaderCoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<CalnovoProContent> provideCalnovoContentProvider;

    private Provider<CalnovoAnalyticsRepository> provideCalnovoAnalyticsRepositoryProvider;

    /**
     * The widest binding, wired to nine providers. Creating it for the first time pulls in most of
     * the graph.
     */
    private Provider<CalnovoProReader> provideCalnovoReaderProvider;

    private Provider<OauthApi> provideOauthApiProvider;

    private Provider<CalnovoProAuth> provideCalnovoAuthProvider;

    /**
     * Depends only on the download service interactor. The preferences binding is wired to it,
     * which is why it is assigned before that block.
     */
    private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

    private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;

    private Provider<DownloaderEngine> provideDownloaderEngineProvider;

    private Provider<DownloaderInteractor> provideDownloaderInteractorProvider;

    private Provider<DownloaderListenerInteractor> provideDownloaderListenerInteractorProvider;

    private Provider<FilesInteractor> provideFilesInteractorProvider;

    /**
     * Private, so instances come only from Builder.build(). By the time initialize reads the
     * builder, build() has already checked that an ApplicationModule is set and has filled in a
     * DatabaseModule.
     */
    private DaggerApplicationComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Each call returns a fresh Builder. Nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns fields in dependency order: each factory receives provider fields that were assigned
     * above it. Java passes a field's current value, and a field read before its assignment is
     * still null, so moving a block above one it depends on would hand that factory a null
     * provider. No SDK object is built here; DoubleCheck only wraps each factory for later,
     * one-time creation.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        this.provideCalnovoApplicationContextProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideCalnovoApplicationContextFactory.create(
                                builder.applicationModule));

        // SharedPreferences comes from the Application provider, so it must follow the application
        // block.
        this.providePreferencesProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidePreferencesFactory.create(
                                builder.applicationModule, provideCalnovoApplicationContextProvider));

        // The user repository is wired to SharedPreferences. This makes it the first link of the
        // token chain that follows.
        this.provideUserRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideUserRepositoryFactory.create(
                                builder.applicationModule, providePreferencesProvider));

        this.getFileSystemManagerProvider =
                DoubleCheck.provider(
                        ApplicationModule_GetFileSystemManagerFactory.create(
                                builder.applicationModule, provideCalnovoApplicationContextProvider));

        // Token chain: user repository, then session repository, then token manager, then Retrofit
        // adapter. Each step takes the provider assigned just before it, so these four blocks must
        // keep this relative order.
        this.provideSessionManagerProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideSessionManagerFactory.create(
                                builder.applicationModule, provideUserRepositoryProvider));

        this.provideTokenUpdaterProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideTokenUpdaterFactory.create(
                                builder.applicationModule, provideSessionManagerProvider));

        this.provideRetrofitAdapterProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideRetrofitAdapterFactory.create(
                                builder.applicationModule, provideTokenUpdaterProvider));

        // Takes both the adapter and the user repository. It therefore sits after both and shares
        // their single instances with every other consumer.
        this.bookmarkRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_BookmarkRepositoryFactory.create(
                                builder.applicationModule,
                                provideRetrofitAdapterProvider,
                                provideUserRepositoryProvider));

        this.getDatabaseHelperProvider =
                DoubleCheck.provider(
                        ApplicationModule_GetDatabaseHelperFactory.create(
                                builder.applicationModule, provideCalnovoApplicationContextProvider));

        // Reads builder.databaseModule. build() guarantees it is non-null by creating a default
        // when the caller did not set one.
        this.provideEngineDatabaseRepositoryProvider =
                DoubleCheck.provider(
                        DatabaseModule_ProvideEngineDatabaseRepositoryFactory.create(
                                builder.databaseModule, getDatabaseHelperProvider));

        // Built from the module with no other provider, so its position in this sequence is free.
        this.getPdfPrivateKeyProvider =
                DoubleCheck.provider(
                        ApplicationModule_GetPdfPrivateKeyFactory.create(builder.applicationModule));

        // Combines the database repository and file system repository. Both must already be
        // assigned, which is why the database helper and repository blocks come first.
        this.getSdkContentProvider =
                DoubleCheck.provider(
                        ApplicationModule_GetSdkContentProviderFactory.create(
                                builder.applicationModule,
                                provideEngineDatabaseRepositoryProvider,
                                getFileSystemManagerProvider));

        this.provideConnnectivityRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideConnnectivityRepositoryFactory.create(
                                builder.applicationModule, provideCalnovoApplicationContextProvider));

        this.provideNotificationRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideNotificationRepositoryFactory.create(
                                builder.applicationModule, provideCalnovoApplicationContextProvider));

        // Built from the module alone. It is placed before the download request factory and
        // download service interactor, which both depend on it.
        this.providerConfigurationRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProviderConfigurationRepositoryFactory.create(
                                builder.applicationModule));

        this.providesCalnovoApiConfigurationProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidesCalnovoApiConfigurationFactory.create(
                                builder.applicationModule));

        // Depends only on the adapter. It is reused by the issue reader, featured article and
        // migration factories, so those three share one IssueRepository.
        this.issueRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_IssueRepositoryFactory.create(
                                builder.applicationModule, provideRetrofitAdapterProvider));

        this.provideDownloadIssueRequestFactoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDownloadIssueRequestFactoryFactory.create(
                                builder.applicationModule, providerConfigurationRepositoryProvider));

        this.provideDownloaderLauncherProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDownloaderLauncherFactory.create(
                                builder.applicationModule));

        // Takes four providers: connectivity, SDK content provider, downloader launcher and
        // configuration. All four are assigned above, which is why the connectivity, content
        // provider, launcher and configuration blocks precede it.
        this.provideDownloadServiceInteractorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDownloadServiceInteractorFactory.create(
                                builder.applicationModule,
                                provideConnnectivityRepositoryProvider,
                                getSdkContentProvider,
                                provideDownloaderLauncherProvider,
                                providerConfigurationRepositoryProvider));

        // Combines the issue repository, user repository, download request factory and download
        // service interactor. The return type is IssueDownloaderInteractor even though the field
        // is named for a reader.
        this.provideIssueReaderInteractorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideIssueReaderInteractorFactory.create(
                                builder.applicationModule,
                                issueRepositoryProvider,
                                provideUserRepositoryProvider,
                                provideDownloadIssueRequestFactoryProvider,
                                provideDownloadServiceInteractorProvider));

        this.featuredArticleRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_FeaturedArticleRepositoryFactory.create(
                                builder.applicationModule, provideRetrofitAdapterProvider));

        // Wired to the user repository, issue repository, featured article repository and file
        // system. The featured repository block directly above must stay ahead of it.
        this.provideFeaturedArticleInteractorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideFeaturedArticleInteractorFactory.create(
                                builder.applicationModule,
                                provideUserRepositoryProvider,
                                issueRepositoryProvider,
                                featuredArticleRepositoryProvider,
                                getFileSystemManagerProvider));

        this.previewArticleRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_PreviewArticleRepositoryFactory.create(
                                builder.applicationModule, provideRetrofitAdapterProvider));

        // Needs the preview repository assigned just above and the shared file system repository.
        this.providePreviewArticleInteractorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvidePreviewArticleInteractorFactory.create(
                                builder.applicationModule,
                                previewArticleRepositoryProvider,
                                getFileSystemManagerProvider));

        // Wired to the user, issue, database and file system repositories. The same migration
        // instance reaches the reader factory, calnovoMigration() and inject.
        this.provideCalnovoMigrationProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideCalnovoMigrationFactory.create(
                                builder.applicationModule,
                                provideUserRepositoryProvider,
                                issueRepositoryProvider,
                                provideEngineDatabaseRepositoryProvider,
                                getFileSystemManagerProvider));

        // Joins the local database repository with the bookmark network repository, plus the user
        // and file system repositories. The content and auth bindings later receive this one
        // instance.
        this.provideBookmarkInteractorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideBookmarkInteractorFactory.create(
                                builder.applicationModule,
                                provideUserRepositoryProvider,
                                provideEngineDatabaseRepositoryProvider,
                                bookmarkRepositoryProvider,
                                getFileSystemManagerProvider));

        this.provideCoroutineDispatchersProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideCoroutineDispatchersFactory.create(
                                builder.applicationModule));

        // Takes three interactors plus the content provider, file system and dispatchers. The
        // dispatchers block, assigned only just above, must stay before this one.
        this.provideCalnovoContentProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideCalnovoContentFactory.create(
                                builder.applicationModule,
                                provideDownloadServiceInteractorProvider,
                                provideIssueReaderInteractorProvider,
                                provideBookmarkInteractorProvider,
                                getSdkContentProvider,
                                getFileSystemManagerProvider,
                                provideCoroutineDispatchersProvider));

        this.provideCalnovoAnalyticsRepositoryProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory.create(
                                builder.applicationModule));

        // Example of the wiring depth: this provider is wired to the issue downloader interactor,
        // which is wired to the issue repository. That leads to the Retrofit adapter, then the
        // token manager, session repository, user repository, SharedPreferences and finally the
        // Application. A first calnovoReader() call can therefore require much of the graph to
        // exist.
        this.provideCalnovoReaderProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideCalnovoReaderFactory.create(
                                builder.applicationModule,
                                provideIssueReaderInteractorProvider,
                                provideFeaturedArticleInteractorProvider,
                                providePreviewArticleInteractorProvider,
                                getSdkContentProvider,
                                provideCalnovoMigrationProvider,
                                provideConnnectivityRepositoryProvider,
                                provideCalnovoContentProvider,
                                provideCalnovoAnalyticsRepositoryProvider,
                                provideCoroutineDispatchersProvider));

        // Built on the same adapter as the other network repositories, so OAuth calls go through
        // the same TokenManager wiring.
        this.provideOauthApiProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideOauthApiFactory.create(
                                builder.applicationModule, provideRetrofitAdapterProvider));

        // Wired to seven providers: token manager, OAuth API, user repository, download service
        // interactor, analytics, bookmark interactor and dispatchers. All of them must be assigned
        // above.
        this.provideCalnovoAuthProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideCalnovoAuthFactory.create(
                                builder.applicationModule,
                                provideTokenUpdaterProvider,
                                provideOauthApiProvider,
                                provideUserRepositoryProvider,
                                provideDownloadServiceInteractorProvider,
                                provideCalnovoAnalyticsRepositoryProvider,
                                provideBookmarkInteractorProvider,
                                provideCoroutineDispatchersProvider));

        // Takes only the download service interactor. It must be assigned before the preferences
        // block below, which is wired to it.
        this.provideCalnovoEngineProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideCalnovoEngineFactory.create(
                                builder.applicationModule, provideDownloadServiceInteractorProvider));

        // Depends on the engine provider assigned directly above, along with the user,
        // connectivity and analytics providers.
        this.provideCalnovoPreferencesProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideCalnovoPreferencesFactory.create(
                                builder.applicationModule,
                                provideUserRepositoryProvider,
                                provideConnnectivityRepositoryProvider,
                                provideCalnovoEngineProvider,
                                provideCalnovoAnalyticsRepositoryProvider));

        // Uses the database repository, connectivity, file system and Application. It shares all
        // four instances with the other consumers of those providers.
        this.provideDownloaderEngineProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDownloaderEngineFactory.create(
                                builder.applicationModule,
                                provideEngineDatabaseRepositoryProvider,
                                provideConnnectivityRepositoryProvider,
                                getFileSystemManagerProvider,
                                provideCalnovoApplicationContextProvider));

        // Takes the database repository and the downloader engine. Because the engine was itself
        // built on that repository, both layers see the same DatabaseRepository instance.
        this.provideDownloaderInteractorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDownloaderInteractorFactory.create(
                                builder.applicationModule,
                                provideEngineDatabaseRepositoryProvider,
                                provideDownloaderEngineProvider));

        // Built from the module alone. DoubleCheck still makes repeated
        // downloaderListenerManager() calls return one instance.
        this.provideDownloaderListenerInteractorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideDownloaderListenerInteractorFactory.create(
                                builder.applicationModule));

        // Built from the module alone and cached like every other binding.
        this.provideFilesInteractorProvider =
                DoubleCheck.provider(
                        ApplicationModule_ProvideFilesInteractorFactory.create(
                                builder.applicationModule));
    }

    /**
     * Delegates to injectSdkManager and ignores its return value; the caller's own SdkManager
     * object is filled in place.
     */
    @Override
    public void inject(SdkManager sdkManager) {
        injectSdkManager(sdkManager);
    }

    /**
     * Like every accessor below, returns the provider's cached instance. On the first call that
     * instance is created, along with anything it is wired to that does not yet exist.
     */
    @Override
    public Application app() {
        return provideCalnovoApplicationContextProvider.get();
    }

    @Override
    public SharedPreferences sharedPreferences() {
        return providePreferencesProvider.get();
    }

    @Override
    public UserRepository userRepository() {
        return provideUserRepositoryProvider.get();
    }

    @Override
    public FileSystemRepository fileSystemRepository() {
        return getFileSystemManagerProvider.get();
    }

    @Override
    public RetrofitAdapter retrofitAdapter() {
        return provideRetrofitAdapterProvider.get();
    }

    @Override
    public BookmarkNetworkRepository bookmarkRepository() {
        return bookmarkRepositoryProvider.get();
    }

    @Override
    public DatabaseRepository engineDatabaseRepository() {
        return provideEngineDatabaseRepositoryProvider.get();
    }

    /**
     * Returns the String binding produced with no provider dependencies. Repeated calls return the
     * same cached object.
     */
    @Override
    public String pdfTronKey() {
        return getPdfPrivateKeyProvider.get();
    }

    @Override
    public SdkContentProvider sdkContentProvider() {
        return getSdkContentProvider.get();
    }

    @Override
    public ConnectivityRepository connectivityRepository() {
        return provideConnnectivityRepositoryProvider.get();
    }

    @Override
    public ConfigurationRepository configurationRepository() {
        return providerConfigurationRepositoryProvider.get();
    }

    @Override
    public CalnovoApiConfiguration providesCalnovoApiConfiguration() {
        return providesCalnovoApiConfigurationProvider.get();
    }

    @Override
    public DownloadIssueRequestFactory downloadIssueRequestFactory() {
        return provideDownloadIssueRequestFactoryProvider.get();
    }

    @Override
    public DownloaderLauncher downloaderLauncher() {
        return provideDownloaderLauncherProvider.get();
    }

    @Override
    public DownloadServiceInteractor downloadServiceInteractor() {
        // Returns the same instance that the issue reader, content, auth and engine bindings were
        // wired to.
        return provideDownloadServiceInteractorProvider.get();
    }

    @Override
    public IssueRepository issueRepository() {
        return issueRepositoryProvider.get();
    }

    @Override
    public IssueDownloaderInteractor issueReaderInteractor() {
        return provideIssueReaderInteractorProvider.get();
    }

    @Override
    public ReaderCoroutineDispatchers readerCoroutinesDispatchers() {
        return provideCoroutineDispatchersProvider.get();
    }

    @Override
    public NotificationRepository notificationRepository() {
        return provideNotificationRepositoryProvider.get();
    }

    @Override
    public CalnovoProContent calnovoContent() {
        // The content binding shares its bookmark interactor with calnovoAuth() and
        // bookmarkInteractor(), since all three are wired to one provider.
        return provideCalnovoContentProvider.get();
    }

    @Override
    public CalnovoProReader calnovoReader() {
        return provideCalnovoReaderProvider.get();
    }

    @Override
    public CalnovoProAuth calnovoAuth() {
        return provideCalnovoAuthProvider.get();
    }

    @Override
    public CalnovoProPreferences calnovoPreferences() {
        return provideCalnovoPreferencesProvider.get();
    }

    @Override
    public FeaturedArticleRepository featuredArticleRepository() {
        return featuredArticleRepositoryProvider.get();
    }

    @Override
    public FeaturedArticleInteractor featuredArticleInteractor() {
        return provideFeaturedArticleInteractorProvider.get();
    }

    @Override
    public CalnovoProEngine calnovoEngine() {
        return provideCalnovoEngineProvider.get();
    }

    @Override
    public CalnovoAnalyticsRepository calnovoAnalyticsRepository() {
        return provideCalnovoAnalyticsRepositoryProvider.get();
    }

    @Override
    public DownloaderInteractor downloaderInteractor() {
        return provideDownloaderInteractorProvider.get();
    }

    @Override
    public DownloaderListenerInteractor downloaderListenerManager() {
        return provideDownloaderListenerInteractorProvider.get();
    }

    @Override
    public BookmarkInteractor bookmarkInteractor() {
        return provideBookmarkInteractorProvider.get();
    }

    @Override
    public CalnovoProMigration calnovoMigration() {
        return provideCalnovoMigrationProvider.get();
    }

    @Override
    public FilesInteractor filesInteractor() {
        return provideFilesInteractorProvider.get();
    }

    /**
     * Sets nine members through SdkManager_MembersInjector, each taken from the same cached
     * provider the accessors use. The injected manager therefore holds the very instances that
     * calnovoReader(), calnovoContent() and the other accessors return. The reader is requested
     * first, so on a fresh component it is created before the rest; injecting a second SdkManager
     * reuses all nine existing instances.
     */
    private SdkManager injectSdkManager(SdkManager instance) {
        SdkManager_MembersInjector.injectReaderManager(
                instance, provideCalnovoReaderProvider.get());
        SdkManager_MembersInjector.injectContentManager(
                instance, provideCalnovoContentProvider.get());
        SdkManager_MembersInjector.injectPreferencesManager(
                instance, provideCalnovoPreferencesProvider.get());
        SdkManager_MembersInjector.injectAuthManager(
                instance, provideCalnovoAuthProvider.get());
        SdkManager_MembersInjector.injectEngineManager(
                instance, provideCalnovoEngineProvider.get());
        SdkManager_MembersInjector.injectMigrationManager(
                instance, provideCalnovoMigrationProvider.get());
        // The database and user repositories are injected directly in addition to reaching the
        // manager indirectly through the managers set above. Since each comes from one cached
        // provider, both paths hold the same objects.
        SdkManager_MembersInjector.injectDatabaseRepository(
                instance, provideEngineDatabaseRepositoryProvider.get());
        SdkManager_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
        // Last member set. It uses the same dispatchers instance already given to the reader,
        // content and auth bindings.
        SdkManager_MembersInjector.injectCoroutineDispatchers(
                instance, provideCoroutineDispatchersProvider.get());
        return instance;
    }

    /**
     * Collects the two modules that initialize reads. Only applicationModule is mandatory.
     */
    public static final class Builder {
        private ApplicationModule applicationModule;

        private DatabaseModule databaseModule;

        private Builder() {
        }

        /**
         * Builds a component with its own set of cached instances. The builder is not reset, so
         * calling build() twice yields two components over the same module objects but with
         * separate singletons.
         */
        public ApplicationComponent build() {
            // Throws IllegalStateException when applicationModule was never set. This fails at
            // build time instead of later inside a factory.
            Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
            // DatabaseModule is optional: a default instance is created here, so initialize can
            // always read builder.databaseModule.
            if (databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }
            return new DaggerApplicationComponent(this);
        }

        /**
         * checkNotNull rejects null with a NullPointerException, so an explicit null cannot reach
         * build() and is caught at the call that passed it.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            this.applicationModule = Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Optional override of the default module. Passing null throws at once rather than falling
         * back to the default that build() would create.
         */
        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }
    }
}
