/*
 * Supplies an AccountService by calling RepositoryModule's
 * provideAuthenticationRepository$app_release with an ApiClient, two integer identifiers and a
 * channel string. get() forwards the stored module and four providers to provideInstance.
 * provideInstance resolves each provider once, in declaration order, and hands the values to the
 * proxy method, which enforces a non-null result.
 */
package app.di.factory;

import app.api.service.AccountService;
import app.network.retrofit.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationRepositoryFactory implements Factory<AccountService> {
  private final RepositoryModule module;

  private final Provider<ApiClient> retrofitAdapterProvider;

  /**
   * Both identifiers arrive as Provider<Integer> and are unboxed to int when passed on, so a
   * provider that yields null throws NullPointerException before the module is reached.
   */
  private final Provider<Integer> projectIdProvider;

  private final Provider<Integer> applicationIdProvider;

  private final Provider<String> channelProvider;

  public AuthenticationRepositoryFactory(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider, Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider, Provider<String> channelProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.projectIdProvider = projectIdProvider;
    this.applicationIdProvider = applicationIdProvider;
    this.channelProvider = channelProvider;
  }

  @Override
  public AccountService get() {
    return provideInstance(module, retrofitAdapterProvider, projectIdProvider, applicationIdProvider, channelProvider);
  }

  public static AuthenticationRepositoryFactory create(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider, Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider, Provider<String> channelProvider) {
    return new AuthenticationRepositoryFactory(module, retrofitAdapterProvider, projectIdProvider, applicationIdProvider, channelProvider);
  }

  public static AccountService provideInstance(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider, Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider, Provider<String> channelProvider) {
    return proxyProvideAuthenticationRepository$app_release(module, retrofitAdapterProvider.get(), projectIdProvider.get(), applicationIdProvider.get(), channelProvider.get());
  }

  /**
   * The value from applicationIdProvider arrives here through the parameter named clientId and is
   * forwarded in that position to the module.
   */
  public static AccountService proxyProvideAuthenticationRepository$app_release(RepositoryModule instance,
      ApiClient retrofitAdapter, int projectId, int clientId, String channel) {
    // A null return from the module triggers NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideAuthenticationRepository$app_release(retrofitAdapter, projectId, clientId, channel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
