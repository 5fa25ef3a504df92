/*
 * Supplies a CatalogService by passing an ApiClient, a channel string and three integer ids to
 * RepositoryModule. get() forwards the stored module and providers to provideInstance, which reads
 * each provider once and passes the values to the proxy. The proxy calls the module and rejects a
 * null result.
 */
package app.di.factory;

import app.api.service.CatalogService;
import app.network.retrofit.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NewsstandsRepositoryFactory implements Factory<CatalogService> {
  private final RepositoryModule module;

  private final Provider<ApiClient> retrofitAdapterProvider;

  /**
   * The channel is passed to the module as a String with no null check here.
   */
  private final Provider<String> channelProvider;

  /**
   * The three id providers are boxed Integer providers, while the proxy takes primitive ints, so
   * each value is unboxed on the way in.
   */
  private final Provider<Integer> projectIdProvider;

  private final Provider<Integer> applicationIdProvider;

  private final Provider<Integer> directoryIdProvider;

  public NewsstandsRepositoryFactory(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider, Provider<String> channelProvider, Provider<Integer> projectIdProvider, Provider<Integer> applicationIdProvider, Provider<Integer> directoryIdProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.channelProvider = channelProvider;
    this.projectIdProvider = projectIdProvider;
    this.applicationIdProvider = applicationIdProvider;
    this.directoryIdProvider = directoryIdProvider;
  }

  @Override
  public CatalogService get() {
    return provideInstance(module, retrofitAdapterProvider, channelProvider, projectIdProvider, applicationIdProvider, directoryIdProvider);
  }

  public static NewsstandsRepositoryFactory create(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider, Provider<String> channelProvider, Provider<Integer> projectIdProvider, Provider<Integer> applicationIdProvider, Provider<Integer> directoryIdProvider) {
    return new NewsstandsRepositoryFactory(module, retrofitAdapterProvider, channelProvider, projectIdProvider, applicationIdProvider, directoryIdProvider);
  }

  public static CatalogService provideInstance(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider, Provider<String> channelProvider, Provider<Integer> projectIdProvider, Provider<Integer> applicationIdProvider, Provider<Integer> directoryIdProvider) {
    // Each Integer is unboxed when passed to the int parameters of the proxy. For example, a
    // project id provider returning 42 passes 42, but one returning null throws a
    // NullPointerException before the module is called. Reads run left to right, so a failure
    // skips the later providers.
    return proxyProvideNewsstandsRepository$app_release(module, retrofitAdapterProvider.get(), channelProvider.get(), projectIdProvider.get(), applicationIdProvider.get(), directoryIdProvider.get());
  }

  public static CatalogService proxyProvideNewsstandsRepository$app_release(RepositoryModule instance, ApiClient retrofitAdapter, String channel, int projectId, int applicationId, int directoryId) {
    // The module result is checked for null and returned unchanged if present.
    return Preconditions.checkNotNull(instance.provideNewsstandsRepository$app_release(retrofitAdapter, channel, projectId, applicationId, directoryId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
