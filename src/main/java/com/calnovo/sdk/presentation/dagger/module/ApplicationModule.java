package com.calnovo.sdk.presentation.dagger.module;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.calnovo.sdk.AuthManager;
import com.calnovo.sdk.ContentManager;
import com.calnovo.sdk.EngineManager;
import com.calnovo.sdk.MigrationManager;
import com.calnovo.sdk.PreferencesManager;
import com.calnovo.sdk.ReaderManager;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoConfiguration;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.data.analytics.CalnovoAnalyticsRepositoryImpl;
import com.calnovo.sdk.data.configuration.ConfigurationRepositoryImpl;
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl;
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl;
import com.calnovo.sdk.data.notification.NotificationRepositoryImpl;
import com.calnovo.sdk.data.webservice.OauthApi;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.data.webservice.TokenRepository;
import com.calnovo.sdk.data.webservice.TokenRepositoryImpl;
import com.calnovo.sdk.data.webservice.CalnovoApi;
import com.calnovo.sdk.data.webservice.repository.BookmarkNetworkRepositoryImpl;
import com.calnovo.sdk.data.webservice.repository.FeaturedArticleRepositoryImpl;
import com.calnovo.sdk.data.webservice.repository.IssueRepositoryImpl;
import com.calnovo.sdk.data.webservice.repository.PreviewArticleRepositoryImpl;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.download.DownloadServiceInteractorImpl;
import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractorImpl;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractorImpl;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractorImpl;
import com.calnovo.sdk.domain.interactor.FeaturedArticleInteractor;
import com.calnovo.sdk.domain.interactor.FeaturedArticleInteractorImpl;
import com.calnovo.sdk.domain.interactor.FilesInteractor;
import com.calnovo.sdk.domain.interactor.FilesInteractorImpl;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractorImpl;
import com.calnovo.sdk.domain.interactor.PreviewArticleInteractor;
import com.calnovo.sdk.domain.interactor.PreviewArticleInteractorImpl;
import com.calnovo.sdk.domain.interactor.SdkContentProviderImpl;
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
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncherImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module public class ApplicationModule {
  private final Application app;
  private final String pdfPrivateKey;
  /**
   * These four fields are set only in the constructor and never reassigned in the shown code.
   * Providers read them directly instead of taking them as injected parameters.
   */
  private CalnovoApiConfiguration calnovoApiConfiguration;
  private int applicationId;
  private String channel;
  private CalnovoConfiguration calnovoConfiguration;

  public ApplicationModule(Application app, String pdfPrivateKey,
      CalnovoApiConfiguration calnovoApiConfiguration, CalnovoConfiguration calnovoConfiguration,
      int applicationId, String channel) {
    this.app = app;
    this.pdfPrivateKey = pdfPrivateKey;
    this.calnovoApiConfiguration = calnovoApiConfiguration;
    this.applicationId = applicationId;
    this.channel = channel;
    this.calnovoConfiguration = calnovoConfiguration;
  }

  /**
   * Provide the calnovo application context.
   *
   * @return The application.
   */
  @Provides @Singleton Application provideCalnovoApplicationContext() {
    return app;
  }

  /**
   * Provide the calnovo api configuration.
   *
   * @return The api configuration.
   */
  @Provides @Singleton CalnovoApiConfiguration providesCalnovoApiConfiguration() {
    return calnovoApiConfiguration;
  }

  /**
   * Provide the configuration repository.
   *
   * @return The configuration repository.
   */
  @Provides @Singleton ConfigurationRepository providerConfigurationRepository() {
    return new ConfigurationRepositoryImpl();
  }

  /**
   * Provide the shared preferences.
   *
   * @param application The application.
   * @return The shared preferences.
   */
  @Provides @Singleton SharedPreferences providePreferences(Application application) {
    // The preferences file name is fixed. Renaming it would orphan whatever UserRepositoryImpl
    // already stored under the old name.
    return application.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE);
  }

  /**
   * Provide the database helper.
   *
   * @param application The application.
   * @return The database helper.
   */
  @Provides @Singleton DatabaseHelper getDatabaseHelper(Application application) {
    // The database helper is keyed by the configured project id. A different project id gives a
    // helper built from a different id, so it must match across launches to reach the same data.
    return new DatabaseHelper(application, calnovoApiConfiguration.getProjectId());
  }

  /**
   * Provide the file system manager.
   *
   * @param application The application.
   * @return the file system manager.
   */
  @Provides @Singleton FileSystemRepository getFileSystemManager(Application application) {
    return new FileSystemRepositoryImpl(application);
  }

  /**
   * Provide the pdf private key.
   *
   * @return the pdf private key.
   */
  @Provides @Singleton String getPdfPrivateKey() {
    // Binding a bare String as a singleton means any other unqualified String binding in this
    // graph would clash with this one.
    return pdfPrivateKey;
  }

  /**
   * Provide the sdk content provider.
   *
   * @return the sdk content provider.
   */
  @Provides @Singleton SdkContentProvider getSdkContentProvider(DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository) {
    return new SdkContentProviderImpl(databaseRepository, fileSystemRepository);
  }

  /**
   * Provide the user repository.
   *
   * @param sharedPreferences The shared preferences.
   * @return the user repository.
   */
  @Provides @Singleton UserRepository provideUserRepository(SharedPreferences sharedPreferences) {
    return new UserRepositoryImpl(sharedPreferences);
  }

  /**
   * Provide the session manager.
   *
   * @param userRepository The user repository.
   * @return the session manager.
   */
  @Provides @Singleton TokenRepository provideSessionManager(UserRepository userRepository) {
    // The token repository is built from both the stored user data and the API configuration.
    return new TokenRepositoryImpl(userRepository, calnovoApiConfiguration);
  }

  /**
   * Provide the token updater.
   *
   * @param sessionManager The session manager.
   * @return the token updater.
   */
  @Provides @Singleton TokenManager provideTokenUpdater(TokenRepository sessionManager) {
    // The RetrofitAdapter, and through it every API below, depends on this TokenManager.
    // TokenManager itself depends only on the token repository, which keeps the graph acyclic.
    return new TokenManager(sessionManager);
  }

  /**
   * Provide the issue download request factory.
   *
   * @param configurationRepository The configuration repository.
   * @return the issue download request factory.
   */
  @Provides @Singleton DownloadIssueRequestFactory provideDownloadIssueRequestFactory(ConfigurationRepository configurationRepository) {
    return new DownloadIssueRequestFactory(configurationRepository);
  }

  /**
   * Provide the downloader jobs interactor.
   *
   * @param sdkContentProvider         The sdk content provider.
   * @param connectivityRepository     The connectivity repository.
   * @param downloaderLauncher         The downloader launcher.
   * @param configurationRepository The configuration repository.
   * @return The downloader jobs interactor.
   */
  @Provides @Singleton DownloadServiceInteractor provideDownloadServiceInteractor(
      ConnectivityRepository connectivityRepository, SdkContentProvider sdkContentProvider,
      DownloaderLauncher downloaderLauncher, ConfigurationRepository configurationRepository) {
    // The constructor's argument order differs from the method's parameter order:
    // sdkContentProvider comes first here. Keep this in mind when editing either side.
    return new DownloadServiceInteractorImpl(sdkContentProvider, connectivityRepository,
        downloaderLauncher, configurationRepository);
  }

  /**
   * Provide the issue reader interactor.
   *
   * @param issueRepository            The issue repository.
   * @param userRepository             The user repository.
   * @param downloadIssueRequestFactory The issue download request factory.
   * @param downloadServiceInteractor  The downloader jobs interactor.
   * @return the issue reader interactor.
   */
  @Provides @Singleton IssueDownloaderInteractor provideIssueReaderInteractor(
      IssueRepository issueRepository, UserRepository userRepository,
      DownloadIssueRequestFactory downloadIssueRequestFactory,
      DownloadServiceInteractor downloadServiceInteractor) {
    return new IssueDownloaderInteractorImpl(issueRepository, userRepository,
        downloadIssueRequestFactory, downloadServiceInteractor);
  }

  /**
   * Provide the featured article interactor.
   *
   * @param userRepository            the user repository.
   * @param issueRepository           the issue repository.
   * @param featuredArticleRepository the featured article repository.
   * @param fileSystemRepository      the file system repository.
   * @return the featured article interactor.
   */
  @Provides @Singleton FeaturedArticleInteractor provideFeaturedArticleInteractor(
      UserRepository userRepository, IssueRepository issueRepository, FeaturedArticleRepository featuredArticleRepository,
      FileSystemRepository fileSystemRepository) {
    return new FeaturedArticleInteractorImpl(userRepository, issueRepository, featuredArticleRepository,
        fileSystemRepository);
  }

  /**
   * Provide the preview article interactor.
   *
   * @param previewArticleRepository The preview article repository.
   * @param fileSystemRepository     The file system repository.
   * @return the preview article interactor.
   */
  @Provides @Singleton PreviewArticleInteractor providePreviewArticleInteractor(
      PreviewArticleRepository previewArticleRepository, FileSystemRepository fileSystemRepository) {
    return new PreviewArticleInteractorImpl(previewArticleRepository, fileSystemRepository);
  }

  /**
   * Provide the files interactor.
   *
   * @return the files interactor.
   */
  @Provides @Singleton FilesInteractor provideFilesInteractor() {
    return new FilesInteractorImpl();
  }

  /**
   * Provide the connectivity repository.
   *
   * @param application The application.
   * @return the connectivity repository.
   */
  @Provides @Singleton ConnectivityRepository provideConnnectivityRepository(Application application) {
    return new ConnectivityRepositoryImpl(application);
  }

  /**
   * Provide the calnovo migration module.
   *
   * @param userRepository      The user repository.
   * @param issueRepository     The issue repository.
   * @param databaseRepository  The database repository.
   * @param fileSystemRepository The file system repository.
   * @return the calnovo migration module.
   */
  @Provides @Singleton CalnovoProMigration provideCalnovoMigration(UserRepository userRepository,
      IssueRepository issueRepository, DatabaseRepository databaseRepository,
      FileSystemRepository fileSystemRepository) {
    // MigrationManager is exposed only through the CalnovoProMigration interface.
    return new MigrationManager(userRepository, issueRepository, databaseRepository,
        fileSystemRepository);
  }

  /**
   * Provides the calnovo auth use case.
   *
   * @param tokenManager                   The token manager.
   * @param oauthApi                       The oauth api.
   * @param userRepository                 The user repository.
   * @param downloadServiceInteractor      The downloader jobs interactor.
   * @param calnovoAnalyticsRepository       The calnovo analytics repository.
   * @param bookmarkNetworkRepository The bookmark interactor.
   * @param coroutineDispatchers           The coroutine dispatchers.
   * @return the calnovo auth use case.
   */
  @Provides @Singleton CalnovoProAuth provideCalnovoAuth(TokenManager tokenManager, OauthApi oauthApi,
      UserRepository userRepository, DownloadServiceInteractor downloadServiceInteractor,
      CalnovoAnalyticsRepository calnovoAnalyticsRepository, BookmarkInteractor bookmarkNetworkRepository,
      ReaderCoroutineDispatchers coroutineDispatchers) {
    // The parameter named bookmarkNetworkRepository is actually a BookmarkInteractor. AuthManager
    // takes oauthApi fourth, not second.
    return new AuthManager(tokenManager, userRepository, downloadServiceInteractor, oauthApi,
        calnovoAnalyticsRepository, bookmarkNetworkRepository, coroutineDispatchers);
  }

  /**
   * Provides the calnovo engine use case.
   *
   * @param downloadServiceInteractor The downloader jobs interactor.
   * @return the calnovo engine use case.
   */
  @Provides @Singleton CalnovoProEngine provideCalnovoEngine(
      DownloadServiceInteractor downloadServiceInteractor) {
    return new EngineManager(downloadServiceInteractor);
  }

  /**
   * Provides the calnovo content use case.
   *
   * @param downloadServiceInteractor The downloader jobs interactor.
   * @param issueDownloaderInteractor      The issue reader interactor.
   * @param bookmarkInteractor    The bookmark interactor.
   * @param calnovoAppearanceSdkContentProvider     The calnovo appearance sdk content provider.
   * @param fileSystemRepository           The file system repository.
   * @param coroutineDispatchers           The coroutine dispatchers.
   * @return the calnovo content use case.
   */
  @Provides @Singleton
  CalnovoProContent provideCalnovoContent(DownloadServiceInteractor downloadServiceInteractor,
      IssueDownloaderInteractor issueDownloaderInteractor, BookmarkInteractor bookmarkInteractor,
      SdkContentProvider calnovoAppearanceSdkContentProvider,
      FileSystemRepository fileSystemRepository, ReaderCoroutineDispatchers coroutineDispatchers) {
    // The argument order differs from the parameter list: the content provider and file system
    // come before the bookmark interactor.
    return new ContentManager(downloadServiceInteractor, issueDownloaderInteractor,
        calnovoAppearanceSdkContentProvider, fileSystemRepository, bookmarkInteractor, coroutineDispatchers);
  }

  /**
   * Provides the calnovo preferences use case.
   *
   * @param userRepository          The user repository.
   * @param connectivityRepository  The connectivity repository.
   * @param calnovoProEngine          The calnovo engine use case.
   * @param calnovoAnalyticsRepository The analytics repository.
   * @return the calnovo preferences use case.
   */
  @Provides @Singleton
  CalnovoProPreferences provideCalnovoPreferences(UserRepository userRepository,
      ConnectivityRepository connectivityRepository, CalnovoProEngine calnovoProEngine,
      CalnovoAnalyticsRepository calnovoAnalyticsRepository) {
    // The calnovoConfiguration passed here comes from the module field, not from the graph.
    return new PreferencesManager(userRepository, connectivityRepository, calnovoConfiguration,
        calnovoProEngine, calnovoAnalyticsRepository);
  }

  /**
   * Provides the calnovo reader use case.
   *
   * @param issueDownloaderInteractor                The issue downloader interactor.
   * @param featuredArticleInteractor          The featured article interactor.
   * @param previewArticleInteractor           The preview article interactor.
   * @param calnovoAppearanceSdkContentProvider  The calnovo appearance sdk content provider.
   * @param calnovoProMigration              The calnovo migration.
   * @param connectivityRepository                   The connectivity repository use case.
   * @param calnovoProContent                    The calnovo content use case.
   * @param calnovoAnalyticsRepository                 The analytics repository.
   * @param coroutineDispatchers                     The coroutine dispatchers.
   * @return the calnovo reader use case.
   */
  @Provides @Singleton CalnovoProReader provideCalnovoReader(IssueDownloaderInteractor issueDownloaderInteractor,
      FeaturedArticleInteractor featuredArticleInteractor, PreviewArticleInteractor previewArticleInteractor,
      SdkContentProvider calnovoAppearanceSdkContentProvider, CalnovoProMigration calnovoProMigration,
      ConnectivityRepository connectivityRepository, CalnovoProContent calnovoProContent,
      CalnovoAnalyticsRepository calnovoAnalyticsRepository, ReaderCoroutineDispatchers coroutineDispatchers) {
    // ReaderManager depends on CalnovoProContent and CalnovoProMigration, so building the reader also
    // builds both of those singletons.
    return new ReaderManager(issueDownloaderInteractor, featuredArticleInteractor,
        previewArticleInteractor, calnovoAppearanceSdkContentProvider, calnovoProMigration, connectivityRepository,
        calnovoProContent, calnovoAnalyticsRepository, coroutineDispatchers);
  }

  /**
   * Provide the retrofit adapter.
   *
   * @param tokenManager The token manager.
   * @return the retrofit adapter.
   */
  @Provides @Singleton RetrofitAdapter provideRetrofitAdapter(
      TokenManager tokenManager) {
    // RetrofitAdapter combines the API configuration with the token manager. All API interfaces
    // come from this one instance.
    return new RetrofitAdapter(calnovoApiConfiguration, tokenManager);
  }

  /**
   * Provide the oauth api.
   *
   * @param retrofitAdapter The retrofit adapter.
   * @return the oauth api.
   */
  @Provides @Singleton OauthApi provideOauthApi(RetrofitAdapter retrofitAdapter) {
    return retrofitAdapter.getOauthApi();
  }

  /**
   * Provide the issue repository.
   *
   * @param retrofitAdapter The retrofit adapter.
   * @return the issue repository.
   */
  @Provides @Singleton IssueRepository issueRepository(RetrofitAdapter retrofitAdapter) {
    // Every repository calls createApi(CalnovoApi.class) separately. Whether they share one API
    // object depends on RetrofitAdapter.
    return new IssueRepositoryImpl(retrofitAdapter.createApi(CalnovoApi.class), applicationId, channel);
  }

  /**
   * Provide the preview article repository.
   *
   * @param retrofitAdapter The retrofit adapter.
   * @return the preview article repository.
   */
  @Provides @Singleton PreviewArticleRepository previewArticleRepository(
      RetrofitAdapter retrofitAdapter) {
    return new PreviewArticleRepositoryImpl(retrofitAdapter.createApi(CalnovoApi.class));
  }

  /**
   * Provide the featured article repository.
   *
   * @param retrofitAdapter The retrofit adapter.
   * @return the featured article repository.
   */
  @Provides @Singleton FeaturedArticleRepository featuredArticleRepository(
      RetrofitAdapter retrofitAdapter) {
    return new FeaturedArticleRepositoryImpl(retrofitAdapter.createApi(CalnovoApi.class), channel);
  }

  /**
   * Provide the calnovo analytics repository.
   *
   * @return the calnovo analytics repository.
   */
  @Provides @Singleton CalnovoAnalyticsRepository provideCalnovoAnalyticsRepository() {
    // The analytics repository and the downloader launcher use the module's own app field, while
    // the others use the injected Application. Both are the same object, because
    // provideCalnovoApplicationContext returns app.
    return new CalnovoAnalyticsRepositoryImpl(app.getApplicationContext());
  }

  /**
   * Provide the bookmark interactor.
   *
   * @param userRepository            The user repository.
   * @param databaseRepository        The database repository.
   * @param networkRepository   The network repository.
   * @param fileSystemRepository      The file system repository.
   * @return the bookmark interactor.
   */
  @Provides @Singleton BookmarkInteractor provideBookmarkInteractor(UserRepository userRepository,
      DatabaseRepository databaseRepository, BookmarkNetworkRepository networkRepository,
      FileSystemRepository fileSystemRepository) {
    // Bookmarks are scoped by the same project id that the database helper uses.
    return new BookmarkInteractorImpl(userRepository, databaseRepository, networkRepository,
        fileSystemRepository, calnovoApiConfiguration.getProjectId());
  }

  /**
   * Provide the notification repository.
   *
   * @param application The application.
   * @return the notification repository.
   */
  @Provides @Singleton NotificationRepository provideNotificationRepository(Application application){
    return new NotificationRepositoryImpl(application);
  }

  /**
   * Provide the downloader launcher.
   *
   * @return the downloader launcher.
   */
  @Provides @Singleton DownloaderLauncher provideDownloaderLauncher() {
    return new DownloaderLauncherImpl(app.getApplicationContext());
  }

  /**
   * Here the Application parameter shadows the app field. Only its application context is passed
   * on.
   */
  @Provides @Singleton DownloaderEngine provideDownloaderEngine(DatabaseRepository databaseRepository,
      ConnectivityRepository connectivityRepository, FileSystemRepository fileSystemRepository, Application app) {
    return new DownloaderEngine(databaseRepository, connectivityRepository, fileSystemRepository, app.getApplicationContext());
  }

  @Provides @Singleton DownloaderInteractor provideDownloaderInteractor(DatabaseRepository databaseRepository,
      DownloaderEngine downloaderEngine) {
    return new DownloaderInteractorImpl(downloaderEngine, databaseRepository);
  }

  @Provides @Singleton DownloaderListenerInteractor provideDownloaderListenerInteractor() {
    return new DownloaderListenerInteractorImpl();
  }

  /**
   * The method name says bookmarkRepository but it binds BookmarkNetworkRepository. The generated
   * factory class takes its name from the method name, so renaming the method renames that class.
   */
  @Provides @Singleton BookmarkNetworkRepository bookmarkRepository(RetrofitAdapter retrofitAdapter, UserRepository userRepository) {
    return new BookmarkNetworkRepositoryImpl(retrofitAdapter.createApi(CalnovoApi.class), userRepository);
  }

  @Provides @Singleton ReaderCoroutineDispatchers provideCoroutineDispatchers() {
    return new ReaderCoroutineDispatchers();
  }
}
