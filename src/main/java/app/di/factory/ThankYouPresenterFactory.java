/*
 * Builds the ReaderOrderView that ThankYouModule's presenter method returns, from a
 * PurchaseTracker2, an SdkEventsView, a Navigator and a CalnovoSdkFacade. get() forwards the
 * module and the four providers to provideInstance, which resolves them and calls the proxy. The
 * proxy invokes the module and rejects a null result.
 */
package app.di.factory;

import app.account.interactor.PurchaseTracker2;
import app.account.interactor.CalnovoSdkFacade;
import app.issues.view.ReaderOrderView;
import app.issues.view.SdkEventsView;
import app.navigation.Navigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThankYouPresenterFactory implements Factory<ReaderOrderView> {

    private final ThankYouModule module;

    /**
     * Field names differ from their types: PurchaseTracker2 sits behind thankYouInteractorProvider
     * and SdkEventsView behind viewProvider. The four providers keep the same order in every
     * method here.
     */
    private final Provider<PurchaseTracker2> thankYouInteractorProvider;

    private final Provider<SdkEventsView> viewProvider;

    private final Provider<Navigator> navigatorProvider;

    private final Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider;

    public ThankYouPresenterFactory(ThankYouModule thankYouModule,
            Provider<PurchaseTracker2> thankYouInteractorProvider,
            Provider<SdkEventsView> viewProvider, Provider<Navigator> navigatorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        this.module = thankYouModule;
        this.thankYouInteractorProvider = thankYouInteractorProvider;
        this.viewProvider = viewProvider;
        this.navigatorProvider = navigatorProvider;
        this.calnovoSdkInteractorProvider = calnovoSdkInteractorProvider;
    }

    public static ThankYouPresenterFactory create(ThankYouModule thankYouModule,
            Provider<PurchaseTracker2> thankYouInteractorProvider,
            Provider<SdkEventsView> viewProvider, Provider<Navigator> navigatorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        return new ThankYouPresenterFactory(thankYouModule, thankYouInteractorProvider,
                viewProvider, navigatorProvider, calnovoSdkInteractorProvider);
    }

    public static ReaderOrderView provideInstance(ThankYouModule thankYouModule,
            Provider<PurchaseTracker2> thankYouInteractorProvider,
            Provider<SdkEventsView> viewProvider, Provider<Navigator> navigatorProvider,
            Provider<CalnovoSdkFacade> calnovoSdkInteractorProvider) {
        // Providers are resolved left to right (purchase tracker, view, navigator, SDK facade),
        // and one that throws stops the call before the module runs.
        return proxyProvideThankYouPresenter$app_release(thankYouModule, thankYouInteractorProvider.get(),
                viewProvider.get(), navigatorProvider.get(), calnovoSdkInteractorProvider.get());
    }

    public static ReaderOrderView proxyProvideThankYouPresenter$app_release(ThankYouModule instance,
            PurchaseTracker2 thankYouInteractor, SdkEventsView view, Navigator navigator,
            CalnovoSdkFacade calnovoSdkInteractor) {
        // A null presenter from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideThankYouPresenter$app_release(thankYouInteractor, view, navigator,
                        calnovoSdkInteractor),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call resolves all four providers again from the stored fields.
     */
    @Override public ReaderOrderView get() {
        return provideInstance(module, thankYouInteractorProvider, viewProvider, navigatorProvider,
                calnovoSdkInteractorProvider);
    }
}
