/*
 * Builds a FeaturedArticleInteractor from ApplicationModule and four repositories held as
 * Providers. get() hands the module and providers to provideInstance, which pulls one instance
 * from each provider and passes them to the static proxy. The proxy calls the module's
 * provideFeaturedArticleInteractor and null-checks the result. No instance is cached here, so each
 * get() repeats the provider lookups and the module call.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.domain.interactor.FeaturedArticleInteractor;
import com.calnovo.sdk.domain.repository.FeaturedArticleRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideFeaturedArticleInteractorFactory
    implements Factory<FeaturedArticleInteractor> {
  private final ApplicationModule module;

  /**
   * The four providers are stored unresolved and nothing is fetched from them until get(), so
   * building the factory does not build any repository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IssueRepository> issueRepositoryProvider;

  private final Provider<FeaturedArticleRepository> featuredArticleRepositoryProvider;

  private final Provider<FileSystemRepository> fileSystemRepositoryProvider;

  public ApplicationModule_ProvideFeaturedArticleInteractorFactory(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<FeaturedArticleRepository> featuredArticleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.issueRepositoryProvider = issueRepositoryProvider;
    this.featuredArticleRepositoryProvider = featuredArticleRepositoryProvider;
    this.fileSystemRepositoryProvider = fileSystemRepositoryProvider;
  }

  @Override
  public FeaturedArticleInteractor get() {
    return provideInstance(module, userRepositoryProvider, issueRepositoryProvider, featuredArticleRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static ApplicationModule_ProvideFeaturedArticleInteractorFactory create(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<FeaturedArticleRepository> featuredArticleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    return new ApplicationModule_ProvideFeaturedArticleInteractorFactory(module, userRepositoryProvider, issueRepositoryProvider, featuredArticleRepositoryProvider, fileSystemRepositoryProvider);
  }

  public static FeaturedArticleInteractor proxyProvideFeaturedArticleInteractor(
      ApplicationModule instance, UserRepository userRepository,
      IssueRepository issueRepository,
      FeaturedArticleRepository featuredArticleRepository,
      FileSystemRepository fileSystemRepository) {
    // The module method receives the repositories in the order user, issue, featured article, file
    // system. A null result raises NullPointerException with the shown message.
    return Preconditions.checkNotNull(instance.provideFeaturedArticleInteractor(userRepository, issueRepository, featuredArticleRepository, fileSystemRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FeaturedArticleInteractor provideInstance(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IssueRepository> issueRepositoryProvider,
      Provider<FeaturedArticleRepository> featuredArticleRepositoryProvider,
      Provider<FileSystemRepository> fileSystemRepositoryProvider) {
    // Java evaluates these arguments left to right, so the user, issue, featured article and file
    // system providers are queried in that order. If any of them throws, the module method is
    // never reached. Example: a failing issueRepositoryProvider stops the call after the user
    // repository has already been fetched.
    return proxyProvideFeaturedArticleInteractor(module, userRepositoryProvider.get(), issueRepositoryProvider.get(), featuredArticleRepositoryProvider.get(), fileSystemRepositoryProvider.get());
  }
}
