/*
 * Supplies the thank-you-for-reading presenter (ThankYouForReadingContract.ViewActions) for
 * injection by calling ThankYouForReadingModule.provideThankYouForReadingPresenter. The factory
 * stores the module and four providers. get() hands them to provideInstance, which resolves each
 * provider and passes the results to the proxy method. That method calls the module and rejects a
 * null result. Nothing is cached here, so whether presenters or their dependencies are shared
 * depends only on the providers and module passed in.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory
        implements Factory<ThankYouForReadingContract.ViewActions> {
    /**
     * Module whose provides method builds the presenter; the same instance is used for every get()
     * on this factory.
     */
    private final ThankYouForReadingModule module;

    private final Provider<ThankYouForReadingContract.View> contractProvider;

    private final Provider<ThankYouForReadingInteractor> interactorProvider;

    private final Provider<CalnovoProPreferences> calnovoProPreferencesProvider;

    private final Provider<SdkNavigator> sdkNavigatorProvider;

    public ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory(
            ThankYouForReadingModule module,
            Provider<ThankYouForReadingContract.View> contractProvider,
            Provider<ThankYouForReadingInteractor> interactorProvider,
            Provider<CalnovoProPreferences> calnovoProPreferencesProvider,
            Provider<SdkNavigator> sdkNavigatorProvider) {
        this.module = module;
        this.contractProvider = contractProvider;
        this.interactorProvider = interactorProvider;
        this.calnovoProPreferencesProvider = calnovoProPreferencesProvider;
        this.sdkNavigatorProvider = sdkNavigatorProvider;
    }

    /**
     * Builds a presenter on every call by resolving all four providers again; this class keeps no
     * instance between calls.
     */
    @Override
    public ThankYouForReadingContract.ViewActions get() {
        return provideInstance(module, contractProvider, interactorProvider, calnovoProPreferencesProvider, sdkNavigatorProvider);
    }

    /**
     * Static equivalent of the constructor; it stores the same module and providers without
     * resolving any of them.
     */
    public static ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory create(
            ThankYouForReadingModule module,
            Provider<ThankYouForReadingContract.View> contractProvider,
            Provider<ThankYouForReadingInteractor> interactorProvider,
            Provider<CalnovoProPreferences> calnovoProPreferencesProvider,
            Provider<SdkNavigator> sdkNavigatorProvider) {
        return new ThankYouForReadingModule_ProvideThankYouForReadingPresenterFactory(module, contractProvider, interactorProvider, calnovoProPreferencesProvider, sdkNavigatorProvider);
    }

    /**
     * Providers are resolved left to right (view, interactor, preferences, navigator), so a
     * failure in an earlier provider stops the later ones from being asked.
     */
    public static ThankYouForReadingContract.ViewActions provideInstance(
            ThankYouForReadingModule module,
            Provider<ThankYouForReadingContract.View> contractProvider,
            Provider<ThankYouForReadingInteractor> interactorProvider,
            Provider<CalnovoProPreferences> calnovoProPreferencesProvider,
            Provider<SdkNavigator> sdkNavigatorProvider) {
        return proxyProvideThankYouForReadingPresenter(module, contractProvider.get(), interactorProvider.get(), calnovoProPreferencesProvider.get(), sdkNavigatorProvider.get());
    }

    /**
     * Takes already-resolved values, so callers can build the presenter without providers; a null
     * module fails when its method is invoked.
     */
    public static ThankYouForReadingContract.ViewActions proxyProvideThankYouForReadingPresenter(
            ThankYouForReadingModule instance,
            ThankYouForReadingContract.View contract,
            ThankYouForReadingInteractor interactor,
            CalnovoProPreferences calnovoProPreferences,
            SdkNavigator sdkNavigator) {
        // A null from the module becomes a NullPointerException with this message, so injected
        // consumers never receive a null presenter.
        return Preconditions.checkNotNull(instance.provideThankYouForReadingPresenter(contract, interactor, calnovoProPreferences, sdkNavigator), "Cannot return null from a non-@Nullable @Provides method");
    }
}
