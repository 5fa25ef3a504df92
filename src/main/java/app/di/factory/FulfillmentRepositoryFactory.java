/*
 * Produces a SubscriptionService by handing an ApiClient and a channel String to RepositoryModule.
 * get() passes the stored providers to provideInstance, which resolves the ApiClient first and the
 * channel second, and the proxy method invokes the module and throws NullPointerException on a
 * null result.
 */
package app.di.factory;

import app.api.service.SubscriptionService;
import app.network.retrofit.ApiClient;

import javax.inject.Provider;

public final class FulfillmentRepositoryFactory implements dagger.internal.Factory<SubscriptionService> {
	private final RepositoryModule module;

	private final Provider<ApiClient> retrofitAdapterProvider;

	/**
	 * Any String binding of this type fills this slot; the value is fetched anew on every get()
	 * and passed on without checks, so an empty or null channel reaches the module as is.
	 */
	private final Provider<String> channelProvider;

	public FulfillmentRepositoryFactory(RepositoryModule module,
	                                    Provider<ApiClient> retrofitAdapterProvider,
	                                    Provider<String> channelProvider) {
		this.module = module;
		this.retrofitAdapterProvider = retrofitAdapterProvider;
		this.channelProvider = channelProvider;
	}

	public static FulfillmentRepositoryFactory create(RepositoryModule module,
	                                                  Provider<ApiClient> retrofitAdapterProvider,
	                                                  Provider<String> channelProvider) {
		return new FulfillmentRepositoryFactory(module, retrofitAdapterProvider, channelProvider);
	}

	public static SubscriptionService provideInstance(RepositoryModule module,
	                                                  Provider<ApiClient> retrofitAdapterProvider,
	                                                  Provider<String> channelProvider) {
		return proxyProvideFulfillmentRepository$app_release(module, retrofitAdapterProvider.get(), channelProvider.get());
	}

	public static SubscriptionService proxyProvideFulfillmentRepository$app_release(
			RepositoryModule instance, ApiClient retrofitAdapter, String channel) {
		// Only the module's return value is null-checked; neither argument is.
		return dagger.internal.Preconditions.checkNotNull(instance.provideFulfillmentRepository$app_release(retrofitAdapter, channel), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public SubscriptionService get() {
		return provideInstance(module, retrofitAdapterProvider, channelProvider);
	}
}
