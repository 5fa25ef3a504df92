/*
 * Supplies a PaymentService that RepositoryModule creates from an ApiClient, a project id and an
 * application id. get() calls the static provideInstance with the stored module and providers.
 * provideInstance resolves them in the order ApiClient, project id, application id and passes them
 * to the proxy method, which rejects a null service.
 */
package app.di.factory;

import app.api.service.PaymentService;
import app.network.retrofit.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommerceRepositoryFactory implements Factory<PaymentService> {
  private final RepositoryModule module;

  private final Provider<ApiClient> retrofitAdapterProvider;

  /**
   * The two Integer providers are unboxed to int at the call in provideInstance; a null from
   * either raises NullPointerException before the module runs.
   */
  private final Provider<Integer> projectIdProvider;

  private final Provider<Integer> applicationIdProvider;

  public CommerceRepositoryFactory(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider, Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.projectIdProvider = projectIdProvider;
    this.applicationIdProvider = applicationIdProvider;
  }

  @Override
  public PaymentService get() {
    return provideInstance(module, retrofitAdapterProvider, projectIdProvider, applicationIdProvider);
  }

  public static CommerceRepositoryFactory create(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider, Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider) {
    return new CommerceRepositoryFactory(module, retrofitAdapterProvider, projectIdProvider, applicationIdProvider);
  }

  public static PaymentService provideInstance(RepositoryModule module,
      Provider<ApiClient> retrofitAdapterProvider, Provider<Integer> projectIdProvider,
      Provider<Integer> applicationIdProvider) {
    return proxyProvideCommerceRepository$app_release(module, retrofitAdapterProvider.get(), projectIdProvider.get(), applicationIdProvider.get());
  }

  public static PaymentService proxyProvideCommerceRepository$app_release(RepositoryModule instance,
      ApiClient retrofitAdapter, int projectId, int applicationId) {
    // Argument order matters: project id comes before application id, and both are plain ints, so
    // swapping them would still compile.
    return Preconditions.checkNotNull(instance.provideCommerceRepository$app_release(retrofitAdapter, projectId, applicationId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
