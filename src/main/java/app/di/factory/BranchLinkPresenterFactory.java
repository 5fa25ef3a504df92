/*
 * Supplies a DeepLinkPresenter by pulling a Navigator, a DeepLinkScreenOpener and a
 * CalnovoSdkFacade from their providers and passing them to
 * DeepLinkModule.provideBranchLinkPresenter$app_release. get delegates to the static
 * provideInstance, which resolves the three providers and hands the values to the proxy method.
 * Only the proxy method calls the module, and it rejects a null result. The static methods let
 * callers build the presenter without a factory object, either from providers or from values they
 * have already resolved.
 */
package app.di.factory;

import app.account.interactor.CalnovoSdkFacade;
import app.navigation.Navigator;
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkPresenter;
import com.calnovo.baseapplication.common.presentation.deeplink.DeepLinkScreenOpener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BranchLinkPresenterFactory implements Factory<DeepLinkPresenter> {
    /**
     * Module instance kept for the factory's whole life; every get calls into this same object.
     */
    private final DeepLinkModule module;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<DeepLinkScreenOpener> deepLinkInteractorProvider;

    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

    public BranchLinkPresenterFactory(DeepLinkModule module, Provider<Navigator> navigatorProvider,
            Provider<DeepLinkScreenOpener> deepLinkInteractorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.deepLinkInteractorProvider = deepLinkInteractorProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    }

    /**
     * Nothing is cached: each call resolves all three providers again and calls the module method
     * again. Whether callers share one presenter therefore depends on the module and the
     * providers.
     */
    @Override
    public DeepLinkPresenter get() {
        return provideInstance(module, navigatorProvider, deepLinkInteractorProvider, calnovoSdkInteractorProvider);
    }

    public static BranchLinkPresenterFactory create(DeepLinkModule module,
            Provider<Navigator> navigatorProvider,
            Provider<DeepLinkScreenOpener> deepLinkInteractorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        return new BranchLinkPresenterFactory(module, navigatorProvider, deepLinkInteractorProvider, calnovoSdkInteractorProvider);
    }

    public static DeepLinkPresenter provideInstance(DeepLinkModule module,
            Provider<Navigator> navigatorProvider,
            Provider<DeepLinkScreenOpener> deepLinkInteractorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        // Java evaluates arguments left to right, so the navigator is fetched first and the SDK
        // facade last; if one provider throws, the providers after it are never asked.
        return proxyProvideBranchLinkPresenter$app_release(module, navigatorProvider.get(), deepLinkInteractorProvider.get(), calnovoSdkInteractorProvider.get());
    }

    public static DeepLinkPresenter proxyProvideBranchLinkPresenter$app_release(
            DeepLinkModule instance, Navigator navigator, DeepLinkScreenOpener deepLinkInteractor,
            CalnovoSdkFacade calnovoSdkInteractor) {
        // Preconditions.checkNotNull throws a NullPointerException carrying this message when the
        // module returns null.
        return Preconditions.checkNotNull(instance.provideBranchLinkPresenter$app_release(navigator, deepLinkInteractor, calnovoSdkInteractor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
