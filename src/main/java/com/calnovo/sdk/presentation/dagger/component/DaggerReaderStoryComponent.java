/*
 * Wires the story fragment's object graph: a Builder takes a ReaderStoryModule, a FragmentModule
 * and an ApplicationComponent, build() checks all three, and initialize turns them into providers.
 * Database, user and file system repositories come from the ApplicationComponent through
 * forwarding wrappers that reject null. The story view, the story interactor, the FragmentModule's
 * navigator and the StoryViewPresenter are memoized with DoubleCheck. That presenter is returned
 * by readerStoryPresenter() and injected into StoryViewFragment, one shared instance per
 * component.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.domain.interactor.StoryViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule_ProvideSdkNavigatorFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule_ProvideReadStoryViewFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule_ProvideReaderStoryInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryModule_ProvideReaderStoryPresenterFactory;
import com.calnovo.sdk.presentation.reader.StoryViewPresenter;
import com.calnovo.sdk.presentation.reader.view.StoryViewContract;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryViewFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerReaderStoryComponent implements ReaderStoryComponent {
  private EngineDatabaseRepositoryProvider engineDatabaseRepositoryProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private FileSystemRepositoryProvider fileSystemRepositoryProvider;

  /**
   * Built once from the database and user repositories only; the file system wrapper goes to the
   * presenter, not to this interactor.
   */
  private Provider<StoryViewInteractor> provideReaderStoryInteractorProvider;

  /**
   * Memoized navigator from the FragmentModule, which is why the builder requires that module.
   */
  private Provider<SdkNavigator> provideSdkNavigatorProvider;

  private Provider<StoryViewContract.View> provideReadStoryViewProvider;

  /**
   * Typed as the concrete StoryViewPresenter, so readerStoryPresenter() returns that class rather
   * than a contract interface.
   */
  private Provider<StoryViewPresenter> provideReaderStoryPresenterProvider;

  private DaggerReaderStoryComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each Builder produces an independent component with its own memoized objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Inputs are assigned before the factories that take them: the view, the repositories and the
   * navigator come first, and the presenter factory comes last with all four of its providers.
   * Nothing is constructed until the first get().
   */
  private void initialize(final Builder builder) {
    this.provideReadStoryViewProvider = DoubleCheck.provider(ReaderStoryModule_ProvideReadStoryViewFactory.create(builder.readerStoryModule));
    this.engineDatabaseRepositoryProvider = new EngineDatabaseRepositoryProvider(builder.applicationComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.provideReaderStoryInteractorProvider = DoubleCheck.provider(ReaderStoryModule_ProvideReaderStoryInteractorFactory.create(builder.readerStoryModule, engineDatabaseRepositoryProvider, userRepositoryProvider));
    // builder.fragmentModule is non-null here because build() checked it before construction.
    this.provideSdkNavigatorProvider = DoubleCheck.provider(FragmentModule_ProvideSdkNavigatorFactory.create(builder.fragmentModule));
    this.fileSystemRepositoryProvider = new FileSystemRepositoryProvider(builder.applicationComponent);
    this.provideReaderStoryPresenterProvider = DoubleCheck.provider(ReaderStoryModule_ProvideReaderStoryPresenterFactory.create(builder.readerStoryModule, provideReadStoryViewProvider, provideReaderStoryInteractorProvider, provideSdkNavigatorProvider, fileSystemRepositoryProvider));
  }

  @Override
  public void inject(StoryViewFragment fragment) {
    injectStoryViewFragment(fragment);
  }

  @Override
  public StoryViewPresenter readerStoryPresenter() {
    // Returns the same memoized presenter that inject() sets on the fragment.
    return provideReaderStoryPresenterProvider.get();
  }

  private StoryViewFragment injectStoryViewFragment(StoryViewFragment instance) {
    // If no presenter exists yet, this get() builds the view, the interactor, the navigator and
    // the presenter.
    StoryViewFragment_MembersInjector.injectPresenter(instance, provideReaderStoryPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts userRepository() to Provider. Each get() calls the component again and throws
   * NullPointerException on a null result, and the wrappers below do the same for their own
   * method.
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
   * Exposes engineDatabaseRepository() as the DatabaseRepository that the interactor factory
   * expects.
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
   * Consumed only by the presenter factory.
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
   * Setters reject null immediately and may be called in any order, with the last value kept;
   * build() enforces that all three were supplied.
   */
  public static final class Builder {
    private ReaderStoryModule readerStoryModule;

    private FragmentModule fragmentModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the first missing input, in the order module, fragment
     * module, then application component.
     */
    public ReaderStoryComponent build() {
      Preconditions.checkBuilderRequirement(readerStoryModule, ReaderStoryModule.class);
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerReaderStoryComponent(this);
    }

    public Builder readerStoryModule(ReaderStoryModule readerStoryModule) {
      this.readerStoryModule = Preconditions.checkNotNull(readerStoryModule);
      return this;
    }

    /**
     * Here the module is stored and later required, because the navigator factory reads it.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
