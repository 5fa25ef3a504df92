/*
 * Wires the story ad fragment's object graph: a Builder takes a ReaderStoryAdModule and an
 * ApplicationComponent, build() checks both, and initialize turns them into providers. The
 * ApplicationComponent's database, file system and user repositories and its files interactor are
 * reached through forwarding wrappers that reject null. The ad view, the ad interactor and the
 * presenter come from module factories memoized with DoubleCheck. The presenter is returned by
 * readerStoryAdPresenter() and injected into StoryAdViewFragment, so both see one instance per
 * component.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.domain.interactor.FilesInteractor;
import com.calnovo.sdk.domain.interactor.StoryAdViewInteractor;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule_ProvideReadAdViewFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule_ProvideReaderStoryInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ReaderStoryAdModule_ProvideReaderStoryPresenterFactory;
import com.calnovo.sdk.presentation.reader.view.StoryAdViewContract;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment;
import com.calnovo.sdk.presentation.reader.view.fragment.StoryAdViewFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerReaderStoryAdComponent implements ReaderStoryAdComponent {
  /**
   * Fed only to the presenter factory, not to the interactor factory.
   */
  private FilesInteractorProvider filesInteractorProvider;

  private FileSystemRepositoryProvider fileSystemRepositoryProvider;

  private UserRepositoryProvider userRepositoryProvider;

  private EngineDatabaseRepositoryProvider engineDatabaseRepositoryProvider;

  /**
   * Memoized; built once from the database, file system and user repositories on the first get().
   */
  private Provider<StoryAdViewInteractor> provideReaderStoryInteractorProvider;

  private Provider<StoryAdViewContract.View> provideReadAdViewProvider;

  /**
   * Shared by inject() and readerStoryAdPresenter(), so the fragment and any other caller get the
   * same presenter.
   */
  private Provider<StoryAdViewContract.ViewActions> provideReaderStoryPresenterProvider;

  private DaggerReaderStoryAdComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each Builder produces an independent component with its own memoized view, interactor and
   * presenter.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before the factories that take it. The presenter factory comes last
   * because it needs the view, interactor and files interactor providers, and no object is built
   * until the first get().
   */
  private void initialize(final Builder builder) {
    this.provideReadAdViewProvider = DoubleCheck.provider(ReaderStoryAdModule_ProvideReadAdViewFactory.create(builder.readerStoryAdModule));
    this.engineDatabaseRepositoryProvider = new EngineDatabaseRepositoryProvider(builder.applicationComponent);
    this.fileSystemRepositoryProvider = new FileSystemRepositoryProvider(builder.applicationComponent);
    this.userRepositoryProvider = new UserRepositoryProvider(builder.applicationComponent);
    this.provideReaderStoryInteractorProvider = DoubleCheck.provider(ReaderStoryAdModule_ProvideReaderStoryInteractorFactory.create(builder.readerStoryAdModule, engineDatabaseRepositoryProvider, fileSystemRepositoryProvider, userRepositoryProvider));
    this.filesInteractorProvider = new FilesInteractorProvider(builder.applicationComponent);
    this.provideReaderStoryPresenterProvider = DoubleCheck.provider(ReaderStoryAdModule_ProvideReaderStoryPresenterFactory.create(builder.readerStoryAdModule, provideReadAdViewProvider, provideReaderStoryInteractorProvider, filesInteractorProvider));
  }

  @Override
  public void inject(StoryAdViewFragment fragment) {
    injectStoryAdViewFragment(fragment);
  }

  @Override
  public StoryAdViewContract.ViewActions readerStoryAdPresenter() {
    // Returns the same memoized instance that inject() sets on the fragment.
    return provideReaderStoryPresenterProvider.get();
  }

  /**
   * Sets only the presenter; if none exists yet, this call triggers construction of the view, the
   * interactor and the presenter.
   */
  private StoryAdViewFragment injectStoryAdViewFragment(StoryAdViewFragment instance) {
    StoryAdViewFragment_MembersInjector.injectMPresenter(instance, provideReaderStoryPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts userRepository() to Provider. Each get() asks the component again and throws
   * NullPointerException on a null result, and the wrappers below repeat this for their own
   * component method.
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
   * Wraps filesInteractor(), which only the presenter factory takes.
   */
  private static final class FilesInteractorProvider implements Provider<FilesInteractor> {
    private final ApplicationComponent applicationComponent;

    FilesInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FilesInteractor get() {
      return Preconditions.checkNotNull(applicationComponent.filesInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Exposes engineDatabaseRepository() as the DatabaseRepository the interactor factory expects.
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

  public static final class Builder {
    private ReaderStoryAdModule readerStoryAdModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either required input was never set. FragmentModule is not
     * checked, because the component never stores it.
     */
    public ReaderStoryAdComponent build() {
      Preconditions.checkBuilderRequirement(readerStoryAdModule, ReaderStoryAdModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerReaderStoryAdComponent(this);
    }

    public Builder readerStoryAdModule(ReaderStoryAdModule readerStoryAdModule) {
      // Rejects null with NullPointerException at the call site.
      this.readerStoryAdModule = Preconditions.checkNotNull(readerStoryAdModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      // A null argument still throws here, even though the module itself is discarded.
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
