/*
 * Supplies a DeviceInfoProvider by taking a Fragment from its provider and passing it to
 * AppInformationModule. get() delegates to the static provideInstance, which resolves the
 * Fragment, then to the proxy method, which calls the module and throws NullPointerException if
 * the module returns null.
 */
package app.di.factory;

import androidx.fragment.app.Fragment;

import app.device.info.DeviceInfoProvider;

import javax.inject.Provider;

public final class AppInformationRepositoryFactory2 implements dagger.internal.Factory<DeviceInfoProvider> {
	private final AppInformationModule module;

	private final Provider<Fragment> fragmentProvider;

	public AppInformationRepositoryFactory2(AppInformationModule module,
	                                        Provider<Fragment> fragmentProvider) {
		this.module = module;
		this.fragmentProvider = fragmentProvider;
	}

	public static AppInformationRepositoryFactory2 create(AppInformationModule module,
	                                                      Provider<Fragment> fragmentProvider) {
		return new AppInformationRepositoryFactory2(module, fragmentProvider);
	}

	public static DeviceInfoProvider provideInstance(AppInformationModule module,
	                                                 Provider<Fragment> fragmentProvider) {
		// The Fragment is resolved here on each call, not in the constructor, so every get() may
		// pass a different Fragment.
		return proxyProvideAppInformationRepository$app_release(module, fragmentProvider.get());
	}

	public static DeviceInfoProvider proxyProvideAppInformationRepository$app_release(
			AppInformationModule instance, Fragment fragment) {
		return dagger.internal.Preconditions.checkNotNull(instance.provideAppInformationRepository$app_release(fragment), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public DeviceInfoProvider get() {
		return provideInstance(module, fragmentProvider);
	}
}
