/*
 * Adapts a provides-method on CalnovoReaderModule to Dagger's Factory contract so that a component
 * can ask for an ApplicationInteractor. The constructor and create() store the module and one
 * Provider per dependency. get() and the static provideInstance() both resolve every provider and
 * pass the results to proxyProvideApplicationInteractor$app_release, which calls the module and
 * rejects a null result. The class holds no mutable state, so whether an instance is reused across
 * get() calls depends only on the module method and the providers passed in.
 */
package app.application.di;

import app.initialization.ApplicationInteractor;
import app.reader.init.CalnovoReaderInitializationRepository;
import app.account.interactor.ArchiveStateRepository;
import app.init.startup.Initializer;
import app.config.settings.AppConfiguration;
import app.analytics.tracking.AnalyticsTrackerProvider;
import app.session.SessionManager;
import app.analytics.init.AnalyticsInitializer;
import app.library.sync.LibrarySyncController;
import app.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an ApplicationInteractor from CalnovoReaderModule, pulling all nine dependencies each time get()
 * is called; it adds no caching of its own.
 */
public final class ProvideApplicationInteractorFactory implements Factory<ApplicationInteractor> {
  /**
   * Module whose provideApplicationInteractor$app_release method does the actual construction;
   * every path through this class ends in a call on it.
   */
  private final CalnovoReaderModule module;

  private final Provider<CalnovoReaderInitializationRepository>
      calnovoReaderInitializationRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<ArchiveStateRepository> archiveInteractorProvider;

  private final Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider;

  /**
   * Several provider fields carry names that do not match their element types (this one yields a
   * SessionManager). The type and the position in get() decide which module parameter each one
   * fills, not the name.
   */
  private final Provider<SessionManager> localyticsRepositoryProvider;

  private final Provider<AnalyticsInitializer> fenravoRepositoryProvider;

  private final Provider<AnalyticsTrackerProvider> firebaseRepositoryProvider;

  private final Provider<Initializer> branchIoRepositoryProvider;

  private final Provider<AppConfiguration> configurationRepositoryProvider;

  /**
   * Only stores references and calls no provider, so building the factory never constructs a
   * dependency. A null module or provider is not rejected here; it surfaces as a
   * NullPointerException at the first get().
   */
  public ProvideApplicationInteractorFactory(
      CalnovoReaderModule module,
      Provider<CalnovoReaderInitializationRepository> calnovoReaderInitializationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ArchiveStateRepository> archiveInteractorProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider,
      Provider<AnalyticsInitializer> fenravoRepositoryProvider,
      Provider<AnalyticsTrackerProvider> firebaseRepositoryProvider,
      Provider<Initializer> branchIoRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {

    this.module = module;

    this.calnovoReaderInitializationRepositoryProvider = calnovoReaderInitializationRepositoryProvider;

    this.userManagerRepositoryProvider = userManagerRepositoryProvider;

    this.archiveInteractorProvider = archiveInteractorProvider;

    this.syncLibraryServiceRepositoryProvider = syncLibraryServiceRepositoryProvider;

    this.localyticsRepositoryProvider = localyticsRepositoryProvider;

    this.fenravoRepositoryProvider = fenravoRepositoryProvider;

    this.firebaseRepositoryProvider = firebaseRepositoryProvider;

    this.branchIoRepositoryProvider = branchIoRepositoryProvider;

    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public ApplicationInteractor get() {
    // Java evaluates these arguments left to right, so the providers are called in this fixed
    // order. If one throws, the ones after it are never asked and the module is never called. Each
    // value lands in the parameter at the same position of the proxy method.
    return proxyProvideApplicationInteractor$app_release(
        module,
        calnovoReaderInitializationRepositoryProvider.get(),
        userManagerRepositoryProvider.get(),
        archiveInteractorProvider.get(),
        syncLibraryServiceRepositoryProvider.get(),
        localyticsRepositoryProvider.get(),
        fenravoRepositoryProvider.get(),
        firebaseRepositoryProvider.get(),
        branchIoRepositoryProvider.get(),
        configurationRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same parameters in the same order; it adds no
   * checks of its own.
   */
  public static ProvideApplicationInteractorFactory create(
      CalnovoReaderModule module,
      Provider<CalnovoReaderInitializationRepository> calnovoReaderInitializationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ArchiveStateRepository> archiveInteractorProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider,
      Provider<AnalyticsInitializer> fenravoRepositoryProvider,
      Provider<AnalyticsTrackerProvider> firebaseRepositoryProvider,
      Provider<Initializer> branchIoRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    return new ProvideApplicationInteractorFactory(
        module,
        calnovoReaderInitializationRepositoryProvider,
        userManagerRepositoryProvider,
        archiveInteractorProvider,
        syncLibraryServiceRepositoryProvider,
        localyticsRepositoryProvider,
        fenravoRepositoryProvider,
        firebaseRepositoryProvider,
        branchIoRepositoryProvider,
        configurationRepositoryProvider);
  }

  /**
   * Single place where the module is invoked. Preconditions.checkNotNull passes a non-null result
   * through unchanged and throws NullPointerException with the given message when the module
   * returns null, so callers of get() never receive null. Parameter names here follow the types,
   * unlike the field names above.
   */
  public static ApplicationInteractor proxyProvideApplicationInteractor$app_release(
      CalnovoReaderModule instance,
      CalnovoReaderInitializationRepository readerInitializationRepository,
      UserPreferences userPreferences,
      ArchiveStateRepository archiveStateRepository,
      LibrarySyncController librarySyncController,
      SessionManager analyticsInteractor,
      AnalyticsInitializer analyticsInitializer,
      AnalyticsTrackerProvider analyticsTrackerProvider,
      Initializer initializer,
      AppConfiguration appConfiguration) {
    return Preconditions.checkNotNull(
        instance.provideApplicationInteractor$app_release(
            readerInitializationRepository,
            userPreferences,
            archiveStateRepository,
            librarySyncController,
            analyticsInteractor,
            analyticsInitializer,
            analyticsTrackerProvider,
            initializer,
            appConfiguration),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same work as get() but takes the providers as arguments, so a caller can produce one
   * interactor without keeping a factory instance. It resolves the providers in the same order and
   * shares the null check through the proxy method.
   */
  public static ApplicationInteractor provideInstance(
      CalnovoReaderModule module,
      Provider<CalnovoReaderInitializationRepository> calnovoReaderInitializationRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<ArchiveStateRepository> archiveInteractorProvider,
      Provider<LibrarySyncController> syncLibraryServiceRepositoryProvider,
      Provider<SessionManager> localyticsRepositoryProvider,
      Provider<AnalyticsInitializer> fenravoRepositoryProvider,
      Provider<AnalyticsTrackerProvider> firebaseRepositoryProvider,
      Provider<Initializer> branchIoRepositoryProvider,
      Provider<AppConfiguration> configurationRepositoryProvider) {
    return proxyProvideApplicationInteractor$app_release(
        module,
        calnovoReaderInitializationRepositoryProvider.get(),
        userManagerRepositoryProvider.get(),
        archiveInteractorProvider.get(),
        syncLibraryServiceRepositoryProvider.get(),
        localyticsRepositoryProvider.get(),
        fenravoRepositoryProvider.get(),
        firebaseRepositoryProvider.get(),
        branchIoRepositoryProvider.get(),
        configurationRepositoryProvider.get());
  }
}
