/*
 * Supplies an IssueRepository by calling ApplicationModule.issueRepository with a RetrofitAdapter
 * taken from its provider. get delegates to provideInstance, which resolves the adapter and passes
 * it to proxyIssueRepository. Nothing is stored between calls, so each get returns whatever the
 * module method gives at that moment.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.domain.repository.IssueRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_IssueRepositoryFactory implements Factory<IssueRepository> {
  private final ApplicationModule module;
  private final Provider<RetrofitAdapter> retrofitAdapterProvider;

  public ApplicationModule_IssueRepositoryFactory(
      ApplicationModule module, Provider<RetrofitAdapter> retrofitAdapterProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
  }

  @Override
  public IssueRepository get() {
    return provideInstance(module, retrofitAdapterProvider);
  }

  public static IssueRepository provideInstance(
      ApplicationModule module, Provider<RetrofitAdapter> retrofitAdapterProvider) {
    // The adapter is fetched on every call, so the provider's own scoping decides whether one
    // adapter is shared.
    return proxyIssueRepository(module, retrofitAdapterProvider.get());
  }

  public static ApplicationModule_IssueRepositoryFactory create(
      ApplicationModule module, Provider<RetrofitAdapter> retrofitAdapterProvider) {
    return new ApplicationModule_IssueRepositoryFactory(module, retrofitAdapterProvider);
  }

  public static IssueRepository proxyIssueRepository(
      ApplicationModule instance, RetrofitAdapter retrofit) {
    // A null from issueRepository is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.issueRepository(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
