/*
 * Wires a CheckoutService into Dagger from RepositoryModule, an ApiClient and an integer project
 * id. get() routes through provideInstance, which resolves both providers, and then through the
 * static proxy, which calls the module and rejects a null result.
 */
package app.di.factory;

import app.api.service.CheckoutService;
import app.network.retrofit.ApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces a CheckoutService from RepositoryModule and a project id, building a new one on each
 * get().
 */
public final class EntitlementRepositoryFactory implements Factory<CheckoutService> {
  private final RepositoryModule module;

  private final Provider<ApiClient> retrofitAdapterProvider;

  /**
   * Boxed Integer supplier whose value is unboxed to int on the way into the proxy method.
   */
  private final Provider<Integer> projectIdProvider;

  public EntitlementRepositoryFactory(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider, Provider<Integer> projectIdProvider) {
    this.module = module;
    this.retrofitAdapterProvider = retrofitAdapterProvider;
    this.projectIdProvider = projectIdProvider;
  }

  @Override
  public CheckoutService get() {
    return provideInstance(module, retrofitAdapterProvider, projectIdProvider);
  }

  public static EntitlementRepositoryFactory create(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider, Provider<Integer> projectIdProvider) {
    return new EntitlementRepositoryFactory(module, retrofitAdapterProvider, projectIdProvider);
  }

  public static CheckoutService provideInstance(RepositoryModule module, Provider<ApiClient> retrofitAdapterProvider, Provider<Integer> projectIdProvider) {
    // The Integer from projectIdProvider is unboxed to fit the int parameter, so a provider that
    // yields null throws a NullPointerException here, before the module runs; a value of 7 reaches
    // the module as the primitive 7.
    return proxyProvideEntitlementRepository$app_release(module, retrofitAdapterProvider.get(), projectIdProvider.get());
  }

  public static CheckoutService proxyProvideEntitlementRepository$app_release(RepositoryModule instance, ApiClient retrofitAdapter, int projectId) {
    return Preconditions.checkNotNull(instance.provideEntitlementRepository$app_release(retrofitAdapter, projectId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
