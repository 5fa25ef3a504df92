/*
 * Builds the object graph for the HTML reader activity and also exposes its presenter directly.
 * The builder requires three inputs: the reader module, the activity module and an
 * application-level component. initialize wires fourteen providers. Nine are thin wrappers that
 * forward each lookup to the application component. Five are memoized through DoubleCheck: the
 * view, interactor, navigator and thank-you-page flag, which all feed the fifth, the presenter.
 * Both htmlReaderPresenter() and inject() read that one presenter provider, so every caller gets
 * the same presenter instance for the life of this component.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.HtmlReaderInteractor;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule_ProvideSdkNavigator$zinioreadersdk_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule_ProvideHasThankYouPageFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule_ProvideHtmlReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule_ProvideHtmlReaderPresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.HtmlReaderModule_ProvideHtmlReaderViewFactory;
import com.calnovo.sdk.presentation.reader.view.HtmlReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.HtmlReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHtmlReaderComponent implements HtmlReaderComponent {
  /**
   * Memoized, so the module produces the view once per component and the presenter receives that
   * single instance.
   */
  private Provider<HtmlReaderContract.View> provideHtmlReaderViewProvider;

  private EngineDatabaseRepositoryProvider engineDatabaseRepositoryProvider;

  /**
   * One wrapper is shared by two consumers, the interactor factory and the presenter factory. Each
   * get() still goes back to the application component, so any sharing of the repository is
   * decided there.
   */
  private UserRepositoryProvider userRepositoryProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  private Provider<HtmlReaderInteractor> provideHtmlReaderInteractorProvider;

  private BookmarkInteractorProvider bookmarkInteractorProvider;

  private Provider<SdkNavigator> provideSdkNavigator$zinioreadersdk_releaseProvider;

  private FileSystemRepositoryProvider fileSystemRepositoryProvider;

  /**
   * Boxed Boolean because Provider needs a reference type. DoubleCheck means the module's method
   * is consulted only on the first get(), and that answer is reused for this component's lifetime.
   */
  private Provider<Boolean> provideHasThankYouPageProvider;

  private CalnovoEngineProvider calnovoEngineProvider;

  private CalnovoMigrationProvider calnovoMigrationProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private ReaderCoroutineDispatchersProvider readerCoroutinesDispatchersProvider;

  private Provider<HtmlReaderContract.ViewActions> provideHtmlReaderPresenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the factories that capture them, since create() keeps the
   * references it is given. The view, the repository wrappers and the interactor must all exist
   * before the presenter factory at the end. A field still null at that point would be stored as
   * is and surface as a NullPointerException on the first presenter lookup.
   */
  private void initialize(final Builder builder) {
    this.provideHtmlReaderViewProvider =
        DoubleCheck.provider(HtmlReaderModule_ProvideHtmlReaderViewFactory.create(builder.htmlReaderModule));
    this.engineDatabaseRepositoryProvider =
        new EngineDatabaseRepositoryProvider(builder.applicationComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider =
        new ConfigurationRepositoryProvider(builder.applicationComponent);
    // Built from the database, user and configuration wrappers. The first get() builds the
    // interactor, normally when the presenter is first requested, and every later call reuses it.
    this.provideHtmlReaderInteractorProvider =
        DoubleCheck.provider(
            HtmlReaderModule_ProvideHtmlReaderInteractorFactory.create(
                builder.htmlReaderModule,
                engineDatabaseRepositoryProvider,
                userRepositoryProvider,
                configurationRepositoryProvider));
    this.bookmarkInteractorProvider = new BookmarkInteractorProvider(builder.applicationComponent);
    // This is the only dependency taken from the activity module, which is why build() insists on
    // an activity module for this component.
    this.provideSdkNavigator$zinioreadersdk_releaseProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSdkNavigator$zinioreadersdk_releaseFactory.create(
                builder.activityModule));
    this.fileSystemRepositoryProvider =
        new FileSystemRepositoryProvider(builder.applicationComponent);
    this.provideHasThankYouPageProvider =
        DoubleCheck.provider(HtmlReaderModule_ProvideHasThankYouPageFactory.create(builder.htmlReaderModule));
    this.calnovoEngineProvider = new CalnovoEngineProvider(builder.applicationComponent);
    this.calnovoMigrationProvider = new CalnovoMigrationProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider =
        new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.readerCoroutinesDispatchersProvider =
        new ReaderCoroutineDispatchersProvider(builder.applicationComponent);
    // Receives the module plus eleven providers. Only the view, interactor, navigator and flag are
    // cached in this component. The other seven, bookmark, file system, engine, migration,
    // analytics, user and dispatchers, are answered by the application component whenever they are
    // read. Wrapping the presenter itself in DoubleCheck makes the whole chain resolve at most
    // once per component.
    this.provideHtmlReaderPresenterProvider =
        DoubleCheck.provider(
            HtmlReaderModule_ProvideHtmlReaderPresenterFactory.create(
                builder.htmlReaderModule,
                provideHtmlReaderViewProvider,
                provideHtmlReaderInteractorProvider,
                bookmarkInteractorProvider,
                provideSdkNavigator$zinioreadersdk_releaseProvider,
                fileSystemRepositoryProvider,
                provideHasThankYouPageProvider,
                calnovoEngineProvider,
                calnovoMigrationProvider,
                calnovoAnalyticsRepositoryProvider,
                userRepositoryProvider,
                readerCoroutinesDispatchersProvider));
  }

  /**
   * Returns the same instance that inject() sets on the activity, because both read the one
   * memoized provider. Whichever is called first triggers construction of the view, interactor,
   * navigator and flag.
   */
  @Override
  public HtmlReaderContract.ViewActions htmlReaderPresenter() {
    return provideHtmlReaderPresenterProvider.get();
  }

  /**
   * Sets the presenter through the members injector. Injecting several activities with one
   * component gives them all the same presenter, so a fresh component is needed for an independent
   * presenter.
   */
  private HtmlReaderActivity injectHtmlReaderActivity(HtmlReaderActivity instance) {
    HtmlReaderActivity_MembersInjector.injectPresenter(
        instance, provideHtmlReaderPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(HtmlReaderActivity activity) {
    injectHtmlReaderActivity(activity);
  }

  private DaggerHtmlReaderComponent(Builder builder) {
    initialize(builder);
  }

  public static final class Builder {
    private HtmlReaderModule htmlReaderModule;

    private ApplicationComponent applicationComponent;

    private ActivityModule activityModule;

    private Builder() {
    }

    /**
     * One check per builder input, in the order module, activity module, application component.
     * The first missing one throws IllegalStateException naming its class, so nothing is wired for
     * an incomplete builder.
     */
    public HtmlReaderComponent build() {
      Preconditions.checkBuilderRequirement(htmlReaderModule, HtmlReaderModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerHtmlReaderComponent(this);
    }

    /**
     * Each setter rejects null immediately with NullPointerException. build() then only has to
     * detect setters that were never called, and calling a setter twice keeps the last value.
     */
    public Builder htmlReaderModule(HtmlReaderModule htmlReaderModule) {
      this.htmlReaderModule = Preconditions.checkNotNull(htmlReaderModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }
  }

  /**
   * Forwards to engineDatabaseRepository() and is handed to the interactor factory typed as a
   * plain DatabaseRepository.
   */
  private static class EngineDatabaseRepositoryProvider implements Provider<DatabaseRepository> {
    private final ApplicationComponent applicationComponent;

    EngineDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseRepository get() {
      // A null from the application component becomes a NullPointerException with this message at
      // lookup time, not when this component is built. The wrappers below apply the same rule.
      return Preconditions.checkNotNull(
          applicationComponent.engineDatabaseRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.userRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.configurationRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The bookmark interactor arrives ready-made from the application component rather than from a
   * module here, so this component adds no caching around it.
   */
  private static class BookmarkInteractorProvider implements Provider<BookmarkInteractor> {
    private final ApplicationComponent applicationComponent;

    BookmarkInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookmarkInteractor get() {
      return Preconditions.checkNotNull(
          applicationComponent.bookmarkInteractor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileSystemRepositoryProvider implements Provider<FileSystemRepository> {
    private final ApplicationComponent applicationComponent;

    FileSystemRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileSystemRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.fileSystemRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Each get() returns whatever the application component's calnovoEngine() yields at that moment.
   * Nothing is held in this wrapper beyond the component reference.
   */
  private static class CalnovoEngineProvider implements Provider<CalnovoProEngine> {
    private final ApplicationComponent applicationComponent;

    CalnovoEngineProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoProEngine get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoEngine(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoMigrationProvider implements Provider<CalnovoProMigration> {
    private final ApplicationComponent applicationComponent;

    CalnovoMigrationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoProMigration get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoMigration(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider
      implements Provider<CalnovoAnalyticsRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoAnalyticsRepository get() {
      return Preconditions.checkNotNull(
          applicationComponent.calnovoAnalyticsRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The field holding this wrapper is named readerCoroutinesDispatchersProvider, and it forwards
   * to readerCoroutinesDispatchers(). It is consumed only by the presenter factory.
   */
  private static class ReaderCoroutineDispatchersProvider
      implements Provider<ReaderCoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    ReaderCoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderCoroutineDispatchers get() {
      return Preconditions.checkNotNull(
          applicationComponent.readerCoroutinesDispatchers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
