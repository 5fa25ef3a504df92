/*
 * Wires the PDF reader screen's object graph: a Builder collects a PdfReaderModule, an
 * ActivityModule and an ApplicationComponent, build() checks all three are set, and initialize
 * turns them into providers. Application-wide services are reached through nested Provider classes
 * that forward each get() to the ApplicationComponent and reject null. The view, interactors,
 * navigator and presenter come from module factories wrapped in DoubleCheck, so each is created
 * once per component. The presenter is returned by pdfReaderPresenter() and injected into the
 * activity, along with a key and a file system repository read straight from the
 * ApplicationComponent.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.common.ReaderCoroutineDispatchers;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.PdfReaderInteractor;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.ConfigurationRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.domain.repository.CalnovoAnalyticsRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule_ProvideSdkNavigator$zinioreadersdk_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule_ProvidePdfReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule_ProvidePdfReaderPresenterFactory;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule_ProvidePdfReaderViewFactory;
import com.calnovo.sdk.presentation.dagger.module.PdfReaderModule_ProvidesReaderCustomizationInteractorFactory;
import com.calnovo.sdk.presentation.reader.view.PdfReaderContract;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PdfReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerPdfReaderComponent implements PdfReaderComponent {
  /**
   * Forwards to the ApplicationComponent on every get() without caching; only the presenter
   * factory takes it as an input.
   */
  private BookmarkInteractorProvider bookmarkInteractorProvider;

  private ConfigurationRepositoryProvider configurationRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so the interactor is built once, on the first get(), from the
   * database, file system, user and configuration repositories, and is then reused for the life of
   * this component.
   */
  private Provider<PdfReaderInteractor> providePdfReaderInteractorProvider;

  private Provider<ReaderCustomizationInteractor> providesReaderCustomizationInteractorProvider;

  private FileSystemRepositoryProvider fileSystemRepositoryProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private CalnovoEngineProvider calnovoEngineProvider;

  private CalnovoMigrationProvider calnovoMigrationProvider;

  private CalnovoAnalyticsRepositoryProvider calnovoAnalyticsRepositoryProvider;

  private ReaderCoroutinesDispatchersProvider readerCoroutinesDispatchersProvider;

  /**
   * Memoized presenter provider; both inject() and pdfReaderPresenter() read from it, so they
   * share one presenter per component instance.
   */
  private Provider<PdfReaderContract.ViewActions> providePdfReaderPresenterProvider;

  private EngineDatabaseRepositoryProvider engineDatabaseRepositoryProvider;

  private Provider<PdfReaderContract.View> providePdfReaderViewProvider;

  private Provider<SdkNavigator> provideSdkNavigator$zinioreadersdk_releaseProvider;

  /**
   * Kept for injectPdfReaderActivity, which reads the key and the file system repository from it
   * directly rather than through a provider.
   */
  private ApplicationComponent applicationComponent;

  /**
   * Only Builder.build() calls this, after it has checked that every input is set, so initialize
   * can rely on the builder fields being non-null.
   */
  private DaggerPdfReaderComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder, and each build() yields a separate component with its own
   * memoized view, interactors, navigator and presenter.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory's create() takes provider objects as arguments, so every provider
   * it needs must already be assigned. For example, the database, file system, user and
   * configuration wrappers come before the interactor factory, and all ten presenter inputs come
   * before the presenter factory; a field still unassigned at that point would be passed in as
   * null.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck.provider memoizes: the first get() calls the factory, and later calls return
    // that same view.
    this.providePdfReaderViewProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfReaderViewFactory.create(builder.pdfReaderModule));
    // The plain wrappers hold only the ApplicationComponent reference; no service is fetched until
    // get() is called.
    this.engineDatabaseRepositoryProvider = new EngineDatabaseRepositoryProvider(builder.applicationComponent);
    this.fileSystemRepositoryProvider = new FileSystemRepositoryProvider(builder.applicationComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(builder.applicationComponent);
    this.providePdfReaderInteractorProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfReaderInteractorFactory.create(builder.pdfReaderModule, engineDatabaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider, configurationRepositoryProvider));
    this.bookmarkInteractorProvider = new BookmarkInteractorProvider(builder.applicationComponent);
    this.providesReaderCustomizationInteractorProvider = DoubleCheck.provider(PdfReaderModule_ProvidesReaderCustomizationInteractorFactory.create(builder.pdfReaderModule, userRepositoryProvider));
    // The navigator comes from the ActivityModule, not the PdfReaderModule, and is memoized like
    // the other module-built objects.
    this.provideSdkNavigator$zinioreadersdk_releaseProvider = DoubleCheck.provider(ActivityModule_ProvideSdkNavigator$zinioreadersdk_releaseFactory.create(builder.activityModule));
    this.calnovoEngineProvider = new CalnovoEngineProvider(builder.applicationComponent);
    this.calnovoMigrationProvider = new CalnovoMigrationProvider(builder.applicationComponent);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(builder.applicationComponent);
    this.readerCoroutinesDispatchersProvider = new ReaderCoroutinesDispatchersProvider(builder.applicationComponent);
    // Nothing is constructed here. The first get() builds the presenter, which pulls the view,
    // interactors and navigator from their memoized providers and the remaining services from the
    // forwarding wrappers.
    this.providePdfReaderPresenterProvider = DoubleCheck.provider(PdfReaderModule_ProvidePdfReaderPresenterFactory.create(builder.pdfReaderModule, providePdfReaderViewProvider, providePdfReaderInteractorProvider, bookmarkInteractorProvider, providesReaderCustomizationInteractorProvider, provideSdkNavigator$zinioreadersdk_releaseProvider, calnovoEngineProvider, calnovoMigrationProvider, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, readerCoroutinesDispatchersProvider));
    // Stored for injectPdfReaderActivity; the provider wrappers above each keep their own copy of
    // the same reference.
    this.applicationComponent = builder.applicationComponent;
  }

  @Override
  public void inject(PdfReaderActivity activity) {
    injectPdfReaderActivity(activity);
  }

  @Override
  public PdfReaderContract.ViewActions pdfReaderPresenter() {
    // Returns the memoized presenter, which is the same instance the activity receives through
    // inject().
    return providePdfReaderPresenterProvider.get();
  }

  /**
   * Sets three members on the activity: first the memoized presenter, then the key, then the file
   * system repository. A null from either component method throws NullPointerException with the
   * given message, after the members before it have already been set.
   */
  private PdfReaderActivity injectPdfReaderActivity(PdfReaderActivity instance) {
    // If no presenter exists yet, this get() builds the whole chain behind it.
    PdfReaderActivity_MembersInjector.injectPresenter(instance, providePdfReaderPresenterProvider.get());
    PdfReaderActivity_MembersInjector.injectPdfTronKey(instance, Preconditions.checkNotNull(applicationComponent.pdfTronKey(), "Cannot return null from a non-@Nullable component method"));
    // Bypasses fileSystemRepositoryProvider and calls the component directly, so the value comes
    // from whatever the component returns at injection time.
    PdfReaderActivity_MembersInjector.injectFileSystemRepository(instance, Preconditions.checkNotNull(applicationComponent.fileSystemRepository(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts configurationRepository() to Provider so that module factories can take it. Each get()
   * calls the component again and throws NullPointerException on a null result; the other nested
   * wrapper classes follow the same pattern for their own component method.
   */
  private static final class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps bookmarkInteractor(); only the presenter factory consumes it.
   */
  private static final class BookmarkInteractorProvider implements Provider<BookmarkInteractor> {
    private final ApplicationComponent applicationComponent;

    BookmarkInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public BookmarkInteractor get() {
      return Preconditions.checkNotNull(applicationComponent.bookmarkInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps userRepository(); this one wrapper instance is shared by the interactor, customization
   * interactor and presenter factories.
   */
  private static final class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the component's engine accessor; passed only to the presenter factory.
   */
  private static final class CalnovoEngineProvider implements Provider<CalnovoProEngine> {
    private final ApplicationComponent applicationComponent;

    CalnovoEngineProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoProEngine get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoEngine(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the component's migration accessor; passed only to the presenter factory.
   */
  private static final class CalnovoMigrationProvider implements Provider<CalnovoProMigration> {
    private final ApplicationComponent applicationComponent;

    CalnovoMigrationProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoProMigration get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoMigration(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps the analytics repository accessor, which is another presenter-only input.
   */
  private static final class CalnovoAnalyticsRepositoryProvider implements Provider<CalnovoAnalyticsRepository> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CalnovoAnalyticsRepository get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Wraps readerCoroutinesDispatchers(), which the presenter factory receives as its last
   * argument.
   */
  private static final class ReaderCoroutinesDispatchersProvider implements Provider<ReaderCoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    ReaderCoroutinesDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderCoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.readerCoroutinesDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads engineDatabaseRepository() and exposes it as the plain DatabaseRepository type that the
   * interactor factory expects.
   */
  private static final class EngineDatabaseRepositoryProvider implements Provider<DatabaseRepository> {
    private final ApplicationComponent applicationComponent;

    EngineDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DatabaseRepository get() {
      return Preconditions.checkNotNull(applicationComponent.engineDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Consumed by the interactor factory; activity injection calls the component method directly
   * instead of using this wrapper.
   */
  private static final class FileSystemRepositoryProvider implements Provider<FileSystemRepository> {
    private final ApplicationComponent applicationComponent;

    FileSystemRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileSystemRepository get() {
      return Preconditions.checkNotNull(applicationComponent.fileSystemRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Collects the three required inputs. Setters reject null at once and may be called in any order
   * or repeated, with the last value kept, while build() makes sure none was skipped.
   */
  public static final class Builder {
    private PdfReaderModule pdfReaderModule;

    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public PdfReaderComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the missing class, so a
      // forgotten setter fails here rather than later as a null inside a factory.
      Preconditions.checkBuilderRequirement(pdfReaderModule, PdfReaderModule.class);
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Passes the builder itself; the component reads its fields in initialize and keeps no
      // reference to the builder afterwards.
      return new DaggerPdfReaderComponent(this);
    }

    public Builder pdfReaderModule(PdfReaderModule pdfReaderModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a bad argument fails at
      // the call site; the other setters behave the same way.
      this.pdfReaderModule = Preconditions.checkNotNull(pdfReaderModule);
      return this;
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
