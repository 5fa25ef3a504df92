/*
 * Supplies a RegionsProvider by fetching a CountryDataSource from its provider and passing it to
 * PaymentModule.provideCountriesInteractor$app_release. get goes through provideInstance, which
 * resolves the data source, and then through the proxy method, which calls the module and turns a
 * null result into a NullPointerException.
 */
package app.di.factory;

import app.account.interactor.RegionsProvider;
import app.locale.data.CountryDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountriesInteractorFactory implements Factory<RegionsProvider> {
    private final PaymentModule module;

    private final Provider<CountryDataSource> regionsRepositoryProvider;

    public CountriesInteractorFactory(PaymentModule module,
            Provider<CountryDataSource> regionsRepositoryProvider) {
        this.module = module;
        this.regionsRepositoryProvider = regionsRepositoryProvider;
    }

    /**
     * Resolves everything afresh on each call: both the data source provider and the module method
     * run again every time.
     */
    @Override
    public RegionsProvider get() {
        return provideInstance(module, regionsRepositoryProvider);
    }

    public static CountriesInteractorFactory create(PaymentModule module,
            Provider<CountryDataSource> regionsRepositoryProvider) {
        return new CountriesInteractorFactory(module, regionsRepositoryProvider);
    }

    public static RegionsProvider provideInstance(PaymentModule module,
            Provider<CountryDataSource> regionsRepositoryProvider) {
        return proxyProvideCountriesInteractor$app_release(module, regionsRepositoryProvider.get());
    }

    public static RegionsProvider proxyProvideCountriesInteractor$app_release(
            PaymentModule instance, CountryDataSource regionsRepository) {
        // The module method may not return null; if it does, this check throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideCountriesInteractor$app_release(regionsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
