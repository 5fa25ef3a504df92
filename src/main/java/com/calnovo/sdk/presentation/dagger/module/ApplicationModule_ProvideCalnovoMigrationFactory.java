/*
 * Builds a CalnovoProMigration from four repositories. get() hands the stored module and providers
 * to provideInstance, which resolves them in the order user, issue, database, file system. It then
 * passes the values to proxyProvideCalnovoMigration, which calls the module and rejects null. The
 * reader factory can take this factory as its migration provider.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProMigration;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CalnovoProMigration from ApplicationModule.provideCalnovoMigration with user, issue,
 * database and file system repositories. Nothing is held between calls, so each get() repeats the
 * lookups and the module call.
 */
public final class ApplicationModule_ProvideCalnovoMigrationFactory implements Factory<CalnovoProMigration> {
  /**
   * Module that performs the construction; the same instance serves every call.
   */
  private final ApplicationModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<DatabaseRepository> databaseRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ApplicationModule_ProvideCalnovoMigrationFactory(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.databaseRepositoryProvider = databaseRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  public static ApplicationModule_ProvideCalnovoMigrationFactory create(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ApplicationModule_ProvideCalnovoMigrationFactory(module, userRepositoryProvider, issueRepositoryProvider, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }

  /**
   * If any provider throws, the ones after it are skipped. For example, a failure in the database
   * provider means the file system provider and provideCalnovoMigration never run.
   */
  public static CalnovoProMigration provideInstance(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<DatabaseRepository> databaseRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return proxyProvideCalnovoMigration(module, userRepositoryProvider.get(), issueRepositoryProvider.get(), databaseRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }

  /**
   * Works without providers for callers that already hold the four repositories. The argument
   * order must match provideCalnovoMigration's parameters.
   */
  public static CalnovoProMigration proxyProvideCalnovoMigration(ApplicationModule instance,
      UserRepository userRepository, IssueRepository issueRepository,
      DatabaseRepository databaseRepository, FileSystemRepository fileSystemRepository) {
    // A null from the module is turned into a NullPointerException with this message rather than
    // returned.
    return Preconditions.checkNotNull(instance.provideCalnovoMigration(userRepository, issueRepository, databaseRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Each call repeats all four lookups; any sharing of repository instances between calls comes
   * from the providers, not from this class.
   */
  @Override
  public CalnovoProMigration get() {
    return provideInstance(module, userRepositoryProvider, issueRepositoryProvider, databaseRepositoryProvider, fileSystemRepositoryProvider);
  }
}
