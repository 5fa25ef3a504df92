/*
 * Resolves a LibraryIssueRepository and an AnalyticsTracker from their providers and passes them
 * to CalnovoAppModule to obtain an ArchiveStateRepository. get() calls provideInstance with the
 * stored providers, provideInstance resolves both, and the proxy calls the module and rejects a
 * null result. Nothing is cached, so each get() triggers a fresh module call.
 */
package app.di.factory;

import app.account.interactor.ArchiveStateRepository;
import app.analytics3.AnalyticsTracker;
import app.data.library.LibraryIssueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an ArchiveStateRepository through CalnovoAppModule from the library issue database
 * repository and the analytics tracker.
 */
public final class ArchiveInteractorFactory implements Factory<ArchiveStateRepository> {
  private final CalnovoAppModule module;

  private final Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider;

  private final Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider;

  public ArchiveInteractorFactory(CalnovoAppModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.newsstandsDatabaseRepositoryProvider = newsstandsDatabaseRepositoryProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  @Override
  public ArchiveStateRepository get() {
    return provideInstance(module, newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static ArchiveInteractorFactory create(CalnovoAppModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    return new ArchiveInteractorFactory(module, newsstandsDatabaseRepositoryProvider, calnovoAnalyticsRepositoryProvider);
  }

  public static ArchiveStateRepository provideInstance(CalnovoAppModule module,
      Provider<LibraryIssueRepository> newsstandsDatabaseRepositoryProvider,
      Provider<AnalyticsTracker> calnovoAnalyticsRepositoryProvider) {
    // Arguments are evaluated left to right, so the database repository is resolved before the
    // tracker; a provider that throws stops the chain before the module is called.
    return proxyProvideArchiveInteractor$app_release(module, newsstandsDatabaseRepositoryProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  public static ArchiveStateRepository proxyProvideArchiveInteractor$app_release(
      CalnovoAppModule instance, LibraryIssueRepository newsstandsDatabaseRepository,
      AnalyticsTracker calnovoAnalyticsRepository) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so this method never hands back null.
    return Preconditions.checkNotNull(instance.provideArchiveInteractor$app_release(newsstandsDatabaseRepository, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
